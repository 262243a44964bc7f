/*
 * Binds a hygiene-rating row (a LinearLayout holding a title, a subtitle and an image) to a
 * HygieneRatingVM. The static inflate and bind methods build an instance from the
 * item_hygiene_rating layout, and the constructor invalidates everything so the first pass fills
 * all views. setVm and change callbacks from the observed view model and its nested ListItemRvData
 * set bits in mDirtyFlags under the object's lock. executeBindings then snapshots and clears those
 * bits and copies the item's title, subtitle and image URL into the views.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.hygiene.HygieneRatingVM;
import com.zomato.ui.android.nitro.hygiene.ListItemRvData;

public class ItemHygieneRatingBinding extends LiveDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final NitroTextView mTitleText;
    @NonNull
    private final NitroTextView mSubtitleText;
    @NonNull
    private final ImageView mImage;
    @Nullable
    private HygieneRatingVM mVm;
    /**
     * Bit 1 marks a new or wholly changed view model, bit 2 a changed nested ListItemRvData, and
     * bit 4 a full invalidation. The starting -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public ItemHygieneRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots: slot 0 watches the view model and slot 1 watches its
        // nested ListItemRvData.
        super(bindingComponent, root, 2);
        // Collects the layout's four bound views into an array, indexed as the casts below expect.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (NitroTextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (NitroTextView) bindings[2];
        this.mSubtitleText.setTag(null);
        this.mImage = (ImageView) bindings[3];
        this.mImage.setTag(null);
        setRootTag(root);
        // Marks the full-invalidation bit so the first binding pass writes every view, even before
        // any view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this is true from construction until the first
            // executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm variable is accepted; returning false tells the caller that the id belongs
        // to some other binding.
        if (BR.vm != variableId) {
            return false;
        }
        setVm((HygieneRatingVM) variable);
        return true;
    }

    public void setVm(@Nullable HygieneRatingVM Vm) {
        // Moves slot 0's listener to the new view model so its later notifications reach
        // onFieldChange; passing null stops observing.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings, where bit 1 alone is enough to rewrite all three views.
        super.requestRebind();
    }

    @Nullable
    public HygieneRatingVM getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number given to updateRegistration decides which handler runs here, and a true
        // return schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((HygieneRatingVM) object, fieldId);
            case 1:
                return onChangeVmListItemRvData((ListItemRvData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(HygieneRatingVM Vm, int fieldId) {
        // A whole-object notification sets bit 1 and a listItemRvData notification sets bit 2; any
        // other property returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != BR.listItemRvData) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    private boolean onChangeVmListItemRvData(ListItemRvData VmListItemRvData, int fieldId) {
        // Only a whole-object notification from the nested item counts; per-property notifications
        // return false and cause no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        CharSequence vmSubtitle;
        CharSequence vmTitle;
        long dirtyFlags;
        String vmImageUrl;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HygieneRatingVM vm = this.mVm;
        // Mask 7 covers all three bits, so any change rebinds every view. For example, flags 1
        // after setVm give 1 & 7 = 1, and the block runs.
        if ((dirtyFlags & 7) != 0) {
            // A null view model yields a null item, and registering null below drops any observer
            // left on the previous item.
            ListItemRvData VmListItemRvData = vm != null ? vm.getListItemRvData() : null;
            // Observe the nested item so its changes trigger a rebind
            updateRegistration(1, VmListItemRvData);
            if (VmListItemRvData != null) {
                vmImageUrl = VmListItemRvData.getImageUrl();
                vmTitle = VmListItemRvData.getTitle();
                vmSubtitle = VmListItemRvData.getSubtitle();
            } else {
                // Without an item, all three values stay null and are still passed to the views
                // below.
                vmSubtitle = null;
                vmTitle = null;
                vmImageUrl = null;
            }
        } else {
            vmImageUrl = null;
            vmTitle = null;
            vmSubtitle = null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, vmTitle);
            TextViewBindingAdapter.setText(this.mSubtitleText, vmSubtitle);
            ImageBindingAdapter.loadImage(this.mImage, vmImageUrl);
        }
    }

    @NonNull
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHygieneRatingBinding) DataBindingUtil.inflate(inflater, R.layout.item_hygiene_rating, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.item_hygiene_rating, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHygieneRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHygieneRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a view from any other layout fails with a
        // RuntimeException that names the tag it found.
        if ("layout/item_hygiene_rating_0".equals(view.getTag())) {
            return new ItemHygieneRatingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
