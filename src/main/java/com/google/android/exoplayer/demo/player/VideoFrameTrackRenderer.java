/*
 * Extends the MediaCodec video renderer so it shows only the decoded frame whose presentation time
 * equals a target set through setFrameTimeUs, and skips every other output buffer. The target is
 * kept in an AtomicLong, so a value written on one thread is seen when the renderer reads it on
 * another. When the input format changes, the base class handles the change first, and then the
 * TrackRendererPreparedListener receives the new format.
 */
package com.google.android.exoplayer.demo.player;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.SampleSource;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

class VideoFrameTrackRenderer extends MediaCodecVideoTrackRenderer {

  private final AtomicLong mFrameTimeUs = new AtomicLong();
  private final TrackRendererPreparedListener mTrackRendererPreparedListener;

  public VideoFrameTrackRenderer(Context context, SampleSource source
      , MediaCodecSelector mediaCodecSelector
      , int videoScalingMode, long allowedJoiningTimeMs
      , Handler eventHandler, EventListener eventListener
      , int maxDroppedFrameCountToNotify
      , TrackRendererPreparedListener trackRendererPreparedListener
  ) {
    super(context, source, mediaCodecSelector, videoScalingMode,
        allowedJoiningTimeMs, eventHandler, eventListener, maxDroppedFrameCountToNotify);

    // Long.MIN_VALUE keeps real timestamps from matching, so frames are skipped until a target is
    // set.
    mFrameTimeUs.set(Long.MIN_VALUE);
    this.mTrackRendererPreparedListener = trackRendererPreparedListener;
  }

  public void setFrameTimeUs(long frameTimeUs) {
    mFrameTimeUs.set(frameTimeUs);
  }

  @Override
  protected void onInputFormatChanged(MediaFormatHolder holder) throws ExoPlaybackException {
    super.onInputFormatChanged(holder);
    Log.d(VideoFrameTrackRenderer.class.getSimpleName(), "onInputFormatChanged()");
    mTrackRendererPreparedListener.onTrackRendererPrepared(holder.format);
  }

  // Only the frame whose timestamp matches the requested frame time is rendered; all others are skipped.
  @Override
  protected boolean processOutputBuffer(long timeUs, long elapsedRealtimeUs, MediaCodec codec,
      ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex,
      boolean shouldSkip) {

    // The match must be exact: with a target of 2000000, a buffer stamped 2000000 µs is rendered
    // and one stamped 2000001 is skipped. Both branches return true, which tells the base class
    // the buffer was consumed.
    if (bufferInfo.presentationTimeUs == mFrameTimeUs.get()) {
      renderOutputBuffer(codec, bufferIndex);
      return true;
    } else {
      skipOutputBuffer(codec, bufferIndex);
      return true;
    }

  }

  public interface TrackRendererPreparedListener {

    public void onTrackRendererPrepared(MediaFormat mediaFormat);
  }

}
