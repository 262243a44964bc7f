/*
 * Fakes playback: prepare makes one HTTP request on a daemon thread and posts ready or a source
 * error to the main thread, and the position is clock time counted only while ready and playing.
 */
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer (ExoPlayer isn't served). It loads the media source
 * over HTTP on its own thread: once the source answers the player is ready, and a source that
 * cannot be had fails with a source ExoPlaybackException. There are no decoders here, so nothing
 * is drawn; the position runs with the clock while the player is ready and playing.
 */
public class SimpleExoPlayer implements Player {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private float volume = 1f;
    private long positionMs;
    private long runningSince;
    private int preparation;

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Loads the source at the uri; the state goes to buffering, then ready or failed. */
    public void prepare(final Uri uri) {
        final int attempt = ++preparation;
        setState(STATE_BUFFERING);
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                IOException failure = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
                    if (!response.isSuccessful()) {
                        failure = new IOException("Response code: " + response.code());
                    }
                } catch (IOException | IllegalArgumentException e) {
                    failure = e instanceof IOException ? (IOException) e : new IOException(e);
                }
                final IOException error = failure;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (attempt != preparation) {
                            return;
                        }
                        if (error == null) {
                            setState(STATE_READY);
                        } else {
                            setState(STATE_IDLE);
                            for (EventListener listener : new ArrayList<>(listeners)) {
                                listener.onPlayerError(ExoPlaybackException.createForSource(error));
                            }
                        }
                    }
                });
            }
        }, "SimpleExoPlayer");
        loader.setDaemon(true);
        loader.start();
    }

    private void setState(int newState) {
        positionMs = getCurrentPosition();
        state = newState;
        runningSince = SystemClock.elapsedRealtime();
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            positionMs = getCurrentPosition();
            runningSince = SystemClock.elapsedRealtime();
            this.playWhenReady = playWhenReady;
            for (EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public long getCurrentPosition() {
        // Unlike ExoPlayer, no media duration stops this and no ended state follows, so it keeps
        // growing.
        boolean running = playWhenReady && state == STATE_READY;
        return running ? positionMs + SystemClock.elapsedRealtime() - runningSince : positionMs;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        runningSince = SystemClock.elapsedRealtime();
    }

    /**
     * Only stored: unlike ExoPlayer, nothing is played here, so the volume changes nothing heard.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void release() {
        preparation++;
        listeners.clear();
        state = STATE_IDLE;
    }
}
