/*
 * TabData for a tab is made on first use, by a getter or a fetch. Its LiveData objects are never
 * replaced, so observers stay attached while each answer overwrites their values. Fetches and user
 * actions share one send path: any successful answer, even to a rating, replaces the whole tab's
 * data and can reschedule the poll. noContentViewType is one value for all tabs. stopPolling halts
 * polls and requests for every tab at once. Each poll fetch goes through the same callback path as
 * the first fetch, so polling continues for as long as answers carry a positive interval.
 */
package com.library.zomato.ordering.crystal.v4.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.library.zomato.ordering.crystal.network.data.Cards
import com.library.zomato.ordering.crystal.v4.response.*
import com.library.zomato.ordering.crystal.v4.viewmodel.CrystalV4ViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Order-tracking data per order tab, fetched from the order-tracking server and held in LiveData
 * that the tab's view models share. A fetch sets the tab's loading state to loading, then loaded or failed;
 * the server's poll interval schedules the next fetch until stopPolling.
 */
class CrystalRepository(private val context: Context) {

    /**
     * All of one tab's observable state. loadingState and poll start empty and are set later by
     * setUpStuff and onLoaded.
     */
    private class TabData {
        val deliveryDetails = MutableLiveData<DeliveryDetails>()
        val orderDetails = MutableLiveData<OrderDetails>()
        val orderStatusDetails = MutableLiveData<OrderStatusDetails>()
        val deliveryRatingDetails = MutableLiveData<DeliveryRatingDetails>()
        val foodRatingDetails = MutableLiveData<FoodRatingDetails>()
        val tipDetails = MutableLiveData<TipDetails>()
        val loyaltyDetails = MutableLiveData<LoyaltyDetails>()
        val chatSupportDetails = MutableLiveData<ChatSupportDetails>()
        val scratchCardDetails = MutableLiveData<ScratchCardDetails>()
        val phaseoutDetails = MutableLiveData<PhaseoutDetails>()
        val mapCustomerDetails = MutableLiveData<MapCustomerDetails>()
        val mapRiderDetails = MutableLiveData<MapRiderDetails>()
        val mapRestaurantDetails = MutableLiveData<MapRestaurantDetails>()
        val mapPathDetails = MutableLiveData<PathDetails>()
        val miscDetails = MutableLiveData<OrderMiscDetails>()
        val similarRestaurants = MutableLiveData<SimilarRestaurantsDetails>()
        val cards = MutableLiveData<Cards>()
        val askIfDelivered = MutableLiveData<AskIfDelivered>()
        val appRatingDetails = MutableLiveData<AppRatingDetails>()
        val mapVisibility = MutableLiveData<MapVisibility>()
        val directionsButton = MutableLiveData<DirectionsButton>()
        val takeawayDetails = MutableLiveData<TakeawayDetails>()
        val openSummary = MutableLiveData<OpenSummaryDetails>()
        /**
         * Null until setUpStuff runs for the tab. Until then onLoaded and onFailed update data but
         * report no loading state.
         */
        var loadingState: MutableLiveData<Int>? = null
        /**
         * The pending poll fetch. It is kept so it can be removed before another is posted, which
         * leaves at most one queued per tab.
         */
        var poll: Runnable? = null

        /**
         * Every part is set from r, so a part missing from the answer becomes null. A null r
         * (clearData) empties every part.
         */
        fun setAll(r: CrystalV4Response?) {
            deliveryDetails.value = r?.deliveryDetails
            orderDetails.value = r?.orderDetails
            orderStatusDetails.value = r?.orderStatusDetails
            deliveryRatingDetails.value = r?.deliveryRatingDetails
            foodRatingDetails.value = r?.foodRatingDetails
            tipDetails.value = r?.tipDetails
            loyaltyDetails.value = r?.loyaltyDetails
            chatSupportDetails.value = r?.chatSupportDetails
            scratchCardDetails.value = r?.scratchCardDetails
            phaseoutDetails.value = r?.phaseoutDetails
            // With a response, this sets the four map parts from it and does not clear them.
            clearMap(r)
            miscDetails.value = r?.miscDetails
            similarRestaurants.value = r?.similarRestaurants
            cards.value = r?.cards
            askIfDelivered.value = r?.askIfDelivered
            appRatingDetails.value = r?.appRatingDetails
            mapVisibility.value = r?.mapVisibility
            directionsButton.value = r?.directionsButton
            takeawayDetails.value = r?.takeawayDetails
            openSummary.value = r?.openSummaryDetails
        }

        /**
         * Sets the map parts from r, which clears them when r is null, as repository.clearMap
         * does.
         */
        fun clearMap(r: CrystalV4Response?) {
            mapCustomerDetails.value = r?.mapCustomerDetails
            mapRiderDetails.value = r?.mapRiderDetails
            mapRestaurantDetails.value = r?.mapRestaurantDetails
            mapPathDetails.value = r?.pathDetails
        }
    }

    private val tabs = HashMap<Int, TabData>()
    /**
     * 1 when the network was available at the last failed fetch, 0 when it was not. It is shared
     * by all tabs.
     */
    private val noContentViewType = MutableLiveData<Int>()
    /**
     * Requests in flight, kept so stopPolling can cancel them. Each callback removes its own call.
     */
    private val calls = HashSet<Call<CrystalV4Response>>()
    /**
     * Polls are posted to the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept only in memory, for the life of this repository.
     */
    private val locationPromptSeen = HashSet<Int>()

    /**
     * A getter asked before any fetch still returns the LiveData that the later fetch fills.
     */
    private fun tab(tabID: Int) = tabs.getOrPut(tabID) { TabData() }

    private fun service() = RetrofitHelper.createService(CrystalService::class.java)

    /**
     * The order matters: the state is attached and set to loading before the pending poll is
     * dropped and a new fetch starts. A second call for the same tab replaces its loadingState.
     */
    fun setUpStuff(tabID: Int, loadingState: MutableLiveData<Int>) {
        val tab = tab(tabID)
        tab.loadingState = loadingState
        loadingState.value = CrystalV4ViewModel.STATE_LOADING
        tab.poll?.let { handler.removeCallbacks(it) }
        send(tabID, service().getOrderTracking(tabID), true)
    }

    /** A failed fetch shows the failed state; a failed answer runs onError and leaves the rest as it was. */
    private fun send(tabID: Int, call: Call<CrystalV4Response>, isFetch: Boolean, onError: () -> Unit = {}) {
        // The call is added before it is enqueued, so stopPolling can cancel it even before it
        // answers.
        calls.add(call)
        call.enqueue(object : Callback<CrystalV4Response> {
            override fun onResponse(call: Call<CrystalV4Response>, response: Response<CrystalV4Response>) {
                calls.remove(call)
                val body = response.body()
                // Any successful answer with a body goes to onLoaded. An unsuccessful fetch shows
                // failed, and an unsuccessful action only runs onError.
                if (response.isSuccessful && body != null) onLoaded(tabID, body) else if (isFetch) onFailed(tabID) else onError()
            }

            override fun onFailure(call: Call<CrystalV4Response>, t: Throwable) {
                calls.remove(call)
                // A fetch cancelled by stopPolling is not shown as failed. Actions run onError on
                // any failure, including a cancel.
                if (!isFetch) onError() else if (!call.isCanceled) onFailed(tabID)
            }
        })
    }

    private fun onLoaded(tabID: Int, response: CrystalV4Response) {
        val tab = tab(tabID)
        tab.setAll(response)
        tab.loadingState?.value = CrystalV4ViewModel.STATE_LOADED
        // The interval is in seconds; for example, 30 posts the next fetch after 30000 ms. An
        // answer of 0 or less posts nothing new, so polling stops unless a poll is already queued.
        if (response.pollInterval > 0) {
            // Drops any earlier queued poll, such as one posted before an action's answer arrived,
            // so only the newest remains.
            tab.poll?.let { handler.removeCallbacks(it) }
            // The poll fetches with isFetch true, so its answer returns here and the chain
            // continues.
            val poll = Runnable { send(tabID, service().getOrderTracking(tabID), true) }
            tab.poll = poll
            handler.postDelayed(poll, response.pollInterval * 1000L)
        }
    }

    private fun onFailed(tabID: Int) {
        // The network check comes after the failure, and its result is shared by every tab.
        noContentViewType.value = if (NetworkUtils.isNetworkAvailable(context)) 1 else 0
        tab(tabID).loadingState?.value = CrystalV4ViewModel.STATE_FAILED
    }

    fun stopPolling() {
        // Removes the queued polls of all tabs, not just one.
        handler.removeCallbacksAndMessages(null)
        // Loops over a copy, since each call's callback also removes it from calls.
        ArrayList(calls).forEach { it.cancel() }
        calls.clear()
    }

    fun getNoContentViewType() = noContentViewType

    /**
     * The server's answer replaces the tab's data, just as a fetch does.
     */
    fun sendDriverRating(tabID: Int, rating: Int) = send(tabID, service().sendAction(tabID, "driver_rating", rating), false)

    fun sendFoodRating(tabID: Int, rating: Int) = send(tabID, service().sendAction(tabID, "food_rating", rating), false)

    fun updateCardScratched(tabID: Int) = send(tabID, service().sendAction(tabID, "card_scratched", 1), false)

    /** The ask card shows its loader until the server answers; a failed answer hides the loader again. */
    fun sendWasOrderDeliveredResponse(tabID: Int) {
        // The loader is shown before the request. On success, the answer's askIfDelivered replaces
        // the card. On failure, onError hides the loader again.
        showAskLoader(tabID, true)
        send(tabID, service().sendAction(tabID, "order_delivered", 1), false) { showAskLoader(tabID, false) }
    }

    private fun showAskLoader(tabID: Int, show: Boolean) {
        val ask = tab(tabID).askIfDelivered
        // Does nothing when the tab has no ask card. Otherwise it posts a copy with only the
        // loader flag changed.
        ask.value?.let { ask.value = AskIfDelivered(it.title, it.subtitle, it.image, it.button, show) }
    }

    fun clearMap(tabID: Int) = tab(tabID).clearMap(null)

    /**
     * Empties every part of the tab's data but keeps its loadingState and queued poll.
     */
    fun clearData(tabID: Int) = tab(tabID).setAll(null)

    fun showUserLocation(latitude: Double, longitude: Double, tabID: Int) {
        val misc = tab(tabID).miscDetails
        // Does nothing before misc details arrive. The object is changed in place and set again to
        // notify observers. The next fetch replaces it and drops the location.
        misc.value?.let {
            it.userLocation = UserLocation(latitude, longitude)
            misc.value = it
        }
    }

    /**
     * True only once setUserHasSeenLocationPrompt has been called for the tab on this repository.
     */
    fun setIfUserHasSeenLocationPrompt(tabID: Int) = locationPromptSeen.contains(tabID)

    fun setUserHasSeenLocationPrompt(tabID: Int) {
        locationPromptSeen.add(tabID)
    }

    /**
     * Each getter returns the tab's LiveData as read-only, so only the repository sets values.
     */
    fun getDeliveryDetails(tabID: Int): LiveData<DeliveryDetails> = tab(tabID).deliveryDetails
    fun getOrderDetails(tabID: Int): LiveData<OrderDetails> = tab(tabID).orderDetails
    fun getOrderStatusDetails(tabID: Int): LiveData<OrderStatusDetails> = tab(tabID).orderStatusDetails
    fun getDeliveryRatingDetails(tabID: Int): LiveData<DeliveryRatingDetails> = tab(tabID).deliveryRatingDetails
    fun getFoodRatingDetails(tabID: Int): LiveData<FoodRatingDetails> = tab(tabID).foodRatingDetails
    fun getTipDetails(tabID: Int): LiveData<TipDetails> = tab(tabID).tipDetails
    fun getLoyaltyDetails(tabID: Int): LiveData<LoyaltyDetails> = tab(tabID).loyaltyDetails
    fun getChatSupportDetails(tabID: Int): LiveData<ChatSupportDetails> = tab(tabID).chatSupportDetails
    fun getScratchCardDetails(tabID: Int): LiveData<ScratchCardDetails> = tab(tabID).scratchCardDetails
    fun getPhaseoutDetails(tabID: Int): LiveData<PhaseoutDetails> = tab(tabID).phaseoutDetails
    fun getMapCustomerDetails(tabID: Int): LiveData<MapCustomerDetails> = tab(tabID).mapCustomerDetails
    fun getMapRiderDetails(tabID: Int): LiveData<MapRiderDetails> = tab(tabID).mapRiderDetails
    fun getMapRestaurantDetails(tabID: Int): LiveData<MapRestaurantDetails> = tab(tabID).mapRestaurantDetails
    fun getMapPathDetails(tabID: Int): LiveData<PathDetails> = tab(tabID).mapPathDetails
    fun getOrderMiscDetails(tabID: Int): LiveData<OrderMiscDetails> = tab(tabID).miscDetails
    fun getSimilarRestaurants(tabID: Int): LiveData<SimilarRestaurantsDetails> = tab(tabID).similarRestaurants
    fun getCards(tabID: Int): LiveData<Cards> = tab(tabID).cards
    fun getAskIfDelivered(tabID: Int): LiveData<AskIfDelivered> = tab(tabID).askIfDelivered
    fun getAppRatingDetails(tabID: Int): LiveData<AppRatingDetails> = tab(tabID).appRatingDetails
    fun getShouldShowMap(tabID: Int): LiveData<MapVisibility> = tab(tabID).mapVisibility
    fun getDirectionsButtonDetails(tabID: Int): LiveData<DirectionsButton> = tab(tabID).directionsButton
    fun getTakeawayDetails(tabID: Int): LiveData<TakeawayDetails> = tab(tabID).takeawayDetails
    fun getShouldOpenSummary(tabID: Int): LiveData<OpenSummaryDetails> = tab(tabID).openSummary
}
