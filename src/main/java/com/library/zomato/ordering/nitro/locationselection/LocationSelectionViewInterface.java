/*
 * Declares what the presenter can ask of the location-selection screen. It can commit an address
 * or location choice, show the address-error dialog, or start the device location check. It can
 * also toggle the full-screen and text loaders, lay out the list sections, and fill them with
 * subzones, suggestions, the address book or a no-results message. saveUserInfoInPrefs lets the
 * presenter store refreshed contact details through the screen.
 */
package com.library.zomato.ordering.nitro.locationselection;

import android.os.Bundle;

import com.library.zomato.ordering.data.UserAddress;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.util.ArrayList;

public interface LocationSelectionViewInterface {

    void selectAddress(UserAddress userAddress);

    void selectLocation(Bundle bundle);

    void showAddressDialog(UserAddress userAddress);

    void startLocationCheck();

    void setLoaderVisibility(boolean show);

    /**
     * The presenter passes the bundle's subzone list, possibly null, as searchSuggestions.
     */
    void setRecyclerViewData(boolean showUserAddresses, boolean showAddAddress, boolean showCurrentLocationLayout, boolean showSavedAddressHeader, ArrayList<ZLocation> searchSuggestions);

    void hideSearchSuggestion();

    void populateSuggestedAddresses(ArrayList<ZLocation> deliverySubzones);

    void showNoResults(String errorMessage);

    void showResultsView();

    void showSearchSuggestions(ArrayList<ZLocation> zLocations);

    void populateUserAddressBook(ArrayList<UserAddress> addresses);

    void saveUserInfoInPrefs(String name, String phone, boolean isPhoneVerified, int phoneCountryId);

    void setTextLoader(boolean show);
}
