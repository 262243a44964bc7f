/*
 * Fetches the current Firebase instance-id token asynchronously and hands it to a success or error
 * callback. On a non-empty token, TokenScheduler passes it to NotificationsSdk.onTokenRefreshed,
 * then schedules a persisted AddDeviceJob that carries it. Failures and cancellations reach
 * TokenErrorLogger, which logs only non-null exceptions. One preference key holds the last refresh
 * time.
 */
package com.zomato.notifications

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.text.TextUtils
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.helpers.PreferencesManager
import com.zomato.notifications.services.AddDeviceJob

object FcmTokenManager {

  fun refreshToken(context: Context) {
    fetchToken(TokenScheduler(context), TokenErrorLogger)
  }

  /**
   * Returns 0L when markRefreshTime has never stored a time.
   */
  fun getLastRefreshTime(): Long {
    return PreferencesManager.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0L)
  }

  fun markRefreshTime() {
    PreferencesManager.putLong("GCM_TOKEN_REFRESH_TIMESTAMP", System.currentTimeMillis())
  }

  private fun fetchToken(
      onSuccess: (String) -> Unit,
      onError: (Exception?) -> Unit
  ) {
    val instanceId = FirebaseInstanceId.getInstance()

    instanceId.instanceId
        .addOnCompleteListener(TokenCompleteListener(onSuccess, onError))
        .addOnCanceledListener(TokenCancelListener(onError))
  }

  private class TokenScheduler(private val context: Context) : (String) -> Unit {
    override fun invoke(token: String) {
      scheduleTokenUpload(token)
    }

    private fun scheduleTokenUpload(token: String) {
      NotificationsSdk.onTokenRefreshed(token)

      val bundle = PersistableBundle()
      bundle.putString("token", token)

      val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
      // With a fixed job id, scheduling again replaces a pending job with the same id, so only the
      // newest token waits for upload. The job runs on any network and is persisted.
      val jobInfo = JobInfo.Builder(66, ComponentName(context, AddDeviceJob::class.java))
          .setExtras(bundle)
          .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
          .setPersisted(true)
          .build()

      scheduler.schedule(jobInfo)
    }
  }

  private class TokenCompleteListener(
      private val onSuccess: (String) -> Unit,
      private val onError: (Exception?) -> Unit
  ) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(it: Task<InstanceIdResult>) {
      // The token is read only after isSuccessful, so result is not dereferenced on a failed task.
      // A successful task with an empty token calls onError with a null exception, so
      // TokenErrorLogger logs nothing.
      if (it.isSuccessful && !TextUtils.isEmpty(it.result!!.token)) {
        try {
          onSuccess(it.result!!.token!!)
        } catch (ignored: IllegalArgumentException) {
        }
      } else {
        onError(it.exception)
      }
    }
  }

  private class TokenCancelListener(private val onError: (Exception?) -> Unit)
    : OnCanceledListener {
    override fun onCanceled() {
      onError(null)
    }
  }

  private object TokenErrorLogger : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
      logError(error)
    }

    private fun logError(e: Exception?) {
      if (e != null) {
        CrashLogger.logException(e)
      }
    }
  }

}
