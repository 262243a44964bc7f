/*
 * Declares the two form-encoded POST calls, made through RetrofitHelper by AddDeviceJob and
 * TrackNotificationHelper.
 */
package com.zomato.notifications.services

import com.zomato.notifications.services.track.TrackResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server's notification calls: register this device's push token, report a notification. */
interface NotificationsApi {
  @FormUrlEncoded
  @POST("notifications/device")
  fun addDevice(@Field("token") token: String): Call<Void>

  /**
   * directOpen is sent as an int; TrackNotificationHelper converts true to 1 and false to 0.
   */
  @FormUrlEncoded
  @POST("notifications/track")
  fun track(
      @Field("track_id") trackId: String,
      @Field("action") action: String,
      @Field("direct_open") directOpen: Int): Call<TrackResponse>
}
