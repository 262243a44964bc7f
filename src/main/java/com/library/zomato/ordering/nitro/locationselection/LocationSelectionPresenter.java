/*
 * Connects the location-selection screen to its data sources and tracking. start reads the launch
 * bundle, picks which list sections show, and loads saved addresses through one of two async
 * paths. Each search-text change sends a Retrofit suggestion request, and its callback drives the
 * results, no-results and loader states of the view. Address, suggestion and current-location
 * picks go to the view as a selection and are logged to Jumbo, CleverTap or TrackerHelper. The
 * isAttached flag is true from construction until onDestroy; async callbacks check it through
 * isViewValid or removeTextLoader before touching the view.
 */
package com.library.zomato.ordering.nitro.locationselection;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZGeo;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.locationselection.asyncs.GetInfoAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.GetSearchLocationSuggestionsAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.GetUserInfoAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.PlacesResponseAPICallback;
import com.library.zomato.ordering.nitro.locationselection.asyncs.UpdateAddressesAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.UpdateAddressesWithSubzonesAsync;
import com.library.zomato.ordering.nitro.locationselection.asyncs.UpdateSearchLocationSuggestionsAsync;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.LocationSelectionFragment;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.analytics.CleverTapEvent;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboLogger;
import com.zomato.zdatakit.c.LocationSuggestionsResponse;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationSelectionPresenter implements LocationSelectionPresenterInterface {

    /**
     * Bundle keys read in start. KEY_RES_ID, KEY_USER_SELECTED_ADDRESS and KEY_DELIVERY_SUBZONE
     * are also written by addAddressClicked, so the screen that reads those arguments must use the
     * same strings.
     */
    public static final String KEY_FROM_HOME_ACTIVITY = "fromHomeActivity";
    public static final String KEY_FROM_DELIVERY_MENU_ACTIVITY = "fromDeliveryMenuActivity";
    public static final String KEY_FROM_ADD_ADDRESS_ACTIVITY = "fromAddAddressActivity";
    public static final String KEY_RES_ID = "res_id";
    public static final String KEY_USER_SELECTED_ADDRESS = "user_selected_address";
    public static final String KEY_DELIVERY_SUBZONE = "delivery_subzone";
    public static final String KEY_SEARCH_OPEN = "homeSearchOpen";
    GetSearchLocationSuggestionsAsync getSearchLocationSuggestionsAsync;
    private final LocationSelectionViewInterface locationSelectionView;
    private boolean isAttached = false;
    private boolean isSearchAsyncRunning = false;
    /**
     * These defaults suit a plain search screen, and start overwrites them for each launching
     * screen. The add-address branch never sets showSavedAddressHeader, so it stays false there.
     */
    private boolean showSearch = true;
    private boolean showAddAddress = true;
    private boolean showCurrentLocation = true;
    private boolean showSavedAddressHeader = false;
    /**
     * Holds the latest text from setCurrentSearchQuery. Each suggestion callback reads it through
     * getStringForMatching when its response arrives, so it sees the query current then, not the
     * text it was sent for.
     */
    private String currentQuery = "";
    private boolean fromHomeActivity;
    private boolean fromDeliveryMenuActivity;
    private boolean fromAddAddressActivity;
    private ZLocation deliverySubzone;
    /**
     * Replaced on each GetUserInfoAsync or UpdateAddressesWithSubzonesAsync success, and may
     * become null.
     */
    private OrderPrerequisites orderPrerequisites;
    /**
     * Stays 0 unless the bundle has KEY_RES_ID. Code below treats only values above 0 as a real
     * restaurant, and preOrderEventId follows the same rule.
     */
    private int resId;
    private int preOrderEventId;
    private UserAddress originalUserSelectedAddress;
    private ArrayList<ZLocation> deliverySubzones;
    private String trackingSource;
    private Bundle bundle;
    private boolean searchOpen;

    /**
     * The view is kept for the presenter's lifetime, yet most calls below still null-check it
     * before use.
     */
    public LocationSelectionPresenter(LocationSelectionViewInterface locationSelectionView) {
        this.locationSelectionView = locationSelectionView;
        this.isAttached = true;
    }


    public void onResume() {

    }


    @Override
    public void onDestroy() {
        // Logs the exit event with the stored tracking source, then clears isAttached so callbacks
        // still in flight return early.
        addTracking(TrackerHelper.getENameForLocationScreen(2));
        isAttached = false;
    }

    @Override
    public void start(Bundle bundle) {
        // The open event is logged before the bundle is read, so on the first start trackingSource
        // has not yet been taken from it.
        addTracking(TrackerHelper.getENameForLocationScreen(1));
        if (bundle != null) {
            this.bundle = bundle;
            // Each containsKey guard leaves the field at its previous value when the key is
            // missing; on a first start that is 0, false or null.
            if (bundle.containsKey(KEY_RES_ID))
                resId = bundle.getInt(KEY_RES_ID);
            if (bundle.containsKey(KEY_SEARCH_OPEN))
                searchOpen = bundle.getBoolean(KEY_SEARCH_OPEN);
            // Defaults to an empty string, so the tracking map never gets the bundle's absence as
            // a value after this point.
            trackingSource = bundle.getString("select_location_source", "");
            fromHomeActivity = bundle.getBoolean(KEY_FROM_HOME_ACTIVITY, false);
            fromDeliveryMenuActivity = bundle.getBoolean(KEY_FROM_DELIVERY_MENU_ACTIVITY, false);
            fromAddAddressActivity = bundle.getBoolean(KEY_FROM_ADD_ADDRESS_ACTIVITY, false);
            if (bundle.containsKey(KEY_DELIVERY_SUBZONE))
                deliverySubzone = (ZLocation) bundle.getSerializable(KEY_DELIVERY_SUBZONE);
            if (bundle.containsKey(KEY_USER_SELECTED_ADDRESS))
                originalUserSelectedAddress = (UserAddress) bundle.getSerializable(KEY_USER_SELECTED_ADDRESS);
            if (bundle.containsKey("event_id")) {
                preOrderEventId = bundle.getInt("event_id");
            }
            // Read without a containsKey check, so a missing "subzoneList" sets the list to null;
            // the cast is unchecked.
            deliverySubzones = (ArrayList<ZLocation>) bundle.getSerializable("subzoneList");
        }
        // There are three layouts. The delivery-menu and default branches both hide search and
        // current location and show add-address with the saved-address header, but they load
        // addresses differently: GetUserInfoAsync with event and restaurant ids, or GetInfoAsync.
        // The add-address branch shows search and current location, hides add-address, and shows
        // the passed subzones at once.
        if (fromDeliveryMenuActivity) {
            showSearch = false;
            showAddAddress = true;
            showCurrentLocation = false;
            showSavedAddressHeader = true;
            fireGetUserInfoAsync();
        } else if (fromAddAddressActivity) {
            showSearch = true;
            showAddAddress = false;
            showCurrentLocation = true;
            if (deliverySubzones != null && locationSelectionView != null) {
                locationSelectionView.showResultsView();
                locationSelectionView.populateSuggestedAddresses(deliverySubzones);
            }
        } else {
            showSearch = false;
            showAddAddress = true;
            showCurrentLocation = false;
            showSavedAddressHeader = true;
            fireGetInfoAsync();
        }
        if (locationSelectionView != null) {
            // The first argument is the same value that showAddressBook returns. The last is
            // whatever deliverySubzones holds at this moment, which async results may replace
            // later.
            locationSelectionView.setRecyclerViewData(!fromDeliveryMenuActivity, showAddAddress, showCurrentLocation, showSavedAddressHeader, deliverySubzones);
        }
    }

    /**
     * The data is the JSON of a one-entry map. For a source "home", for example, it is
     * {"REREFENCE_SCREEN_NAME":"home"}.
     */
    private void addTracking(String eventName) {
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("REREFENCE_SCREEN_NAME", trackingSource);
        JumboLogger.log(JumboEvent.builder().setEventName(eventName).setData(new Gson().toJson(eventParams)).build());
    }

    /**
     * onStart shows the full-screen loader. onSuccess stores the prerequisites, may start a
     * background refresh, fills addresses and subzones, then hides the loader.
     */
    private void fireGetUserInfoAsync() {
        new GetUserInfoAsync(preOrderEventId, resId) {
            @Override
            protected void onSuccess(boolean shouldUpdateInBackground, OrderPrerequisites orderPrerequisites) {

                // When detached or without a view it returns before hiding the loader, since there
                // is no view to update.
                if (!isViewValid())
                    return;
                LocationSelectionPresenter.this.orderPrerequisites = orderPrerequisites;

                // The background refresh runs only when the result asks for it and the device is
                // online; its own success later replaces orderPrerequisites again.
                if (shouldUpdateInBackground && isNetworkAvailable())
                    fireUpdateAddressWithSubzonesAsync();

                // With null prerequisites nothing is populated, but the loader is still hidden.
                if (LocationSelectionPresenter.this.orderPrerequisites != null) {
                    populateUserAddresses(LocationSelectionPresenter.this.orderPrerequisites.getUser());
                    deliverySubzones = LocationSelectionPresenter.this.orderPrerequisites.getDeliverySubzonesList();
                }
                showFullScreenLoader(false);
            }

            @Override
            protected void onStart() {
                showFullScreenLoader(true);
            }
        };
    }

    private void showFullScreenLoader(boolean show) {
        if (isViewValid())
            locationSelectionView.setLoaderVisibility(show);
    }

    /**
     * A null refresh result clears the stored prerequisites but leaves the addresses from the
     * first load on screen.
     */
    private void fireUpdateAddressWithSubzonesAsync() {
        new UpdateAddressesWithSubzonesAsync(preOrderEventId, resId) {
            @Override
            protected void onSuccess(OrderPrerequisites orderPrerequisites) {
                if (!isViewValid())
                    return;
                LocationSelectionPresenter.this.orderPrerequisites = orderPrerequisites;
                if (LocationSelectionPresenter.this.orderPrerequisites == null)
                    return;
                deliverySubzones = LocationSelectionPresenter.this.orderPrerequisites.getDeliverySubzonesList();
                populateUserAddresses(LocationSelectionPresenter.this.orderPrerequisites.getUser());
            }
        };
    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    @Override
    public void onTextChangedInSearchEditText(String searchText) {

        fireSearchLocationSuggestionAsync(searchText, true);

    }

    /**
     * Text shorter than two characters, including an empty string, switches to the results view.
     * Any non-empty text is sent, even one character. For example, "a" shows the results view and
     * still sends a request, "" only shows the view, and null does neither.
     */
    private void fireSearchLocationSuggestionAsync(final String searchText, boolean showProgress) {
        if (locationSelectionView != null) {
            if (searchText != null && searchText.length() < 2)
                locationSelectionView.showResultsView();
        }
        if (!TextUtils.isEmpty(searchText)) {
            retrofit2.Call<LocationSuggestionsResponse> call = RetrofitHelper.createService(APIService.class).getLocationSuggestions(searchText,
                    OrderSDK.getInstance().lat,
                    OrderSDK.getInstance().lon,
                    resId > 0 ? Integer.valueOf(resId) : null,
                    OrderSDK.getInstance().city_id,
                    com.zomato.commons.network.utils.NetworkUtils.getVersionMap());
            // Each callback captures the text it was sent for; matching against the current query
            // goes through getStringForMatching.
            PlacesResponseAPICallback callback = new PlacesResponseAPICallback(searchText) {

                @Override
                public void onSuccessfulResponse(List<ZLocation> zLocations) {
                    showSearchResults((ArrayList<ZLocation>) zLocations, searchText);
                }

                @Override
                public void onNoSearchResultsFound(String errorMessage) {
                    showErrorMessage(searchText, errorMessage);
                }

                @Override
                public String getStringForMatching() {
                    return currentQuery;
                }

                @Override
                public void onFailureImpl(retrofit2.Call<LocationSuggestionsResponse> call, Throwable t) {
                }

                @Override
                public void onStaleResponse(retrofit2.Call<LocationSuggestionsResponse> call, Response<LocationSuggestionsResponse> response) {
                }
            };
            call.enqueue(callback);
        }

    }

    /**
     * Returns true when detached, which tells the caller to stop. Otherwise it clears the running
     * flag and both loaders and returns false, so callers use it as a guard before touching the
     * view.
     */
    private boolean removeTextLoader() {
        //      reset
        if (!isAttached())
            return true;
        isSearchAsyncRunning = false;
        if (locationSelectionView != null) {
            locationSelectionView.setLoaderVisibility(false);
            locationSelectionView.setTextLoader(false);
        }
        return false;
    }

    private void showErrorMessage(String searchText, String errorMessage) {
        if (removeTextLoader()) return;
        // The error text is shown only for queries of two or more characters. A one-character
        // query that found nothing keeps the results view shown earlier.
        if (searchText != null && searchText.length() > 1
                && locationSelectionView != null)
            locationSelectionView.showNoResults(errorMessage);
    }

    /**
     * A non-empty query sends its suggestions to the view. An empty one, when online, starts
     * UpdateSearchLocationSuggestionsAsync instead.
     */
    private void showSearchResults(ArrayList<ZLocation> zLocations, String searchText) {
        if (removeTextLoader()) return;
        if (locationSelectionView != null)
            locationSelectionView.showResultsView();

        if (!TextUtils.isEmpty(searchText)) {
            if (locationSelectionView != null)
                locationSelectionView.showSearchSuggestions(zLocations);
        } else {
            if (isNetworkAvailable()) {
                fireUpdateSearchSuggestionAync();
            }
        }
    }

    private boolean isNetworkAvailable() {
        // Checks connectivity with the SDK's main application context, not the view's.
        return com.zomato.commons.network.utils.NetworkUtils.isNetworkAvailable(OrderSDK.getInstance().getMainApplicationContext());
    }

    private void fireUpdateSearchSuggestionAync() {
        new UpdateSearchLocationSuggestionsAsync(fromDeliveryMenuActivity, resId, preOrderEventId, bundle) {
            @Override
            protected void onResult(boolean success, ArrayList<ZLocation> subzones) {
            }
        };
    }

    /**
     * Addresses are filled and a background refresh is considered only when the data came from the
     * local DB. The loader is hidden in either case while the view is valid.
     */
    private void fireGetInfoAsync() {
        new GetInfoAsync() {

            @Override
            protected void onStart() {
                if (isViewValid())
                    showFullScreenLoader(true);
            }

            @Override
            protected void onResult(boolean gotInfoFromDB, boolean shouldUpdateInBackground, User user) {
                if (!isViewValid())
                    return;
                if (gotInfoFromDB) {
                    populateUserAddresses(user);
                    if (shouldUpdateInBackground && isNetworkAvailable())
                        fireUpdateAddressesAsyc();
                }
                showFullScreenLoader(false);
            }
        };
    }

    private boolean isViewValid() {
        return isAttached() && locationSelectionView != null;
    }

    private void populateUserAddresses(User user) {
        // Nothing is shown for a null user, an empty address list, or without
        // a view.
        if (user != null && !ListUtils.isEmpty(user.getAddresses()) && locationSelectionView != null)
            locationSelectionView.populateUserAddressBook(user.getAddresses());
    }

    /**
     * On success it needs a non-null user with at least one address and a valid view. It then
     * refreshes the address book and saves the delivery alias, phone, verification flag and phone
     * country id through the view.
     */
    private void fireUpdateAddressesAsyc() {
        new UpdateAddressesAsync() {
            @Override
            protected void onSuccess(User user) {
                if (!(user == null || ListUtils.isEmpty(user.getAddresses()) || !isViewValid())) {
                    populateUserAddresses(user);
                    locationSelectionView.saveUserInfoInPrefs(user.getDeliveryAlias(),
                            user.get_phone(), user.isPhoneVerified(), user.getPhoneCountryId());
                }
            }
        };
    }

    /**
     * Builds the argument bundle for the add-address screen. The selected address and subzone are
     * copied only when their id is above 0. resId is always put, even when 0, while event_id is
     * put only when positive.
     */
    @Override
    public Bundle addAddressClicked() {
        // The cart add-address tap is tracked only when opened from the delivery menu for a real
        // restaurant.
        if (fromDeliveryMenuActivity && resId > 0)
            ZTracker.trackCartAddAddressTap(resId);
        com.zomato.ui.android.tracking.CleverTapTracker.track(CleverTapEvent.create().named("fb_mobile_search").setSendNow(true).build());
        Bundle bundle = new Bundle();
        bundle.putBoolean("AddAddressFragment", true);
        // The subzone list comes from MenuSingleton's menu info, not from this presenter's
        // deliverySubzones, and is added only when non-empty.
        if (MenuSingleton.getInstance().getMenuInfo() != null &&
                !ListUtils.isEmpty(MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones()))
            bundle.putSerializable("subzoneList", MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones());

        if (originalUserSelectedAddress != null && originalUserSelectedAddress.getId() > 0)
            bundle.putSerializable(KEY_USER_SELECTED_ADDRESS, originalUserSelectedAddress);
        if (deliverySubzone != null && deliverySubzone.getId() > 0)
            bundle.putSerializable(KEY_DELIVERY_SUBZONE, deliverySubzone);

        bundle.putInt(KEY_RES_ID, resId);
        if (preOrderEventId > 0)
            bundle.putInt("event_id", preOrderEventId);
        bundle.putString("address_source", trackingSource);
        return bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK add-address result that carries a UserAddress under "address" is selected through
        // selectAddress, which may still open the error dialog. For request code 999, OK reruns
        // the location check and cancel hides the loader. Other codes and results are not acted
        // on.
        if (requestCode == LocationSelectionFragment.REQUEST_CODE_ADD_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("address")
                        && bundle.getSerializable("address") instanceof UserAddress) {
                    UserAddress userAddress = (UserAddress) bundle.getSerializable("address");
                    if (userAddress != null)
                        selectAddress(userAddress);
                }
            }
        } else if (requestCode == 999) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    ZUtil.ZLog("zll", "User agreed to make required location settings changes.");
                    startLocationCheck();
                    break;
                case Activity.RESULT_CANCELED:
                    ZUtil.ZLog("zll", "User chose not to make required location settings changes.");
                    if (isViewValid())
                        locationSelectionView.setLoaderVisibility(false);
                    break;
            }
        }
    }

    @Override
    public void onUserCurrentLocationClicked() {
        // Stores resId on the shared OrderSDK instance before the location check starts.
        OrderSDK.getInstance().res_id = resId;
        startLocationCheck();
        addTracking(TrackerHelper.getENameForLocationScreen(0));
    }


    private void startLocationCheck() {
        if (locationSelectionView != null)
            locationSelectionView.startLocationCheck();
    }

    /**
     * Converts the detected geo to a ZLocation and sends a CleverTap event with source auto_detect
     * plus the city and delivery subzone names. It then selects the location and logs Jumbo event
     * 3.
     */
    @Override
    public void onLocationIdentified(ZGeo geo) {
        ZLocation location = ZGeo.toZLocation(geo);
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("source", "auto_detect");
        eventProperties.put("city", geo.getCityName());
        eventProperties.put("dsz", geo.getDeliverySubzoneName());
        com.zomato.ui.android.tracking.CleverTapTracker.track(CleverTapEvent.create().named("fb_mobile_level_achieved")
                .withProperties(eventProperties)
                .setSendNow(true)
                .setRealtime(false)
                .build());
        selectLocation(location);
        addTracking(location, TrackerHelper.getENameForLocationScreen(3));
    }

    /**
     * Uses the same reference-screen map as the one-argument overload, plus two value fields. The
     * location must be non-null, since getPlace is called on it.
     */
    private void addTracking(ZLocation location, String eventName) {
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("REREFENCE_SCREEN_NAME", trackingSource);

        // Without a place, the values come from the location's own id and name; otherwise they
        // come from the place's name and id.
        if (location.getPlace() == null)
            JumboLogger.log(JumboEvent.builder().setEventName(eventName)
                    .setValue1(String.valueOf(location.getId()))
                    .setValue2(location.getName())
                    .setData(new Gson().toJson(eventParams)).build());
        else
            JumboLogger.log(JumboEvent.builder().setEventName(eventName)
                    .setValue1(location.getPlace().getName())
                    .setValue2(location.getPlace().getPlaceId())
                    .setData(new Gson().toJson(eventParams)).build());
    }

    @Override
    public void locationSuggestionClicked(ZLocation location) {
        selectLocation(location);
        addTracking(location, TrackerHelper.getENameForLocationScreen(4));
    }

    /**
     * Handled exactly like locationSuggestionClicked, including the same event name.
     */
    @Override
    public void placeSuggestionClicked(ZLocation location) {
        selectLocation(location);
        addTracking(location, TrackerHelper.getENameForLocationScreen(4));
    }

    @Override
    public void setCurrentSearchQuery(String searchText) {
        currentQuery = searchText;
    }


    @Override
    public void onAddressDialogClicked(UserAddress userAddress) {
        // Passes ignoreAddressError true, so an address that carries an error message is selected
        // anyway instead of reopening the dialog.
        selectAddress(userAddress, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 3 is the location permission request. When the first result is granted, an
        // analytics event is sent and the location check starts. When it is denied or the results
        // are empty, the loader is hidden if the view is valid.
        if (requestCode == 3) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                com.zomato.commons.analytics.AnalyticsTracker.instance.track(TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"));
                startLocationCheck();
            } else if (isViewValid())
                locationSelectionView.setLoaderVisibility(false);
        }
    }

    @Override
    public boolean showAddressBook() {
        return !fromDeliveryMenuActivity;
    }

    @Override
    public boolean showSearch() {
        // After start this is true only in the add-address flow; before start it keeps its default
        // of true.
        return showSearch;
    }

    @Override
    public void onUserAddressClicked(UserAddress userAddress) {
        selectAddress(userAddress);
    }

    private void selectAddress(UserAddress userAddress) {
        selectAddress(userAddress, false);
    }

    /**
     * An address with an error message opens the address dialog unless ignoreAddressError is set.
     * Otherwise the view selects it and tracking fires: at most one of the two home events,
     * depending on searchOpen, plus the cart event and a CleverTap event.
     */
    private void selectAddress(UserAddress userAddress, boolean ignoreAddressError) {
        if (userAddress.getErrorMessage() != null && !ignoreAddressError)
            locationSelectionView.showAddressDialog(userAddress);
        else {
            if (locationSelectionView != null) {
                locationSelectionView.selectAddress(userAddress);
                // The address id for home tracking is read from LocationKit after the view's
                // selectAddress call, not from userAddress.
                if (fromHomeActivity && !searchOpen)
                    trackLocationChanged("SelectedAddress", String.valueOf(LocationKit.Companion.getAddressId()));
                if (fromHomeActivity && searchOpen)
                    trackLocationChangedWhileSearch("SelectedAddress", String.valueOf(LocationKit.Companion.getAddressId()));

            }
            // The place name falls back to an empty string when LocationKit has no place.
            if (fromDeliveryMenuActivity && resId > 0)
                TrackerHelper.trackCartAddressSelection(MenuSingleton.getInstance().getIsPickupFlow(),
                        resId,
                        LocationKit.Companion.getPlace() != null ? LocationKit.Companion.getPlace().getName() : "",
                        LocationKit.Companion.getAddressId(), false);
            com.zomato.ui.android.tracking.CleverTapTracker.track(CleverTapEvent.create().named("fb_mobile_search")
                    .setSendNow(true)
                    .setRealtime(false)
                    .build());
        }
    }


    /**
     * The view receives a locality bundle. Home launches log the location id as either a location
     * change or a change during search, depending on searchOpen.
     */
    private void selectLocation(ZLocation location) {
        Bundle bundle = getLocalityBundle(location);
        if (locationSelectionView != null) {
            locationSelectionView.selectLocation(bundle);
            if (fromHomeActivity && !searchOpen)
                trackLocationChanged("SelectedLocation", String.valueOf(location.getId()));
            if (fromHomeActivity && searchOpen)
                trackLocationChangedWhileSearch("SelectedLocation", String.valueOf(location.getId()));
        }
    }

    private void trackLocationChanged(String eventType, String id) {
        TrackerHelper.trackLocationChanged(eventType, id);
    }

    private void trackLocationChangedWhileSearch(String eventType, String id) {
        TrackerHelper.trackLocationChangedWhileSearch(eventType, id);
    }

    @NonNull
    private Bundle getLocalityBundle(ZLocation location) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_SELECTED_LOCATION", location);
        bundle.putInt("BUNDLE_KEY_LOCALITY_ID", location.getId());
        bundle.putString("BUNDLE_KEY_LOCALITY_NAME", location.getName());
        bundle.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", null);
        return bundle;
    }
}
