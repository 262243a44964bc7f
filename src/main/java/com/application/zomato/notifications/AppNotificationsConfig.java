/*
 * Answers the notifications library's questions for this app. It stores each new push token in
 * AppPreferences and asks for a token refresh every week. It adds no handlers of its own, gives
 * every notification one icon, colour and fallback title, logs opens through JumboTracker and
 * builds the intent that a tapped notification launches.
 */
package com.application.zomato.notifications;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.activities.Splash;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.zomato.commons.logging.jumbo.JumboTracker;
import com.zomato.notifications.NotificationsConfig;
import com.zomato.notifications.delivery.NotificationHandler;
import com.zomato.notifications.model.NotificationPayload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/** How the app's notifications look, where they lead and how they are tracked. */
public class AppNotificationsConfig implements NotificationsConfig {

    private final Context context;

    public AppNotificationsConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onNewToken(String token) {
        // Stored under the key fcm_token, so other code reads it back through
        // AppPreferences.getString with that key.
        AppPreferences.putString("fcm_token", token);
    }

    @Override
    public long tokenRefreshInterval() {
        // Seven days in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000.
        return TimeUnit.DAYS.toMillis(7);
    }

    @Override
    public Iterator<NotificationHandler> notificationHandlers() {
        // A fresh empty list, so the library gets no app-specific handlers.
        return new ArrayList<NotificationHandler>().iterator();
    }

    @Override
    public int largeIconRes() {
        return -1;
    }

    @Override
    public String defaultTitle() {
        return context.getString(R.string.app_name);
    }

    @Override
    public int smallIcon(NotificationPayload payload) {
        return R.drawable.ic_notification;
    }

    @Override
    public int colorRes(NotificationPayload payload) {
        return R.color.color_iconfont_red;
    }

    @Override
    public void onTrackNotification(String trackId, boolean directOpen) {
        // The open flag is sent as the string 1 or 0, and the last field is left empty.
        JumboTracker.trackEvent("notification_tracked", trackId, directOpen ? "1" : "0", "");
    }

    /** A notification with a deep link opens it through DeepLinkRouter; one without opens the app. */
    @Override
    public Intent createIntent(String deeplink) {
        // TextUtils.isEmpty treats null and an empty string alike, so both open the splash screen.
        Intent intent = TextUtils.isEmpty(deeplink) ? new Intent(context, Splash.class)
                : new Intent(context, DeepLinkRouter.class).putExtra("uri", deeplink);
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
