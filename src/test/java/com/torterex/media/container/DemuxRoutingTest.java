/*
 * Feeds hand-built segments through TsChunkDemux and LtpDemux and records every chunk and finish
 * call each filter receives. The tests check routing by PID and the exact chunk offsets. They also
 * check that each filter hears every segment's finish call, including a filter that got no
 * packets.
 */
package com.torterex.media.container;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.torterex.media.container.ltp.LtpDemux;
import com.torterex.media.container.ts.TsChunkDemux;
import com.torterex.media.demux.IDemuxFilter;
import com.torterex.media.util.Segment;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class DemuxRoutingTest {

    /**
     * Logs each call as "id:offset+length" or "finished id", so the asserts compare exact
     * sequences. processSample does nothing.
     */
    private static class RecordingFilter implements IDemuxFilter {
        final int mPid;
        final List<String> mCalls = new ArrayList<>();

        RecordingFilter(int pid) {
            mPid = pid;
        }

        @Override
        public void onTsBuffer(int bufferId, int offset, int length) {
            mCalls.add(bufferId + ":" + offset + "+" + length);
        }

        @Override
        public void onTsBufferFinished(int bufferId) {
            mCalls.add("finished " + bufferId);
        }

        @Override
        public void processSample() {
        }

        @Override
        public int getPid() {
            return mPid;
        }
    }

    private static void packet(ByteBuffer buffer, int pid) {
        // Writes sync byte 0x47, the PID in bytes 1–2 with no unit-start flag, and 0x10 for
        // payload only, then 184 zero bytes: 188 bytes in all. For PID 0x100, bytes 1–2 are 0x01
        // and 0x00.
        buffer.put((byte) 0x47).put((byte) (pid >> 8)).put((byte) pid).put((byte) 0x10);
        buffer.put(new byte[184]);
    }

    @Test
    public void tsChunksAreRoutedByPidAndFinishedWithEveryFilter() throws Exception {
        Segment segment = new Segment(3, ByteBuffer.allocate(188 * 3));
        packet(segment.buffer(), 0x100);
        packet(segment.buffer(), 0x101);
        packet(segment.buffer(), 0x100);
        segment.buffer().flip();
        RecordingFilter all = new RecordingFilter(IDemuxFilter.ALL_PIDS);
        RecordingFilter video = new RecordingFilter(0x100);
        RecordingFilter other = new RecordingFilter(0x200);

        new TsChunkDemux(new IDemuxFilter[]{all, video, other}).process(segment);

        // The all-PIDs filter gets the whole 564-byte segment at once. The 0x100 filter gets the
        // packets at 0 and 2 × 188 = 376. The 0x200 filter gets none, yet all three receive
        // "finished 3".
        assertEquals(List.of("3:0+564", "finished 3"), all.mCalls);
        assertEquals(List.of("3:0+188", "3:376+188", "finished 3"), video.mCalls);
        assertEquals(List.of("finished 3"), other.mCalls);
    }

    @Test
    public void ltpDatagramsSplitIntoStreamAndMetadata() throws Exception {
        Segment segment = new Segment(1, ByteBuffer.allocate(2 * LtpDemux.HEADER_SIZE + 188 + 4));
        ByteBuffer buffer = segment.buffer();
        // Each datagram starts with a type byte, three zero bytes and two ints, the second
        // matching the payload length that follows (4, then 188).
        buffer.put((byte) LtpDemux.TYPE_METADATA).put(new byte[3]).putInt(7).putInt(4).put(new byte[]{1, 2, 3, 4});
        buffer.put((byte) LtpDemux.TYPE_STREAM).put(new byte[3]).putInt(8).putInt(188);
        packet(buffer, 0x100);
        buffer.flip();
        RecordingFilter video = new RecordingFilter(0x100);
        BlockingQueue<byte[]> metadata = new ArrayBlockingQueue<>(3);

        new LtpDemux(1328, new IDemuxFilter[]{video}, metadata).process(segment);

        assertArrayEquals(new byte[]{1, 2, 3, 4}, metadata.poll());
        // The video chunk starts after both headers and the 4 metadata bytes and runs 188 bytes.
        assertEquals(List.of("1:" + (2 * LtpDemux.HEADER_SIZE + 4) + "+188", "finished 1"), video.mCalls);
    }
}
