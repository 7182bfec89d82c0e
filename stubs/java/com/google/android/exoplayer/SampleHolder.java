/*
 * Stand-in for ExoPlayer 1's SampleHolder, which no registry serves: only the members this
 * library calls, written from how it uses them.
 */
package com.google.android.exoplayer;

import java.nio.ByteBuffer;

/**
 * Receives one sample a source reads: its bytes, size, flags and time.
 */
public final class SampleHolder {
    public ByteBuffer data;
    public int size;
    public int flags;
    public long timeUs;
}
