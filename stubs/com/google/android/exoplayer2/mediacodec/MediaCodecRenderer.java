package com.google.android.exoplayer2.mediacodec;

/**
 * Stand-in for ExoPlayer's MediaCodecRenderer (ExoPlayer isn't served): only its decoder set-up
 * failure is named here.
 */
public abstract class MediaCodecRenderer {

    /** No decoder could be set up for the stream's format. */
    public static class DecoderInitializationException extends Exception {
        public DecoderInitializationException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
