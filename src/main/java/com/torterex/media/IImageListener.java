/*
 * Callbacks an extractor uses to report each image it writes, with its URI, format, size and frame
 * time, and each request that fails.
 */
package com.torterex.media;

import android.net.Uri;

/**
 * Hears the images an extractor writes for a request, and its failures.
 */
public interface IImageListener {
    /**
     * @param requestId the id the getFrames call returned
     * @param index     the frame's place in the request, from 0
     * @param count     how many frames the request asked for
     */
    void onImage(long requestId, Uri uri, ImageOutputFormat format, int width, int height, long frameTimeUs,
                 int index, int count);

    /**
     * ImageExtractor passes -1 for both requestId and timeUs when no request was current;
     * otherwise timeUs is the time the request was aiming at.
     */
    void onError(long requestId, long timeUs, int errorId, Exception e);
}
