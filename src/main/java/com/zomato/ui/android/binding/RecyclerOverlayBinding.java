/*
 * Binds a simple list screen: a relative layout with a toolbar, a recycler view and an overlay.
 * The view model drives two things: executeBindings hands the whole view model to a static adapter
 * for the recycler, and passes the view model's overlay data to the overlay's static binder. An
 * overlayData notification refreshes only the overlay, while a new view model or a full
 * invalidation refreshes both.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.simpleRvActivity.SimpleRvActivityViewModel;

public class RecyclerOverlayBinding extends LiveDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the toolbar is located by id, at slot 3; slots 0 to 2 are found by binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 3);
    }

    @NonNull
    public final RelativeLayout container;
    @NonNull
    private final NitroOverlay overlayContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    @Nullable
    private SimpleRvActivityViewModel viewModel;
    /**
     * Bit 1 means the view model was replaced or all its properties changed, 2 is overlayData and
     * 4 is a full invalidation.
     */
    private long dirtyFlags = -1;

    public RecyclerOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the container, 1 is the recycler view, 2 is the overlay and 3 is the
        // toolbar.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.recyclerView = ((RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.overlayContainer = ((NitroOverlay) bindings[2]);
        this.overlayContainer.setTag(null);
        this.container = ((RelativeLayout) bindings[0]);
        this.container.setTag(null);
        this.toolbar = ((Toolbar) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SimpleRvActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SimpleRvActivityViewModel viewModel) {
        // Registers the view model as observed slot 0 so that onFieldChange receives its
        // notifications.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((SimpleRvActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(SimpleRvActivityViewModel ninjaSimpleRvActivityViewModel, int fieldId) {
        // Apart from _all, only overlayData is tracked, and its bit 2 is in mask 7 for the overlay
        // but not in mask 5 for the recycler.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.overlayData) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step keeps changes that arrive during
            // binding for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zomato.ui.android.overlay.OverlayData viewModelOverlayData = null;
        SimpleRvActivityViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            // With a null view model, the overlay receives null data.
            if (viewModel != null) {
                viewModelOverlayData = viewModel.getOverlayData();
            }
        }

        // Example: an overlayData change gives dirtyFlags 2. Since 2 & 5 is 0, the recycler is not
        // rebound, while 2 & 7 is 2, so the overlay is.
        if ((dirtyFlags & 5) != 0) {
            // The whole view model, possibly null, is passed rather than a single property.
            ViewModelBindingAdapter.bindRecyclerView(this.recyclerView, viewModel);
        }

        if ((dirtyFlags & 7) != 0) {
            NitroOverlay.bindOverlayData(this.overlayContainer, viewModelOverlayData);
        }
    }

}
