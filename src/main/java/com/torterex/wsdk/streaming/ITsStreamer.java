/*
 * Starts and stops streaming from a StreamConfiguration and takes one IBufferListener for the
 * transport-stream buffers.
 */
package com.torterex.wsdk.streaming;

import com.torterex.media.player.IBufferListener;

/**
 * Hands on a camera's live transport stream as it arrives.
 */
public interface ITsStreamer {
    void start(StreamConfiguration config);

    void stop();

    void setTsBufferListener(IBufferListener listener);
}
