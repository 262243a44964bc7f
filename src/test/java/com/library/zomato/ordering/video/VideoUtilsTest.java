/*
 * Tests the unpaused-video player selector and the two playback error checks in VideoUtils. setUp
 * builds an activity holding a Container that shows one text row followed by three ListVideoData
 * rows, with the last two set to auto-play. It lays the Container out at 360 by 4000 so every row
 * is bound. players collects the bound holders that implement ToroPlayer in adapter order, and
 * select runs the selector over them. The tests flip the video data's playing and paused flags
 * between calls and check which single player is chosen.
 */
package com.library.zomato.ordering.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData;
import com.application.zomato.red.screens.search.recyclerview.ItemsAdapter;
import com.application.zomato.red.screens.search.recyclerview.TextItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.library.zomato.ordering.video.toro.ToroPlayer;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;
import com.library.zomato.ordering.video.toro.widget.Container;
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The playback error rules and the player selector over the video rows of a Container. */
@RunWith(RobolectricTestRunner.class)
public class VideoUtilsTest {
    private Container container;
    /**
     * The three data objects are kept so their flags can be changed after binding and seen by the
     * selector.
     */
    private ListVideoData first;
    private ListVideoData second;
    private ListVideoData third;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new Container(activity);
        container.setLayoutManager(new LinearLayoutManager(activity));
        ItemsAdapter adapter = new ItemsAdapter(null, null);
        container.setAdapter(adapter);
        first = new ListVideoData("http://localhost/1.mp4", "");
        second = new ListVideoData("http://localhost/2.mp4", "");
        third = new ListVideoData("http://localhost/3.mp4", "");
        second.setAutoPlay(true);
        third.setAutoPlay(true);
        // The text row at position 0 is not a player, so players() holds three entries, with the
        // first video at index 0.
        adapter.setItems(Arrays.<RecyclerViewItem>asList(new TextItem("Videos"), first, second, third));
        activity.setContentView(container);
        // The exact 4000-pixel height lets all four rows fit. A row laid out off-screen would have
        // no view holder and would be missing from players().
        container.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 360, 4000);
        // Runs the main-thread work queued during setup and layout before any test reads holders.
        ShadowLooper.idleMainLooper();
    }

    private List<ToroPlayer> players() {
        List<ToroPlayer> players = new ArrayList<>();
        for (int i = 0; i < container.getAdapter().getItemCount(); i++) {
            // Gives null for positions with no bound holder; the instanceof check skips those and
            // the text row.
            RecyclerView.ViewHolder holder = container.findViewHolderForAdapterPosition(i);
            if (holder instanceof ToroPlayer) {
                players.add((ToroPlayer) holder);
            }
        }
        return players;
    }

    private Collection<ToroPlayer> select() {
        return VideoUtils.Companion.getUNPAUSED_VIDEO_PLAYER_SELECTOR().select(container, players());
    }

    @Test
    public void selectorPrefersThePlayingVideoThenTheFirstUnpausedAutoPlayOne() {
        List<ToroPlayer> players = players();
        assertEquals(3, players.size());
        // With nothing playing, the first video is skipped because it is not auto-play, so the
        // second (index 1) is chosen.
        assertEquals(Collections.singletonList(players.get(1)), new ArrayList<>(select()));
        third.setPlaying(true);
        // A playing video wins over the earlier auto-play one: with the third playing, index 2 is
        // chosen.
        assertEquals(Collections.singletonList(players.get(2)), new ArrayList<>(select()));
        third.setPlaying(false);
        second.setPaused(true);
        // Once the second is paused, the next unpaused auto-play video, the third, is chosen.
        assertEquals(Collections.singletonList(players.get(2)), new ArrayList<>(select()));
        // The test expects reverse() to return the selector itself.
        assertSame(VideoUtils.Companion.getUNPAUSED_VIDEO_PLAYER_SELECTOR(), VideoUtils.Companion.getUNPAUSED_VIDEO_PLAYER_SELECTOR().reverse());
    }

    @Test
    public void selectorSkipsPlayersOutsideTheListAndOtherAdapters() {
        // A player that is not one of the container's holders; the selector must return nothing
        // for it.
        ToroPlayer outside = new ToroPlayer() {
            @Override
            public int getPlayerOrder() {
                return 9;
            }

            @Override
            public void initialize(Container container, PlaybackInfo playbackInfo) {
            }
        };
        assertTrue(VideoUtils.Companion.getUNPAUSED_VIDEO_PLAYER_SELECTOR().select(container, Collections.singletonList(outside)).isEmpty());
        List<ToroPlayer> players = players();
        // After the adapter is swapped for one of another type, with the same count of 4, the
        // earlier holders must no longer be selected.
        container.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        assertTrue(VideoUtils.Companion.getUNPAUSED_VIDEO_PLAYER_SELECTOR().select(container, players).isEmpty());
    }

    @Test
    public void errorRules() {
        // Expected rules: a decoder-initialisation failure is recoverable. A source error caused
        // by an unknown host is a network error and not recoverable. A 404 IOException is not a
        // network error. A renderer error is not a network error, and null is neither recoverable
        // nor a network error.
        ExoPlaybackException noDecoder = ExoPlaybackException.createForRenderer(
                new MediaCodecRenderer.DecoderInitializationException("no decoder", null), 0);
        ExoPlaybackException offline = ExoPlaybackException.createForSource(
                new IOException(new UnknownHostException("cdn.example")));
        ExoPlaybackException notFound = ExoPlaybackException.createForSource(new IOException("Response code: 404"));
        assertTrue(VideoUtils.isErrorRecoverable(noDecoder));
        assertFalse(VideoUtils.isErrorRecoverable(offline));
        assertTrue(VideoUtils.isNetworkError(offline));
        assertFalse(VideoUtils.isNetworkError(notFound));
        assertFalse(VideoUtils.isNetworkError(noDecoder));
        assertFalse(VideoUtils.isErrorRecoverable(null));
        assertFalse(VideoUtils.isNetworkError(null));
    }
}
