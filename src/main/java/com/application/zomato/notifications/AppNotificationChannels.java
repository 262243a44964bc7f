/*
 * Supplies the notifications library with the app's single channel, named from a string resource
 * and set to default importance, under the GENERAL id that notifications must name to be posted on
 * it.
 */
package com.application.zomato.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.application.zomato.ordering.R;
import com.zomato.notifications.channel.NotificationChannelProvider;

import java.util.Collections;
import java.util.List;

/** The app's notification channels: one, "general". */
public class AppNotificationChannels implements NotificationChannelProvider {

    public static final String GENERAL = "general";
    private final Context context;

    public AppNotificationChannels(Context context) {
        // Keeps only the application context, so the provider does not hold a shorter-lived
        // context such as an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public List<NotificationChannel> getChannels() {
        return Collections.singletonList(new NotificationChannel(GENERAL,
                context.getString(R.string.notification_channel_general), NotificationManager.IMPORTANCE_DEFAULT));
    }
}
