/*
 * Builds the screen from an optional LocationSearchActivityStarterConfig: a hint, a title and
 * whether the current-location row shows. Results are held twice, as ZomatoLocation objects in
 * results and as display titles in the adapter, in the same order, so a tapped row's position
 * picks its location. The status line reports each stage: loading, failure, no results, locating
 * and the location helper's failures. The device-location path goes through a LocationHelper made
 * on first use; permission and settings results come back through this activity and restart the
 * check.
 */
package com.library.zomato.ordering.location.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.application.zomato.location.LocationHelper;
import com.application.zomato.location.LocationStateListener;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.location.LocationApi;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Location search: the typed text is looked up on the server; the picked place becomes the
 * current location and the screen returns RESULT_OK. Back returns RESULT_CANCELED. When the config
 * asks for it, a first row runs the app's location check for the device's place, which returns the same way.
 */
public class LocationSearchActivity extends AppCompatActivity implements LocationStateListener {

    private static final String EXTRA_CONFIG = "location_search_config";
    /**
     * Parallel to the adapter's titles; showResults refills both in the same order so index n here
     * matches row n in the list.
     */
    private final List<ZomatoLocation> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView status;
    private LocationHelper locationHelper;

    public static Intent newIntent(Context context, LocationSearchActivityStarterConfig config) {
        return new Intent(context, LocationSearchActivity.class).putExtra(EXTRA_CONFIG, config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_search);
        LocationSearchActivityStarterConfig config =
                (LocationSearchActivityStarterConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        EditText query = (EditText) findViewById(R.id.location_search_query);
        if (config != null && config.getHint() != null) {
            query.setHint(config.getHint());
        }
        if (config != null && config.getTitle() != null) {
            ((TextView) findViewById(R.id.location_search_title)).setText(config.getTitle());
        }
        if (config != null && config.getShowCurrentLocation()) {
            View currentLocation = findViewById(R.id.location_search_current);
            currentLocation.setVisibility(View.VISIBLE);
            currentLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkCurrentLocation();
                }
            });
        }
        status = (TextView) findViewById(R.id.location_search_status);
        // Starts with a mutable list so showResults can clear and add to it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.location_search_results);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No callback is passed, so only the stored location changes; the caller learns of
                // it through RESULT_OK.
                LocationKit.Companion.getInstance().updateZomatoLocation(results.get(position), null);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Leading and trailing spaces are removed; a query of only spaces becomes
                    // empty and search ignores it.
                    search(v.getText().toString().trim());
                    return true;
                }
                // Other editor actions are not consumed and get the default handling.
                return false;
            }
        });
    }

    private void checkCurrentLocation() {
        // The helper is made and listened to once, so repeated taps and permission or settings
        // retries never add this activity as a listener twice.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this);
            locationHelper.addListener(this);
        }
        status.setText(R.string.location_search_locating);
        locationHelper.checkLocation(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant runs the check again; a denial, or a cancelled request with empty grantResults,
        // just clears the status.
        if (requestCode == LocationHelper.PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkCurrentLocation();
            } else {
                status.setText("");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the system's location settings: retry when enabled, otherwise report location
        // as disabled.
        if (requestCode == LocationHelper.SETTINGS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                checkCurrentLocation();
            } else {
                status.setText(R.string.location_disabled);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the helper's callbacks from reaching this finished activity.
        if (locationHelper != null) {
            locationHelper.removeListener(this);
        }
        super.onDestroy();
    }

    /** The device's place was resolved and is now the current location. */
    @Override
    public void onLocationCheck() {
        // Ends the same way as picking a search row, so the caller handles both alike.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onLocationServiceCheck() {
        status.setText(R.string.location_fail);
    }

    @Override
    public void onLocationNotEnabled() {
        status.setText(R.string.location_disabled);
    }

    @Override
    public void onLocationServiceStateChanged() {
        status.setText(R.string.location_fail);
    }

    @Override
    public void onLocationProviderChanged() {
        status.setText(R.string.location_disabled);
    }

    /**
     * These events need no change on this screen.
     */
    @Override
    public void onSnackbarAction() {
    }

    @Override
    public void onSnackbarShown() {
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onDeviceLocationPopupShown() {
    }

    private void search(String text) {
        // An empty query sends no request and leaves the status as it was.
        if (text.isEmpty()) {
            return;
        }
        status.setText(R.string.location_search_loading);
        // Retrofit on Android delivers these callbacks on the main thread, so they can update the
        // status and list directly.
        RetrofitHelper.createService(LocationApi.class).search(text).enqueue(new Callback<List<ZomatoLocation>>() {
            @Override
            public void onResponse(Call<List<ZomatoLocation>> call, Response<List<ZomatoLocation>> response) {
                // A successful response with no body counts as a failure, the same as an HTTP
                // error.
                if (!response.isSuccessful() || response.body() == null) {
                    status.setText(R.string.location_search_failed);
                    return;
                }
                showResults(response.body());
            }

            @Override
            public void onFailure(Call<List<ZomatoLocation>> call, Throwable t) {
                status.setText(R.string.location_search_failed);
            }
        });
    }

    private void showResults(List<ZomatoLocation> locations) {
        // Clearing both lists before refilling keeps results and adapter rows aligned by position.
        results.clear();
        results.addAll(locations);
        adapter.clear();
        for (ZomatoLocation location : locations) {
            adapter.add(location.getDisplayTitle());
        }
        // An empty result list shows the empty message; otherwise the status is cleared, replacing
        // the loading text.
        status.setText(locations.isEmpty() ? getString(R.string.location_search_empty) : "");
    }
}
