/*
 * Turns one PID's transport packets into copy descriptors on the demux thread and drains them into
 * the extractor in the filter task, through one FIFO queue that both share. A segment's finish
 * marker is queued after all of that segment's descriptors. So the extractor has written every
 * descriptor pointing into a segment before the segment's pill is released. mPositionUs carries
 * the last PTS forward to packets that do not start a unit.
 */
package com.torterex.wsdk.service.streaming;

import com.torterex.media.demux.IDemuxFilter;
import com.torterex.media.loader.ISampleExtractor;
import com.torterex.media.util.CopyDescriptor;
import com.torterex.media.util.RefCountedBufferDescriptor;
import com.torterex.media.util.Segment;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * An {@link IDemuxFilter} for one video PID: it reads the PES headers of the PID's packets (the
 * start of an access unit and its PTS) and writes the payload, as copy descriptors, into a sample
 * extractor. The demux thread only queues the work; the filter task writes it and then releases
 * each segment it is done with.
 */
public class VideoDemuxFilter implements IDemuxFilter {
    /**
     * processSample waits at most this long, so it returns regularly even when no packets arrive.
     */
    private static final int POLL_TIMEOUT_MS = 100;

    private final int mPid;
    private final ByteBuffer[] mBuffers;
    private final RefCountedBufferDescriptor[] mReleasePills;
    private final ISampleExtractor mExtractor;
    /** Copy descriptors, and a finished segment's id as an Integer. */
    private final BlockingQueue<Object> mWork = new LinkedBlockingQueue<>();
    private long mPositionUs;

    public VideoDemuxFilter(int pid, Segment[] buffers, RefCountedBufferDescriptor[] releasePills,
                            ISampleExtractor extractor) {
        mPid = pid;
        mBuffers = new ByteBuffer[buffers.length];
        for (int i = 0; i < buffers.length; i++) {
            // The read-only views share each segment's bytes, and only absolute gets are used, so
            // a view's position never matters.
            mBuffers[i] = buffers[i].buffer().asReadOnlyBuffer();
        }
        mReleasePills = releasePills;
        mExtractor = extractor;
    }

    @Override
    public void onTsBuffer(int bufferId, int offset, int length) throws InterruptedException {
        final ByteBuffer packet = mBuffers[bufferId];
        // Byte 1 bit 0x40 is the payload-unit-start flag. Byte 3 bits 4–5 are adaptation field
        // control: 1 means payload only, 2 adaptation field only, 3 both. The adaptation field's
        // first byte is its own length.
        final boolean unitStart = (packet.get(offset + 1) & 0x40) != 0;
        final int adaptation = (packet.get(offset + 3) >> 4) & 0x3;
        int payload = offset + 4;
        if (adaptation == 2 || adaptation == 3) {
            payload += 1 + (packet.get(payload) & 0xff);
        }
        // A packet with no payload, or one whose adaptation field fills it, yields nothing. For
        // example, at offset 0 with length 188, an adaptation length of 183 puts payload at 4 + 1
        // + 183 = 188, and the packet is skipped.
        if (adaptation == 2 || payload >= offset + length) {
            return;
        }
        if (unitStart) {
            // PES header: start code, stream id, length, two flag bytes, header length, PTS.
            if (packet.get(payload) != 0 || packet.get(payload + 1) != 0 || packet.get(payload + 2) != 1) {
                return;
            }
            if ((packet.get(payload + 7) & 0x80) != 0) {
                // Bit 0x80 of the second flag byte marks a PTS. The 90 kHz count becomes
                // microseconds: for example, 9000 ticks × 100 / 9 = 100000 µs.
                mPositionUs = readPts(packet, payload + 9) * 100 / 9;
            }
            // Skips the nine fixed header bytes plus the header-data length (5 when only a PTS
            // follows), leaving payload at the elementary stream.
            payload += 9 + (packet.get(payload + 8) & 0xff);
        }
        // The queue is unbounded, so put never blocks the demux thread. A continuation packet is
        // stamped with the last PTS seen.
        mWork.put(new CopyDescriptor(bufferId, payload, offset + length - payload, unitStart, mPositionUs));
    }

    private static long readPts(ByteBuffer buffer, int at) {
        // Joins a 33-bit PTS spread over five bytes, dropping the marker bit that ends each group:
        // 3 bits from byte 0, then 8, 7, 8 and 7 bits from the rest.
        return ((long) (buffer.get(at) & 0x0e) << 29) | ((buffer.get(at + 1) & 0xff) << 22)
                | ((buffer.get(at + 2) & 0xfe) << 14) | ((buffer.get(at + 3) & 0xff) << 7)
                | ((buffer.get(at + 4) & 0xfe) >> 1);
    }

    @Override
    public void onTsBufferFinished(int bufferId) throws InterruptedException {
        mWork.put(bufferId);
    }

    @Override
    public void processSample() throws InterruptedException {
        // Null after the timeout means there is no work, and the call returns having done nothing.
        final Object work = mWork.poll(POLL_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        if (work instanceof CopyDescriptor) {
            mExtractor.write((CopyDescriptor) work);
        } else if (work != null) {
            // Reached only for finished segment ids. The queue keeps order, so every earlier
            // descriptor of that segment has already been written.
            mReleasePills[(Integer) work].release();
        }
    }

    @Override
    public int getPid() {
        return mPid;
    }
}
