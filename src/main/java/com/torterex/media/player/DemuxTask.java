/*
 * Feeds the demuxer on its own thread. It repeatedly takes a filled segment from the buffer pool
 * and hands it to process until the thread is interrupted. This is the consuming side of segments
 * that putFilled callers such as DownloaderTask supply.
 */
package com.torterex.media.player;

import android.util.Log;

import com.torterex.media.demux.IDemux;
import com.torterex.media.util.ByteBufferPool;
import com.torterex.media.util.Segment;

import java.util.concurrent.Callable;

/**
 * Task to demux filled source segments.
 */
public class DemuxTask implements Callable<Void> {
    private static final String TAG = DemuxTask.class.getSimpleName();

    private final IDemux mDemux;
    private final ByteBufferPool mBufferPool;

    public DemuxTask(IDemux demux,
            ByteBufferPool bufferPool) {
        mDemux = demux;
        mBufferPool = bufferPool;
    }

    @Override
    public Void call() throws Exception {
        Log.d(TAG, "DemuxTask start");
        // An interrupt is noticed here only after the current process call has returned.
        while (!Thread.currentThread().isInterrupted()) {
            Segment segment = mBufferPool.takeFilled();
            mDemux.process(segment);
        }
        return null;
    }
}
