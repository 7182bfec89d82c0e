/*
 * Stand-in for ExoPlayer 1's MediaCodecSelector, which no registry serves: only the members this
 * library calls, written from how it uses them.
 */
package com.google.android.exoplayer;

import android.media.MediaCodec;

import java.io.IOException;

/**
 * Chooses the decoder for a MIME type.
 */
public interface MediaCodecSelector {
    /** The platform's default decoder for the type. */
    MediaCodecSelector DEFAULT = new MediaCodecSelector() {
        @Override
        public MediaCodec createDecoder(String mimeType) throws IOException {
            return MediaCodec.createDecoderByType(mimeType);
        }
    };

    /**
     * ExoPlayer 1's selector only returns decoder info through getDecoderInfo; here it creates the
     * MediaCodec itself.
     */
    MediaCodec createDecoder(String mimeType) throws IOException;
}
