/*
 * Sends the token from the job's extras to the server's device call. A successful response records
 * the refresh time through FcmTokenManager and ends the job; any other outcome asks the scheduler
 * to retry.
 */
package com.zomato.notifications.services

import android.app.job.JobParameters
import android.app.job.JobService
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.notifications.FcmTokenManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Registers the push token with the server; retried by the scheduler until the server takes it. */
class AddDeviceJob : JobService() {

  override fun onStartJob(params: JobParameters): Boolean {
    // With no token there is nothing to send, so false ends the job at once with no retry.
    val token = params.extras.getString("token") ?: return false
    RetrofitHelper.createService(NotificationsApi::class.java).addDevice(token)
        .enqueue(object : Callback<Void> {
          override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.isSuccessful) {
              FcmTokenManager.markRefreshTime()
            }
            jobFinished(params, !response.isSuccessful)
          }

          override fun onFailure(call: Call<Void>, t: Throwable) {
            jobFinished(params, true)
          }
        })
    // True keeps the job running while the request is in flight; jobFinished in either callback
    // ends it.
    return true
  }

  override fun onStopJob(params: JobParameters): Boolean = true
}
