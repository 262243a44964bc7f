/*
 * Holds typed references to the views of the referral screen and keeps the included page header in
 * step with one TitleModel variable. The constructor maps the inflated view tree into nine slots,
 * registers the included header as a child binding and marks everything dirty. Setting the title,
 * or a change the title reports, sets a dirty bit and asks for a rebind. executeBindings then
 * clears the bits under the lock, passes the title to the header binding and always lets the
 * header run its own bindings. Every static inflate and bind helper ends in the constructor after
 * a view tag check.
 */
package com.library.zomato.ordering.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.zomato.library.payments.paymentmethods.viewmodel.header.TitleModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ActivityReferralBinding extends LiveDataBinding {
    /**
     * Slot table for includes: the view in slot 1, the share promo container, hosts
     * page_header_layout, and that layout's binding lands in slot 2.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expressions are mapped to slots 3 to 8, so the constructor can
     * pick them out of the bindings array by index.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ZDashedButton freeMealPromocodeText;
    @Nullable
    public final PageHeaderBinding headerContainer;
    /**
     * Dirty bits: 1 means the title changed, 2 means the header binding reported a change, and 4
     * means a full invalidation.
     */
    private long mDirtyFlags;
    @Nullable
    private TitleModel mTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final NoContentView referralNoData;
    @NonNull
    public final LinearLayout referralProgressContainer;
    @NonNull
    public final NitroTextView shareMsg;
    @NonNull
    public final NitroTextView shareMsgSubtext;
    @NonNull
    public final ZUKButton sharePromoButton;
    @NonNull
    public final RelativeLayout sharePromoContainer;

    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"page_header_layout"}, new int[]{2}, new int[]{R.layout.page_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.library.zomato.ordering.R.id.share_msg, 3);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.share_msg_subtext, 4);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.free_meal_promocode_text, 5);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.share_promo_button, 6);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.referral_no_data, 7);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.referral_progress_container, 8);
    }

    public ActivityReferralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 reserves two observed local fields, 0 for the title and 1 for the header
        // binding, which match the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // All bits are set while the fields are being wired; invalidateAll at the end replaces
        // this value with the full-invalidation bit 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.freeMealPromocodeText = (ZDashedButton) bindings[5];
        this.headerContainer = (PageHeaderBinding) bindings[2];
        setContainedBinding(this.headerContainer);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // These views were found by their binding tags, which are cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.referralNoData = (NoContentView) bindings[7];
        this.referralProgressContainer = (LinearLayout) bindings[8];
        this.shareMsg = (NitroTextView) bindings[3];
        this.shareMsgSubtext = (NitroTextView) bindings[4];
        this.sharePromoButton = (ZUKButton) bindings[6];
        this.sharePromoContainer = (RelativeLayout) bindings[1];
        this.sharePromoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so any pending title bit is folded into bit
            // 4, and executeBindings treats bit 4 as covering the title too.
            this.mDirtyFlags = 4;
        }
        // The included header keeps its own dirty state, so it has to be invalidated separately.
        this.headerContainer.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, even when this binding's own bits are clear.
        if (!this.headerContainer.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.title is accepted here; any other id returns false, so the caller can tell the
        // variable was not taken.
        switch (variableId) {
            case BR.title:
                setTitle((TitleModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(@Nullable TitleModel Title) {
        // Slot 0 starts observing the new title and stops observing the old one, so later changes
        // the title reports arrive through case 0 of onFieldChange.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Nullable
    public TitleModel getTitle() {
        return this.mTitle;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerContainer.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((TitleModel) object, fieldId);
            case 1:
                return onChangeHeaderContainer((PageHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(TitleModel Title, int fieldId) {
        // Only a whole-object change marks the title dirty; a notification for a single property
        // is ignored and returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeaderContainer(PageHeaderBinding HeaderContainer, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 lies outside mask 5 in executeBindings, so it does not pass the title again;
            // the header still runs through executeBindingsOn on the next pass.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        TitleModel titleModel;
        long dirtyFlags;
        // The bits are read and cleared in one locked step, so a setter that runs meanwhile sets
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        titleModel = this.mTitle;
        // Mask 5 means bit 1 or bit 4, a new title or a full invalidation. Right after
        // construction the flags are 4, so 4 & 5 = 4 and the header receives the current title,
        // which is null until setTitle is called.
        if ((dirtyFlags & 5) != 0) {
            this.headerContainer.setTitle(titleModel);
        }
        // This runs on every pass; the header decides from its own dirty bits whether anything
        // changes.
        executeBindingsOn(this.headerContainer);
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReferralBinding) DataBindingUtil.inflate(inflater, R.layout.activity_referral, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, then checked and wrapped through bind.
        return bind(inflater.inflate(R.layout.activity_referral, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReferralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReferralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from another layout, or one with no tag, gets
        // a RuntimeException instead of a binding.
        if ("layout/activity_referral_0".equals(view.getTag())) {
            return new ActivityReferralBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
