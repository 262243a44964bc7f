/*
 * Gson-mapped models for the order-tracking server's answer, read by the tracking screen and its
 * map. Each section is a small class whose snake_case JSON keys are bound by SerializedName. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and a
 * key missing from the JSON keeps its default. Only SimilarRestaurantsDetails and TakeawayDetails
 * add behaviour, and both derive their values from fields that are already parsed.
 */
package com.library.zomato.ordering.crystal.v4.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystal.network.data.Cards
import com.library.zomato.ordering.data.rail.Rail
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData

/**
 * The order-tracking server's answer for one order tab: one section per card of the tracking
 * screen, each null when the screen should not show it. pollInterval (seconds) asks for the next
 * refresh; 0 stops polling.
 */
class CrystalV4Response(
        @SerializedName("poll_interval") val pollInterval: Int = 0,
        @SerializedName("order_details") val orderDetails: OrderDetails? = null,
        @SerializedName("order_status_details") val orderStatusDetails: OrderStatusDetails? = null,
        @SerializedName("delivery_details") val deliveryDetails: DeliveryDetails? = null,
        @SerializedName("delivery_rating_details") val deliveryRatingDetails: DeliveryRatingDetails? = null,
        @SerializedName("food_rating_details") val foodRatingDetails: FoodRatingDetails? = null,
        @SerializedName("tip_details") val tipDetails: TipDetails? = null,
        @SerializedName("loyalty_details") val loyaltyDetails: LoyaltyDetails? = null,
        @SerializedName("chat_support_details") val chatSupportDetails: ChatSupportDetails? = null,
        @SerializedName("scratch_card_details") val scratchCardDetails: ScratchCardDetails? = null,
        @SerializedName("phaseout_details") val phaseoutDetails: PhaseoutDetails? = null,
        @SerializedName("map_customer_details") val mapCustomerDetails: MapCustomerDetails? = null,
        @SerializedName("map_rider_details") val mapRiderDetails: MapRiderDetails? = null,
        @SerializedName("map_restaurant_details") val mapRestaurantDetails: MapRestaurantDetails? = null,
        @SerializedName("path_details") val pathDetails: PathDetails? = null,
        @SerializedName("misc_details") val miscDetails: OrderMiscDetails? = null,
        @SerializedName("similar_restaurants") val similarRestaurants: SimilarRestaurantsDetails? = null,
        @SerializedName("cards") val cards: Cards? = null,
        @SerializedName("ask_if_delivered") val askIfDelivered: AskIfDelivered? = null,
        @SerializedName("app_rating_details") val appRatingDetails: AppRatingDetails? = null,
        @SerializedName("map_visibility") val mapVisibility: MapVisibility? = null,
        @SerializedName("directions_button") val directionsButton: DirectionsButton? = null,
        @SerializedName("takeaway_details") val takeawayDetails: TakeawayDetails? = null,
        @SerializedName("open_summary_details") val openSummaryDetails: OpenSummaryDetails? = null)

/**
 * Button shape shared by the order, status, loyalty, app-rating and takeaway sections. The
 * activity opens its deeplink for the order summary and app-rating taps; an empty or missing link
 * does nothing there.
 */
class CrystalTextButton(
        @SerializedName("title") val title: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("deeplink") val deeplink: String? = null)

/**
 * Title-only button, used by AskIfDelivered; it carries no link of its own.
 */
class ButtonData(@SerializedName("title") val title: String? = null)

/**
 * The activity's openOrderSummary follows button.deeplink from this section, both on a tap and
 * when OpenSummaryDetails asks for it.
 */
class OrderDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("button") val button: CrystalTextButton? = null)

/**
 * icon is a nullable Int, so a missing key stays null rather than 0.
 */
class OrderStatusDetails(
        @SerializedName("icon") val icon: Int? = null,
        @SerializedName("order_status_text") val orderStatusText: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("subtitle2") val subtitle2: String? = null,
        @SerializedName("button") val button: CrystalTextButton? = null)

class DeliveryDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("phone") val phone: String? = null)

/**
 * rating is nullable, so an unrated answer (null) stays apart from an explicit 0.
 */
class DeliveryRatingDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("rating") val rating: Int? = null)

/**
 * Same shape as DeliveryRatingDetails; the activity's food rating callback sends its changes
 * through viewModel.rateFood.
 */
class FoodRatingDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("rating") val rating: Int? = null)

/**
 * The activity reads tipData.deeplink when a tip amount is tapped and appends that amount as a
 * query parameter.
 */
class TipDetails(@SerializedName("tip_data") val tipData: TipData? = null)

class LoyaltyDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("button") val button: CrystalTextButton? = null)

class AppRatingDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("button") val button: CrystalTextButton? = null)

/**
 * deeplink is the base link for chat; onChatClicked may add latitude and longitude query
 * parameters before opening it.
 */
class ChatSupportDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("deeplink") val deeplink: String? = null)

/**
 * state and coinsEarned arrive as strings; the activity hands each new value of this section to
 * scratchCardViewModel.setDetails.
 */
class ScratchCardDetails(
        @SerializedName("state") val state: String? = null,
        @SerializedName("coins_earned") val coinsEarned: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("expired_title") val expiredTitle: String? = null,
        @SerializedName("expired_subtitle") val expiredSubtitle: String? = null)

/**
 * The activity checks packageName to set binding.appInstalled, and switchApp launches that package
 * or falls back to deeplink; the two button titles cover the installed and not-installed cases.
 * shouldShowDismiss is an Int flag that defaults to 0 when the key is absent.
 */
class PhaseoutDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("should_show_dismiss") val shouldShowDismiss: Int = 0,
        @SerializedName("app_present_button_title") val appPresentButtonTitle: String? = null,
        @SerializedName("app_not_present_button_title") val appNotPresentButtonTitle: String? = null,
        @SerializedName("package_name") val packageName: String? = null,
        @SerializedName("deeplink") val deeplink: String? = null)

/**
 * Coordinates default to 0.0, so a section with a missing key still carries a point that
 * CrystalMapView plots at 0.0.
 */
class MapCustomerDetails(
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0)

/**
 * Rider position; CrystalMapView marks it whenever this object is non-null.
 */
class MapRiderDetails(
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0)

/**
 * name is URL-encoded into the label of the geo link that openGoogleMaps builds from these
 * coordinates.
 */
class MapRestaurantDetails(
        @SerializedName("name") val name: String? = null,
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0)

/** The rider's route as [latitude, longitude] pairs. */
class PathDetails(@SerializedName("points") val points: List<List<Double>>? = null)

/**
 * CrystalMapView reads shrinkMap in toShrinkOrNot and userLocation in showUserLocation.
 * userLocation is a var, so it can be replaced after parsing.
 */
class OrderMiscDetails(
        @SerializedName("res_id") val resId: Int = 0,
        @SerializedName("logistics") val logistics: Boolean = false,
        @SerializedName("status") val status: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("shrink_map") val shrinkMap: Boolean = false,
        @SerializedName("user_location") var userLocation: UserLocation? = null)

/**
 * Both the map marker and the chat link's query parameters use these two values.
 */
class UserLocation(
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0)

/**
 * rails stays as parsed; railsRestaurants wraps it for the rail list.
 */
class SimilarRestaurantsDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("rails") val rails: ArrayList<Rail>? = null) {
    // Builds a new list on every read, pairing each rail with its index from 0. A null rails gives
    // an empty list; for example, three rails give positions 0, 1 and 2.
    val railsRestaurants: ArrayList<RailNewData>
        get() = ArrayList(rails.orEmpty().mapIndexed { position, rail -> RailNewData(rail, position) })
}

/**
 * showLoader defaults to false when the key is missing.
 */
class AskIfDelivered(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("button") val button: ButtonData? = null,
        @SerializedName("show_loader") val showLoader: Boolean = false)

/**
 * Nullable Boolean, so three states are possible: true, false, or not sent (null).
 */
class MapVisibility(@SerializedName("should_show_map") val shouldShowMap: Boolean? = null)

class DirectionsButton(@SerializedName("title") val title: String? = null)

class TakeawayDetails(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("delivery_status_text") val deliveryStatusText: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("button") val button: CrystalTextButton? = null) {
    /**
     * True for both a null phone and an empty string.
     */
    fun isPhoneNumberEmpty() = TextUtils.isEmpty(phone)
}

/**
 * The activity observes this section and opens the order summary only when shouldOpen is true.
 */
class OpenSummaryDetails(@SerializedName("should_open") val shouldOpen: Boolean = false)
