package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's Player interface (ExoPlayer isn't served): the members the app's player
 * screens call.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    void addListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    long getCurrentPosition();

    void seekTo(long positionMs);

    void release();

    /** Told of state changes and failures, on the main thread. */
    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);
    }
}
