/*
 * Wraps a single search result row for storage and paging. It holds one typed payload, whether
 * dish, cuisine, restaurant, footer, header or no results, along with a response type string. The
 * second constructor sets the payload and its type together through initData. The computed
 * properties then branch on type to produce a title, a deep link and an image for the row.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchHeader

class Suggestions : BaseSearchData {

    var footer: Footer? = null

    var header: SearchHeader? = null

    var noResults: NoSuggestions? = null

    @SerializedName("id")
    var id: String = ""

    var cuisineSuggestion: CuisineSuggestion? = null

    var dishesSuggestion: DishesSuggestion? = null

    var restaurantHomeVHData: RestaurantHomeVHData? = null

    var type: String? = null

    var order: Int = 0

    var processedRank: Int = 0

    /**
     * This constructor leaves footer, header and noResults null, so it only suits dish, cuisine
     * and restaurant rows.
     */
    constructor(id: String, cuisineSuggestion: CuisineSuggestion?, dishesSuggestion: DishesSuggestion?, restaurantHomeVHData: RestaurantHomeVHData?, type: String?) {
        this.id = id
        this.cuisineSuggestion = cuisineSuggestion
        this.dishesSuggestion = dishesSuggestion
        this.restaurantHomeVHData = restaurantHomeVHData
        this.type = type
    }

    /**
     * initData runs before order and processedRank are set, and it fills exactly one payload
     * field.
     */
    constructor(id: String, searchResults: SearchResults, order: Int, processedRank: Int) {
        this.id = id
        initData(searchResults)
        this.order = order
        this.processedRank = processedRank

    }

    /**
     * If res matches none of the six classes, type stays null and every payload field stays null.
     * Reading item on such a row then throws.
     */
    private fun initData(res: SearchResults) {
        when (res) {
            is DishesSuggestion -> {
                dishesSuggestion = res
                type = RESPONSE_SEARCH_TYPE_DISH
            }
            is CuisineSuggestion -> {
                cuisineSuggestion = res
                type = RESPONSE_SEARCH_TYPE_CUISINE
            }
            is RestaurantHomeVHData -> {
                restaurantHomeVHData = res
                type = RESPONSE_SEARCH_TYPE_REST
            }
            is Footer -> {
                footer = res
                type = RESPONSE_SEARCH_TYPE_FOOTER
            }
            is SearchHeader -> {
                header = res
                type = RESPONSE_SEARCH_TYPE_HEADER
            }
            is NoSuggestions -> {
                noResults = res
                type = RESPONSE_SEARCH_TYPE_NO_RESULTS
            }
        }
    }

    /**
     * The first non-null payload wins, checked in this order: dish, cuisine, footer, header,
     * restaurant, no results. Reading this on a row with no payload throws
     * IllegalArgumentException.
     */
    val item: SearchResults get() {
        return dishesSuggestion
                ?: cuisineSuggestion ?: footer
                ?: header ?: restaurantHomeVHData ?: noResults
                ?: throw IllegalArgumentException("---")
    }

    val entityType: String get() {
        // A dish row gives "DISH", a null type gives "", and any other type passes through
        // unchanged.
        return if (type == RESPONSE_SEARCH_TYPE_DISH) RESPONSE_SEARCH_TYPE_DISH_LOCAL else type ?: ""
    }

    val titleTextFromSuggestion: String get() {

        // Types other than dish, cuisine and restaurant, such as footer or header, give an empty
        // title.
        return when (type) {
            RESPONSE_SEARCH_TYPE_DISH -> dishesSuggestion?.name ?: ""
            RESPONSE_SEARCH_TYPE_CUISINE -> cuisineSuggestion?.name ?: ""
            RESPONSE_SEARCH_TYPE_REST -> restaurantHomeVHData?.searchDisplayTitle ?: ""
            else -> ""
        }

    }

    val deepLinkFromSuggestion: String get() {
        return when (type) {
            RESPONSE_SEARCH_TYPE_DISH -> dishesSuggestion?.link ?: ""
            RESPONSE_SEARCH_TYPE_CUISINE -> cuisineSuggestion?.link ?: ""
            // Restaurant rows have no stored link, so the link is built from resId.
            RESPONSE_SEARCH_TYPE_REST -> "exampleapp://order/${restaurantHomeVHData?.resId}"
            else -> ""
        }

    }

    val image: String? get() {
        // A cuisine row with no image gives "", while a restaurant row can give null.
        return when (type) {
            RESPONSE_SEARCH_TYPE_CUISINE -> cuisineSuggestion?.image ?: ""
            RESPONSE_SEARCH_TYPE_REST -> restaurantHomeVHData?.imageUrl
            else -> null
        }
    }
}
