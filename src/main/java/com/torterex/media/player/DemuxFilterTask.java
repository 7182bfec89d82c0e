/*
 * Drives a fixed set of demux filters on one thread: each pass calls processSample on every filter
 * in array order, and passes repeat until the thread is interrupted.
 */
package com.torterex.media.player;

import android.util.Log;

import com.torterex.media.demux.IDemuxFilter;

import java.util.concurrent.Callable;

/**
 * Task to process elementary stream with the filter list.
 */
class DemuxFilterTask implements Callable<Void> {
    private static final String TAG = DemuxFilterTask.class.getSimpleName();

    private final IDemuxFilter[] mFilters;

    DemuxFilterTask(IDemuxFilter[] filters) {
        mFilters = filters;
    }

    @Override
    public Void call() throws Exception {
        Log.d(TAG, "DemuxFilterTask start");
        // Checked only between passes, so a started pass reaches every filter unless one throws.
        while (!Thread.currentThread().isInterrupted()) {
            for (int i = 0; i < mFilters.length; i++) {
                mFilters[i].processSample();
            }
        }
        return null;
    }
}
