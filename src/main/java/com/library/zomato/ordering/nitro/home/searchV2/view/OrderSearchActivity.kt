package com.library.zomato.ordering.nitro.home.searchV2.view

import android.arch.lifecycle.Observer
import android.arch.persistence.room.Room
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.searchV2.DbSearchResultRepository
import com.library.zomato.ordering.nitro.home.searchV2.Listing
import com.library.zomato.ordering.nitro.home.searchV2.SearchApi
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchDb
import com.zomato.zdatakit.deeplink.DeepLinkHandler
import java.util.concurrent.Executors

/**
 * The ordering search. Each text typed into the box is searched through DbSearchResultRepository:
 * the server's rows are kept in the Room SearchDb and paged into the list, an empty box pages the
 * popular and recent searches. A restaurant opens its ordering menu, a link opens through
 * DeepLinkHandler, and each tapped row is kept as a recent search.
 */
class OrderSearchActivity : AppCompatActivity() {

    companion object {
        private const val DB_NAME = "order_search.db"
        private const val PAGE_SIZE = 10
        private const val SEARCH_TYPE = "o2_autosuggest"
        private const val SOURCE = "search"
        /** One io thread for every search screen: a thread made per screen would outlive it, idle. */
        private val ioExecutor = Executors.newSingleThreadExecutor()
        /** One database for every search screen of the application, opened by the first one. */
        private var sharedDb: Pair<Context, SearchDb>? = null
    }

    private lateinit var repository: DbSearchResultRepository
    private lateinit var adapter: SearchAdapter
    private var listing: Listing<BaseSearchData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_search)
        // Left open when the screen goes: answers still on their way write to it on the io thread.
        val db = sharedDb?.takeIf { it.first === applicationContext }?.second
            ?: Room.databaseBuilder(applicationContext, SearchDb::class.java, DB_NAME).build()
                .also { sharedDb = applicationContext to it }
        repository = DbSearchResultRepository(db, SearchApi.create(), ioExecutor,
            cuisineList = arrayListOf(), cuisineImage = "")
        adapter = SearchAdapter(
            manualLoadMore = { listing?.refresh?.invoke() },
            saveClickToDb = repository::insertDefault,
            triggerDeeplink = { link, _ -> DeepLinkHandler.handle(this, link); true },
            getCurrentSearchId = repository::getCurrentSearchId,
            getSearchType = { SEARCH_TYPE },
            openRest = { _, resId, _, preAddress, _, _, _, _, _, _, _, _ ->
                OrderSDK.startOnlineOrdering(resId, preAddress == 1, this, null, null, SOURCE)
            })
        val results = findViewById<RecyclerView>(R.id.order_search_results)
        results.layoutManager = LinearLayoutManager(this)
        results.adapter = adapter
        findViewById<EditText>(R.id.order_search_query).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                search(s.toString().trim())
            }
        })
        search("")
    }

    /** The list, its network state and its "see more" state follow the latest search only. */
    private fun search(query: String) {
        listing?.let {
            it.pagedList.removeObservers(this)
            it.networkState.removeObservers(this)
            it.manualLoadState.removeObservers(this)
        }
        val next = repository.searchItems(query, PAGE_SIZE, HomeDataManager.OrderType.DELIVERY,
            repository.generateNewSearchId(), null)
        listing = next
        next.pagedList.observe(this, Observer { adapter.submitList(it) })
        next.networkState.observe(this, Observer { adapter.setNetworkState(it) })
        next.manualLoadState.observe(this, Observer { adapter.setNetworkState(it) })
    }
}
