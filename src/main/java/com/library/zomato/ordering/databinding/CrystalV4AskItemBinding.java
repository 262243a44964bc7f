/*
 * Binds a single "was it delivered" row to an AskIfDelivered model and an order-received callback.
 * Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, reads the model once, and pushes title,
 * subtitle, image, loader state and button title into the views. A button click goes through
 * mCallback120 into _internalCallbackOnClick, which looks up the current callback only at that
 * moment. Instances come from the static inflate and bind factories, which reject a root view
 * whose layout tag does not match before constructing.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.response.AskIfDelivered;
import com.library.zomato.ordering.crystal.v4.response.ButtonData;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.NewZukButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Implements the click Listener so that the shared OnClickListener created in the constructor can
 * route rowControl clicks back to _internalCallbackOnClick.
 */
public class CrystalV4AskItemBinding extends LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Lists the views that carry no binding expression but are still located by id: the
        // guideline goes to slot 5 and the separator to slot 6 of the seven-slot bindings array.
        // The separator's id is taken from the application module's R class rather than the
        // library's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.separator, 6);
    }

    @NonNull
    public final NewZukButton rowControl;
    @NonNull
    public final Guideline guideline;
    /**
     * Pending-work bits: 0x1 for viewmodel, 0x2 for orderCallback, 0x4 for a full rebind. The
     * field starts at -1, but the constructor's invalidateAll overwrites it with 0x4 before any
     * binding runs. Every later read and write happens while holding the lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final NitroTextView nitroTextView;
    @Nullable
    private CrystalV4Activity.OrderReceivedCallback mOrderCallback;
    @NonNull
    public final NitroTextView nitroTextView3;
    @Nullable
    private AskIfDelivered mViewmodel;
    /**
     * The only click listener in this layout, with source id 1. It is created once in the
     * constructor and attached to rowControl only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback120;
    @NonNull
    public final RoundedImageView riderImageRating;
    @NonNull
    public final NitroZSeparator separator;

    /**
     * Passes 0 observable fields to the superclass, so no model property changes are observed. The
     * views are cast out of their fixed slots, and tags are cleared on the bound views but not on
     * the guideline or separator.
     */
    public CrystalV4AskItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rowControl = (NewZukButton) bindings[4];
        this.rowControl.setTag(null);
        this.guideline = (Guideline) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nitroTextView = (NitroTextView) bindings[2];
        this.nitroTextView.setTag(null);
        this.nitroTextView3 = (NitroTextView) bindings[3];
        this.nitroTextView3.setTag(null);
        this.riderImageRating = (RoundedImageView) bindings[1];
        this.riderImageRating.setTag(null);
        this.separator = (NitroZSeparator) bindings[6];
        setRootTag(root);
        // listeners
        mCallback120 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last, so that the first executeBindings performs a full bind that also attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. 0x4 alone is enough, because every apply
     * block tests either mask 0x5 or mask 0x4.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare. Passing a value of the wrong type fails with a ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((AskIfDelivered) variable);
        } else if (BR.orderCallback == variableId) {
            setOrderCallback((CrystalV4Activity.OrderReceivedCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next executeBindings then treats every field as absent and hides the
     * title, subtitle and button.
     */
    public void setViewmodel(@Nullable AskIfDelivered Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public AskIfDelivered getViewmodel() {
        return mViewmodel;
    }

    /**
     * Sets bit 0x2, but no block in executeBindings acts on 0x2 alone. The new callback still
     * takes effect, because the click handler reads mOrderCallback at the moment of the click.
     */
    public void setOrderCallback(@Nullable CrystalV4Activity.OrderReceivedCallback OrderCallback) {
        this.mOrderCallback = OrderCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.orderCallback);
        super.requestRebind();
    }

    @Nullable
    public CrystalV4Activity.OrderReceivedCallback getOrderCallback() {
        return mOrderCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Copies the flags and zeroes them in one locked step. A setter that runs during this binding
     * pass therefore sets fresh bits and schedules another pass, instead of having its change
     * wiped out.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel
        AskIfDelivered viewmodel = mViewmodel;
        // orderCallback
        CrystalV4Activity.OrderReceivedCallback orderCallback = mOrderCallback;
        // viewmodel != null ? viewmodel.show_loader : false
        boolean viewmodelShow_loader = false;
        // TextUtils.isEmpty(viewmodel.title)
        boolean viewmodelTitleIsEmpty = false;
        // TextUtils.isEmpty(viewmodel.subtitle)
        boolean viewmodelSubtitleIsEmpty = false;
        // viewmodel != null ? viewmodel.button : null
        ButtonData viewmodelButton = null;
        // viewmodel != null ? viewmodel.image : null
        String viewmodelImage = null;
        // viewmodel != null ? viewmodel.subtitle : null
        String viewmodelSubtitle = null;
        // viewmodel != null ? viewmodel.title : null
        String viewmodelTitle = null;
        // TextUtils.isEmpty(viewmodel.title) ? View.GONE : View.VISIBLE
        int viewmodelTitleIsEmptyViewGoneViewVisible = 0;
        // TextUtils.isEmpty(viewmodel.subtitle) ? View.GONE : View.VISIBLE
        int viewmodelSubtitleIsEmptyViewGoneViewVisible = 0;
        // viewmodel.button == null
        boolean viewmodelButtonNull_1 = false;
        // viewmodelButtonNull ? View.GONE : View.VISIBLE
        int viewmodelButtonNullViewGoneViewVisible = 0;
        // viewmodel.button.title
        String viewmodelButtonTitle = null;

        // 0x1: viewmodel changed, 0x2: orderCallback changed, 0x4: full rebind
        if ((dirtyFlags & 0x5) != 0) {


            // With a null viewmodel the locals keep their defaults: loader false, and title,
            // subtitle, image and button all null.
            if (viewmodel != null) {
                // read viewmodel.button
                viewmodelButton = viewmodel.getButton();
                // read viewmodel.show_loader
                viewmodelShow_loader = viewmodel.getShowLoader();
                // read viewmodel.subtitle
                viewmodelSubtitle = viewmodel.getSubtitle();
                // read viewmodel.title
                viewmodelTitle = viewmodel.getTitle();
                // read viewmodel.image
                viewmodelImage = viewmodel.getImage();
            }


            // read viewmodel.button == null
            viewmodelButtonNull_1 = viewmodelButton == null;
            // read TextUtils.isEmpty(viewmodel.subtitle)
            viewmodelSubtitleIsEmpty = TextUtils.isEmpty(viewmodelSubtitle);
            // read TextUtils.isEmpty(viewmodel.title)
            viewmodelTitleIsEmpty = TextUtils.isEmpty(viewmodelTitle);
            if ((dirtyFlags & 0x5) != 0) {
                if (viewmodelButtonNull_1) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            if ((dirtyFlags & 0x5) != 0) {
                if (viewmodelSubtitleIsEmpty) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
            if ((dirtyFlags & 0x5) != 0) {
                if (viewmodelTitleIsEmpty) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }

            // read viewmodel.button.title
            if (!viewmodelButtonNull_1) {
                // The button title is read only when a button exists. Otherwise it stays null and
                // is still passed to setTitle on the hidden button.
                viewmodelButtonTitle = viewmodelButton.getTitle();
            }

            // read viewmodel.button == null ? View.GONE : View.VISIBLE
            viewmodelButtonNullViewGoneViewVisible = viewmodelButtonNull_1 ? View.GONE : View.VISIBLE;


            // read TextUtils.isEmpty(viewmodel.title) ? View.GONE : View.VISIBLE
            viewmodelTitleIsEmptyViewGoneViewVisible = viewmodelTitleIsEmpty ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(viewmodel.subtitle) ? View.GONE : View.VISIBLE
            viewmodelSubtitleIsEmptyViewGoneViewVisible = viewmodelSubtitleIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Pushes everything when the viewmodel changed or a full rebind is pending. The loader
        // flag and the button title are applied even when the button is hidden.
        if ((dirtyFlags & 0x5) != 0) {
            this.rowControl.setVisibility(viewmodelButtonNullViewGoneViewVisible);
            this.rowControl.setShowLoader(viewmodelShow_loader);
            this.rowControl.setTitle(viewmodelButtonTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nitroTextView, viewmodelTitle);
            this.nitroTextView.setVisibility(viewmodelTitleIsEmptyViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nitroTextView3, viewmodelSubtitle);
            this.nitroTextView3.setVisibility(viewmodelSubtitleIsEmptyViewGoneViewVisible);
            // The image URL is handed to the shared image adapter unchanged, including when it is
            // null.
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.riderImageRating, viewmodelImage);
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // every viewmodel update.
        if ((dirtyFlags & 0x4) != 0) {
            this.rowControl.setOnClickListener(mCallback120);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // orderCallback
        CrystalV4Activity.OrderReceivedCallback orderCallback = mOrderCallback;

        // With no callback set, a click does nothing. sourceId is not checked because this layout
        // has only one click source.
        if (orderCallback != null) {

            orderCallback.onOrderReceived();
        }
    }

    @NonNull
    public static CrystalV4AskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CrystalV4AskItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.crystal_v4_ask_item, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4AskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the layout tag check still runs.
        return bind(inflater.inflate(R.layout.crystal_v4_ask_item, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4AskItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4AskItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view that was not inflated from this layout. The exception
        // message carries the tag that was actually found.
        if (!"layout/crystal_v4_ask_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4AskItemBinding(bindingComponent, view);
    }
}
