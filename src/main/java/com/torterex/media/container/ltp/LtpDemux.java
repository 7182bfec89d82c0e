package com.torterex.media.container.ltp;

import com.torterex.media.container.ts.TsChunkDemux;
import com.torterex.media.demux.IDemux;
import com.torterex.media.demux.IDemuxFilter;
import com.torterex.media.util.Segment;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;

/**
 * Demuxes segments of LTP datagrams. Each datagram has a 12-byte header (type: 0 transport stream,
 * 1 metadata; three bytes reserved; a sequence number; the payload length, big-endian) and then
 * its payload: transport stream packets, or metadata for the queue.
 */
public class LtpDemux implements IDemux {
    public static final int HEADER_SIZE = 12;
    public static final int TYPE_STREAM = 0;
    public static final int TYPE_METADATA = 1;

    private final int mMaxDatagramSize;
    private final IDemuxFilter[] mFilters;
    private final BlockingQueue<byte[]> mMetadata;

    public LtpDemux(int maxDatagramSize, IDemuxFilter[] filters, BlockingQueue<byte[]> metadata) {
        mMaxDatagramSize = maxDatagramSize;
        mFilters = filters;
        mMetadata = metadata;
    }

    @Override
    public void process(Segment segment) throws InterruptedException {
        final ByteBuffer buffer = segment.buffer();
        int datagram = 0;
        while (datagram + HEADER_SIZE <= buffer.limit()) {
            final int length = buffer.getInt(datagram + 8);
            final int payload = datagram + HEADER_SIZE;
            if (length < 0 || HEADER_SIZE + length > mMaxDatagramSize || payload + length > buffer.limit()) {
                break;
            }
            if (buffer.get(datagram) == TYPE_METADATA) {
                if (mMetadata != null) {
                    final byte[] metadata = new byte[length];
                    for (int i = 0; i < length; i++) {
                        metadata[i] = buffer.get(payload + i);
                    }
                    // A full queue drops the newest metadata rather than stall the stream.
                    mMetadata.offer(metadata);
                }
            } else {
                TsChunkDemux.route(mFilters, segment.id(), buffer, payload, length);
            }
            datagram = payload + length;
        }
        TsChunkDemux.finish(mFilters, segment.id());
    }
}
