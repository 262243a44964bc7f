/*
 * Binds a popup layout to four variables: a PhaseoutDetails model, an appInstalled flag and two
 * click listeners. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * Nothing is registered for change events, so edits inside the model show only after the model is
 * set again. executeBindings reads and clears the bits, works out the title, subtitle, dismiss
 * icon visibility and switch button label, and writes to the views only the groups whose bits were
 * set. The static inflate and bind helpers reach the constructor through a layout tag check.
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
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.response.PhaseoutDetails;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView;

public class CrystalPhaseoutPopupBinding extends LiveDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout btnSwitchNow;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final IconFont imageButton;
    /**
     * Dirty bits: 1 is the switch listener, 2 the dismiss listener, 4 appInstalled, 8 the view
     * model and 16 a full invalidation; bits 32, 64, 128 and 256 are derived inside
     * executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private Boolean mAppInstalled;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private OnClickListener mOnDismissClickListener;
    @Nullable
    private OnClickListener mOnSwitchClickListener;
    @Nullable
    private PhaseoutDetails mViewModel;
    @NonNull
    public final IconFont rightIconfont;
    @NonNull
    public final ZBaseTextView switchBtnText;
    @NonNull
    public final NitroTextView textView5;
    @NonNull
    public final NitroTextView textView6;

    static {
        sViewsWithIds.put(R.id.right_iconfont, 7);
    }

    public CrystalPhaseoutPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: 0 to 6 hold the tagged views and 7 holds the icon mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSwitchNow = (LinearLayout) bindings[4];
        this.btnSwitchNow.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        this.imageButton = (IconFont) bindings[6];
        this.imageButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightIconfont = (IconFont) bindings[7];
        this.switchBtnText = (ZBaseTextView) bindings[5];
        this.switchBtnText.setTag(null);
        this.textView5 = (NitroTextView) bindings[1];
        this.textView5.setTag(null);
        this.textView6 = (NitroTextView) bindings[2];
        this.textView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 appears in every mask tested in executeBindings, so the next pass rebinds
            // every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false; for a known id, a value of the wrong type fails at
        // the cast.
        switch (variableId) {
            case BR.appInstalled:
                setAppInstalled((Boolean) variable);
                return true;
            case BR.onDismissClickListener:
                setOnDismissClickListener((OnClickListener) variable);
                return true;
            case BR.onSwitchClickListener:
                setOnSwitchClickListener((OnClickListener) variable);
                return true;
            case BR.viewModel:
                setViewModel((PhaseoutDetails) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOnSwitchClickListener(@Nullable OnClickListener OnSwitchClickListener) {
        this.mOnSwitchClickListener = OnSwitchClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.onSwitchClickListener);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnSwitchClickListener() {
        return this.mOnSwitchClickListener;
    }

    public void setOnDismissClickListener(@Nullable OnClickListener OnDismissClickListener) {
        this.mOnDismissClickListener = OnDismissClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onDismissClickListener);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnDismissClickListener() {
        return this.mOnDismissClickListener;
    }

    public void setAppInstalled(@Nullable Boolean AppInstalled) {
        this.mAppInstalled = AppInstalled;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.appInstalled);
        super.requestRebind();
    }

    @Nullable
    public Boolean getAppInstalled() {
        return this.mAppInstalled;
    }

    public void setViewModel(@Nullable PhaseoutDetails ViewModel) {
        // The model is only stored, so its getters are read again only on a pass where bit 4, 8 or
        // 16 is set.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PhaseoutDetails getViewModel() {
        return this.mViewModel;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener onclick = this.mOnSwitchClickListener;
        OnClickListener onDismissClickListener = this.mOnDismissClickListener;
        Boolean boolSwitchBtnText = this.mAppInstalled;
        PhaseoutDetails viewModel = this.mViewModel;
        boolean safeUnbox = false;
        // Mask 28 covers appInstalled, the view model and a full invalidation, the three inputs to
        // the switch button label. safeUnbox turns a null Boolean into false.
        if ((28 & dirtyFlags) != 0) {
            safeUnbox = ViewDataBinding.safeUnbox(boolSwitchBtnText);
            // bit 64 selects the "app present" title, bit 32 the "app not present" one
            if (safeUnbox) {
                dirtyFlags |= 64;
            } else {
                dirtyFlags |= 32;
            }
        }
        String title = null;
        String subtitle = null;
        int visibility = 0;
        // Mask 24 means the view model changed or everything was invalidated. A null model leaves
        // the title and subtitle null and shouldShowDismiss at 0.
        if ((24 & dirtyFlags) != 0) {
            int shouldShowDismiss = 0;
            if (viewModel != null) {
                title = viewModel.getTitle();
                shouldShowDismiss = viewModel.getShouldShowDismiss();
                subtitle = viewModel.getSubtitle();
            }
            if (1 == shouldShowDismiss) {
                dirtyFlags |= 256;
            } else {
                dirtyFlags |= 128;
            }
            // The dismiss icon shows only for the exact value 1; 0, 2 or any other value hides it
            // with GONE.
            visibility = 1 == shouldShowDismiss ? View.VISIBLE : View.GONE;
        }
        String appPresentButtonTitle = null;
        String appNotPresentButtonTitle = null;
        // Bits 32 and 64 can only come from the mask 28 block, which sets one of them, so only the
        // title for the current installed state is fetched. For example, a null appInstalled
        // unboxes to false, which sets bit 32 and selects the not-present title.
        if ((96 & dirtyFlags) != 0) {
            if ((32 & dirtyFlags) != 0 && viewModel != null) {
                appNotPresentButtonTitle = viewModel.getAppNotPresentButtonTitle();
            }
            if ((64 & dirtyFlags) != 0 && viewModel != null) {
                appPresentButtonTitle = viewModel.getAppPresentButtonTitle();
            }
        }
        String switchButtonText = null;
        if ((28 & dirtyFlags) != 0) {
            // With a null model both titles stay null, so the label is cleared.
            switchButtonText = safeUnbox ? appPresentButtonTitle : appNotPresentButtonTitle;
        }
        // Mask 17 means bit 1 or bit 16. The same switch listener goes on both the button row and
        // the card, so a tap on either one fires it.
        if ((17 & dirtyFlags) != 0) {
            this.btnSwitchNow.setOnClickListener(onclick);
            this.cardView.setOnClickListener(onclick);
        }
        // Mask 18 means bit 2 or bit 16, the dismiss listener or a full invalidation.
        if ((18 & dirtyFlags) != 0) {
            this.imageButton.setOnClickListener(onDismissClickListener);
        }
        // These values are written under the same mask 24 they were read under, so a listener-only
        // change never overwrites the texts with their null defaults.
        if ((24 & dirtyFlags) != 0) {
            this.imageButton.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.textView5, title);
            TextViewBindingAdapter.setText(this.textView6, subtitle);
        }
        // A change to appInstalled alone relabels the button without touching the title, the
        // subtitle or the icon.
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.switchBtnText, switchButtonText);
        }
    }

    @NonNull
    public static CrystalPhaseoutPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalPhaseoutPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CrystalPhaseoutPopupBinding) DataBindingUtil.inflate(inflater, R.layout.crystal_phaseout_popup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalPhaseoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalPhaseoutPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached, then its root tag is checked through bind.
        return bind(inflater.inflate(R.layout.crystal_phaseout_popup, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalPhaseoutPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalPhaseoutPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag doesn't name this layout throws a RuntimeException.
        if ("layout/crystal_phaseout_popup_0".equals(view.getTag())) {
            return new CrystalPhaseoutPopupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered with the base class, so no observed change ever marks this
        // binding dirty; updates come only through the setters.
        return false;
    }
}
