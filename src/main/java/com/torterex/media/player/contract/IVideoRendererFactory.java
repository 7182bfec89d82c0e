package com.torterex.media.player.contract;

import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.torterex.common.Log;
import com.torterex.media.player.ExoPlayerController;

/**
 * Builds the video renderer for an ExoPlayerController.
 */
public interface IVideoRendererFactory {

    /**
     * Thrown when no renderer can be built for the given source and player.
     */
    class CreateException extends Exception {
        public CreateException(String message) {
            super(message);
        }
    }

    /**
     * @param source  Exoplayer will give me input.
     * @param player  the controller the renderer is created for.
     */
    MediaCodecTrackRenderer createVideoRenderer(SampleSource source, ExoPlayerController player) throws CreateException;

    /** Default factory that makes nothing */
    IVideoRendererFactory EMPTY = new IVideoRendererFactory() {
        @Override
        public MediaCodecTrackRenderer createVideoRenderer(SampleSource source, ExoPlayerController player) throws CreateException {
            Log.i("IVideoRendererFactory", "createVideoRenderer on EMPTY");
            // Callers must accept a null renderer from this factory.
            return null;
        }
    };
}
