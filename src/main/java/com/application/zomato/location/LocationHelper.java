package com.application.zomato.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.ZomatoLocationCallback;
import com.library.zomato.ordering.location.model.ZomatoLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's location check: permission, then location services, then the device location, which
 * LocationKit resolves into a ZomatoLocation. Each outcome is told to the listeners.
 */
public class LocationHelper {

    /** Request code of the location permission request; the asking screen handles its result. */
    public static final int PERMISSION_REQUEST_CODE = 3;

    public boolean fromSplash = false;
    private final Context context;
    private final List<LocationStateListener> listeners = new ArrayList<>();

    public LocationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(LocationStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LocationStateListener listener) {
        listeners.remove(listener);
    }

    public void checkLocation(Activity activity) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            for (LocationStateListener listener : new ArrayList<>(listeners)) {
                listener.onLocationNotEnabled();
            }
            return;
        }
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location == null) {
            notifyServiceCheck();
            return;
        }
        for (LocationStateListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
        LocationKit.Companion.getInstance().fetchZomatoLocation(location.getLatitude(), location.getLongitude(),
                new ZomatoLocationCallback() {
                    @Override
                    public void onZomatoLocationSuccess(ZomatoLocation zomatoLocation) {
                        for (LocationStateListener listener : new ArrayList<>(listeners)) {
                            listener.onLocationCheck();
                        }
                    }

                    @Override
                    public void onZomatoLocationError() {
                        notifyServiceCheck();
                    }
                });
    }

    private void notifyServiceCheck() {
        for (LocationStateListener listener : new ArrayList<>(listeners)) {
            listener.onLocationServiceCheck();
        }
    }
}
