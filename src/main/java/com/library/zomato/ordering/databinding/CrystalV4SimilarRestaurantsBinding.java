/*
 * Binds a ConstraintLayout holding a title text view, a separator and a BindableRecyclerView to
 * four variables: a layout manager, a SimilarRestaurantsDetails view model, an item decoration and
 * an adapter. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits and pushes only the matching values into the
 * views. Instances come from inflate or bind, which check the root tag before constructing. The
 * constructor marks everything dirty, so the first pass writes every view.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.crystal.v4.response.SimilarRestaurantsDetails;
import com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView;
import com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4SimilarRestaurantsBinding extends LiveDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array; the
     * separator lands in slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 3);
    }

    @NonNull
    public final BindableRecyclerView recyclerView;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView ztex;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Pending-change bits: 0x1 manager, 0x2 viewmodel, 0x4 item decoration, 0x8 adapter, 0x10
     * everything; every read and write of this field after construction is inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private LinearLayoutManager mManager;

    @Nullable
    private SimilarRestaurantsDetails mViewmodel;

    @Nullable
    private RecyclerView.ItemDecoration mItemDecoration;

    @Nullable
    private JokerRestaurantsAdapter mAdapter;

    public CrystalV4SimilarRestaurantsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into a four-slot array: slot 3 comes from the id map above, and the
        // other slots come from views tagged in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the binding tags leaves these views' tags free for other use; the separator was
        // found by id and carries no such tag.
        this.mboundView0.setTag(null);
        this.recyclerView = (BindableRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.separator = (NitroZSeparator) bindings[3];
        this.ztex = (NitroTextView) bindings[1];
        this.ztex.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings pass pushes every value, even
        // values that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, since every mask tested in executeBindings includes
            // 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 set at construction, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 333 manager, 775 viewmodel, 294 itemDecoration, 13 adapter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and leave every field and flag untouched, so a caller can tell
        // the variable was ignored.
        boolean variableSet = true;
        if (BR.manager == variableId) {
            setManager((LinearLayoutManager) variable);
        } else if (BR.viewmodel == variableId) {
            setViewmodel((SimilarRestaurantsDetails) variable);
        } else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((JokerRestaurantsAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setManager(@Nullable LinearLayoutManager Manager) {
        this.mManager = Manager;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-run only the setLayoutManager step, whose mask is
            // 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.manager);
        super.requestRebind();
    }

    @Nullable
    public LinearLayoutManager getManager() {
        return mManager;
    }

    public void setViewmodel(@Nullable SimilarRestaurantsDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public SimilarRestaurantsDetails getViewmodel() {
        return mViewmodel;
    }

    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    public void setAdapter(@Nullable JokerRestaurantsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Nullable
    public JokerRestaurantsAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, rather than having its change wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinearLayoutManager manager = mManager;
        SimilarRestaurantsDetails viewmodel = mViewmodel;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        java.util.ArrayList<RailNewData> viewmodelRailsRestaurants = null;
        java.lang.String viewmodelTitle = null;
        JokerRestaurantsAdapter adapter = mAdapter;

        // 0x12 is the viewmodel bit plus the full-invalidate bit. With a null viewmodel the list
        // and title stay null and are still pushed below, which clears what the views showed.
        if ((dirtyFlags & 0x12L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.railsRestaurants
                    viewmodelRailsRestaurants = viewmodel.getRailsRestaurants();
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                }
        }

        // Each mask pairs one variable bit with 0x10. For example, after only setViewmodel the
        // flags are 0x2: 0x2 & 0x14 is 0, so the decoration is not re-applied, while 0x2 & 0x12 is
        // nonzero, so the list and title are.
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setItemDecoration(itemDecoration);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.recyclerView.setLayoutManager(manager);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.recyclerView.setList(viewmodelRailsRestaurants);
            TextViewBindingAdapter.setText(this.ztex, viewmodelTitle);
        }
    }

    @NonNull
    public static CrystalV4SimilarRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4SimilarRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CrystalV4SimilarRestaurantsBinding>inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_similar_restaurants, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CrystalV4SimilarRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4SimilarRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies on this path
        // too.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_similar_restaurants, null, false), bindingComponent);
    }
    @NonNull
    public static CrystalV4SimilarRestaurantsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4SimilarRestaurantsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout fails here with a
        // RuntimeException that names the tag found.
        if (!"layout/crystal_v4_similar_restaurants_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4SimilarRestaurantsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable fields, so no field change triggers a rebind
        // here; only the setters do.
        return false;
    }
}
