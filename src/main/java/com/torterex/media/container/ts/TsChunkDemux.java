package com.torterex.media.container.ts;

import com.torterex.media.demux.IDemux;
import com.torterex.media.demux.IDemuxFilter;
import com.torterex.media.util.Segment;

import java.nio.ByteBuffer;

/**
 * Demuxes segments that hold whole 188-byte transport stream packets.
 */
public class TsChunkDemux implements IDemux {
    public static final int TS_PACKET_SIZE = 188;
    private static final int SYNC_BYTE = 0x47;

    private final IDemuxFilter[] mFilters;

    public TsChunkDemux(IDemuxFilter[] filters) {
        mFilters = filters;
    }

    @Override
    public void process(Segment segment) throws InterruptedException {
        final ByteBuffer buffer = segment.buffer();
        route(mFilters, segment.id(), buffer, 0, buffer.limit());
        finish(mFilters, segment.id());
    }

    /**
     * Hands a filter of every PID the whole run, and each other filter the packets of its PID.
     */
    public static void route(IDemuxFilter[] filters, int bufferId, ByteBuffer buffer, int offset, int length)
            throws InterruptedException {
        final int end = offset + length - length % TS_PACKET_SIZE;
        for (IDemuxFilter filter : filters) {
            if (filter.getPid() == IDemuxFilter.ALL_PIDS) {
                filter.onTsBuffer(bufferId, offset, end - offset);
            }
        }
        for (int packet = offset; packet < end; packet += TS_PACKET_SIZE) {
            if ((buffer.get(packet) & 0xff) != SYNC_BYTE) {
                continue;
            }
            final int pid = ((buffer.get(packet + 1) & 0x1f) << 8) | (buffer.get(packet + 2) & 0xff);
            for (IDemuxFilter filter : filters) {
                if (filter.getPid() == pid) {
                    filter.onTsBuffer(bufferId, packet, TS_PACKET_SIZE);
                }
            }
        }
    }

    public static void finish(IDemuxFilter[] filters, int bufferId) throws InterruptedException {
        for (IDemuxFilter filter : filters) {
            filter.onTsBufferFinished(bufferId);
        }
    }
}
