/*
 * An ExoPlayer video track renderer that decodes into a SurfaceController's surface instead of a
 * display and turns chosen frames into bitmaps. A MSG_UPDATE_RENDERER_STATE message carries an
 * ExtractionState, which selects the IProcessOutput strategy that processOutputBuffer delegates
 * to. The strategies are idle, take the next frame, take frames after a time, or take frames up to
 * a time. After a strategy has handled one buffer, it switches to a waiting strategy that accepts
 * no buffers until a new state arrives. Each input format change settles the output size, checks
 * that it is supported, and rebuilds the controller, whose Surface is handed to the
 * ISurfaceReceiver.
 */
package com.torterex.media;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaClock;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.SampleSource;
import com.torterex.media.player.contract.IVideoSizeListener;
import com.torterex.media.player.contract.IVideoStatusListener;
import com.torterex.media.view.ISurfaceReceiver;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class VideoFrameTrackRenderer extends MediaCodecVideoTrackRenderer implements MediaClock
{
    /**
     * The message type handled in handleMessage. Its payload must be an ExtractionState.
     */
    public static final int MSG_UPDATE_RENDERER_STATE = 100;
    /**
     * Means no buffer has been handled since the controller was last built. getPositionUs returns
     * it unchanged.
     */
    private static final long POSITION_NOT_SET = Long.MIN_VALUE;

    private static final String TAG = "VideoFrameTrackRenderer";

    /**
     * Volatile so that readers on other threads see the latest handled frame time.
     */
    private volatile long mCurrentPositionUs = POSITION_NOT_SET;
    private final boolean mIsClockMaster;
    private final IBitmapObserver mBitmapObserver;
    private final ImageLruCache mImageLruCache;
    private SurfaceController mSurfaceController;
    /**
     * A value of 0 or less means "derive from the stream". onInputFormatChanged overwrites both
     * fields with the final size.
     */
    private int mOutputWidth;
    private int mOutputHeight;

    /**
     * An immutable request snapshot, replaced whole through the AtomicReference, so count, time
     * and mode always belong to the same request.
     */
    static class ExtractionState
    {
        public final int count;
        public final long timeUs;
        public final int mode;
        ExtractionState(int count, long timeUs, int mode)
        {
            this.count = count;
            this.timeUs = timeUs;
            this.mode = mode;
        }
    }

    /**
     * Starts idle: count 0, time -1 and mode 0.
     */
    private final AtomicReference<ExtractionState> mExtractionState = new AtomicReference<>(new ExtractionState(0, -1L, 0));

    /**
     * Handles exactly one buffer by skipping it, answering it from the cache, or rendering it to
     * the controller. It then switches the renderer to waiting.
     */
    private class ProcessOutputRenderFrameBase implements IProcessOutput
    {
        @Override
        public boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                           ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip)
        {
            Log.d(TAG, "ProcessOutputRenderFrameBase,pos/flags/buftime/skip," + positionUs + "," + bufferInfo.flags + "," +
                       bufferInfo.presentationTimeUs + "," + shouldSkip);

            // shouldSkip comes from the superclass. A skipped buffer still passes through the
            // finally block, so it uses up the request just like a rendered one.
            if(shouldSkip)
            {
                skipOutputBuffer(codec, bufferIndex);
                return true;
            }

            try
            {
                // The cache is keyed by presentation time in microseconds.
                final ImageLruCache.ImageDescriptor imageDescriptor = mImageLruCache.get(bufferInfo.presentationTimeUs);
                if(imageDescriptor != null)
                {
                    Log.d(TAG, "ProcessOutputRenderFrameBase: cached," + imageDescriptor.uri.getPath());
                    // The buffer goes back to the codec, or the decoder runs out of buffers. The
                    // observer gets a null bitmap, zero size and null config, with only the frame
                    // time.
                    skipOutputBuffer(codec, bufferIndex);
                    mBitmapObserver.processBitmap(null, 0, 0, null, bufferInfo.presentationTimeUs);
                    return true;
                }

                /**
                 * Tell the surface controller which frame is expected before the buffer is rendered
                 * to the decoder output surface.
                 */
                mSurfaceController.prepareFrame(bufferInfo.presentationTimeUs);
                // Rendering releases the buffer to the controller's surface. The surface's frame
                // callback then builds the bitmap using the time given to prepareFrame.
                renderOutputBuffer(codec, bufferIndex);
                return true;
            }
            finally
            {
                // Runs on every path, including skip and cache hit. For example, a request at
                // 2000000 µs that hits the cache produces one callback with a null bitmap, and no
                // further buffers are taken until the state changes.
                mCurrentPositionUs = bufferInfo.presentationTimeUs;
                mProcessOutput = ProcessOutputWaitForFrameProcessingDone;
            }
        }
    }

    /**
     * Used when count is above 0 and mode is neither 1 nor 2. It takes the next buffer whatever
     * its time.
     */
    private final ProcessOutputRenderFrameBase ProcessOutputRenderFrame = new ProcessOutputRenderFrameBase();

    /**
     * Mode 1 strategy.
     */
    private final ProcessOutputRenderFrameBase ProcessOutputRenderFrameAfter = new ProcessOutputRenderFrameBase()
    {
        @Override
        public boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                           ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip)
        {
            Log.d(TAG, "ProcessOutputRenderFrameAfter");
            // With a request time of 2000000, a buffer at 2000000 is skipped and returned to the
            // codec, while one at 2033333 goes to the base handling.
            if(bufferInfo.presentationTimeUs <= mExtractionState.get().timeUs)
            {
                // Skip until the frame we are interested in shows up
                Log.i(TAG, "FrameAfter skipping, pos/exttime/buftime," + positionUs + "," + mExtractionState.get().timeUs + "," + bufferInfo.presentationTimeUs);
                skipOutputBuffer(codec, bufferIndex);
                return true;
            }

            return super.processOutputBuffer(positionUs, elapsedRealtimeUs, codec, buffer, bufferInfo, bufferIndex, shouldSkip);
        }
    };

    /**
     * Mode 2 strategy.
     */
    private final ProcessOutputRenderFrameBase ProcessOutputRenderFrameBefore = new ProcessOutputRenderFrameBase()
    {
        @Override
        public boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                           ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip)
        {
            Log.d(TAG, "ProcessOutputRenderFrameBefore");
            // With a request time of 2000000, a buffer at 1966667 is handled, while one at 2033333
            // returns false and stays unconsumed.
            if(bufferInfo.presentationTimeUs > mExtractionState.get().timeUs)
            {
                // Leave buffers past the requested time unprocessed
                Log.i(TAG, "FrameBefore, ignoring pos/exttime/buftime," + positionUs + "," + mExtractionState.get().timeUs + "," + bufferInfo.presentationTimeUs);
                return false;
            }

            return super.processOutputBuffer(positionUs, elapsedRealtimeUs, codec, buffer, bufferInfo, bufferIndex, shouldSkip);
        }
    };

    /**
     * Returning false leaves every buffer unconsumed. The renderer stays here until
     * updateRendererState selects another strategy.
     */
    private final IProcessOutput ProcessOutputWaitForFrameProcessingDone = new IProcessOutput()
    {
        @Override
        public boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                           ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip)
        {
            return false;
        }
    };

    /**
     * Selected when the request count is 0 or less. Like waiting, it consumes no buffers.
     */
    private final IProcessOutput ProcessOutputIdle = new IProcessOutput()
    {
        @Override
        public boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                           ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip)
        {
            return false;
        }
    };

    private interface IProcessOutput
    {
        boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                    ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip);
    }

    /**
     * Volatile because both updateRendererState and the base strategy's finally block replace it.
     */
    private volatile IProcessOutput mProcessOutput = ProcessOutputIdle;

    /**
     * Forwards ExoPlayer video renderer events to the player's status and size listeners. Crypto
     * errors are ignored.
     */
    private static class EventListenerAdapter implements MediaCodecVideoTrackRenderer.EventListener
    {
        private final IVideoStatusListener mStatusListener;
        private final IVideoSizeListener mSizeListener;
        EventListenerAdapter(IVideoStatusListener statusListener, IVideoSizeListener sizeListener)
        {
            mStatusListener = statusListener;
            mSizeListener = sizeListener;
        }

        @Override
        public void onDroppedFrames(int count, long elapsedMs)
        {
            mStatusListener.onDroppedFrames(count, elapsedMs);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio)
        {
            mSizeListener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        @Override
        public void onDrawnToSurface(Surface surface)
        {
            mStatusListener.onDrawnToSurface(surface);
        }

        @Override
        public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e)
        {
            // Splits the initialization exception into its cause, message, decoder name and
            // diagnostic info.
            mStatusListener.onDecoderInitializationError(e.getCause(), e.getMessage(), e.decoderName, e.diagnosticInfo);
        }

        @Override
        public void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs)
        {
            mStatusListener.onDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        @Override
        public void onCryptoError(MediaCodec.CryptoException e)
        {
        }
    }

    public VideoFrameTrackRenderer(Context context, SampleSource source, ImageLruCache imageLruCache, int width, int height, boolean isClockMaster,
                                   final ISurfaceReceiver surfaceReceiver, IBitmapObserver bitmapObserver,
                                   IVideoStatusListener statusListener, IVideoSizeListener sizeListener,
                                   Handler handler)
    {
        // Uses the default codec selector and scale-to-fit scaling, and routes events through the
        // adapter on the given handler.
        super(context, source, MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 0, handler, new EventListenerAdapter(statusListener, sizeListener), -1);

        mOutputWidth = width;
        mOutputHeight = height;
        mIsClockMaster = isClockMaster;
        mBitmapObserver = bitmapObserver;
        mImageLruCache = imageLruCache;

        // Hands each new controller Surface to the receiver and logs errors, but ignores per-frame
        // callbacks. The receiver is held weakly, so this listener does not keep it alive.
        mSurfaceControllerListener = new SurfaceController.Listener()
        {
            private final WeakReference<ISurfaceReceiver> surfaceReceiverRef = new WeakReference<>(surfaceReceiver);

            @Override
            public void onDecoderOutputSurfaceAvailable(Surface surface)
            {
                ISurfaceReceiver sr = surfaceReceiverRef.get();
                if(sr != null)
                {
                    sr.setSurface(surface);
                }
            }

            @Override
            public void onError(int errorId, GraphicsException e)
            {
                Log.e(TAG, "onError: errorId," + errorId, e);
            }

            @Override
            public void onFrameProcessed(long timeUs)
            {
            }
        };
    }

    private final SurfaceController.Listener mSurfaceControllerListener;

    @Override
    protected void onInputFormatChanged(MediaFormatHolder formatHolder) throws ExoPlaybackException
    {
        super.onInputFormatChanged(formatHolder);
        Log.d(TAG, "onInputFormatChanged," + formatHolder.format.toString());

        /**
         * Handle scaling. If one of width or height is not specified we calculate it to keep the
         * same aspect ratio.
         */
        if(mOutputWidth <= 0 && mOutputHeight <= 0)
        {
            // When neither dimension was requested, the stream's own size is used.
            mOutputWidth = formatHolder.format.width;
            mOutputHeight = formatHolder.format.height;
        }
        else if(mOutputWidth <= 0)
        {
            // For example, a 1920x1080 stream with a requested height of 360 gives a width of
            // 1920*360/1080 = 640.
            mOutputWidth = getWidthFromAspectRatio(formatHolder.format.width,
                                                   formatHolder.format.height,
                                                   mOutputHeight);
        }
        else if(mOutputHeight <= 0)
        {
            // For example, a 1920x1080 stream with a requested width of 640 gives a height of
            // 1080*640/1920 = 360.
            mOutputHeight = getHeightFromAspectRatio(formatHolder.format.width,
                                                     formatHolder.format.height,
                                                     mOutputWidth);
        }

        // Checked after the size is derived. An unsupported size fails the format change before
        // any controller is built.
        if(!GraphicsUtil.isGraphicsResolutionSupported(mOutputWidth, mOutputHeight))
            throw new ExoPlaybackException(new GraphicsResolutionNotSupportedException(mOutputWidth, mOutputHeight));

        Log.d(TAG, "output w/h," + mOutputWidth + "," + mOutputHeight);

        // Builds a new controller on every input format change, in place of the previous one.
        buildPipeline();
    }

    /**
     * Integer division truncates: 1280x720 at height 100 gives 128000/720 = 177. A stream height
     * of 0 throws ArithmeticException.
     */
    public int getWidthFromAspectRatio(int width, int height, int requestedHeight)
    {
        return (width*requestedHeight)/height;
    }

    public int getHeightFromAspectRatio(int width, int height, int requestedWidth)
    {
        // Also truncates, and a stream width of 0 throws ArithmeticException.
        return (height*requestedWidth)/width;
    }

    /**
     * On success the position resets to POSITION_NOT_SET. On any failure the partial controller is
     * released and the error is rethrown.
     */
    public void buildPipeline()
    {
        try
        {
            createSurfaceController();
            mCurrentPositionUs = POSITION_NOT_SET;
        }
        catch(Throwable ex)
        {
            release();
            throw ex;
        }
    }

    private void createSurfaceController()
    {
        // The controller of an earlier format is released first, so its worker and surface do not
        // leak.
        release();
        // The controller is sized to the settled output dimensions.
        VideoFrameSurfaceController vfsc = new VideoFrameSurfaceController(mOutputWidth, mOutputHeight);
        vfsc.setBitmapObserver(mBitmapObserver);
        mSurfaceController = vfsc;
        mSurfaceController.setListener(mSurfaceControllerListener);
        // prepare() only posts setup to the controller's worker and returns. The Surface reaches
        // the receiver later, through the listener.
        mSurfaceController.prepare();
    }

    @Override
    protected void onStarted() {
        Log.d(TAG, "onStarted");
        super.onStarted();
    }

    @Override
    protected void onStopped() {
        Log.d(TAG, "onStopped");
        super.onStopped();
    }

    @Override
    protected void onReleased() throws ExoPlaybackException {
        Log.d(TAG, "onReleased");
        super.onReleased();
        // Blocks until the controller's worker has freed its surface.
        release();
    }

    /**
     * Failures are printed and swallowed, and the field is always cleared, so a later call does
     * nothing.
     */
    private void release()
    {
        try
        {
            if(mSurfaceController != null)
            {
                mSurfaceController.release();
            }
        }
        catch(Exception ignored)
        {
            ignored.printStackTrace();
        }
        finally
        {
            mSurfaceController = null;
        }
    }

    /**
     * Delegates to the output strategy selected by the current extraction state.
     */
    @Override
    protected boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
                                          ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip)
    {
        return mProcessOutput.processOutputBuffer(positionUs, elapsedRealtimeUs, codec, buffer, bufferInfo, bufferIndex, shouldSkip);
    }

    /**
     * Ended only while a request wants a frame, so a frame still being processed is delivered
     * before the end is reported.
     */
    @Override
    protected boolean isEnded()
    {
        return super.isEnded() && mProcessOutput instanceof ProcessOutputRenderFrameBase;
    }

    @Override
    protected MediaClock getMediaClock()
    {
        // Acts as the playback clock only when constructed as clock master; returning null leaves
        // clock duty to another renderer.
        return mIsClockMaster ? this : null;
    }

    @Override
    public long getPositionUs()
    {
        // Returns the presentation time of the last handled buffer, or Long.MIN_VALUE after a
        // rebuild.
        return mCurrentPositionUs;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException
    {
        switch(messageType)
        {
            case MSG_UPDATE_RENDERER_STATE:
                // A payload of any other type throws ClassCastException here.
                final ExtractionState messageContent = (ExtractionState)message;
                updateRendererState(messageContent.count, messageContent.timeUs, messageContent.mode);
                break;
            default:
                super.handleMessage(messageType, message);
        }
    }

    /**
     * Tells this renderer about the current extraction request
     * @param count set to 0 means idle
     * @param timeUs requested frame time
     * @param mode extraction mode; 1 renders frames after timeUs, 2 renders frames up to timeUs
     */
    protected void updateRendererState(int count, long timeUs, int mode)
    {
        Log.d(TAG, "updateRendererState,countold/countnew/modeold/modenew,"
                   + mExtractionState.get().count + "," + count + ","
                   + mExtractionState.get().mode + "," + mode);
        // The state is stored before the strategy switch, so the mode 1 and mode 2 strategies
        // compare against the new time. Apart from the log, only whether count is above 0 matters.
        mExtractionState.set(new ExtractionState(count, timeUs, mode));
        if(count > 0)
        {
            switch(mode)
            {
                // For example, count 3 with mode 2 selects the up-to-time strategy. Each strategy
                // still takes at most one buffer before it waits.
                case 2:
                    mProcessOutput = ProcessOutputRenderFrameBefore;
                    break;
                case 1:
                    mProcessOutput = ProcessOutputRenderFrameAfter;
                    break;
                default:
                    mProcessOutput = ProcessOutputRenderFrame;
            }
        }
        else
        {
            mProcessOutput = ProcessOutputIdle;
        }
    }
}
