/*
 * MediaCodec video renderer that hands each frame to an IFrameRenderer and keeps at most one frame
 * in flight. After a buffer is prepared and released to the codec's surface, later buffers are
 * held back until the frame renderer reports the frame done through onFrameDone, which clears the
 * wait flag. Buffers marked for skipping are dropped at once.
 */
package com.torterex.media.renderer;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;

import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.util.Util;

import java.nio.ByteBuffer;

public class VideoFrameTrackRenderer extends MediaCodecVideoTrackRenderer implements IFrameRenderer.FrameListener {

    private static final String TAG = "VideoFrameTrackRenderer";

    private final IFrameRenderer mFrameRenderer;
    private volatile boolean mWaitForFrameDone;

    public VideoFrameTrackRenderer(Context context, SampleSource source,
                                   MediaCodecVideoTrackRenderer.EventListener eventListener,
                                   IFrameRenderer frameRenderer,
                                   Handler eventHandler) {

        // Allows 2000 ms for joining and reports dropped frames after every 10.
        super(context, source, MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 2000L, eventHandler, eventListener, 10);
        mFrameRenderer = frameRenderer;
        // Registered in the constructor so frame-done callbacks reach this renderer before the
        // first buffer is processed.
        mFrameRenderer.setFrameListener(this);
    }

    @Override
    protected boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                          ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip) {

        if (shouldSkip) {
            // Dropping counts as handled, so returning true lets the next buffer be processed.
            dropOutputBuffer(codec, bufferIndex);
            return true;

        } else if (mWaitForFrameDone) {
            // Previous frame not yet done; keep this buffer for later.
            return false;

        } else {
            try {
                mFrameRenderer.prepareFrame(bufferInfo.presentationTimeUs);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the buffer kept, so it is offered again on a
                // later pass.
                Thread.currentThread().interrupt();
                return false;
            }

            // Set before the buffer is rendered, since onFrameDone can arrive from another thread
            // as soon as it is; onFrameDone clears it.
            mWaitForFrameDone = true;

            // Release the decoded buffer to the codec's output Surface.
            if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later the buffer is released with the current time as its render
                // timestamp; older versions use the plain release.
                renderOutputBufferV21(codec, bufferIndex, System.nanoTime());
            } else {
                renderOutputBuffer(codec, bufferIndex);
            }
            return true;
        }
    }

    @Override
    public void onFrameDone(long frameTimeUs) {
        mWaitForFrameDone = false;
    }
}
