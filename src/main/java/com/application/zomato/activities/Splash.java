/*
 * Shows the launch screen and decides where the app goes next. Once a current location with a real
 * city exists, it opens the home screen if a user id is stored, or the entry activity if not.
 * Otherwise it runs the location flow through the location helper's listener callbacks, the
 * permission result, dialogs, the system location settings and a manual location search. The
 * request codes double as dialog ids, so each screen it launches reports back to a matching branch
 * of onActivityResult. Alongside this, it starts Branch (on each onStart) and Apsalar (on the
 * first onResume) sessions, saves any deferred deep link and broadcasts it in-process.
 */
package com.application.zomato.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.app.AppLogger;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.LocationStateListener;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.tabbed.home.HomeSessionManager;
import com.apsalar.sdk.Apsalar;
import com.apsalar.sdk.DeferredDeepLinkHandler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.SearchType;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.analytics.AnalyticsTracker;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.commons.logging.CrashLogger;
import com.zomato.commons.logging.jumbo.JumboTracker;
import com.zomato.commons.helpers.StringUtils;
import com.zomato.notifications.NotificationsSdk;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.ui.android.dialogs.CustomDialog;
import com.zomato.ui.android.dialogs.PermissionDialogs;
import com.zomato.zdatakit.permissions.PermissionHandler;

import org.json.JSONException;
import org.json.JSONObject;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

public class Splash extends BaseAppCompactActivity implements ActivityCompat.OnRequestPermissionsResultCallback, LocationStateListener, PermissionHandler.Listener {

    /**
     * Tracking value sent with most splash events and passed on as "jumbo_position": it starts as
     * "1" and becomes "2" once the permission snackbar is shown or tapped. Being static, it keeps
     * that value for later instances within the same process.
     */
    private static String locationPermissionState = "1";
    private boolean isFirstLaunch = true;
    private boolean isResumed = false;
    int screenWidth;
    int screenHeight;
    /**
     * Status bar height measured from the visible display frame; it is only set when no height was
     * stored before.
     */
    int statusBarTop;
    /**
     * These ids serve both to pick a dialog in showLocationDialog and as request codes for
     * launched screens, so onActivityResult can tell the results apart: 5 for system location
     * settings, and 4 or 6 for the location search.
     */
    private final int networkErrorDialog = 1;
    private final int locationNotFoundDialog = 4;
    private final int settingsRequestCode = 5;
    private final int locationDisabledDialog = 6;
    private ZomatoApp app;
    Context appContext;
    /**
     * Guards initApsalar so it runs once per activity instance, although onResume can run many
     * times.
     */
    boolean apsalarInitialized = false;
    /**
     * Built lazily by getLocationSearchConfig and reused for every location search this activity
     * starts.
     */
    private LocationSearchActivityStarterConfig searchConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the splash layout draw behind the status bar; the stored status bar height is what
        // later screens can use to offset content.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                setContentView(R.layout.splash);
        isResumed = true;
        Branch.getAutoInstance(this);
        // Opened from a notification without a link: its opening is tracked, once (not again when recreated).
        if (savedInstanceState == null)
            NotificationsSdk.trackOpened(getIntent().getStringExtra("track_id"));

        getWindow().setBackgroundDrawable(null);

        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        appContext = getApplicationContext();
        app = ZomatoApp.getInstance();

        // Registers this activity for the location helper's callbacks (onLocationCheck,
        // onLocationNotEnabled and the others below); onDestroy removes it again.
        app.locationHelper.addListener((LocationStateListener) this);
        FrameLayout splashRoot = (FrameLayout) findViewById(R.id.splash_root);

        saveStatusBarHeight();

        if (splashRoot != null) {
            // The routing decision is deferred by 20 ms onto the root view's queue so the splash
            // layout is posted first. If the root view is not found, no decision is scheduled.
            splashRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An existing current location skips the whole location flow and goes straight
                    // to navigation; with none, the helper is asked to find one.
                    if (LocationKit.Companion.getInstance().getCurrentZomatoLocation() == null)
                        proceedWithLocation();
                    else
                        navigateToNextScreen();
                }
            }, 20);
        }
    }

    private void saveStatusBarHeight() {
        // A stored value of 0 means the height was never measured, so it is measured at most until
        // a nonzero value is saved.
        int initialHeight = AppPreferences.getInt("statusBarHeight", 0);
        if (initialHeight == 0) {
            final Rect statusBarRect = new Rect();
            LinearLayout linearLayout = new LinearLayout(getApplicationContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Posting to the decor view runs the measurement after the window is laid out;
            // measured earlier, the visible frame top would not yet reflect the status bar.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBarRect);
                    statusBarTop = statusBarRect.top;
                    AppPreferences.putInt("statusBarHeight", statusBarTop);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (!apsalarInitialized) {
            apsalarInitialized = true;
            // The flag is set before calling initApsalar, so even a resume triggered during
            // initialisation will not register the handler twice.
            initApsalar();
        }

    }

    private void initApsalar() {
        Apsalar.setDeferredDeepLinkTimeout(Splash.this, 30);
        // The handler is registered before the SDK is initialised, so a deferred link delivered
        // during initialisation is still caught and saved.
        Apsalar.registerDeferredDeepLinkHandler(Splash.this, new DeferredDeepLinkHandler() {
            @Override
            public void handleLink(String deeplinkURL) {
                saveDeepLink(deeplinkURL);
            }
        });
        ZUtil.initializeApsalar(Splash.this);
    }

    private void saveDeepLink(String deeplinkURL) {
        // Empty links are dropped. A valid link is both persisted under "DEEPLINK_URL_KEY", for
        // screens opened later, and broadcast locally with extra "deeplink_url", for receivers
        // already running in this process.
        if (!StringUtils.isEmpty((CharSequence) deeplinkURL)) {
            AppPreferences.putString("DEEPLINK_URL_KEY", deeplinkURL);
            Intent intent = new Intent("deferred-deeplink-local-broadcast");
            intent.putExtra("deeplink_url", deeplinkURL);
            LocalBroadcastManager.getInstance(Splash.this).sendBroadcast(intent);
        }
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Without removing the listener, the location helper would keep a reference to this
            // destroyed activity and could still call back into it.
            app.locationHelper.removeListener((LocationStateListener) this);

            ((ImageView) findViewById(R.id.zomato_splash_name)).setImageBitmap(null);

        } catch (Error e) {
            CrashLogger.logException(e);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the splash re-reads the current intent's data for
        // Branch.
        initBranchSession();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the stored intent means later getIntent calls, such as the one in
        // initBranchSession, see the new link data rather than the launch intent's.
        this.setIntent(intent);
    }

    @Override
    public void onSnackbarAction() {
        locationPermissionState = "2";
        trackSplashTapWithValue("snackbar_action", "location_permission", locationPermissionState);
    }

    @Override
    public void onSnackbarShown() {
        locationPermissionState = "2";
        trackSplashTapWithValue("snackbar_shown", "location_permission", locationPermissionState);
    }

    public void proceedWithLocation() {
        // Marks the lookup as coming from the splash; navigateToNextScreen resets it to false when
        // leaving.
        app.locationHelper.fromSplash = true;
        app.checkLocation(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 3 is handled here. An empty grantResults array, as for a cancelled
        // request, takes the denial branch.
        if (requestCode == 3) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedWithLocation();
                trackSplashTapWithValue("allow_location_permission", "location_permission", locationPermissionState);
                JumboTracker.trackAction("allow_location_permission", "location_permission_page", "", "", "button_tap");
                AnalyticsTracker.instance.track(TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"));
            } else {
                // With no permission names there is nothing to build a denial request from, so no
                // dialog is shown, although the grant tracking above is also skipped.
                if (permissions.length > 0) {
                    trackSplashTapWithValue("deny_location_permission", "location_permission", locationPermissionState);
                    JumboTracker.trackAction("deny_location_permission", "location_permission_page", "", "", "button_tap");
                    PermissionDialogs.showDeniedDialog(new PermissionHandler.Request(permissions[0], this), this, requestCode, false, new PermissionDialogs.Callback() {
                        @Override
                        public void onRetryClicked() {
                            trackSplashTapWithValue("tapped_retry", "location_permission", locationPermissionState);
                        }

                        @Override
                        public void onPermissionAlwaysDenied() {
                            trackSplashTapWithValue("permission_always_denied", "location_permission", locationPermissionState);
                            // Once the permission is permanently denied, the user is sent to
                            // manual location search, which reports back through request code 6.
                            openLocationSearch(locationPermissionState);
                        }

                        @Override
                        public void onSettingsClicked() {
                            /**
                             * User has clicked Go to Settings.
                             * Marked as intentionally left empty.
                             */
                        }

                        @Override
                        public void onIAmSureClicked() {
                            openLocationSearch(locationPermissionState);
                            trackSplashTapWithValue("tapped_sure", "location_permission", locationPermissionState);
                            trackSplashTapWithValue("opened_location_search", "location_permission_dialog", locationPermissionState);
                        }

                        @Override
                        public void onSettingsDialogDismissed() {
                            /**
                             * Dismissed the settings dialog.
                             * Marked as intentionally left empty.
                             */
                        }
                    });
                }
            }
        }
    }

    private String triggerIdentifier = "";

    @Override
    public void onLocationCheck() {
        ZomatoLocation location = LocationKit.Companion.getInstance().getCurrentZomatoLocation();
        // A location only counts when it has a city with a nonzero id. For example, a location
        // whose city id is 0 leads to the not-found dialog, not to navigation.
        if ((location == null || location.getCity() == null || location.getCity().getId() == 0)) {
            // Without window focus, for example while a system dialog is on top, no dialog is
            // shown and the flow waits for another callback.
            if (!isFinishing() && this.hasWindowFocus()) {
                showLocationDialog(locationNotFoundDialog);
            }
        } else {

            // Tags how the user reached the next screen; it is forwarded only on the path for a
            // user without an id.
            triggerIdentifier = "allow_location_permission";
            navigateToNextScreen();
        }
    }

    @Override
    public void onLocationServiceCheck() {
        checkLocationServices();
    }

    private void checkLocationServices() {
        if (!isFinishing() && this.hasWindowFocus()) {
            // With a network connection the problem is treated as a missing location, offering
            // city selection; without one, the network error dialog ends the splash.
            if (NetworkUtils.isNetworkAvailable(this)) {
                showLocationDialog(locationNotFoundDialog);
            } else {
                showLocationDialog(networkErrorDialog);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The user returned from system location settings, whatever they changed there, so the
        // location lookup is simply retried.
        if (requestCode == settingsRequestCode) {
            proceedWithLocation();
            return;
        } else if (requestCode == locationNotFoundDialog) {
            if (LocationKit.Companion.getInstance().getCurrentZomatoLocation() != null) {
                triggerIdentifier = "network_error";
                navigateToNextScreen();
            } else
                finish();
            return;
        } else if (requestCode == locationDisabledDialog) {
            if (LocationKit.Companion.getInstance().getCurrentZomatoLocation() != null) {
                navigateToNextScreen();
            } else
                finish();
            return;
        }

        switch (requestCode) {
            // Request code 1 is answered only for RESULT_OK (retry lookup) and RESULT_CANCELED
            // (fall back to manual search); any other result code is ignored.
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        AppLogger.log("zll", "User agreed to make required location settings changes.");
                        trackSplashTapWithValue("allow_location_service", "location_service_dialog", locationPermissionState);
                        proceedWithLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        openLocationSearch(locationPermissionState);
                        trackSplashTapWithValue("deny_location_service", "location_service_dialog", locationPermissionState);
                        trackSplashTap("opened_location_search", "location_service_dialog");
                        AppLogger.log("zll", "User chose not to make required location settings changes.");
                        break;
                }
                break;
        }
    }

    private void openLocationSearch(String locationPermissionState) {
        // Set before the search opens, so navigation after a successful search reports a manual
        // selection.
        triggerIdentifier = "manually_select";
        // Request code 6 routes the search result to the locationDisabledDialog branch of
        // onActivityResult.
        LocationKit.Companion.getInstance().startLocationSearchActivity(Splash.this, getLocationSearchConfig(), locationDisabledDialog);
        JumboTracker.trackAction("opened_location_search", "location_permission_page", "location_permission_dialog", "", "button_tap");
    }

    private void showLocationDialog(int dialogId) {
        switch (dialogId) {
            case networkErrorDialog:
                new CustomDialog.Builder(this)
                        .setMessage(com.library.zomato.ordering.R.string.error_connecting_server)
                        .setPositiveButtonText(com.library.zomato.ordering.R.string.small_ok)
                        .setDialogClickListener(new CustomDialog.ClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                            }
                        })
                        .show().setCancelable(false);
                trackSplashTap("network_alert_dialog", "");
                break;
            case locationNotFoundDialog:
                CustomDialog locFailedAlert = new CustomDialog.Builder(this)
                        .setTitle(com.library.zomato.ordering.R.string.alert)
                        .setMessage(com.library.zomato.ordering.R.string.location_fail)
                        .setPositiveButtonText(com.library.zomato.ordering.R.string.select_city_small)
                        .setDialogClickListener(new CustomDialog.ClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {

                                dialog.dismiss();
                                // Both branches start the same search with request code 4; only
                                // the branch for unavailable Play Services records an extra tap
                                // event.
                                if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(Splash.this) != ConnectionResult.SUCCESS) {
                                    //Google Play Services unavailable
                                    LocationKit.Companion.getInstance().startLocationSearchActivity(Splash.this, getLocationSearchConfig(), locationNotFoundDialog);
                                    trackSplashTap("sc_location_notfounddialog_ok", "");
                                } else {
                                    LocationKit.Companion.getInstance().startLocationSearchActivity(Splash.this, getLocationSearchConfig(), locationNotFoundDialog);
                                }
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                            }

                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                trackSplashTap("sc_location_notfound_dialog_cancel", "");
                                finish();
                            }
                        })
                        .show();
                locFailedAlert.setCancelable(true);
                trackSplashTap("sc_location_notfound_dialog", "");
                break;
            case locationDisabledDialog:
                CustomDialog locDisabledAlert = new CustomDialog.Builder(this)
                        .setMessage(com.library.zomato.ordering.R.string.location_disabled)
                        .setPositiveButtonText(com.library.zomato.ordering.R.string.small_ok)
                        .setNegativeButtonText(com.library.zomato.ordering.R.string.select_city_small)
                        .setDialogClickListener(new CustomDialog.ClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                // Request code 5 sends the return from settings to the retry
                                // branch of onActivityResult.
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), settingsRequestCode);
                                trackSplashTap("sc_no_location_dialog_ok", "");
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                // Picking a city manually uses request code 6, the same one
                                // openLocationSearch uses.
                                LocationKit.Companion.getInstance().startLocationSearchActivity(Splash.this, getLocationSearchConfig(), locationDisabledDialog);
                                trackSplashTap("sc_no_location_dialog_cancel", "");
                            }
                        })
                        .show();
                // Not cancelable: the user must either open settings or pick a city.
                locDisabledAlert.setCancelable(false);
                trackSplashTap("sc_no_location_dialog", "");
            default:
                break;
        }
    }

    @Override
    public void onLocationNotEnabled() {
        AppLogger.log("zll", "locationNotEnabled - splash");
        if (!isFinishing()) {

            // Acts only when no city id is stored (0) and the activity is in the foreground, and
            // shows the disabled dialog only if Google Play Services is not available.
            if (AppPreferences.getInt("city_id", 0) == 0 && isResumed) {
                if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) != ConnectionResult.SUCCESS)
                    showLocationDialog(locationDisabledDialog);
            }
        }
    }

    @Override
    public void onLocationServiceStateChanged() {
        checkLocationServices();
    }

    @Override
    public void onLocationProviderChanged() {
        checkLocationServices();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onDeviceLocationPopupShown() {
        trackSplashTapWithValue("device_location_popup_shown", "location_permission", locationPermissionState);
    }

    /**
     * common method if all things say should go to next screen
     */
    private void navigateToNextScreen() {

        Intent intent;
        // Resets the flag set in proceedWithLocation before leaving the splash.
        app.locationHelper.fromSplash = false;

        HomeSessionManager.instance.prepare();

        // A stored uid of 0 starts the other entry activity, which receives the permission state
        // and trigger tag as extras; no user session is initialised on that path.
        if (AppPreferences.getInt("uid", 0) == 0) {
            intent = new Intent(Splash.this, ZomatoActivity.class);
            intent.putExtra("fromSplash", true);
            intent.putExtra("jumbo_position", locationPermissionState);
            intent.putExtra("trigger_identifier", triggerIdentifier);
            startActivity(intent);
            finish();
            return;
        }

        // The user session is initialised before the home screen starts.
        app.initUserSession();

        intent = new Intent(Splash.this, HomeActivity.class);
        // Clearing the task removes the splash from the back stack, so pressing back on the home
        // screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    private void trackSplashTap(@NonNull String tapVal, String eventOrigin) {
        // Every splash event shares the "splash_page" page and "button_tap" type; this variant
        // sends an empty value.
        JumboTracker.trackAction(tapVal, "splash_page", eventOrigin, "", "button_tap");
    }

    private void trackSplashTapWithValue(@NonNull String tapVal, String eventOrigin, String value) {
        JumboTracker.trackAction(tapVal, "splash_page", eventOrigin, value, "button_tap");
    }

    private void initBranchSession() {
        // Branch is given the current intent's data and this activity, so a link that opened the
        // app is part of session init.
        Branch.getInstance(getApplicationContext()).initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {

                // Failed inits are ignored. On success, "jumbo_key_name" takes precedence: when
                // present, the parameters are only tracked and any "deeplink_url" in the same
                // payload is not saved.
                if (error == null) {
                    try {
                        if (referringParams.has("jumbo_key_name")) {
                            JumboTracker.trackEvent(referringParams.getString("jumbo_key_name"), referringParams);
                        } else if (referringParams.has("deeplink_url")) {
                            String deeplinkURL = referringParams.getString("deeplink_url");
                            saveDeepLink(deeplinkURL);
                        }

                    } catch (JSONException e) {
                        // A malformed value is logged instead of crashing the splash.
                        CrashLogger.logException(e);
                    }
                }
            }
        }, this.getIntent().getData(), this);
    }

    private LocationSearchActivityStarterConfig getLocationSearchConfig() {
        // Created on first use and reused, so the config is identical for every location search
        // this activity starts.
        if (searchConfig == null) {
            searchConfig = new LocationSearchActivityStarterConfig(SearchType.DEFAULT
                    , false
                    , true
                    , false
                    , true
                    , null
                    , null
                    , null
                    , null
                    , null);
        }
        return searchConfig;
    }
}
