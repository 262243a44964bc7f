package com.application.zomato.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.search.SearchRestaurantListActivity
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.application.zomato.search.v2.constants.SearchConstants

/** Opens what a picked search suggestion stands for. */
object SuggestionRouter {

    /** The restaurant's page; its id is the suggestion's query id. */
    @JvmStatic
    fun openRestaurant(suggestion: SearchSuggestionItem, activity: Activity) {
        val init = Bundle()
        init.putString("Source", "activity")
        init.putInt("res_id", suggestion.queryId.toIntOrNull() ?: 0)
        init.putString("trigger_page", "search_suggestion")
        activity.startActivity(Intent(activity, TabbedRestaurantActivity::class.java).putExtra("Init", init))
    }

    /** The restaurants of the collection in the city, on the results screen. */
    @JvmStatic
    fun openCollection(suggestion: SearchSuggestionItem, activity: Activity, cityId: Int) {
        val intent = Intent(activity, SearchRestaurantListActivity::class.java)
        intent.putExtra(SearchConstants.COLLECTION_KEY, suggestion.queryId)
        intent.putExtra(SearchConstants.CITY_KEY, cityId)
        intent.putExtra(SearchConstants.HEADER_KEY, suggestion.title)
        activity.startActivity(intent)
    }
}
