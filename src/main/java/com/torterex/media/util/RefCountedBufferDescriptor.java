package com.torterex.media.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The buffer is handed back to the releaser after release has been called as many times as the
 * initial count.
 */
public class RefCountedBufferDescriptor extends CopyDescriptor {
    private static final String TAG = RefCountedBufferDescriptor.class.getSimpleName();
    private final IBufferReleaser<RefCountedBufferDescriptor> mBufferReleaser;
    private final AtomicInteger mRefCount = new AtomicInteger();
    private final int mInitialCount;


    /**
     *
     * @param bufferSize size of byte buffer
     * @param refCount initial reference count
     * @param bufferReleaser interface to call release (when ref counter reaches zero)
     */
    public RefCountedBufferDescriptor(int bufferSize, int refCount,
            IBufferReleaser<RefCountedBufferDescriptor> bufferReleaser) {
        super(bufferSize, -2, -2, false,
                -2L);
        mInitialCount = refCount;
        mBufferReleaser = bufferReleaser;
        reset();
    }

    /**
     * reset
     * Resets reference count to intended ref count.
     *
     */
    public void reset() {
        mRefCount.set(mInitialCount);
    }

    /**
     * releases the buffer through release callback interface when the ref count reaches zero
     * After the buffer has been released, the users' code cannot expect the memory to be
     * valid and not corrupted at that point.
     */
    public void release() {
        // Only the call that brings the count to exactly zero releases. Further calls go negative
        // and never release again until reset. An initial count of 0 or less never releases.
        if (mRefCount.decrementAndGet() == 0) {
            mBufferReleaser.release(this);
        }
    }
}
