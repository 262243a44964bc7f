/*
 * Shows a search view model's results in an expandable list and hands screen-level work (title,
 * progress, empty and error states, navigation) to a callbacks object. Assigning viewModel
 * registers resultsObserver through the callbacks. Each successful resource then flows through
 * bindResults into buildItems, which merges result rows with ad, placement, magic-cell and
 * native-ad rows at their positions and pushes them, with the groups, into the shared
 * ExpandableAdapter. When the model needs a location, updateLocation hands it to LocationKit, and
 * fetching waits for onZomatoLocationSuccess. Booking taps reuse the model's table-finder data,
 * and onDestroy clears viewModel.
 */
package com.application.zomato.search.v2.view.results

import android.arch.lifecycle.Observer
import android.text.TextUtils
import android.view.View
import com.application.zomato.ordering.R
import com.application.zomato.admodels.AdSnippetData
import com.application.zomato.admodels.placement.PlacementItem
import com.application.zomato.search.SearchBaseCallbacks
import com.application.zomato.search.v2.models.SearchResultData
import com.application.zomato.search.v2.models.SearchResultItem
import com.application.zomato.search.v2.viewmodel.LocationRequest
import com.application.zomato.search.v2.viewmodel.SearchViewModel
import com.application.zomato.search.v2.SearchEditTextHandler
import com.application.zomato.searchsnippet.ExpandableAdapter
import com.application.zomato.searchsnippet.ExpandableGroupWrapper
import com.application.zomato.searchsnippet.SnippetActionListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.NativeExpressAdView
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.zomato.android.book.requests.AddBookingRequest
import com.zomato.android.book.utils.DateUtils
import com.zomato.android.book.models.TableFinderData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.logging.jumbo.JumboTracker
import com.zomato.ui.android.StickyExpandableListView
import com.zomato.ui.android.mvvm.adapter.MvvmAdapter
import com.zomato.ui.android.mvvm.adapter.MvvmItem
import com.zomato.ui.android.nitroSearch.SearchEditTextCallback
import com.zomato.ui.android.overlay.OverlayData
import com.zomato.ui.android.simpleRvActivity.SimpleRvActivity
import com.zomato.zdatakit.restaurantModals.Restaurant
import java.util.Collections

/**
 * Every screen action goes through the nullable callbacks, so with null callbacks the view still
 * runs but has no adapter and changes nothing on screen.
 */
class SearchResultsView(val callbacks: SearchResultsCallbacks?) :
    SimpleRvActivity<MvvmAdapter<MvvmItem>>(),
    SearchEditTextLayout.Interaction,
    SnippetActionListener,
    ExpandableAdapter.AdapterListener,
    ZomatoLocationCallback,
    SearchResultsActions {

    /**
     * Taken from the callbacks at construction and registered for snippet and adapter events; when
     * it is null, every adapter update below is skipped.
     */
    private var expandableAdapter: ExpandableAdapter? =
        callbacks?.adapter?.apply {
            setSnippetActionListener(this@SearchResultsView)
            setAdapterListener(this@SearchResultsView)
        }

    /**
     * Property initialisers run in declaration order, so expandableAdapter is already set here;
     * moving this line above it would wrap null.
     */
    val stickyAdapter = StickyExpandableListView.StickyAdapter(expandableAdapter)
    val editTextCallback: SearchEditTextHandler = SearchEditTextHandler()

    /**
     * The setter registers resultsObserver with a non-null model, passes its table-finder data (or
     * null) to the adapter, and sets the title from the header, falling back to the default search
     * header when the header is empty; a null header leaves the title unchanged.
     */
    var viewModel: SearchViewModel? = null
        set(value) {
            field = value
            field?.let {
                callbacks?.bindViewModel(it, resultsObserver)
            }
            expandableAdapter?.setBookingData(value?.tableFinderData)

            value?.header?.apply {
                callbacks?.setTitle(if (TextUtils.isEmpty(this)) ResourceUtils.getString(R.string.search_header) else this)
            }
        }

    override val hintText: String
        get() = ResourceUtils.getString(R.string.tabbed_restaurant_search_hint)

    /**
     * A null model, a null query or a blank query such as three spaces all give the empty string.
     */
    val searchText: String
        get() = viewModel?.searchQuery?.let { if (it.isBlank()) "" else it } ?: ""

    override val searchEditTextCallback: SearchEditTextCallback
        get() = editTextCallback
    override val bookingVisibility: Int
        get() = if (viewModel?.tableFinderData != null) View.VISIBLE else View.GONE
    /**
     * Uses the singular resource only when partySize is exactly the string "1". selectedDate is
     * parsed as dd/MM/yyyy, re-rendered as weekday, day and short month, then joined with the
     * guest text and selectedDisplayTime by ", ".
     */
    override val guestSummary: CharSequence
        get() = viewModel?.tableFinderData?.let {
            val guests =
                if (it.partySize == "1") ResourceUtils.getString(
                    com.library.zomato.ordering.R.string.guest,
                    it.partySize
                ) else ResourceUtils.getString(com.library.zomato.ordering.R.string.guests, it.partySize)
            DateUtils.formatDate(
                "EEE d MMM",
                DateUtils.parseDate("dd/MM/yyyy", it.selectedDate)
            ) + ", " + guests + ", " + it.selectedDisplayTime
        } ?: ""

    /**
     * Returns null; rows reach the screen through expandableAdapter instead.
     */
    override fun createAdapter(): MvvmAdapter<MvvmItem>? {
        return null
    }

    /**
     * Falls back to Unit when callbacks is null, so the expression still has the overridden Unit
     * type.
     */
    override fun onSearchRetry() = callbacks?.showRetry() ?: Unit

    override fun onBookClicked(restaurant: Restaurant?, item: SearchResultItem?) {
        if (restaurant == null || item == null)
            return
        // Mutates the model's shared TableFinderData in place, replacing any earlier addBooking. A
        // missing restaurantId becomes 0, and without table-finder data nothing opens.
        val tableFinderData = viewModel?.tableFinderData?.let {
            // Each booking tap builds the request for the tapped restaurant.
            it.addBooking = AddBookingRequest().apply {
                date = it.selectedDate
                partySize = it.partySize
                time = it.selectedTime
                restaurantId = item.details?.restaurantId ?: 0
                countryCode = item.countryISDCode.toString()
            }
            it
        } ?: return
        callbacks?.openBooking(tableFinderData, restaurant, item)
    }

    /**
     * Reached after updateLocation started a LocationKit update. It hides that loader, fetches
     * results for the new location, and hides both the search and filter bars.
     */
    override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
        hideFullScreenOverlay()
        viewModel?.createLocationRequest(zomatoLocation)?.fetchResults()
        callbacks?.setSearchVisible(false)
        callbacks?.setFilterVisible(false)
    }

    override fun onZomatoLocationError() {
        // Type 1 is the overlay that onRetryClicked treats as a location retry.
        showFullScreenNcv(1)
    }

    /**
     * Cached data is rebound only when the last status was SUCCESS. Otherwise a pending location
     * request wins, and the model refetches only when none is needed.
     */
    fun reloadResults() {
        val resultDataIsValid =
            viewModel?.searchResultData != null && viewModel?.status == Resource.Status.SUCCESS
        if (resultDataIsValid) {
            viewModel?.searchResultData?.let { bindResults(it) }
        } else if (!updateLocation(viewModel)) {
            viewModel?.fetchResults()
        }
    }

    fun showEmptyStateIfNeeded() {
        // With results on a SUCCESS status it asks for the next page. The empty state below shows
        // only when a successful load returned nothing and no load is running.
        if (viewModel?.hasResults == true && viewModel?.status == Resource.Status.SUCCESS)
            viewModel?.loadMoreResults()
        // 2: no results state
        if (viewModel?.status == Resource.Status.SUCCESS && viewModel?.hasResults == false && viewModel?.isLoading == false) callbacks?.showRvNcv(2)
    }

    /**
     * Progress and content visibility are complementary, and a null model counts as not loading.
     */
    fun getProgressVisibility() = if (viewModel?.isLoading == true) View.VISIBLE else View.GONE
    fun getContentVisibility() = if (viewModel?.isLoading == true) View.GONE else View.VISIBLE

    fun getIsFilterApplied() = viewModel?.filterData?.isAnyFilterApplied ?: false

    fun getResultsTitle() = viewModel?.searchResultData?.title

    fun showResultsMessage() {
        viewModel?.searchResultData?.message?.let { callbacks?.showMessage(it) }
    }

    /**
     * Tracks the event even when item is null. The entity id falls back to 0 when there is no
     * current location.
     */
    override fun onAdDataChanged(item: PlacementItem?) {
        item?.title?.let { callbacks?.showMessage(it) }
        JumboTracker.trackEvent(
            "jadtracking", item?.buildTrackingString(
                "click",
                "expanded",
                viewModel?.currentLocation?.entityType,
                viewModel?.currentLocation?.entityId ?: 0
            ), "", ""
        )
    }

    /**
     * The callback runs before the base handling, whose result is returned.
     */
    override fun onCloseButtonClicked(): Boolean {
        callbacks?.setSearchVisible(true)
        return super.onCloseButtonClicked()
    }

    override fun onSearchClicked(): Boolean {
        callbacks?.openSearch()
        return super.onSearchClicked()
    }

    override fun onFilterClicked() {
        if (viewModel?.filterData == null)
            return
        callbacks?.showFilters(viewModel?.filterData)
    }

    /**
     * Rebuilds rows first, then refreshes the title the same way the viewModel setter does, and
     * notifies the bound searchLayoutVisibility property.
     */
    private fun bindResults(value: SearchResultData) {
        buildItems(value)
        viewModel?.header?.apply {
            callbacks?.setTitle(if (TextUtils.isEmpty(this)) ResourceUtils.getString(R.string.search_header) else this)
        }
        notifyPropertyChanged(BR.searchLayoutVisibility)
    }

    /**
     * Each insert shifts later rows, so insertion order matters, and a position is checked against
     * the list's size at that moment. A position equal to the size appends; a larger one drops the
     * row. Example: 3 results with adItem at 1 gives [r0, ad, r1, r2]; a placement at 5 is then
     * dropped because the size is 4, and a magicCell at 4 is appended.
     */
    private fun buildItems(value: SearchResultData) {
        val items = ArrayList<Any>()
        value.items?.let { items.addAll(it) }
        value.adItem?.apply {
            if (items.size >= position) {
                items.add(position, this)
            }
        }
        value.placements?.let {
            it.forEach {
                if (items.size >= it.position) {
                    items.add(it.position, it)
                }
            }
        }

        value.magicCell?.let { if (items.size >= it.position) items.add(it.position, it) }
        // An ad view is requested from callbacks only when nativeAd exists, and its row is
        // inserted before the ad has loaded.
        value.nativeAd?.let { ad ->
            callbacks?.newAdView()?.let { if (items.size >= ad.position) items.add(ad.position, loadAd(it, ad.adUnitId)) }
        }

        val groups = value.groups?.map { ExpandableGroupWrapper(it) }
            ?: Collections.emptyList()

        // groupCount is read after updateData, so showNcv sees the new groups.
        expandableAdapter?.apply {
            updateData(items, groups, "")
            callbacks?.notifyDataChanged()
            callbacks?.showNcv(groupCount)
        }
        // 2: no results state
        if (items.isEmpty()) callbacks?.showRvNcv(2)
    }

    /** The native ad row: it shows once the ad network has filled the ad view. */
    private fun loadAd(adView: NativeExpressAdView, adUnitId: String?): AdSnippetData {
        val adData = AdSnippetData(adView)
        adView.setAdUnitId(adUnitId)
        // The listener is set before loadAd is called. On load it marks the returned row as loaded
        // and asks the callbacks to redraw.
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                adData.isAdLoaded = true
                callbacks?.notifyDataChanged()
            }
        })
        adView.loadAd(AdRequest.Builder().build())
        return adData
    }

    /**
     * The model serves as the LocationRequest. True means a location update has started and the
     * caller must not fetch, since the result arrives through onZomatoLocationSuccess or
     * onZomatoLocationError. False covers no request, location not needed, or a null location.
     */
    private fun updateLocation(locationRequest: LocationRequest?): Boolean {
        val location = if (locationRequest?.isLocationNeeded == true)
            locationRequest.location ?: return false
        else
            return false
        LocationKit.getInstance().updateZomatoLocation(location, this)
        showFullScreenLoader()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Goes through the setter: bindViewModel is skipped, the adapter gets null booking data,
        // and the title is left as it is.
        viewModel = null
    }

    /**
     * A null resource has a null status and falls to else. During LOADING the adapter is cleared
     * only when the loading resource carries no items, so existing rows stay visible while more
     * load.
     */
    private val resultsObserver = object : Observer<Resource<SearchResultData>> {
        override fun onChanged(resource: Resource<SearchResultData>?) {
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    callbacks?.hideProgress()
                    resource?.data?.apply { bindResults(this) }
                }
                Resource.Status.ERROR -> {
                    // 1: error state
                    callbacks?.showRvNcv(1)
                }
                Resource.Status.LOADING -> {
                    if (resource?.data?.items.isNullOrEmpty())
                        expandableAdapter?.updateData(Collections.emptyList(), Collections.emptyList(), "")
                    callbacks?.showProgress()
                }
                else -> Unit
            }
        }
    }

    override fun onRetryClicked(view: OverlayData?) {
        super.onRetryClicked(view)
        // Only the type-1 overlay retries. It tries the location first and fetches only when no
        // location is needed.
        if (view?.type == 1 && !updateLocation(viewModel))
            viewModel?.fetchResults()
    }

    /**
     * Consumes back only while the callbacks report search open, restoring the search bar and
     * hiding filters. With null callbacks, back is not consumed.
     */
    fun handleBackPressed(): Boolean {
        callbacks?.takeIf { it.isSearchOpen }?.apply {
            setSearchVisible(true)
            setFilterVisible(false)
            return true
        }
        return false
    }

    fun loadMoreResults() {
        viewModel?.loadMoreResults()
    }

    interface SearchResultsCallbacks : SearchBaseCallbacks {
        val adapter: ExpandableAdapter?
        fun bindViewModel(viewModel: SearchViewModel, resultsObserver: Observer<Resource<SearchResultData>>)
        fun notifyDataChanged()
        fun showNcv(groupCount: Int)
        /**
         * Codes used by this view are 1 for the error state and 2 for no results; option defaults
         * to 2.
         */
        fun showRvNcv(ncvError: Int, option: Int = 2)
        fun hideProgress()
        fun showRetry()
        fun openBooking(tableFinderData: TableFinderData, restaurant: Restaurant, searchResultItem: SearchResultItem)
        fun openSearch()
        fun showMessage(string: String?)
        fun showProgress()
        fun showFilters(filterData: FilterData?)
        fun newAdView(): NativeExpressAdView
        fun setSearchVisible(visible: Boolean)
        fun setFilterVisible(visible: Boolean)
        val isSearchOpen: Boolean
    }
}
