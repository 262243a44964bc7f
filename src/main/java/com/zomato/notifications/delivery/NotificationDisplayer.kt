/*
 * Builds and posts a system notification from a NotificationPayload, and records tracking for it.
 * display loads icons, picks a style and posts under the payload's notification id, which cancel
 * also uses. trackAction always informs the config. For received events it also executes a
 * tracking call, and falls back to a scheduled job when that fails.
 */
package com.zomato.notifications.delivery

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.notifications.NotificationsConfig
import com.zomato.notifications.model.NotificationPayload
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.services.track.TrackNotificationHelper
import com.zomato.notifications.utils.MapSerializer

class NotificationDisplayer(private val context: Context, private val config: NotificationsConfig)
  : NotificationSender, NotificationDispatcher {
  private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

  override fun channels(): MutableIterator<NotificationHandler> {
    return config.notificationHandlers()
  }

  override fun display(notificationPayload: NotificationPayload) {
    // A payload URL wins over the configured resource. A largeIconRes of -1 means none is
    // configured, which leaves largeIcon null.
    val largeIcon = if (!TextUtils.isEmpty(notificationPayload.largeIconUrl())) {
      NetworkUtils.getBitmapFromUrl(notificationPayload.largeIconUrl())
    } else if (config.largeIconRes() != -1) {
      BitmapFactoryInstrumentation.decodeResource(context.resources, config.largeIconRes())
    } else {
      null
    }

    val bigPicture = if (!TextUtils.isEmpty(notificationPayload.imageUrl())) {
      NetworkUtils.getBitmapFromUrl(notificationPayload.imageUrl())
    } else {
      null
    }

    // An empty title falls back to config.defaultTitle(). setOnlyAlertOnce keeps re-posts under
    // the same id from alerting again.
    val builder = NotificationCompat.Builder(context, notificationPayload.channelId())
        .setContentTitle(if (TextUtils.isEmpty(notificationPayload.title())) config.defaultTitle()
            else notificationPayload.title())
        .setContentText(notificationPayload.message())
        .setSmallIcon(config.smallIcon(notificationPayload))
        .setContentIntent(createContentIntent(notificationPayload))
        .setOnlyAlertOnce(true)
        .setAutoCancel(true)

    val colorRes = config.colorRes(notificationPayload)
    if (colorRes != -1) {
      builder.setColor(ContextCompat.getColor(context, colorRes))
    }

    if (largeIcon != null) builder.setLargeIcon(largeIcon)

    // A picture takes precedence and gets BigPictureStyle. Without one, a non-empty message gets
    // BigTextStyle, and otherwise no style is set.
    if (bigPicture != null) {
      builder.setStyle(NotificationCompat.BigPictureStyle()
          .bigPicture(bigPicture)
          .bigLargeIcon(largeIcon))
    } else if (!TextUtils.isEmpty(notificationPayload.message())) {
      builder.setStyle(NotificationCompat.BigTextStyle()
          .bigText(notificationPayload.message()))
    }

    notificationManager.notify(notificationPayload.notificationId(), builder.build())
  }

  override fun cancel(id: Int) {
    notificationManager.cancel(id)
  }

  /**
   * With received false, as trackOpened passes, only the config callback runs.
   */
  override fun trackAction(trackId: String, received: Boolean, direct_open: Boolean) {
    config.onTrackNotification(trackId, direct_open)
    if (received) {
      reportTracking(trackId, direct_open)
    }
  }

  /**
   * The track is stored as pending before the call and removed in finally. An exception, an
   * unsuccessful response, or a body not reporting success leaves isSuccessful false, which
   * schedules an ACTION_RECEIVED retry job.
   */
  private fun reportTracking(trackId: String, directOpen: Boolean) {
    TrackNotificationHelper.putPendingTrack(trackId, directOpen)
    val call = TrackNotificationHelper.trackReceived(trackId, directOpen)
    var isSuccessful = false
    try {
      val response = call.execute()
      if (response.isSuccessful && response.body()?.isSuccess() == true) {
        isSuccessful = true
      }
    } catch (e: Exception) {
      CrashLogger.logException(e)
    } finally {
      TrackNotificationHelper.removePendingTrack(trackId)
      if (!isSuccessful) {
        // schedule a job if any error occurs
        TrackNotificationHelper.scheduleTrackJob(context, trackId, TrackAction.ACTION_RECEIVED,
            directOpen)
      }
    }
  }

  /**
   * track_id is always written, as an empty string when the payload has none. track_extras is
   * written only for a non-empty map.
   */
  private fun createContentIntent(notificationPayload: NotificationPayload): PendingIntent {
    val intent = config.createIntent(notificationPayload.deeplink())
    val extras = intent.extras ?: Bundle() /* Ensure we have a non-null reference. */
    val trackExtras: Map<String, String>? = notificationPayload.trackExtras()
    if (trackExtras?.isNotEmpty() == true) {
      val trackExtrasJson = MapSerializer.serialize(trackExtras)
      extras.putString("track_extras", trackExtrasJson)
    }
    val trackId: String = notificationPayload.trackId() ?: ""
    extras.putString("track_id", trackId)
    intent.replaceExtras(extras) // Overwrite the bundle.
    // Using the notification id as request code keeps different notifications' intents distinct.
    // FLAG_ONE_SHOT allows each to be sent once.
    return PendingIntent.getActivity(context, notificationPayload.notificationId(), intent,
        PendingIntent.FLAG_ONE_SHOT)
  }

  companion object
}
