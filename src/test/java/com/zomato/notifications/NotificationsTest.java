/*
 * Exercises the notification library and the app's messaging service using Robolectric's job
 * scheduler and notification manager and a mock server as the network base. The dispatcher records
 * the bodies posted to the track and device endpoints in tracked, and answers the track endpoint
 * with a status taken from trackStatus. The tests cover: a token refresh that stores the token and
 * schedules the device job, push intents shown by the messaging service, and the device job
 * posting the token. They also cover start-up refreshing only an old token, notifications shown on
 * their channel with an open intent and a received report, a failed report left to a retry job, a
 * message with no title, an unknown channel, and cleanup.
 */
package com.zomato.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;

import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.activities.Splash;
import com.application.zomato.notifications.AppMessagingService;
import com.application.zomato.notifications.AppNotificationChannels;
import com.application.zomato.notifications.AppNotificationsConfig;
import com.application.zomato.prefs.AppPreferences;
import com.zomato.commons.helpers.PreferencesManager;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.notifications.services.AddDeviceJob;
import com.zomato.notifications.services.track.TrackNotificationJob;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * A copy-on-write list, because the dispatcher adds to it on the server's thread while the
     * test thread reads it.
     */
    private final List<String> tracked = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Volatile so a value set by a test is seen by the dispatcher's thread;
     * failedReportIsLeftToAJob sets "failed".
     */
    private volatile String trackStatus = "success";

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches the whole path, so a request with a query string would not be recorded.
                // The body can be read only once, so it is read into tracked here.
                if (request.getPath().equals("/notifications/track")) {
                    tracked.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"status\":\"" + trackStatus + "\"}");
                }
                // Device registration bodies also go into tracked, which is why the device job
                // test reads its body at index 0.
                if (request.getPath().equals("/notifications/device")) {
                    tracked.add(request.getBody().readUtf8());
                }
                return new MockResponse();
            }
        });
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private JobScheduler jobs() {
        return (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Map<String, String> payload(String channel) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "5");
        map.put("channel_id", channel);
        map.put("title", "Your order is on its way");
        map.put("message", "Arriving in 20 minutes");
        map.put("deeplink", "app://order/77");
        map.put("track_id", "t-1");
        map.put("track_extras", "{\"order\":\"77\"}");
        return map;
    }

    @Test
    public void refreshedTokenGoesToTheAppAndToTheDeviceJob() {
        // Requires a scheduler with no jobs left, so the job found afterwards comes from this
        // refresh.
        assertTrue(jobs().getAllPendingJobs().isEmpty());
        FcmTokenManager.INSTANCE.refreshToken(app);
        // Runs the main-thread work that the refresh posted.
        shadowOf(Looper.getMainLooper()).idle();

        String token = AppPreferences.getString("fcm_token", "");
        assertFalse(token.isEmpty());
        // The device job is expected under id 66, with the stored token in its extras, and
        // persisted across reboots.
        JobInfo job = jobs().getPendingJob(66);
        assertEquals(AddDeviceJob.class.getName(), job.getService().getClassName());
        assertEquals(token, job.getExtras().getString("token"));
        assertTrue(job.isPersisted());
    }

    /**
     * Builds an intent like a delivered data message: each payload field as a string extra, plus a
     * sender and a message id.
     */
    private static Intent push(String action, Map<String, String> fields) {
        Intent intent = new Intent(action);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            intent.putExtra(field.getKey(), field.getValue());
        }
        return intent.putExtra("from", "sender-1").putExtra("google.message_id", "m-1");
    }

    @Test
    public void pushMessagesToTheAppServiceAreShown() throws Exception {
        // The second message uses id 6 on the general channel; the promotions message in between
        // is expected to be dropped, which leaves two notifications.
        Map<String, String> second = payload("general");
        second.put("id", "6");
        second.put("title", "Order delivered");
        ServiceController<AppMessagingService> service = Robolectric.buildService(AppMessagingService.class).create();
        service.withIntent(push("com.google.firebase.MESSAGING_EVENT", payload("general"))).startCommand(0, 1);
        service.withIntent(push("com.google.firebase.MESSAGING_EVENT", payload("promotions"))).startCommand(0, 2);
        service.withIntent(push("com.google.firebase.MESSAGING_EVENT", second)).startCommand(0, 3);
        // Polls for up to 2 s (200 rounds of 10 ms) until two notifications exist. The extra 50 ms
        // lets a late third one appear and fail the count.
        for (int i = 0; i < 200 && shadowOf(notifications()).getAllNotifications().size() < 2; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        assertEquals(2, shadowOf(notifications()).getAllNotifications().size());
        assertEquals("Your order is on its way", shadowOf(notifications()).getNotification(5).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order delivered", shadowOf(notifications()).getNotification(6).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void newPushTokenSchedulesTheDeviceJob() throws Exception {
        // A new-token intent carrying the token, delivered to a freshly created service.
        ServiceController<AppMessagingService> service = Robolectric.buildService(AppMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-2")).create().startCommand(0, 1);
        // The job is scheduled asynchronously, so this polls up to 2 s, idling the main looper
        // each round.
        for (int i = 0; i < 200 && jobs().getPendingJob(66) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AddDeviceJob.class.getName(), jobs().getPendingJob(66).getService().getClassName());
        assertFalse(AppPreferences.getString("fcm_token", "").isEmpty());
    }

    @Test
    public void deviceJobRegistersTheTokenAndMarksTheRefresh() throws Exception {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("token", "tok-1");
        // Parameters for job id 66 carrying the token extra. The other arguments are null, false
        // or zero, since the job reads only the extras here.
        JobParameters params = new JobParameters(null, null, 66, extras, null, null, 0, false, false, false, null, null, null);
        AddDeviceJob job = Robolectric.buildService(AddDeviceJob.class).create().get();
        // true means the job goes on working after onStartJob returns, so the test polls the
        // refresh time until it is set.
        assertTrue(job.onStartJob(params));
        for (int i = 0; i < 200 && FcmTokenManager.INSTANCE.getLastRefreshTime() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The token is expected to be posted form-encoded.
        assertEquals("token=tok-1", tracked.get(0));
        assertTrue(FcmTokenManager.INSTANCE.getLastRefreshTime() > 0);
        // The job is expected to finish without asking to be rescheduled.
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
    }

    @Test
    public void startingTheLibraryRefreshesAnExpiredTokenOnly() {
        // A refresh 6 days old must not trigger a new one, while one 8 days old must, so the limit
        // lies above 6 days and no later than 8.
        PreferencesManager.putLong("GCM_TOKEN_REFRESH_TIMESTAMP", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6));
        NotificationsSdk.initialize(app, new AppNotificationsConfig(app), new AppNotificationChannels(app));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(jobs().getPendingJob(66));

        PreferencesManager.putLong("GCM_TOKEN_REFRESH_TIMESTAMP", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        NotificationsSdk.initialize(app, new AppNotificationsConfig(app), new AppNotificationChannels(app));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddDeviceJob.class.getName(), jobs().getPendingJob(66).getService().getClassName());
    }

    @Test
    public void notificationIsShownOnItsChannelAndReportedReceived() throws Exception {
        // The general channel must already exist, named "General", before anything is handled.
        assertEquals("General", notifications().getNotificationChannel("general").getName().toString());
        // The asserts follow with no waiting, so the notification and the received report are
        // expected to be done by the time this returns.
        NotificationsSdk.Companion.handleNotification(payload("general"));

        Notification shown = shadowOf(notifications()).getNotification(5);
        assertEquals("general", shown.getChannelId());
        assertEquals("Your order is on its way", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Arriving in 20 minutes", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DeepLinkRouter.class.getName(), open.getComponent().getClassName());
        assertEquals("app://order/77", open.getStringExtra("uri"));
        assertEquals("t-1", open.getStringExtra("track_id"));
        assertEquals("77", new JSONObject(open.getStringExtra("track_extras")).getString("order"));

        // With the default "success" status, no retry job is left behind.
        assertEquals("track_id=t-1&action=received&direct_open=0", tracked.get(0));
        assertTrue(jobs().getAllPendingJobs().isEmpty());
    }

    @Test
    public void tappedNotificationsAreTrackedAsOpens() {
        final List<String> heard = new java.util.ArrayList<>();
        // Overrides the track callback to record each report. The test expects received and then
        // opened, but only one post, the received one, to reach the server.
        NotificationsSdk.initialize(app, new AppNotificationsConfig(app) {
            @Override
            public void onTrackNotification(String trackId, boolean directOpen) {
                heard.add(trackId + (directOpen ? " opened" : " received"));
            }
        }, new AppNotificationChannels(app));
        NotificationsSdk.Companion.handleNotification(payload("general"));
        Intent open = shadowOf(shadowOf(notifications()).getNotification(5).contentIntent).getSavedIntent();
        Robolectric.buildActivity(DeepLinkRouter.class, open).setup();
        assertEquals(java.util.Arrays.asList("t-1 received", "t-1 opened"), heard);
        assertEquals(1, tracked.size());

        // With no deeplink, the open intent is expected to go to Splash. The id is still 5, so
        // this notification replaces the first.
        Map<String, String> linkless = payload("general");
        linkless.remove("deeplink");
        linkless.put("track_id", "t-2");
        NotificationsSdk.Companion.handleNotification(linkless);
        open = shadowOf(shadowOf(notifications()).getNotification(5).contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), open.getComponent().getClassName());
        Bundle saved = new Bundle();
        // The first create reports the open. Recreating from the saved state must not report it
        // again, so the count stays the same.
        Robolectric.buildActivity(Splash.class, open).create().saveInstanceState(saved);
        assertEquals("t-2 opened", heard.get(heard.size() - 1));
        int heardOnce = heard.size();
        Robolectric.buildActivity(Splash.class, open).create(saved);
        assertEquals(heardOnce, heard.size());
    }

    @Test
    public void failedReportIsLeftToAJob() {
        // The track endpoint now answers "failed", so a retry job is expected under the hash of
        // the track id, carrying that id.
        trackStatus = "failed";
        NotificationsSdk.Companion.handleNotification(payload("general"));
        JobInfo retry = jobs().getPendingJob("t-1".hashCode());
        assertEquals(TrackNotificationJob.class.getName(), retry.getService().getClassName());
        assertEquals("t-1", retry.getExtras().getString("track_id"));
    }

    @Test
    public void untitledNotificationTakesTheAppTitleAndOpensTheApp() {
        // With no id, title or track id, the app name becomes the title, the open intent carries
        // an empty track id and no extras, and nothing is posted.
        Map<String, String> map = new HashMap<>();
        map.put("channel_id", "general");
        map.put("message", "New offers near you");
        NotificationsSdk.Companion.handleNotification(map);
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals(app.getString(com.application.zomato.ordering.R.string.app_name),
                shown.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("", open.getStringExtra("track_id"));
        assertFalse(open.hasExtra("track_extras"));
        assertTrue(tracked.isEmpty());
    }

    @Test
    public void unknownChannelIsDroppedAndCleanupDeletesChannels() {
        // No channel named "promotions" exists, so nothing is shown; cleanup then deletes the
        // general channel.
        NotificationsSdk.Companion.handleNotification(payload("promotions"));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        NotificationsSdk.Companion.cleanup();
        assertNull(notifications().getNotificationChannel("general"));
    }
}
