/*
 * Shows a restaurant search result as a tile built on OrderResTileVH. The private constructor
 * adapts the tile's click interface to the openRest callback. The public constructors inflate
 * item_order_res_tile_home, and one of them also sets saveToDb. On bind, a root-view click sends
 * search tracking, opens the restaurant through openRest, stores the suggestion via saveToDb and
 * then logs the restaurant click. Search id and search type are held as functions and read at
 * click time, so they reflect the search that is current at that moment.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderResTileVH
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchRestaurantTracker
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.helpers.ListUtils

/**
 * Callers fill these parameters by position, so their order must stay in step with both invoke
 * sites in this file.
 */
typealias SearchRestaurantOpenRest = (
    position: Int,
    restaurantId: Int,
    tabType: String?,
    address: Int?,
    vendorId: Int?,
    tabDeeplink: String?,
    trackingData: TrackingData?,
    query_title: String,
    rgData: RestaurantHomeVHData?,
    chainBranches: List<RestaurantHomeVHData>?,
    imageProperties: ImageProperties?,
    homefavoriteState: Boolean
) -> Unit

open class SearchRestaurantViewHolder : OrderResTileVH, SearchRestaurantTracker {
    private val openRest: SearchRestaurantOpenRest
    private val getCurrentSearchId: () -> String
    private val getSearchType: () -> String
    /**
     * Only the five-argument constructor sets this; a holder built with the four-argument one
     * throws UninitializedPropertyAccessException on its first click.
     */
    lateinit var saveToDb: (suggestion: DefaultSearch) -> Unit

    /**
     * This adapts the tile's click interface to openRest. The tab deeplink is always "",
     * vhtracking goes in as trackingData, and the chain's outlets go in as chainBranches.
     */
    private constructor(view: View, openRest: SearchRestaurantOpenRest, currentSearchId: () -> String, searchType: () -> String) : super(
        view,
        object : RestaurantHomeVHInterface {
            override fun onRestaurantClickedViewHolder(
                position: Int,
                resId: Int,
                tabId: String?,
                address: Int,
                vendorId: Int,
                chainOutlets: java.util.ArrayList<RestaurantHomeVHData>?,
                data: RestaurantHomeVHData?,
                vhtracking: TrackingData?,
                searchTitle: String,
                imageProperties: ImageProperties?,
                homeFavouriteState: Boolean
            ) {
                openRest(position, resId, tabId, address, vendorId, "", vhtracking, searchTitle, data, chainOutlets, imageProperties, homeFavouriteState)
            }

            // Nothing is tracked through the tile interface; taps on search results are tracked in
            // the click listener that bind sets.
            override fun trackResClick(i: Int, item: RestaurantHomeVHData) {}
        }
    ) {
        this.openRest = openRest
        this.getCurrentSearchId = currentSearchId
        this.getSearchType = searchType
    }

    constructor(
        parent: ViewGroup,
            openRest: SearchRestaurantOpenRest, currentSearchId: () -> String, searchType: () -> String
    ) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_order_res_tile_home, parent, false
        ),
            openRest,
            currentSearchId,
            searchType
    )

    constructor(
        parent: ViewGroup,

            openRest: SearchRestaurantOpenRest, currentSearchId: () -> String, searchType: () -> String,
        saveToDb: (suggestion: DefaultSearch) -> Unit
    ) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_order_res_tile_home, parent, false
        ),
            openRest,
            currentSearchId,
            searchType
    ) {
        this.saveToDb = saveToDb
    }

    override fun restaurantClicked(resId: Int, restaurantName: String?, placeId: String?, rank: Int) {
        TrackerHelper.trackSearchRestaurantClicked(resId, restaurantName, placeId)
        // The payload carries the name (or "" when null), the action "tap", the rank, the id as a
        // string (such as "42" for resId 42), the type "restaurant", and the search id and search
        // type read at this moment.
        SearchTrackingHelper.sendAutoSuggestionLog(SearchTrackingHelper.getJumboPayload(restaurantName ?: "", "tap", rank, resId.toString() + "", "restaurant", getCurrentSearchId(), getSearchType()))
    }

    override fun chainRestaurantClicked(resId: Int, placeId: String?, rank: Int) {
        TrackerHelper.trackSearchRestaurantChainClicked(resId, placeId)
        // bind passes the result's searchTitle in the placeId slot, so that title becomes the
        // first payload field here and is also what the chain-click tracker receives.
        SearchTrackingHelper.sendAutoSuggestionLog(SearchTrackingHelper.getJumboPayload(placeId ?: "", "tap", rank, resId.toString() + "", "restaurant", getCurrentSearchId(), getSearchType()))
    }

    override fun bind(data: Suggestions) {
        super.bind(data)

        val res = data.item as RestaurantHomeVHData
        // This listener is set after super.bind, so it replaces any listener the base tile put on
        // rootView.
        rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var rgData: RestaurantHomeVHData? = null
                // A non-empty chainOutlets marks a chain, which is tracked as a chain click and
                // gets a summary rgData with title, image, cuisines and outlets. A single
                // restaurant keeps rgData null and is tracked with the current place id.
                if (!ListUtils.isEmpty(res.chainOutlets)) {
                    chainRestaurantClicked(res.resId, res.searchTitle ?: "", data.processedRank)
                    if (!ListUtils.isEmpty(res.chainOutlets)) {
                        rgData = RestaurantHomeVHData()
                        rgData.title = res.title
                        rgData.imageUrl = res.imageUrl
                        rgData.cuisines = res.cuisines
                        rgData.outlets = res.outlets
                    }
                } else {
                    restaurantClicked(res.resId, res.searchTitle ?: "", LocationKit.getPlace()?.getPlaceId(), data.processedRank)
                }

                // tabType gets queryParam, falling back to searchTitle. searchTitle and
                // trackingData are asserted non-null, so a result missing either one throws here
                // before saveToDb runs.
                openRest.invoke(
                    adapterPosition,
                    res.resId,
                    res.queryParam ?: res.searchTitle!!,
                    res.preAddress,
                    res.vendorID,
                    "",
                    res.trackingData!!,
                    res.searchTitle!!,
                    rgData,
                    res.chainOutlets,
                    ImageProperties(res.imageUrl, resImgView),
                    res.isPickUp
                )
                // Runs after openRest and stores the tapped suggestion as a DefaultSearch.
                saveToDb.invoke(DefaultSearch(data))
                TrackerHelper.trackRestaurantClick(adapterPosition, res, true, "")
            }
        })
        // The address row is hidden for every search tile; SearchPickUpRestaurantVH calls
        // setAddressText only after this base bind returns.
        addressTV.visibility = View.GONE
    }
}
