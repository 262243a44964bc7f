/*
 * Renders one restaurant on the brand page and handles its taps. bindRestaurant fills the name,
 * address, opening status, distance, map thumbnail, divider and order button from a
 * BrandRestaurantItem. It sets visibility on both branches of every optional view, so a recycled
 * row does not keep the previous restaurant's state. A tap on the row opens the restaurant screen
 * and then notifies the listener; a tap on the map launches restaurant details. The order button
 * starts online ordering through OrderSDK.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.activities.brandpage.item.restaurant.BrandRestaurantItem;
import com.application.zomato.activities.brandpage.listener.RestaurantClickListener;
import com.application.zomato.app.AppLogger;
import com.application.zomato.data.Restaurant2;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.restaurant.RestaurantDetailLauncher;
import com.zomato.commons.analytics.AnalyticsTracker;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.images.ImageLoader;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.Helpers.DebouncedOnClickListener;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.utils.ImageUrlUtils;

public class RestaurantSnippetViewHolder extends RecyclerView.ViewHolder {
    private NitroTextView addressText;
    private NitroIconFontTextView orderButton;
    private NitroTextView nameText;
    private NitroTextView secondaryAddressText;
    private NitroTextView openCloseText;
    private NitroTextView openingHoursText;
    private RoundedImageView addressMapImage;
    private LinearLayout mapContainer;
    private NitroTextView distanceText;
    private View rootView;
    /**
     * A one-element array holding the forward-arrow icon glyph, resolved once per holder and
     * passed to the order button's setTextAndIcons.
     */
    private String arrowIcon[] = {ResourceUtils.getString(R.string.iconfont_forward_arrow_round)};
    private Context context;
    private RestaurantClickListener clickListener;
    private String brandName;

    /**
     * Caches every child view once. The stored context is later used to start activities and
     * ordering, so it must be able to start them.
     */
    public RestaurantSnippetViewHolder(Context context,View itemView,RestaurantClickListener clickListener,String brandName) {
        super(itemView);
        rootView = itemView;
        addressText = (NitroTextView) itemView.findViewById(com.application.zomato.ordering.R.id.brand_address);
        nameText = (NitroTextView) itemView.findViewById(com.application.zomato.ordering.R.id.restaurant_name);
        secondaryAddressText = (NitroTextView) itemView.findViewById(com.application.zomato.ordering.R.id.brand_address_secondary);
        openCloseText = (NitroTextView) itemView.findViewById(com.application.zomato.ordering.R.id.open_close_string);
        openingHoursText = (NitroTextView) itemView.findViewById(com.application.zomato.ordering.R.id.opening_hours_string);
        mapContainer = (LinearLayout) itemView.findViewById(R.id.map_container);
        addressMapImage = (RoundedImageView) itemView.findViewById(R.id.address_map_image);
        distanceText = (NitroTextView) itemView.findViewById(com.application.zomato.ordering.R.id.friendly_distance);
        orderButton =(NitroIconFontTextView) itemView.findViewById(com.application.zomato.ordering.R.id.order_button);
        this.context = context;
        this.clickListener = clickListener;
        this.brandName = brandName;
    }

    /**
     * Packs the restaurant id, its serializable form and origin flags marking a brand-page tap
     * into a Bundle. The Bundle is sent under the "Init" extra to TabbedRestaurantActivity.
     */
    private void openRestaurant(Restaurant2 r, int position){
        Bundle b = new Bundle();
        b.putInt("res_id", r.getId());
        b.putSerializable("Restaurant", r.getSerializableRestaurant());
        b.putBoolean("is_ad", false);
        b.putBoolean("from_search", false);
        b.putBoolean("from_brand_page", true);
        b.putBoolean("HideOrderForRed",r.isHideOrderForRed());
        b.putString("trigger_identifier","brand_page");
        b.putString("event_type","button_tap");
        Intent i = new Intent(context, TabbedRestaurantActivity.class);
        i.putExtra("Init", b);
        context.startActivity(i);
    }


    @NonNull
    public void bindRestaurant(final  int position, final BrandRestaurantItem data) {

        final Restaurant2 r = data.getRestaurant();

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is started before the listener call, so the listener runs after the
                // activity launch has been requested.
                openRestaurant(r,position);
                if(clickListener!=null) {
                    clickListener.onRestaurantClick(r,position);
                }
            }
        });

        nameText.setText(r.getName());
        addressText.setText(r.getLocalityVerbose());
        secondaryAddressText.setText(r.getAddress());
        // getOpeningStatus() is dereferenced three times without a check, so every bound
        // restaurant must carry an opening status.
        openCloseText.setTextColor(ResourceUtils.getColor(r.getOpeningStatus().getStatusColor()));
        openCloseText.setText(r.getOpeningStatus().getStatusText());
        String timing = r.getOpeningStatus().getTimingText();
        // The timing text and its separator share one visibility, so the separator never shows
        // without hours beside it.
        if (!TextUtils.isEmpty(timing)) {
            openingHoursText.setText(timing);
            openingHoursText.setVisibility(View.VISIBLE);
            itemView.findViewById(com.application.zomato.ordering.R.id.timing_separator).setVisibility(View.VISIBLE);
        } else {
            openingHoursText.setVisibility(View.GONE);
            itemView.findViewById(com.application.zomato.ordering.R.id.timing_separator).setVisibility(View.GONE);
        }

        // The distance is hidden only when the flag is false and the distance text is empty. For
        // example, a false flag with "1.2 km" still shows the distance, and a true flag with empty
        // text shows an empty label. INVISIBLE keeps the label's space in the row.
        if (!data.getShouldShowDistance() && TextUtils.isEmpty(r.getDistanceFriendly())) {
            distanceText.setVisibility(View.INVISIBLE);
        } else {
            distanceText.setText(r.getDistanceFriendly());
            distanceText.setVisibility(View.VISIBLE);
        }

        // The same dimension is used for width and height, so the static map is requested as a
        // square.
        if (r.getLocation() != null && !TextUtils.isEmpty(r.getLocation().getStaticMapUrl())) {
            int res = ResourceUtils.getDimensionPixelSize(R.dimen.order_item_rest_image_height);
            String url = ImageUrlUtils.getResizedImageUrl(r.getLocation().getStaticMapUrl(), res, res);
            ImageLoader.loadImage(addressMapImage, null, url);
            mapContainer.setVisibility(View.VISIBLE);
            mapContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRestaurantDetails(r);
                }
            });
        } else {
            mapContainer.setVisibility(View.INVISIBLE);
            // This overrides the distance decision above: without a map URL, the distance is
            // always hidden.
            distanceText.setVisibility(View.INVISIBLE);
        }

        if (data.getShowDivider()) {
            itemView.findViewById(com.application.zomato.ordering.R.id.bottom_separator).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(com.application.zomato.ordering.R.id.bottom_separator).setVisibility(View.GONE);
        }
        if(canOrder(data.getRestaurant())) {
            final boolean deliveringNow = data.getRestaurant().isDeliveringNow();
            // Colour type 2 marks a restaurant delivering now and 1 one that is not. The label
            // follows the same flag through getOrderButtonText.
            orderButton.setTextColorType(deliveringNow ? 2 : 1);
            orderButton.setTextAndIcons(getOrderButtonText(deliveringNow),arrowIcon,null,null);
            // DebouncedOnClickListener ignores repeated taps in quick succession, so one press
            // starts ordering and records one analytics event.
            orderButton.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    startOrdering(data.getRestaurant());
                    AnalyticsTracker.trackOrderClick(data.getRestaurant().getId());
                }
            });
            orderButton.setVisibility(View.VISIBLE);

        }else{
            orderButton.setVisibility(View.GONE);
        }
    }



    /**
     * Sends the ordering restaurant id, vendor and subzone ids, a fixed source label and the
     * "Consumer_Brands" tag to OrderSDK.
     */
    private void startOrdering(Restaurant2 due) {
        Bundle bundle = new Bundle();
        bundle.putString("Source", "SearchResultSnippet");
        bundle.putInt("res_id", due.getOrderingResId());
        bundle.putInt("vendor_id", due.getVendorId());
        bundle.putInt("subzone_id", due.getSubzoneId());
        OrderSDK.startOnlineOrdering(due.getOrderingResId(),due.getIsPreAddress(),this.context,bundle,null,"Consumer_Brands");
    }


    /**
     * All four conditions must hold, and a null restaurant gives false. Online ordering must also
     * be enabled app-wide through AppLogger.
     */
    private boolean canOrder(Restaurant2 res) {
        return res != null && res.isOrderable() && res.isHasOnlineDelivery() && AppLogger.isOnlineOrderingEnabled();
    }

    /**
     * A restaurant delivering now gets the order_now_value string followed by " $"; any other gets
     * closed_for_ordering.
     */
    private String getOrderButtonText(boolean isDeliveringNow) {
        if (isDeliveringNow) {
            return ResourceUtils.getString(R.string.order_now_value) + " $";
        }
        return ResourceUtils.getString(R.string.closed_for_ordering);
    }

    /**
     * Launches RestaurantDetailLauncher for the restaurant whose map was tapped.
     */
    private void openRestaurantDetails(Restaurant2 res) {
        if (res != null) {
            new RestaurantDetailLauncher(context, res).launch();
        } else {
            new RestaurantDetailLauncher(context, res).launch();
        }
    }
}
