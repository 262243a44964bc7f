package com.library.zomato.ordering.utils;

import com.google.gson.Gson;
import com.library.zomato.ordering.location.LocationKit;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.commons.logging.jumbo.a_2;
import com.zomato.commons.logging.jumbo.b_2;

import java.util.HashMap;

/**
 * Static helpers that each build one event and pass it to b_2.a. The event name comes from the
 * constants below, and every field value is turned into a String before it is set. Booleans are
 * sent as "1" or "0", and ints as their decimal text, so 12 becomes "12".
 */
public class ZTakeAwayTracker {

    /**
     * The constant names and their string values do not always line up, so go by the value when
     * matching an event. Changing a value changes the event name that is sent.
     */
    public static final String JUMBO_PICK_UP_KEY_O2_RES_CLICK = "PUResClick";
    public static final String JUMBO_KEY_PICK_UP_HOME_LOCATION_BUTTON_CLICKED = "PUHomeLocationButtonClicked";
    public static final String JUMBO_KEY_PICK_UP_HOME_LOCATION_CHANGED= "PUHomeLocationChanged";
    public static final String JUMBO_PICK_UP_HOME_PAGE_LOADED = "PUHomePageLoaded";
    public static final String JUMBO_PICK_UP_HOME_SEARCH_RESULTS_SHOWN = "PUHomeSearchResultsShown";
    public static final String JUMBO_PICK_UP_VALUE_HOME_SORT_CLICKED = "PUSortClicked";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_RESTAURANT_CLICK = "PUSearchResClicked";
    public static final String JUMBO_PIUCK_UP_ENAME_SEARCH_RESTAURANT_CHAIN_CLICK = "PUSearchResChainClicked";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_CUISINE_CLICK= "PUSearchCuisineClicked";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_DISH_CLICK = "PUSearchDishClicked";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_LOCATION_CHANGED_CLICK = "PUSearchLocationChanged";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_MORE_RES_CLICK = "PUSearchViewMoreResClicked";
    public static final String JUMBO_PICK_UP_ENAME_MENU_ITEM_ADD = "PUDishAdded";
    public static final String JUMBO_PICK_UP_ENAME_MENU_BESTSELLER_ITEM_ADD = "PUBestSellerDishAdded";
    public static final String JUMBO_PICK_UP_ENAME_MENU_TOP_BANNER_CLICK = "PUMenuTopBannerClicked";
    public static final String JUMBO_PICKU_UP_ENAME_MENU_ITEM_IMAGE_CLICK = "PUMenuItemImageClicked";
    public static final String JUMBO_PICK_UP_ENAME_MENU_CART_CLICKED = "PUViewCartOnMenu";
    public static final String JUMBO_PICK_UP_ENAME_CART_ITEM_ADD = "PUCartDishAdded";
    public static final String JUMBO_PICK_UP_ENAME_CART_ITEM_REMOVE = "PUCartDishRemoved";
    public static final String JUMBO_PICK_UP_ENAME_PERSONAL_DETAILS_CHANGE = "JumboEnamePUChangePersonalDetails" ;
    public static final String JUMBO_PICK_UP_CHANGE_ADDRESS_FROM_CART = "JumboEnamePUChangeAddressFromCart";
    public static final String JUMBO_PICK_UP_ENAME_CART_PAYMENT_METHOD = "JumboEnamePUPaymentMethodDefault";
    public static final String JUMBO_PICK_UP_ENAME_CART_PROMO_APPLIED ="JumboEnamePUPromoCodeApplied";
    public static final String JUMBO_PICK_UP_ENAME_CART_PAY_BUTTON_CLICK = "JumboEnamePUPaymentButtonClicked";
    public static final String JUMBO_PICK_UP_MAKE_ORDER="JumboEnamePUOrderPlaced";
    public static final String JUMBO_PICK_UPENAME_CART_CANCEL_ORDER_CLICKED = "JumboEnamePUOrderPlaceConfirmCancelClicked";
    public static final String JUMBO_PICK_UP_ENAME_CART_CANCEL_ORDER_SHOWN = "JumboEnamePUOrderPlaceConfirmShown";
    public static final String JUMBO_PICK_UP_KEY_O2_ADD_ADDRESS_PAGE_DSZ_TAPPED = "PUAddAddressDSZTapped";
    public static final String JUMBO_PICK_UP_KEY_QUICK_FILTERS_SELECTED = "PUQuickFiltersSelected";
    public static final String JUMBO_PICK_UP_ENAME_LOCATION_PERMISSION_PAGE = "location_permission_page_loaded";
    public static final String JUMBO_ENAME_PHONE_VERIFICATION_START = "JumboEnamePUPhoneVerficationStart";
    public static final String JUMBO_ENAME_PHONE_VERIFICATION_COMPLETED = "JumboEnamePUPhoneVerficationEnd";
    public static final String JUMBO_ENAME_CART_SAVE_NEW_ADDRESS = "JumboEnamePUSaveNewAddress";
    public static final String JUMBO_ENAME_CART_SELECT_EXISTING_ADDRESS = "JumboEnamePUSelectExistingAddress";
    public static final String JUMBO_ENAME_HOME_PAGE_SEARCH_BOX_CLICK="JumboEnamePUHomePageSearchBoxClicked";
    public static final String JUMBO_PICK_UP_HOME_FILTER_CLICKED = "PUHomeFilterClicked";

    /**
     * The constant name is the same text as its value.
     */
    public static final String O2FiltersCuisinesSelected = "O2FiltersCuisinesSelected";

    public static final String JUMBO_O2_CART_FULL_LOADER_SHOWN = "PUCartFullLoaderShown";
    public static final String JUMBO_O2_FIRST_DISH_ADDED = "PUFirstDishAdded";
    public static final String JUMBO_O2_FAB_CLICK = "JumboEnamePUFabClicked";
    public static final String JUMBO_O2_FAB_ITEM_CLICK = "JumboEnamePUFabItemClicked";
    public static final String JUMBO_O2_MOSAIC_CLICK = "PUQuickFiltersMosaicSelected";
    public static final String JUMBO_O2_MOSAIC_SELECT = "PUQuickFiltersMosaicSelected";
    public static final String JUMBO_O2_MOSAIC_IMPRESSIONS = "PUQuickFiltersMosaicImpression";

    public static final String PU_CART_CHECKOUT_ACTION_CLICKED = "PUCartCheckoutActionClicked";

    public static final String PU_ACTION_VIEW_MENU = "PUViewMenu";

    // O2 Cart -> Extras -> Payment method changed
    public static final String O2_EXTRA_PAYMENT_METHOD_CHANGED = "PUExtrasPaymentMethodChangeClicked";
    public static final String O2_CHANGE_PERSONAL_DETAILS = "PUChangePersonalDetails";
    public static final String O2_CART_PROMO_CLICKED = "PUCartPromoClicked";

    public ZTakeAwayTracker() {
        //no-op constructor
    }

    /**
     * The restaurant count is sent as text, so 0 becomes "0". The third field is read from
     * LocationKit at call time, not passed in.
     */
    public static void trackHomePageLoad(int restaurantcount){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_HOME_PAGE_LOADED).b(String.valueOf(restaurantcount)).c(LocationKit.Companion.getPlace().a()).b());
    }

    /**
     * resultCount must not be null, since toString() is called on it directly.
     */
    public static void trackResultsShown(Integer resultCount, String lastSearchSring){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_HOME_SEARCH_RESULTS_SHOWN).b(resultCount.toString()).c(lastSearchSring).b());
    }

    public static void trackHomeLocationButtonClicked(String locationId, String locationName){
        b_2.a(a_2.a().a(JUMBO_KEY_PICK_UP_HOME_LOCATION_BUTTON_CLICKED).b(locationId).c(locationName).b());
    }

    public static void trackLocationChanged(String locationId, String locationName){
        b_2.a(a_2.a().a(JUMBO_KEY_PICK_UP_HOME_LOCATION_CHANGED).b(locationId).c(locationName).b());
    }

    public static void onSortTapped(String sortId, String sortName){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_VALUE_HOME_SORT_CLICKED).b(sortId).c(sortName).b());
    }


    /**
     * sectionId is always set, even when null. chainId is set only when it is not null, so a
     * missing chain leaves that field unset instead of set to null.
     */
    public static void trackRestClick(String resId, String resName, String chainId, String sectionId){
        a_2.a_3  builder = a_2.a().a(JUMBO_PICK_UP_KEY_O2_RES_CLICK).b(resId).c(resName).e(sectionId);
        if(chainId!=null){
            builder.d(chainId);
        }
        b_2.a(builder.b());
    }

    public static void trackSearchRestaurantClicked(int resId, String resName, String searchQuery){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_SEARCH_RESTAURANT_CLICK).b(String.valueOf(resId)).c(resName).d(searchQuery).b());
    }

    public static void trackLocationChangedWhileSearch(String locationId, String locationName){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_SEARCH_LOCATION_CHANGED_CLICK).b(locationId).c(locationName).b());
    }

    /**
     * isBestSeller and isMenuVeg go out as 1 or 0. itemName is not part of this event. It is used
     * only by the extra best-seller event.
     */
    public static void trackMenuPageAddItem(int itemId, int resId, String itemName, boolean isMenuVeg, boolean isBestSeller, int quantity, String header){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_MENU_ITEM_ADD).b(String.valueOf(itemId)).c(String.valueOf(resId)).d(String.valueOf(isBestSeller?1:0)).e(String.valueOf(isMenuVeg?1:0)).f(String.valueOf(quantity)).g(header).b());
        // A best-seller add sends two events: this one first, then the best-seller one with the
        // same item, restaurant and quantity.
        if(isBestSeller){
            trackPUMenuPageAddItemFromBestsellerSection(itemId, resId, itemName, quantity);
        }
    }

    public static void trackCartPageAddItem(int resId, int itemId){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_CART_ITEM_ADD).b(String.valueOf(resId)).c(String.valueOf(itemId)).b());
    }

    public static void trackCartPageRemoveItem(int resId, int itemId){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_CART_ITEM_REMOVE).b(String.valueOf(resId)).c(String.valueOf(itemId)).b());
    }


    public static void trackPUMenuPageTopBannerClicked(int resId, String actionData, String itemId){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_MENU_TOP_BANNER_CLICK).b(String.valueOf(resId)).c(actionData).d(itemId).b());
    }

    public static void trackPUMenuItemImageClicked(int resId, String itemTitle, String itemId, int quantity){
        b_2.a(a_2.a().a(JUMBO_PICKU_UP_ENAME_MENU_ITEM_IMAGE_CLICK).b(String.valueOf(resId)).c(itemTitle).d(itemId).e(String.valueOf(quantity)).b());
    }

    public static void trackPUMenuPageAddItemFromBestsellerSection(int itemId, int resId, String itemName, int quantity){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_MENU_BESTSELLER_ITEM_ADD).b(String.valueOf(itemId)).c(String.valueOf(resId)).d(itemName).e(String.valueOf(quantity)).b());
    }


    public static void trackCartButtonClickInMenuPage(int resId, int quantity, String itemName){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_MENU_CART_CLICKED).b(String.valueOf(resId)).c(String.valueOf(quantity)).d(itemName).b());
    }


    public static void trackNameOrPhoneChange(int resId, String name,String phone){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_PERSONAL_DETAILS_CHANGE).b(String.valueOf(resId)).c(name).d(phone).b());
    }

    /**
     * isAddIt is sent as "1" or "0".
     */
    public static void trackJumboEnameO2ChangeAddressFromCart(int resId, String name, int quantity, boolean isAddIt){
        b_2.a(a_2.a().a( JUMBO_PICK_UP_CHANGE_ADDRESS_FROM_CART ).b(String.valueOf(resId)).c(name).d(String.valueOf(quantity)).e(isAddIt?"1":"0").b());
    }

    public static void trackPaymentMethod(int resId, int paymentMethodId, String paymentMethodName){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_CART_PAYMENT_METHOD).b(String.valueOf(resId)).c(String.valueOf(paymentMethodId)).d(paymentMethodName).b());
    }

    /**
     * isApplied is sent as 1 or 0, so a removed promo code is still reported under the applied
     * event name.
     */
    public static void trackPromocodeApplied(int resId, String promocode, boolean isApplied){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_CART_PROMO_APPLIED).b(String.valueOf(resId)).c(promocode).d(String.valueOf(isApplied?1:0)).b());
    }

    public static void trackPaymentButtonClick(int resId, String paymentMethodId, String paymentAmount, int quantity){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_CART_PAY_BUTTON_CLICK).b(String.valueOf(resId)).c(paymentMethodId).d(paymentAmount).e(String.valueOf(quantity)).b());
    }

    public static void  trackPickupMakeOrder(int resId, int orderId, String paymentAmount){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_MAKE_ORDER).b(String.valueOf(resId)).c(String.valueOf(orderId)).d(paymentAmount).b());
    }

    /**
     * The event name is set after the fields, and it depends on clickType.
     */
    public static void trackCartCancelOrderEvent(int resId, String orderId, int clickType){
        a_2.a_3 builder = a_2.a().b(String.valueOf(resId)).c(orderId);
        switch (clickType){
            // 0 is sent as the confirm-shown event.
            case 0:
                builder.a( JUMBO_PICK_UP_ENAME_CART_CANCEL_ORDER_SHOWN );
                break;
            // 1 is sent as the cancel-clicked event.
            case 1:
                builder.a(JUMBO_PICK_UPENAME_CART_CANCEL_ORDER_CLICKED);
                break;
            default:
                break;
        }
        b_2.a(builder.b());
    }


    /**
     * The whole map is sent as one JSON string in the g field.
     */
    public static void trackDSZTappedAddress(HashMap<String, String> addressVal) {
        a_2.a_3 builder = a_2.a().a(JUMBO_PICK_UP_KEY_O2_ADD_ADDRESS_PAGE_DSZ_TAPPED);

        // gson is a freshly made Gson, so the instanceof check is always true and only the
        // GsonInstrumentation branch runs.
        Gson gson = new Gson();
        builder.g(!(gson instanceof Gson) ? gson.toJson(addressVal)
                : GsonInstrumentation.toJson((Gson) gson, addressVal));

        b_2.a(builder.b());
    }

    public static void trackSearchCuisineClicked(String cuisineId, String cuisineTitle){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_SEARCH_CUISINE_CLICK).b(cuisineId).c(cuisineTitle).b());
    }

    public static void trackSearchDishClicked(String dishId, String dishTitle){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_SEARCH_DISH_CLICK).b(dishId).c(dishTitle).b());
    }

    public static void trackSearchRestaurantChainClicked(int resId, String resTitle){
        b_2.a(a_2.a().a(JUMBO_PIUCK_UP_ENAME_SEARCH_RESTAURANT_CHAIN_CLICK).b(String.valueOf(resId)).c(resTitle).b());
    }

    public static void trackSearchLoadMore(int searchPage, String searchkey){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_SEARCH_MORE_RES_CLICK).b(String.valueOf(searchPage)).c(searchkey).b());
    }

    public static void trackQuickFiltersSelected(String quickFilterId, String quickFilterTitle){
        b_2.a(a_2.a().a(JUMBO_PICK_UP_KEY_QUICK_FILTERS_SELECTED).b(quickFilterId).c(quickFilterTitle).b());
    }

    public static void trackLocationPermission(String pageType){
        // String.valueOf turns a null pageType into the text "null" instead of leaving it null.
        b_2.a(a_2.a().a(JUMBO_PICK_UP_ENAME_LOCATION_PERMISSION_PAGE).b(String.valueOf(pageType)).b());
    }

    /**
     * The fields are set in a different order than the parameters: country code, then SMS type,
     * then number.
     */
    public static void trackPhoneVerificationStart(String number, String countryCode, int isSMSType){
        b_2.a(a_2.a().a(JUMBO_ENAME_PHONE_VERIFICATION_START).b(countryCode).c(String.valueOf(isSMSType)).d(number).b());
    }

    /**
     * The field order is result, country code, SMS type, number. The number goes last, as in the
     * start event, but it moves from d to e because result comes first.
     */
    public static void trackPhoneVerificationCompletion(int result, String number, String countryCode, String isSMSType){
        b_2.a(a_2.a().a(JUMBO_ENAME_PHONE_VERIFICATION_COMPLETED).b(String.valueOf(result)).c(countryCode).d(isSMSType).e(number).b());
    }

    public static void trackJumboEnameO2FabClicked(int cartCount){
        b_2.a(a_2.a().a(JUMBO_O2_FAB_CLICK).b(String.valueOf(cartCount)).b());
    }

    public static void trackJumboEnameO2FabItemClicked(int cartCount){
        b_2.a(a_2.a().a(JUMBO_O2_FAB_ITEM_CLICK).b(String.valueOf(cartCount)).b());
    }

    /**
     * The event name is chosen by isNewAddress. isNewA is sent separately and is not checked
     * against it. A null addressName is sent as "null".
     */
    public static void trackCartAddressSelection(int addressId, String addressName,int isNewA, boolean isNewAddress){
        b_2.a(a_2.a().a(isNewAddress?JUMBO_ENAME_CART_SAVE_NEW_ADDRESS:JUMBO_ENAME_CART_SELECT_EXISTING_ADDRESS).b(String.valueOf(addressId)).c(String.valueOf(addressName)).d(String.valueOf(isNewA)).b());
    }

    public static void trackHomePageSearchBoxClicked(){
        b_2.a(a_2.a().a(JUMBO_ENAME_HOME_PAGE_SEARCH_BOX_CLICK).b());
    }

    public static void trackO2CartPromoClicked(int resId, int actionCode, int actionType){
        b_2.a(a_2.a().a(O2_CART_PROMO_CLICKED).b(String.valueOf(resId)).c(String.valueOf(actionCode)).d(String.valueOf(actionType)).b());
    }

    /**
     * citizenProof goes through String.valueOf, so null becomes "null". phone is an int and is
     * sent as its decimal text.
     */
    public static void trackO2ChangePersonalDetails(int resId, String name, String citizenProof, int phone) {
        b_2.a(a_2.a().a(O2_CHANGE_PERSONAL_DETAILS).b(String.valueOf(resId)).c(name).d(String.valueOf(citizenProof)).e(String.valueOf(phone)).b());
    }

    /**
     * resId is a String here and is set as given, unlike the int resId in the other helpers.
     */
    public static void trackO2ExtrasPaymentMethodChangeClicked(String resId, int paymentId, String card, String isCod) {
        b_2.a(a_2.a().a(O2_EXTRA_PAYMENT_METHOD_CHANGED).b(resId).c(String.valueOf(paymentId)).d(card).e(isCod).b());
    }

    public static void  trackJumboEnameO2CartFullLoaderShown(int cartCount){
        b_2.a(a_2.a().a( JUMBO_O2_CART_FULL_LOADER_SHOWN).b(String.valueOf(cartCount)).b());
    }

    /**
     * totalResult goes in the second field and itemName in the third.
     */
    public static void trackFirstMenuItemAddedToCart(int resId, int totalResult, String itemName){
        b_2.a(a_2.a().a(JUMBO_O2_FIRST_DISH_ADDED).b(String.valueOf(resId)).c(String.valueOf(totalResult)).d(itemName).b());
    }

    public static void trackMosaicClick(int totalResult, String title){
        b_2.a(a_2.a().a( JUMBO_O2_MOSAIC_CLICK).b(String.valueOf(totalResult)).c(title).b());
    }

    public static void trackMosaicSelect(String id, String title,int totalResult){
        b_2.a(a_2.a().a( JUMBO_O2_MOSAIC_SELECT).b(id).c(title).d(String.valueOf(totalResult)).b());
    }

    public static void trackMosaicImpression(String id, String title,int totalResult){
        b_2.a(a_2.a().a( JUMBO_O2_MOSAIC_IMPRESSIONS).b(id).c(title).d(String.valueOf(totalResult)).b());
    }

    public static void trackO2MenuOpen(){
        b_2.a(a_2.a().a(PU_ACTION_VIEW_MENU).b());
    }

    public static void trackHomeFiltersTapped(String id){
        b_2.a(a_2.a().a( JUMBO_PICK_UP_HOME_FILTER_CLICKED).b(id).b());
    }

    public static void trackSortBySelected(String originalString, String code){
        // This event name is a literal, not one of the constants above.
        b_2.a(a_2.a().a("O2FiltersSortBySelected").b(originalString).c(code).b());
    }

    public static void trackO2FiltersCuisinesSelected(String originalString, String code){
        b_2.a(a_2.a().a( O2FiltersCuisinesSelected).b(originalString).c(code).b());
    }

    public static void trackPUCartCheckoutButtonClicked(String resId, String resName){
        b_2.a(a_2.a().a(PU_CART_CHECKOUT_ACTION_CLICKED).b(resId).c(resName).b());
    }

    public static void trackPreviouslyOrderClicked(String json, String resName, String resId, String categoryLabel) {
        // No event is tracked for previously ordered items.
    }

}
