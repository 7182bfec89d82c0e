/*
 * Video renderer that also implements a media clock: each time an output buffer is processed it
 * stores the playback position passed in, and getPositionUs returns the last stored value, so this
 * clock moves only as decoded buffers are handled.
 */
package com.torterex.media.renderer;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;

import com.google.android.exoplayer.MediaClock;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;

import java.nio.ByteBuffer;

public class ClockingVideoRenderer extends GpStreamingVideoRenderer implements MediaClock {

    private static final String TAG = "ClockingVideoRenderer";
    private long mPositionUs;

    public ClockingVideoRenderer(Context ctxt, SampleSource source, MediaCodecVideoTrackRenderer.EventListener listener, Handler handler) {
        super(ctxt, source, listener, handler);
    }

    @Override
    protected boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip) {
        // Recorded before delegating, so the position is kept even when the buffer is not released
        // on this pass.
        mPositionUs = positionUs;
        return super.processOutputBuffer(positionUs, elapsedRealtimeUs, codec, buffer, bufferInfo, bufferIndex, shouldSkip);
    }

    @Override
    public long getPositionUs() {
        return mPositionUs;
    }

}
