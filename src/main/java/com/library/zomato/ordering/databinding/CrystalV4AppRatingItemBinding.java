/*
 * Binds an app-rating row to an AppRatingDetails value and an AppRatingInteractor. The image,
 * title, subtitle and a coloured icon-font button come from the details, and a tap on the button
 * calls the interactor. Nothing is observed, so values are applied only when setViewmodel or
 * invalidateAll marks them dirty and executeBindings runs. Bit 0x1 is the callback, 0x2 the
 * details and 0x4 a full invalidate.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.crystal.v4.interactions.AppRatingInteractor;
import com.library.zomato.ordering.crystal.v4.response.AppRatingDetails;
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4AppRatingItemBinding extends LiveDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Only the separator is found by id; the other five views come from binding tags at slots
        // 0 to 4.
        sViewsWithIds.put(R.id.separator, 5);
    }

    @NonNull

    public final RoundedImageView riderImageRating;

    @NonNull

    public final NitroZSeparator separator;

    @NonNull

    public final NitroTextView subtitle;

    @NonNull

    public final NitroIconFontTextView textButton;

    @NonNull

    public final NitroTextView title;

    // views

    @NonNull
    private final ConstraintLayout mboundView0;

    // variables

    @Nullable
    private AppRatingInteractor mCallback;

    @Nullable
    private AppRatingDetails mViewmodel;

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x4, which matches both masks
     * tested in executeBindings, so the first pass binds all content and attaches the click
     * listener.
     */
    private long mDirtyFlags = -1L;

    /**
     * Created once in the constructor with source id 1; taps on the button arrive through it at
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback44;

    public CrystalV4AppRatingItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Zero observed fields, because nothing here is LiveData; onFieldChange therefore never
        // has anything to handle and always returns false.
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.riderImageRating = (RoundedImageView) bindings[1];
        this.riderImageRating.setTag(null);
        this.separator = (NitroZSeparator) bindings[5];
        this.subtitle = (NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        this.textButton = (NitroIconFontTextView) bindings[4];
        this.textButton.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback44 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    /**
     * Any set bit counts as pending, including the callback bit, which no mask in executeBindings
     * uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than callback and viewmodel, leaving such variables unapplied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.callback == variableId) {
            this.setCallback((AppRatingInteractor) variable);
        } else if (BR.viewmodel == variableId) {
            this.setViewmodel((AppRatingDetails) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bit 0x1 is outside every mask executeBindings tests, so setting a callback re-renders
     * nothing. The click handler reads mCallback at tap time, so a new callback still takes effect
     * on the next tap.
     */
    public void setCallback(@Nullable AppRatingInteractor Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Nullable
    public AppRatingInteractor getCallback() {
        return this.mCallback;
    }

    /**
     * A null value is accepted; the next pass then clears both texts and hands a null image to the
     * image loader.
     */
    public void setViewmodel(@Nullable AppRatingDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public AppRatingDetails getViewmodel() {
        return this.mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppRatingInteractor callback = this.mCallback;
        AppRatingDetails viewmodel = this.mViewmodel;
        // Mask 6 matches either a details change (0x2) or a full invalidate (0x4).
        long viewmodelDirty = dirtyFlags & 6L;
        int buttonVisibility = 0;
        String image;
        String color;
        String subtitleText;
        String titleText;
        String buttonText;
        if (viewmodelDirty != 0L) {
            CrystalTextButton button;
            if (viewmodel != null) {
                button = viewmodel.getButton();
                subtitleText = viewmodel.getSubtitle();
                titleText = viewmodel.getTitle();
                image = viewmodel.getImage();
            } else {
                image = null;
                button = null;
                subtitleText = null;
                titleText = null;
            }
            String buttonTitle;
            if (button != null) {
                buttonTitle = button.getTitle();
                color = button.getColor();
            } else {
                color = null;
                buttonTitle = null;
            }
            // The label is formatted from a string resource with the button title as its argument;
            // it is computed even when the title is null, and the visibility rule below hides the
            // button in that case.
            buttonText = this.textButton.getResources()
                    .getString(com.library.zomato.ordering.R.string.iconfont_placeholder_text_right, buttonTitle);
            boolean buttonTitleEmpty = TextUtils.isEmpty(buttonTitle);
            if (viewmodelDirty != 0L) {
                if (buttonTitleEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // A null or empty button title hides the button (8 is View.GONE); otherwise
            // buttonVisibility stays 0, View.VISIBLE.
            if (buttonTitleEmpty) {
                buttonVisibility = 8;
            }
        } else {
            image = null;
            color = null;
            subtitleText = null;
            titleText = null;
            buttonText = null;
        }
        // All content is reapplied together whenever the details change, including the button
        // colour and the icon text built with forward_icon_array.
        if ((dirtyFlags & 6L) != 0L) {
            ImageBindingAdapter.loadImage(this.riderImageRating, image);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            ImageBindingAdapter.setTextColor(this.textButton, color);
            this.textButton.setVisibility(buttonVisibility);
            ViewModelBindingAdapter.setIconFontText(this.textButton, buttonText,
                    this.textButton.getResources().getStringArray(com.library.zomato.ordering.R.array.forward_icon_array),
                    (int[]) null, (float[]) null, false);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        // Only a full invalidate (0x4) attaches the click listener; changes to the details or the
        // callback leave it in place.
        if ((dirtyFlags & 4L) != 0L) {
            this.textButton.setOnClickListener(this.mCallback44);
        }
    }

    /**
     * sourceId is not checked because the button is the only click source; a tap with no callback
     * set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0
    ) {
        AppRatingInteractor callback = this.mCallback;
        boolean callbackSet = callback != null;
        if (callbackSet) {
            callback.onAppRatingClicked();
        }
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        return CrystalV4AppRatingItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component
    ) {
        // Lets DataBindingUtil inflate the layout and create this binding, optionally attaching
        // the result to root.
        return (CrystalV4AppRatingItemBinding) DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_app_rating_item, root, attachToRoot, component);
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return CrystalV4AppRatingItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the returned root is not attached to any container.
        return CrystalV4AppRatingItemBinding.bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_app_rating_item, null, false), component);
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding bind(@NonNull View view) {
        return CrystalV4AppRatingItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AppRatingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails with a RuntimeException that
        // names the tag it found.
        if ("layout/crystal_v4_app_rating_item_0".equals(view.getTag())) {
            return new CrystalV4AppRatingItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
