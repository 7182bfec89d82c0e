package com.torterex.media.demux;

import com.torterex.media.util.Segment;

/**
 * Splits a downloaded segment between the demux filters.
 */
public interface IDemux {
    void process(Segment segment) throws InterruptedException;
}
