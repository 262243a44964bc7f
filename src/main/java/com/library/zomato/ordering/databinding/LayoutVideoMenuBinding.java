/*
 * Connects layout_video_menu to an OrderMenuVideo that it observes. setViewModel registers the
 * object under local field 0, so later property notifications from it arrive in onFieldChange,
 * which turns each into its own dirty bit. executeBindings reads both properties and refreshes
 * only the views whose masks match, so a change to one property leaves the other view untouched.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuVideo;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

/**
 * Binds layout_video_menu, the media at the top of the menu page, from its OrderMenuVideo: the
 * still image (thumbImage) and whether the block shows (thumbImageVisibility). Kept by hand as the
 * data binding compiler would write it. Bits of mDirtyFlags: 0x1 the view model was replaced or
 * changed as a whole, 0x2 thumbImage, 0x4 thumbImageVisibility, 0x8 full invalidation.
 */
public class LayoutVideoMenuBinding extends LiveDataBinding {
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final ImageView videoThumb;
    @Nullable
    private OrderMenuVideo mViewModel;
    private long mDirtyFlags = -1;

    public LayoutVideoMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is declared for observation, the view model, which setViewModel
        // registers at index 0.
        super(bindingComponent, root, 1);
        // Two slots, the container at 0 and the thumbnail at 1, with no included layouts and no
        // views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.videoContainer = (FrameLayout) bindings[0];
        this.videoContainer.setTag(null);
        this.videoThumb = (ImageView) bindings[1];
        this.videoThumb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutVideoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_video_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_video_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVideoMenuBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with 0x8, which passes both view masks, so
            // nothing is lost.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 771 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((OrderMenuVideo) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OrderMenuVideo viewModel) {
        // Registering before storing moves observation from the previous view model to the new
        // one, or to none for null, so the old object's notifications no longer mark bits here.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public OrderMenuVideo getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; anything else reports no change.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0: the whole object, 708: thumbImage, 710: thumbImageVisibility
            if (fieldId == BR._all) {
                mDirtyFlags |= 0x1L;
            } else if (fieldId == BR.thumbImage) {
                mDirtyFlags |= 0x2L;
            } else if (fieldId == BR.thumbImageVisibility) {
                mDirtyFlags |= 0x4L;
            } else {
                // Other property ids mark nothing and return false.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderMenuVideo viewModel = mViewModel;
        String thumbImage = null;
        // Used when the view model is null: no image URL and visibility 0, which is View.VISIBLE,
        // so the container shows with no thumbnail.
        int thumbImageVisibility = 0;
        if ((dirtyFlags & 0xfL) != 0 && viewModel != null) {
            thumbImage = viewModel.getThumbImage();
            thumbImageVisibility = viewModel.getThumbImageVisibility();
        }
        // 0xd is 0x1, 0x4 and 0x8; a thumbImage change alone gives 0x2, and 0x2 & 0xd = 0, so
        // visibility is not reapplied.
        if ((dirtyFlags & 0xdL) != 0) {
            this.videoContainer.setVisibility(thumbImageVisibility);
        }
        // 0xb is 0x1, 0x2 and 0x8; a thumbImageVisibility change alone gives 0x4, and 0x4 & 0xb =
        // 0, so the image is not reloaded.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageBindingAdapter.loadImage(this.videoThumb, thumbImage);
        }
    }
}
