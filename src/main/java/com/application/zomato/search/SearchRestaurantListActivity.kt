/*
 * Ties the search layout to a SearchResultsView, which holds the search state and the results and
 * drives the screen back through the callbacks here. onCreate finds the views, sets the listeners
 * and the binding, then calls startSearch. startSearch builds a SearchViewModel from the intent
 * extras and reloads the results. onNewIntent repeats this for a new intent. isSearchOpen is true
 * only from openSearch until the next setSearchVisible or startSearch. A tap on a result and a
 * booking both open the restaurant page, with the booking added only when there is one.
 */
package com.application.zomato.search

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.AbsListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.application.zomato.binding.SearchLayoutBinding
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.ordering.R
import com.application.zomato.search.nitrosearchsuggestions.actions.SearchSuggestionsFragment
import com.application.zomato.search.v2.SearchHost
import com.application.zomato.search.v2.models.SearchResultData
import com.application.zomato.search.v2.models.SearchResultItem
import com.application.zomato.search.v2.view.results.SearchResultsView
import com.application.zomato.search.v2.viewmodel.SearchViewModel
import com.application.zomato.searchsnippet.ExpandableAdapter
import com.application.zomato.searchsnippet.data.SnippetDataHolder
import com.google.android.gms.ads.NativeExpressAdView
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.zomato.android.book.models.TableFinderData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.EmptyStates.NoContentView
import com.zomato.ui.android.StickyExpandableListView
import com.zomato.ui.android.nitroSearch.NitroSearchListener
import com.zomato.zdatakit.restaurantModals.Restaurant

/**
 * The restaurant search screen: the search box, the results of the search its extras ask for
 * (through SearchResultsView), and, while the box is open, the suggestions for what is typed. A
 * search started from the suggestions comes back to this screen through onNewIntent.
 */
class SearchRestaurantListActivity : AppCompatActivity(), SearchResultsView.SearchResultsCallbacks, SearchHost {

    /**
     * Assigned first in onCreate. view() reads through it, so no view lookup works before that.
     */
    private lateinit var binding: SearchLayoutBinding
    /**
     * A tap on a snippet opens the restaurant page with no booking.
     */
    override val adapter = ExpandableAdapter(this, SnippetDataHolder.SnippetCallback { item, _ -> openRestaurant(item, null) })
    /** Made with the screen, before a suggestions fragment kept from a previous instance attaches. */
    private val resultsView = SearchResultsView(this)
    /**
     * These four views are found once in onCreate and reused by every callback below.
     */
    private lateinit var resultsList: StickyExpandableListView
    private lateinit var progress: ProgressBar
    private lateinit var noContentView: NoContentView
    private lateinit var filterPanel: TextView
    /**
     * Guards openSearch against adding and filling the suggestions twice.
     */
    override var isSearchOpen = false
    /** The search whose results message has shown: it shows once, not again for later pages. */
    private var messageShownFor: SearchViewModel? = null

    /**
     * The listeners and the binding are set up before startSearch, so the first results and
     * property changes already have views to update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.search_layout)
        resultsList = view(R.id.search_results_list)
        progress = view(R.id.search_progress)
        noContentView = view(R.id.search_no_content)
        filterPanel = view(R.id.search_filter_panel)
        resultsList.setAdapter(resultsView.stickyAdapter)
        resultsList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            // Fires when the last row is in view. For example, first 10, visible 5 and total 15
            // give 15 >= 15. An empty list (total 0) never triggers it.
            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                if (total > 0 && first + visible >= total) resultsView.showEmptyStateIfNeeded()
            }
        })
        resultsView.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only these two property ids change the screen; other property changes are
                // ignored here.
                if (propertyId == BR.searchLayoutVisibility) showSearchLayout()
                else if (propertyId == BR.overlayData) showOverlay()
            }
        })
        noContentView.setOnRefreshListener {
            // A visible overlay retries the request behind the overlay; otherwise the whole search
            // runs again.
            if (resultsView.overlayData.isVisible) resultsView.onRetryClicked(resultsView.overlayData)
            else resultsView.onSearchRetry()
        }
        view<View>(R.id.search_filter_button).setOnClickListener { resultsView.onFilterClicked() }
        binding.setViewModel(resultsView)
        binding.executePendingBindings()
        startSearch()
    }

    /**
     * The id must exist in search_layout, or the !! throws a NullPointerException.
     */
    private fun <T : View> view(id: Int): T = binding.root.findViewById<T>(id)!!

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Must come before startSearch, which reads intent.extras; without it the previous
        // intent's search would run again.
        setIntent(intent)
        startSearch()
    }

    private fun startSearch() {
        // A search started from the suggestions ends the open one without cancelling it.
        isSearchOpen = false
        // isSearchOpen was just cleared, so this shows the box and hides the suggestions without
        // notifying the fragment.
        setSearchVisible(true)
        // A new view model per search. notifyDataChanged compares by identity, so this lets the
        // results message show again.
        resultsView.viewModel = SearchViewModel.from(intent.extras)
        // The box is filled before the reload, and openSearch later passes this same text to the
        // suggestions.
        showQuery()
        showSearchLayout()
        resultsView.reloadResults()
    }

    /** The query searched for, in the box, without the box's interaction; the suggestions take it when they open. */
    private fun showQuery() {
        binding.searchEditText.setInteraction(null)
        binding.searchEditText.editText.setText(resultsView.searchText)
        // Only text set after this line reaches resultsView through the box.
        binding.searchEditText.setInteraction(resultsView)
    }

    /** The parts that follow the view model's search layout state: progress, results, booking bar, title. */
    private fun showSearchLayout() {
        // The progress bar is also set by showOverlay, so whichever event comes last decides it.
        progress.visibility = resultsView.getProgressVisibility()
        view<View>(R.id.layout_container).visibility = resultsView.getContentVisibility()
        val bookingBar = view<TextView>(R.id.search_booking_summary)
        bookingBar.visibility = resultsView.bookingVisibility
        bookingBar.text = resultsView.guestSummary
        view<View>(R.id.search_filter_button).isSelected = resultsView.getIsFilterApplied()
        val resultsTitle = view<TextView>(R.id.search_results_title)
        resultsTitle.text = resultsView.getResultsTitle()
        // A null or blank title, such as "  ", hides the row instead of leaving an empty line.
        resultsTitle.visibility = if (resultsTitle.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun showOverlay() {
        val overlay = resultsView.overlayData
        // A visible loader overlay shows the progress bar, a visible non-loader overlay shows the
        // no-content view with its type, and a hidden overlay hides both.
        progress.visibility = if (overlay.isVisible && overlay.isLoader) View.VISIBLE else View.GONE
        noContentView.visibility = if (overlay.isVisible && !overlay.isLoader) View.VISIBLE else View.GONE
        if (overlay.isVisible && !overlay.isLoader) noContentView.setNoContentViewType(overlay.type)
    }

    override fun onBackPressed() {
        // resultsView gets the first chance. Only when it returns false does the activity handle
        // back normally.
        if (!resultsView.handleBackPressed()) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        resultsView.onDestroy()
    }

    override fun registerListener(listener: NitroSearchListener) {
        // Listeners registered by the host are attached to the results view's edit-text callback,
        // not to the activity.
        resultsView.editTextCallback.registerListener(listener)
    }

    override fun unregisterListener(listener: NitroSearchListener) {
        resultsView.editTextCallback.unregisterListener(listener)
    }

    override fun setTitle(title: String) {
        super.setTitle(title)
        // Sets the window title and the in-layout title. The latter is seen only while the search
        // box is hidden.
        view<TextView>(R.id.search_title).text = title
    }

    override fun bindViewModel(viewModel: SearchViewModel, resultsObserver: Observer<Resource<SearchResultData>>) {
        // The observer is bound with this activity as the owner.
        viewModel.observe(this, resultsObserver)
    }

    override fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
        // Every group is opened again after each data change, including newly loaded ones.
        resultsList.expandAll()
        // The first change for a view model shows the message; later pages of the same search do
        // not.
        if (messageShownFor !== resultsView.viewModel) {
            messageShownFor = resultsView.viewModel
            resultsView.showResultsMessage()
        }
    }

    override fun showNcv(groupCount: Int) {
        // A group count of zero leaves the current visibilities unchanged.
        if (groupCount > 0) {
            noContentView.visibility = View.GONE
            resultsList.visibility = View.VISIBLE
        }
    }

    override fun showRvNcv(ncvError: Int, option: Int) {
        progress.visibility = View.GONE
        // The list and the spinner give way to the no-content view of the given error type.
        resultsList.visibility = View.GONE
        noContentView.setNoContentViewType(ncvError)
        noContentView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    override fun showProgress() {
        noContentView.visibility = View.GONE
        progress.visibility = View.VISIBLE
    }

    /** The retry of the results' no-content view: the search is made again. */
    override fun showRetry() {
        // With no view model set, nothing is fetched.
        resultsView.viewModel?.fetchResults()
    }

    override fun openBooking(tableFinderData: TableFinderData, restaurant: Restaurant, searchResultItem: SearchResultItem) {
        // The restaurant page opens for the result item, and tableFinderData only supplies the
        // booking.
        openRestaurant(searchResultItem, tableFinderData)
    }

    /** The restaurant's page; with a table search, the booking to make there. */
    private fun openRestaurant(item: SearchResultItem, tableFinderData: TableFinderData?) {
        val init = Bundle()
        // The id comes from the restaurant, else from the details, else 0. For example, a null
        // restaurant with a details restaurantId of 42 gives 42.
        init.putInt("res_id", item.restaurant?.id ?: item.details?.restaurantId ?: 0)
        init.putString("trigger_page", "search_results")
        // The booking extra is added only when addBooking is non-null.
        tableFinderData?.addBooking?.let { init.putSerializable("booking", it) }
        // The destination reads these values from the "Init" bundle, not from top-level extras.
        startActivity(Intent(this, TabbedRestaurantActivity::class.java).putExtra("Init", init))
    }

    override fun openSearch() {
        // A second call while the suggestions are open does nothing.
        if (isSearchOpen) return
        isSearchOpen = true
        view<View>(R.id.search_suggestion_container).visibility = View.VISIBLE
        // A fragment already in the container is reused. commitNow makes a new one findable by the
        // lookup just below.
        if (supportFragmentManager.findFragmentById(R.id.search_suggestion_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.search_suggestion_container, SearchSuggestionsFragment.newInstance(intent.extras))
                .commitNow()
        }
        (supportFragmentManager.findFragmentById(R.id.search_suggestion_container) as SearchSuggestionsFragment)
            .showQuery(binding.searchEditText.editText.text)
    }

    /**
     * Each call creates a new ad view with this activity as its context.
     */
    override fun newAdView() = NativeExpressAdView(this)

    override fun showMessage(string: String?) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
    }

    override fun showFilters(filterData: FilterData?) {
        // Gives one line per filter, with applied ones ticked. For example, an applied Veg and an
        // unapplied Bar give "✓ Veg\nBar". Null filter data gives an empty panel that is still
        // shown.
        filterPanel.text = filterData?.filters.orEmpty().joinToString("\n") { (if (it.applied) "\u2713 " else "") + it.name }
        setFilterVisible(true)
    }

    /** The search box, or else the title, at the top; either way the suggestions close. */
    override fun setSearchVisible(visible: Boolean) {
        // Closing an open search (the cross, back) tracks it as cancelled.
        if (isSearchOpen) (supportFragmentManager.findFragmentById(R.id.search_suggestion_container)
                as? SearchSuggestionsFragment)?.notifyChanged()
        // Cleared after the notify, so a repeated call does not notify the fragment again.
        isSearchOpen = false
        view<View>(R.id.search_suggestion_container).visibility = View.GONE
        // The search box and the title are always shown opposite each other.
        binding.searchEditText.visibility = if (visible) View.VISIBLE else View.GONE
        view<View>(R.id.search_title).visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun setFilterVisible(visible: Boolean) {
        // Also made visible by showFilters.
        filterPanel.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
