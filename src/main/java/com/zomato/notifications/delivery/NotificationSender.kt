package com.zomato.notifications.delivery

import com.zomato.notifications.model.NotificationPayload

/** Puts notifications on screen and takes them off. */
interface NotificationSender {
  fun display(notificationPayload: NotificationPayload)

  fun cancel(id: Int)
}
