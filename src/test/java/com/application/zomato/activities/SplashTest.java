/*
 * Runs the Splash activity under Robolectric and checks where it leads: the permission request,
 * the location search, the login screen or home, and the dialogs for a disabled or missing
 * location. Each test first sets up its state: a stored location, a stored user id and token,
 * granted permissions, enabled providers, a simulated fix, or a mock server that turns a fix's
 * coordinates into a location. The helpers follow one pattern: start the activity, advance the
 * main looper, then pop started intents off the queue, skipping those without a component. Answers
 * are fed back through onRequestPermissionsResult, onActivityResult or receiveResult. The static
 * deferred-link sources are cleared after every test.
 */
package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.tabbed.home.HomeActivity;
import com.apsalar.sdk.Apsalar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivity;
import com.zomato.commons.network.TokenStore;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import io.branch.referral.Branch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the tests that need a server; tearDown shuts it down when it is set.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        // The attribution record and referring params are static, so clearing them keeps one
        // test's deferred link from reaching the next test.
        Apsalar.setAttributionRecord(null);
        Branch.setReferringParams(null);
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * Stores a subzone in city 1, which is enough for Splash to skip the permission request and go
     * on to login or home.
     */
    static void storeLocation() {
        LocationKit.Companion.getInstance().updateZomatoLocation(
                new ZomatoLocation(51, "subzone", "Connaught Place", new City(1, "Delhi", false)), null);
    }

    private Splash launch() {
        // setup runs create, start, postCreate and resume and makes the activity visible. The
        // window-focus change comes after that, then idle runs whatever was posted.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().windowFocusChanged(true).get();
        idle();
        return splash;
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs the tasks due by then; tasks
        // scheduled further out stay pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next activity the app started, past the system's permission screen. */
    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call moves down the queue,
        // and null means none are left.
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /** The next activity the app starts, once the location answer has come (within two seconds). */
    private Intent awaitStarted() throws InterruptedException {
        Intent intent = null;
        // 200 passes with a 10 ms sleep give about 2 s of real time for the server's answer. Each
        // pass also moves the looper clock by 100 ms, up to 20 s in all.
        for (int i = 0; i < 200 && intent == null; i++) {
            Thread.sleep(10);
            idle();
            intent = nextStarted();
        }
        return intent;
    }

    /** The device's fix in Connaught Place, as its network provider reports it. */
    private static void simulateFix(LocationManager manager) {
        // A network-provider fix, matching the provider these tests enable. Its latitude 28.6315
        // fits the server's /location?lat=28.63 prefix.
        Location device = new Location(LocationManager.NETWORK_PROVIDER);
        device.setLatitude(28.6315);
        device.setLongitude(77.2167);
        // simulateLocation sets the last known location and notifies the registered listeners.
        // That is why, in the tests below, a fix given before launch and a fix given after it both
        // lead on to login.
        shadowOf(manager).simulateLocation(device);
    }

    private void serveLocation() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path, including a latitude formatted differently, gets an empty 200
                // response.
                if (request.getPath().startsWith("/location?lat=28.63")) {
                    // Entity 51 in city 1; that city id is what
                    // deviceLocationIsResolvedOnTheServer reads back.
                    return new MockResponse().setBody("{\"entity_id\":51,\"title\":\"Connaught Place\",\"city\":{\"id\":1,\"name\":\"Delhi\"}}");
                }
                return new MockResponse();
            }
        });
        server.start();
        // Requests the app makes through RetrofitHelper now go to this server.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @Test
    public void routesByStoredLocationAndUser() {
        Splash splash = launch();
        // With no stored location, the first launch asks for the location permission with request
        // code 3, the code the denial test answers.
        assertEquals(3, shadowOf(splash).getLastRequestedPermission().requestCode);

        // With a location stored but no user id, the next launch opens the login screen, marked as
        // coming from splash.
        storeLocation();
        splash = launch();
        Intent login = nextStarted();
        assertEquals(ZomatoActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("fromSplash", false));
        assertEquals("1", login.getStringExtra("jumbo_position"));
        // On this path the trigger identifier is empty, unlike the manual-pick and server-fix
        // paths checked in later tests.
        assertEquals("", login.getStringExtra("trigger_identifier"));
        assertTrue(splash.isFinishing());

        // A stored user id and access token send the launch to home instead, in a new task that
        // clears the old one. The token is also handed to TokenStore.
        AppPreferences.putInt("uid", 7);
        AppPreferences.putString("access_token", "token-7");
        launch();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("token-7", TokenStore.getAccessToken());
    }

    @Test
    public void statusBarHeightIsMeasured() {
        launch();
        // Launching alone must save a measured status bar height in the default shared
        // preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("statusBarHeight"));
    }

    @Test
    public void permissionDeniedForGoodOpensSearchAndThePickedPlaceLeadsOn() {
        Splash splash = launch();
        // Answers request code 3 with a denial, as the permission dialog would.
        splash.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult search = shadowOf(splash).getNextStartedActivityForResult();
        // Skips started intents with no component, such as the permission request itself.
        while (search.intent.getComponent() == null) {
            search = shadowOf(splash).getNextStartedActivityForResult();
        }
        assertEquals(LocationSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The location search is started for result with code 6, and its answer leads back into
        // Splash.
        assertEquals(6, search.requestCode);

        // The picked place is stored before the OK result arrives, because that result carries no
        // data.
        storeLocation();
        // receiveResult matches search.intent to its recorded request, so Splash's
        // onActivityResult sees code 6 with RESULT_OK.
        shadowOf(splash).receiveResult(search.intent, Activity.RESULT_OK, null);
        Intent login = nextStarted();
        // Other screens may start first. The loop walks the queue until the login screen appears,
        // and it fails with a NullPointerException if that screen never does.
        while (!login.getComponent().getClassName().equals(ZomatoActivity.class.getName())) {
            login = nextStarted();
        }
        assertEquals("manually_select", login.getStringExtra("trigger_identifier"));
    }

    @Test
    public void deviceLocationIsResolvedOnTheServer() throws Exception {
        serveLocation();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The fix is in place before launch, so the lookup against the server can start without
        // waiting.
        simulateFix(manager);
        launch();
        Intent login = awaitStarted();
        assertEquals(ZomatoActivity.class.getName(), login.getComponent().getClassName());
        // A device fix resolved by the server leads to login with the permission trigger.
        assertEquals("allow_location_permission", login.getStringExtra("trigger_identifier"));
        // City 1 here is the city in the server's JSON body, now stored as the current location.
        assertEquals(1, LocationKit.Companion.getInstance().getCurrentZomatoLocation().getCity().getId());
    }

    @Test
    public void fixThatArrivesLaterLeadsOn() throws Exception {
        serveLocation();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        launch();
        // With no fix yet, Splash starts nothing right after launch.
        assertNull(nextStarted());
        // A fix that arrives only now must still lead on to login.
        simulateFix(manager);
        Intent login = awaitStarted();
        assertEquals(ZomatoActivity.class.getName(), login.getComponent().getClassName());
        // No dialog means the fix came before the no-location timeout, which
        // noDeviceLocationAsksForACity reaches by idling 15 s.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void locationOffAsksForSettingsAndTheAnswerIsFollowed() throws Exception {
        serveLocation();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Robolectric has no Play Services, so the app's own dialog stands in for the system prompt.
        Splash splash = launch();
        assertEquals(splash.getString(R.string.location_disabled),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());

        // The prompt's answer comes back with request code 1: refused, the location search opens.
        splash.onActivityResult(1, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult search = shadowOf(splash).getNextStartedActivityForResult();
        while (search.intent.getComponent() == null) {
            search = shadowOf(splash).getNextStartedActivityForResult();
        }
        assertEquals(LocationSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(6, search.requestCode);
        // The empty loop drains the started-activity queue, so awaitStarted later sees only what
        // the OK result starts.
        while (nextStarted() != null) {
        }

        // Accepted, location is on and the check runs again.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        simulateFix(manager);
        // Provider and fix are set before this result so the repeated check finds a location
        // straight away.
        splash.onActivityResult(1, Activity.RESULT_OK, null);
        Intent login = awaitStarted();
        assertEquals(ZomatoActivity.class.getName(), login.getComponent().getClassName());
    }

    /** A device whose Play Services is there (Robolectric has none, so the availability check answers so). */
    @Implements(GooglePlayServicesUtilLight.class)
    public static class PlayServicesThere {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int version) {
            // Answers SUCCESS for any context and version, so the availability check always
            // passes.
            return ConnectionResult.SUCCESS;
        }
    }

    /** The settings client can't reach Play Services to offer the change: the check has failed. */
    @Test
    @Config(shadows = PlayServicesThere.class, instrumentedPackages = "com.google.android.gms.common.GooglePlayServicesUtil")
    public void locationOffWhereSettingsCantBeOfferedEndsInTheNotFoundDialog() throws Exception {
        // No server is set up here: with both providers off, no fix exists to resolve.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Splash splash = launch();
        // Polls up to 1000 passes of 10 ms, about 10 s of real time and 100 s of looper time,
        // because the settings client's failure arrives asynchronously.
        for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // The dialog shows location_fail, the same message as when no device location is found.
        assertEquals(splash.getString(R.string.location_fail),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void noDeviceLocationAsksForACity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Permission is granted and a provider is on, but no fix is simulated, so Splash waits for
        // a location.
        Splash splash = launch();
        // No dialog appears straight after launch; it shows only once enough time has passed.
        assertNull(ShadowDialog.getLatestDialog());
        // Advancing 15 s of looper time ends Splash's wait for a fix and brings up the
        // location_fail dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(splash.getString(R.string.location_fail),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // Tapping the positive button starts a screen for result with request code 4.
        dialog.findViewById(R.id.dialog_positive).performClick();
        ShadowActivity.IntentForResult search = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(4, search.requestCode);

        // Cancelling that screen leaves Splash with no location, and it finishes.
        shadowOf(splash).receiveResult(search.intent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deferredDeepLinkIsKeptAndBroadcast() {
        // Holds what the receiver hears; AtomicReference lets the anonymous receiver set it.
        final AtomicReference<String> heard = new AtomicReference<>();
        // This local receiver stays registered through both launches below, so heard holds the
        // last link broadcast.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.set(intent.getStringExtra("deeplink_url"));
            }
        }, new IntentFilter("deferred-deeplink-local-broadcast"));
        // An empty attribution record saves nothing, so the stored link stays at the preference's
        // default.
        Apsalar.setAttributionRecord("");
        launch();
        assertEquals("", AppPreferences.getString("DEEPLINK_URL_KEY", ""));

        // A record with a link is saved under DEEPLINK_URL_KEY and broadcast in the deeplink_url
        // extra.
        Apsalar.setAttributionRecord("app://restaurant/42");
        launch();
        assertEquals("app://restaurant/42", AppPreferences.getString("DEEPLINK_URL_KEY", ""));
        assertEquals("app://restaurant/42", heard.get());
    }

    @Test
    public void deferredLinkOpensOnceTheLoginScreenOrHomeIsUp() throws Exception {
        // With a location stored and no user, launch goes to login, and that intent is used to
        // build the login screen.
        storeLocation();
        Apsalar.setAttributionRecord("exampleapp://gold");
        launch();
        // Built from Splash's intent, the login screen passes the saved link to DeepLinkRouter and
        // finishes itself.
        ActivityController<ZomatoActivity> login = Robolectric.buildActivity(ZomatoActivity.class, nextStarted()).setup();
        Intent routed = nextStarted();
        assertEquals(DeepLinkRouter.class.getName(), routed.getComponent().getClassName());
        assertEquals("exampleapp://gold", routed.getStringExtra("uri"));
        assertTrue(login.get().isFinishing());
        login.destroy();

        // With the attribution record cleared, the deferred link now comes from the deeplink_url
        // key of the referring params.
        Apsalar.setAttributionRecord(null);
        Branch.setReferringParams(new JSONObject().put("deeplink_url", "exampleapp://bookmarks"));
        // A stored user id sends this launch to home.
        AppPreferences.putInt("uid", 7);
        launch();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Once home is set up it starts DeepLinkRouter with the link and clears the link saved
        // under DEEPLINK_URL_KEY.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals("exampleapp://bookmarks", nextStarted().getStringExtra("uri"));
        assertEquals("", AppPreferences.getString("DEEPLINK_URL_KEY", ""));
        homeScreen.destroy();
    }
}
