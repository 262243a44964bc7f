package com.library.zomato.ordering.utils;

import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.zomato.commons.analytics.AnalyticsEvent;

public class TrackerHelper {

    /** An analytics event with the properties every event carries: the current city. */
    public static AnalyticsEvent getClevertapEventWithDefaultProperties(String eventName) {
        City city = LocationKit.Companion.getCity();
        return new AnalyticsEvent(eventName)
                .put("City_ID", String.valueOf(city != null ? city.getId() : 0));
    }
}
