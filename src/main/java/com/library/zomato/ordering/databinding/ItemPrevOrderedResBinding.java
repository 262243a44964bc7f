/*
 * Binds a card layout to a RailsCardVM: an image with its container, a name, a description, a
 * rating view, promo and exclusive tags, two footer icon rows and two bottom texts. Instances come
 * from the static inflate and bind methods for the item_prev_ordered_res layout, and the
 * constructor maps fourteen views and then calls invalidateAll. setViewModel and whole-object
 * notifications from the observed view model set bit 1 of mDirtyFlags, while invalidateAll sets
 * bit 2. executeBindings snapshots and clears the flags, reads every value from the view model
 * into locals (null or 0 when it is absent), writes them all to the views, and applies the image
 * corner radius only for bit 2.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.RailsCardVM;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.Tags.RestaurantTag;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.RestaurantRating;

/**
 * The five footer and bottom views are public fields so callers can reach them directly; the
 * private views are written only by executeBindings.
 */
public class ItemPrevOrderedResBinding extends LiveDataBinding {
    @NonNull
    public final NitroTextView bottomLeftText;
    @NonNull
    public final LinearLayout bottomPromoLayout;
    @NonNull
    public final NitroTextView bottomRightText;
    @NonNull
    public final NitroIconFontTextView itemOrderEta;
    @NonNull
    public final NitroIconFontTextView itemOrderTrack;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mCardLayout;
    @NonNull
    private final LinearLayout mInfoLayout;
    @NonNull
    private final RestaurantTag mExclusiveTag;
    @NonNull
    private final RestaurantTag mPromoTag;
    @NonNull
    private final ZRatingView mRatingView;
    @NonNull
    private final RelativeLayout mImageContainer;
    @NonNull
    private final ImageView mImage;
    @NonNull
    private final NitroTextView mResName;
    @NonNull
    private final NitroTextView mDescription;
    @Nullable
    private RailsCardVM mViewModel;
    /**
     * Bit 1 marks a new or wholly changed view model; bit 2 marks a full invalidation, which also
     * reapplies the corner radius. The starting -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public ItemPrevOrderedResBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves a single observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Maps the fourteen bound views; the array index each field reads comes from the layout,
        // not from the order the fields are declared.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bottomLeftText = (NitroTextView) bindings[5];
        this.bottomLeftText.setTag(null);
        this.bottomPromoLayout = (LinearLayout) bindings[4];
        this.bottomPromoLayout.setTag(null);
        this.bottomRightText = (NitroTextView) bindings[6];
        this.bottomRightText.setTag(null);
        this.itemOrderEta = (NitroIconFontTextView) bindings[10];
        this.itemOrderEta.setTag(null);
        this.itemOrderTrack = (NitroIconFontTextView) bindings[9];
        this.itemOrderTrack.setTag(null);
        this.mCardLayout = (FrameLayout) bindings[0];
        this.mCardLayout.setTag(null);
        this.mInfoLayout = (LinearLayout) bindings[1];
        this.mInfoLayout.setTag(null);
        this.mExclusiveTag = (RestaurantTag) bindings[11];
        this.mExclusiveTag.setTag(null);
        this.mPromoTag = (RestaurantTag) bindings[12];
        this.mPromoTag.setTag(null);
        this.mRatingView = (ZRatingView) bindings[13];
        this.mRatingView.setTag(null);
        this.mImageContainer = (RelativeLayout) bindings[2];
        this.mImageContainer.setTag(null);
        this.mImage = (ImageView) bindings[3];
        this.mImage.setTag(null);
        this.mResName = (NitroTextView) bindings[7];
        this.mResName.setTag(null);
        this.mDescription = (NitroTextView) bindings[8];
        this.mDescription.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass writes every view and also sets the image corner radius.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 2 is enough: mask 3 in executeBindings rebinds all views, and the
            // separate test on 2 adds the corner radius.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any
            // setViewModel or whole-object notification.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted; false tells the caller that the id is not
        // handled here.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((RailsCardVM) variable);
        return true;
    }

    public void setViewModel(@Nullable RailsCardVM ViewModel) {
        // Re-points slot 0's listener at the new view model so its notifications reach
        // onChangeViewModel; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings, where bit 1 rebinds all views but skips the corner radius.
        super.requestRebind();
    }

    @Nullable
    public RailsCardVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RailsCardVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RailsCardVM ViewModel, int fieldId) {
        // Only whole-object notifications set bit 1; a notification for a single property returns
        // false, so the card is not rebound for it.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        float cornerRadius;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change during the pass sets
            // new bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RailsCardVM cardVM = this.mViewModel;
        // These three get defaults here because the outer else branch below does not assign them,
        // and Java requires each local to be definitely assigned before the writes that follow.
        int vmBottomLeftTextDashColor = 0;
        SpannableStringBuilder vmBottomLeftText = null;
        Integer vmResPromoVisibility = null;
        String vmExclusiveText;
        View.OnClickListener vmClickListener;
        float[] vmBottomLeftTextRadii;
        SpannableStringBuilder vmBottomRightText;
        String vmRightFooterText;
        String[] vmRightFooterIconValues;
        int[] vmRightFooterIconColors;
        float[] vmRightFooterIconSizes;
        String vmLeftFooterText;
        String[] vmLeftFooterIconValues;
        int[] vmLeftFooterIconColors;
        float[] vmLeftFooterIconSizes;
        String vmPromo;
        RestaurantRating vmRating;
        String vmResImageURL;
        String vmResName;
        String vmDescription;
        int vmCardWidth;
        int itemOrderTrackColorGetValueT;
        int vmBottomLeftTextFeedback;
        int bottomPromoLayoutVisibility;
        int vmBottomRightTextBackground;
        int itemOrderEtaColorGetValueT;
        int vmBottomLeftTextBackground;
        int vmExclusiveTextVisibility;
        int vmPromoVisibility;
        int vmRatingVisibility;
        int vmImageHeight;
        // Mask 3 is non-zero for either bit, so a view model change (flags 1) and a full
        // invalidation (flags 2) both refresh every value.
        if ((dirtyFlags & 3) != 0) {
            Integer vmRightFooterTextColor;
            Integer vmLeftFooterTextColor;
            // Every value is read from the view model on each pass; nothing is cached between
            // passes.
            if (cardVM != null) {
                vmBottomRightTextBackground = cardVM.getBottomRightTextBackground();
                vmExclusiveTextVisibility = cardVM.getExclusiveTextVisibility();
                vmResImageURL = cardVM.getResImageURL();
                vmRightFooterIconValues = cardVM.getRightFooterIconValues();
                vmLeftFooterIconSizes = cardVM.getLeftFooterIconSizes();
                vmPromoVisibility = cardVM.getPromoVisibility();
                vmLeftFooterIconValues = cardVM.getLeftFooterIconValues();
                vmBottomLeftTextBackground = cardVM.getBottomLeftTextBackground();
                vmRightFooterText = cardVM.getRightFooterText();
                vmBottomRightText = cardVM.getBottomRightText();
                vmImageHeight = cardVM.getImageHeight();
                vmBottomLeftTextRadii = cardVM.getBottomLeftTextRadii();
                vmResPromoVisibility = cardVM.getResPromoVisibility();
                vmBottomLeftTextDashColor = cardVM.getBottomLeftTextDashColor();
                vmExclusiveText = cardVM.getExclusiveText();
                vmResName = cardVM.getResName();
                vmRatingVisibility = cardVM.getRatingVisibility();
                vmRightFooterTextColor = cardVM.getRightFooterTextColor();
                vmLeftFooterText = cardVM.getLeftFooterText();
                vmDescription = cardVM.getDescription();
                vmRightFooterIconSizes = cardVM.getRightFooterIconSizes();
                vmBottomLeftText = cardVM.getBottomLeftText();
                vmPromo = cardVM.getPromo();
                vmLeftFooterTextColor = cardVM.getLeftFooterTextColor();
                vmRightFooterIconColors = cardVM.getRightFooterIconColors();
                vmClickListener = cardVM.getClickListener();
                vmCardWidth = cardVM.getCardWidth();
                vmRating = cardVM.getRating();
                vmLeftFooterIconColors = cardVM.getLeftFooterIconColors();
                vmBottomLeftTextFeedback = cardVM.getBottomLeftTextFeedback();
            } else {
                // With no view model, object values become null and numeric ones 0, so the views
                // below are written with empty values and zero sizes.
                vmRightFooterTextColor = null;
                vmLeftFooterTextColor = null;
                vmRightFooterIconValues = null;
                vmLeftFooterIconSizes = null;
                vmLeftFooterIconValues = null;
                vmRightFooterText = null;
                vmBottomRightText = null;
                vmBottomLeftTextRadii = null;
                vmExclusiveText = null;
                vmResImageURL = null;
                vmLeftFooterText = null;
                vmResName = null;
                vmRightFooterIconSizes = null;
                vmBottomLeftText = null;
                vmPromo = null;
                vmDescription = null;
                vmRightFooterIconColors = null;
                vmClickListener = null;
                vmRating = null;
                vmLeftFooterIconColors = null;
                vmBottomLeftTextFeedback = 0;
                vmBottomRightTextBackground = 0;
                vmBottomLeftTextBackground = 0;
                vmExclusiveTextVisibility = 0;
                vmPromoVisibility = 0;
                vmBottomLeftTextDashColor = 0;
                vmImageHeight = 0;
                vmRatingVisibility = 0;
                vmCardWidth = 0;
            }
            // safeUnbox turns a null Integer into 0. For visibility that is View.VISIBLE, so a
            // null promo visibility leaves bottomPromoLayout shown; for a text colour it is
            // 0x00000000, fully transparent.
            bottomPromoLayoutVisibility = ViewDataBinding.safeUnbox(vmResPromoVisibility);
            itemOrderEtaColorGetValueT = ViewDataBinding.safeUnbox(vmRightFooterTextColor);
            itemOrderTrackColorGetValueT = ViewDataBinding.safeUnbox(vmLeftFooterTextColor);
        } else {
            vmExclusiveText = null;
            vmClickListener = null;
            vmBottomLeftTextRadii = null;
            vmBottomRightText = null;
            vmRightFooterText = null;
            vmRightFooterIconValues = null;
            vmRightFooterIconColors = null;
            vmRightFooterIconSizes = null;
            vmLeftFooterText = null;
            vmLeftFooterIconValues = null;
            vmLeftFooterIconColors = null;
            vmLeftFooterIconSizes = null;
            vmPromo = null;
            vmRating = null;
            vmResImageURL = null;
            vmResName = null;
            vmDescription = null;
            vmCardWidth = 0;
            itemOrderTrackColorGetValueT = 0;
            vmBottomLeftTextFeedback = 0;
            bottomPromoLayoutVisibility = 0;
            vmBottomRightTextBackground = 0;
            itemOrderEtaColorGetValueT = 0;
            vmBottomLeftTextBackground = 0;
            vmExclusiveTextVisibility = 0;
            vmPromoVisibility = 0;
            vmRatingVisibility = 0;
            vmImageHeight = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.bottomLeftText, vmBottomLeftText);
            // Background colour, the per-corner radii array, the dash colour and the feedback
            // value all go to one adapter call, so they are always applied together.
            ViewModelBindingAdapter.setDashedBackground(this.bottomLeftText, vmBottomLeftTextBackground, vmBottomLeftTextRadii, vmBottomLeftTextDashColor, vmBottomLeftTextFeedback);
            this.bottomPromoLayout.setVisibility(bottomPromoLayoutVisibility);
            // The colour int is wrapped in a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.bottomRightText, Converters.convertColorToDrawable(vmBottomRightTextBackground));
            TextViewBindingAdapter.setText(this.bottomRightText, vmBottomRightText);
            // The footer text colour comes from the unboxed value above, so a missing colour
            // renders the text transparent.
            this.itemOrderEta.setTextColor(itemOrderEtaColorGetValueT);
            // The footer text and parallel arrays of icon values, colours and sizes go to one
            // adapter call; the left footer below uses the same shape with its own values.
            ViewModelBindingAdapter.setFooterIcons(this.itemOrderEta, vmRightFooterText, vmRightFooterIconValues, vmRightFooterIconColors, vmRightFooterIconSizes, true);
            this.itemOrderTrack.setTextColor(itemOrderTrackColorGetValueT);
            ViewModelBindingAdapter.setFooterIcons(this.itemOrderTrack, vmLeftFooterText, vmLeftFooterIconValues, vmLeftFooterIconColors, vmLeftFooterIconSizes, true);
            // When the view model is absent, the listener is null, which removes any handler left
            // from the previous model.
            this.mCardLayout.setOnClickListener(vmClickListener);
            // Applies the view model's card width to the info column; this is 0 when there is no
            // view model.
            ViewModelBindingAdapter.setWidth(this.mInfoLayout, vmCardWidth);
            TextViewBindingAdapter.setText(this.mExclusiveTag, vmExclusiveText);
            this.mExclusiveTag.setVisibility(vmExclusiveTextVisibility);
            TextViewBindingAdapter.setText(this.mPromoTag, vmPromo);
            this.mPromoTag.setVisibility(vmPromoVisibility);
            this.mRatingView.setVisibility(vmRatingVisibility);
            this.mRatingView.setRating(vmRating);
            // The container and the image receive the same height value, keeping both the same
            // height; this is 0 when there is no view model.
            ViewModelBindingAdapter.setHeight(this.mImageContainer, vmImageHeight);
            ViewModelBindingAdapter.setHeight(this.mImage, vmImageHeight);
            ViewModelBindingAdapter.setImageUrl(this.mImage, vmResImageURL);
            TextViewBindingAdapter.setText(this.mResName, vmResName);
            TextViewBindingAdapter.setText(this.mDescription, vmDescription);
        }
        // Static corner radius, applied only on a full invalidation
        if ((2 & dirtyFlags) != 0) {
            // getDimension returns the dimension in pixels for the current display. For example,
            // after setViewModel the flags are 1 and 1 & 2 = 0, so this is skipped; right after
            // construction the flags are 2, so it runs.
            cornerRadius = this.mImage.getResources().getDimension(R.dimen.corner_radius_small);
            ViewModelBindingAdapter.setCornerRadius(this.mImage, cornerRadius);
        }
    }

    @NonNull
    public static ItemPrevOrderedResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPrevOrderedResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout id from this library's own R class rather than the imported one.
        return (ItemPrevOrderedResBinding) DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.item_prev_ordered_res, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPrevOrderedResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPrevOrderedResBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.item_prev_ordered_res, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPrevOrderedResBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPrevOrderedResBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other view fails with a
        // RuntimeException that reports the tag it found.
        if ("layout/item_prev_ordered_res_0".equals(view.getTag())) {
            return new ItemPrevOrderedResBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
