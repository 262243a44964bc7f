/*
 * Declares the calls a location-selection screen makes into its presenter: search text and query
 * updates, taps on addresses, suggestions, current location and add-address, and permission
 * results. It also has two boolean queries that shape the layout. addAddressClicked returns the
 * argument bundle for the add-address screen, and the other calls return nothing.
 */
package com.library.zomato.ordering.nitro.locationselection;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZGeo;
import com.zomato.ui.android.mvp.BasePresenter;
import com.zomato.zdatakit.restaurantModals.ZLocation;

public interface LocationSelectionPresenterInterface extends BasePresenter {

    void onTextChangedInSearchEditText(String searchText);

    Bundle addAddressClicked();

    void onUserCurrentLocationClicked();

    void onLocationIdentified(ZGeo geo);

    void locationSuggestionClicked(ZLocation location);

    void placeSuggestionClicked(ZLocation location);

    void setCurrentSearchQuery(String s);

    void onAddressDialogClicked(UserAddress userAddress);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    boolean showAddressBook();

    boolean showSearch();

    void onUserAddressClicked(UserAddress item);
}
