/*
 * Fills buffer-pool segments from the downloader on its own thread. It starts the downloader, then
 * repeatedly takes an empty segment, fills it until it holds data, flips it for reading and puts
 * it back as filled. The finally block stops the downloader on every exit: interrupt, null segment
 * or exception.
 */
package com.torterex.media.player;

import android.util.Log;

import com.torterex.media.player.contract.IDownloader;
import com.torterex.media.util.ByteBufferPool;
import com.torterex.media.util.Segment;

import java.nio.Buffer;
import java.util.concurrent.Callable;

/**
 * Task to download data from source and fill byte buffer.
 */
class DownloaderTask implements Callable<Void> {
    private static final String TAG = DownloaderTask.class.getSimpleName();

    private final IDownloader mDownloader;
    private final ByteBufferPool mBufferPool;

    public DownloaderTask(IDownloader downloader,
            ByteBufferPool bufferPool) {
        mDownloader = downloader;
        mBufferPool = bufferPool;
    }

    @Override
    public Void call() throws Exception {
        try {
            Log.d(TAG, "DownloaderTask start");
            mDownloader.start();
            while (!Thread.currentThread().isInterrupted()) {
                Segment segment = mBufferPool.takeEmpty();
                // A null from takeEmpty is treated as cancellation, and the task returns without
                // an error.
                if (segment == null) {
                    Log.i(TAG, "invalid segment, assume CANCEL");
                    return null;
                }
                // A fill call may leave the segment empty, so it is retried. If an interrupt
                // arrives first, the loop exits and the segment is still flipped and queued.
                while (segment.size() == 0
                        && !Thread.currentThread().isInterrupted()) {
                    mDownloader.fill(segment); // Download data
                }
                ((Buffer) segment.buffer()).flip();
                mBufferPool.putFilled(segment);
            }
            return null;
        } finally {
            mDownloader.stop();
        }
    }
}
