package com.torterex.media.demux;

/**
 * Takes the transport stream packets of one PID, or of every PID.
 */
public interface IDemuxFilter {
    /** The PID of a filter that takes every packet. */
    int ALL_PIDS = -2;

    /**
     * Packets of this filter's PID lie in segment {@code bufferId} from {@code offset}.
     */
    void onTsBuffer(int bufferId, int offset, int length) throws InterruptedException;

    /**
     * The demux is done with the segment; the filter releases it once it no longer reads it.
     */
    void onTsBufferFinished(int bufferId) throws InterruptedException;

    /**
     * Does the filter's own work on the filter task's thread.
     */
    void processSample() throws InterruptedException;

    int getPid();
}
