/*
 * Binds a takeaway details card to a TakeawayDetails view model. The card holds a rider image,
 * title, subtitle, a status tag, a give-tip button and a call button. Three more variables are
 * read only when a click arrives: an OpenDirections callback, the MapRestaurantDetails passed to
 * it, and a RiderTip callback. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings turns the view model into texts and visibilities, hiding each empty text
 * and hiding the call button when the phone number is empty. Two click listeners, created once in
 * the constructor, route through _internalCallbackOnClick with source ids 1 and 2, which read the
 * current fields at click time.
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
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.crystal.v4.interactions.OpenDirections;
import com.library.zomato.ordering.crystal.v4.interactions.RiderTip;
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton;
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails;
import com.library.zomato.ordering.crystal.v4.response.TakeawayDetails;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.h.ZTextButtonBindingAdapter;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4TakeawayDetailsBinding extends LiveDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression, placed in slots 7 to 10 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconfont, 7);
        sViewsWithIds.put(R.id.text_view, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.barrier4, 10);
    }

    @NonNull
    public final Barrier barrier4;
    @NonNull
    public final ZTextButton giveRiderTipButton;
    @NonNull
    public final IconFont iconfont;
    @NonNull
    public final Tag mTag;
    @NonNull
    public final NitroTextView nitroTextView;
    @NonNull
    public final NitroTextView nitroTextView3;
    @NonNull
    public final ConstraintLayout relativeLayout;
    @NonNull
    public final RelativeLayout riderCallButton;
    @NonNull
    public final RoundedImageView riderImageRating;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView textView;
    /**
     * Listener with source id 1, attached to giveRiderTipButton; a click runs case 1 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    /**
     * Listener with source id 2, attached to riderCallButton; a click runs case 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback171;

    /**
     * Low bits track variables: 0x1 callback, 0x2 mapRestaurant, 0x4 viewmodel, 0x8
     * riderTipCallback, 0x10 everything. executeBindings also ORs higher bits, 0x20 to 0x10000,
     * into its local copy to record which way each null or empty check went; of those, only 0x800
     * is read back.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private OpenDirections mCallback;

    @Nullable
    private TakeawayDetails mViewmodel;

    @Nullable
    private MapRestaurantDetails mMapRestaurant;

    @Nullable
    private RiderTip mRiderTipCallback;

    public CrystalV4TakeawayDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: slots 0 to 6 are views tagged for binding and get their tags cleared
        // below, and slots 7 to 10 come from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.barrier4 = (Barrier) bindings[10];
        this.giveRiderTipButton = (ZTextButton) bindings[4];
        this.giveRiderTipButton.setTag(null);
        this.iconfont = (IconFont) bindings[7];
        this.mTag = (Tag) bindings[5];
        this.mTag.setTag(null);
        this.nitroTextView = (NitroTextView) bindings[2];
        this.nitroTextView.setTag(null);
        this.nitroTextView3 = (NitroTextView) bindings[3];
        this.nitroTextView3.setTag(null);
        this.relativeLayout = (ConstraintLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.riderCallButton = (RelativeLayout) bindings[6];
        this.riderCallButton.setTag(null);
        this.riderImageRating = (RoundedImageView) bindings[1];
        this.riderImageRating.setTag(null);
        this.separator = (NitroZSeparator) bindings[9];
        this.textView = (NitroTextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback170 = new OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the first pass, which runs with 0x10 set,
        // can attach them.
        mCallback171 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches every branch in executeBindings, including the listener
            // attachment that no setter triggers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 91 callback, 336 mapRestaurant, 775 viewmodel, 533 riderTipCallback
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((OpenDirections) variable);
        } else if (BR.mapRestaurant == variableId) {
            setMapRestaurant((MapRestaurantDetails) variable);
        } else if (BR.viewmodel == variableId) {
            setViewmodel((TakeawayDetails) variable);
        } else if (BR.riderTipCallback == variableId) {
            setRiderTipCallback((RiderTip) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable OpenDirections Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // No mask in executeBindings tests 0x1, so this rebind changes no view; the new
            // callback takes effect on the next click because the click handler reads the field
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Nullable
    public OpenDirections getCallback() {
        return mCallback;
    }

    public void setMapRestaurant(@Nullable MapRestaurantDetails MapRestaurant) {
        this.mMapRestaurant = MapRestaurant;
        synchronized (this) {
            // Like 0x1, bit 0x2 is not tested during binding; mapRestaurant is read only in click
            // case 1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mapRestaurant);
        super.requestRebind();
    }

    @Nullable
    public MapRestaurantDetails getMapRestaurant() {
        return mMapRestaurant;
    }

    public void setViewmodel(@Nullable TakeawayDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x4 is the only variable bit that reaches the view updates, through the 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public TakeawayDetails getViewmodel() {
        return mViewmodel;
    }

    public void setRiderTipCallback(@Nullable RiderTip RiderTipCallback) {
        this.mRiderTipCallback = RiderTipCallback;
        synchronized (this) {
            // Bit 0x8 is also ignored during binding; riderTipCallback is read only in click case
            // 2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.riderTipCallback);
        super.requestRebind();
    }

    @Nullable
    public RiderTip getRiderTipCallback() {
        return mRiderTipCallback;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits that a setter sets during this pass
            // schedule another pass rather than being cleared unseen.
            mDirtyFlags = 0;
        }
        OpenDirections callback = mCallback;
        MapRestaurantDetails mapRestaurant = mMapRestaurant;
        TakeawayDetails viewmodel = mViewmodel;
        RiderTip riderTipCallback = mRiderTipCallback;
        CrystalTextButton viewmodelButton = null;
        boolean viewmodelIsPhoneNumberEmpty = false;
        boolean viewmodelButtonNull = false;
        java.lang.String viewmodelTitle = null;
        java.lang.String viewmodelDeliveryStatusText = null;
        int viewmodelDeliveryStatusTextVisibility = 0;
        java.lang.String viewmodelImage = null;
        int viewmodelIsPhoneNumberEmptyRiderCallButtonVisibility = 0;
        java.lang.String viewmodelSubtitle = null;
        int viewmodelSubtitleVisibility = 0;
        int viewmodelTitleVisibility = 0;
        java.lang.String buttonTitle = null;
        int buttonTitleVisibility = 0;
        int giveRiderTipButtonVisibility = 0;


        // Runs when the view model changed or everything is invalid. With a null view model, all
        // strings stay null and isPhoneNumberEmpty stays false. So the texts and the tag are
        // hidden, the give-tip button is hidden because the button is null, and the call button
        // stays visible.
        if ((dirtyFlags & 0x14L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.button
                    viewmodelButton = viewmodel.getButton();
                    // read viewmodel.subtitle
                    viewmodelSubtitle = viewmodel.getSubtitle();
                    // read viewmodel.deliveryStatusText
                    viewmodelDeliveryStatusText = viewmodel.getDeliveryStatusText();
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                    // read viewmodel.image
                    viewmodelImage = viewmodel.getImage();
                    // read viewmodel.isPhoneNumberEmpty()
                    viewmodelIsPhoneNumberEmpty = viewmodel.isPhoneNumberEmpty();
                }


                if ((dirtyFlags & 0x14L) != 0) {
                    // Records the phone branch in the local flags, 0x4000 when empty and 0x2000
                    // otherwise; neither bit is read again.
                    if (viewmodelIsPhoneNumberEmpty) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewmodel.button == null
                viewmodelButtonNull = (viewmodelButton) == (null);
            // read TextUtils.isEmpty(viewmodel.subtitle)
            boolean viewmodelSubtitleEmpty = TextUtils.isEmpty(viewmodelSubtitle);
            // read TextUtils.isEmpty(viewmodel.deliveryStatusText)
            boolean viewmodelDeliveryStatusTextEmpty = TextUtils.isEmpty(viewmodelDeliveryStatusText);
            // read TextUtils.isEmpty(viewmodel.title)
            boolean viewmodelTitleEmpty = TextUtils.isEmpty(viewmodelTitle);
            // read viewmodel.isPhoneNumberEmpty() ? View.GONE : View.VISIBLE
            viewmodelIsPhoneNumberEmptyRiderCallButtonVisibility = ((viewmodelIsPhoneNumberEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                if ((dirtyFlags & 0x14L) != 0) {
                    // 0x800 marks a non-null button and gates the title check further down; 0x1000
                    // marks a null button.
                    if (viewmodelButtonNull) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    // The branch bits for subtitle (0x40 empty, 0x20 not), status text (0x100,
                    // 0x80) and title (0x400, 0x200) are never read again; the visibilities come
                    // straight from the booleans.
                    if (viewmodelSubtitleEmpty) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (viewmodelDeliveryStatusTextEmpty) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (viewmodelTitleEmpty) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }


            // A null button leaves buttonTitle null, and that null is still passed to the button's
            // text below.
            if (viewmodelButton != null) {
                // read viewmodel.button.title
                buttonTitle = viewmodelButton.getTitle();
            }
                    // read TextUtils.isEmpty(viewmodel.subtitle) ? View.GONE : View.VISIBLE
                    viewmodelSubtitleVisibility = ((viewmodelSubtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(viewmodel.deliveryStatusText) ? View.GONE : View.VISIBLE
                    viewmodelDeliveryStatusTextVisibility = ((viewmodelDeliveryStatusTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(viewmodel.title) ? View.GONE : View.VISIBLE
                    viewmodelTitleVisibility = ((viewmodelTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Reached only when the block above found a non-null button, since 0x800 is set nowhere
        // else. Otherwise buttonTitleVisibility keeps its default 0, which equals View.VISIBLE,
        // but the null-button branch below replaces it with GONE.
        if ((dirtyFlags & 0x800L) != 0) {


                // read TextUtils.isEmpty(viewmodel.button.title)
                boolean buttonTitleEmpty = TextUtils.isEmpty(buttonTitle);


                if ((dirtyFlags & 0x800L) != 0) {
                    // 0x10000 records an empty title and 0x8000 a non-empty one; neither is read
                    // again.
                    if (buttonTitleEmpty) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read TextUtils.isEmpty(viewmodel.button.title) ? View.GONE : View.VISIBLE
                    buttonTitleVisibility = ((buttonTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null button gives GONE, and a button whose title is null or empty also gives GONE;
        // only a button with a non-empty title is VISIBLE. For example, a button with a null title
        // sets 0x800, buttonTitleEmpty becomes true, and the result is GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            // read viewmodel.button == null ? View.GONE : (button title visibility)
            giveRiderTipButtonVisibility = ((viewmodelButtonNull) ? (android.view.View.GONE) : (buttonTitleVisibility));
        }
        // Only a full invalidation attaches the listeners, and the shown caller is the
        // constructor's invalidateAll. Later passes leave the listeners in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.giveRiderTipButton.setOnClickListener(mCallback170);
            this.riderCallButton.setOnClickListener(mCallback171);
        }
        // Every view write depends on the view model, so changing only the three click-time
        // variables leaves the views as they are.
        if ((dirtyFlags & 0x14L) != 0) {
            this.giveRiderTipButton.setVisibility(giveRiderTipButtonVisibility);
            ZTextButtonBindingAdapter.setText(this.giveRiderTipButton, buttonTitle);
            this.mTag.setVisibility(viewmodelDeliveryStatusTextVisibility);
            Tag.setText(this.mTag, viewmodelDeliveryStatusText);
            TextViewBindingAdapter.setText(this.nitroTextView, viewmodelTitle);
            this.nitroTextView.setVisibility(viewmodelTitleVisibility);
            TextViewBindingAdapter.setText(this.nitroTextView3, viewmodelSubtitle);
            this.nitroTextView3.setVisibility(viewmodelSubtitleVisibility);
            this.riderCallButton.setVisibility(viewmodelIsPhoneNumberEmptyRiderCallButtonVisibility);
            // The image string, null when the view model is null, is handed to
            // ImageBindingAdapter.loadImage for the rider image view.
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.riderImageRating, viewmodelImage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor: 1 for the give-tip
        // button, 2 for the call button.
        switch(sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.library.zomato.ordering.crystal.v4.interactions.OpenDirections callback = mCallback;
                // mapRestaurant
                com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails mapRestaurant = mMapRestaurant;



                // The fields are read at click time, so the latest callback counts even without a
                // rebind. A null callback makes the click do nothing, while a null mapRestaurant
                // is still passed on.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    callback.openGoogleMaps(mapRestaurant);
                }
                break;
            }
            case 2: {
                // riderTipCallback != null
                boolean riderTipCallbackJavaLangObjectNull = false;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // riderTipCallback
                com.library.zomato.ordering.crystal.v4.interactions.RiderTip riderTipCallback = mRiderTipCallback;
                // viewmodel
                com.library.zomato.ordering.crystal.v4.response.TakeawayDetails viewmodel = mViewmodel;



                riderTipCallbackJavaLangObjectNull = (riderTipCallback) != (null);
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Both must be non-null, or the click is dropped. The phone number comes from the
                // current view model, and the second argument is always true.
                if (riderTipCallbackJavaLangObjectNull && viewmodelJavaLangObjectNull) {


                    // riderTipCallback.onCallClicked(viewmodel.phone, true)
                    riderTipCallback.onCallClicked(
                        viewmodel.getPhone()

                        , true);
                }
                break;
            }
        }
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CrystalV4TakeawayDetailsBinding>inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_takeaway_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds, so the tag check in bind applies on this path.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_takeaway_details, null, false), bindingComponent);
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout; the exception message includes the tag found.
        if (!"layout/crystal_v4_takeaway_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4TakeawayDetailsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so nothing is registered here and only the
        // setters trigger rebinding.
        return false;
    }
}
