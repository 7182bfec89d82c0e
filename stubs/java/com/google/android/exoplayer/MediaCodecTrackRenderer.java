/*
 * Stand-in for ExoPlayer 1's MediaCodecTrackRenderer, which no registry serves: only the members
 * this library calls or overrides, and the work they rest on: samples read from the source and
 * queued into an android.media.MediaCodec, output buffers handed to processOutputBuffer.
 */
package com.google.android.exoplayer;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes one track of a sample source with a MediaCodec.
 */
public abstract class MediaCodecTrackRenderer extends TrackRenderer {

    public interface EventListener {
        void onDecoderInitializationError(DecoderInitializationException e);

        void onCryptoError(MediaCodec.CryptoException e);

        void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs);
    }

    /**
     * The decoder for a format could not be created or configured.
     */
    public static class DecoderInitializationException extends Exception {
        public final String decoderName;
        public final String diagnosticInfo;

        public DecoderInitializationException(MediaFormat format, Throwable cause, String decoderName) {
            super("Decoder init failed: " + decoderName + ", " + format, cause);
            this.decoderName = decoderName;
            this.diagnosticInfo = cause == null ? null : cause.getMessage();
        }
    }

    protected final Handler eventHandler;
    private final SampleSource.SampleSourceReader mSource;
    private final MediaCodecSelector mCodecSelector;
    private final EventListener mEventListener;
    private final MediaFormatHolder mFormatHolder = new MediaFormatHolder();
    private final SampleHolder mSampleHolder = new SampleHolder();
    private final MediaCodec.BufferInfo mOutputInfo = new MediaCodec.BufferInfo();
    private int mTrack;
    private MediaFormat mFormat;
    private MediaCodec mCodec;
    private int mInputIndex = -1;
    private int mOutputIndex = -1;
    private boolean mInputEnded;
    private boolean mOutputEnded;
    private boolean mSourceHasData;

    public MediaCodecTrackRenderer(SampleSource source, MediaCodecSelector codecSelector, Handler eventHandler,
                                   EventListener eventListener) {
        mSource = source.register();
        mCodecSelector = codecSelector;
        this.eventHandler = eventHandler;
        mEventListener = eventListener;
    }

    @Override
    protected boolean doPrepare(long positionUs) throws ExoPlaybackException {
        if (mSource.prepare(positionUs)) {
            return true;
        }
        // A source that could not prepare has kept its error: it fails playback.
        try {
            mSource.maybeThrowError();
        } catch (IOException e) {
            throw new ExoPlaybackException(e);
        }
        return false;
    }

    @Override
    protected void onEnabled(int track, long positionUs) throws ExoPlaybackException {
        mTrack = track;
        mSource.enable(track, positionUs);
        mFormat = null;
        mInputEnded = false;
        mOutputEnded = false;
    }

    @Override
    protected void onDisabled() throws ExoPlaybackException {
        releaseCodec();
        mFormat = null;
        mSource.disable(mTrack);
    }

    @Override
    protected void onReleased() throws ExoPlaybackException {
        mSource.release();
    }

    @Override
    protected void seekTo(long positionUs) throws ExoPlaybackException {
        mSource.seekToUs(positionUs);
        if (mCodec != null) {
            mCodec.flush();
            mInputIndex = -1;
            mOutputIndex = -1;
        }
        mInputEnded = false;
        mOutputEnded = false;
    }

    /**
     * @return whether a decoder may be created now
     */
    protected boolean shouldInitCodec() {
        return mCodec == null && mFormat != null;
    }

    /**
     * Configures a new decoder with the track's format.
     */
    protected void configureCodec(MediaCodec codec, android.media.MediaFormat format, MediaCrypto crypto) {
        codec.configure(format, null, crypto, 0);
    }

    /**
     * @return whether the running decoder can take the new format without being recreated
     */
    protected boolean canReconfigureCodec(MediaCodec codec, boolean codecIsConfigured, MediaFormat oldFormat,
                                          MediaFormat newFormat) {
        return false;
    }

    protected void onInputFormatChanged(MediaFormatHolder formatHolder) throws ExoPlaybackException {
        final MediaFormat oldFormat = mFormat;
        mFormat = formatHolder.format;
        if (mCodec != null && !canReconfigureCodec(mCodec, true, oldFormat, mFormat)) {
            releaseCodec();
        }
    }

    /**
     * Handles one decoded buffer.
     *
     * @return true when the buffer was released to the codec, false to be offered it again
     */
    protected abstract boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                                   ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex,
                                                   boolean shouldSkip) throws ExoPlaybackException;

    protected final void releaseCodec() {
        if (mCodec != null) {
            try {
                mCodec.stop();
            } finally {
                mCodec.release();
                mCodec = null;
                mInputIndex = -1;
                mOutputIndex = -1;
            }
        }
    }

    @Override
    protected void doSomeWork(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        if (mFormat == null) {
            mSampleHolder.data = null;
            if (mSource.readData(mTrack, positionUs, mFormatHolder, mSampleHolder) == SampleSource.FORMAT_READ) {
                onInputFormatChanged(mFormatHolder);
            }
        }
        if (shouldInitCodec()) {
            initCodec();
        }
        if (mCodec != null) {
            while (drainOutputBuffer(positionUs, elapsedRealtimeUs)) {
                // keep draining
            }
            while (mCodec != null && feedInputBuffer(positionUs)) {
                // keep feeding
            }
        }
        mSourceHasData = mSource.continueBuffering(mTrack, positionUs);
    }

    @Override
    protected boolean isReady() {
        return mFormat != null && mCodec != null && (mOutputIndex >= 0 || mSourceHasData);
    }

    @Override
    protected boolean isEnded() {
        return mOutputEnded;
    }

    private void initCodec() throws ExoPlaybackException {
        final String mimeType = mFormat.mimeType;
        final long start = SystemClock.elapsedRealtime();
        try {
            mCodec = mCodecSelector.createDecoder(mimeType);
            // No MediaCrypto is ever passed and onCryptoError is never fired, so protected content
            // cannot play here; ExoPlayer 1's renderer takes its crypto from a DrmSessionManager.
            configureCodec(mCodec, mFormat.getFrameworkMediaFormatV16(), null);
            mCodec.start();
        } catch (IOException | RuntimeException e) {
            final DecoderInitializationException error = new DecoderInitializationException(mFormat, e, mimeType);
            if (mCodec != null) {
                mCodec.release();
                mCodec = null;
            }
            if (eventHandler != null && mEventListener != null) {
                eventHandler.post(() -> mEventListener.onDecoderInitializationError(error));
            }
            throw new ExoPlaybackException(error);
        }
        final long end = SystemClock.elapsedRealtime();
        final String name = mCodec.getName();
        if (eventHandler != null && mEventListener != null) {
            eventHandler.post(() -> mEventListener.onDecoderInitialized(name, end, end - start));
        }
    }

    private boolean feedInputBuffer(long positionUs) throws ExoPlaybackException {
        if (mInputEnded) {
            return false;
        }
        if (mInputIndex < 0) {
            mInputIndex = mCodec.dequeueInputBuffer(0);
            if (mInputIndex < 0) {
                return false;
            }
        }
        mSampleHolder.data = mCodec.getInputBuffer(mInputIndex);
        mSampleHolder.data.clear();
        final int result = mSource.readData(mTrack, positionUs, mFormatHolder, mSampleHolder);
        switch (result) {
            case SampleSource.FORMAT_READ:
                onInputFormatChanged(mFormatHolder);
                return true;
            case SampleSource.SAMPLE_READ:
                mCodec.queueInputBuffer(mInputIndex, 0, mSampleHolder.size, mSampleHolder.timeUs, mSampleHolder.flags);
                mInputIndex = -1;
                return true;
            case SampleSource.END_OF_STREAM:
                mCodec.queueInputBuffer(mInputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                mInputIndex = -1;
                mInputEnded = true;
                return false;
            default:
                return false;
        }
    }

    private boolean drainOutputBuffer(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        if (mOutputEnded) {
            return false;
        }
        if (mOutputIndex < 0) {
            mOutputIndex = mCodec.dequeueOutputBuffer(mOutputInfo, 0);
            // Output format changes are dropped here; ExoPlayer 1 hands them to an
            // onOutputFormatChanged hook that subclasses override.
            if (mOutputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || mOutputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                mOutputIndex = -1;
                return true;
            }
            if (mOutputIndex < 0) {
                return false;
            }
            if ((mOutputInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                mCodec.releaseOutputBuffer(mOutputIndex, false);
                mOutputIndex = -1;
                mOutputEnded = true;
                return false;
            }
        }
        // shouldSkip is always false here; ExoPlayer 1 sets it for samples the source marked
        // decode-only, such as those before the target of a seek.
        if (processOutputBuffer(positionUs, elapsedRealtimeUs, mCodec, mCodec.getOutputBuffer(mOutputIndex),
                mOutputInfo, mOutputIndex, false)) {
            mOutputIndex = -1;
            return true;
        }
        return false;
    }
}
