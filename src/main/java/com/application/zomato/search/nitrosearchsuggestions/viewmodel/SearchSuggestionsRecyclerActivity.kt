/*
 * View model for the search suggestion list, sitting between a presenter and an event listener. It
 * registers with the presenter on creation and forwards text and query changes to it. In return it
 * receives loading, suggestion, pre-search and search-requested callbacks, which it turns into
 * adapter items or listener calls. Adapter clicks go to the listener, and suggestion clicks also
 * go back to the presenter. onDestroy lets the presenter clean up and then drops every reference,
 * so later calls do nothing.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.data.Restaurant2
import com.application.zomato.ordering.R
import com.application.zomato.search.nitrosearchsuggestions.actions.SearchTrackingListener
import com.application.zomato.search.nitrosearchsuggestions.model.adapter.SuggestionsAdapter
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.PreSearchTileItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.RecentRestaurantItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.SuggestionTileItem
import com.application.zomato.search.nitrosearchsuggestions.model.presenter.SearchSuggestionsPresenter
import com.application.zomato.search.nitrosearchsuggestions.model.presenter.SuggestionsViewCallback
import com.library.zomato.ordering.BR
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewAdapter
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewData
import com.zomato.ui.android.simpleRvActivity.SimpleRvViewModel

class SearchSuggestionsRecyclerActivity(
    private var presenter: SearchSuggestionsPresenter?,
    private var listener: SuggestionsEventListener?,
    touchListener: View.OnTouchListener?
) : SimpleRvViewModel(), SuggestionsAdapter.SuggestionsAdapterListener,
    SuggestionsViewCallback {

    init {
        // Registers as the presenter's view callback so loading, suggestions and pre-search
        // results arrive here.
        presenter?.attachView(this)
    }

    override fun createAdapter(): RecyclerViewAdapter? = buildAdapter()

    /**
     * Create a new adapter object and return it here
     */
    protected fun buildAdapter(): SuggestionsAdapter? {
        // Passing this as the adapter listener routes tile, restaurant and suggestion clicks to
        // the on...Clicked methods below.
        return SuggestionsAdapter(this)
    }

    override fun getOverlayBackgroundColor(): Int {
        return ResourceUtils.getColor(R.color.sushi_color_home_grid)
    }

    var touchListener: View.OnTouchListener? = touchListener
        private set

    override fun onDestroy() {
        super.onDestroy()

        // The presenter is destroyed before the references are dropped; afterwards searchId,
        // searchQuery and queryHint return "".
        presenter?.onDestroy()

        listener = null
        touchListener = null
        presenter = null
    }

    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // text was inserted at the start without replacing anything
        if (start == 0 && before == 0 && count > 0) {
            presenter?.onTextInserted(s)
        }
        // Runs for every change, including insertions already passed to onTextInserted: typing the
        // first character into an empty box (start 0, before 0, count 1) triggers both, while the
        // second character (start 1) triggers only this one.
        presenter?.onTextChanged(s.toString())
    }

    val searchId: String
        get() = presenter?.searchId ?: ""

    val searchQuery: String
        get() = presenter?.searchQuery ?: ""

    override fun onLoadingStarted() {
        listener?.setLoading(true)
    }

    override fun showSuggestions(searchQuery: String, searchSuggestionsListItems: List<SearchSuggestionItem>) {
        listener?.setLoading(false)

        val items = ArrayList<RecyclerViewData>()
        for ((index, searchSuggestionsListItem) in searchSuggestionsListItems.withIndex()) {
            // The position is 1-based. With three items, the first has no top divider and only the
            // last gets a bottom divider; a single item gets only a bottom divider.
            val suggestionTileItem = SuggestionTileItem(searchQuery, searchSuggestionsListItem, index + 1)
            if (index != 0) {
                suggestionTileItem.showTopDivider = true
            }
            if (index == searchSuggestionsListItems.size - 1) {
                suggestionTileItem.showBottomDivider = true
            }
            items.add(suggestionTileItem)
        }
        // When nothing came back but the box holds text, the presenter's default item is shown
        // instead of an empty list; with no presenter, this step is skipped.
        if (items.isEmpty() && !TextUtils.isEmpty(presenter?.queryText)) {
            presenter?.apply {
                items.add(defaultItem())
            }
        }
        setItems(items)
    }

    override fun onLoadingFinished() {
        listener?.setLoading(false)
        // The full-screen overlay is hidden only here, not when suggestions are shown.
        hideFullScreenOverlay()
    }

    override fun showPreSearch(tiles: List<PreSearchTileItem>, restaurants: List<Restaurant2>) {
        // Pre-search tiles come first, then restaurants wrapped as RecentRestaurantItem, replacing
        // any suggestions on screen.
        setItems(tiles + restaurants.map { RecentRestaurantItem(it) })
    }

    /** The screen shows again: with an empty box, its tiles and restaurants are brought up to date. */
    fun onScreenShown() {
        if (TextUtils.isEmpty(presenter?.queryText)) presenter?.showPreSearch()
    }

    /**
     * Reads the presenter's queryText, the same value sent as the query on a suggestion tap.
     */
    val queryHint: String
        get() = presenter?.queryText ?: ""

    override fun onSearchRequested(query: CharSequence, searchId: String) {
        listener?.onSearchTriggered(query.toString(), searchId)
    }

    /**
     * View Interactions
     */
    private fun notifyClear() {
        // Reports the presenter's current searchQuery, read before the presenter sees the empty
        // query in onQueryChanged.
        listener?.onSearchCleared(searchQuery, searchId)
    }

    fun getEmptyViewVisibility(): Int {
        // The empty view shows only when the adapter holds no items and the query text is empty.
        return if (adapter.itemCount == 0 && TextUtils.isEmpty(
                presenter?.queryText)
        ) View.VISIBLE else View.GONE
    }

    val startTypingText: String
        get() = ResourceUtils.getString(R.string.start_typing)

    /**
     * Listeners
     */
    override fun onPreSearchTileClicked(genericPreSearchTileItem: PreSearchTileItem) {
        listener?.onPreSearchTileTapped(genericPreSearchTileItem)
    }

    override fun onRestaurantClicked(restaurant: Restaurant2) {
        listener?.onRestaurantSelected(restaurant)
    }

    override fun onSuggestionClicked(searchSuggestion: SearchSuggestionItem, position: Int) {
        // The listener is told first, using the presenter's queryText, and then the presenter
        // records the selection.
        listener?.onSuggestionTapped(searchSuggestion, position, presenter?.queryText ?: "", searchId)
        presenter?.onSuggestionSelected(searchSuggestion)
    }

    /**
     * Call when the query string changes
     */
    fun onQueryChanged(query: String) {
        // An empty query sends a clear event with the previous query and empties the list; the
        // presenter still receives the empty query afterwards.
        if (TextUtils.isEmpty(query)) {
            notifyClear()
            setItems(emptyList())
        }
        presenter?.onQueryChanged(query)
    }

    private fun setItems(items: List<RecyclerViewData>) {
        (adapter as SuggestionsAdapter).data = items
        notifyPropertyChanged(BR.topTextVisibility)
    }

    /**
     * Combines setLoading and the SuggestionsView navigation callbacks from the inherited
     * interfaces with begin and clear search events; SearchAutoSuggestTracker implements it.
     */
    interface SuggestionsEventListener : SearchTrackingListener, SuggestionsView {
        fun onSearchTriggered(query: String, searchId: String)
        fun onSearchCleared(query: String, searchId: String)
    }
}
