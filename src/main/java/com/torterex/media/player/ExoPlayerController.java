/*
 * Wraps an ExoPlayer whose renderers come from optional video and audio factories that read one
 * shared SampleSource. prepare creates a fresh player and builds the renderers, and
 * prepareInternal passes them to ExoPlayer.prepare once per build. setSurface then sends the video
 * surface and turns the video track on or off. The build state, the prepared flag, the renderer
 * array and the video index are shared by these paths and reset by release. seekTo, isPlaying,
 * getPlayWhenReady, getDuration and sendMessageToVideoRenderer expect prepare to have run.
 */
package com.torterex.media.player;

import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.torterex.media.player.contract.IAudioRendererFactory;
import com.torterex.media.player.contract.IVideoRendererFactory;
import com.torterex.media.player.contract.IVideoSizeListener;
import com.torterex.media.player.contract.IVideoStatusListener;
import com.torterex.media.view.ISurfaceReceiver;

/**
 * A simple wrapper around {@link ExoPlayer} that provides a higher level interface. It handles
 * initialization of ExoPlayer and building of the renderers required to play.
 */
public class ExoPlayerController implements ExoPlayer.Listener,
        MediaCodecVideoTrackRenderer.EventListener, ISurfaceReceiver {
    public static final String TAG = ExoPlayerController.class.getSimpleName();

    /**
     * Build progress of mRenderers: IDLE until the first createRenderers, BUILDING while the
     * factories run, BUILT once all present factories have returned. A CreateException leaves it
     * at BUILDING, so pushSurface and pushTrackSelection then do nothing.
     */
    private static final int RENDERER_BUILDING_STATE_IDLE = 1;
    private static final int RENDERER_BUILDING_STATE_BUILDING = 2;
    private static final int RENDERER_BUILDING_STATE_BUILT = 3;

    private int rendererBuildingState;

    /**
     * Cleared at the start of every build and set once ExoPlayer.prepare has run, so repeated
     * prepareInternal calls from setSurface prepare the player only once per build.
     */
    private boolean mPlayerPrepared;

    private final SampleSource mSampleSource;
    private final IVideoSizeListener mVideoSizeListener;
    private final IVideoStatusListener mVideoStatusListener;
    private final IVideoRendererFactory mVideoRendererFactory;
    private final IAudioRendererFactory mAudioRendererFactory;
    private final Handler mEventHandler;

    private ExoPlayer mExoPlayer;
    private Surface mSurface;
    /**
     * Default that ignores every event, so the forwarding callbacks need no null check.
     */
    private ExoPlayer.Listener mExoPlayerListener = new ExoPlayer.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
        }

        @Override
        public void onPlayWhenReadyCommitted() {
        }
    }; // NULL Listener

    /**
     * Its length is the number of non-null factories, fixed at construction. The video renderer
     * takes slot 0 when present and audio the next slot. Slots stay null until createRenderers
     * fills them, and release sets them back to null.
     */
    private final TrackRenderer[] mRenderers;
    /**
     * Slot of the video renderer, or -1 before any video renderer is built and after release.
     */
    private int mVideoRendererIdx = -1;

    /**
     * @param sampleSource            The {@link SampleSource} fed extracted samples.
     * @param videoSizeListener IVideoSizeListener for res change.
     * @param videoRendererFactory    This type will handle building of video.
     */
    public ExoPlayerController(SampleSource sampleSource,
            IVideoSizeListener videoSizeListener,
            IVideoStatusListener videoStatusListener,
            IVideoRendererFactory videoRendererFactory,
            IAudioRendererFactory audioRendererFactory,
            Handler eventHandler) {
        mEventHandler = eventHandler;
        mVideoSizeListener = videoSizeListener != null ? videoSizeListener : IVideoSizeListener.EMPTY;
        mVideoStatusListener = videoStatusListener != null ? videoStatusListener : IVideoStatusListener.EMPTY;
        mVideoRendererFactory = videoRendererFactory;
        mAudioRendererFactory = audioRendererFactory;
        mSampleSource = sampleSource;

        // Example: with both factories there are 2 slots, video at 0 and audio at 1. The shorter
        // constructor passes a null audio factory, which gives 1 slot.
        int rendererCount = 0;
        if (mVideoRendererFactory != null) {
            ++rendererCount;
        }
        if (mAudioRendererFactory != null) {
            ++rendererCount;
        }
        mRenderers = new TrackRenderer[rendererCount];
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
    }

    /**
     * Video-only variant that delegates with no audio renderer factory.
     */
    public ExoPlayerController(SampleSource sampleSource,
            IVideoSizeListener videoSizeListener,
            IVideoStatusListener videoStatusListener,
            IVideoRendererFactory videoRendererFactory,
            Handler eventHandler) {
        this(sampleSource, videoSizeListener, videoStatusListener, videoRendererFactory,
                null, eventHandler);
    }

    public void prepare() {
        try {
            Log.d(TAG, "prepare");
            // A player from an earlier prepare is released, so its playback thread does not leak.
            if (mExoPlayer != null) {
                mExoPlayer.release();
            }
            mExoPlayer = ExoPlayer.Factory.newInstance(mRenderers.length, 0, 0);
            mExoPlayer.addListener(this);
            // Renderers must exist before prepareInternal, which returns early while any slot is
            // null. A factory failure skips prepareInternal and goes to the catch below.
            createRenderers();
            prepareInternal();
        } catch (IVideoRendererFactory.CreateException e) {
            // Reported like a playback error, so the listener learns that nothing will play.
            onPlayerError(new ExoPlaybackException(e));
        }
    }

    public void resume() {
        Log.d(TAG, "resume,setPlayWhenReady true");
        if (mExoPlayer == null) {
            Log.w(TAG, "null ExoPlayer");
            return;
        }
        mExoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        Log.d(TAG, "pause,setPlayWhenReady false");
        if (mExoPlayer == null) {
            Log.w(TAG, "null ExoPlayer");
            return;
        }
        mExoPlayer.setPlayWhenReady(false);
    }

    public void release() {
        Log.d(TAG, "release");
        // The null surface is sent with a blocking message, so the video renderer has dropped the
        // old surface before the player is released. It is only sent once the renderers have been
        // built.
        mSurface = null;
        pushSurface(true);
        if (mExoPlayer != null) {
            mExoPlayer.release();
            mExoPlayer = null;
        }
        // With the slots cleared, later setSurface calls skip the prepare until prepare builds new
        // renderers.
        mVideoRendererIdx = -1;
        for (int i = 0; i < mRenderers.length; i++) {
            mRenderers[i] = null;
        }
    }

    public void seekTo(long position) {
        // Positions are ExoPlayer milliseconds. A seek to the current position is skipped.
        Log.d(TAG, "seekTo,old/new," + mExoPlayer.getCurrentPosition() + "," + position);
        if (position != mExoPlayer.getCurrentPosition()) {
            Log.d(TAG, "seekTo," + position);
            mExoPlayer.seekTo(position);
        }
    }

    public Handler getEventHandler() {
        return mEventHandler;
    }

    @Override
    public void setSurface(Surface surface) {
        Log.d(TAG, hashCode() + ": setSurface,"
                + ((surface != null) ? surface.toString() : "null"));
        // A non-null surface may complete a pending prepare and enables the video track again. A
        // null one detaches the video output asynchronously and disables the video track.
        this.mSurface = surface;
        if (surface != null) {
            prepareInternal();
            // Example: after setSurface(null) disabled the video track, setSurface(s) sends s
            // without waiting through prepareInternal, skips a second prepare, and selects track 0
            // of the video renderer again.
            pushTrackSelection(mVideoRendererIdx, true);
        } else {
            pushSurface(false);
            pushTrackSelection(mVideoRendererIdx, false);
        }
    }

    private void createRenderers() throws IVideoRendererFactory.CreateException {
        // When an earlier build finished, the current player is stopped before new renderers are
        // made.
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT) {
            mExoPlayer.stop();
        }
        mPlayerPrepared = false;
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILDING;

        int index = 0;
        // Video is built first, so it takes slot 0. Each factory receives this object as its event
        // listener.
        if (mVideoRendererFactory != null) {
            mVideoRendererIdx = index;
            mRenderers[index++] = mVideoRendererFactory.createVideoRenderer(mSampleSource, this);
        }
        if (mAudioRendererFactory != null) {
            mRenderers[index++] = mAudioRendererFactory.createAudioRenderer(mSampleSource,this);
        }
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILT;
    }

    private void pushSurface(boolean blockForSurfacePush) {
        if (rendererBuildingState != RENDERER_BUILDING_STATE_BUILT) {
            return;
        }

        if (mExoPlayer == null) {
            Log.w(TAG, "pushSurface: null ExoPlayer");
            return;
        }
        ExoPlayer.ExoPlayerComponent trackRenderer = getVideoRenderer();
        if (trackRenderer != null) {
            // Only release asks for blocking delivery, so that the surface is detached before it
            // returns. Nothing is sent unless the renderers are built, a player exists and a video
            // renderer slot is set.
            if (blockForSurfacePush) {
                mExoPlayer.blockingSendMessage(trackRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, mSurface);
            } else {
                mExoPlayer.sendMessage(trackRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, mSurface);
            }
        }
    }

    /**
     * rendererIndex -1, a video renderer that was never built, selects nothing. allow selects that
     * renderer's track 0; otherwise the renderer is disabled.
     */
    private void pushTrackSelection(int rendererIndex, boolean allow) {
        Log.d(TAG, "pushTrackSelection index/state/allow, " + rendererIndex + "," + rendererBuildingState + ","
                + allow);
        // Before the build completes nothing is selected. prepareInternal itself selects track 0
        // on every renderer before the first prepare.
        if (rendererBuildingState != RENDERER_BUILDING_STATE_BUILT || rendererIndex == -1) {
            return;
        }

        if (mExoPlayer == null) {
            Log.w(TAG, "pushTrackSelection: null ExoPlayer");
            return;
        }
        mExoPlayer.setSelectedTrack(rendererIndex, allow ? 0 : ExoPlayer.TRACK_DISABLED);
    }

    private void prepareInternal() {
        // Check if we're ready for a prepare.
        boolean conditionsMet = true;

        // Any null slot, such as before the first build or after release, postpones the prepare.
        for (TrackRenderer renderer : mRenderers) {
            if (renderer == null) {
                Log.d(TAG, "prepareInternal: supported renderer not yet constructed");
                conditionsMet = false;
                break;
            }
        }
        if (!conditionsMet) {
            return;
        }

        // Sent on every call, even when already prepared, so a surface set after prepare still
        // reaches the video renderer.
        pushSurface(false);

        // Example with video and audio: track 0 is selected on renderers 0 and 1, then
        // ExoPlayer.prepare receives both.
        if (!mPlayerPrepared) {
            for (int i = 0; i < mRenderers.length; ++i) {
                pushTrackSelection(i, true);
            }

            Log.d(TAG, "ExoPlayer.prepare");
            mExoPlayer.prepare(mRenderers);
            mPlayerPrepared = true;
        }
    }

    /**
     * Only logs. onPlayerError also forwards the error to the player listener.
     */
    private void onError(Exception e) {
        Log.e(TAG, "Playback failed", e);
    }

    /**
     * Null when no video renderer index is set. The slot itself may still be null if its build has
     * not completed.
     */
    private TrackRenderer getVideoRenderer() {
        if (mVideoRendererIdx != -1) {
            return mRenderers[mVideoRendererIdx];
        }
        return null;
    }

    public void setOnPlayerEventListener(ExoPlayer.Listener listener) {
        // A null listener is ignored and the current one is kept.
        if (listener != null) {
            mExoPlayerListener = listener;
        }
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        mExoPlayerListener.onPlayerStateChanged(playWhenReady, playbackState);
    }

    /**
     * Playback errors are logged and passed on to the listener set through
     * setOnPlayerEventListener().
     */
    @Override
    public void onPlayerError(final ExoPlaybackException e) {
        onError(e);
        mExoPlayerListener.onPlayerError(e);
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                   float pixelWidthHeightRatio) {
        Log.d(TAG, hashCode() + ",onVideoSizeChanged res w/h, " + width + "," + height);
        // Goes to the listener given to the constructor, or to IVideoSizeListener.EMPTY when none
        // was given.
        mVideoSizeListener.onVideoSizeChanged(width, height, unappliedRotationDegrees,
                pixelWidthHeightRatio);
    }

    @Override
    public void onDrawnToSurface(Surface surface) {
        mVideoStatusListener.onDrawnToSurface(surface);
    }

    @Override
    public void onDroppedFrames(int count, long elapsed) {
        Log.d(TAG, "Dropped frames count/elapse, " + count + "," + elapsed);
        mVideoStatusListener.onDroppedFrames(count, elapsed);
    }

    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {
        // Splits the exception into its cause, message, decoder name and diagnostic info for the
        // status listener.
        mVideoStatusListener.onDecoderInitializationError(e.getCause(), e.getMessage(), e.decoderName, e.diagnosticInfo);
    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
    }

    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) {
        mVideoStatusListener.onDecoderInitialized(decoderName, elapsedRealtimeMs, initializationDurationMs);
    }

    public long getCurrentPosition() {
        // Returns 0 before prepare or after release instead of failing.
        if (mExoPlayer == null) {
            Log.w(TAG, "null exoplayer instance");
            return 0L;
        }
        return mExoPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        // Playing needs both READY and playWhenReady, so this returns false while buffering even
        // with playWhenReady true.
        return mExoPlayer.getPlaybackState() == ExoPlayer.STATE_READY && mExoPlayer.getPlayWhenReady();
   }

    public boolean getPlayWhenReady() {
        return mExoPlayer.getPlayWhenReady();
    }

    public long getDuration() {
        return mExoPlayer.getDuration();
    }

    public void sendMessageToVideoRenderer(int message, Object value) {
        // Sent through the player, without waiting, to the renderer returned by getVideoRenderer.
        sendMessage(getVideoRenderer(), message, value);
    }

    private void sendMessage(ExoPlayer.ExoPlayerComponent renderer, int message, Object value) {
        mExoPlayer.sendMessage(renderer, message, value);
    }
}
