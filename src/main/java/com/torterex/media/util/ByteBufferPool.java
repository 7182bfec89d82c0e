/*
 * Recycles a fixed set of direct-buffer Segments between a producer and a consumer thread through
 * two blocking queues. The producer calls takeEmpty, fills the segment and hands it over with
 * putFilled; the consumer calls takeFilled and returns the segment with putEmpty, which clears it.
 * Both queues have one slot per segment, so offers succeed while each segment sits in at most one
 * queue.
 */
package com.torterex.media.util;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * ByteBufferPool provides ByteBuffers to a producer thread which can receive filled
 * buffers from the consumer thread when the buffers are full.
 */
public class ByteBufferPool {
    private static final String TAG = ByteBufferPool.class.getSimpleName();
    /**
     * Default settings give 3 segments of 32768 bytes each, which grow in 32768-byte steps when a
     * put needs more room.
     */
    private static final int DEFAULT_BUFFER_SIZE = 32*1024;
    private static final int DEFAULT_BUFFER_COUNT = 3;
    private final BlockingQueue<Segment> mEmptyBuffers;
    private final BlockingQueue<Segment> mFilledBuffers;
    private final Segment mSegmentPool[];

    public static class Builder {
        private int mBufferSize = DEFAULT_BUFFER_SIZE;
        private int mBufferCount = DEFAULT_BUFFER_COUNT;
        /**
         * Set only by setBufferSize; when true the segments are fixed-size, otherwise they can
         * grow.
         */
        private boolean mIsFixedSize;

        public Builder setBufferSize(int size) {
            mBufferSize = size;
            mIsFixedSize = true;
            return this;
        }

        public Builder setBufferCount(int count) {
            mBufferCount = count;
            return this;
        }

        public ByteBufferPool build() {
            return new ByteBufferPool(this);
        }
    }

    public Segment takeEmpty() throws InterruptedException {
        return mEmptyBuffers.take();
    }

    public void putEmpty(Segment buffer) {
        buffer.clear();
        mEmptyBuffers.offer(buffer);
    }

    /**
     * Index-based return for callers holding a segment id; indices outside the pool are ignored
     * silently.
     */
    public void putEmpty(int index) {
        if ((index >= 0) && (index < mSegmentPool.length)) {
            putEmpty(mSegmentPool[index]);
        }
    }

    /**
     * Drops whatever is queued and refills the empty queue with every segment, cleared, in id
     * order.
     */
    public void reset() {
        mEmptyBuffers.clear();
        mFilledBuffers.clear();
        for (int i = 0; i < mSegmentPool.length; i++) {
            mSegmentPool[i].clear();
            mEmptyBuffers.offer(mSegmentPool[i]);
        }
    }

    public Segment takeFilled() throws InterruptedException {
        return mFilledBuffers.take();
    }

    /**
     * put buffer back into the filled buffer queue.
     * @param buffer
     * @return true if inserted, false if capacity has met.
     */
    public boolean putFilled(Segment buffer) {
        return mFilledBuffers.offer(buffer);
    }

    public int getFilledCount() {
        return mFilledBuffers.size();
    }

    public int getEmptyCount() {
        return mEmptyBuffers.size();
    }

    public Segment peekFilled() {
        return mFilledBuffers.isEmpty() ? null : mFilledBuffers.peek();
    }

    /**
     * The read-only views share content with the current buffers; a growable segment that later
     * reallocates no longer matches its view.
     */
    public Segment[] asReadOnlyBuffers() {
        final Segment[] roSegs = new Segment[mSegmentPool.length];
        for (int i = 0; i < roSegs.length; i++) {
            roSegs[i] = mSegmentPool[i].asReadOnly();
        }
        return roSegs;
    }

    /**
     * Reports the current capacity of segment 0, which is larger once that segment has grown.
     */
    public int getBufferSize() {
        return mSegmentPool[0].buffer().capacity();
    }

    public int getCapacity() {
        return mSegmentPool.length;
    }

    private ByteBufferPool(Builder builder) {
        mFilledBuffers = new ArrayBlockingQueue<Segment>(builder.mBufferCount);
        mEmptyBuffers = new ArrayBlockingQueue<Segment>(builder.mBufferCount);

        mSegmentPool = new Segment[builder.mBufferCount];
        // A fixed-size segment gets growBy 0; the else branch passes the buffer size as growBy, so
        // segments expand in whole buffer-size blocks.
        if (builder.mIsFixedSize) {
            for (int i = 0; i < mSegmentPool.length; i++) {
                mSegmentPool[i] = new Segment(i, ByteBuffer.allocateDirect(builder.mBufferSize));
            }
        } else {
            for (int i = 0; i < mSegmentPool.length; i++) {
                mSegmentPool[i] = new Segment(i, ByteBuffer.allocateDirect(builder.mBufferSize), builder.mBufferSize);
            }
        }
        reset();
    }

}
