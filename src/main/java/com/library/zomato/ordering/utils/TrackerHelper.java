/*
 * Static helpers for analytics. Most of them send a named JumboTracker event with up to three
 * string values. The cart address selection uses trackAction with four values, and the subzone
 * event sends a JSON object. getClevertapEventWithDefaultProperties builds an AnalyticsEvent but
 * does not send it. The two getEName methods only return event names. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.library.zomato.ordering.utils;

import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData;
import com.zomato.commons.analytics.AnalyticsEvent;
import com.zomato.commons.logging.jumbo.JumboTracker;

import org.json.JSONObject;

import java.util.Map;

/** The ordering module's tracking events. */
public class TrackerHelper {

    /** An analytics event with the properties every event carries: the current city. */
    public static AnalyticsEvent getClevertapEventWithDefaultProperties(String eventName) {
        // When no city is known, City_ID becomes "0". Otherwise it is the city's id as a string.
        City city = LocationKit.Companion.getCity();
        return new AnalyticsEvent(eventName)
                .put("City_ID", String.valueOf(city != null ? city.getId() : 0));
    }


    /** The location header was tapped on the named page. */
    public static void trackLocationButtonClicked(String source) {
        JumboTracker.trackEvent("LocationButtonClicked", source, null, null);
    }

    public static void trackResultsShown(int resultCount, String searchQuery) {
        JumboTracker.trackEvent("O2HomeSearchResultsShown", String.valueOf(resultCount), searchQuery, null);
    }

    public static void trackOnSearchResults(int cuisinesCount, int restaurantsCount, int dishesCount, String searchQuery,
                                            boolean noResults) {
        // The three counts are joined in the order cuisines, restaurants, dishes. For example, 2,
        // 14 and 0 become "2,14,0". noResults chooses the event name, so the counts are sent
        // either way.
        JumboTracker.trackEvent(noResults ? "O2SearchNoResults" : "O2SearchResults",
                searchQuery, cuisinesCount + "," + restaurantsCount + "," + dishesCount, null);
    }

    public static void trackSearchRestaurantClicked(int resId, String restaurantName, String placeId) {
        JumboTracker.trackEvent("O2SearchRestaurantClicked", String.valueOf(resId), restaurantName, placeId);
    }

    public static void trackSearchRestaurantChainClicked(int resId, String placeId) {
        JumboTracker.trackEvent("O2SearchRestaurantChainClicked", String.valueOf(resId), placeId, null);
    }

    public static void trackRestaurantClick(int position, RestaurantHomeVHData data, boolean fromSearch, String source) {
        // Search and home taps share one layout: restaurant id, list position, then source. Only
        // the event name differs.
        JumboTracker.trackEvent(fromSearch ? "O2SearchRestaurantTapped" : "O2HomeRestaurantTapped",
                String.valueOf(data.resId), String.valueOf(position), source);
    }

    public static void trackSearchDishClicked(String dishName, String searchQuery, int position) {
        JumboTracker.trackEvent("O2SearchDishClicked", dishName, searchQuery, String.valueOf(position));
    }

    public static void trackPopularCuisineTileClicked(int position, PopularCuisineData data, String sectionTitle,
                                                      boolean fromHome) {
        // A null tile sends a null title but still sends the position and the section title.
        JumboTracker.trackEvent(fromHome ? "O2HomePopularCuisineTapped" : "O2SearchPopularCuisineTapped",
                data == null ? null : data.getTitle(), String.valueOf(position), sectionTitle);
    }

    /** Location screen events: 0 current-location tap, 1 opened, 2 closed, 3 location detected, 4 suggestion tap. */
    public static String getENameForLocationScreen(int code) {
        // Any code outside 0 to 3, not only 4, falls through to the suggestion-tap name. For
        // example, 9 gives O2LocationSuggestionTapped.
        switch (code) {
            case 0:
                return "O2LocationCurrentLocationTapped";
            case 1:
                return "O2LocationScreenOpened";
            case 2:
                return "O2LocationScreenClosed";
            case 3:
                return "O2LocationDetected";
            default:
                return "O2LocationSuggestionTapped";
        }
    }

    public static String getENameForAddressScreen(boolean opened) {
        return opened ? "O2AddAddressScreenOpened" : "O2AddAddressScreenClosed";
    }

    public static void trackLocationChanged(String eventType, String id) {
        JumboTracker.trackEvent("O2HomeLocationChanged", eventType, id, null);
    }

    public static void trackLocationChangedWhileSearch(String eventType, String id) {
        JumboTracker.trackEvent("O2HomeSearchLocationChanged", eventType, id, null);
    }

    public static void trackCartAddressSelection(boolean isPickupFlow, int resId, String addressText, int addressId,
                                                 boolean newAddress) {
        // Unlike the other cart events, this one goes through trackAction. newAddress is sent as
        // "1" or "0", and the address id is sent as a string.
        JumboTracker.trackAction(isPickupFlow ? "O2PickupCartAddressSelected" : "O2CartAddressSelected",
                String.valueOf(resId), addressText, String.valueOf(addressId), newAddress ? "1" : "0");
    }

    public static void trackDSZTappedAddress(Map<String, String> params) {
        // Each map entry becomes a key of the event's JSON payload.
        JumboTracker.trackEvent("O2AddAddressDeliveringSubzoneEntered", new JSONObject(params));
    }
}
