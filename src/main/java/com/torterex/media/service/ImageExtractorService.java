/*
 * Exposes an image extractor to clients in the same process as a bound Android service. Binding
 * hands out a LocalImageExtractorBinder whose getService returns the service itself, and each
 * public IImageExtractor method forwards to the extractor held in mImageExtractor. That extractor
 * is created on bind. On unbind it is reset on a background AsyncTask and replaced by the EMPTY
 * placeholder, so calls made while nothing is bound reach EMPTY rather than a live extractor.
 */
package com.torterex.media.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.torterex.common.Log;
import com.torterex.media.IImageExtractor;
import com.torterex.media.IImageListener;
import com.torterex.media.ImageExtractor;
import com.torterex.media.ImageOutputFormat;

import java.io.File;

public class ImageExtractorService extends Service implements IImageExtractor {
    private static final String TAG = ImageExtractorService.class.getSimpleName();
    /**
     * Binder for local binding: clients cast the IBinder from onBind and call getService to reach
     * this service object directly.
     */
    public class LocalImageExtractorBinder extends Binder {
        public IImageExtractor getService() {
            // Return this service so clients can call its public methods
            return ImageExtractorService.this;
        }
    }

    private final IBinder mBinder = new LocalImageExtractorBinder();
    /**
     * Starts as the EMPTY placeholder and holds a real ImageExtractor only between onBind and
     * onUnbind.
     */
    private IImageExtractor mImageExtractor = EMPTY;

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        // Identity check against EMPTY, so a bind while an extractor already exists reuses it, and
        // only the first bind, or the first after an unbind, creates a new one.
        if (mImageExtractor == EMPTY)
            mImageExtractor = new ImageExtractor(this);
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind");
        // Captured in a final local so the background reset acts on the extractor that was in use,
        // even though the field is switched to EMPTY before the task runs.
        final IImageExtractor origImageExtractor = mImageExtractor;
        (new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Runs off the main thread; the null listener means no one is told when the reset
                // finishes.
                origImageExtractor.reset(null);
                return null;
            }
        }).execute();
        mImageExtractor = EMPTY;
        // return true to call onRebind the next time.
        return false;
    }

    /**
     * This method and all those below forward unchanged to the current extractor and return its
     * result.
     */
    public void prepare(Uri videoUri) {
        mImageExtractor.prepare(videoUri);
    }

    public void prepare(Uri videoUri, int viewWidth, int viewHeight, long durationUs) {
        mImageExtractor.prepare(videoUri, viewWidth, viewHeight, durationUs);
    }

    public void reset(IResetListener listener) {
        mImageExtractor.reset(listener);
    }

    public void setOutputFormat(ImageOutputFormat format) {
        mImageExtractor.setOutputFormat(format);
    }

    public void setOutputQuality(int quality) {
        mImageExtractor.setOutputQuality(quality);
    }

    public long getFramesAt(long timeUs, int count) {
        return mImageExtractor.getFramesAt(timeUs, count);
    }

    public long getFramesAt(long timeUs, int count, long intervalUs) {
        return mImageExtractor.getFramesAt(timeUs, count, intervalUs);
    }

    public long getFramesAfter(long timeUs, int count) {
        return mImageExtractor.getFramesAfter(timeUs, count);
    }

    public long getFramesAfter(long timeUs, int count, long intervalUs) {
        return mImageExtractor.getFramesAfter(timeUs, count, intervalUs);
    }

    public long getFramesBefore(long timeUs, int count) {
        return mImageExtractor.getFramesBefore(timeUs, count);
    }

    public long getFramesBefore(long timeUs, int count, long intervalUs) {
        return mImageExtractor.getFramesBefore(timeUs, count, intervalUs);
    }

    public void cancel(int flags) {
        mImageExtractor.cancel(flags);
    }

    public void cancelAll() {
        mImageExtractor.cancelAll();
    }

    public File getCacheRootDir() {
        return mImageExtractor.getCacheRootDir();
    }

    public void registerObserver(IImageListener imageListener) {
        mImageExtractor.registerObserver(imageListener);
    }

    public void unregisterObserver(IImageListener imageListener) {
        mImageExtractor.unregisterObserver(imageListener);
    }

}
