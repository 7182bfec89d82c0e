/*
 * The contract for an image extractor. prepare binds a video, and the getFrames calls queue
 * requests at, after or before a time, optionally spaced by an interval. cancel, reset and the
 * listener calls control and observe those requests. The request id returned by each call ties
 * every IImageListener callback to that call.
 */
package com.torterex.media;

import android.net.Uri;

import java.io.File;

/**
 * Turns frames of a video into image files. Each getFrames call returns a request id; its frames
 * are reported to the registered listeners one by one.
 */
public interface IImageExtractor {
    /** cancel: drop the requests still waiting. */
    int CANCEL_PENDING = 1;
    /** cancel: stop the request being extracted. */
    int CANCEL_CURRENT = 2;

    /**
     * Told once a reset has finished; ImageExtractor calls it on the thread that called reset,
     * after the player and worker thread are released.
     */
    interface IResetListener {
        void onResetDone();
    }

    /**
     * A null object: the getFrames calls return -1 instead of a request id, and getCacheRootDir
     * returns null. reset calls its listener at once, so a caller waiting for it still goes on.
     */
    IImageExtractor EMPTY = new IImageExtractor() {
        @Override
        public void prepare(Uri videoUri) {
        }

        @Override
        public void prepare(Uri videoUri, int viewWidth, int viewHeight, long durationUs) {
        }

        @Override
        public void reset(IResetListener listener) {
            if (listener != null) {
                listener.onResetDone();
            }
        }

        @Override
        public void setOutputFormat(ImageOutputFormat format) {
        }

        @Override
        public void setOutputQuality(int quality) {
        }

        @Override
        public long getFramesAt(long timeUs, int count) {
            return -1;
        }

        @Override
        public long getFramesAt(long timeUs, int count, long intervalUs) {
            return -1;
        }

        @Override
        public long getFramesAfter(long timeUs, int count) {
            return -1;
        }

        @Override
        public long getFramesAfter(long timeUs, int count, long intervalUs) {
            return -1;
        }

        @Override
        public long getFramesBefore(long timeUs, int count) {
            return -1;
        }

        @Override
        public long getFramesBefore(long timeUs, int count, long intervalUs) {
            return -1;
        }

        @Override
        public void cancel(int flags) {
        }

        @Override
        public void cancelAll() {
        }

        @Override
        public File getCacheRootDir() {
            return null;
        }

        @Override
        public void registerObserver(IImageListener imageListener) {
        }

        @Override
        public void unregisterObserver(IImageListener imageListener) {
        }
    };

    void prepare(Uri videoUri);

    /**
     * @param viewWidth  the images' width; 0 keeps the video's aspect ratio from the height
     * @param viewHeight the images' height; 0 keeps the aspect ratio from the width
     */
    void prepare(Uri videoUri, int viewWidth, int viewHeight, long durationUs);

    void reset(IResetListener listener);

    void setOutputFormat(ImageOutputFormat format);

    void setOutputQuality(int quality);

    /**
     * In ImageExtractor the forms without an interval pass 0, so each frame follows on from the
     * one before. With a positive interval, frame i is sought at timeUs plus or minus i intervals.
     */
    long getFramesAt(long timeUs, int count);

    long getFramesAt(long timeUs, int count, long intervalUs);

    long getFramesAfter(long timeUs, int count);

    long getFramesAfter(long timeUs, int count, long intervalUs);

    long getFramesBefore(long timeUs, int count);

    long getFramesBefore(long timeUs, int count, long intervalUs);

    /**
     * @param flags {@link #CANCEL_PENDING} and/or {@link #CANCEL_CURRENT}
     */
    void cancel(int flags);

    void cancelAll();

    /**
     * ImageExtractor keeps each prepared video's images in a folder of their own below this
     * directory.
     */
    File getCacheRootDir();

    void registerObserver(IImageListener imageListener);

    void unregisterObserver(IImageListener imageListener);
}
