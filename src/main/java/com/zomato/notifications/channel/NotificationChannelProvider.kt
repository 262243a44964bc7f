package com.zomato.notifications.channel

import android.app.NotificationChannel

/** The app's notification channels. */
interface NotificationChannelProvider {
  fun getChannels(): List<NotificationChannel>
}
