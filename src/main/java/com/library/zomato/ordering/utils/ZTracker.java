/*
 * Static JumboTracker calls for home impressions, menu review taps, ads and the cart add-address
 * tap. Cuisine tile impressions go through trackAction, and taps go through trackEvent. Ad
 * impressions and clicks send their metadata map as a JSON object. No state is kept, so each call
 * stands on its own.
 */
package com.library.zomato.ordering.utils;

import com.zomato.commons.logging.jumbo.JumboTracker;

import org.json.JSONObject;

import java.util.Map;

/** Impression and ad tracking of the ordering home. */
public class ZTracker {

    public static void trackPopularCuisineImpression(String title, String deeplink, Object placeId, String position,
                                                     String subtitle) {
        // placeId can be any object. It is sent as its String.valueOf text, and null stays null.
        JumboTracker.trackAction("O2HomePopularCuisineImpression", title, deeplink, position,
                placeId == null ? null : String.valueOf(placeId));
    }

    public static void trackO2SearchCuisinesTileImpression(String title, String deeplink, Object placeId, int position,
                                                           String subtitle) {
        // Here the position is an int and is turned into text before sending. The popular cuisine
        // impression takes it as a string already.
        JumboTracker.trackAction("O2SearchCuisineTileImpression", title, deeplink, String.valueOf(position),
                placeId == null ? null : String.valueOf(placeId));
    }

    public static void trackMenuPageReviewTap(int resId) {
        JumboTracker.trackEvent("O2MenuReviewTapped", String.valueOf(resId), null, null);
    }

    public static void impressionAdTracking(Map<String, String> adsMetaData) {
        // The ad metadata keys become the JSON keys as they are. Clicks use the same shape under a
        // different event name.
        JumboTracker.trackEvent("O2AdImpression", new JSONObject(adsMetaData));
    }

    public static void clickAdTracking(Map<String, String> adsMetaData) {
        JumboTracker.trackEvent("O2AdClick", new JSONObject(adsMetaData));
    }

    public static void trackCartAddAddressTap(int resId) {
        JumboTracker.trackEvent("O2CartAddAddressTapped", String.valueOf(resId), null, null);
    }
}
