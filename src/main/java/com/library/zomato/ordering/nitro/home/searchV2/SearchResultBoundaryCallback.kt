package com.library.zomato.ordering.nitro.home.searchV2

import android.arch.paging.PagedList
import android.arch.lifecycle.LiveData
import android.support.annotation.MainThread
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.zomato.commons.network.callback.CallbackAdapter
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.Executor

/**
 * Boundary callback for search results.
 * When the database returns no items, it fetches results from [SearchApi]
 * and passes them to [handleResponse].
 */
class SearchResultBoundaryCallback(
        private val searchString: String,
        private val webservice: SearchApi,
        private val handleResponse: (SearchResponse?,String, String?) -> Unit,
        private val ioExecutor: Executor,
        private val networkPageSize: Int,
        private val orderType :  HomeDataManager.OrderType,
        private val searchId : String,
        var postBackParam : String? = null)
    : PagedList.BoundaryCallback<BaseSearchData>() {
    var apiCallback : CallbackAdapter<SearchResponse>? = null

    /**
     * Checked on the io executor before a response is handed on. When true, the response is
     * dropped and recordSuccess is not called.
     */
    @Volatile var cancelled = false

    /**
     * Set when the first page is asked for: a later zero-items call comes from a reload of the
     * cleared table made before that page's answer was stored.
     */
    private var requested = false

    /**
     * Database returned 0 items. We should query the backend for more items.
     */
    @MainThread
    override fun onZeroItemsLoaded() {
        // Empty and single-character queries never trigger a fetch; others fetch their first page once.
        if(searchString.isNotEmpty() && searchString.length>1 && !requested) {
            requested = true
            // runIfNotRunning makes repeated zero-item callbacks share one INITIAL request instead
            // of starting duplicates.
            helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
                // exclude_ids is sent empty, and see_all keeps its default of 1.
                webservice.getAllRestaurants(orderType.value, searchString, excludeIds = "", searchId = searchId).enqueue(createWebserviceCallback(it, searchString))
            }
        }
    }

    /**
     * Hands the response to [handleResponse] on the io executor unless cancelled.
     */
    private fun insertItemsIntoDb(response: SearchResponse?, it: PagingRequestHelper.Request.Callback, searchString: String, errorMessage : String?) {
        // The handler runs on the io executor, not on the calling thread.
        ioExecutor.execute {
            if(!cancelled) {
                handleResponse(response, searchString, errorMessage)
                it.recordSuccess()
            }
        }
    }

    /**
     * No further pages are requested when the end of the list is reached.
     */
    @MainThread
    override fun onItemAtEndLoaded(itemAtEnd: BaseSearchData) {
    }

    override fun onItemAtFrontLoaded(itemAtFront: BaseSearchData) {
        // ignored, since we only ever append to what's in the DB
    }

    /**
     * Initialised in declaration order after the constructor's ioExecutor. networkState needs
     * helper to exist first.
     */
    val helper = PagingRequestHelper(ioExecutor)
    val networkState = helper.createStatusLiveData()

    /**
     * Creates a callback that passes the result or the failure message on to [insertItemsIntoDb].
     */
    private fun createWebserviceCallback(it: PagingRequestHelper.Request.Callback,
                                         searchString: String):CallbackAdapter<SearchResponse> {
        return object : CallbackAdapter<SearchResponse>() {
            override fun onFailureImpl(call: Call<SearchResponse>, t: Throwable) {
                // A failure still ends in recordSuccess, with a null response and the error
                // message, so the helper sees the request as finished.
                insertItemsIntoDb(null, it, searchString, t.message)
            }

            override fun onResponseImpl(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                insertItemsIntoDb(response.body(), it, searchString, null)
            }
        }
    }
}
