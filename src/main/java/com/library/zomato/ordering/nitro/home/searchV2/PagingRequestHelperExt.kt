package com.library.zomato.ordering.nitro.home.searchV2

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

private fun getErrorMessage(report: PagingRequestHelper.StatusReport): String? {
    return PagingRequestHelper.RequestType.values().mapNotNull {
        report.getErrorFor(it)?.message
    }.firstOrNull()
}

/**
 * Helper function that converts [PagingRequestHelper]'s status reports into a
 * [LiveData] of [NetworkState].
 */
fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    // postValue lets status reports delivered off the main thread update the LiveData safely.
    val liveData = MutableLiveData<NetworkState>()
    addListener { report ->
        when {
            // Running takes precedence, so LOADING is posted while any request is running, even if
            // another has already failed.
            report.hasRunning() -> liveData.postValue(NetworkState.LOADING)

            // Errors are reported as loaded as well
            report.hasError() -> liveData.postValue(NetworkState.LOADED)

            else -> liveData.postValue(NetworkState.LOADED)
        }
    }
    return liveData
}
