package com.torterex.media.player.contract;

/**
 * Hears when the first data of a stream has arrived, or that it failed.
 */
public interface OnPlaybackReadyListener {
    OnPlaybackReadyListener EMPTY = new OnPlaybackReadyListener() {
        @Override
        public void onPlaybackReady() {
        }

        @Override
        public void onError() {
        }
    };

    void onPlaybackReady();

    void onError();
}
