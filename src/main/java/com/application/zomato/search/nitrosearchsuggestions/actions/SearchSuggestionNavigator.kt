/*
 * Turns taps on search suggestions, pre-search tiles, recent restaurants and query deep links into
 * navigation from the given activity. Each entry point either hands a deep link to DeepLinkHandler
 * or starts an activity with a built bundle, then calls onActionCompleted, an empty hook
 * subclasses can override. Subclasses can also override navigateToSearch to change how the
 * restaurant list is opened.
 */
package com.application.zomato.search.nitrosearchsuggestions.actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.application.zomato.activities.SuggestionRouter
import com.application.zomato.data.Restaurant2
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.search.SearchRestaurantListActivity
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.PreSearchTileItem
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionsView
import com.application.zomato.search.v2.constants.SearchConstants
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zdatakit.deeplink.DeepLinkHandler

open class SearchSuggestionNavigator(private val activity: Activity) : SuggestionsView {

    override fun onSuggestionTapped(
        searchSuggestion: SearchSuggestionItem, position: Int, searchQuery: String, searchId: String
    ) {
        // Branch order matters: any non-empty deep link wins over the type, and location-like
        // types open the list without a trigger name only when both coordinates are valid;
        // anything else becomes a query search carrying the searchId.
        val interactionType = searchSuggestion.type
        if (!TextUtils.isEmpty(searchSuggestion.getDeepLink())) {
            //handle deeplink
            DeepLinkHandler.handle(activity, searchSuggestion.getDeepLink())
        } else if (interactionType.equals("RESTAURANT", ignoreCase = true)) {
            //handle restaurants
            SuggestionRouter.openRestaurant(searchSuggestion, activity)
        } else if (interactionType.equals("COLLECTION", ignoreCase = true)) {
            //handle collection
            SuggestionRouter.openCollection(searchSuggestion, activity, LocationKit.cityId)
        } else if (interactionType.equals("CHAIN", ignoreCase = true)
            && !TextUtils.isEmpty(searchSuggestion.getDeepLink())
        ) {
            DeepLinkHandler.handle(activity, searchSuggestion.getDeepLink())
        } else if ((interactionType.equals("GROUP", ignoreCase = true)
                    || interactionType.equals("SUBZONE", ignoreCase = true)
                    || interactionType.equals("LOCATION", ignoreCase = true))
            && hasValidCoordinates(searchSuggestion)
        ) {
            // An empty identifier gives trigger_page search_suggestion_ and no search id.
            navigateToSearch("", searchSuggestion, searchQuery, "")
        } else {
            navigateToSearch(
                "query_search",
                searchSuggestion,
                searchQuery,
                searchId
            )
        }

        // Runs after every branch, including deep links.
        onActionCompleted()
    }

    override fun onPreSearchTileTapped(genericPreSearchTileItem: PreSearchTileItem) {
        DeepLinkHandler.handle(activity, genericPreSearchTileItem.link)
        onActionCompleted()

    }

    override fun onRestaurantSelected(restaurant: Restaurant2) {
        openRecentlyViewedRestaurant(restaurant)
        onActionCompleted()
    }

    /**
     * Empty or null deep links are ignored and onActionCompleted is not called.
     */
    override fun onQueryChanged(deeplink: String?) {

        if (TextUtils.isEmpty(deeplink)) {
            return
        }

        DeepLinkHandler.handle(activity, deeplink)
        onActionCompleted()
    }

    /**
     * The caller's bundle, if given, is filled in place and reused as the extras; SINGLE_TOP
     * reuses a list activity already on top of the stack instead of stacking a new one.
     */
    protected open fun navigateToSearch(
        triggerIdentifier: String,
        searchSuggestion: SearchSuggestionItem?,
        searchQuery: String?,
        searchId: String?,
        bundle: Bundle? = null
    ) {


        val intent = Intent(activity, SearchRestaurantListActivity::class.java)
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        val extras = (bundle ?: Bundle()).apply {

            putString("type", SearchConstants.SEARCH_TYPE)
            putString("trigger_page", "search_suggestion_$triggerIdentifier")

            // A suggestion is passed whole; without one, the list gets the default header and the
            // raw query text.
            if (searchSuggestion != null) {
                putSerializable(SearchConstants.SUGGESTION_KEY, searchSuggestion)
            } else {
                putString(
                    SearchConstants.HEADER_KEY,
                    ResourceUtils.getString(R.string.home_search_header)
                )
                putString(SearchConstants.QUERY_KEY, searchQuery)
            }

            putString("trigger_identifier", triggerIdentifier)
        }

        intent.putExtras(extras)

        activity.startActivity(intent)
    }

    protected open fun onActionCompleted() {
        //do nothing in base implementation
    }


    /**
     * The restaurant extras travel as a nested bundle under the Init key rather than as top-level
     * extras.
     */
    private fun openRecentlyViewedRestaurant(restaurant: Restaurant2) {

        val intent = Intent(activity, TabbedRestaurantActivity::class.java)

        // Building bundle

        val b = Bundle()

        b.putString("Source", "activity")
        b.putInt("res_id", restaurant.id)
        b.putSerializable("Restaurant", restaurant.serializableRestaurant)
        b.putString("trigger_identifier", "recently_viewed")
        b.putString("trigger_page", "search_suggestion")
        b.putString("event_type", "button_tap")
        intent.putExtra("Init", b)

        activity.startActivity(intent)
    }

    /**
     *
     * Checks if a suggestion has valid latitude and longitude value
     */
    private fun hasValidCoordinates(searchSuggestion: SearchSuggestionItem): Boolean {
        // Both coordinate texts must be non-empty and both numbers non-null and non-zero; a
        // location suggestion with latitude 0.0 therefore fails and is opened as a query search.
        val result = !TextUtils.isEmpty(searchSuggestion.latitudeText) &&
                !TextUtils.isEmpty(searchSuggestion.longitudeText) &&
                (searchSuggestion.latitude != null && searchSuggestion.latitude != 0.0) &&
                (searchSuggestion.longitude != null && searchSuggestion.longitude != 0.0)
        return result
    }
}
