/*
 * Hands the provider's channels to the system NotificationManager to create or delete; getChannels
 * only lists their ids and never touches the system.
 */
package com.zomato.notifications.channel

import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** Creates and deletes the provider's channels with the system (channels exist from Android 8). */
class NotificationChannelManagerImpl(
    private val context: Context,
    private val provider: NotificationChannelProvider) : NotificationChannelManager {

  /**
   * A getter, so the system service is looked up again on each use.
   */
  private val manager: NotificationManager
    get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  override fun createChannels() {
    // Below API 26 create and delete do nothing, yet getChannels still returns the provider's ids.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannels(provider.getChannels())
    }
  }

  override fun deleteChannels() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      provider.getChannels().forEach { manager.deleteNotificationChannel(it.id) }
    }
  }

  override fun getChannels(): List<String> = provider.getChannels().map { it.id }
}
