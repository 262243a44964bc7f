package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant;

import com.library.zomato.ordering.data.TextObject;
import com.library.zomato.ordering.data.TextViewObject;
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer;
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchResults;
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchTypesKt;
import com.zomato.zdatakit.restaurant.RestaurantRating;

import java.util.ArrayList;
import java.util.Map;

/**
 * What a restaurant tile shows and hands on when tapped. Made from a restaurant by
 * ZUtil.getRestaurantHomeVHData; as a search result it shows as a restaurant row, or as a pick-up
 * row for pick-up restaurants.
 */
public class RestaurantHomeVHData implements SearchResults {
    public int resId;
    public String title;
    public String imageUrl;
    public String cuisines;
    public String outlets;
    public String locality;
    public RestaurantRating rating;
    public String discount;
    public boolean isZomatoExclusive;
    public String zomatoExclusiveText;
    public boolean isBoostedAd;
    public Map<String, String> adsMetaData;
    public boolean isRestaurantDelivering = true;
    public boolean isPickUp;
    public TextObject o2InfoString;
    public TextViewObject cftObject;
    public TextViewObject loyaltyObj;
    public ResPromoObject resPromoObject;
    public TextViewObject runnerObject;
    public TextViewObject ddtObject;
    public TextViewObject takeawayPickupTime;
    public TextViewObject takeawayDistance;
    public ArrayList<RestaurantHomeVHData> chainOutlets;
    public int preAddress;
    public int vendorID;
    public TrackingData trackingData;
    public String searchTrackingData;
    public String queryParam;
    public String searchTitle;
    public String searchDisplayTitle;
    public Footer footer;
    /** The first restaurant of a list, drawn without the line above it. */
    public boolean first;
    public int topPadding;
    public int bottomPadding;
    public boolean impressionTracked;

    public boolean isFirst() {
        return first;
    }

    @Override
    public int getSearchResultType() {
        return isPickUp ? SearchTypesKt.SEARCH_TYPE_REST_TAKE_AWAY : SearchTypesKt.SEARCH_TYPE_REST;
    }
}
