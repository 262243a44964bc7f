/*
 * Builds report calls through NotificationsApi and keeps pending reports in preferences as a
 * string set. Each entry is one string, trackId|directOpen. flushPendingTracks turns each entry
 * into a scheduled TrackNotificationJob and drops it. trackReceived and track return an unsent
 * Call, which the caller must enqueue or execute.
 */
package com.zomato.notifications.services.track

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.zomato.commons.helpers.PreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.notifications.services.NotificationsApi
import retrofit2.Call

/**
 * Reports notifications to the server. A report in flight is kept as pending (trackId and
 * direct-open flag), so one cut short is sent later by flushPendingTracks; failed reports go to a
 * scheduled job.
 */
object TrackNotificationHelper {
  private const val KEY_PENDING = "pending_notification_tracks"

  fun trackReceived(trackId: String, directOpen: Boolean): Call<TrackResponse> =
      track(trackId, TrackAction.ACTION_RECEIVED, directOpen)

  fun track(trackId: String, action: String, directOpen: Boolean): Call<TrackResponse> =
      RetrofitHelper.createService(NotificationsApi::class.java)
          .track(trackId, action, if (directOpen) 1 else 0)

  fun putPendingTrack(trackId: String, directOpen: Boolean) {
    // Entries are whole strings, so one trackId with both flags gives two entries: for example
    // t1|true and t1|false.
    PreferencesManager.putStringSet(KEY_PENDING, pending().plus("$trackId|$directOpen"))
  }

  fun removePendingTrack(trackId: String) {
    // Matches the text before the last '|', so both flags of one trackId go together; a|b|true
    // matches trackId a|b.
    PreferencesManager.putStringSet(KEY_PENDING, pending().filterNot { it.substringBeforeLast('|') == trackId }.toSet())
  }

  fun flushPendingTracks(context: Context) {
    pending().forEach {
      val trackId = it.substringBeforeLast('|')
      // The flag is the text after the last '|'; only true gives true.
      scheduleTrackJob(context, trackId, TrackAction.ACTION_RECEIVED, it.substringAfterLast('|').toBoolean())
      removePendingTrack(trackId)
    }
  }

  fun scheduleTrackJob(context: Context, trackId: String, action: String, directOpen: Boolean) {
    val extras = PersistableBundle()
    extras.putString("track_id", trackId)
    extras.putString("action", action)
    extras.putInt("direct_open", if (directOpen) 1 else 0)
    val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    // The job id is trackId.hashCode(), so scheduling the same trackId again replaces its earlier
    // job; setPersisted keeps it across reboots.
    scheduler.schedule(JobInfo.Builder(trackId.hashCode(), ComponentName(context, TrackNotificationJob::class.java))
        .setExtras(extras)
        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        .setPersisted(true)
        .build())
  }

  /**
   * A missing key and a null result both give an empty set, so callers never see null.
   */
  private fun pending(): Set<String> = PreferencesManager.getStringSet(KEY_PENDING, emptySet()) ?: emptySet()
}
