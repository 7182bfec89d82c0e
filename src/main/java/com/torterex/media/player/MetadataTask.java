/*
 * Relays metadata on its own thread: each byte array taken from the blocking queue goes to the
 * consumer in queue order until the thread is interrupted.
 */
package com.torterex.media.player;

import android.util.Log;

import com.torterex.media.player.contract.IMetaDataConsumer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

/**
 * Task to pass queued metadata to the consumer.
 */
class MetadataTask implements Callable<Void> {
    private static final String TAG = MetadataTask.class.getSimpleName();

    private final IMetaDataConsumer mConsumer;

    private final BlockingQueue<byte[]> mBlockingQueue;

    public MetadataTask(final BlockingQueue<byte[]> metaDataQ,
            final IMetaDataConsumer consumer) {
        mConsumer = consumer;
        mBlockingQueue = metaDataQ;
    }

    @Override
    public Void call() throws Exception {
        Log.d(TAG, "MetadataTask start");
        while (!Thread.currentThread().isInterrupted()) {
            // take waits for an entry. An interrupt during the wait throws InterruptedException,
            // which leaves call and ends the task.
            byte[] meta = mBlockingQueue.take();
            mConsumer.handleMetaData(meta);
        }
        return null;
    }
}
