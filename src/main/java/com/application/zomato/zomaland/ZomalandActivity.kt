/*
 * Builds the page in code: a RecyclerView with a DelegatingAdapter of six delegates is the whole
 * content view, so no layout file is involved. Rows reach the adapter only through load, which
 * sets them from one ZomalandApi response. The activity is handed to RestaurantHomeDelegate as its
 * RestaurantHomeVHInterface and to OtherFoodZoneDelegate as its OtherFoodZoneInteraction, so taps
 * on those rows come back to the overrides below. Failed requests are ignored, and the list then
 * stays empty.
 */
package com.application.zomato.zomaland

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.application.zomato.tabbed.home.HomeSessionManager
import com.application.zomato.tabbed.home.TabsApi
import com.application.zomato.tabbed.model.TabsResponse
import com.application.zomato.zomaland.adapter.IconFontTextDelegate
import com.application.zomato.zomaland.adapter.ImageDelegate
import com.application.zomato.zomaland.adapter.OtherFoodZoneDelegate
import com.application.zomato.zomaland.adapter.RestaurantHomeDelegate
import com.application.zomato.zomaland.adapter.ShowDelegate
import com.application.zomato.zomaland.adapter.ZomalandDelegate
import com.application.zomato.zomaland.data.OtherFoodZoneItem
import com.application.zomato.zomaland.data.ZomalandApi
import com.application.zomato.zomaland.data.ZomalandResponse
import com.application.zomato.zomaland.viewmodel.OtherFoodZoneViewModel
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.resources.ResourceManager
import com.zomato.ui.android.recyclerview.adapter.delegate.DelegatingAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The zomaland page (PageType.PAGE_ZOMALAND): its rows come from the url in the Intent's "url" extra,
 * else from the last tabs response's zomaland data (asked for here when Home has none yet), and show
 * through the zomaland delegates. A restaurant tile opens its order menu; another food zone opens its
 * own page.
 */
class ZomalandActivity : AppCompatActivity(), RestaurantHomeVHInterface, OtherFoodZoneViewModel.OtherFoodZoneInteraction {

    /**
     * onCreate reads EXTRA_URL and onOtherFoodZoneClicked writes it. SOURCE tags both the
     * order-menu launch and the restaurant-click tracking.
     */
    companion object {
        const val EXTRA_URL = "url"
        private const val SOURCE = "zomaland"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resourceManager = ResourceManager(this)
        // One ResourceManager is shared by the delegates that need resources. The two delegates
        // given this activity send restaurant taps and food-zone taps back to it.
        val adapter = DelegatingAdapter(listOf(ZomalandDelegate(resourceManager), IconFontTextDelegate(resourceManager),
                RestaurantHomeDelegate(this), ImageDelegate(resourceManager), OtherFoodZoneDelegate(resourceManager, this),
                ShowDelegate()))
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        setContentView(recyclerView)

        // The extra wins over the stored url. A food-zone tap always opens a new activity with its
        // own url, so that page shows the zone and not the stored zomaland page.
        val url = intent.getStringExtra(EXTRA_URL) ?: HomeSessionManager.instance.zomalandUrl
        if (url != null) {
            // The return skips the tabs request below, so a page with a known url makes exactly
            // one request.
            load(url, adapter)
            return
        }
        // Opened before Home has loaded its tabs: the page asks for them, as Home does, for the stored location.
        RetrofitHelper.createService(TabsApi::class.java).getTabs(LocationKit.entityId, LocationKit.entityType)
                .enqueue(object : Callback<TabsResponse> {
                    override fun onResponse(call: Call<TabsResponse>, response: Response<TabsResponse>) {
                        // A body with no zomalandData or no url loads nothing, and the page stays
                        // blank.
                        response.body()?.zomalandData?.url?.let { load(it, adapter) }
                    }

                    // A failed tabs request leaves the page empty and shows no message.
                    override fun onFailure(call: Call<TabsResponse>, t: Throwable) {}
                })
    }

    private fun load(url: String, adapter: DelegatingAdapter) {
        RetrofitHelper.createService(ZomalandApi::class.java).getPage(url).enqueue(object : Callback<ZomalandResponse> {
            override fun onResponse(call: Call<ZomalandResponse>, response: Response<ZomalandResponse>) {
                // A null body, as on an unsuccessful response, leaves the current items in place.
                response.body()?.let { adapter.setItems(it.items()) }
            }

            override fun onFailure(call: Call<ZomalandResponse>, t: Throwable) {}
        })
    }

    /**
     * Only resId and address are used. For example, address 0 opens the menu with the pre-address
     * flag false, and any other value sets it true. No extras and no deep link are passed.
     */
    override fun onRestaurantClickedViewHolder(position: Int, resId: Int, tabId: String?, address: Int, vendorId: Int,
                                               chainOutlets: java.util.ArrayList<RestaurantHomeVHData>?, data: RestaurantHomeVHData?,
                                               vhtracking: TrackingData?, searchTitle: String, imageProperties: ImageProperties?,
                                               homeFavouriteState: Boolean) {
        OrderSDK.startOnlineOrdering(resId, address != 0, this, null, null, SOURCE)
    }

    override fun trackResClick(i: Int, item: RestaurantHomeVHData) {
        // The restaurant click is tracked with the flag false and this page's SOURCE.
        TrackerHelper.trackRestaurantClick(i, item, false, SOURCE)
    }

    override fun onOtherFoodZoneClicked(item: OtherFoodZoneItem) {
        // A zone whose url is null stores a null extra, so getStringExtra returns null and the new
        // page falls back to the stored zomaland url.
        startActivity(Intent(this, ZomalandActivity::class.java).putExtra(EXTRA_URL, item.url))
    }
}
