package com.torterex.media.player.contract;

import android.view.Surface;

/**
 * Runs a stream's download and playback for its players.
 */
public interface IStreamer {
    IStreamer EMPTY = new IStreamer() {
        @Override
        public void resume(String guid) {
        }

        @Override
        public void pause(String guid) {
        }

        @Override
        public void teardown() {
        }

        @Override
        public void setSurface(int playerIndex, Surface surface) {
        }
    };

    /**
     * Starts the stream of the camera with this guid.
     */
    void resume(String guid);

    /**
     * Stops the stream when it is the one of the camera with this guid.
     */
    void pause(String guid);

    void teardown();

    void setSurface(int playerIndex, Surface surface);
}
