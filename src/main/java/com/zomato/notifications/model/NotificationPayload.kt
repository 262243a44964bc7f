package com.zomato.notifications.model

import org.json.JSONObject

/** A push message, as the notifications library reads it. */
class NotificationPayload private constructor(builder: Builder) {
  private val notificationId = builder.notificationId
  private val channelId = builder.channelId
  private val title = builder.title
  private val message = builder.message
  private val largeIconUrl = builder.largeIconUrl
  private val imageUrl = builder.imageUrl
  private val deeplink = builder.deeplink
  private val trackId = builder.trackId
  private val trackExtras = builder.trackExtras

  fun notificationId(): Int = notificationId
  fun channelId(): String = channelId
  fun title(): String? = title
  fun message(): String? = message
  fun largeIconUrl(): String? = largeIconUrl
  fun imageUrl(): String? = imageUrl
  fun deeplink(): String? = deeplink
  fun trackId(): String? = trackId
  fun trackExtras(): Map<String, String>? = trackExtras

  open class Builder {
    var notificationId = 0
    var channelId = ""
    var title: String? = null
    var message: String? = null
    var largeIconUrl: String? = null
    var imageUrl: String? = null
    var deeplink: String? = null
    var trackId: String? = null
    var trackExtras: Map<String, String>? = null

    fun build() = NotificationPayload(this)

    /**
     * Reads the data of a push message: id, channel_id, title, message, large_icon, image,
     * deeplink, track_id and track_extras (a JSON object). With no id, one is made from the
     * message's content, so the same message replaces itself.
     */
    class MapBuilder(map: Map<String, String>) : Builder() {
      init {
        channelId = map["channel_id"] ?: ""
        title = map["title"]
        message = map["message"]
        largeIconUrl = map["large_icon"]
        imageUrl = map["image"]
        deeplink = map["deeplink"]
        trackId = map["track_id"]
        trackExtras = map["track_extras"]?.let { json ->
          val obj = JSONObject(json)
          obj.keys().asSequence().associateWith { obj.getString(it) }
        }
        notificationId = map["id"]?.toIntOrNull() ?: (trackId ?: "$title|$message").hashCode()
      }
    }
  }
}
