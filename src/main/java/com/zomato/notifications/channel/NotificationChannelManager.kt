package com.zomato.notifications.channel

interface NotificationChannelManager {
  fun createChannels()

  fun deleteChannels()

  /** The ids of the app's channels. */
  fun getChannels(): List<String>
}
