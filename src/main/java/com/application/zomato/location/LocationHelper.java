/*
 * Runs a one-shot location check for the app and reports each result to its registered listeners.
 * checkLocation walks the steps in order: permission, then whether any provider is on, then a
 * cached fix or a single fresh update. Any fix it gets goes through onFix to LocationKit, whose
 * answer ends the check. Listeners are notified on copies of the list, so they may add or remove
 * themselves from inside a callback. The activity passed in serves only the permission request and
 * the settings prompt.
 */
package com.application.zomato.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.ZomatoLocationCallback;
import com.library.zomato.ordering.location.model.ZomatoLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's location check: permission, then location services, then the device location, which
 * LocationKit resolves into a ZomatoLocation. Each outcome is told to the listeners. With location off
 * and Play Services there, the system is asked to turn it on; its answer comes to the asking screen's
 * onActivityResult with SETTINGS_REQUEST_CODE.
 */
public class LocationHelper {

    /** Request code of the location permission request; the asking screen handles its result. */
    public static final int PERMISSION_REQUEST_CODE = 3;
    /** Request code of the location-settings prompt; the asking screen handles its result. */
    public static final int SETTINGS_REQUEST_CODE = 1;
    /** How long a single update is awaited when the device has no cached fix. */
    private static final long FIX_TIMEOUT_MS = 15000;

    public boolean fromSplash = false;
    private final Context context;
    private final List<LocationStateListener> listeners = new ArrayList<>();

    public LocationHelper(Context context) {
        // Only the application context is kept, so holding the helper does not hold the calling
        // activity.
        this.context = context.getApplicationContext();
    }

    public void addListener(LocationStateListener listener) {
        // Adding the same listener twice is ignored, so it is not told of one event twice.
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
            // The check stops here; the activity gets the answer under PERMISSION_REQUEST_CODE,
            // and nothing resumes unless checkLocation is called again.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as disabled only when both GPS and network are off; either one being on
        // lets the check go on.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                askForLocationSettings(activity, manager);
            } else {
                notifyNotEnabled();
            }
            return;
        }
        // The network provider's cached fix is tried before GPS's, and a fix of any age is taken
        // as is; a fresh update is awaited only when neither provider has one cached.
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location == null) {
            requestSingleFix(manager);
            return;
        }
        onFix(location);
    }

    /** Shows the system prompt to turn location on; where it can't be shown, the check has failed. */
    private void askForLocationSettings(final Activity activity, final LocationManager manager) {
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY))
                .build();
        // Listeners registered with the activity are dropped by the Tasks API when that activity
        // stops, so a result arriving later reaches no callback.
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
                .addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse response) {
                        requestSingleFix(manager);
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ResolvableApiException) {
                            try {
                                ((ResolvableApiException) e).startResolutionForResult(activity, SETTINGS_REQUEST_CODE);
                                // Listeners are told the prompt is showing only after it is really
                                // launched; a SendIntentException falls through to the same
                                // outcome as a non-resolvable error.
                                for (LocationStateListener listener : new ArrayList<>(listeners)) {
                                    listener.onDeviceLocationPopupShown();
                                }
                                return;
                            } catch (IntentSender.SendIntentException ignored) {
                            }
                        }
                        notifyServiceCheck();
                    }
                });
    }

    /**
     * Asks the enabled provider for one update. Failure is told only when none comes in time, or when
     * the provider goes out of service or is turned off meanwhile.
     */
    private void requestSingleFix(final LocationManager manager) {
        // Network is preferred when it is on; otherwise GPS is picked and checked below, since
        // after the settings path neither may be on yet.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            notifyNotEnabled();
            return;
        }
        // The timeout and the update callbacks both run on the main looper, so stop, an update and
        // the timeout never run at the same time.
        final Handler handler = new Handler(Looper.getMainLooper());
        final LocationListener update = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stop();
                onFix(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // Only OUT_OF_SERVICE ends the wait; TEMPORARILY_UNAVAILABLE and AVAILABLE leave
                // it running until an update or the timeout.
                if (status == LocationProvider.OUT_OF_SERVICE) {
                    stop();
                    for (LocationStateListener listener : new ArrayList<>(listeners)) {
                        listener.onLocationServiceStateChanged();
                    }
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                stop();
                for (LocationStateListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationProviderChanged();
                }
            }

            private void stop() {
                // Cancelling the pending timeout as well as the updates makes each path report
                // only once: after an update, a loss of service or a disabled provider, the
                // timeout no longer fires.
                handler.removeCallbacksAndMessages(null);
                manager.removeUpdates(this);
            }
        };
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // On timeout the update is cancelled and the check counts as failed: after 15000
                // ms with no callback, listeners hear onLocationServiceCheck.
                manager.removeUpdates(update);
                notifyServiceCheck();
            }
        }, FIX_TIMEOUT_MS);
        manager.requestSingleUpdate(provider, update, Looper.getMainLooper());
    }

    private void onFix(Location location) {
        // Listeners get the raw device location first; the LocationKit lookup that follows reports
        // separately, with onLocationCheck on success or onLocationServiceCheck on error.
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

    private void notifyNotEnabled() {
        for (LocationStateListener listener : new ArrayList<>(listeners)) {
            listener.onLocationNotEnabled();
        }
    }

    private void notifyServiceCheck() {
        for (LocationStateListener listener : new ArrayList<>(listeners)) {
            listener.onLocationServiceCheck();
        }
    }
}
