package com.zomato.commons.logging.jumbo;

/** Logs a built tracking event: hands it to the tracking sink. */
public final class JumboLogger {

    private JumboLogger() {
    }

    public static void log(JumboEvent event) {
        JumboTracker.track(event);
    }
}
