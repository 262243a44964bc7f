/*
 * Wires one order-tracking screen, identified by tabID, to CrystalRepository by exposing its
 * per-section LiveData and routing user actions back to it. On construction the first init block
 * marks the screen as loading, asks the repository to set up data for tabID and reads the stored
 * phaseout-popup dismissals. The second init block then takes one LiveData handle per section and
 * builds two adapters whose clicks go to the injected deeplinkHelper. Later calls such as ratings,
 * scratching a card, map and location updates and clearing data all pass the same tabID to the
 * repository. Factory supplies the repository and a fresh loading-state holder.
 */
package com.library.zomato.ordering.crystal.v4.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.content.Context

import com.library.zomato.ordering.crystal.network.data.Cards
import com.library.zomato.ordering.crystal.v4.CrystalServiceLocator
import com.library.zomato.ordering.crystal.v4.recyclerview.CardsAdapter
import com.library.zomato.ordering.crystal.v4.repository.CrystalRepository
import com.library.zomato.ordering.crystal.v4.response.AppRatingDetails
import com.library.zomato.ordering.crystal.v4.response.AskIfDelivered
import com.library.zomato.ordering.crystal.v4.response.ChatSupportDetails
import com.library.zomato.ordering.crystal.v4.response.DeliveryDetails
import com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails
import com.library.zomato.ordering.crystal.v4.response.DirectionsButton
import com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails
import com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails
import com.library.zomato.ordering.crystal.v4.response.MapVisibility
import com.library.zomato.ordering.crystal.v4.response.OpenSummaryDetails
import com.library.zomato.ordering.crystal.v4.response.OrderDetails
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails
import com.library.zomato.ordering.crystal.v4.response.PathDetails
import com.library.zomato.ordering.crystal.v4.response.PhaseoutDetails
import com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails
import com.library.zomato.ordering.crystal.v4.response.SimilarRestaurantsDetails
import com.library.zomato.ordering.crystal.v4.response.TakeawayDetails
import com.library.zomato.ordering.crystal.v4.response.TipDetails
import com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.JokerRestaurantViewModel
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.analytics.AnalyticsTracker
import com.zomato.commons.helpers.PreferencesManager
import com.zomato.ui.android.utils.ViewUtils

/**
 * tabID keys every repository call, deeplinkHelper receives a link and a unique id (empty when
 * there is none), and loadingState is shared with the repository through setUpStuff.
 */
class CrystalV4ViewModel(private val mRepository: CrystalRepository, var tabID: Int,val deeplinkHelper: (String, String)->Unit,
                         val loadingState: MutableLiveData<Int>) : ViewModel() {

    /**
     * Each LiveData handle below is assigned once in the second init block from the repository for
     * the tabID given at construction; refreshData does not reassign them.
     */
    lateinit var deliveryDetailsObservable: LiveData<DeliveryDetails>
    lateinit var orderDetailsObservable: LiveData<OrderDetails>
    lateinit var orderStatusDetailsObservable: LiveData<OrderStatusDetails>
    lateinit var deliveryRatingDetailsObservable: LiveData<DeliveryRatingDetails>
    lateinit var foodRatingDetailsObservable: LiveData<FoodRatingDetails>
    lateinit var tipDetailsObservable:LiveData<TipDetails>
    lateinit var loyaltyDetailsObservable: LiveData<LoyaltyDetails>
    lateinit var chatSupportDetailsObservable: LiveData<ChatSupportDetails>
    lateinit var scratchCardDetailsObservable: LiveData<ScratchCardDetails>
    lateinit var phaseoutDetailsObservable: LiveData<PhaseoutDetails>
    lateinit var mapCustomerDetailsObservable: LiveData<MapCustomerDetails>
    lateinit var mapRiderDetailsObservable: LiveData<MapRiderDetails>
    lateinit var mapRestaurantDetailsObservable: LiveData<MapRestaurantDetails>
    lateinit var mapPathDetailsObservable: LiveData<PathDetails>
    lateinit var miscDetailsObservable: LiveData<OrderMiscDetails>
    lateinit var similarRestaurantsDetails: LiveData<SimilarRestaurantsDetails>
    lateinit var cards: LiveData<Cards>
    lateinit var askIfDelivered: LiveData<AskIfDelivered>
    lateinit var appRatingDetails: LiveData<AppRatingDetails>
    lateinit var similarRestaurantsAdapter: JokerRestaurantsAdapter
    lateinit var cardsAdapter: CardsAdapter
    lateinit var mapVisibility: LiveData<MapVisibility>
    lateinit var directionsButton: LiveData<DirectionsButton>
    lateinit var takeawayDetailsObservable: LiveData<TakeawayDetails>
    lateinit var openSummaryDetails: LiveData<OpenSummaryDetails>

    /**
     * Its final starting value comes from the stored dismissals read in the first init block, not
     * from the true set first.
     */
    val popupDismissedByUser = MutableLiveData<Boolean>()
    /**
     * Preference key for a string set of tab ids, stored as strings, whose phaseout popup was
     * dismissed.
     */
    val KEY_PHASEOUT_POPUP_DISMISS = "key_phaseout_popup"

    init {
        popupDismissedByUser.value = true
        // The state reads LOADING before the repository is handed the same loadingState object.
        loadingState.value = CrystalV4ViewModel.STATE_LOADING
        mRepository.setUpStuff(tabID, loadingState)
        // A null default means a missing key yields null, which the next line turns into false.
        val recentlyDismissedPopups = PreferencesManager.getStringSet(KEY_PHASEOUT_POPUP_DISMISS, null)
        // For example, with a stored set of {"12", "40"}, tabID 40 gives true and tabID 7 gives
        // false.
        popupDismissedByUser.value = (recentlyDismissedPopups != null && recentlyDismissedPopups.contains(tabID.toString()))
    }

    /**
     * Runs after the first init block, so setUpStuff has already been called for tabID before any
     * handle is requested.
     */
    init {

        deliveryDetailsObservable = mRepository.getDeliveryDetails(tabID)
        orderDetailsObservable = mRepository.getOrderDetails(tabID)
        orderStatusDetailsObservable = mRepository.getOrderStatusDetails(tabID)
        deliveryRatingDetailsObservable = mRepository.getDeliveryRatingDetails(tabID)
        foodRatingDetailsObservable = mRepository.getFoodRatingDetails(tabID)
        tipDetailsObservable = mRepository.getTipDetails(tabID)
        loyaltyDetailsObservable = mRepository.getLoyaltyDetails(tabID)
        chatSupportDetailsObservable = mRepository.getChatSupportDetails(tabID)
        scratchCardDetailsObservable = mRepository.getScratchCardDetails(tabID)
        phaseoutDetailsObservable = mRepository.getPhaseoutDetails(tabID)
        mapCustomerDetailsObservable = mRepository.getMapCustomerDetails(tabID)
        mapRiderDetailsObservable = mRepository.getMapRiderDetails(tabID)
        mapRestaurantDetailsObservable = mRepository.getMapRestaurantDetails(tabID)
        mapPathDetailsObservable = mRepository.getMapPathDetails(tabID)
        miscDetailsObservable = mRepository.getOrderMiscDetails(tabID)
        similarRestaurantsDetails = mRepository.getSimilarRestaurants(tabID)
        cards = mRepository.getCards(tabID)
        askIfDelivered = mRepository.getAskIfDelivered(tabID)
        appRatingDetails = mRepository.getAppRatingDetails(tabID)
        // A tapped rail tile forwards its inner deeplink with an empty unique id; a tile whose
        // innerData or deeplink is null does nothing.
        similarRestaurantsAdapter = JokerRestaurantsAdapter(object : JokerRestaurantViewModel.RailsTileInteractionListener{
            override fun onRailsTileClicked(railNewData: RailNewData) {
                railNewData.innerData?.deeplink?.let {
                    deeplinkHelper.invoke(it,"")
                }
            }
        })

        cardsAdapter = CardsAdapter(object :CardViewModel.CardListener {
            // Cards call these only with a link.
            override fun onDeepLinkClicked(deeplink: String?, uniqueId: String) {
                deeplinkHelper.invoke(deeplink!!,uniqueId)
            }

            override fun onTermsClicked(deeplink: String?) {
                deeplinkHelper.invoke(deeplink!!,"")
            }

        })
        // Map visibility, directions, takeaway and summary handles are taken after the adapters,
        // still from the same tabID.
        mapVisibility = mRepository.getShouldShowMap(tabID)
        directionsButton = mRepository.getDirectionsButtonDetails(tabID)
        takeawayDetailsObservable = mRepository.getTakeawayDetails(tabID)
        openSummaryDetails = mRepository.getShouldOpenSummary(tabID)
    }

    fun getNoContentViewType() = mRepository.getNoContentViewType()

    fun stopPolling() = mRepository.stopPolling()

    /**
     * Sends the rating, then logs an analytics event built from whatever the misc and order
     * LiveData hold at that moment; before they have values the logistics flag falls back to false
     * and the status and restaurant name fall back to empty strings.
     */
    fun rateDriver(rating: Int) {
        mRepository.sendDriverRating(tabID, rating)
        AnalyticsTracker.instance.track(TrackerHelper.getClevertapEventWithDefaultProperties("Crystal_Driver_Rating_Tapped")
                .put("Logistics", miscDetailsObservable.value?.logistics ?: false)
                .put("Order_Status", miscDetailsObservable.value?.status ?: "")
                .put("Restaurant_ID", tabID)
                .put("Restaurant_Name", orderDetailsObservable.value?.title ?: "")
                .put("Driver_Rating", rating)
                .put("Page","Crystal"))
    }

    /**
     * Same flow as rateDriver, but sends a food rating and logs it under a food-rating event and
     * property name.
     */
    fun rateFood(rating: Int) {
        mRepository.sendFoodRating(tabID, rating)
        AnalyticsTracker.instance.track(TrackerHelper.getClevertapEventWithDefaultProperties("Crystal_Food_Rating_Tapped")
                .put("Logistics", miscDetailsObservable.value?.logistics ?: false)
                .put("Order_Status", miscDetailsObservable.value?.status ?: "")
                .put("Restaurant_ID", tabID)
                .put("Restaurant_Name", orderDetailsObservable.value?.title ?: "")
                .put("Food_Rating", rating)
                .put("Page","Crystal"))
    }

    /**
     * Tells the repository the scratch card for this tab was scratched.
     */
    fun cardScratched() {
        mRepository.updateCardScratched(tabID)
    }

    fun clearMapMarkers() {
        mRepository.clearMap(tabID)
    }

    /**
     * Half of ViewUtils.getScreenHeight(), truncated toward zero. For example, 1919 gives 959.
     */
    fun getMapHeight(): Int = (ViewUtils.getScreenHeight() * 0.50).toInt()

    /**
     * 30% of ViewUtils.getScreenHeight(), truncated. For example, 1920 gives 576.
     */
    fun getImageHeight(): Int = (ViewUtils.getScreenHeight() * 0.30).toInt()


    /**
     * Delegates to the repository's clearData for this tab; the LiveData handles held here stay
     * assigned.
     */
    fun dropAllTables() {
        mRepository.clearData(tabID)
    }

    /**
     * The parameter shadows the tabID property, so setUpStuff gets the value passed here along
     * with the same loadingState, while the stored tabID and every handle stay unchanged.
     */
    fun refreshData(tabID: Int) {
        mRepository.setUpStuff(tabID, loadingState)
    }

    /**
     * Reports the user's answer that the order arrived, for this tab.
     */
    fun onOrderReceived() {
        mRepository.sendWasOrderDeliveredResponse(tabID)
    }

    /**
     * Passes the coordinates with tabID so the repository can add the user's position to this
     * tab's map.
     */
    fun enableUserLocationOnMap(latitude: Double, longitude: Double) {
        mRepository.showUserLocation(latitude, longitude, tabID)
    }


    /**
     * Calls the repository's setIfUserHasSeenLocationPrompt for this tab and returns nothing.
     */
    fun haveAskedForLocationThisSession() {
        mRepository.setIfUserHasSeenLocationPrompt(tabID)
    }


    /**
     * Calls setUserHasSeenLocationPrompt on the repository for this tab.
     */
    fun setHaveAskedForLocationThisSession() {
        mRepository.setUserHasSeenLocationPrompt(tabID)
    }

    /**
     * Updates the LiveData first, then reads the stored set with an empty HashSet as default, adds
     * this tab's id as a string and writes the set back under the same key.
     */
    fun setDismissedPhaseoutPopup() {
        popupDismissedByUser.value = true
        val currentDismissedPopups = PreferencesManager.getStringSet(KEY_PHASEOUT_POPUP_DISMISS, HashSet())
        currentDismissedPopups.add(tabID.toString())
        PreferencesManager.putStringSet(KEY_PHASEOUT_POPUP_DISMISS, currentDismissedPopups)
    }

    /**
     * The repository is resolved once per Factory from CrystalServiceLocator using the given
     * context.
     */
    class Factory(mApplication: Context, private val mProductId: Int,val deeplinkHelper: (String, String)->Unit) : ViewModelProvider.NewInstanceFactory() {

        private val mRepository: CrystalRepository = CrystalServiceLocator.instance(mApplication).getRepository()

        /**
         * Returns a CrystalV4ViewModel cast to T whatever modelClass is, each time with a new
         * empty MutableLiveData as its loading state.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CrystalV4ViewModel(mRepository, mProductId,deeplinkHelper,MutableLiveData()) as T
        }
    }

    /**
     * Reads the current value of the repository's misc-details LiveData, returning 0 when it has
     * no value yet.
     */
    fun getResId() = mRepository.getOrderMiscDetails(tabID).value?.resId ?: 0

    var scratchCardViewModel = ScratchCardViewModel()

    var isCallClicked = false

    var switchBannerTracked = false

    /**
     * Values written to loadingState; this class itself only writes STATE_LOADING.
     */
    companion object {
        const val STATE_LOADING = 1
        const val STATE_LOADED = 2
        const val STATE_FAILED = 3
    }
}
