/*
 * Receives decoded frames as Bitmaps, together with their size, pixel configuration and
 * presentation time in microseconds.
 */
package com.torterex.media;

import android.graphics.Bitmap;

/**
 * Takes each frame as a Bitmap; a null Bitmap means the frame is already in the image cache.
 */
public interface IBitmapObserver {
    /**
     * A no-op observer for callers that need no frames.
     */
    IBitmapObserver EMPTY = new IBitmapObserver() {
        @Override
        public void processBitmap(Bitmap bitmap, int width, int height, Bitmap.Config config, long frameTimeUs) {
        }
    };

    void processBitmap(Bitmap bitmap, int width, int height, Bitmap.Config config, long frameTimeUs);
}
