/*
 * Keeps search suggestions in the SearchDb database and serves them to the UI as paged LiveData,
 * filling the tables from the search API. searchItems is the entry point: it replaces the active
 * SearchResultBoundaryCallback, which hands each network page to insertResultIntoDb, and it pages
 * either the default rows (empty query) or the results stored for the query. addInitialDummyData
 * and insertDefault write the default and popular rows, ranked within each type. A manual "see
 * more" runs manualLoadMore, then enqueueAPI, then insertNewRestaurants, and appends restaurants
 * after the ones already stored. Apart from insertResultIntoDb, which runs on whatever thread the
 * boundary callback calls it from, the database work here is posted to ioExecutor or a
 * HandlerThread.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.DataSource
import android.arch.paging.LivePagedListBuilder
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.support.annotation.MainThread

import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer
import com.library.zomato.ordering.nitro.home.searchV2.data.PopularData
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchHeader
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.data.popularsearch.PopularSearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.nitro.home.searchV2.db.CuisineSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.NoSuggestions
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData
import com.library.zomato.ordering.nitro.home.searchV2.db.RESPONSE_SEARCH_TYPE_REST
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchDb
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchRepositoryTracker
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.jumbo.Jumbo
import com.zomato.commons.logging.jumbo.TrackingData
import com.zomato.commons.network.callback.CallbackAdapter
import retrofit2.Call
import retrofit2.Response

import java.util.concurrent.Executor

/**
 * Serves as both the repository and its tracking hooks. networkPageSize is only passed on to each
 * new boundary callback; the local page size comes with each searchItems call.
 */
class DbSearchResultRepository(
    val db: SearchDb,
    private val searchApi: SearchApi,
    private val ioExecutor: Executor,
    private val networkPageSize: Int = DEFAULT_NETWORK_PAGE_SIZE,
    val cuisineList: ArrayList<PopularCuisineData>,
    val cuisineImage: String
) : SearchRepository, SearchRepositoryTracker {

    companion object {
        /**
         * Used when the caller gives no networkPageSize.
         */
        private const val DEFAULT_NETWORK_PAGE_SIZE = 10
        /**
         * Name of the short-lived HandlerThread that manualLoadMore starts for each load-more.
         */
        private const val MANUAL_LOAD_MORE_THREAD = "MyThread"
        private const val DROP_TABLES_THREAD = "DropThread"
    }

    /**
     * Holds the callback from the most recent searchItems call and is null before the first
     * search. When a new search replaces it, the old one is marked cancelled, and enqueueAPI
     * checks that flag before it writes anything.
     */
    private var boundaryCallback: SearchResultBoundaryCallback? = null

    /**
     * Runs on ioExecutor. The new row's rank is one above the highest stored rank for its type, so
     * the newest default ranks highest. For example, if the max is 4, the new row gets 5.
     */
    override fun insertDefault(defaultSearch: DefaultSearch) {
        ioExecutor.execute {
            // A header row is added only when the type has no header yet but already has default
            // rows. The header itself gets no rank from getNextRank.
            if (db.searchItems().getHeaderCount(defaultSearch.type) <= 0 && db.searchItems().getDefault(defaultSearch.type) > 0)
                db.searchItems().insertDefault(
                    DefaultSearch(
                        "RECENT_SEARCHES",
                        defaultSearch.titleText, defaultSearch.titleColor, defaultSearch.iconText, defaultSearch.iconColor,
                        defaultSearch.type, popularData = null, isHeader = true
                    )
                )
            // Sets the rank on the caller's object before inserting it.
            defaultSearch.rank = getNextRank(defaultSearch.type)
            db.searchItems().insertDefault(defaultSearch)
        }
    }

    /**
     * Stays empty until generateNewSearchId is first called. getCurrentSearchId returns the last
     * value generated.
     */
    private var currentSearchId : String = ""

    override fun generateNewSearchId(): String {
        // Each call makes 32 random characters with Strings.randomString and replaces the previous
        // id.
        currentSearchId = Strings.randomString(32)
        return currentSearchId
    }

    override fun getCurrentSearchId() : String {
        return currentSearchId
    }

    /**
     * Fetches the default sections for the current LocationKit place. Missing place fields are
     * sent as empty strings, and a null searchId becomes an empty postback. A failed call writes
     * nothing.
     */
    override fun addInitialDummyData(searchId: String?) {
        searchApi.getDefaults(
            placeId = LocationKit.place?.placeId ?: "",
            placeName = LocationKit.place?.name ?: "",
            placeType = LocationKit.place?.placeType ?: "",
            postBackParameter = searchId ?: ""
        )
            .enqueue(object : CallbackAdapter<PopularSearchResponse>() {
                override fun onResponseImpl(call: Call<PopularSearchResponse>, response: Response<PopularSearchResponse>?) {
                    // Parsing runs on the executor because getDefault and getNextRank read the
                    // database.
                    ioExecutor.execute {
                        val defaultSearches = mutableListOf<DefaultSearch>()
                        response?.body()?.let { response ->
                            response.results?.forEach {

                                // A popular section always gets a header row. A recent section
                                // gets one only when recent defaults are already stored. Popular
                                // headers rank at Int.MAX_VALUE and recent headers at the next
                                // rank. Because of the !! on title and icon, a missing one throws
                                // on the executor thread.
                                if(it.type == "POPULAR_SEARCHES" || (it.type == "RECENT_SEARCHES" && db.searchItems().getDefault("RECENT_SEARCHES") > 0)) {
                                    defaultSearches.add(
                                        DefaultSearch(
                                            type = it.type, titleText = it.title!!.text, titleColor = it.title!!.color,
                                            iconText = it.icon!!.text, iconColor = it.icon!!.color, id = it.type, popularData = null, isHeader = true,
                                            rank = if(it.type == "RECENT_SEARCHES") getNextRank(it.type) else Integer.MAX_VALUE
                                        )
                                    )
                                }

                                // Each data entry becomes its own row, keyed by entityId and
                                // carrying the section's title and icon. Its title and tag also
                                // use !!, so a missing one throws.
                                it.data?.forEach { popularData ->
                                    defaultSearches.add(DefaultSearch(
                                        id = popularData.entityId, titleText = it.title!!.text, titleColor = it.title!!.color,
                                        iconText = it.icon!!.text,
                                        iconColor = it.icon!!.color, type = it.type,
                                        popularData = PopularData(
                                            popularData.entityType,
                                            popularData.entityId,
                                            popularData.title!!.text,
                                            popularData.title!!.color,
                                            popularData.tag!!.text,
                                            popularData.tag!!.color,
                                            popularData.image,
                                            popularData.deeplink,
                                            popularData.showPlaceholder
                                        )
                                    ))
                                }
                            }
                        }

                        // This also runs when the body is null, with an empty list. The order is
                        // fixed: insert the new rows, then showDefaultData, then deleteOldDefault.
                        db.searchItems().insertDefaults(defaultSearches)
                        db.searchItems().showDefaultData()
                        db.searchItems().deleteOldDefault()
                    }
                }

                override fun onFailureImpl(call: Call<PopularSearchResponse>, e: Throwable) {
                }
            })
    }

    /**
     * For example, a stored max of 7 yields 8.
     */
    private fun getNextRank(type: String): Int {
        val maxRank = db.searchItems().getMaxDefaultRank(type)
        return maxRank + 1
    }

    /**
     * Clears every table, not only the rows for one search.
     */
    override fun dropTables(searchId: String?) {
        ioExecutor.execute {
            db.clearAllTables()
        }
    }

    /**
     * resultCount can hold the -2 or -1 codes that insertResultIntoDb passes here instead of a
     * count.
     */
    override fun trackNoResultsShown(resultCount: Int, searchQuery: String) {
        Jumbo.sendEvent(TrackingData.builder().setEventName("O2HomeSearchNoResultsShown").setValue1(resultCount.toString()).setValue2(searchQuery).build())
    }

    override fun trackResultsShown(resultCount: Int, searchQuery: String) {
        TrackerHelper.trackResultsShown(resultCount, searchQuery)
    }

    /**
     * Turns one API page into rows and writes them in a single transaction. The third Suggestions
     * argument is a running position (order). The fourth is the 1-based index within a section, or
     * 0 for headers, the footer and the combined dish row. Sections follow the response order, and
     * each type gets at most one header even when the type repeats.
     */
    private fun insertResultIntoDb(response: SearchResponse?, searchQuery: String, searchId: String?) {
        var footer: Footer? = null
        val items = arrayListOf<Suggestions>()
        if (response != null && !CollectionUtils.isEmpty(response.results)) {
            var dishesCount = 0
            var cuisinesCount = 0
            var restaurantsCount = 0
            // order is the next free position. rank follows the restaurant positions and later
            // places the footer.
            var order = 0
            var rank = order
            var restaurantHeaderAdded = false
            var cuisineHeaderAdded = false
            var dishesAdded = false
            for (it in response.results!!){
                when{
                    it?.type.equals("restaurant", ignoreCase = true) -> {
                        if (!restaurantHeaderAdded) {
                            // The last SearchHeader argument is true when some row already comes
                            // before this header.
                            items.add(
                                Suggestions(it?.title ?: "", SearchHeader(it?.title?:ResourceUtils.getString(R.string.restaurants),
                                    searchQuery, it?.tagLine, it?.tagLineColor, items.size != 0), order++, 0)
                            )
                        }
                        // Restaurant rows start right after the header.
                        rank = order
                        it!!.data!!.forEachIndexed { index, item ->
                            val restoData = ZUtil.getRestaurantHomeVHData(item?.data?.restaurant, searchQuery, it.footer?.text)
                            // first stays true only while items holds no row of type restaurant.
                            restoData.first = !items.any { it.type == "restaurant" }
                            restoData.searchDisplayTitle = item?.name
                            it.footer?.let { itemFooter ->
                                itemFooter.title = restoData.footer?.title
                            }
                            items.add(Suggestions(restoData.resId.toString(), restoData, rank++,index+1))
                        }
                        restaurantsCount += it.data!!.size
                        footer = it.footer
                        if (it.footer != null) {
                            // Room is left for more restaurants. Example: header at 0, three
                            // restaurants at 1 to 3, so rank ends at 4. With moreCount 5, order
                            // becomes 5 + 1 + 4 = 10. The footer takes 4, and 5 to 9 stay free for
                            // loaded rows before the next section at 10.
                            order = it.footer!!.moreCount + 1 + rank
                        } else {
                            order = rank
                        }
                        restaurantHeaderAdded = true
                    }
                    // Each cuisine row takes the next order directly, with no gap kept. link and
                    // name use !!. A missing count or image becomes "0", and a missing id becomes
                    // 0.
                    it?.type.equals("cuisine", ignoreCase = true) -> {
                        if (!cuisineHeaderAdded) {
                            items.add(Suggestions(it?.title ?: "", SearchHeader(it?.title?:ResourceUtils.getString(R.string.cuisines),
                                searchQuery, it?.tagLine, it?.tagLineColor, items.size != 0), order++, 0))
                        }
                        it!!.data!!.forEachIndexed { index, item ->
                            val cuisineItem =  CuisineSuggestion(
                                item?.link!!,
                                item.name!!,
                                item.data?.cuisineCount?:"0",
                                item.data?.image?:"0", searchQuery, item.data?.cuisineId?:0)
                            items.add(Suggestions(item?.link?:"", cuisineItem, order++,index+1))
                        }
                        cuisinesCount += it.data!!.size
                        cuisineHeaderAdded = true
                    }

                    // Only the first o2_dish entry matches, because of dishesAdded. Later o2_dish
                    // entries match no branch, and their items are already gathered here.
                    it?.type.equals("o2_dish", ignoreCase = true) && !dishesAdded -> {
                        items.add(Suggestions(it?.title?:ResourceUtils.getString(R.string.dishes), SearchHeader(it?.title?:ResourceUtils.getString(R.string.dishes),
                            searchQuery, it?.tagLine, it?.tagLineColor, items.size != 0), order++, 0))
                        val dishesSuggestion = DishesSuggestion(searchQuery)
                        // Gathers dishes from every o2_dish entry in the response, including
                        // entries after this one.
                        val dishesList = response.results!!.filter {
                            it?.type.equals("o2_dish", ignoreCase = true)
                        }
                        for (dishesResponse in dishesList) {
                            dishesResponse?.data?.also { dishesResultsItem ->
                                dishesResultsItem.mapTo(dishesSuggestion.dishList) { dishItem ->
                                    DishesSuggestion(dishItem?.link!!, dishItem.name!!, searchQuery)
                                }
                            }
                            dishesCount += dishesResponse?.data?.size ?: 0
                        }
                        // All dishes become one row placed after their header.
                        items.add(Suggestions(dishesSuggestion.link, dishesSuggestion, order++, 0))
                        dishesAdded = true
                    }
                }
            }

            // The footer sits right after the last restaurant row
            footer?.let {
                // The footer comes from the last restaurant entry processed, and its order is
                // rank. If there is no restaurant row, indexOfLast returns -1, so the footer goes
                // in at index 0.
                items.add(items.indexOfLast { it.type == RESPONSE_SEARCH_TYPE_REST } + 1, Suggestions(it.title ?: "", it, rank, 0))
            }

            // A non-empty response can still yield no rows when no result type matches. In that
            // case a single NoSuggestions row goes in at the current order.
            if (items.isEmpty()) {
                val title = ResourceUtils.getString(R.string.order_search_no_results_found)
                items.add(Suggestions(
                    title, NoSuggestions(title, searchQuery), order, 0
                ))
                // Sends -2 when the network is available and -1 otherwise, in place of a result
                // count.
                trackNoResultsShown(if (OrderSDK.getInstance().isNetworkAvailable) -2 else -1, searchQuery)
                TrackerHelper.trackOnSearchResults(
                    cuisinesCount,
                    restaurantsCount,
                    dishesCount,
                    searchQuery,
                    true
                )
            } else {
                // The count covers headers, the footer and the combined dish row, not only
                // results.
                trackResultsShown(items.size,searchQuery)
                TrackerHelper.trackOnSearchResults(
                    cuisinesCount,
                    restaurantsCount,
                    dishesCount,
                    searchQuery,
                    false
                )
            }
        } else {
            // A null response or empty results give one no-results row at position 0.
            val title = ResourceUtils.getString(R.string.order_search_no_results_found)

            items.add(Suggestions(
                title, NoSuggestions(title, searchQuery), 0, 0))
            trackNoResultsShown(if (OrderSDK.getInstance().isNetworkAvailable) -2 else -1, searchQuery)
            TrackerHelper.trackOnSearchResults(0, 0, 0, searchQuery, true)

        }

        // Inserting in one transaction makes the page's rows appear together to the paged source.
        db.runInTransaction {
            db.searchItems().insert(items)
        }
    }

    /**
     * Annotated to run on the main thread. Each call builds a new Listing, replaces the boundary
     * callback and fetches the defaults again.
     */
    @MainThread
    override fun searchItems(
        searchQuery: String,
        pageSize: Int,
        orderType: HomeDataManager.OrderType,
        searchId: String,
        resultSearchId: String?
    ): Listing<BaseSearchData> {
        // Cancels the previous callback first, so that late load-more answers for the old search
        // are not written.
        boundaryCallback?.cancelled = true
        boundaryCallback = SearchResultBoundaryCallback(
            searchString = searchQuery,
            webservice = searchApi,
            handleResponse = ::insertResultIntoDb,
            ioExecutor = ioExecutor,
            networkPageSize = networkPageSize,
            orderType = orderType,
            searchId = searchId,
            postBackParam = resultSearchId
        )
        // The defaults are fetched again on every search, even for a non-empty query.
        addInitialDummyData(resultSearchId)
        // An empty query pages the default rows. Otherwise the rows stored for the query are
        // cleared on the executor, which can finish after the factory below is made.
        val dataSourceFactory = if(searchQuery.isEmpty())
            db.searchItems().getDefault()
        else {
            ioExecutor.execute {
                db.searchItems().clearTables(searchQuery)
            }
            db.searchItems().getAllResults(searchQuery)
        }

        // Paging loads pageSize rows at a time from the factory. When the rows run out, the
        // boundary callback is asked for more from the network.
        val builder = LivePagedListBuilder(dataSourceFactory as DataSource.Factory<Int, BaseSearchData>, pageSize)
            .setBoundaryCallback(boundaryCallback)

        // Each refresh() sets the trigger, and switchMap starts a new manualLoadMore whose state
        // replaces the previous one. As with any switchMap, this only runs while manualLoadState
        // has an active observer.
        val trigger = MutableLiveData<Unit>()
        // Captured so that manual loads from this Listing check this search's callback rather than
        // a later one stored in the field.
        val search = boundaryCallback!!
        val manualLoadMoreState = Transformations.switchMap(trigger) {
            manualLoadMore(searchQuery, orderType, searchId, search)
        }


        return Listing(
            pagedList = builder.build(),
            networkState = boundaryCallback!!.networkState,
            manualLoadState = manualLoadMoreState,
            refresh = { trigger.value = Unit },
            retry = {
                boundaryCallback!!.helper.retryAllFailed()
            }
        )
    }

    /**
     * Returns LOADING at once. A new HandlerThread is made for each call so the database read runs
     * off the main thread. The thread quits after enqueueing, and the answer arrives through the
     * enqueued callback.
     */
    private fun manualLoadMore(searchQuery: String, orderType: HomeDataManager.OrderType, searchId: String, search: SearchResultBoundaryCallback): LiveData<NetworkState> {
        val ldNetworkState = MutableLiveData<NetworkState>().apply { value = NetworkState.LOADING }
        val handler = HandlerThread(MANUAL_LOAD_MORE_THREAD, Process.THREAD_PRIORITY_BACKGROUND)
        handler.start()
        Handler(handler.looper).post {
            // Sends the ids of restaurants already stored so the server leaves them out.
            val excludedIds = db.searchItems().getRestaurant(RESPONSE_SEARCH_TYPE_REST)
            enqueueAPI(searchQuery, excludedIds, ldNetworkState, orderType, searchId, search)
            handler.quit()
        }
        return ldNetworkState
    }

    private fun enqueueAPI(searchQuery: String, excludedIds: Array<Int>, networkState: MutableLiveData<NetworkState>, orderType: HomeDataManager.OrderType, searchId: String, search: SearchResultBoundaryCallback) {
        val orderTypeString = ZUtil.getOrderTypeString(orderType)
        // contentToString gives a form like "[12, 34]", and "[]" for an empty array.
        val exclusions = excludedIds.contentToString()

        searchApi.getAllRestaurants(
            orderType = orderTypeString,
            query = searchQuery,
            seeAll = 1,
            excludeIds = exclusions,
            placeId = LocationKit.place?.placeId,
            placeType = LocationKit.place?.placeType,
            placeName = LocationKit.place?.name,
            searchId = searchId
        ).enqueue(object : CallbackAdapter<SearchResponse>() {
            // LOADED is posted after the insert, and also when the search was cancelled and
            // nothing was inserted.
            override fun onResponseImpl(call: Call<SearchResponse>, response: Response<SearchResponse>?) {
                ioExecutor.execute {
                    // An answer for a search that a newer one has replaced writes nothing.
                    if (!search.cancelled) insertNewRestaurants(response?.body(), searchQuery)
                    networkState.postValue(NetworkState.LOADED)
                }
            }

            // A failure also ends in LOADED and leaves the stored rows as they were.
            override fun onFailureImpl(call: Call<SearchResponse>, e: Throwable) {
                networkState.postValue(NetworkState.LOADED)
            }
        })
    }

    /**
     * Appends after the highest stored restaurant order and rank, and both are incremented before
     * use. For example, a max order and rank of 3 give the next rows 4/4, then 5/5.
     */
    private fun insertNewRestaurants(response: SearchResponse?, searchQuery: String) {
        val items = mutableListOf<Suggestions>()

        var order = db.searchItems().getMaxOrder("restaurant")
        var rank = db.searchItems().getMaxRank("restaurant")

        // A null response or null results return before anything changes, so the footer stays. The
        // !! on type throws if an entry or its type is null.
        val restoSuggestionsList = (response?.results ?: return).filter {
            it!!.type!!.equals("restaurant", ignoreCase = true)
        }
        for (resButton in restoSuggestionsList){
            val footerText = resButton?.footer?.text
            resButton?.data!!.forEach { item ->
                val data = ZUtil.getRestaurantHomeVHData(item?.data?.restaurant, searchQuery, footerText, true)
                data.searchDisplayTitle = item?.name
                // A null restaurant id turns into the string "null".
                items.add(Suggestions(item?.data?.restaurant?.id.toString(), data, ++order, ++rank))
            }
        }

        // The footer is removed because the appended restaurants take its place.
        db.searchItems().deleteRowByType("search_footer")
        db.searchItems().insert(items)
    }

}
