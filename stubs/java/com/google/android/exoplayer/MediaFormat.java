/*
 * Stand-in for ExoPlayer 1's MediaFormat, which no registry serves: only the members this library
 * calls, written from how it uses them.
 */
package com.google.android.exoplayer;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The format of a track's samples.
 */
public class MediaFormat {
    public static final int NO_VALUE = -1;

    public final String trackId;
    public final String mimeType;
    public final int bitrate;
    public final int maxInputSize;
    public final long durationUs;
    public final int width;
    public final int height;
    public final List<byte[]> initializationData;

    private MediaFormat(String trackId, String mimeType, int bitrate, int maxInputSize, long durationUs,
                        int width, int height, List<byte[]> initializationData) {
        this.trackId = trackId;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.durationUs = durationUs;
        this.width = width;
        this.height = height;
        this.initializationData = initializationData;
    }

    public static MediaFormat createVideoFormat(String trackId, String mimeType, int bitrate, int maxInputSize,
                                                long durationUs, int width, int height, List<byte[]> initializationData) {
        return new MediaFormat(trackId, mimeType, bitrate, maxInputSize, durationUs, width, height, initializationData);
    }

    /**
     * @return the platform format a decoder is configured with
     */
    public android.media.MediaFormat getFrameworkMediaFormatV16() {
        // Only mime type, size, maximum input size and csd buffers are set here; ExoPlayer 1 also
        // sets other keys, such as the duration.
        final android.media.MediaFormat format = android.media.MediaFormat.createVideoFormat(mimeType, width, height);
        if (maxInputSize != NO_VALUE) {
            format.setInteger(android.media.MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize);
        }
        if (initializationData != null) {
            for (int i = 0; i < initializationData.size(); i++) {
                format.setByteBuffer("csd-" + i, ByteBuffer.wrap(initializationData.get(i)));
            }
        }
        return format;
    }

    @Override
    public String toString() {
        return "MediaFormat(" + trackId + ", " + mimeType + ", " + width + "x" + height + ")";
    }
}
