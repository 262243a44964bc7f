package com.zomato.commons.analytics;

import android.content.Context;

/** Tracks app events through {@link AnalyticsManager}. */
public class AnalyticsTracker {

    public static final AnalyticsTracker instance = new AnalyticsTracker();

    public void track(AnalyticsEvent event) {
        AnalyticsManager.INSTANCE.trackEvent(event);
    }

    /** A screen event: the action names it, the category and label go along as properties. */
    public static void trackEvent(Context context, String category, String action, String label) {
        instance.track(new AnalyticsEvent(action).put("category", category).put("label", label));
    }
}
