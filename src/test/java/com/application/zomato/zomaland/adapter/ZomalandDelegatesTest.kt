/*
 * Robolectric tests that render every row type of the event page through a DelegatingAdapter built
 * from six delegates, then check what each row shows and what tapping it does. setUp builds a bare
 * activity holding a RecyclerView with that adapter. show() loads items and forces a measure and
 * layout pass, so holder() and text() can reach bound rows by position. The host interface and the
 * zone callback record taps into opened and zones for the assertions. The last test instead
 * launches ZomalandActivity against a MockWebServer and checks its requests, its rows and the
 * screens it starts.
 */
package com.application.zomato.zomaland.adapter

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.tabbed.home.HomeSessionManager
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.ZomalandActivity
import com.application.zomato.zomaland.ZomalandViewHolder
import com.application.zomato.zomaland.data.IconFontTextItem
import com.application.zomato.zomaland.data.ImageItem
import com.application.zomato.zomaland.data.OtherFoodZoneItem
import com.application.zomato.zomaland.data.RestaurantHomeItem
import com.application.zomato.zomaland.data.ShowItem
import com.application.zomato.zomaland.data.ZomalandItem
import com.application.zomato.zomaland.viewholder.OrderResTileViewHolder
import com.application.zomato.zomaland.viewholder.ShowViewHolder
import com.application.zomato.zomaland.viewmodel.OtherFoodZoneViewModel
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.data.TextViewObject
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.ImageViewHolder
import com.library.zomato.ordering.nitro.menu.OrderMenuActivity
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.resources.ResourceManager
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData
import com.zomato.ui.android.nitro.TextViewNew.ImageData
import com.zomato.ui.android.recyclerview.adapter.delegate.DelegatingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The event page's rows, each made and bound by its delegate in a RecyclerView. */
@RunWith(RobolectricTestRunner::class)
class ZomalandDelegatesTest {
    /**
     * Every item handed to the other-food-zone click callback, in tap order; JUnit builds a new
     * test instance per test method, so each test starts with it empty.
     */
    private val zones = mutableListOf<OtherFoodZoneItem>()
    /**
     * Restaurant ids that reached the host's click method, one entry per tile tap.
     */
    private val opened = mutableListOf<Int>()
    /**
     * Plays the screen that owns restaurant tiles; only the click method records anything, and
     * tracking calls are ignored.
     */
    private val host = object : RestaurantHomeVHInterface {
        override fun onRestaurantClickedViewHolder(position: Int, resId: Int, tabId: String?, address: Int, vendorId: Int,
                                                   chainOutlets: java.util.ArrayList<RestaurantHomeVHData>?, data: RestaurantHomeVHData?,
                                                   vhtracking: TrackingData?, searchTitle: String, imageProperties: ImageProperties?,
                                                   homeFavouriteState: Boolean) {
            opened.add(resId)
        }

        override fun trackResClick(i: Int, item: RestaurantHomeVHData) {}
    }
    private val image = "drawable://" + R.drawable.icon_ads_place_holder
    private lateinit var activity: Activity
    private lateinit var resources: ResourceManager
    /**
     * Kept as a field because aNullHolderSkipsBindingAndAWrongItemIsRefused walks it by index
     * alongside its own item list.
     */
    private lateinit var delegates: List<com.zomato.ui.android.recyclerview.adapter.delegate.AdapterDelegate>
    private lateinit var adapter: DelegatingAdapter
    private lateinit var recycler: RecyclerView

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so it is ready to host
        // views.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        resources = ResourceManager(activity)
        // This order must match that test's item list; reordering one without the other pairs
        // delegates with the wrong items.
        delegates = listOf(ZomalandDelegate(resources), IconFontTextDelegate(resources), RestaurantHomeDelegate(host),
            ImageDelegate(resources), OtherFoodZoneDelegate(resources, object : OtherFoodZoneViewModel.OtherFoodZoneInteraction {
                override fun onOtherFoodZoneClicked(item: OtherFoodZoneItem) {
                    zones.add(item)
                }
            }), ShowDelegate())
        adapter = DelegatingAdapter(delegates)
        recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        // Puts the list inside the activity's view hierarchy, so it is attached while the tests
        // lay it out by hand.
        activity.setContentView(recycler)
    }

    /**
     * Replaces the adapter's items, then measures and lays out at exactly 1080 by 5000 px; the
     * layout pass creates and binds a holder for every row that fits, and holder() looks those up.
     */
    private fun show(vararg items: RecyclerItemData) {
        adapter.setItems(items.toList())
        // 5000 px is tall enough for the six rows used here; a row pushed past the bottom gets no
        // holder, and holder() fails for it.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 5000)
    }

    /**
     * The !! turns a position that was never laid out into a NullPointerException at the call
     * site.
     */
    private fun holder(position: Int) = recycler.findViewHolderForAdapterPosition(position)!!

    /**
     * Throws if the row has no view with that id, since findViewById then returns null.
     */
    private fun text(position: Int, id: Int) = holder(position).itemView.findViewById<TextView>(id).text.toString()

    /**
     * Wraps a string as the title of a TextViewObject, the shape the restaurant tile's footer
     * fields take.
     */
    private fun line(text: String) = TextViewObject().apply { title = TextObject().apply { this.text = text } }

    @Test
    fun eachRowTypeIsDrawnByItsDelegate() {
        // Pickup time and distance are set, so the tile's two footer lines come from the takeaway
        // fields, unlike in the next test.
        val restaurant = RestaurantHomeVHData().apply {
            resId = 9; title = "Grill Stall"; locality = "Gate 2"
            takeawayPickupTime = line("15 min"); takeawayDistance = line("200 m")
        }
        val zone = OtherFoodZoneItem("Dessert zone", "12 stalls")
        show(ZomalandItem("Weekend festival", image), IconFontTextItem("\ue900", "Open 12 to 10"), RestaurantHomeItem(restaurant),
            ImageItem(ImageData("Map", image, 0)), zone, ShowItem(image, "Live band", "8 PM", "On the main stage"))

        // Compares exact classes, so the check covers the icon-font row and the other-food-zone
        // row both being BindingViewHolder.
        assertEquals(listOf(ZomalandViewHolder::class, BindingViewHolder::class, OrderResTileViewHolder::class,
            ImageViewHolder::class, BindingViewHolder::class, ShowViewHolder::class), (0..5).map { holder(it)::class })

        assertEquals("Weekend festival", text(0, R.id.event_banner_title))
        assertNotNull(holder(0).itemView.findViewById<ImageView>(R.id.event_banner_image).drawable)

        // The icon row is read by child order: child 0 holds the glyph tinted with event_row_icon,
        // and child 1 holds the text.
        val iconRow = holder(1).itemView as ViewGroup
        assertEquals("\ue900", (iconRow.getChildAt(0) as TextView).text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.event_row_icon), (iconRow.getChildAt(0) as TextView).currentTextColor)
        assertEquals("Open 12 to 10", (iconRow.getChildAt(1) as TextView).text.toString())

        assertEquals("Grill Stall", text(2, R.id.item_order_title))
        // Only the end is checked, so whatever the tile writes before the space and the value is
        // left free.
        assertTrue(text(2, R.id.item_order_track).endsWith(" 15 min"))
        assertTrue(text(2, R.id.item_order_eta).endsWith(" 200 m"))
        assertEquals("Gate 2", text(2, R.id.item_order_address))
        // The tap must reach host.onRestaurantClickedViewHolder with the item's resId, here 9.
        holder(2).itemView.performClick()
        assertEquals(listOf(9), opened)

        val imageRow = holder(3).itemView as ImageView
        val side = activity.resources.getDimensionPixelSize(R.dimen.nitro_side_padding)
        // The expected padding is the side padding on left, right and bottom, with none on top.
        assertEquals(listOf(side, 0, side, side), listOf(imageRow.paddingLeft, imageRow.paddingTop, imageRow.paddingRight, imageRow.paddingBottom))
        assertNotNull(imageRow.drawable)

        val zoneRow = holder(4).itemView as ViewGroup
        assertEquals("Dessert zone", (zoneRow.getChildAt(0) as TextView).text.toString())
        assertEquals("12 stalls", (zoneRow.getChildAt(1) as TextView).text.toString())
        // The callback must receive the bound item itself, compared here by equals against zone.
        zoneRow.performClick()
        assertEquals(listOf(zone), zones)

        assertEquals(listOf("Live band", "8 PM", "On the main stage"), listOf(R.id.show_title, R.id.show_time, R.id.show_desc).map { text(5, it) })
        assertNotNull(holder(5).itemView.findViewById<ImageView>(R.id.show_img).drawable)
    }

    @Test
    fun restaurantTileWithoutPickupDataKeepsItsDeliveryFooters() {
        show(RestaurantHomeItem(RestaurantHomeVHData().apply {
            resId = 4; title = "Noodle Bar"; runnerObject = line("Rider nearby"); ddtObject = line("30 min")
        }))
        assertTrue(text(0, R.id.item_order_track).endsWith(" Rider nearby"))
        assertTrue(text(0, R.id.item_order_eta).endsWith(" 30 min"))
        assertEquals(View.GONE, holder(0).itemView.findViewById<View>(R.id.item_order_address).visibility)
    }

    @Test
    fun aNullHolderSkipsBindingAndAWrongItemIsRefused() {
        val items = listOf(ZomalandItem("a", null), IconFontTextItem(null, "b"), RestaurantHomeItem(RestaurantHomeVHData()),
            ImageItem(null), OtherFoodZoneItem("c", null), ShowItem(null, "d", null, null))
        // items[i] is meant for delegates[i], so both lists must stay in the same order.
        delegates.forEachIndexed { i, delegate -> delegate.onBindViewHolder(items[i], null) }

        val showDelegate = ShowDelegate()
        // A standalone ShowDelegate, separate from the adapter, whose holder is then offered a
        // ZomalandItem.
        val showHolder = showDelegate.onCreateViewHolder(recycler)
        assertThrows(ClassCastException::class.java) { showDelegate.onBindViewHolder(items[0], showHolder) }
        // View type 1006 has no delegate in this adapter, so creating a holder for it is refused.
        assertThrows(IllegalArgumentException::class.java) { adapter.onCreateViewHolder(recycler, 1006) }
    }

    @Test
    fun zomalandPageLoadsItsRowsAndItsTilesOpenTheirScreens() {
        // A fresh server per run, shut down in the finally block so a failed assertion still frees
        // its port.
        val server = MockWebServer()
        server.start()
        try {
            val dessert = server.url("/dessert").toString()
            // A cold start (a link before Home's tabs): the page asks for the tabs itself, then its rows.
            HomeSessionManager.instance.zomalandUrl = null
            // Points retrofit at the mock server before the page exists, so both of the page's
            // requests land there.
            RetrofitHelper.setBaseUrl(server.url("/").toString())
            // Responses are served in queue order. The first answers the tabs request and names
            // /zomaland on the same server as the page URL; the second answers that URL with seven
            // rows.
            server.enqueue(MockResponse().setBody("""{"zomaland_data":{"visible":1,"url":"${server.url("/zomaland")}"}}"""))
            // Types 1001 to 1007, one row each; 1006 carries no fields, and the page later shows
            // only the other six.
            server.enqueue(MockResponse().setBody("""{"rows":[{"type":1001,"title":"Weekend festival","image_url":"$image"},
                {"type":1002,"icon_font":"x","text":"Open 12 to 10"},{"type":1003,"restaurant":{"id":9,"name":"Grill Stall"}},
                {"type":1004,"image_url":"$image"},{"type":1005,"title":"Dessert zone","url":"$dessert"},
                {"type":1006},{"type":1007,"title":"Live band","time":"8 PM"}]}"""))
            val page = Robolectric.buildActivity(ZomalandActivity::class.java, Intent(activity, ZomalandActivity::class.java)).setup().get()
            // Reassigning the field makes holder() and text() read the page's list instead of the
            // one built in setUp.
            recycler = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
            // Replies arrive off the test thread, so each pass sleeps 20 ms and then runs whatever
            // is queued on the main looper. The loop stops at the first row, or after 500 passes
            // (about 10 s), leaving the assertions to fail.
            for (i in 0 until 500) {
                if (recycler.adapter.itemCount > 0) break
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            // takeRequest hands back requests in arrival order, so this proves the tabs call came
            // first; startsWith leaves room for a query string.
            assertTrue(server.takeRequest().path!!.startsWith("/tabs"))
            assertEquals("/zomaland", server.takeRequest().path)
            // The rows arrived after the page's first layout, so the list is measured and laid out
            // again, as show() does.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 5000)
            // Each holder's view type is the row's JSON type, and 1006 leaves no row behind.
            assertEquals(listOf(1001, 1002, 1003, 1004, 1005, 1007), (0 until recycler.adapter.itemCount).map { holder(it).itemViewType })
            assertEquals("Grill Stall", text(2, R.id.item_order_title))
            assertEquals("Live band", text(5, R.id.show_title))

            // In the real page, the tile opens OrderMenuActivity for the JSON restaurant's id, 9,
            // instead of calling a test host.
            holder(2).itemView.performClick()
            val menu = shadowOf(page).nextStartedActivity
            assertEquals(OrderMenuActivity::class.java.name, menu.component.className)
            assertEquals(9, menu.getIntExtra(OrderMenuActivity.KEY_RES_ID, 0))
            // The zone row opens another ZomalandActivity, with the zone's url passed in
            // EXTRA_URL.
            holder(4).itemView.performClick()
            val zone = shadowOf(page).nextStartedActivity
            assertEquals(ZomalandActivity::class.java.name, zone.component.className)
            assertEquals(dessert, zone.getStringExtra(ZomalandActivity.EXTRA_URL))
        } finally {
            server.shutdown()
        }
    }
}
