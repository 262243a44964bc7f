package com.apsalar.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Apsalar attribution SDK, which isn't served. The real SDK asks its attribution
 * server, when the session starts, for the link that led to this install, and hands it to the
 * registered handler. Here that server's record for this install is kept in memory
 * ({@link #setAttributionRecord}); with no record (the usual case) no link is handed on, as the
 * real server answers for an install that came from no link.
 */
public final class Apsalar {

    private static DeferredDeepLinkHandler handler;
    private static String attributionRecord;
    private static int timeoutSeconds;

    private Apsalar() {
    }

    public static void setDeferredDeepLinkTimeout(Context context, int seconds) {
        timeoutSeconds = seconds;
    }

    public static void registerDeferredDeepLinkHandler(Context context, DeferredDeepLinkHandler deepLinkHandler) {
        handler = deepLinkHandler;
    }

    /** The attribution server's record of the link behind this install (null: none). */
    public static void setAttributionRecord(String deeplinkURL) {
        attributionRecord = deeplinkURL;
    }

    /** Starts the session; the answer comes on the main thread, well within the timeout. */
    public static void startSession(Context context) {
        final DeferredDeepLinkHandler target = handler;
        final String link = attributionRecord;
        if (target == null || link == null || timeoutSeconds <= 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.handleLink(link);
            }
        });
    }
}
