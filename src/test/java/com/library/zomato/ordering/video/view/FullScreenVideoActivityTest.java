/*
 * Drives FullScreenVideoActivity with its video served by a local mock server. start launches the
 * activity with the video data and a PlaybackInfo, then fetches its data binding. answered waits
 * for the player's request to the server, then pumps the main looper for about a second so the
 * outcome reaches the views. The tests check the thumbnail, progress bar and error view before and
 * after a load, the play, mute and full-screen controls, a retry after a failed load, and the
 * result the activity returns.
 */
package com.library.zomato.ordering.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.databinding.ActivityFullScreenVideoBinding;
import com.library.zomato.ordering.databinding.ExoPlayerControlViewFullscreenBinding;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;
import com.library.zomato.ordering.video.view.custom.ZPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The full-screen video screen: its view model's states, the retry and the player controls. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoActivityTest {
    private final MockWebServer server = new MockWebServer();
    private FullScreenVideoActivity activity;
    private ActivityFullScreenVideoBinding binding;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void start() throws Exception {
        // The thumbnail names a packaged drawable; the first test expects the image view to hold a
        // drawable right after start, before any network answer.
        ListVideoData video = new ListVideoData(server.url("/videos/1.mp4").toString(), "drawable://" + R.drawable.dashed_border);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity.class)
                .putExtra(FullScreenVideoActivity.VIDEO_DATA, video)
                .putExtra(FullScreenVideoActivity.PLAYBACK_INFO, new PlaybackInfo(0, 1500));
        activity = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        // The layout's binding is fetched from the first child of the content view.
        binding = android.databinding.DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.executePendingBindings();
    }

    /** Waits for the player's load of the video to be answered and bound. */
    private void answered() throws Exception {
        // takeRequest gives null after 5 s with no request, and then getPath throws and fails the
        // test.
        assertEquals("/videos/1.mp4", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Fifty rounds of 20 ms, about one second, each running the main-thread work posted from
        // the player's own threads.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        binding.executePendingBindings();
    }

    private View child(int index) {
        // Index 1 of the root layout is the thumbnail image view these tests check.
        return ((ViewGroup) binding.getRoot()).getChildAt(index);
    }

    @Test
    public void videoPlaysFullScreenAndReturnsItsPosition() throws Exception {
        start();
        assertEquals(View.VISIBLE, child(1).getVisibility());
        assertNotNull(((ImageView) child(1)).getDrawable());
        // Before any answer, the thumbnail and progress bar are expected to show and the error
        // view to be hidden.
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.errorView.getVisibility());
        // The server answers only now, so the states before the load are seen first.
        server.enqueue(new MockResponse().setBody("video"));
        answered();
        assertEquals(View.GONE, child(1).getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());

        ExoPlayerControlViewFullscreenBinding controls = ((ZPlayerView) binding.player).getControls();
        assertEquals(View.GONE, controls.exoPlay.getVisibility());
        // Each control click swaps which button of its pair is visible: pause shows play, and mute
        // shows unmute and back again.
        controls.exoPause.performClick();
        assertEquals(View.VISIBLE, controls.exoPlay.getVisibility());
        assertEquals(View.GONE, controls.exoPause.getVisibility());
        controls.exoMute.performClick();
        assertEquals(View.VISIBLE, controls.exoUnmute.getVisibility());
        assertEquals(View.GONE, controls.exoMute.getVisibility());
        controls.exoUnmute.performClick();
        assertEquals(View.VISIBLE, controls.exoMute.getVisibility());

        // In this screen the full-screen button is expected to finish the activity with RESULT_OK
        // and to return the playback position and the video data.
        controls.exoFullscreen.performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PlaybackInfo info = result.getParcelableExtra(FullScreenVideoActivity.PLAYBACK_INFO);
        assertTrue(info.getResumePosition() >= 1500);
        assertNotNull(result.getSerializableExtra(FullScreenVideoActivity.VIDEO_DATA));
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoadsAgain() throws Exception {
        // The 404 is queued before start, so the first load fails as soon as the player asks.
        server.enqueue(new MockResponse().setResponseCode(404));
        start();
        answered();
        assertEquals(View.VISIBLE, binding.errorView.getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, child(1).getVisibility());

        // Child 1 of the error view is clicked as the retry control; the view is then expected to
        // go back to loading.
        binding.errorView.getChildAt(1).performClick();
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.errorView.getVisibility());
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        // The good answer is queued only after the loading state has been checked.
        server.enqueue(new MockResponse().setBody("video"));
        answered();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, child(1).getVisibility());
    }
}
