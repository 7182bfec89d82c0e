/*
 * Decoded video frames are handled on a dedicated HandlerThread, and client callbacks are posted
 * to a Handler bound to the constructing thread. The constructor starts the worker. prepare()
 * posts setup that creates an OutputSurface, hooks its frame-available callback and announces its
 * Surface. prepareFrame records the time of the next expected frame on the worker. On each
 * available frame, the callback syncs the surface, passes that time to processGraphicsFrameReady,
 * posts onFrameProcessed or onError, and then tells the FrameListener the frame is done. release()
 * blocks until the worker has freed the surface, then quits the thread.
 */
package com.torterex.media;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.torterex.common.Log;
import com.torterex.media.renderer.IFrameRenderer;

import java.lang.ref.WeakReference;

/**
 * The controller performs decode frame processing asynchronously.  Clients may use underlying OutputSurface to attach to
 *  the decoder and frame available messages received through @see Listener.
 */
public abstract class SurfaceController implements IFrameRenderer
{
    private static final String TAG = "SurfaceController";

    /**
     * Callbacks are delivered on mEventHandler. Error ids start at 1, and each later id adds one
     * to the one before it.
     */
    public interface Listener
    {
        public static final int ERROR_ID_RESOLUTION_NOT_SUPPORTED = 1;
        public static final int ERROR_ID_FRAME_PROCESSING = ERROR_ID_RESOLUTION_NOT_SUPPORTED+1;

        void onFrameProcessed(long frameTimeUs);
        void onDecoderOutputSurfaceAvailable(Surface surface);
        void onError(int errorId, GraphicsException e);

        /**
         * A no-op listener, so the code never has to null-check mListener.
         */
        Listener EMPTY = new Listener(){
            @Override
            public void onFrameProcessed(long frameTimeUs)
            {
            }

            @Override
            public void onDecoderOutputSurfaceAvailable(Surface surface)
            {
            }

            @Override
            public void onError(int errorId, GraphicsException e)
            {
            }
        };
    }

    /**
     * setListener maps null back to EMPTY, so posted callbacks can always call this field.
     */
    private Listener mListener = Listener.EMPTY;
    /**
     * Volatile because it may be set from any thread and is read in the frame callback. It may be
     * null, which the callback checks.
     */
    private volatile FrameListener mFrameListener;
    protected OutputSurface mDecoderOutputSurface = null;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so that thread must
     * have a Looper. Every Listener callback runs there.
     */
    protected Handler mEventHandler = new Handler();
    /**
     * Only worker-thread tasks write this: prepareInternal resets it to 0 and prepareFrame sets
     * it. The frame callback reads it as the time of the frame that just arrived.
     */
    private long mNextFrameTimeUs;
    private final HandlerThread mFrameWorkerThread;
    protected final Handler mFrameWorkerHandler;

    /**
     * Guarded by this object's monitor. releaseInternal sets it on the worker, and release() waits
     * on it.
     */
    private boolean mIsReleased;

    protected SurfaceController(String threadName)
    {
        super();
        // The worker starts at construction, so the handler can take posts right away. getLooper()
        // blocks until the thread's looper exists.
        mFrameWorkerThread = new HandlerThread(threadName);
        mFrameWorkerThread.start();
        mFrameWorkerHandler = new Handler(mFrameWorkerThread.getLooper());
    }

    public void setListener(Listener listener)
    {
        mListener = listener == null ? Listener.EMPTY : listener;
    }

    @Override
    public void setFrameListener(FrameListener frameListener)
    {
        mFrameListener = frameListener;
    }

    public void prepare()
    {
        // onPrepare, setup and onPrepared all run on the worker in that order. onPrepared still
        // runs after a failed setup, once the error has been posted.
        mFrameWorkerHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                onPrepare();
                try
                {
                    prepareInternal();
                }
                catch(GraphicsException ex)
                {
                    Log.e(TAG, "prepareInternal exception", ex);
                    // Every setup failure is reported as resolution-not-supported, whatever its
                    // actual cause.
                    notifyError(Listener.ERROR_ID_RESOLUTION_NOT_SUPPORTED, ex);
                }
                onPrepared();
            }

        });
    }

    @Override
    public void prepareFrame(final long timeUs)
    {
        // The time is posted rather than set directly, so it lands after prepare's setup task. The
        // caller must call this before the frame is rendered to the surface, or the callback reads
        // the previous time.
        mFrameWorkerHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                mNextFrameTimeUs = timeUs;
                Log.d(TAG, "prepareFrame, mNextFrameTimeUs," + mNextFrameTimeUs);
            }
        });
    }

    /**
     * Must not be called on the frame worker thread: the posted releaseInternal could never run
     * while that thread waits here. A call made after release has finished returns at once.
     */
    public synchronized void release()
    {
        if(mIsReleased)
        {
            // be idempotent
            return;
        }

        // Ensure release will happen on the frame worker thread
        mFrameWorkerHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                releaseInternal();
            }
        });

        // The loop handles spurious wakeups. An interrupt is re-flagged, but waiting continues
        // until release has finished.
        while(!mIsReleased)
        {
            try
            {
                wait();
            }
            catch(InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
        }

        // The thread quits only after releaseInternal has run, so the release task is never
        // dropped with the queue.
        mFrameWorkerThread.quit();
    }

    /**
     * Runs on the worker. A failure while releasing the surface is printed and swallowed, and the
     * field is cleared either way.
     */
    private void releaseInternal()
    {
        try
        {
            if(mDecoderOutputSurface != null)
            {
                mDecoderOutputSurface.release();
            }
        }
        catch(Exception ignored)
        {
            ignored.printStackTrace();
        }
        finally
        {
            mDecoderOutputSurface = null;
        }
        // Drops any queued setup or frame-time tasks, so none of them touches the freed surface.
        mFrameWorkerHandler.removeCallbacksAndMessages(null);

        // The flag is set and notifyAll is called under the same monitor release() waits on, so
        // the waiter cannot miss the wakeup.
        synchronized(SurfaceController.this)
        {
            mIsReleased = true;
            notifyAll();
        }
    }

    /**
     * Runs on the worker from prepare(). It resets the frame time, builds the surface through the
     * overridable prepareOutputSurface, wires the frame callback, and then announces the Surface.
     */
    protected void prepareInternal() throws GraphicsException
    {
        mNextFrameTimeUs = 0;
        prepareOutputSurface();

        // Both callbacks reach the surface only through this weak reference, and they do nothing
        // once it has been cleared.
        final WeakReference<OutputSurface> outputSurfaceRef = new WeakReference<>(mDecoderOutputSurface);

        mDecoderOutputSurface.setListener(new OutputSurface.Listener()
        {
            @Override
            public void onFrameAvailable()
            {
                OutputSurface outputSurface = outputSurfaceRef.get();
                if(outputSurface == null)
                    return;

                // Read now, since a later prepareFrame may change it before the posted listener
                // call runs.
                final long frameTimeUs = mNextFrameTimeUs;
                try
                {
                    // The surface is synced before the subclass reads the frame, and the subclass
                    // gets the time captured above.
                    outputSurface.syncToGraphicsFrame();
                    processGraphicsFrameReady(frameTimeUs);

                    // Notify the listener on the event handler once the frame has been processed.
                    mEventHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mListener.onFrameProcessed(frameTimeUs);
                        }
                    });
                }
                catch(GraphicsException e)
                {
                    Log.e(TAG, "prepareInternal", e);
                    notifyError(Listener.ERROR_ID_FRAME_PROCESSING, e);
                }
                // A failed frame is done too, so the frame renderer goes on to the next one.
                final FrameListener frameListener = mFrameListener;
                if(frameListener != null)
                {
                    frameListener.onFrameDone(frameTimeUs);
                }
            }
        });

        // Posting the Surface lets the client attach it to the decoder on the event thread.
        mEventHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                OutputSurface outputSurface = outputSurfaceRef.get();
                if(outputSurface == null)
                    return;

                mListener.onDecoderOutputSurfaceAvailable(outputSurface.getSurface());
            }
        });
    }

    /**
     * The default surface is set up with no explicit size; subclasses override this to give it
     * one.
     */
    protected void prepareOutputSurface() throws GraphicsException
    {
        /**
         * Create an OutputSurface that will receive decoded video for us.
         */
        mDecoderOutputSurface = new OutputSurface();
        mDecoderOutputSurface.setup();
    }

    /**
     * Errors are always posted, so onError runs on the same thread as the other Listener
     * callbacks.
     */
    private void notifyError(final int errorId, final GraphicsException e)
    {
        mEventHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                mListener.onError(errorId, e);
            }
        });
    }

    /**
     * A hook that runs on the worker before setup.
     */
    protected void onPrepare()
    {
    }

    /**
     * A hook that runs on the worker after setup, whether or not setup succeeded.
     */
    protected void onPrepared()
    {
    }

    /**
     * Called once for each available frame, with the time from the last prepareFrame. A
     * GraphicsException thrown here is reported as ERROR_ID_FRAME_PROCESSING, and the
     * FrameListener still receives onFrameDone for that frame.
     */
    protected abstract void processGraphicsFrameReady(long frameTimeUs) throws GraphicsException;
}
