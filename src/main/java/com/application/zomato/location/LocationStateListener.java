package com.application.zomato.location;

import android.location.Location;

/**
 * Callbacks of the app's location check ({@link LocationHelper}), told to every screen that listens.
 */
public interface LocationStateListener {

    void onSnackbarAction();

    void onSnackbarShown();

    /** A location was resolved (or re-read); the listener reads it from LocationKit. */
    void onLocationCheck();

    /** The device gave no usable location: the listener decides between search and network error. */
    void onLocationServiceCheck();

    void onLocationNotEnabled();

    void onLocationServiceStateChanged();

    void onLocationProviderChanged();

    void onLocationChanged(Location location);

    void onDeviceLocationPopupShown();
}
