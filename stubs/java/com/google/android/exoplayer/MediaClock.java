/*
 * Stand-in for ExoPlayer 1's MediaClock, which no registry serves: only the members this library
 * calls or implements, written from how it uses them.
 */
package com.google.android.exoplayer;

/**
 * A clock a renderer can give the player to drive playback position.
 */
public interface MediaClock {
    long getPositionUs();
}
