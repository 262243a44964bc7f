package com.zomato.notifications.delivery

import android.text.TextUtils
import com.zomato.notifications.model.NotificationPayload

/**
 * Handles each push message: one for a channel the app doesn't have is dropped; otherwise it is
 * tracked as received, offered to the app's handlers in order, and shown if none takes it.
 */
class NotificationController(
    private val displayer: NotificationDisplayer,
    private val channels: List<String>) {

  fun handleNotification(payload: NotificationPayload) {
    if (!channels.contains(payload.channelId())) {
      return
    }
    val trackId = payload.trackId()
    if (!TextUtils.isEmpty(trackId)) {
      displayer.trackAction(trackId!!, true, false)
    }
    val handlers = displayer.channels()
    while (handlers.hasNext()) {
      if (handlers.next().handle(payload, displayer)) {
        return
      }
    }
    displayer.display(payload)
  }
}
