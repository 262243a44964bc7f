package com.zomato.notifications

import android.annotation.SuppressLint
import android.content.Context
import com.zomato.notifications.channel.NotificationChannelManager
import com.zomato.notifications.channel.NotificationChannelManagerImpl
import com.zomato.notifications.channel.NotificationChannelProvider
import com.zomato.notifications.model.NotificationPayload
import com.zomato.notifications.delivery.NotificationController
import com.zomato.notifications.delivery.NotificationDisplayer
import com.zomato.notifications.services.track.TrackNotificationHelper

/**
 * Main library class which orchestrates notification channels and also displaying notifications.
 */
class NotificationsSdk private constructor(
    private val context: Context,
    private val config: NotificationsConfig,
    private val channelManager: NotificationChannelManager) {
  /**
   * Built on the first handled notification, so the channel list is read after initialize has
   * created the channels.
   */
  private val controller: NotificationController by lazy {
    NotificationController(
        NotificationDisplayer(context, config),
        channelManager.getChannels())
  }

  companion object {
    /**
     * Holds only the application context, so no Activity is retained.
     */
    @SuppressLint("StaticFieldLeak")
    private var instance: NotificationsSdk? = null

    /**
     * Initialise the library using the provided {@link NotificationChannelProvider}.
     */
    @JvmStatic
    fun initialize(
        context: Context,
        notificationsConfig: NotificationsConfig,
        notificationChannelProvider: NotificationChannelProvider) {
      initialize(
          context, notificationsConfig, createChannelManager(context, notificationChannelProvider))
    }

    /** Initialise the library using the provided {@link NotificationChannelManager} */
    fun initialize(
        context: Context,
        notificationsConfig: NotificationsConfig,
        notificationChannelManager: NotificationChannelManager) {
      // Calling initialize again replaces the instance and creates the channels again.
      instance =
          NotificationsSdk(context.applicationContext, notificationsConfig, notificationChannelManager)
      instance?.channelManager?.createChannels()
      instance?.refreshTokenIfExpired()
    }

    /**
     * Process the provided notification payload. Delegates the handling of the payload to {@link
     * NotificationController#handleNotification} if the instance has been initialised.
     */
    fun handleNotification(notificationPayload: Map<String, String>) {
      // Payloads received before initialize are dropped without notice.
      instance?.controller?.handleNotification(
          NotificationPayload.Builder.MapBuilder(notificationPayload).build())
    }

    /**
     * A tap on a notification: its content intent's track_id (empty when the payload had none) is
     * tracked as a direct open.
     */
    @JvmStatic
    fun trackOpened(trackId: String?) {
      val sdk = instance ?: return
      if (!trackId.isNullOrEmpty()) {
        NotificationDisplayer(sdk.context, sdk.config).trackAction(trackId, false, true)
      }
    }

    /**
     * Report pending trackings
     */
    fun initTracking(context: Context) {
      TrackNotificationHelper.flushPendingTracks(context)
    }

    /** Create a {@link NotificationChannelManagerImpl} */
    fun createChannelManager(
        context: Context,
        notificationChannelProvider: NotificationChannelProvider): NotificationChannelManager {
      return NotificationChannelManagerImpl(context, notificationChannelProvider)
    }

    /**
     * Only deletes channels. The instance stays, so later notifications still use the deleted
     * channel ids.
     */
    fun cleanup() {
      instance?.channelManager?.deleteChannels()
    }

    /**
     * FcmTokenManager calls this before scheduling the upload. It does nothing if the SDK is not
     * initialised.
     */
    fun onTokenRefreshed(token: String) {
      instance?.config?.onNewToken(token)
    }
  }

  private fun refreshTokenIfExpired() {
    val refreshInterval = config.tokenRefreshInterval()
    // An interval of zero or less turns off time-based refresh.
    if (refreshInterval > 0) {
      val lastRefresh = FcmTokenManager.getLastRefreshTime()
      // A stored time of 0 means no refresh was ever recorded, so none is forced. Example:
      // interval 3_600_000 ms with the last refresh 5_000_000 ms ago gives 5_000_000 > 3_600_000,
      // so the token is refreshed.
      if (lastRefresh != 0L && System.currentTimeMillis() - lastRefresh > refreshInterval) {
        FcmTokenManager.refreshToken(context)
      }
    }
  }
}
