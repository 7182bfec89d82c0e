/*
 * Stand-in for ExoPlayer 1's MediaFormatHolder, which no registry serves: only the members this
 * library calls, written from how it uses them.
 */
package com.google.android.exoplayer;

/**
 * Receives the format a source reads.
 */
public final class MediaFormatHolder {
    public MediaFormat format;
}
