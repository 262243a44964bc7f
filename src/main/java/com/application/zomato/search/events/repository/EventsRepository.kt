/*
 * Fetches pages of events for the current location and date range and publishes every state
 * through one LiveData of Resource values. Callers set the request and dates, observe, then call
 * reload to start over or loadMore for the next page; both go through fetchEvents, which skips the
 * request while one is pending. The Retrofit callback clears the loading flag, then posts a
 * success built on the current result or an error that keeps it.
 */
package com.application.zomato.search.events.repository

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.zomato.commons.analytics.AnalyticsTracker
import com.application.zomato.newRestaurant.helpers.MosaicUtils
import com.application.zomato.search.events.model.DateSelection
import com.application.zomato.search.events.model.EventsRequest
import com.application.zomato.search.events.model.EventsResponse
import com.application.zomato.search.events.repository.network.EventNetworkService
import com.application.zomato.search.events.repository.network.EventsNetworkResponse
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Response
import java.util.Date

class EventsRepository {

    private var data: EventsRequest? = null

    var dateSelection: DateSelection = DateSelection(Date())
        private set

    fun withDateSelection(dateSelection: DateSelection) = apply { this.dateSelection = dateSelection }

    private var networkCall: Call<EventsNetworkResponse>? = null
    /**
     * Set while a page request is in flight and cleared in either callback unless the call was
     * cancelled.
     */
    private var loading: Boolean = false
    private val resultLiveData = MutableLiveData<Resource<EventsResponse?>>()
    val status: Resource.Status get() = resultLiveData.value?.status ?: Resource.Status.SUCCESS
    val result: EventsResponse? get() = resultLiveData.value?.data

    fun isSuccessResponse(): Boolean {
        return result?.responseCode == 1
    }

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Resource<EventsResponse?>>) {
        resultLiveData.observe(lifecycleOwner, observer)
    }

    fun withRequest(data: EventsRequest) = apply {
        this.data = data
    }

    /**
     * Cancels the old call and clears the flag so the new fetch is not blocked; showLoading sets
     * the value at once, so the fetch takes its offset from that fresh response instead of the old
     * list.
     */
    fun reload() {
        networkCall?.cancel()
        loading = false
        showLoading()
        fetchEvents()
    }

    fun loadMore() {
        fetchEvents()
    }

    private fun showLoading() {
        // setValue applies immediately and must run on the main thread, while postState's
        // postValue is queued.
        resultLiveData.value = Resource.success(EventsResponse())
    }

    private fun postState(state: Resource<EventsResponse?>) {
        resultLiveData.postValue(state)
    }

    private fun fetchEvents() {
        val currentCall = networkCall

        // A call built but not yet enqueued counts as pending.
        if (currentCall != null && !currentCall.isExecuted) {
            return
        }

        if (loading) {
            return
        }

        loading = true

        postState(Resource.loading(result))

        // With 20 items held, the next page asks for start 20, count 10.
        val start: Int = result?.items?.size ?: 0
        val count: Int = 10

        val network = RetrofitHelper.createService(EventNetworkService::class.java)

        // Dates go in seconds, so 90,000 ms becomes 90; with no end date the start is sent for
        // both.
        networkCall = network.getEvents(
            LocationKit.cityId,
            start,
            count,
            dateSelection.start.time / 1000,
            (dateSelection.end ?: dateSelection.start).time / 1000,
            LocationKit.entityId.toString(),
            LocationKit.entityType,
            data?.ctlId,
            LocationKit.lat,
            LocationKit.lon,
            buildVersionParams()
        ).apply {
            enqueue(object : BaseCallback<EventsNetworkResponse>() {
                override fun onResponseImpl(
                    call: Call<EventsNetworkResponse>,
                    response: Response<EventsNetworkResponse>?
                ) {
                    // A cancelled call, such as one replaced by reload, leaves loading and the
                    // posted state to the newer call.
                    if (call.isCanceled) return
                    loading = false

                    val successResponse = response?.takeIf { it.isSuccessful }

                    if (successResponse != null) {
                        val body = successResponse.body()
                        postState(
                            Resource.success(
                                EventsResponse(
                                    result,
                                    body?.items
                                )
                            )
                        )
                        trackShownItems(body?.items)
                    } else {
                        // On an unsuccessful response the held result is kept with the error so
                        // the list stays shown.
                        postState(Resource.error("", result))
                    }
                }

                override fun onFailureImpl(
                    call: Call<EventsNetworkResponse>,
                    t: Throwable
                ) {
                    if (call.isCanceled) return
                    loading = false
                    postState(Resource.error("", result))
                }
            })
        }

    }

    /**
     * Adds tile size to the version parameters: a tile width of 359.7 becomes ctl_width 359, and
     * ctl_height is the mosaic list height in pixels.
     */
    private fun buildVersionParams(): Map<String, String> {
        val textParamsMap = NetworkUtils.getVersionMap()
        val ctlWidth: String = MosaicUtils.getTileWidth().toInt().toString()
        val ctlHeight: String =
            ResourceUtils.getDimensionPixelSize(R.dimen.mosaic_list_height)
                .toString()
        textParamsMap["ctl_width"] = ctlWidth
        textParamsMap["ctl_height"] = ctlHeight
        return textParamsMap
    }

    private fun trackShownItems(response: EventsResponse?) {
        if (response != null) {
            response.items?.forEach {
                AnalyticsTracker.trackEvent(it.id)
            }

        }
    }
}
