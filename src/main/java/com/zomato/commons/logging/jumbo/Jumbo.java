package com.zomato.commons.logging.jumbo;

/** Sends TrackingData events through the tracking sink. */
public class Jumbo {
    public static void sendEvent(TrackingData trackingData) {
        JumboTracker.track(trackingData.getEvent());
    }
}
