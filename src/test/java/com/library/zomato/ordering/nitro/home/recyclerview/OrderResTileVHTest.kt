/*
 * Renders restaurant tiles through a real RecyclerView inside a Robolectric activity. It checks
 * what each bound tile shows, how taps and impressions reach the host and the test server, and
 * what a rail card derives from a Rail. setUp starts the SearchTestServer and wires an adapter
 * whose holders get the recording host. show then replaces the shared item list and forces a
 * measure and layout, so holders exist before view() looks them up. Host callbacks land in clicks
 * and tracked, and the server's recorded request bodies are searched for tracking events.
 */
package com.library.zomato.ordering.nitro.home.recyclerview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.data.TextViewObject
import com.library.zomato.ordering.data.rail.Rail
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderResTileVH
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ResPromoObject
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.library.zomato.ordering.nitro.home.searchV2.SearchTestServer
import com.library.zomato.ordering.nitro.home.searchV2.SearchTestServer.Companion.waitFor
import com.zomato.ui.android.utils.CustomTypefaceSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Restaurant tiles in a RecyclerView, and the rail card data. */
@RunWith(RobolectricTestRunner::class)
class OrderResTileVHTest {
    /**
     * Started before and stopped after each test; the tests look for impression events in its
     * recorded request bodies.
     */
    private val api = SearchTestServer()
    /**
     * One entry per restaurant click: position, restaurant id, tab id, chain outlet count, title,
     * search title and image url, in that order.
     */
    private val clicks = mutableListOf<List<Any?>>()
    /**
     * Positions passed to trackResClick, in call order.
     */
    private val tracked = mutableListOf<Int>()
    /**
     * Created in setUp; show and view assume setUp has run.
     */
    private lateinit var recycler: RecyclerView
    /**
     * Backs the adapter; show swaps its contents before notifying.
     */
    private val items = mutableListOf<RestaurantHomeVHData>()

    /**
     * Host handed to every holder; it only records, so assertions can compare what a tap passed
     * on.
     */
    private val host = object : RestaurantHomeVHInterface {
        override fun onRestaurantClickedViewHolder(position: Int, resId: Int, tabId: String?, address: Int, vendorId: Int,
                                                   chainOutlets: java.util.ArrayList<RestaurantHomeVHData>?, data: RestaurantHomeVHData?,
                                                   vhtracking: TrackingData?, searchTitle: String, imageProperties: ImageProperties?,
                                                   homeFavouriteState: Boolean) {
            // The arguments are flattened into one list so a whole call can be compared with a
            // single listOf; nullable parts become null instead of failing.
            clicks.add(listOf(position, resId, tabId, chainOutlets?.size, data?.title, searchTitle, imageProperties?.imageUrl))
        }

        override fun trackResClick(i: Int, item: RestaurantHomeVHData) {
            tracked.add(i)
        }
    }

    @Before
    fun setUp() {
        api.start()
        // setup() drives the activity through create, start and resume so the RecyclerView can be
        // attached and laid out.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        // A minimal adapter with one view type: each row inflates the home tile layout and binds
        // items[position], so the holder is used as the real list would use it.
        recycler.adapter = object : RecyclerView.Adapter<OrderResTileVH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderResTileVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_order_res_tile_home, parent, false), host)

            override fun getItemCount() = items.size
            // Reads items live, so a holder reused after show rebinds to the new data; the
            // recycling test relies on this.
            override fun onBindViewHolder(holder: OrderResTileVH, position: Int) = holder.bind(items[position])
        }
        activity.setContentView(recycler)
    }

    @After
    fun tearDown() {
        api.stop()
    }

    /**
     * Derives fields from the id: id 34 gives image url "img34" and tracking JSON {"res":34}.
     * Every tile gets search title "piz" and runner text "30 min".
     */
    private fun tile(id: Int, name: String, delivering: Boolean = true) = RestaurantHomeVHData().apply {
        resId = id
        title = name
        imageUrl = "img$id"
        searchTitle = "piz"
        isRestaurantDelivering = delivering
        searchTrackingData = "{\"res\":$id}"
        runnerObject = TextViewObject().apply { title = TextObject().apply { text = "30 min" } }
    }

    /**
     * notifyDataSetChanged only requests a layout. The explicit exact measure of 1080 by 5000 and
     * the layout at that size bind every tile the tests use, right away.
     */
    private fun show(vararg tiles: RestaurantHomeVHData) {
        items.clear()
        items.addAll(tiles)
        recycler.adapter.notifyDataSetChanged()
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 5000)
    }

    /**
     * Throws if the last show did not bind that position, so a bad lookup fails here instead of in
     * a later assertion.
     */
    private fun view(position: Int) = recycler.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun tileShowsItsRestaurantAndOpensItOnTap() {
        // A chain with one outlet, so a tap on it should report an outlet count of 1.
        val chain = tile(34, "Pizza Hub").apply { chainOutlets = arrayListOf(tile(35, "Pizza Hub, Soho")); cuisines = "Pizza" }
        // Only the first tile is flagged first; its top separator is expected gone and the second
        // tile's visible.
        show(tile(12, "Pizza Place").apply { first = true }, chain)
        assertEquals("Pizza Place", view(0).findViewById<TextView>(R.id.item_order_title).text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { view(it).findViewById<View>(R.id.item_order_top_separator).visibility })
        // The track text has something before the runner text, so only its ending is checked.
        assertTrue(view(0).findViewById<TextView>(R.id.item_order_track).text.endsWith(" 30 min"))
        // No promo object is set, and the promo area is expected invisible, not gone.
        assertEquals(View.INVISIBLE, view(0).findViewById<View>(R.id.bottom_promo_layout).visibility)

        // The tap should report position 1 and restaurant 34, with the tile's search title "piz"
        // passed both as tab id and as search title.
        view(1).performClick()
        assertEquals(listOf(1, 34, "piz", 1, "Pizza Hub", "piz", "img34"), clicks.single())
        // The tracking callback gets the same position as the click.
        assertEquals(listOf(1), tracked)
        // The test expects a second tap on the same tile to add no click callback.
        view(1).performClick()
        assertEquals(1, clicks.size)
    }

    @Test
    fun aRecycledTileKeepsNothingOfTheLastRestaurant() {
        // A tile that is not delivering is expected at half alpha, with a colour filter on its
        // image.
        show(tile(12, "Closed", delivering = false))
        val image = view(0).findViewById<ImageView>(R.id.item_order_res_image)
        assertEquals(0.5f, view(0).findViewById<View>(R.id.item_order_image_container).alpha)
        assertEquals(0.5f, view(0).findViewById<View>(R.id.item_order_title).alpha)
        assertNotNull(image.colorFilter)
        // The same holder is rebound to a delivering tile with no runner text; alpha, track text
        // and filter must all be reset, or the old restaurant's state would remain.
        show(tile(13, "Open").apply { runnerObject = null })
        assertEquals(1f, view(0).findViewById<View>(R.id.item_order_title).alpha)
        assertEquals("", view(0).findViewById<TextView>(R.id.item_order_track).text.toString())
        assertNull(view(0).findViewById<ImageView>(R.id.item_order_res_image).colorFilter)
    }

    @Test
    fun theImpressionIsSentOncePerTile() {
        // The same data object is shown twice, so it is bound twice; its impressionTracked flag is
        // what should keep a second event from going out.
        val data = tile(12, "Pizza Place")
        show(data)
        show(data)
        assertTrue(data.impressionTracked)
        // Events arrive asynchronously, so the test polls until the first shows up.
        waitFor { api.jumboBodies().any { it.contains("O2SearchResultImpression") } }
        // Gives a duplicate event time to arrive before counting.
        Thread.sleep(300)
        // Splitting the joined bodies on the event name gives one more piece than there are
        // occurrences, so size minus 1 is the count; 1 means a single event.
        assertEquals(1, api.jumboBodies().joinToString().split("O2SearchResultImpression").size - 1)
    }

    @Test
    fun aPromoWithoutItsVoucherCodeShowsItsPlainText() {
        // The right-hand text contains the code; only the voucher code varies between the three
        // promos.
        fun promo(code: String?) = ResPromoObject().apply {
            bottomLeft = ResPromoObject.BottomLeft().apply { largeText = "50% OFF" }
            bottomRight = ResPromoObject.BottomRight().apply { text = "Use code PIZZA50"; voucherCode = code }
        }
        // The codes are PIZZA50, which is in the text, null, and GONE, which is not. The plain
        // text is expected to stay the same in all three cases.
        val texts = listOf("PIZZA50", null, "GONE").map {
            show(tile(12, "Pizza Place").apply { resPromoObject = promo(it) })
            // Drains tasks posted to the main looper before reading, so text set in a posted task
            // is included.
            ShadowLooper.idleMainLooper()
            view(0).findViewById<TextView>(R.id.bottom_right_text).text
        }
        // In "Use code PIZZA50", characters 9 to 16 are the code, and two typeface spans are
        // expected over them.
        assertEquals(2, (texts[0] as Spanned).getSpans(9, 16, CustomTypefaceSpan::class.java).size)
        assertEquals(listOf("Use code PIZZA50", "Use code PIZZA50", "Use code PIZZA50"), texts.map { it.toString() })
    }

    @Test
    fun theShimmerStopsWhenStopped() {
        // A discount is set so the tile has a discount tag whose shimmer view can be checked.
        show(tile(12, "Pizza Place").apply { discount = "50% OFF" })
        val holder = recycler.findViewHolderForAdapterPosition(0) as OrderResTileVH
        val shimmer = view(0).findViewById<View>(R.id.item_order_discount_tag_shimmer)
        holder.startShimmerAnimation()
        // Drawing into a bitmap as wide as the list gives the animation a frame to run in.
        view(0).draw(Canvas(Bitmap.createBitmap(1080, view(0).height, Bitmap.Config.ARGB_8888)))
        holder.stopShimmerAnimation()
        // Runs one queued main-looper task, in case stopping finishes in a posted task, before
        // expecting no animation on the shimmer view.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertNull(shimmer.animation)
    }

    @Test
    fun railCardData() {
        val rail = Rail().apply {
            entityId = 7
            headingText = "Pizza Place"
            runnerObject = TextViewObject().apply { title = TextObject().apply { text = "Runner"; shortText = "Run" } }
            ddtObject = TextViewObject().apply { title = TextObject().apply { text = "30 min" } }
        }
        val card = RailNewData(rail, 3)
        // The entity id becomes the string id, and the heading becomes the content.
        assertEquals("7", card.id)
        assertEquals("Pizza Place", card.content)
        // The left footer takes the runner's short text and the right footer the ddt text, each
        // after a "$ " prefix.
        assertEquals("$ Run", card.leftFooterText)
        assertEquals("$ 30 min", card.rightFooterText)
        // No runner object and a ddt title with no text give empty footers, without the prefix.
        val bare = RailNewData(Rail().apply { ddtObject = TextViewObject().apply { title = TextObject() } }, 5)
        assertEquals("", bare.leftFooterText)
        assertEquals("", bare.rightFooterText)
        // Without deliveryTimeText there is no secondary builder; once it is set, a newly built
        // card ends its secondary text with it.
        assertNull(card.secondaryDescriptionTextBuilder)
        rail.deliveryTimeText = "30 min"
        assertTrue(RailNewData(rail, 3).secondaryDescriptionTextBuilder.toString().endsWith(" 30 min"))

        // Of the two impressions, only the rail with ad metadata is expected to send an ad event,
        // and its body should carry the ad_id key.
        card.trackImpression(3)
        RailNewData(Rail().apply { entityId = 8; adsMetaData = JsonObject().apply { addProperty("ad_id", "99") } }, 4).trackImpression(4)
        waitFor { api.jumboBodies().any { it.contains("O2AdImpression") } }
        assertEquals(1, api.jumboBodies().joinToString().split("O2AdImpression").size - 1)
        assertTrue(api.jumboBodies().joinToString().contains("ad_id"))
    }
}
