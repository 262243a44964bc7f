package com.zomato.notifications.delivery

import com.zomato.notifications.model.NotificationPayload

/** An app part that may take a notification itself instead of it being shown as it is. */
interface NotificationHandler {
  /** True when the payload was taken. */
  fun handle(payload: NotificationPayload, sender: NotificationSender): Boolean
}
