/*
 * MediaCodec video renderer set up for streaming, with the default codec selector, scale-to-fit
 * scaling, a 2000 ms allowed joining time and a dropped-frame report after every 10 drops. It can
 * carry an optional media clock that getMediaClock returns, and it limits codec reuse on format
 * changes by platform version.
 */
package com.torterex.media.renderer;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;

import com.google.android.exoplayer.MediaClock;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.SampleSource;
import com.torterex.common.Log;
import com.torterex.common.VersionUtil;

public class GpStreamingVideoRenderer extends MediaCodecVideoTrackRenderer {

    private final MediaClock mMediaClock;

    public GpStreamingVideoRenderer(Context ctxt, SampleSource source, MediaCodecVideoTrackRenderer.EventListener listener, Handler handler) {
        this(ctxt, source, null, listener, handler);
    }

    public GpStreamingVideoRenderer(Context ctxt, SampleSource source, MediaClock mclock,
                                    MediaCodecVideoTrackRenderer.EventListener listener, Handler handler) {
        super(ctxt, source, MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT,
                2000L,
                handler,
                listener,
                10);
        mMediaClock = mclock;
        // The four-argument constructor passes null here, so getMediaClock returns null for
        // renderers built that way.
        Log.d("gpvrend", "mclock,"+(mclock!=null ? "mclock for sec" : "null for pri"));
    }

    @Override
    protected boolean canReconfigureCodec(MediaCodec codec, boolean codecIsConfigured, MediaFormat oldFormat, MediaFormat newFormat) {
        // Before Android 4.3 (JellyBean MR2) reconfiguration is always refused, so any format
        // change gets a new codec instead of reusing the old one.
        if (VersionUtil.hasJellyBeanMR2()) {
            return super.canReconfigureCodec(codec, codecIsConfigured, oldFormat, newFormat);
        } else {
            return false;
        }
    }

    @Override
    public MediaClock getMediaClock() {
        return mMediaClock;
    }
}
