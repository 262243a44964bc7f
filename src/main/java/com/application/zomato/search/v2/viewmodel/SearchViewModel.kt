/*
 * from builds the search from a results screen's extras; fetchResults loads the first page and
 * loadMoreResults appends later ones to the same SearchResultData. Each load cancels the call
 * before it and sends query, suggestion, collection, city, location entity and paging as query
 * parameters. Observers of the one LiveData see loading, success or error, each carrying the
 * results gathered so far.
 */
package com.application.zomato.search.v2.viewmodel

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.application.zomato.search.v2.constants.SearchConstants
import com.application.zomato.search.v2.models.SearchResultData
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.android.book.models.TableFinderData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One restaurant search: what it is for (a query, a suggestion, a collection, a table search) and
 * its results, loaded page by page from the search endpoint into one LiveData. A search for a
 * place first needs the app's location switched to that place.
 */
class SearchViewModel(
    val header: String?,
    val searchQuery: String?,
    private val suggestion: SearchSuggestionItem?,
    private val collectionId: String?,
    private val cityId: Int,
    val tableFinderData: TableFinderData?,
    override val location: ZomatoLocation?
) : LocationRequest {

    private val results = MutableLiveData<Resource<SearchResultData>>()
    /**
     * The call in flight, kept so the next load can cancel it.
     */
    private var call: Call<SearchResultData>? = null

    /**
     * Read once when the search is built; only createLocationRequest replaces it.
     */
    var currentLocation: ZomatoLocation? = LocationKit.getInstance().getCurrentZomatoLocation()
        private set

    /**
     * True when a location was passed in; createLocationRequest clears it.
     */
    override var isLocationNeeded: Boolean = location != null
        private set

    val searchResultData: SearchResultData? get() = results.value?.data
    val status: Resource.Status? get() = results.value?.status
    val isLoading: Boolean get() = status == Resource.Status.LOADING
    val hasResults: Boolean get() = !searchResultData?.items.isNullOrEmpty()
    val filterData get() = searchResultData?.filterData

    fun observe(owner: LifecycleOwner, observer: Observer<Resource<SearchResultData>>) {
        results.observe(owner, observer)
    }

    /** The search in the location it was switched to. */
    fun createLocationRequest(zomatoLocation: ZomatoLocation): SearchViewModel {
        currentLocation = zomatoLocation
        isLocationNeeded = false
        return this
    }

    fun fetchResults() {
        load(null)
    }

    /** The next page, after a loaded page that says more follow. */
    fun loadMoreResults() {
        val loaded = searchResultData
        // Skips while a page is loading, before any page has loaded, after an error that kept no
        // data, and once a page says hasMore is false.
        if (!isLoading && loaded?.hasMore == true) load(loaded)
    }

    private fun load(previous: SearchResultData?) {
        call?.cancel()
        // Loading carries the pages already loaded, so the list keeps them while the next one
        // comes.
        results.value = Resource.loading(previous)
        val params = HashMap<String, String>()
        searchQuery?.let { params["q"] = it }
        suggestion?.let {
            params["query_id"] = it.queryId
            params["query_type"] = it.queryType
        }
        collectionId?.let { params["collection_id"] = it }
        params["city_id"] = cityId.toString()
        currentLocation?.let {
            params["entity_id"] = it.entityId.toString()
            it.entityType?.let { type -> params["entity_type"] = type }
        }
        // The offset is the number of results joined so far: 0 first, then 10 after a full first
        // page.
        params["start"] = (previous?.items?.size ?: 0).toString()
        params["count"] = PAGE_SIZE.toString()
        call = RetrofitHelper.createService(SearchApi::class.java).search(params).apply {
            enqueue(object : Callback<SearchResultData> {
                override fun onResponse(call: Call<SearchResultData>, response: Response<SearchResultData>) {
                    val page = response.body()
                    // An unsuccessful response or an empty body is an error that still carries the
                    // earlier pages.
                    results.value = if (response.isSuccessful && page != null) Resource.success(join(previous, page))
                    else Resource.error(response.message(), previous)
                }

                override fun onFailure(call: Call<SearchResultData>, t: Throwable) {
                    // A cancelled call was replaced by a newer load, so its failure must not
                    // overwrite that load's state.
                    if (!call.isCanceled) results.value = Resource.error(t.message, previous)
                }
            })
        }
    }

    /** The first page with the results of the next one after its own. */
    private fun join(previous: SearchResultData?, page: SearchResultData): SearchResultData {
        // Later pages mutate the first page's object: its items grow and hasMore follows the new
        // page, while title, ads, groups and filters stay the first page's.
        if (previous == null) return page
        previous.items = previous.items.orEmpty() + page.items.orEmpty()
        previous.hasMore = page.hasMore
        return previous
    }

    companion object {
        private const val PAGE_SIZE = 10

        /** The search that a results screen's extras ask for. */
        @JvmStatic
        fun from(extras: Bundle?): SearchViewModel {
            val suggestion = extras?.getSerializable(SearchConstants.SUGGESTION_KEY) as? SearchSuggestionItem
            // A place needs type GROUP, SUBZONE or LOCATION in any case and both coordinates
            // present and nonzero: type subzone at 28.5, 77.2 qualifies, a null latitude gives
            // none. A non-numeric queryId gives entity id 0.
            val place = suggestion?.takeIf {
                it.type.uppercase() in PLACE_TYPES && (it.latitude ?: 0.0) != 0.0 && (it.longitude ?: 0.0) != 0.0
            }?.let { ZomatoLocation(it.queryId.toIntOrNull() ?: 0, it.queryType, it.title, LocationKit.getCity()) }
            // Header and query fall back to the suggestion's title, the city to LocationKit's when
            // extras lack it.
            return SearchViewModel(
                extras?.getString(SearchConstants.HEADER_KEY) ?: suggestion?.title,
                extras?.getString(SearchConstants.QUERY_KEY) ?: suggestion?.title,
                suggestion,
                extras?.getString(SearchConstants.COLLECTION_KEY),
                extras?.getInt(SearchConstants.CITY_KEY, LocationKit.cityId) ?: LocationKit.cityId,
                extras?.getSerializable(SearchConstants.TABLE_FINDER_KEY) as? TableFinderData,
                place
            )
        }

        private val PLACE_TYPES = setOf("GROUP", "SUBZONE", "LOCATION")
    }
}
