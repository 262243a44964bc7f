/*
 * Reads the report that scheduleTrackJob put in the extras and sends it. The job is rescheduled
 * unless the response succeeds and its body's status is success.
 */
package com.zomato.notifications.services.track

import android.app.job.JobParameters
import android.app.job.JobService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends a notification report that failed before; rescheduled until the server takes it. */
class TrackNotificationJob : JobService() {

  override fun onStartJob(params: JobParameters): Boolean {
    val extras = params.extras
    // No track_id means nothing to report, so false ends the job with no retry.
    val trackId = extras.getString("track_id") ?: return false
    // A missing action falls back to received; only a direct_open of 1 gives true.
    TrackNotificationHelper.track(trackId, extras.getString("action") ?: TrackAction.ACTION_RECEIVED,
        extras.getInt("direct_open") == 1).enqueue(object : Callback<TrackResponse> {
      override fun onResponse(call: Call<TrackResponse>, response: Response<TrackResponse>) {
        jobFinished(params, !(response.isSuccessful && response.body()?.isSuccess() == true))
      }

      override fun onFailure(call: Call<TrackResponse>, t: Throwable) {
        jobFinished(params, true)
      }
    })
    return true
  }

  override fun onStopJob(params: JobParameters): Boolean = true
}
