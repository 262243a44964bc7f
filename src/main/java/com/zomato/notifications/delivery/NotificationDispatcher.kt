package com.zomato.notifications.delivery

/** The app's handlers, in order, and the tracking of what became of each notification. */
interface NotificationDispatcher {
  fun channels(): MutableIterator<NotificationHandler>

  fun trackAction(trackId: String, received: Boolean, direct_open: Boolean)
}
