package com.zomato.commons.analytics;

import android.content.Context;

import com.application.zomato.tabbed.model.TrackingData;

import java.util.Map;

/** Tracks app events through {@link AnalyticsManager}. */
public class AnalyticsTracker {

    public static final AnalyticsTracker instance = new AnalyticsTracker();

    public void track(AnalyticsEvent event) {
        AnalyticsManager.INSTANCE.trackEvent(event);
    }

    public static void trackEvent(String name) {
        instance.track(new AnalyticsEvent(name));
    }

    /** A screen event: the action names it, the category and label go along as properties. */
    public static void trackEvent(Context context, String category, String action, String label) {
        instance.track(new AnalyticsEvent(action).put("category", category).put("label", label));
    }

    /** An event with the tracking properties that came with what it is about; they may be null. */
    public static void trackEvent(String name, TrackingData trackingData) {
        AnalyticsEvent event = new AnalyticsEvent(name);
        if (trackingData != null && trackingData.getParams() != null) {
            for (Map.Entry<String, String> param : trackingData.getParams().entrySet()) {
                event.put(param.getKey(), param.getValue());
            }
        }
        instance.track(event);
    }

    /** A tap on a restaurant's order button. */
    public static void trackOrderClick(int resId) {
        instance.track(new AnalyticsEvent("order_click").put("res_id", String.valueOf(resId)));
    }
}
