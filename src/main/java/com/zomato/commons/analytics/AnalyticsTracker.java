package com.zomato.commons.analytics;

import android.content.Context;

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

    /** A tap on a restaurant's order button. */
    public static void trackOrderClick(int resId) {
        instance.track(new AnalyticsEvent("order_click").put("res_id", String.valueOf(resId)));
    }
}
