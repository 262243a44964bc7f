/*
 * Binds a loyalty row: a title, a subtitle, an image loaded from the viewmodel's image string, and
 * a button whose text and visibility come from the viewmodel's button. Setting callback or
 * viewmodel marks a dirty bit and requests a rebind. executeBindings consumes those bits and
 * refreshes every bound view when the viewmodel changed or a full rebind is pending. A button
 * click goes through _internalCallbackOnClick, which passes the button's deeplink to the
 * TriggerDeeplink held at that moment. The static inflate and bind factories create instances and
 * reject views lacking this layout's tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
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
import com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink;
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton;
import com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.h.ZTextButtonBindingAdapter;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4LoyaltyItemBinding extends LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The separator has no bound expression, so mapBindings finds it by id and places it in slot
     * 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ZTextButton giveRiderTipButton;
    public final RoundedImageView riderImageRating;
    public final NitroZSeparator separator;
    public final NitroTextView subtitle;
    public final NitroTextView title;
    private final ConstraintLayout mboundView0;
    /**
     * This is the only click listener, built with source id 1, so _internalCallbackOnClick does
     * not need to branch on the id.
     */
    private final View.OnClickListener giveRiderTipClickListener;
    private TriggerDeeplink mCallback;
    private LoyaltyDetails mViewmodel;
    /**
     * Bit 1 is set by setCallback, bit 2 by setViewmodel, and bit 4 marks a full rebind. Bits 8
     * and 16 are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        CrystalV4LoyaltyItemBinding.sViewsWithIds.put(R.id.separator, 5);
    }

    public CrystalV4LoyaltyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set during mapping; invalidateAll at the end narrows this to 4.
        this.mDirtyFlags = -1;
        // Fills a 6-slot array from the views under root: tagged views by index, and the separator
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.giveRiderTipButton = (ZTextButton) bindings[4];
        this.giveRiderTipButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.riderImageRating = (RoundedImageView) bindings[1];
        this.riderImageRating.setTag(null);
        this.separator = (NitroZSeparator) bindings[5];
        this.subtitle = (NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        this.setRootTag(root);
        this.giveRiderTipClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks used in executeBindings (0x6 and 0x4), so a full
            // rebind refreshes every view and attaches the listener.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        // Returns false for an id this layout does not declare, leaving the caller to report it.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            this.setCallback((TriggerDeeplink) variable);
        } else if (BR.viewmodel == variableId) {
            this.setViewmodel((LoyaltyDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(TriggerDeeplink callback) {
        this.mCallback = callback;
        synchronized (this) {
            // Bit 1 is in neither mask of executeBindings, because the callback is only read when
            // a click happens, so changing it alone updates no view.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    public TriggerDeeplink getCallback() {
        return this.mCallback;
    }

    public void setViewmodel(LoyaltyDetails viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    public LoyaltyDetails getViewmodel() {
        return this.mViewmodel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock leaves any setter call made during this
            // pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final TriggerDeeplink callback = this.mCallback;
        final LoyaltyDetails mViewmodel = this.mViewmodel;
        String subtitle = null;
        String title = null;
        CrystalTextButton button = null;
        String image = null;
        String buttonTitle = null;
        int n = 0;
        // 0x6 is bit 2 (viewmodel) or bit 4 (full rebind). A callback change alone skips this
        // block.
        if ((0x6 & dirtyFlags) != 0x0) {
            if (mViewmodel != null) {
                button = mViewmodel.getButton();
                subtitle = mViewmodel.getSubtitle();
                title = mViewmodel.getTitle();
                image = mViewmodel.getImage();
            }
            // A null viewmodel or a viewmodel with no button leaves buttonTitle null.
            if (button != null) {
                buttonTitle = button.getTitle();
            }
            final boolean empty = TextUtils.isEmpty(buttonTitle);
            if ((dirtyFlags & 0x6) != 0x0) {
                if (empty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // An empty or null button title gives 8 (View.GONE) and hides the button. A non-empty
            // title gives 0 (View.VISIBLE).
            n = (empty ? 8 : 0);
        }
        if ((0x4 & dirtyFlags) != 0x0) {
            // The listener is attached only on a full rebind, once after construction or after
            // invalidateAll.
            this.giveRiderTipButton.setOnClickListener(this.giveRiderTipClickListener);
        }
        if ((0x6 & dirtyFlags) != 0x0) {
            this.giveRiderTipButton.setVisibility(n);
            // The title is set through ZTextButtonBindingAdapter. The image string may be null
            // when there is no viewmodel and is passed to loadImage as is.
            ZTextButtonBindingAdapter.setText(this.giveRiderTipButton, buttonTitle);
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.riderImageRating, image);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final TriggerDeeplink mCallback = this.mCallback;
        final LoyaltyDetails mViewmodel = this.mViewmodel;
        if (mCallback != null && mViewmodel != null) {
            final CrystalTextButton button = mViewmodel.getButton();
            if (button != null) {
                mCallback.triggerDeeplink(button.getDeeplink());
            }
        }
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Falls back to the default DataBindingComponent; the other parameterless overloads do the
        // same.
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates crystal_v4_loyalty_item, optionally attaches it to viewGroup,
        // and returns the binding created for its root.
        return (CrystalV4LoyaltyItemBinding) android.databinding.DataBindingUtil.inflate(layoutInflater, com.library.zomato.ordering.R.layout.crystal_v4_loyalty_item, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind validates the tag and constructs the binding.
        return bind(layoutInflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_loyalty_item, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from crystal_v4_loyalty_item carries this tag, so any other view
        // fails with a RuntimeException that shows the tag found.
        if (!"layout/crystal_v4_loyalty_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4LoyaltyItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
