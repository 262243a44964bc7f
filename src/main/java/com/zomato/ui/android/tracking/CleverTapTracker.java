/*
 * A static entry point that passes each event straight to AnalyticsManager.INSTANCE. The private
 * constructor keeps it from being instantiated.
 */
package com.zomato.ui.android.tracking;

import com.zomato.commons.analytics.AnalyticsEvent;
import com.zomato.commons.analytics.AnalyticsManager;

/** Sends analytics events built with CleverTapEvent. */
public final class CleverTapTracker {
    private CleverTapTracker() {
    }

    public static void track(AnalyticsEvent event) {
        AnalyticsManager.INSTANCE.trackEvent(event);
    }
}
