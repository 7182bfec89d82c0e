package com.torterex.media.player.contract;

import android.view.Surface;

/**
 * Hears how a player's video decoding goes.
 */
public interface IVideoStatusListener {
    IVideoStatusListener EMPTY = new IVideoStatusListener() {
        @Override
        public void onDecoderInitializationError(Throwable cause, String message, String decoderName, String diagnosticInfo) {
        }

        @Override
        public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) {
        }

        @Override
        public void onDrawnToSurface(Surface surface) {
        }

        @Override
        public void onDroppedFrames(int count, long elapsedMs) {
        }
    };

    void onDecoderInitializationError(Throwable cause, String message, String decoderName, String diagnosticInfo);

    void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs);

    void onDrawnToSurface(Surface surface);

    void onDroppedFrames(int count, long elapsedMs);
}
