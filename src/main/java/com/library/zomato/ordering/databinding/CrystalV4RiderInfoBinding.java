/*
 * Each setter stores its variable, marks its bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the binding's lock and applies only what
 * those bits call for. The viewmodel bit or a full rebind refreshes the image, the texts and the
 * call button's visibility. The click listener is attached only on a full rebind, and the
 * constructor starts one. Taps arrive in _internalCallbackOnClick.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.interactions.RiderTip;
import com.library.zomato.ordering.crystal.v4.response.DeliveryDetails;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Binding for crystal_v4_rider_info: the rider's DeliveryDetails on the image, title and subtitle,
 * and a call button, gone without a phone, that hands the rider's phone to riderTipCallback.
 * Bits: 0x1 viewmodel, 0x2 riderTipCallback, 0x4 full rebind.
 */
public class CrystalV4RiderInfoBinding extends LiveDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The separator is found by its id and takes slot 5, because nothing is bound to it. Slots
        // 0 to 4 hold the root and the bound views.
        sViewsWithIds.put(R.id.separator, 5);
    }

    @NonNull
    public final NitroTextView callButton;
    @NonNull
    public final RoundedImageView image;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final NitroTextView title;
    @Nullable
    private DeliveryDetails mViewmodel;
    @Nullable
    private RiderTip mRiderTipCallback;
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CrystalV4RiderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.callButton = (NitroTextView) bindings[4];
        this.callButton.setTag(null);
        this.image = (RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator = (NitroZSeparator) bindings[5];
        this.subtitle = (NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        // Stores this binding on the root view, so the binding can be found from that view later.
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives. With only one clickable view, the
        // id is never checked.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x4 alone is enough: the 0x5 mask includes it, so
            // executeBindings takes both branches.
            mDirtyFlags = 0x4L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((DeliveryDetails) variable);
        } else if (BR.riderTipCallback == variableId) {
            setRiderTipCallback((RiderTip) variable);
        } else {
            // Returning false tells the caller that this layout has no such variable.
            return false;
        }
        return true;
    }

    public void setViewmodel(@Nullable DeliveryDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public DeliveryDetails getViewmodel() {
        return mViewmodel;
    }

    /** Read only when the call button is tapped. */
    public void setRiderTipCallback(@Nullable RiderTip RiderTipCallback) {
        this.mRiderTipCallback = RiderTipCallback;
        synchronized (this) {
            // No branch of executeBindings tests 0x2, so setting the callback changes no view. It
            // only asks for a rebind pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.riderTipCallback);
        super.requestRebind();
    }

    @Nullable
    public RiderTip getRiderTipCallback() {
        return mRiderTipCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered. A DeliveryDetails whose values change shows the new
        // values only when setViewmodel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the pass sets a bit the next pass still sees.
            mDirtyFlags = 0;
        }
        DeliveryDetails viewmodel = mViewmodel;
        // Example: after setViewmodel alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the views
        // update, while 0x1 & 0x4 is 0, so the listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null viewmodel passes null to the image and both texts, and it hides the call
            // button, as does an empty phone.
            ImageBindingAdapter.loadImage(this.image, viewmodel != null ? viewmodel.getImage() : null);
            TextViewBindingAdapter.setText(this.title, viewmodel != null ? viewmodel.getTitle() : null);
            TextViewBindingAdapter.setText(this.subtitle, viewmodel != null ? viewmodel.getSubtitle() : null);
            this.callButton.setVisibility(TextUtils.isEmpty(viewmodel != null ? viewmodel.getPhone() : null) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.callButton.setOnClickListener(mCallback1);
        }
    }

    /** The call goes through only with both a callback and details; the phone is read at tap time. */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RiderTip riderTipCallback = mRiderTipCallback;
        DeliveryDetails viewmodel = mViewmodel;
        if (riderTipCallback != null && viewmodel != null) {
            riderTipCallback.onCallClicked(viewmodel.getPhone(), true);
        }
    }

    @NonNull
    public static CrystalV4RiderInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including a null one, throws RuntimeException with that tag in the
        // message instead of binding.
        if (!"layout/crystal_v4_rider_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4RiderInfoBinding(bindingComponent, view);
    }
}
