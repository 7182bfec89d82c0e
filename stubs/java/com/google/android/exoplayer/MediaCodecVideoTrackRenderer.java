/*
 * Stand-in for ExoPlayer 1's MediaCodecVideoTrackRenderer, which no registry serves: only the
 * members this library calls or overrides, and the work they rest on: decoding to a Surface,
 * rendering each frame when the playback position reaches it, and size, drawn and dropped-frame
 * events.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Decodes a video track to the Surface sent with {@link #MSG_SET_SURFACE}.
 */
public class MediaCodecVideoTrackRenderer extends MediaCodecTrackRenderer {
    public static final int MSG_SET_SURFACE = 1;
    /** A frame this much later than the position is dropped; one this much earlier waits. */
    private static final long LATENESS_THRESHOLD_US = 30000;

    public interface EventListener extends MediaCodecTrackRenderer.EventListener {
        void onDroppedFrames(int count, long elapsed);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onDrawnToSurface(Surface surface);
    }

    private final EventListener mEventListener;
    private final int mVideoScalingMode;
    private final int mMaxDroppedFrameCountToNotify;
    private Surface mSurface;
    private boolean mDrawnToSurface;
    private int mDroppedFrameCount;
    private long mDroppedFrameStartMs;
    private int mReportedWidth = -1;
    private int mReportedHeight = -1;

    public MediaCodecVideoTrackRenderer(Context context, SampleSource source, MediaCodecSelector codecSelector,
                                        int videoScalingMode, long allowedJoiningTimeMs, Handler eventHandler,
                                        EventListener eventListener, int maxDroppedFrameCountToNotify) {
        super(source, codecSelector, eventHandler, eventListener);
        // Context and allowedJoiningTimeMs are ignored here, so isReady has no joining period;
        // ExoPlayer 1 stays ready for up to that time after enabling while it awaits the first
        // frame.
        mEventListener = eventListener;
        mVideoScalingMode = videoScalingMode;
        mMaxDroppedFrameCountToNotify = maxDroppedFrameCountToNotify;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
        if (messageType == MSG_SET_SURFACE) {
            final Surface surface = (Surface) message;
            if (surface != mSurface) {
                mSurface = surface;
                mDrawnToSurface = false;
                releaseCodec();
            }
        } else {
            super.handleMessage(messageType, message);
        }
    }

    /**
     * Ready once the first frame is on the Surface.
     */
    @Override
    protected boolean isReady() {
        return super.isReady() && mDrawnToSurface;
    }

    @Override
    protected boolean shouldInitCodec() {
        return super.shouldInitCodec() && mSurface != null && mSurface.isValid();
    }

    @Override
    protected void configureCodec(MediaCodec codec, android.media.MediaFormat format, MediaCrypto crypto) {
        codec.configure(format, mSurface, crypto, 0);
        codec.setVideoScalingMode(mVideoScalingMode);
    }

    @Override
    protected void onInputFormatChanged(MediaFormatHolder holder) throws ExoPlaybackException {
        super.onInputFormatChanged(holder);
        final MediaFormat format = holder.format;
        if (format.width != mReportedWidth || format.height != mReportedHeight) {
            mReportedWidth = format.width;
            mReportedHeight = format.height;
            // Rotation and pixel ratio are fixed at 0 and 1f here; ExoPlayer 1 passes the format's
            // values.
            notify(() -> mEventListener.onVideoSizeChanged(format.width, format.height, 0, 1f));
        }
    }

    @Override
    protected boolean canReconfigureCodec(MediaCodec codec, boolean codecIsConfigured, MediaFormat oldFormat,
                                          MediaFormat newFormat) {
        // The boolean argument is ignored, so a change of width or height always gives false;
        // ExoPlayer 1 allows it for an adaptive codec.
        return oldFormat != null && newFormat.mimeType.equals(oldFormat.mimeType)
                && oldFormat.width == newFormat.width && oldFormat.height == newFormat.height;
    }

    @Override
    protected void onStarted() {
        mDroppedFrameCount = 0;
        mDroppedFrameStartMs = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onStopped() {
        maybeNotifyDroppedFrames();
    }

    /**
     * Renders the first frame at once, then each frame when the position reaches it; frames too
     * late are dropped.
     */
    @Override
    protected boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec, ByteBuffer buffer,
                                          MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip) {
        if (shouldSkip) {
            skipOutputBuffer(codec, bufferIndex);
            return true;
        }
        if (!mDrawnToSurface) {
            renderOutputBuffer(codec, bufferIndex);
            return true;
        }
        if (getState() != STATE_STARTED) {
            return false;
        }
        final long earlyUs = bufferInfo.presentationTimeUs - positionUs;
        if (earlyUs < -LATENESS_THRESHOLD_US) {
            dropOutputBuffer(codec, bufferIndex);
            return true;
        }
        if (earlyUs < LATENESS_THRESHOLD_US) {
            // This stub always uses the timed API 21 release, whatever Util.SDK_INT is; ExoPlayer
            // 1 renders up to 50 ms early on API 21 and releases untimed on older levels.
            renderOutputBufferV21(codec, bufferIndex, System.nanoTime() + earlyUs * 1000);
            return true;
        }
        return false;
    }

    protected void renderOutputBuffer(MediaCodec codec, int bufferIndex) {
        codec.releaseOutputBuffer(bufferIndex, true);
        maybeNotifyDrawnToSurface();
    }

    protected void renderOutputBufferV21(MediaCodec codec, int bufferIndex, long releaseTimeNs) {
        codec.releaseOutputBuffer(bufferIndex, releaseTimeNs);
        maybeNotifyDrawnToSurface();
    }

    protected void skipOutputBuffer(MediaCodec codec, int bufferIndex) {
        codec.releaseOutputBuffer(bufferIndex, false);
    }

    protected void dropOutputBuffer(MediaCodec codec, int bufferIndex) {
        codec.releaseOutputBuffer(bufferIndex, false);
        mDroppedFrameCount++;
        if (mDroppedFrameCount >= mMaxDroppedFrameCountToNotify) {
            maybeNotifyDroppedFrames();
        }
    }

    private void maybeNotifyDrawnToSurface() {
        if (!mDrawnToSurface) {
            mDrawnToSurface = true;
            final Surface surface = mSurface;
            notify(() -> mEventListener.onDrawnToSurface(surface));
        }
    }

    private void maybeNotifyDroppedFrames() {
        if (mDroppedFrameCount > 0) {
            final int count = mDroppedFrameCount;
            final long now = SystemClock.elapsedRealtime();
            final long elapsed = now - mDroppedFrameStartMs;
            notify(() -> mEventListener.onDroppedFrames(count, elapsed));
            mDroppedFrameCount = 0;
            mDroppedFrameStartMs = now;
        }
    }

    private void notify(Runnable event) {
        if (eventHandler != null && mEventListener != null) {
            eventHandler.post(event);
        }
    }
}
