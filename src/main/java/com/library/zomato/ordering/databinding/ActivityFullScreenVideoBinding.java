/*
 * Connects the full-screen video layout to a FullScreenVideoViewModel. The constructor maps the
 * six layout views, and setViewModel registers the model as observable slot 0. Each property
 * change reported through onFieldChange sets one bit in mDirtyFlags and leads to a rebind.
 * executeBindings then takes the flags, clears them, and pushes only the dirty values into the
 * error view, thumbnail, progress bar and retry button. Clicks on the retry button reach
 * _internalCallbackOnClick through mCallback, which forwards them to the current view model.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.video.view.custom.ZPlayerView;
import com.library.zomato.ordering.video.viewModel.FullScreenVideoViewModel;
import com.zomato.ui.android.buttons.ZTextButton;

public class ActivityFullScreenVideoBinding extends LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    public final LinearLayout errorView;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 model replaced or all its properties
     * changed, 0x2 thumbnail visibility, 0x4 thumbnail image string, 0x8 loader visibility, 0x10
     * error visibility, 0x20 full refresh. It starts at -1 (every bit set), but the constructor's
     * invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1;

    /**
     * Built once in the constructor with source id 1. It is attached to retryButton only when bit
     * 0x20 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    @Nullable
    private FullScreenVideoViewModel mViewModel;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the player is located by id, at slot 5. The other five slots have no id entry here,
        // and the constructor clears their view tags.
        sViewsWithIds.put(R.id.player, 5);
    }

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    private final ImageView thumbImage;

    @NonNull
    private final ZTextButton retryButton;

    @NonNull
    public final ZPlayerView player;

    @NonNull
    public final ProgressBar progressBar;

    public ActivityFullScreenVideoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, the one setViewModel registers at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.errorView = (LinearLayout) bindings[3];
        this.errorView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.retryButton = (ZTextButton) bindings[4];
        this.retryButton.setTag(null);
        this.player = (ZPlayerView) bindings[5];
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so every view gets its initial values and the retry
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is inside every mask tested in executeBindings
                // (0x23, 0x25, 0x29, 0x31 and 0x20), so this single bit updates every view. It is
                // also the only bit that attaches the retry listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 771 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((FullScreenVideoViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FullScreenVideoViewModel ViewModel) {
        // Moves observation to the new model in slot 0, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x1 alone makes executeBindings re-read all four model properties, because 0x1 is
        // part of each of their masks.
        super.requestRebind();
    }
    @Nullable
    public FullScreenVideoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FullScreenVideoViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are ids from the generated BR class
    private boolean onChangeViewModel(FullScreenVideoViewModel ViewModel, int fieldId) {
        // Returning true tells the base class a rebind is needed. A property id not listed below
        // returns false and causes no work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.thumbImageVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.thumbImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.loaderVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.errorVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelThumbImageVisibility = 0;
        java.lang.String viewModelThumbImage = null;
        int viewModelErrorVisibility = 0;
        FullScreenVideoViewModel viewModel = mViewModel;
        int viewModelLoaderVisibility = 0;

        // 0x3f is the union of all six bits. Example: a thumbImage change sets 0x4, so only the
        // 0x25 test passes and only loadImage runs. A new model (0x1) passes all four tests.
        if ((dirtyFlags & 0x3fL) != 0) {

            if (((dirtyFlags & 0x23L) != 0)) {
                    // With no model the defaults stay in place: visibility 0, which is
                    // View.VISIBLE, and a null image string.
                    if (viewModel != null) {
                        // read viewModel.thumbImageVisibility
                        viewModelThumbImageVisibility = viewModel.getThumbImageVisibility();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.thumbImage
                        viewModelThumbImage = viewModel.getThumbImage();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.getErrorVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.errorView.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.thumbImage.setVisibility(viewModelThumbImageVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Runs on a model or thumbnail change but not on visibility-only changes, so toggling
            // visibility never reloads the image.
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.thumbImage, viewModelThumbImage);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.retryButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.progressBar.setVisibility(viewModelLoaderVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        FullScreenVideoViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onErrorRetryClicked();
        }
    }
    @NonNull
    public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFullScreenVideoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.application.zomato.ordering.R.layout.activity_full_screen_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.application.zomato.ordering.R.layout.activity_full_screen_video, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFullScreenVideoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFullScreenVideoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker by throwing a
        // RuntimeException that includes the tag found.
        if (!"layout/activity_full_screen_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFullScreenVideoBinding(bindingComponent, view);
    }
}
