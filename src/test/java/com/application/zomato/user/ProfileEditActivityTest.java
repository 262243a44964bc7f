/*
 * Drives ProfileEditActivity under Robolectric against a MockWebServer whose address is set as
 * Retrofit's base URL. The dispatcher answers each path from the answers map, or with an empty 200
 * response otherwise. It records every request whose path does not start with "/jumbo", so tests
 * can check what was sent and that nothing was sent. Each test starts the activity from a
 * ProfileData intent, types into the fields and clicks. It then polls with waitFor until the
 * upload finishes, the ResultDialog shows its outcome and the "user_profile" preference holds the
 * stored profile JSON.
 */
package com.application.zomato.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.upload.UploadManager2;
import com.application.zomato.user.network.ProfileData;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {

    private final MockWebServer server = new MockWebServer();
    /** The server's answers by path; its jumbo tracking calls are answered 200. */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * A concurrent list, because the dispatcher appends on server threads while the test thread
     * iterates it.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Kept so tearDown can destroy the activity; a test that destroys it itself sets this to null
     * first.
     */
    private ActivityController<ProfileEditActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths under "/jumbo" are answered but not recorded, so request() and the
                // assertNull checks only see profile calls.
                if (!request.getPath().startsWith("/jumbo")) {
                    requests.add(request);
                }
                MockResponse answer = answers.get(request.getPath());
                return answer != null ? answer : new MockResponse().setResponseCode(200);
            }
        });
        server.start();
        // Set before any activity starts, so every call the screen makes reaches this dispatcher.
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Runs the rest of the lifecycle, so the activity is gone before the server shuts
            // down.
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * The phone is empty and the city is Delhi with id 1. An empty vanity URL means no handle is
     * set yet, so the handle field starts editable; a non-empty one starts it disabled.
     */
    private static ProfileData profile(String vanityUrl, boolean thumbExists) {
        ProfileData data = new ProfileData();
        data.setName("Asha");
        data.setPhone("");
        data.setUsername("asha");
        data.setCity("Delhi");
        data.setCityId(1);
        data.setVanityUrl(vanityUrl);
        data.setThumbExists(thumbExists);
        return data;
    }

    private ProfileEditActivity start(ProfileData data) {
        // setup() runs create, start, resume and visible, so the layout and bindings exist before
        // the test reads any view.
        controller = Robolectric.buildActivity(ProfileEditActivity.class,
                ProfileEditActivity.newIntent(RuntimeEnvironment.getApplication(), data)).setup();
        return controller.get();
    }

    /** Applies the bindings' pending changes, as the next frame would. */
    private static void bind(ProfileEditActivity activity) {
        // The data-binding root is the content view's first child. Without executing its pending
        // bindings, text and visibility changes would not show up in these reads.
        ViewDataBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.executePendingBindings();
    }

    /**
     * The field ids point at a wrapper view whose first child is the EditText, so text is set on
     * that child.
     */
    private static void type(ProfileEditActivity activity, int fieldId, String text) {
        ((EditText) ((ViewGroup) activity.findViewById(fieldId)).getChildAt(0)).setText(text);
    }

    private static String text(ProfileEditActivity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /**
     * Polls at most 250 times, 20 ms apart (about 5 s). Each pass idles the main looper so
     * callbacks posted from upload threads can run. Fails if the condition is still false at the
     * end, then applies bindings so views show the final state.
     */
    private static void waitFor(ProfileEditActivity activity, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
        bind(activity);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    /**
     * Returns the first recorded request whose path matches exactly, or null if none arrived.
     */
    private RecordedRequest request(String path) {
        for (RecordedRequest request : requests) {
            if (request.getPath().equals(path)) {
                return request;
            }
        }
        return null;
    }

    private static String storedProfile() {
        // Null means the screen has not stored a profile.
        return AppPreferences.getString("user_profile", null);
    }

    @Test
    public void savedProfileLocksTheHandleAndIsStored() throws Exception {
        // Both the update and the profile fetch after it are answered. The fetch supplies the
        // large_image that must end up in storage.
        answers.put("/user/profile/update", json("{\"status\":\"success\",\"message\":\"Profile saved\",\"vanity_url\":\"ashak\"}"));
        answers.put("/user/profile", json("{\"name\":\"Asha\",\"username\":\"asha\",\"large_image\":\"http://img/l.jpg\"}"));
        ProfileEditActivity activity = start(profile("", false));
        assertEquals("Edit profile", text(activity, R.id.profile_edit_title));
        assertEquals("Add photo", text(activity, R.id.profile_edit_photo_button));
        assertEquals(activity.getString(R.string.handle_cannot_be_changed_once_set), text(activity, R.id.profile_edit_handle_helper));
        assertTrue(activity.findViewById(R.id.profile_edit_handle).isEnabled());

        type(activity, R.id.profile_edit_name, "Asha K");
        bind(activity);
        // "Asha K" is 6 characters, and the counter shows the count only after the bindings run.
        assertEquals("6", text(activity, R.id.profile_edit_name_count));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profile_edit_name_count).getVisibility());
        type(activity, R.id.profile_edit_handle, "ashak");
        type(activity, R.id.profile_edit_phone, "98765");
        activity.findViewById(R.id.profile_edit_save).performClick();
        // The loading state shows as soon as save is clicked, before the server answers.
        assertEquals("loading", shownResult());
        // The stored profile and the success message can arrive at different times, so the test
        // waits for both.
        waitFor(activity, () -> storedProfile() != null && "success: Profile saved".equals(shownResult()));

        // The form body holds the fields in this order: name, phone, username, city, city_id,
        // vanity_url. The space in "Asha K" is encoded as %20, and username stays the profile's
        // "asha" while vanity_url carries the typed handle.
        assertEquals("name=Asha%20K&phone=98765&username=asha&city=Delhi&city_id=1&vanity_url=ashak",
                request("/user/profile/update").getBody().readUtf8());
        // After success the handle shows the server's vanity_url and is disabled, and its helper
        // text switches to the cannot-change message.
        assertEquals("ashak", ((ZEditTextFinal) activity.findViewById(R.id.profile_edit_handle)).getText());
        assertFalse(activity.findViewById(R.id.profile_edit_handle).isEnabled());
        assertEquals(activity.getString(R.string.handle_cannot_be_changed), text(activity, R.id.profile_edit_handle_helper));
        assertEquals("Asha K", AppPreferences.getString("username", null));
        // The stored JSON combines the typed name and phone with large_image from the profile
        // fetch.
        JSONObject stored = new JSONObject(storedProfile());
        assertEquals("Asha K", stored.getString("name"));
        assertEquals("98765", stored.getString("phone"));
        assertEquals("http://img/l.jpg", stored.getString("large_image"));
    }

    @Test
    public void invalidInputOrNoNetworkSendsNothing() throws Exception {
        ProfileEditActivity activity = start(profile("", false));
        type(activity, R.id.profile_edit_name, "");
        activity.findViewById(R.id.profile_edit_save).performClick();
        // A blank name with an empty phone is refused by a toast, and nothing is sent.
        assertEquals(activity.getString(R.string.name_cant_blank), ShadowToast.getTextOfLatestToast());

        // The name is still blank here, yet the phone message appears, so an invalid phone such as
        // "12 " is reported before a blank name.
        type(activity, R.id.profile_edit_phone, "12 ");
        activity.findViewById(R.id.profile_edit_save).performClick();
        assertEquals(activity.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.profile_edit_name, "Asha");
        type(activity, R.id.profile_edit_phone, "");
        // The inputs are now valid (an empty phone is accepted), so only the missing network
        // blocks the save.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.profile_edit_save).performClick();
        assertEquals(activity.getString(R.string.uikit_no_internet), ShadowToast.getTextOfLatestToast());
        // Gives any background call time to reach the server before the test asserts that nothing
        // was sent.
        Thread.sleep(100);
        assertNull(request("/user/profile/update"));
    }

    @Test
    public void uploadedPhotoBecomesTheThumbAndLargeImage() throws Exception {
        // Seeds a stored profile whose large_image "old" the photo upload must replace.
        AppPreferences.putString("user_profile", "{\"name\":\"Asha\",\"large_image\":\"old\"}");
        // The thumb URL is the server's own address, and the stored thumb_image must equal it
        // exactly.
        String thumbUrl = server.url("/thumb.jpg").toString();
        answers.put("/user/profile/photo", json("{\"status\":\"success\",\"message\":\"Photo updated\",\"thumb_url\":\""
                + thumbUrl + "\",\"large_url\":\"http://img/new.jpg\"}"));
        // A non-empty vanity URL means the handle starts disabled.
        ProfileEditActivity activity = start(profile("asha", false));
        assertFalse(activity.findViewById(R.id.profile_edit_handle).isEnabled());

        activity.findViewById(R.id.profile_edit_photo_button).performClick();
        // Without a photo, the button opens the content picker directly, with no options dialog.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri photo = Uri.parse("content://media/photo/1");
        // Makes the content resolver return these bytes for the picked URI; the test later finds
        // them in the upload body.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream("photo-bytes".getBytes()));
        // Delivers the picked URI as the picker's result, which starts the upload.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals("loading", shownResult());
        waitFor(activity, () -> "success: Photo updated".equals(shownResult()) && storedProfile().contains("new.jpg"));

        assertTrue(request("/user/profile/photo").getBody().readUtf8().contains("photo-bytes"));
        // Once a photo exists the label becomes "Edit photo", and the stored profile records the
        // thumb and sets thumb_exists.
        assertEquals("Edit photo", text(activity, R.id.profile_edit_photo_button));
        JSONObject stored = new JSONObject(storedProfile());
        assertEquals(thumbUrl, stored.getString("thumb_image"));
        assertTrue(stored.getBoolean("thumb_exists"));
        assertEquals("http://img/new.jpg", stored.getString("large_image"));

        // With a photo, the button offers the options first.
        activity.findViewById(R.id.profile_edit_photo_button).performClick();
        // The latest dialog is the options list, and item 0 opens the picker again.
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 0, 0);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void failedUploadsSayWhyAndChangeNothing() throws Exception {
        // The server answers with HTTP 200 but status "failed". Its message is shown as the
        // failure reason, and the handle stays editable.
        answers.put("/user/profile/update", json("{\"status\":\"failed\",\"message\":\"Handle taken\"}"));
        // A 500 response makes the photo upload fail with the generic upload_failed text.
        answers.put("/user/profile/photo", new MockResponse().setResponseCode(500));
        ProfileEditActivity activity = start(profile("", false));
        type(activity, R.id.profile_edit_handle, "taken");
        activity.findViewById(R.id.profile_edit_save).performClick();
        waitFor(activity, () -> "failure: Handle taken".equals(shownResult()));
        assertTrue(activity.findViewById(R.id.profile_edit_handle).isEnabled());

        activity.findViewById(R.id.profile_edit_photo_button).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/photo/2");
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1}));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor(activity, () -> ("failure: " + activity.getString(R.string.upload_failed)).equals(shownResult()));
        // After the failed upload the label stays "Add photo", no profile fetch is made and
        // nothing is stored.
        assertEquals("Add photo", text(activity, R.id.profile_edit_photo_button));
        assertNull(request("/user/profile"));
        assertNull(storedProfile());
    }

    @Test
    public void pickedCityIsShownAndSaved() throws Exception {
        answers.put("/user/profile/update", json("{\"status\":\"success\",\"message\":\"Saved\",\"vanity_url\":\"\"}"));
        ProfileEditActivity activity = start(profile("", false));
        assertEquals("Delhi", text(activity, R.id.profile_edit_city));
        activity.findViewById(R.id.profile_edit_city).performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Clicking the city starts LocationSearchActivity for a result.
        assertEquals(LocationSearchActivity.class.getName(), search.getComponent().getClassName());

        // The result intent is empty, so the shown city must come from LocationKit's current
        // location set here.
        LocationKit.Companion.getInstance().updateZomatoLocation(new ZomatoLocation(5, "city", "Mumbai", new City(7, "Mumbai", false)), null);
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent());
        bind(activity);
        assertEquals("Mumbai", text(activity, R.id.profile_edit_city));
        activity.findViewById(R.id.profile_edit_save).performClick();
        waitFor(activity, () -> "success: Saved".equals(shownResult()));
        // The saved city and id come from the City object (7), not from the ZomatoLocation's own
        // id 5.
        assertTrue(request("/user/profile/update").getBody().readUtf8().contains("city=Mumbai&city_id=7"));
    }

    @Test
    public void closedScreenNoLongerHearsUploads() throws Exception {
        answers.put("/user/profile/update", json("{\"status\":\"success\",\"message\":\"Saved\",\"vanity_url\":\"x\"}"));
        AppPreferences.putString("user_profile", "{\"name\":\"Before\"}");
        start(profile("", false));
        controller.pause().stop().destroy();
        // Nulled so tearDown does not destroy the activity a second time.
        controller = null;

        boolean[] finished = new boolean[1];
        // A separate listener confirms that the upload finished and succeeded.
        UploadManager2.addListener(new com.zomato.zdatakit.interfaces.UploadListener() {
            @Override
            public void onUploadFinished(int requestType, int status, int id, Object data, int uploadId, boolean success, String message) {
                finished[0] = success;
            }

            @Override
            public void onUploadStarted(int requestType, int status, String message, Object data) {
            }
        });
        // Starts a profile update directly through UploadManager2 while no screen exists.
        UploadManager2.updateProfile(new String[]{"After", "", "asha", "Delhi", "1", ""});
        for (int i = 0; i < 250 && !finished[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(finished[0]);
        // One more idle lets any posted callbacks run; the profile stays "Before", so nothing
        // stored the update's result.
        ShadowLooper.idleMainLooper();
        assertEquals("{\"name\":\"Before\"}", storedProfile());
    }

    private static ResultDialog resultDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a ResultDialog that is showing counts; any other latest dialog gives null.
        return dialog instanceof ResultDialog && dialog.isShowing() ? (ResultDialog) dialog : null;
    }

    /**
     * Returns "success: " or "failure: " plus the subtitle of whichever layout is visible,
     * "loading" when neither is, and null when no result dialog is showing.
     */
    private static String shownResult() {
        ResultDialog dialog = resultDialog();
        if (dialog == null) {
            return null;
        }
        if (dialog.findViewById(R.id.Success).getVisibility() == View.VISIBLE) {
            return "success: " + ((TextView) dialog.findViewById(R.id.Success_Subtitle)).getText();
        }
        if (dialog.findViewById(R.id.Failure).getVisibility() == View.VISIBLE) {
            return "failure: " + ((TextView) dialog.findViewById(R.id.Failure_Subtitle)).getText();
        }
        return "loading";
    }
}
