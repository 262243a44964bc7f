package com.zomato.notifications

import android.content.Intent
import com.zomato.notifications.delivery.NotificationHandler
import com.zomato.notifications.model.NotificationPayload

/** What the app tells the notifications library: looks, intents, tracking and token handling. */
interface NotificationsConfig {
  fun onNewToken(token: String)

  /** Milliseconds after which the push token is fetched again; 0 or less: never. */
  fun tokenRefreshInterval(): Long

  fun notificationHandlers(): MutableIterator<NotificationHandler>

  /** A drawable shown as every notification's large icon, or -1 for none. */
  fun largeIconRes(): Int

  fun defaultTitle(): String

  fun smallIcon(payload: NotificationPayload): Int

  /** The accent colour resource, or -1 for none. */
  fun colorRes(payload: NotificationPayload): Int

  fun onTrackNotification(trackId: String, directOpen: Boolean)

  fun createIntent(deeplink: String?): Intent
}
