/*
 * Drives the search repository against SearchTestServer and reads results back through the paged
 * list it exposes. The tests check how responses become ordered rows in the database and when
 * network calls are made. They also cover how a manual see-more refresh, failures and stale
 * answers change the stored rows. Each test gets a Listing, observes its pagedList with observed
 * and polls with waitFor until rows arrive. The server's recorded paths and bodies show which
 * calls and events went out, and api.db reads the stored rows directly.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.searchV2.SearchTestServer.Companion.observed
import com.library.zomato.ordering.nitro.home.searchV2.SearchTestServer.Companion.waitFor
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DbSearchResultRepositoryTest {
    /**
     * Supplies the repository, database, scripted search answers and request log; restarted for
     * each test.
     */
    private val api = SearchTestServer()

    @Before
    fun setUp() {
        api.start()
    }

    @After
    fun tearDown() {
        api.stop()
    }

    /**
     * Page size 10, delivery order type and search id "sid"; the id shows up in the request path.
     */
    private fun search(query: String) =
        api.repository.searchItems(query, 10, HomeDataManager.OrderType.DELIVERY, "sid", null)

    /**
     * Waits for at least count rows, then casts each one to Suggestions, so a row of another type
     * fails the cast.
     */
    private fun rows(listing: Listing<BaseSearchData>, count: Int): List<Suggestions> {
        val list = listing.pagedList.observed()
        waitFor { (list.value?.size ?: 0) >= count }
        return list.value!!.map { it as Suggestions }
    }

    @Test
    fun searchFetchesOnceAndStoresOrderedRows() {
        // Waits for at least seven rows; the assertions below then expect all eight.
        val rows = rows(search("pizza"), 7)
        assertEquals(listOf("search_header", "restaurant", "restaurant", "search_footer", "search_header", "cuisine", "search_header", "o2_dish"),
            rows.map { it.type })
        // Orders are not contiguous: after the first section's footer at 3, the next section
        // starts at 9.
        assertEquals(listOf(0, 1, 2, 3, 9, 10, 11, 12), rows.map { it.order })
        // Only the first restaurant row is flagged first.
        assertEquals(listOf(true, false), rows.subList(1, 3).map { it.restaurantHomeVHData!!.isFirst })
        assertEquals(listOf("Margherita", "Farmhouse"), rows[7].dishesSuggestion!!.dishList.map { it.name })
        // Exclude ids are empty on the first fetch; search and pre-search are each called once.
        assertEquals(listOf("/order/suggestions_v2.json?&q=pizza&see_all=1&exclude_ids=&search_id=sid"), api.paths("suggestions_v2"))
        assertEquals(1, api.paths("pre_search_results").size)
    }

    @Test
    fun aSecondRestaurantSectionKeepsTheFooterAfterTheLastRestaurant() {
        // Two restaurant sections: the test expects one header, the first section's footer
        // dropped, and the second section's footer kept after restaurant C.
        api.search = { MockResponse().setBody("""{"results":[
            {"type":"restaurant","title":"Restaurants","data":[{"name":"A","data":{"restaurant":{"id":12}}},{"name":"B","data":{"restaurant":{"id":34}}}],
             "footer":{"text":"See 5 more","more_count":5}},
            {"type":"restaurant","data":[{"name":"C","data":{"restaurant":{"id":56}}}],"footer":{"text":"See all","more_count":0}}]}""") }
        val rows = rows(search("pizza"), 5)
        assertEquals(listOf("search_header", "restaurant", "restaurant", "restaurant", "search_footer"), rows.map { it.type })
        // The second section's rows keep their own orders 9 and 10 and do not continue from 3.
        assertEquals(listOf(0, 1, 2, 9, 10), rows.map { it.order })
        assertEquals("See all", rows[4].footer!!.text)
    }

    @Test
    fun shortQueriesSendNoSearchRequest() {
        // An empty query shows the defaults; a one-letter query still makes a pre-search call but
        // no search call.
        val empty = search("").pagedList.observed()
        waitFor { (empty.value?.size ?: 0) >= 2 }
        val one = search("p").pagedList.observed()
        waitFor { one.value != null && api.paths("pre_search_results").size == 2 }
        // Gives a late search request time to show up before checking that none was sent.
        Thread.sleep(200)
        assertEquals(emptyList<String>(), api.paths("suggestions_v2"))
    }

    @Test
    fun emptyOrFailedResponseStoresOneNoResultsRow() {
        // An empty result list is expected to be stored as a single no_results row.
        api.search = { MockResponse().setBody("""{"results":[]}""") }
        val empty = rows(search("zzz"), 1)
        assertEquals(listOf("no_results"), empty.map { it.type })
        assertEquals("No results found", empty[0].noResults!!.errorMessage)
        waitFor { api.jumboBodies().any { it.contains("O2HomeSearchNoResultsShown") } }
        assertTrue(api.jumboBodies().first { it.contains("O2HomeSearchNoResultsShown") }.contains("\"value1\":\"-2\""))

        // A dropped connection should also leave exactly one no-results row, titled with the
        // failed query.
        api.search = { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) }
        val failed = search("yyy").pagedList.observed()
        // The rows of the previous search may show until the new search has cleared them.
        waitFor { failed.value.orEmpty().let { rows -> rows.isNotEmpty() && rows.all { (it as Suggestions).noResults?.searchTitle == "yyy" } } }
        assertEquals(1, failed.value!!.size)
    }

    @Test
    fun manualLoadMoreExcludesStoredRestaurantsAndReplacesTheFooter() {
        val listing = search("pizza")
        rows(listing, 8)
        // After the first search stored restaurants 12 and 34, the see-more request is expected to
        // exclude them, URL-encoded as [12, 34].
        api.search = { MockResponse().setBody(SearchTestServer.MORE_JSON) }
        val states = mutableListOf<NetworkState?>()
        listing.manualLoadState.observeForever { states.add(it) }
        // refresh triggers the manual see-more, reported through manualLoadState as LOADING and
        // then LOADED.
        listing.refresh()
        waitFor { states.lastOrNull() == NetworkState.LOADED }
        assertEquals(NetworkState.LOADING, states.first())
        assertEquals("/order/suggestions_v2.json?&q=pizza&see_all=1&exclude_ids=%5B12%2C%2034%5D&search_id=sid",
            api.paths("suggestions_v2")[1])
        val list = listing.pagedList
        waitFor { (list.value ?: emptyList<BaseSearchData>()).any { (it as Suggestions).restaurantHomeVHData?.resId == 56 } }
        val rows = list.value!!.map { it as Suggestions }
        assertTrue(rows.none { it.type == "search_footer" })
        val added = rows.single { it.restaurantHomeVHData?.resId == 56 }
        // Restaurant 56 takes order and rank 3, right after the two stored restaurants, where the
        // footer was; the footer goes and the answer's Pasta cuisine is not stored.
        assertEquals(3, added.order)
        assertEquals(3, added.processedRank)
        assertTrue(rows.none { it.cuisineSuggestion?.name == "Pasta" })

        // A failing see-more must still reach LOADED, so the loading state does not hang.
        api.search = { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) }
        states.clear()
        listing.refresh()
        waitFor { states.lastOrNull() == NetworkState.LOADED }
    }

    @Test
    fun aFailedSeeMoreAnswerEndsLoadingAndKeepsTheFooter() {
        val listing = search("pizza")
        rows(listing, 8)
        // A 500 answer still ends LOADED after two search calls in all, and the original footer
        // stays.
        api.search = { MockResponse().setResponseCode(500) }
        val states = listing.manualLoadState.observed()
        listing.refresh()
        waitFor { states.value == NetworkState.LOADED }
        assertEquals(2, api.paths("suggestions_v2").size)
        assertEquals(1, listing.pagedList.value!!.count { (it as Suggestions).type == "search_footer" })
    }

    @Test
    fun aSeeMoreAnswerForAnOlderSearchWritesNothing() {
        val pizza = search("pizza")
        rows(pizza, 8)
        val answer = CountDownLatch(1)
        // The latch holds back the pizza see-more answer until a burger search has replaced the
        // rows; released afterwards, it must write nothing, so only restaurant 90 remains.
        api.search = { if (it.path.contains("q=pizza")) { answer.await(); MockResponse().setBody(SearchTestServer.MORE_JSON) }
            else MockResponse().setBody("""{"results":[{"type":"restaurant","data":[{"name":"Burger Barn","data":{"restaurant":{"id":90}}}]}]}""") }
        val states = pizza.manualLoadState.observed()
        pizza.refresh()
        // Waits until the see-more request has reached the server, so the latch is known to be
        // holding it.
        waitFor { api.paths("q=pizza").size == 2 }
        val burger = search("burger").pagedList.observed()
        waitFor { burger.value.orEmpty().any { (it as Suggestions).restaurantHomeVHData?.resId == 90 } }
        answer.countDown()
        waitFor { states.value == NetworkState.LOADED }
        assertEquals(listOf(90), api.db.searchItems().getRestaurant("restaurant").toList())
    }

    @Test
    fun rowsReadBeforeSeeMoreStayLoadedAfterIt() {
        // Page size 2 makes the list load in pages: six rows first, eight once reading nears the
        // end.
        val listing = api.repository.searchItems("pizza", 2, HomeDataManager.OrderType.DELIVERY, "sid", null)
        val list = listing.pagedList.observed()
        waitFor { (list.value?.size ?: 0) == 6 }
        // Read to the end, as a list scrolled down does: the last page comes in.
        list.value!!.loadAround(5)
        waitFor { list.value!!.size == 8 }
        api.search = { MockResponse().setBody(SearchTestServer.MORE_JSON) }
        listing.manualLoadState.observed()
        listing.refresh()
        waitFor { list.value!!.any { (it as Suggestions).restaurantHomeVHData?.resId == 56 } }
        // After see-more, every row read earlier is still loaded, with restaurant 56 in the
        // footer's place.
        assertEquals(listOf("search_header", "restaurant", "restaurant", "restaurant", "search_header", "cuisine", "search_header", "o2_dish"),
            list.value!!.map { (it as Suggestions).type })
    }

    @Test
    fun defaultsArePagedForAnEmptyQueryAndRecentSearchesRankAboveTheLast() {
        val list = search("").pagedList.observed()
        waitFor { (list.value?.size ?: 0) >= 2 }
        val popular = list.value!!.map { it as DefaultSearch }
        assertEquals(listOf(true, false), popular.map { it.isHeader })
        assertEquals("Biryani", popular[1].popularData!!.titleText)

        // A recent cuisine search; inserting it is expected to add a recent-searches header above
        // it.
        val recent = DefaultSearch(Suggestions("82", com.library.zomato.ordering.nitro.home.searchV2.db.CuisineSuggestion(
            "exampleapp://cuisine/82", "Pizza", "120", "", "pizza", 82), 0, 0))
        api.repository.insertDefault(recent)
        waitFor { list.value!!.any { (it as DefaultSearch).type == "RECENT_SEARCHES" } }
        // A second recent item with its own icon colour; afterwards three recent rows are
        // expected: the header, then both items, with the later insert first.
        api.repository.insertDefault(DefaultSearch(id = "9", titleText = "Recent searches", titleColor = "#1c1c1c",
            iconText = "e8b5", iconColor = "#ff0000", type = "RECENT_SEARCHES", popularData = null))
        waitFor { list.value!!.count { (it as DefaultSearch).type == "RECENT_SEARCHES" } == 3 }
        val recents = list.value!!.map { it as DefaultSearch }.filter { it.type == "RECENT_SEARCHES" }
        // The header made for the second recent search takes its colour from the icon colour.
        assertEquals(listOf(true, false, false), recents.map { it.isHeader })
        assertEquals("#ff0000", recents[0].iconColor)
        assertEquals(listOf("9", "82"), recents.drop(1).map { it.id })
        // The later insert ranks exactly one above the item before it.
        assertEquals(recents[2].rank + 1, recents[1].rank)
    }

    @Test
    fun searchIdsAndDroppingTables() {
        // A search id is 32 characters long, becomes the current id, and a new one differs from
        // it.
        val id = api.repository.generateNewSearchId()
        assertEquals(32, id.length)
        assertEquals(id, api.repository.getCurrentSearchId())
        assertTrue(id != api.repository.generateNewSearchId())

        rows(search("pizza"), 8)
        // Dropping the tables should clear both the search rows and the defaults, which shows as 0
        // from both queries.
        api.repository.dropTables("sid")
        waitFor { api.db.searchItems().getMaxOrder("restaurant") == 0 && api.db.searchItems().getDefault("POPULAR_SEARCHES") == 0 }
    }
}
