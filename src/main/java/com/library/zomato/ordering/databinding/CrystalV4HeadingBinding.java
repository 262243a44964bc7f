/*
 * Binds an order heading row. OrderDetails fills the title text, the subtitle button's text and
 * the call button's visibility, and isLogistics decides whether the separator shows. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose inputs changed. Clicks on
 * the subtitle and the call button reach _internalCallbackOnClick by source id and go to whichever
 * OrderSummaryHelper or RiderTip is held at that moment. The static inflate and bind factories
 * build instances and reject any root view that lacks this layout's tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper;
import com.library.zomato.ordering.crystal.v4.interactions.RiderTip;
import com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink;
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton;
import com.library.zomato.ordering.crystal.v4.response.OrderDetails;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4HeadingBinding extends LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expression (text_area, iconfont, text_view) to
     * slots 5 to 7 of the bindings array, so mapBindings can place them by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout callButton;
    public final IconFont iconfont;
    private final RelativeLayout mboundView0;
    public final NitroZSeparator separator;
    public final ZTextButton subtitle;
    public final LinearLayout textArea;
    public final NitroTextView textView;
    public final NitroTextView title;
    /**
     * Built with source id 2, which selects the call-button branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener callButtonClickListener;
    private OrderDetails mOrderDetails;
    private RiderTip mPhoneCallback;
    private Boolean mIsLogistics;
    private OrderSummaryHelper mOrderSummaryHelper;
    private TriggerDeeplink mCallback;
    /**
     * Built with source id 1, which selects the order-summary branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener subtitleClickListener;
    /**
     * Each setter sets its own bit: 1 orderDetails, 4 phoneCallback, 8 isLogistics and 16
     * orderSummaryHelper. Bit 32 means a full rebind. Bits 64 to 512 are only ever set on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public CrystalV4HeadingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set while the views are mapped; invalidateAll at the end of the constructor
        // replaces this with 32.
        this.mDirtyFlags = -1;
        // Walks the view tree under root into an 8-slot array: tagged views go by the index in
        // their tag, and untagged ones go by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.callButton = (RelativeLayout) bindings[4];
        // Clears the binding tag once the view has been mapped, so the tag string does not stay on
        // the view.
        this.callButton.setTag(null);
        this.iconfont = (IconFont) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator = (NitroZSeparator) bindings[3];
        this.separator.setTag(null);
        this.subtitle = (ZTextButton) bindings[2];
        this.subtitle.setTag(null);
        this.textArea = (LinearLayout) bindings[5];
        this.textView = (NitroTextView) bindings[7];
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        // Stores this binding on the root view, so later binding lookups on that view return this
        // instance.
        this.setRootTag(root);
        this.callButtonClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.subtitleClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches both click listeners.
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        CrystalV4HeadingBinding.sViewsWithIds.put(R.id.text_area, 5);
        CrystalV4HeadingBinding.sViewsWithIds.put(com.application.zomato.ordering.R.id.iconfont, 6);
        CrystalV4HeadingBinding.sViewsWithIds.put(com.application.zomato.ordering.R.id.text_view, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough because every mask in executeBindings (0x21, 0x28, 0x20)
            // includes it, so every view refreshes even though the per-variable bits are dropped
            // here.
            this.mDirtyFlags = 32;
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
        boolean variableSet = true;
        if (BR.orderDetails == variableId) {
            this.setOrderDetails((OrderDetails) variable);
        } else if (BR.callback == variableId) {
            this.setCallback((TriggerDeeplink) variable);
        } else if (BR.phoneCallback == variableId) {
            this.setPhoneCallback((RiderTip) variable);
        } else if (BR.isLogistics == variableId) {
            this.setIsLogistics((Boolean) variable);
        } else if (BR.orderSummaryHelper == variableId) {
            this.setOrderSummaryHelper((OrderSummaryHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.mOrderDetails = orderDetails;
        synchronized (this) {
            // Bit 1 feeds the 0x21 mask, which refreshes the title, the subtitle text and the call
            // button visibility.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.orderDetails);
        super.requestRebind();
    }

    public OrderDetails getOrderDetails() {
        return this.mOrderDetails;
    }

    public void setPhoneCallback(RiderTip phoneCallback) {
        this.mPhoneCallback = phoneCallback;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(BR.phoneCallback);
        super.requestRebind();
    }

    public RiderTip getPhoneCallback() {
        return this.mPhoneCallback;
    }

    public void setIsLogistics(Boolean isLogistics) {
        this.mIsLogistics = isLogistics;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(BR.isLogistics);
        super.requestRebind();
    }

    public Boolean getIsLogistics() {
        return this.mIsLogistics;
    }

    public void setOrderSummaryHelper(OrderSummaryHelper orderSummaryHelper) {
        this.mOrderSummaryHelper = orderSummaryHelper;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(BR.orderSummaryHelper);
        super.requestRebind();
    }

    public OrderSummaryHelper getOrderSummaryHelper() {
        return this.mOrderSummaryHelper;
    }

    public void setCallback(TriggerDeeplink callback) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read this field.
        this.mCallback = callback;
    }

    public TriggerDeeplink getCallback() {
        return this.mCallback;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // bits that the next pass will handle, rather than bits this pass wipes out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = null;
        int separatorVisibility = 0;
        OrderDetails orderDetails = this.mOrderDetails;
        RiderTip phoneCallback = this.mPhoneCallback;
        Boolean isLogistics = this.mIsLogistics;
        String phone = null;
        String orderTitle = null;
        boolean phoneEmpty = false;
        OrderSummaryHelper orderSummaryHelper = this.mOrderSummaryHelper;
        String buttonTitle = null;
        int callButtonVisibility = 0;
        // 0x21 is bit 1 (orderDetails) or bit 32 (full rebind).
        if ((dirtyFlags & 0x21) != 0) {
            if (orderDetails != null) {
                phone = orderDetails.getPhone();
                orderTitle = orderDetails.getTitle();
                final CrystalTextButton button = orderDetails.getButton();
                if (button != null) {
                    buttonTitle = button.getTitle();
                }
            }
            // Treats a null phone the same as an empty one, so a null orderDetails also hides the
            // call button.
            phoneEmpty = TextUtils.isEmpty(phone);
            if ((dirtyFlags & 0x21) != 0x0) {
                if (phoneEmpty) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, a phone of "" gives GONE, and any
            // non-empty phone gives VISIBLE.
            int n = phoneEmpty ? 8 : 0;
            title = orderTitle;
            callButtonVisibility = n;
        }
        if ((dirtyFlags & 0x28) != 0x0) {
            // A null Boolean unboxes to false, so an unset isLogistics leaves the separator
            // visible (0).
            final boolean isLogisticsValue = ViewDataBinding.safeUnbox(isLogistics);
            if ((dirtyFlags & 0x28) != 0x0) {
                if (isLogisticsValue) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            separatorVisibility = (isLogisticsValue ? 8 : 0);
        }
        // Listeners are attached only on a full rebind (bit 32), which happens after construction
        // or after invalidateAll.
        if ((dirtyFlags & 0x20) != 0x0) {
            this.callButton.setOnClickListener(this.callButtonClickListener);
            this.subtitle.setOnClickListener(subtitleClickListener);
        }
        if ((dirtyFlags & 0x21) != 0x0) {
            this.callButton.setVisibility(callButtonVisibility);
            // buttonTitle stays null when orderDetails or its button is null, and that null is
            // passed straight to setText.
            this.subtitle.setText(buttonTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x28) != 0x0) {
            this.separator.setVisibility(separatorVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        boolean hasTarget = false;
        switch (sourceId) {
            case 1: {
                final OrderSummaryHelper orderSummaryHelper = this.mOrderSummaryHelper;
                hasTarget = (orderSummaryHelper != null);
                if (hasTarget) {
                    // Does nothing when no OrderSummaryHelper has been set.
                    orderSummaryHelper.openOrderSummary();
                    break;
                }
                break;
            }
            case 2: {
                final OrderDetails mOrderDetails = this.mOrderDetails;
                final RiderTip mPhoneCallback = this.mPhoneCallback;
                final boolean hasPhoneCallback = (mPhoneCallback != null);
                hasTarget = (mOrderDetails != null);
                if (hasPhoneCallback && hasTarget) {
                    // Runs only when both the callback and the order are present, and reads the
                    // phone from the current order at click time.
                    mPhoneCallback.onCallClicked(mOrderDetails.getPhone(), false);
                    break;
                }
                break;
            }
        }
    }

    @NonNull
    public static CrystalV4HeadingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default DataBindingComponent; the other overloads follow the same pattern.
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4HeadingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout, optionally attaches it to
        // viewGroup, and creates this binding for its root.
        return (CrystalV4HeadingBinding) android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.crystal_v4_heading, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4HeadingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4HeadingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag and constructs the binding.
        return bind(layoutInflater.inflate(R.layout.crystal_v4_heading, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4HeadingBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4HeadingBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from crystal_v4_heading carries this tag. Any other view fails with
        // a RuntimeException that reports the tag it actually has.
        if (!"layout/crystal_v4_heading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4HeadingBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
