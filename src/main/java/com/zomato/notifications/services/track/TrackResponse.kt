/*
 * Reads the server's status; only the exact string success counts as success.
 */
package com.zomato.notifications.services.track

import com.google.gson.annotations.SerializedName

class TrackResponse(@SerializedName("status") private val status: String? = null) {
  fun isSuccess(): Boolean = status == "success"
}
