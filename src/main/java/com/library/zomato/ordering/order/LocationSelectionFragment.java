/*
 * Wires a search field, a current-location row, an add-address row and two lists to a
 * LocationSelectionPresenter, and implements the view calls that presenter makes back. Typing,
 * taps, and activity and permission results go to the presenter, which answers through methods
 * such as showSearchSuggestions, populateUserAddressBook and selectAddress. Picking an address or
 * a location updates LocationKit and the shared OrderSDK coordinates, then ends the host activity
 * with RESULT_OK and the pick as extras. Each list's labels are kept in step with a parallel list
 * of the objects they stand for, so a tapped position finds its object.
 */
package com.library.zomato.ordering.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZGeo;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.locationselection.LocationSelectionPresenter;
import com.library.zomato.ordering.nitro.locationselection.LocationSelectionViewInterface;
import com.library.zomato.ordering.order.address.AddUserAddressActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.location.Place;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The location selection screen: search for a location, use the current one, pick a saved
 * address or add one. Its arguments go to LocationSelectionPresenter.start; what the user picks
 * becomes the host activity's result.
 */
public class LocationSelectionFragment extends Fragment implements LocationSelectionViewInterface {
    /**
     * The add-address screen's result comes back under this code through onActivityResult, which
     * passes it to the presenter.
     */
    public static final int REQUEST_CODE_ADD_ADDRESS = 101;
    /**
     * Used by startLocationCheck; the answer arrives in onRequestPermissionsResult and goes on to
     * the presenter.
     */
    static final int REQUEST_CODE_LOCATION_PERMISSION = 3;

    private LocationSelectionPresenter presenter;
    private EditText search;
    private View textLoader;
    private View loader;
    private View currentLocation;
    private View addAddress;
    private TextView status;
    private View addressesHeader;
    private ListView suggestionList;
    private ListView addressList;
    /**
     * Position i here is the object behind label i of the matching list view's adapter; fill
     * changes both together so that stays true.
     */
    private final ArrayList<ZLocation> suggestions = new ArrayList<>();
    private final ArrayList<UserAddress> addresses = new ArrayList<>();

    public static LocationSelectionFragment newInstance(Bundle args) {
        LocationSelectionFragment fragment = new LocationSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.location_selection, container, false);
        search = root.findViewById(R.id.location_selection_search);
        textLoader = root.findViewById(R.id.location_selection_text_loader);
        loader = root.findViewById(R.id.location_selection_loader);
        currentLocation = root.findViewById(R.id.location_selection_current);
        addAddress = root.findViewById(R.id.location_selection_add_address);
        status = root.findViewById(R.id.location_selection_status);
        addressesHeader = root.findViewById(R.id.location_selection_addresses_header);
        suggestionList = root.findViewById(R.id.location_selection_suggestions);
        addressList = root.findViewById(R.id.location_selection_addresses);
        // Both adapters start empty and hold only String labels; fill casts them back to
        // ArrayAdapter<String>.
        suggestionList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1));
        addressList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1));

        presenter = new LocationSelectionPresenter(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is stored before the presenter hears of the change; an empty field
                // hides the small text loader.
                presenter.setCurrentSearchQuery(s.toString());
                setTextLoader(s.length() > 0);
                presenter.onTextChangedInSearchEditText(s.toString());
            }
        });
        currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onUserCurrentLocationClicked();
            }
        });
        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter supplies the add-address screen's extras; its result returns under
                // REQUEST_CODE_ADD_ADDRESS.
                startActivityForResult(AddUserAddressActivity.newIntent(getContext(), presenter.addAddressClicked()),
                        REQUEST_CODE_ADD_ADDRESS);
            }
        });
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes suggestions, which fill keeps in the same order as the
                // shown names.
                presenter.locationSuggestionClicked(suggestions.get(position));
            }
        });
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onUserAddressClicked(addresses.get(position));
            }
        });
        // start may call back into this view, whose methods use the views and adapters set above,
        // so it comes after all of them; showSearch is read only once start has run.
        presenter.start(getArguments());
        search.setVisibility(presenter.showSearch() ? View.VISIBLE : View.GONE);
        return root;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, while the views it may still touch exist.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded without calling the superclass; the presenter decides what a grant or denial
        // does.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The result is set before finish so the caller receives it; with no activity (fragment
     * detached) nothing happens.
     */
    private void finishWith(Intent result) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }

    @Override
    public void selectAddress(UserAddress userAddress) {
        // The saved address becomes the current one and its place, or none, gives the ordering
        // coordinates before the screen closes.
        LocationKit.setAddress(userAddress);
        usePlace(userAddress.getPlace());
        finishWith(new Intent().putExtra("BUNDLE_KEY_SELECTED_ADDRESS", userAddress));
    }

    @Override
    public void selectLocation(Bundle bundle) {
        // With no location or no place in the bundle, LocationKit and the coordinates stay as they
        // were, but the screen still closes with the bundle as its result.
        ZLocation location = (ZLocation) bundle.getSerializable("BUNDLE_KEY_SELECTED_LOCATION");
        if (location != null && location.getPlace() != null) {
            // Drops any chosen saved address, since the pick is a searched location rather than
            // one of them.
            LocationKit.setAddress(null);
            usePlace(location.getPlace());
        }
        finishWith(new Intent().putExtras(bundle));
    }

    /**
     * Orders go to the picked place: its coordinates become the ordering ones, as the device's do.
     * With no place (a saved address without one) no earlier place or coordinates stay.
     */
    private static void usePlace(Place place) {
        // These are the lat and lon that PaymentModel.getParamHashMap later sends with an order.
        LocationKit.Companion.setPlace(place);
        OrderSDK.getInstance().lat = place == null ? 0 : place.getLatitude();
        OrderSDK.getInstance().lon = place == null ? 0 : place.getLongitude();
    }

    @Override
    public void showAddressDialog(final UserAddress userAddress) {
        // Shows the address's own error message; OK hands the address back to the presenter,
        // Cancel only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(userAddress.getErrorMessage())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onAddressDialogClicked(userAddress);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Asks for the location permission (request 3) if needed, then resolves the device's last known place. */
    @Override
    public void startLocationCheck() {
        // Without the permission the loader shows and the method ends here; no location is read
        // until the permission result has gone to the presenter.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            setLoaderVisibility(true);
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSION);
            return;
        }
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only cached fixes are read, GPS first and then network; no fresh fix is requested, so
        // both may be null.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            setLoaderVisibility(false);
            showNoResults(getString(R.string.location_selection_not_found));
            return;
        }
        // The device coordinates are stored before the reverse lookup, so they stay even when the
        // lookup fails.
        OrderSDK.getInstance().lat = location.getLatitude();
        OrderSDK.getInstance().lon = location.getLongitude();
        setLoaderVisibility(true);
        RetrofitHelper.createService(APIService.class).getGeo(location.getLatitude(), location.getLongitude())
                .enqueue(new Callback<ZGeo>() {
                    @Override
                    public void onResponse(Call<ZGeo> call, Response<ZGeo> response) {
                        // The reply may arrive after the fragment has left its activity; views and
                        // getString need it attached, so the reply is dropped then.
                        if (!isAdded()) {
                            return;
                        }
                        setLoaderVisibility(false);
                        // A success with a body goes to the presenter; an error status or empty
                        // body shows the same not-found message as a failed call.
                        if (response.isSuccessful() && response.body() != null) {
                            presenter.onLocationIdentified(response.body());
                        } else {
                            showNoResults(getString(R.string.location_selection_not_found));
                        }
                    }

                    @Override
                    public void onFailure(Call<ZGeo> call, Throwable t) {
                        if (isAdded()) {
                            setLoaderVisibility(false);
                            showNoResults(getString(R.string.location_selection_not_found));
                        }
                    }
                });
    }

    @Override
    public void setLoaderVisibility(boolean show) {
        loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecyclerViewData(boolean showUserAddresses, boolean showAddAddress, boolean showCurrentLocationLayout,
                                    boolean showSavedAddressHeader, ArrayList<ZLocation> searchSuggestions) {
        // The delivery menu's mode lists the addresses it fetches under the saved-address header too.
        addressList.setVisibility(showUserAddresses || showSavedAddressHeader ? View.VISIBLE : View.GONE);
        addressesHeader.setVisibility(showSavedAddressHeader ? View.VISIBLE : View.GONE);
        addAddress.setVisibility(showAddAddress ? View.VISIBLE : View.GONE);
        currentLocation.setVisibility(showCurrentLocationLayout ? View.VISIBLE : View.GONE);
        // A null list leaves the current suggestions as they are.
        if (searchSuggestions != null) {
            showSearchSuggestions(searchSuggestions);
        }
    }

    @Override
    public void hideSearchSuggestion() {
        // Hides only the list; the status text keeps its current visibility.
        suggestionList.setVisibility(View.GONE);
    }

    @Override
    public void populateSuggestedAddresses(ArrayList<ZLocation> deliverySubzones) {
        showSearchSuggestions(deliverySubzones);
    }

    @Override
    public void showNoResults(String errorMessage) {
        // Clears the suggestions and their labels together; a null message falls back to the
        // generic no-results text.
        fill(suggestionList, suggestions, new ArrayList<ZLocation>(), new ArrayList<String>());
        status.setText(errorMessage != null ? errorMessage : getString(R.string.location_selection_no_results));
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResultsView() {
        suggestionList.setVisibility(View.VISIBLE);
        status.setVisibility(View.GONE);
    }

    @Override
    public void showSearchSuggestions(ArrayList<ZLocation> zLocations) {
        ArrayList<String> names = new ArrayList<>();
        // Names are built in the order of zLocations, so a tapped position finds the right
        // location.
        for (ZLocation location : zLocations) {
            names.add(location.getName());
        }
        fill(suggestionList, suggestions, zLocations, names);
        showResultsView();
    }

    @Override
    public void populateUserAddressBook(ArrayList<UserAddress> addresses) {
        ArrayList<String> labels = new ArrayList<>();
        for (UserAddress address : addresses) {
            labels.add(address.getLabel());
        }
        // The parameter shadows the field: this.addresses is the list behind the shown labels.
        fill(addressList, this.addresses, addresses, labels);
    }

    @SuppressWarnings("unchecked")
    private static <T> void fill(ListView list, ArrayList<T> items, ArrayList<T> newItems, ArrayList<String> labels) {
        items.clear();
        items.addAll(newItems);
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) list.getAdapter();
        adapter.clear();
        adapter.addAll(labels);
    }

    @Override
    public void saveUserInfoInPrefs(String name, String phone, boolean isPhoneVerified, int phoneCountryId) {
        // The user details go both to the in-memory menu singleton and to the default shared
        // preferences under four keys; apply writes them in the background.
        MenuSingleton.getInstance().setUserDetails(name, phone, isPhoneVerified, phoneCountryId);
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putString("delivery_alias", name)
                .putString("phone", phone)
                .putBoolean("phone_verified", isPhoneVerified)
                .putInt("phone_country_id", phoneCountryId)
                .apply();
    }

    @Override
    public void setTextLoader(boolean show) {
        // Separate from the main loader: shown while the search field holds text.
        textLoader.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
