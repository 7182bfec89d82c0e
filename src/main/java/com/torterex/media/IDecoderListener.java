/*
 * Callbacks that report a video decoder's crypto errors and failed initialization, or its name and
 * timing once it is initialized.
 */
package com.torterex.media;

import android.media.MediaCodec;

public interface IDecoderListener {
    void onCryptoError(MediaCodec.CryptoException e);

    void onDecoderInitializationError(Exception e);

    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);
}
