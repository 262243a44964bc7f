/*
 * Checks the ordering search row models directly, with no server involved. The tests cover the
 * type string and numeric search result type each kind of payload gives a Suggestions row. They
 * also cover which payload a row exposes when several are set, and the title, link and image a row
 * reports for its entity. The rest cover how DefaultSearch maps its type to a result type, how a
 * recent search is built from a suggestion, what a trending tile derives from its PopularData, and
 * NetworkState equality.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer
import com.library.zomato.ordering.nitro.home.searchV2.data.PopularData
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchHeader
import com.library.zomato.ordering.nitro.home.searchV2.data.TrendingDataVM
import com.library.zomato.ordering.nitro.home.searchV2.db.CuisineSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.NoSuggestions
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android classes and R resources that the tile checks below need on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRowModelsTest {
    /**
     * Each of the three fixtures has its own title, link and image, so the per-entity lists below
     * can tell them apart.
     */
    private val dish = DishesSuggestion("exampleapp://dish/1", "Margherita", "pizza")
    private val cuisine = CuisineSuggestion("exampleapp://cuisine/82", "Pizza", "120", "img", "pizza", 82)
    /**
     * The restaurant gets no link field, only resId 12, which the link test below expects its deep
     * link to be built from.
     */
    private val restaurant = RestaurantHomeVHData().apply { resId = 12; searchDisplayTitle = "Pizza Place"; imageUrl = "res.png" }

    @Test
    fun suggestionTypeFollowsItsPayload() {
        // Six payloads, one per row kind; this order fixes the order of every expected list in
        // this test.
        val payloads = listOf(dish, cuisine, restaurant, Footer("more"), SearchHeader("Dishes", "pizza", null, null, false),
            NoSuggestions(searchTitle = "pizza"))
        assertEquals(listOf("o2_dish", "cuisine", "restaurant", "search_footer", "search_header", "no_results"),
            payloads.map { Suggestions("1", it, 0, 0).type })
        // Result types by payload: restaurant 1, cuisine 2, dish 3, footer 4, header 5, no results
        // 6.
        assertEquals(listOf(3, 2, 1, 4, 5, 6), payloads.map { Suggestions("1", it, 0, 0).item.searchResultType })
        assertEquals("No results found", NoSuggestions(searchTitle = "pizza").errorMessage)
        // A pickup restaurant reports 7 instead of 1, so one data class stands for two row types.
        assertEquals(7, RestaurantHomeVHData().apply { isPickUp = true }.searchResultType)
    }

    @Test
    fun itemPrefersDishThenCuisineAndThrowsWhenEmpty() {
        // With several payloads set, item takes the dish first, then the cuisine, then the
        // restaurant, whatever type string is passed.
        assertEquals(dish, Suggestions("1", cuisine, dish, restaurant, "restaurant").item)
        assertEquals(cuisine, Suggestions("1", cuisine, null, restaurant, "restaurant").item)
        assertEquals(restaurant, Suggestions("1", null, null, restaurant, "restaurant").item)
        try {
            // With no payload, reading item must throw IllegalArgumentException. The
            // AssertionError on the next line is only reached if it does not, and it is not
            // swallowed by the catch.
            Suggestions("1", null, null, null, null).item
            throw AssertionError("expected an exception")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun suggestionsNameTheirEntityTitleLinkAndImage() {
        val d = Suggestions("1", dish, 0, 0)
        val c = Suggestions("2", cuisine, 0, 0)
        val r = Suggestions("12", restaurant, 0, 0)
        // Only the dish row reports its entity type in upper case.
        assertEquals(listOf("DISH", "cuisine", "restaurant"), listOf(d, c, r).map { it.entityType })
        assertEquals(listOf("Margherita", "Pizza", "Pizza Place"), listOf(d, c, r).map { it.titleTextFromSuggestion })
        // The restaurant's link is composed from the order path and its resId 12, since it has no
        // link field of its own.
        assertEquals(listOf("exampleapp://dish/1", "exampleapp://cuisine/82", "exampleapp://order/12"), listOf(d, c, r).map { it.deepLinkFromSuggestion })
        // The dish has no image, so its entry is null.
        assertEquals(listOf(null, "img", "res.png"), listOf(d, c, r).map { it.image })
    }

    @Test
    fun defaultSearchResultTypesAndRecentSearchesFromSuggestions() {
        // isHeader takes precedence: even an unknown type gives 10 when it is true.
        assertEquals(10, DefaultSearch(id = "h", type = "anything", popularData = null, isHeader = true).searchResultType)
        // Both section types give 9 and default_header gives 10.
        assertEquals(listOf(9, 9, 10), listOf("POPULAR_SEARCHES", "RECENT_SEARCHES", "default_header").map {
            DefaultSearch(id = "x", type = it, popularData = null).searchResultType })
        try {
            // Any other type with isHeader false throws, so a new section type must be mapped
            // before it can be shown.
            DefaultSearch(id = "x", type = "other", popularData = null).searchResultType
            throw AssertionError("expected an exception")
        } catch (expected: IllegalArgumentException) {
        }
        // A recent search built from a cuisine suggestion takes the type RECENT_SEARCHES. It
        // copies the cuisine's type, id 82, title, image and link into PopularData, with colour
        // #1c1c1c, an empty string and 0 in the other slots.
        val recent = DefaultSearch(Suggestions("82", cuisine, 0, 0))
        assertEquals("RECENT_SEARCHES", recent.type)
        assertEquals(PopularData("cuisine", "82", "Pizza", "#1c1c1c", "cuisine", "", "img", "exampleapp://cuisine/82", 0), recent.popularData)
    }

    @Test
    fun trendingTilePlaceholderAndDescription() {
        val click = View.OnClickListener { }
        // Builds a tile over a POPULAR_SEARCHES row; only the entity type and the tag text vary
        // between the cases.
        fun vm(type: String, tag: String) = TrendingDataVM(DefaultSearch(id = "1", type = "POPULAR_SEARCHES",
            popularData = PopularData(type, "1", "Biryani", "#ff0000", tag, "", null, null, 0)), click)
        // Dishes fall back to the search image and restaurants to the ad placeholder while their
        // image loads.
        assertEquals(R.drawable.search_image, vm("DISH", "Dish").imagePlaceHolder)
        assertEquals(R.drawable.icon_ads_place_holder, vm("RESTAURANT", "").imagePlaceHolder)
        assertEquals(View.VISIBLE, vm("DISH", "Dish").descriptionVisibility)
        // An empty tag hides the description instead of leaving a blank line.
        assertEquals(View.GONE, vm("DISH", "").descriptionVisibility)
        // The colour string #ff0000 is parsed to an ARGB int with full alpha, 0xffff0000.
        assertEquals(0xffff0000.toInt(), vm("DISH", "").titleTextColor)
        // Width and height come out equal, so the tile image is square.
        assertEquals(vm("DISH", "").imageWidth, vm("DISH", "").imageHeight)
    }

    @Test
    fun networkStates() {
        // NetworkState compares by value: a fresh SUCCESS state equals the LOADED constant, while
        // LOADING and LOADED differ.
        assertEquals(NetworkState.LOADED, NetworkState(Status.SUCCESS))
        assertEquals(Status.FAILED, NetworkState.error("down").status)
        assertNotEquals(NetworkState.LOADING, NetworkState.LOADED)
    }
}
