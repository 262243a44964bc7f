/*
 * Records user actions in the pick-up ordering flow as analytics events, one public static method
 * per action. Most methods start a JumboEvent builder, set the event name from one of the
 * constants declared here, copy their arguments into the numbered value slots and sometimes the
 * data slot, then build the event and pass it to JumboLogger.log. There is no instance state; the
 * only shared values are the event-name constants. trackMenuPageAddItem calls
 * trackPUMenuPageAddItemFromBestsellerSection, so one bestseller add logs two events.
 * trackHomePageLoad reads the current place from LocationKit instead of taking it as an argument.
 */
package com.library.zomato.ordering.utils;

import com.google.gson.Gson;
import com.library.zomato.ordering.location.LocationKit;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboLogger;

import java.util.HashMap;

/**
 * Static helpers that each build one event and pass it to JumboLogger.log. The event name comes from the
 * constants below, and every field value is turned into a String before it is set. Booleans are
 * sent as "1" or "0", and ints as their decimal text, so 12 becomes "12".
 */
public class ZTakeAwayTracker {

    /**
     * The string values, not the constant names, are what reach the logger as event names.
     * Renaming a constant leaves the logged data unchanged, but editing a value changes the name
     * under which every caller's events are recorded.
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
     * Unlike its neighbours, this constant is named after its own value.
     * trackO2FiltersCuisinesSelected logs under it, while the sort-by counterpart in
     * trackSortBySelected passes its event name as a literal instead.
     */
    public static final String O2FiltersCuisinesSelected = "O2FiltersCuisinesSelected";

    public static final String JUMBO_O2_CART_FULL_LOADER_SHOWN = "PUCartFullLoaderShown";
    public static final String JUMBO_O2_FIRST_DISH_ADDED = "PUFirstDishAdded";
    public static final String JUMBO_O2_FAB_CLICK = "JumboEnamePUFabClicked";
    public static final String JUMBO_O2_FAB_ITEM_CLICK = "JumboEnamePUFabItemClicked";
    /**
     * JUMBO_O2_MOSAIC_CLICK and JUMBO_O2_MOSAIC_SELECT hold the same string, so trackMosaicClick
     * and trackMosaicSelect log under one event name. They differ only in field layout: the click
     * puts a count in value1 and a title in value2, while the select puts an id, a title and a
     * count in value1 to value3.
     */
    public static final String JUMBO_O2_MOSAIC_CLICK = "PUQuickFiltersMosaicSelected";
    public static final String JUMBO_O2_MOSAIC_SELECT = "PUQuickFiltersMosaicSelected";
    public static final String JUMBO_O2_MOSAIC_IMPRESSIONS = "PUQuickFiltersMosaicImpression";

    public static final String PU_CART_CHECKOUT_ACTION_CLICKED = "PUCartCheckoutActionClicked";

    public static final String PU_ACTION_VIEW_MENU = "PUViewMenu";

    // O2 Cart -> Extras -> Payment method changed
    public static final String O2_EXTRA_PAYMENT_METHOD_CHANGED = "PUExtrasPaymentMethodChangeClicked";
    /**
     * Two personal-details event names coexist. trackO2ChangePersonalDetails logs under this one,
     * and trackNameOrPhoneChange uses JUMBO_PICK_UP_ENAME_PERSONAL_DETAILS_CHANGE.
     */
    public static final String O2_CHANGE_PERSONAL_DETAILS = "PUChangePersonalDetails";
    public static final String O2_CART_PROMO_CLICKED = "PUCartPromoClicked";

    public ZTakeAwayTracker() {
        //no-op constructor
    }

    public static void trackHomePageLoad(int restaurantcount){
        // value2 is not a parameter: the place name is read from LocationKit while the event is
        // being built. getPlace() must therefore return a place by the time this is called. A
        // count of 30 gives value1 "30" and the current place's name in value2.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_HOME_PAGE_LOADED).setValue1(String.valueOf(restaurantcount)).setValue2(LocationKit.Companion.getPlace().getName()).build());
    }

    public static void trackResultsShown(Integer resultCount, String lastSearchSring){
        // Integer.toString is called directly on the boxed value, so resultCount must be non-null.
        // The int parameters in the other methods go through String.valueOf instead.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_HOME_SEARCH_RESULTS_SHOWN).setValue1(resultCount.toString()).setValue2(lastSearchSring).build());
    }

    public static void trackHomeLocationButtonClicked(String locationId, String locationName){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_KEY_PICK_UP_HOME_LOCATION_BUTTON_CLICKED).setValue1(locationId).setValue2(locationName).build());
    }

    public static void trackLocationChanged(String locationId, String locationName){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_KEY_PICK_UP_HOME_LOCATION_CHANGED).setValue1(locationId).setValue2(locationName).build());
    }

    public static void onSortTapped(String sortId, String sortName){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_VALUE_HOME_SORT_CLICKED).setValue1(sortId).setValue2(sortName).build());
    }


    public static void trackRestClick(String resId, String resName, String chainId, String sectionId){
        // sectionId goes into value4 every time, but value3 is filled only when chainId is
        // non-null. A restaurant without a chain leaves slot 3 unset rather than handing null to
        // the builder.
        JumboEvent.Builder  builder = JumboEvent.builder().setEventName(JUMBO_PICK_UP_KEY_O2_RES_CLICK).setValue1(resId).setValue2(resName).setValue4(sectionId);
        if(chainId!=null){
            builder.setValue3(chainId);
        }
        JumboLogger.log(builder.build());
    }

    public static void trackSearchRestaurantClicked(int resId, String resName, String searchQuery){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_RESTAURANT_CLICK).setValue1(String.valueOf(resId)).setValue2(resName).setValue3(searchQuery).build());
    }

    public static void trackLocationChangedWhileSearch(String locationId, String locationName){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_LOCATION_CHANGED_CLICK).setValue1(locationId).setValue2(locationName).build());
    }

    public static void trackMenuPageAddItem(int itemId, int resId, String itemName, boolean isMenuVeg, boolean isBestSeller, int quantity, String header){
        // The flag slots run in the reverse of the parameter order: value3 is the bestseller flag
        // and value4 the veg flag. For bestseller dish 42 at restaurant 7 on a non-veg menu with
        // quantity 2, the fields are value1 "42", value2 "7", value3 "1", value4 "0" and value5
        // "2", and header goes in data.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_MENU_ITEM_ADD).setValue1(String.valueOf(itemId)).setValue2(String.valueOf(resId)).setValue3(String.valueOf(isBestSeller?1:0)).setValue4(String.valueOf(isMenuVeg?1:0)).setValue5(String.valueOf(quantity)).setData(header).build());
        // The bestseller event is logged after the general add event and is the only one of the
        // two that carries itemName. With the numbers above it logs value1 "42", value2 "7",
        // value3 the item name and value4 "2".
        if(isBestSeller){
            trackPUMenuPageAddItemFromBestsellerSection(itemId, resId, itemName, quantity);
        }
    }

    public static void trackCartPageAddItem(int resId, int itemId){
        // Here and in trackCartPageRemoveItem, resId goes to value1 and itemId to value2. The menu
        // add events do the reverse and put the item id in value1.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_CART_ITEM_ADD).setValue1(String.valueOf(resId)).setValue2(String.valueOf(itemId)).build());
    }

    public static void trackCartPageRemoveItem(int resId, int itemId){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_CART_ITEM_REMOVE).setValue1(String.valueOf(resId)).setValue2(String.valueOf(itemId)).build());
    }


    public static void trackPUMenuPageTopBannerClicked(int resId, String actionData, String itemId){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_MENU_TOP_BANNER_CLICK).setValue1(String.valueOf(resId)).setValue2(actionData).setValue3(itemId).build());
    }

    public static void trackPUMenuItemImageClicked(int resId, String itemTitle, String itemId, int quantity){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICKU_UP_ENAME_MENU_ITEM_IMAGE_CLICK).setValue1(String.valueOf(resId)).setValue2(itemTitle).setValue3(itemId).setValue4(String.valueOf(quantity)).build());
    }

    public static void trackPUMenuPageAddItemFromBestsellerSection(int itemId, int resId, String itemName, int quantity){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_MENU_BESTSELLER_ITEM_ADD).setValue1(String.valueOf(itemId)).setValue2(String.valueOf(resId)).setValue3(itemName).setValue4(String.valueOf(quantity)).build());
    }


    public static void trackCartButtonClickInMenuPage(int resId, int quantity, String itemName){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_MENU_CART_CLICKED).setValue1(String.valueOf(resId)).setValue2(String.valueOf(quantity)).setValue3(itemName).build());
    }


    public static void trackNameOrPhoneChange(int resId, String name,String phone){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_PERSONAL_DETAILS_CHANGE).setValue1(String.valueOf(resId)).setValue2(name).setValue3(phone).build());
    }

    public static void trackJumboEnameO2ChangeAddressFromCart(int resId, String name, int quantity, boolean isAddIt){
        // isAddIt becomes "1" or "0" inline. This gives the same text as the
        // String.valueOf(flag?1:0) form used for the other boolean fields.
        JumboLogger.log(JumboEvent.builder().setEventName( JUMBO_PICK_UP_CHANGE_ADDRESS_FROM_CART ).setValue1(String.valueOf(resId)).setValue2(name).setValue3(String.valueOf(quantity)).setValue4(isAddIt?"1":"0").build());
    }

    public static void trackPaymentMethod(int resId, int paymentMethodId, String paymentMethodName){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_CART_PAYMENT_METHOD).setValue1(String.valueOf(resId)).setValue2(String.valueOf(paymentMethodId)).setValue3(paymentMethodName).build());
    }

    public static void trackPromocodeApplied(int resId, String promocode, boolean isApplied){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_CART_PROMO_APPLIED).setValue1(String.valueOf(resId)).setValue2(promocode).setValue3(String.valueOf(isApplied?1:0)).build());
    }

    public static void trackPaymentButtonClick(int resId, String paymentMethodId, String paymentAmount, int quantity){
        // paymentMethodId and paymentAmount arrive as strings and are logged as given. In
        // trackPaymentMethod the method id is an int and is converted to decimal text.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_CART_PAY_BUTTON_CLICK).setValue1(String.valueOf(resId)).setValue2(paymentMethodId).setValue3(paymentAmount).setValue4(String.valueOf(quantity)).build());
    }

    public static void  trackPickupMakeOrder(int resId, int orderId, String paymentAmount){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_MAKE_ORDER).setValue1(String.valueOf(resId)).setValue2(String.valueOf(orderId)).setValue3(paymentAmount).build());
    }

    public static void trackCartCancelOrderEvent(int resId, String orderId, int clickType){
        // The value slots are filled before the event name, because the name depends on clickType.
        // A value of 0 logs the confirmation-shown event and 1 logs the cancel-clicked event, and
        // both carry the same restaurant id and order id.
        JumboEvent.Builder builder = JumboEvent.builder().setValue1(String.valueOf(resId)).setValue2(orderId);
        switch (clickType){
            case 0:
                builder.setEventName( JUMBO_PICK_UP_ENAME_CART_CANCEL_ORDER_SHOWN );
                break;
            case 1:
                builder.setEventName(JUMBO_PICK_UPENAME_CART_CANCEL_ORDER_CLICKED);
                break;
            default:
                break;
        }
        JumboLogger.log(builder.build());
    }


    public static void trackDSZTappedAddress(HashMap<String, String> addressVal) {
        JumboEvent.Builder builder = JumboEvent.builder().setEventName(JUMBO_PICK_UP_KEY_O2_ADD_ADDRESS_PAGE_DSZ_TAPPED);

        // A new Gson is built on each call. Because gson is a Gson, the instanceof test holds and
        // serialization goes through GsonInstrumentation.toJson. The map becomes a JSON object
        // string in the data slot; for example, a single entry with key a and value b gives
        // {"a":"b"}.
        Gson gson = new Gson();
        builder.setData(!(gson instanceof Gson) ? gson.toJson(addressVal)
                : GsonInstrumentation.toJson(gson, addressVal));

        JumboLogger.log(builder.build());
    }

    public static void trackSearchCuisineClicked(String cuisineId, String cuisineTitle){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_CUISINE_CLICK).setValue1(cuisineId).setValue2(cuisineTitle).build());
    }

    public static void trackSearchDishClicked(String dishId, String dishTitle){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_DISH_CLICK).setValue1(dishId).setValue2(dishTitle).build());
    }

    public static void trackSearchRestaurantChainClicked(int resId, String resTitle){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PIUCK_UP_ENAME_SEARCH_RESTAURANT_CHAIN_CLICK).setValue1(String.valueOf(resId)).setValue2(resTitle).build());
    }

    public static void trackSearchLoadMore(int searchPage, String searchkey){
        // searchPage goes into value1 as decimal text, so loading page 3 of a query logs value1
        // "3" with the query text in value2.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_MORE_RES_CLICK).setValue1(String.valueOf(searchPage)).setValue2(searchkey).build());
    }

    public static void trackQuickFiltersSelected(String quickFilterId, String quickFilterTitle){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_KEY_QUICK_FILTERS_SELECTED).setValue1(quickFilterId).setValue2(quickFilterTitle).build());
    }

    public static void trackLocationPermission(String pageType){
        // A String argument makes String.valueOf resolve to valueOf(Object), so a null pageType is
        // logged as the text "null" rather than left unset. trackCartAddressSelection and
        // trackO2ChangePersonalDetails do the same with addressName and citizenProof.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_LOCATION_PERMISSION_PAGE).setValue1(String.valueOf(pageType)).build());
    }

    public static void trackPhoneVerificationStart(String number, String countryCode, int isSMSType){
        // Slot order differs from parameter order: countryCode goes to value1, the SMS flag to
        // value2 and number to value3.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_ENAME_PHONE_VERIFICATION_START).setValue1(countryCode).setValue2(String.valueOf(isSMSType)).setValue3(number).build());
    }

    public static void trackPhoneVerificationCompletion(int result, String number, String countryCode, String isSMSType){
        // The completion event puts result in value1 and shifts the other fields one slot later
        // than the start event does. It also takes the SMS flag as a String and logs it unchanged,
        // so the start and end events do not share a layout.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_ENAME_PHONE_VERIFICATION_COMPLETED).setValue1(String.valueOf(result)).setValue2(countryCode).setValue3(isSMSType).setValue4(number).build());
    }

    public static void trackJumboEnameO2FabClicked(int cartCount){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_O2_FAB_CLICK).setValue1(String.valueOf(cartCount)).build());
    }

    public static void trackJumboEnameO2FabItemClicked(int cartCount){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_O2_FAB_ITEM_CLICK).setValue1(String.valueOf(cartCount)).build());
    }

    public static void trackCartAddressSelection(int addressId, String addressName,int isNewA, boolean isNewAddress){
        // isNewAddress only chooses between the save-new and select-existing event names. The
        // separate isNewA int is logged in value3 in both cases.
        JumboLogger.log(JumboEvent.builder().setEventName(isNewAddress?JUMBO_ENAME_CART_SAVE_NEW_ADDRESS:JUMBO_ENAME_CART_SELECT_EXISTING_ADDRESS).setValue1(String.valueOf(addressId)).setValue2(String.valueOf(addressName)).setValue3(String.valueOf(isNewA)).build());
    }

    public static void trackHomePageSearchBoxClicked(){
        // No value fields are set, so the event name alone records the tap, as in trackO2MenuOpen.
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_ENAME_HOME_PAGE_SEARCH_BOX_CLICK).build());
    }

    public static void trackO2CartPromoClicked(int resId, int actionCode, int actionType){
        JumboLogger.log(JumboEvent.builder().setEventName(O2_CART_PROMO_CLICKED).setValue1(String.valueOf(resId)).setValue2(String.valueOf(actionCode)).setValue3(String.valueOf(actionType)).build());
    }

    public static void trackO2ChangePersonalDetails(int resId, String name, String citizenProof, int phone) {
        JumboLogger.log(JumboEvent.builder().setEventName(O2_CHANGE_PERSONAL_DETAILS).setValue1(String.valueOf(resId)).setValue2(name).setValue3(String.valueOf(citizenProof)).setValue4(String.valueOf(phone)).build());
    }

    public static void trackO2ExtrasPaymentMethodChangeClicked(String resId, int paymentId, String card, String isCod) {
        // resId is already a String here and is passed through, as are card and isCod. Only
        // paymentId is converted to text.
        JumboLogger.log(JumboEvent.builder().setEventName(O2_EXTRA_PAYMENT_METHOD_CHANGED).setValue1(resId).setValue2(String.valueOf(paymentId)).setValue3(card).setValue4(isCod).build());
    }

    public static void  trackJumboEnameO2CartFullLoaderShown(int cartCount){
        JumboLogger.log(JumboEvent.builder().setEventName( JUMBO_O2_CART_FULL_LOADER_SHOWN).setValue1(String.valueOf(cartCount)).build());
    }

    public static void trackFirstMenuItemAddedToCart(int resId, int totalResult, String itemName){
        JumboLogger.log(JumboEvent.builder().setEventName(JUMBO_O2_FIRST_DISH_ADDED).setValue1(String.valueOf(resId)).setValue2(String.valueOf(totalResult)).setValue3(itemName).build());
    }

    public static void trackMosaicClick(int totalResult, String title){
        JumboLogger.log(JumboEvent.builder().setEventName( JUMBO_O2_MOSAIC_CLICK).setValue1(String.valueOf(totalResult)).setValue2(title).build());
    }

    public static void trackMosaicSelect(String id, String title,int totalResult){
        JumboLogger.log(JumboEvent.builder().setEventName( JUMBO_O2_MOSAIC_SELECT).setValue1(id).setValue2(title).setValue3(String.valueOf(totalResult)).build());
    }

    public static void trackMosaicImpression(String id, String title,int totalResult){
        JumboLogger.log(JumboEvent.builder().setEventName( JUMBO_O2_MOSAIC_IMPRESSIONS).setValue1(id).setValue2(title).setValue3(String.valueOf(totalResult)).build());
    }

    public static void trackO2MenuOpen(){
        JumboLogger.log(JumboEvent.builder().setEventName(PU_ACTION_VIEW_MENU).build());
    }

    public static void trackHomeFiltersTapped(String id){
        JumboLogger.log(JumboEvent.builder().setEventName( JUMBO_PICK_UP_HOME_FILTER_CLICKED).setValue1(id).build());
    }

    public static void trackSortBySelected(String originalString, String code){
        // The event name is a string literal here rather than one of the class constants. Changing
        // it therefore means editing this line, not a constant.
        JumboLogger.log(JumboEvent.builder().setEventName("O2FiltersSortBySelected").setValue1(originalString).setValue2(code).build());
    }

    public static void trackO2FiltersCuisinesSelected(String originalString, String code){
        JumboLogger.log(JumboEvent.builder().setEventName( O2FiltersCuisinesSelected).setValue1(originalString).setValue2(code).build());
    }

    public static void trackPUCartCheckoutButtonClicked(String resId, String resName){
        JumboLogger.log(JumboEvent.builder().setEventName(PU_CART_CHECKOUT_ACTION_CLICKED).setValue1(resId).setValue2(resName).build());
    }

    public static void trackPreviouslyOrderClicked(String json, String resName, String resId, String categoryLabel) {
        // No event is tracked for previously ordered items.
    }

}
