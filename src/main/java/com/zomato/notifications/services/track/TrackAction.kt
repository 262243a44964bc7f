/*
 * Holds the action string sent when a notification is reported as received.
 */
package com.zomato.notifications.services.track

object TrackAction {
  const val ACTION_RECEIVED = "received"
}
