package com.google.android.exoplayer2;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer's ExoPlaybackException (ExoPlayer isn't served): a playback failure whose
 * cause is the source's or the renderer's error.
 */
public final class ExoPlaybackException extends Exception {

    private ExoPlaybackException(Throwable cause) {
        super(cause);
    }

    /** The media source could not be loaded. */
    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(cause);
    }

    /** A renderer failed, for instance when no decoder could be set up. */
    public static ExoPlaybackException createForRenderer(Exception cause, int rendererIndex) {
        return new ExoPlaybackException(cause);
    }
}
