/*
 * Drives SearchAdapter inside a real RecyclerView, checking which view holder each row gets, what
 * it shows and which callback a tap reaches. The rows come from paged searches served by
 * SearchTestServer. The adapter's callbacks only record into the fields below, and the tests
 * assert on what they captured. show runs a query, waits on the main looper until enough rows have
 * paged in, submits them, and lays the list out tall enough that every row gets a bound holder.
 * The SearchScreen tests instead start OrderSearchActivity, type into its box and read the rows
 * its own adapter holds.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.searchV2.SearchTestServer
import com.library.zomato.ordering.nitro.home.searchV2.SearchTestServer.Companion.observed
import com.library.zomato.ordering.nitro.home.searchV2.SearchTestServer.Companion.waitFor
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.menu.OrderMenuActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.DefaultSearchHeaderVH
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.DefaultSearchVH
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.FooterViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.NewDishesViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SearchHeaderViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SearchRestaurantViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SimpleTextViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SearchAdapter in its RecyclerView, fed the paged rows of a real search. */
@RunWith(RobolectricTestRunner::class)
class SearchAdapterTest {
    /**
     * A new server and database per test, since JUnit builds a new instance of the class for each
     * test.
     */
    private val api = SearchTestServer()
    /**
     * Link and title pairs passed to the deep link callback, in tap order.
     */
    private val deeplinks = mutableListOf<Pair<String, String?>>()
    private val saved = mutableListOf<DefaultSearch>()
    /**
     * The position, resId, tab, title, rg, chain and pickup arguments of each restaurant-open
     * call.
     */
    private val opened = mutableListOf<List<Any?>>()
    /**
     * Counts load-more calls from footer taps.
     */
    private var loadMore = 0
    private lateinit var recycler: RecyclerView
    private lateinit var adapter: SearchAdapter

    @Before
    fun setUp() {
        api.start()
        // The activity supplies the context and hosts the recycler, so its rows get real views.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Callbacks in constructor order: load more, save a recent search, open a deep link
        // (returning true), two suppliers of fixed strings, and open a restaurant.
        adapter = SearchAdapter({ loadMore++ }, { saved.add(it) }, { link, title -> deeplinks.add(link to title); true },
            { "sid" }, { "o2_autosuggest" },
            { position, resId, tab, address, vendor, deeplink, tracking, title, rg, chain, image, pickup ->
                opened.add(listOf(position, resId, tab, title, rg, chain, pickup)) })
        recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        activity.setContentView(recycler)
    }

    @After
    fun tearDown() {
        api.stop()
    }

    private fun show(query: String, count: Int) {
        // Page size 10 with delivery orders. An empty query gets the default rows from the
        // pre-search endpoint instead of suggestions.
        val list = api.repository.searchItems(query, 10, HomeDataManager.OrderType.DELIVERY, "sid", null).pagedList.observed()
        // count is the number of rows expected once the first page lands; waitFor fails after 10
        // s.
        waitFor { (list.value?.size ?: 0) >= count }
        // The list is submitted only after it has reached count, so the adapter starts with loaded
        // rows.
        adapter.submitList(list.value)
        // A 20000 px tall layout makes every row lay out. findViewHolderForAdapterPosition returns
        // null for rows that are not laid out, and holder would then throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 20000)
    }

    /**
     * Throws NullPointerException for a position with no laid-out holder.
     */
    private fun holder(position: Int) = recycler.findViewHolderForAdapterPosition(position)!!

    @Test
    fun searchRowsGetTheirHoldersAndClicks() {
        // pizza gives eight rows: restaurants header, two restaurants, footer, cuisines header,
        // one cuisine, dishes header, and one row holding the dishes of both dish sections.
        show("pizza", 8)
        assertEquals(listOf(SearchHeaderViewHolder::class, SearchRestaurantViewHolder::class, SearchRestaurantViewHolder::class,
            FooterViewHolder::class, SearchHeaderViewHolder::class, SimpleTextViewHolder::class, SearchHeaderViewHolder::class,
            NewDishesViewHolder::class), (0 until 8).map { holder(it)::class })
        // Positions outside 0 to 7 give view type -1 rather than throwing.
        assertEquals(listOf(-1, -1), listOf(adapter.getItemViewType(-1), adapter.getItemViewType(8)))
        assertEquals("Restaurants", holder(0).itemView.findViewById<TextView>(R.id.search_header_title).text.toString())
        assertEquals("Pizza Place", holder(1).itemView.findViewById<TextView>(R.id.item_order_title).text.toString())
        // The first row under a header hides its top separator and the second shows it.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(1, 2).map { holder(it).itemView.findViewById<View>(R.id.item_order_top_separator).visibility })
        assertEquals(View.GONE, holder(1).itemView.findViewById<View>(R.id.item_order_address).visibility)
        // The tile's colours are resources: none is looked up under id 0.
        assertEquals(R.color.z_color_separator, shadowOf(holder(1).itemView.findViewById<View>(R.id.item_order_top_separator).background).createdFromResId)

        // Tapping the second restaurant reports adapter position 2 and resId 34. The query text
        // fills both the tab and title slots, with null rg and chain and pickup false.
        holder(2).itemView.performClick()
        assertEquals(listOf(2, 34, "pizza", "pizza", null, null, false), opened.single())
        // A restaurant tap also saves exactly one recent search.
        assertEquals("RECENT_SEARCHES", saved.single().type)

        // The footer at position 3 calls load more once.
        holder(3).itemView.performClick()
        assertEquals(1, loadMore)

        // The cuisine row at position 5 opens its link with its name as title, and saves a recent
        // search with that title.
        holder(5).itemView.performClick()
        assertEquals("exampleapp://cuisine/82" to "Pizza", deeplinks.single())
        assertEquals("Pizza", saved.last().popularData!!.titleText)

        // The nested dish list is measured and laid out at 1080 by 400 so its own holders can be
        // found.
        val dishes = holder(7).itemView.findViewById<RecyclerView>(R.id.dishes_recyclerview)
        dishes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        dishes.layout(0, 0, 1080, 400)
        // Two items: the rows of both dish sections are merged into this one row.
        assertEquals(2, dishes.adapter.itemCount)
        // Tapping the second dish opens its link with its name and saves a recent search of entity
        // type DISH.
        dishes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("exampleapp://dish/2" to "Farmhouse", deeplinks.last())
        assertEquals("DISH", saved.last().popularData!!.entityType)
    }

    @Test
    fun rowsInASectionKnowTheirPlaceRelativeToTheHeader() {
        // Three cuisines and an untitled dish section page into six rows: header, three cuisines,
        // dishes header and dish row.
        api.search = { okhttp3.mockwebserver.MockResponse().setBody("""{"results":[{"type":"cuisine","title":"Cuisines","data":[
            {"name":"Pizza","link":"l1","data":{}},{"name":"Pasta","link":"l2","data":{}},{"name":"Pie","link":"l3","data":{}}]},
            {"type":"o2_dish","data":[{"name":"Margherita","link":"exampleapp://dish/1"}]}]}""") }
        show("pi", 6)
        // Rows 1 to 3 are the cuisines; the separator is shown under every row of the section but
        // the last.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            (1..3).map { holder(it).itemView.findViewById<View>(R.id.search_simple_text_separator).visibility })
    }

    @Test
    fun defaultRowsShowTheirHeaderIconAndOpenOnTap() {
        // The recent section has no data and yields no rows, which leaves the popular header and
        // its one dish.
        show("", 2)
        val header = holder(0) as DefaultSearchHeaderVH
        // The header's icon text is the icon code from the JSON, turned into one character.
        assertEquals("\ue8b6", header.itemView.findViewById<TextView>(R.id.icon).text.toString())
        // The first header hides its top separator.
        assertEquals(View.GONE, header.itemView.findViewById<View>(R.id.top_separator).visibility)
        val row = holder(1) as DefaultSearchVH
        assertEquals("Biryani", row.itemView.findViewById<TextView>(R.id.title_text).text.toString())
        row.itemView.performClick()
        assertEquals("exampleapp://dish/7" to "Biryani", deeplinks.single())
        // The saved recent search takes the popular row's entity id 7 as its id.
        assertEquals("7", saved.single().id)
    }

    /** The ordering search screen, started by its Intent, with the rows of what is typed in its box. */
    private inner class SearchScreen {
        /**
         * setup takes the activity through create, start and resume, so its search box and list
         * are live.
         */
        val activity: OrderSearchActivity = Robolectric.buildActivity(OrderSearchActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity::class.java)).setup().get()
        val list: RecyclerView = activity.findViewById(R.id.order_search_results)

        /**
         * setText starts the screen's search. waitFor holds until every row is a Suggestions and
         * until accepts them, so default rows or earlier results do not end the wait.
         */
        fun type(text: String, until: (List<Suggestions>) -> Boolean) {
            activity.findViewById<EditText>(R.id.order_search_query).setText(text)
            waitFor { rows().let { it.isNotEmpty() && it.all { row -> row is Suggestions } && until(it.map { row -> row as Suggestions }) } }
            // Points the test's recycler at this screen's list, so holder reads these rows.
            recycler = list
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
        }

        /**
         * currentList is null until the first submit, which is read here as no rows.
         */
        fun rows() = (list.adapter as SearchAdapter).currentList.orEmpty()
    }

    @Test
    fun orderSearchScreenPagesTypedSearchesSeesMoreAndOpensARestaurantMenu() {
        val screen = SearchScreen()
        // With an empty box the screen opens on the two default rows.
        waitFor { screen.rows().size == 2 }
        // Checking resId 12 at index 1 makes sure the rows shown are the new query's, not just any
        // eight.
        screen.type("pizza") { it.size == 8 && it[1].restaurantHomeVHData?.resId == 12 }
        assertEquals("Pizza Place", holder(1).itemView.findViewById<TextView>(R.id.item_order_title).text.toString())

        // Replaced before the footer tap, so the next page request gets the extra restaurant.
        api.search = { MockResponse().setBody(SearchTestServer.MORE_JSON) }
        holder(3).itemView.performClick()
        waitFor { screen.rows().any { (it as Suggestions).restaurantHomeVHData?.resId == 56 } }
        // The new restaurant joins the section after 12 and 34.
        assertEquals(listOf(12, 34, 56), screen.rows().mapNotNull { (it as Suggestions).restaurantHomeVHData?.resId })
        assertEquals(8, screen.rows().size)

        // Tapping restaurant 34 starts OrderMenuActivity with that id as its KEY_RES_ID extra.
        holder(2).itemView.performClick()
        val menu = shadowOf(screen.activity).nextStartedActivity
        assertEquals(OrderMenuActivity::class.java.name, menu.component!!.className)
        assertEquals(34, menu.getIntExtra(OrderMenuActivity.KEY_RES_ID, 0))

        // A single-restaurant answer gives two rows: header and one restaurant.
        api.search = { MockResponse().setBody("""{"results":[{"type":"restaurant","title":"Restaurants","data":[
            {"name":"Burger Barn","data":{"restaurant":{"id":90,"name":"Burger Barn"}}}]}]}""") }
        screen.type("burger") { it.size == 2 && it[1].restaurantHomeVHData?.resId == 90 }
        assertEquals("Burger Barn", holder(1).itemView.findViewById<TextView>(R.id.item_order_title).text.toString())
        // Only one request carried q=burger, so typing the query sent it once.
        assertEquals(1, api.paths("q=burger").size)
    }

    @Test
    fun orderSearchScreenShowsTheDefaultRowsWhenTheBoxIsEmptiedAfterResults() {
        val screen = SearchScreen()
        screen.type("pizza") { it.size == 8 }
        // Clearing the box after results must bring back the two default rows in place of the
        // pizza rows.
        screen.activity.findViewById<EditText>(R.id.order_search_query).setText("")
        waitFor { screen.rows().let { it.size == 2 && it.all { row -> row is DefaultSearch } } }
    }

    @Test
    fun orderSearchScreenShowsNoResultsWhenTheServerFails() {
        val screen = SearchScreen()
        // DISCONNECT_AT_START drops the connection before any answer, so the suggestions request
        // fails.
        api.search = { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) }
        // A failed search leaves a single no-results row that carries the typed query.
        screen.type("pasta") { it.singleOrNull()?.noResults?.searchTitle == "pasta" }
        // The no-results row shows the model's fixed message.
        assertEquals("No results found", holder(0).itemView.findViewById<TextView>(R.id.search_simple_text_title).text.toString())
    }
}
