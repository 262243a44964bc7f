package com.application.zomato.red.planpage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.FrameLayout
import com.application.zomato.ordering.R
import com.application.zomato.search.SearchRestaurantListActivity
import com.application.zomato.search.nitrosearchsuggestions.actions.SearchQueryCallback
import com.application.zomato.search.v2.constants.SearchConstants
import com.application.zomato.tabbed.home.ContextActionRunner
import com.library.zomato.ordering.location.ZomatoLocationFetcher
import com.library.zomato.ordering.location.ZomatoLocationObserver

/**
 * The screen of the gold plan page: it holds GoldPlanPageFragment, tells it the city from its
 * extra city_id, and, when the page asks for search, opens the search screen over it with the page's
 * name as search_source.
 */
class GoldPlanActivity : AppCompatActivity(), ZomatoLocationFetcher, ContextActionRunner, SearchQueryCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.gold_plan_container
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.gold_plan_container, GoldPlanPageFragment.newInstance(intent.extras), GoldPlanPageFragment.TAG)
                .commit()
        }
    }

    override fun addZomatoLocationObserver(observer: ZomatoLocationObserver) {
        observer.onZomatoLocationChanged(intent.getIntExtra(CITY_ID, 0))
    }

    /** The city is told once, when an observer is added; there is nothing to stop telling. */
    override fun removeZomatoLocationObserver(observer: ZomatoLocationObserver) {
    }

    override fun runWithContext(action: (Context) -> Unit) {
        action(this)
    }

    override fun onCallback(source: String) {
        startActivity(Intent(this, SearchRestaurantListActivity::class.java)
            .putExtra(SearchConstants.HEADER_KEY, getString(R.string.home_search_header))
            .putExtra(SEARCH_SOURCE, source))
    }

    companion object {
        const val CITY_ID = "city_id"
        const val SEARCH_SOURCE = "search_source"
    }
}
