package com.torterex.wsdk.service.streaming;

import android.util.Log;

import com.torterex.media.demux.IDemuxFilter;
import com.torterex.media.player.IBufferListener;
import com.torterex.media.util.RefCountedBufferDescriptor;
import com.torterex.media.util.Segment;

import java.nio.ByteBuffer;

/**
 * An {@link IDemuxFilter} that passes through the Transport Stream buffer downloaded from camera.
 */
public class PassThroughDemuxFilter implements IDemuxFilter {
    /**
     * Buffers are indexed by the same bufferId as segments and release pills; onTsBuffer drops ids
     * at or past the array length.
     */
    public static final String TAG = PassThroughDemuxFilter.class.getSimpleName();

    private IBufferListener mBufferListener = IBufferListener.EMPTY;
    private final ByteBuffer[] mClientBuffers;
    private final RefCountedBufferDescriptor[] mReleasePills;

    public PassThroughDemuxFilter(Segment[] buffers, RefCountedBufferDescriptor[] releasePills,
            IBufferListener tsBufferListener) {
        Log.d(TAG, "ctor");
        mClientBuffers = new ByteBuffer[buffers.length];
        for (int i = 0; i < mClientBuffers.length; i++) {

            // each client buffer is a read-only view; the underlying data are shared,
            // so there is no memory copy here.
            mClientBuffers[i] = buffers[i].buffer().asReadOnlyBuffer();
        }

        mReleasePills = releasePills;

        mBufferListener = tsBufferListener;

    }

    @Override
    public void onTsBuffer(int bufferId, int offset, int lengthOfData) throws InterruptedException {
        if (bufferId >= mClientBuffers.length) {
            Log.w(TAG, "invalid bufferId," + bufferId);
            return;
        }

        ByteBuffer clientBuffer = mClientBuffers[bufferId];

        // Limit is set before position so that an offset past the old limit does not throw. For
        // example, offset 188 and length 376 give limit 564, position 188 and 376 bytes remaining.
        clientBuffer.limit(offset + lengthOfData).position(offset);

        mBufferListener.onBuffer(clientBuffer);
    }

    @Override
    public void onTsBufferFinished(int bufferId) throws InterruptedException {
        // have to release it after transport packets are dispatched
        RefCountedBufferDescriptor releasePill = mReleasePills[bufferId];

        // This pairs with the onTsBuffer call for the same bufferId, once the listener has
        // consumed that view.
        releasePill.release();
    }

    @Override
    public void processSample() throws InterruptedException {
        // nothing to do here
    }

    @Override
    public int getPid() {
        // not bound to a single PID: the whole transport stream is passed through
        return ALL_PIDS;
    }
}
