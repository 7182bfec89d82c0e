package com.torterex.media.player;

import java.nio.ByteBuffer;

/**
 * Taps the raw transport stream: each buffer is a read-only view, valid during the call.
 */
public interface IBufferListener {
    IBufferListener EMPTY = new IBufferListener() {
        @Override
        public void onBuffer(ByteBuffer buffer) {
        }
    };

    void onBuffer(ByteBuffer buffer);
}
