/*
 * Stand-in for ExoPlayer 1's ExoPlaybackException, which no registry serves: only the members this
 * library calls, written from how it uses them.
 */
package com.google.android.exoplayer;

/**
 * A failure of playback, reported to the player's listeners.
 */
public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
