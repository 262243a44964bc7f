/*
 * Binds an observable ResPlanCardData to a restaurant card made of a LinearLayout wrapping a card,
 * an image container with an image, a rating view, a name text and a locality row. setData, or a
 * whole-object notification from the data, sets bit 0x1. executeBindings then reads all seventeen
 * values from the data and pushes every one to the views, with no per-property updates. A separate
 * full-rebind bit 0x2 also applies a fixed small corner radius to the image container. That bit is
 * set by the constructor's invalidateAll call.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.nitro.home.views.list.viewmodel.ResPlanCardData;
import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class GoldPlanResBinding extends LiveDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RelativeLayout cardLayout;
    @NonNull
    public final RelativeLayout imageContainer;
    @NonNull
    private final ImageView resImage;
    @NonNull
    private final ZRatingView ratingView;
    @NonNull
    private final LinearLayout localityRow;
    @NonNull
    private final NitroTextView resNameText;
    @NonNull
    private final NitroTextView localityText;
    // variables
    @Nullable
    private ResPlanCardData data;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GoldPlanResBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 8 slots follow the layout's binding tags: container 0, card 1, image container 2,
        // image 3, rating 4, locality row 5, name 6 and locality 7. Each cast below must match
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.cardLayout = (RelativeLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.resImage = (ImageView) bindings[3];
        this.resImage.setTag(null);
        this.ratingView = (ZRatingView) bindings[4];
        this.ratingView.setTag(null);
        this.localityRow = (LinearLayout) bindings[5];
        this.localityRow.setTag(null);
        this.resNameText = (NitroTextView) bindings[6];
        this.resNameText.setTag(null);
        this.localityText = (NitroTextView) bindings[7];
        this.localityText.setTag(null);
        // The image container is assigned last, but it sits at index 2, between the card and the
        // image.
        this.imageContainer = (RelativeLayout) bindings[2];
        this.imageContainer.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first pass runs both the data block and the corner-radius
        // block. The data block uses the default values if no data has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 means data replaced or changed, and 0x2 means a full rebind. Only this
            // method sets 0x2, so it alone triggers the fixed corner radius.
            mDirtyFlags = 0x2L;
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
        // Only variable id 771 is accepted. Other ids return false so the caller can try
        // elsewhere.
        if (771 == variableId) {
            setData((ResPlanCardData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ResPlanCardData Data) {
        // Slot 0 observes the new data and stops observing the old one. onFieldChange maps local
        // id 0 back to it.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((ResPlanCardData) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(ResPlanCardData Data, int fieldId) {
        switch (fieldId) {
            // Any whole-object notification rebinds every view. Other property ids return false
            // and leave the card as it is.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by another thread during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        String dataResImageURL = null;
        // When data is null, these defaults are applied as they are. Widths, heights and margins
        // receive 0, both visibilities receive 0 (View.VISIBLE), the container is made
        // non-clickable, and texts, image URL, rating and listener are null.
        int dataBottomMargin = 0;
        int dataLastItemMargin = 0;
        String dataResLocality = null;
        boolean dataClickable = false;
        int dataImageHeight = 0;
        String dataResName = null;
        int dataImageWidth = 0;
        int dataRatingVisibility = 0;
        int dataLocalityVisibility = 0;
        View.OnClickListener dataClickListener = null;
        int dataCardWidth = 0;
        com.zomato.zdatakit.restaurant.RestaurantRating dataRating = null;
        int dataImageContainerBackground = 0;
        float[] dataCornerRadii = null;
        ImageView.ScaleType dataImageScaleType = null;
        int dataFirstItemMargin = 0;

        // variable values
        ResPlanCardData data = this.data;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.resImageURL
                dataResImageURL = data.getResImageURL();
                // read data.bottomMargin
                dataBottomMargin = data.getBottomMargin();
                // read data.lastItemMargin
                dataLastItemMargin = data.getLastItemMargin();
                // read data.resLocality
                dataResLocality = data.getResLocality();
                // read data.clickable
                dataClickable = data.isClickable();
                // read data.imageHeight
                dataImageHeight = data.getImageHeight();
                // read data.resName
                dataResName = data.getResName();
                // read data.imageWidth
                dataImageWidth = data.getImageWidth();
                // read data.ratingVisibility
                dataRatingVisibility = data.getRatingVisibility();
                // read data.localityVisibility
                dataLocalityVisibility = data.getLocalityVisibility();
                // read data.clickListener
                dataClickListener = data.getClickListener();
                // read data.cardWidth
                dataCardWidth = data.getCardWidth();
                // read data.rating
                dataRating = data.getRating();
                // read data.imageContainerBackground
                dataImageContainerBackground = data.getImageContainerBackground();
                // read data.cornerRadii
                dataCornerRadii = data.getCornerRadii();
                // read data.imageScaleType
                dataImageScaleType = data.getImageScaleType();
                // read data.firstItemMargin
                dataFirstItemMargin = data.getFirstItemMargin();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ViewBindingAdapter.setOnClick(this.container, dataClickListener, dataClickable);
            // The card's width and its first-item and last-item margins are all set on cardLayout,
            // not on the outer container.
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setWidth(this.cardLayout, dataCardWidth);
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setFirstItemMargin(this.cardLayout, dataFirstItemMargin);
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setLastItemMargin(this.cardLayout, dataLastItemMargin);
            // The image's height and width come from separate data values. The image container
            // reuses the same imageHeight below, so the container and the image always get the
            // same height.
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setHeight(this.resImage, dataImageHeight);
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setWidth(this.resImage, dataImageWidth);
            // The scale type is only set when it is non-null, so a null value keeps whatever scale
            // type the image already has.
            if (dataImageScaleType != null) this.resImage.setScaleType(dataImageScaleType);
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setImageUrl(this.resImage, dataResImageURL);
            this.ratingView.setRating(dataRating);
            this.ratingView.setVisibility(dataRatingVisibility);
            // The bottom margin goes on the locality row, not on the card or the container.
            ViewModelBindingAdapter.setBottomMargin(this.localityRow, dataBottomMargin);
            TextViewBindingAdapter.setText(this.resNameText, dataResName);
            TextViewBindingAdapter.setText(this.localityText, dataResLocality);
            this.localityText.setVisibility(dataLocalityVisibility);
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setHeight(this.imageContainer, dataImageHeight);
            // The radii array and the background value are passed together to one adapter. On a
            // full-rebind pass, the setCornerRadius call below runs after this one.
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setCornerRadiiBackground(this.imageContainer, dataCornerRadii, dataImageContainerBackground);
        }
        // This block is skipped on ordinary data changes, which set only 0x1. The radius is read
        // from R.dimen.corner_radius_small in the image container's own resources.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setCornerRadius(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }
    @NonNull
    public static GoldPlanResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoldPlanResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The four-argument overload inflates layout_gold_plan_res through DataBindingUtil with
        // the given component and casts the result.
        return (GoldPlanResBinding)DataBindingUtil.inflate(inflater, R.layout.layout_gold_plan_res, root, attachToRoot, bindingComponent);
    }

}
