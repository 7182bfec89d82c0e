/*
 * Runs live preview playback of a camera's transport stream, turning start, stop and surface
 * changes into commands run one at a time on a shared background thread. start enables preview on
 * the camera, then has the main thread build a StreamerPipeline and a MultiProgramStreamer and
 * resume it, waiting on a latch before handing over the surface. setSurfaceTextureHolder and start
 * both lead to syncSurfaceInternal, which attaches the holder's texture only once a streamer
 * exists and no texture is attached yet. stop releases the holder at once, then disables preview,
 * tears down the streamer and resets the stored configuration. A ListenerFacade relays video size,
 * readiness, metadata and buffer callbacks to replaceable consumers.
 */
package com.torterex.wsdk.service.streaming;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.torterex.media.player.IBufferListener;
import com.torterex.media.player.MultiProgramStreamer;
import com.torterex.media.player.contract.IAudioRendererFactory;
import com.torterex.media.player.contract.IMetaDataConsumer;
import com.torterex.media.player.contract.IStreamer;
import com.torterex.media.player.contract.IVideoRendererFactory;
import com.torterex.media.player.contract.IVideoSizeListener;
import com.torterex.media.player.contract.OnPlaybackReadyListener;
import com.torterex.media.view.SurfaceTextureHolder;
import com.torterex.wsdk.domain.camera.CameraCollection;
import com.torterex.wsdk.domain.camera.GoProCamera;
import com.torterex.wsdk.streaming.IPlaybackStreamer;
import com.torterex.wsdk.streaming.ITsStreamer;
import com.torterex.wsdk.streaming.StreamConfiguration;
import com.torterex.wsdk.streaming.StreamerPipeline;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Streaming Player.
 *
 * It represents:
 * <ul>
 * <li>A Streaming Server, from GoPro Camera, whom it also communicate with.</li>
 * <li>Streaming Clients, which consumes the actual streaming data downloaded
 * from Streaming Server.</li>
 * </ul>
 *
 */
public class StreamPlayer implements IPlaybackStreamer, ITsStreamer {
    private static final String TAG = StreamPlayer.class.getSimpleName();

    /**
     * Random per-instance id passed to mStreamer.resume after each build.
     */
    private final String mGuid = UUID.randomUUID().toString();
    /**
     * Texture currently given to the streamer; null means none is attached yet. It is set and
     * cleared on the executor thread and read by getSurfaceTexture from any thread.
     */
    private SurfaceTexture mSurfaceTexture;

    /**
     * One facade is given to the pipeline and streamer for several roles, so the setters below can
     * swap consumers without rebuilding the streamer.
     */
    private final ListenerFacade mListenerFacade = new ListenerFacade();

    /**
     * Stays EMPTY until buildInternal replaces it on the main thread; internalStop puts EMPTY back
     * after teardown.
     */
    private IStreamer mStreamer = IStreamer.EMPTY;
    /**
     * Configuration of the streamer that is currently built; internalStart compares against it to
     * skip an unchanged start.
     */
    private StreamConfiguration mStreamConfiguration = new StreamConfiguration.Builder().build();

    private IVideoRendererFactory mVideoRendererFactory = IVideoRendererFactory.EMPTY;
    /**
     * Handler on the main looper: streamer build, resume, setSurface and teardown are all posted
     * here.
     */
    private final Handler mMainHandler;

    /**
     * Static, so this one thread serves every StreamPlayer instance and runs their commands one at
     * a time in submit order; a command that throws leaves its exception in the Future returned by
     * submit, which is not kept.
     */
    private static final ExecutorService sExecutor = Executors
            .newSingleThreadExecutor(new ThreadFactory() {

                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "gpstreamplayer");
                    Log.d(TAG, "newThread,name/id," + t.getName() + "," + t.getId());
                    return t;
                }

            });

    /**
     * Captures the configuration at submit time; internalStart runs later on the executor thread.
     */
    private class StartCommand implements Callable<Void> {

        private final StreamConfiguration mConfig;

        StartCommand(StreamConfiguration config) {
            mConfig = config;
        }

        @Override
        public Void call() throws Exception {
            internalStart(mConfig);
            return null;
        }

    }

    private class StopCommand implements Callable<Void> {
        @Override
        public Void call() throws Exception {
            internalStop();
            return null;
        }

    }

    private class SyncSurfaceCommand implements Callable<Void> {

        @Override
        public Void call() throws Exception {
            syncSurfaceInternal();
            return null;
        }

    }

    /**
     * Set from caller threads and read on the executor thread; stop clears it with getAndSet so
     * only one stop call sees and releases a given holder.
     */
    private final AtomicReference<SurfaceTextureHolder> mSurfaceTextureHolderRef = new AtomicReference<SurfaceTextureHolder>();

    public StreamPlayer() {
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void start(StreamConfiguration config) {
        Log.d(TAG, "start");
        sExecutor.submit(new StartCommand(config));
    }

    /**
     * Stops the playback <br>
     *
     * Please note that the execution is single threaded.
     */
    @Override
    public void stop() {
        Log.d(TAG, "release");
        SurfaceTextureHolder surfaceTextureHolder = mSurfaceTextureHolderRef.getAndSet(null);

        if (surfaceTextureHolder != null) {
            // it's null if no SurfaceTextureHolder has been set.
            Log.d(TAG, "release: surfaceTextureHolder.release");

            // released right away, before the stop command is queued on the executor.
            surfaceTextureHolder.release();
        }

        // Queued after any earlier start, so a start still pending runs before this stop.
        sExecutor.submit(new StopCommand());
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    @Override
    public void setSurfaceTextureHolder(SurfaceTextureHolder holder) {
        Log.d(TAG, "setSurfaceTextureHolder: " + holder);
        // If no streamer is built yet the queued sync just returns; the sync that internalStart
        // runs after building picks up this holder.
        mSurfaceTextureHolderRef.set(holder);
        sExecutor.submit(new SyncSurfaceCommand());
    }

    @Override
    public void setVideoSizeListener(IVideoSizeListener listener) {
        // Null becomes EMPTY so the facade can always call its consumer without a null check.
        mListenerFacade.mVideoSizeListener = listener == null ? IVideoSizeListener.EMPTY : listener;
    }

    @Override
    public void setMetadataConsumer(IMetaDataConsumer consumer) {
        mListenerFacade.mMetadataConsumer = consumer == null ? IMetaDataConsumer.EMPTY : consumer;
    }

    @Override
    public void setPlaybackReadyListener(OnPlaybackReadyListener playbackReadyListener) {
        mListenerFacade.mOnPlaybackReadyListener = playbackReadyListener == null ? OnPlaybackReadyListener.EMPTY
                : playbackReadyListener;
    }

    @Override
    public void setVideoRendererFactory(IVideoRendererFactory videoRendererFactory) {
        // used by the next #buildInternal(...)
        mVideoRendererFactory = videoRendererFactory;
    }

    @Override
    public void setAudioRendererFactory(IAudioRendererFactory audioRendererFactory) {
        // Audio renderers are not used; the factory is ignored.
        Log.i(TAG, "setAudioRendererFactory not supported");
    }

    private void internalStart(StreamConfiguration config) throws InterruptedException {
        Log.d(TAG, "internalStart: stex," + mSurfaceTexture);

        // An equal configuration skips rebuilding; for example, after a 1920x1080 video was
        // reported, a second start with the same configuration only re-sends 1920x1080 to the size
        // listener.
        if (mStreamConfiguration.equals(config)) {
            Log.d(TAG, "same mStreamConfiguration, do nothing");

            // notify the listeners with the latest video properties.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListenerFacade.notifyOnVideoSizeChanged();
                }
            });
            return;
        }

        // Preview is switched on at the camera before the pipeline that downloads it is built.
        startCameraStreamerService(config.cameraGuid);

        final CountDownLatch buildLatch = new CountDownLatch(1);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                buildInternal(config);
                mStreamer.resume(mGuid);
                buildLatch.countDown();
            }
        });
        // Blocks the executor thread until the main thread has built and resumed the streamer, so
        // the sync below sees the new mStreamer rather than EMPTY.
        buildLatch.await();
        // A holder set before this start gets its surface to the new streamer now.
        syncSurfaceInternal();

        Log.d(TAG, "internalStart end");
    }

    private void internalStop() throws InterruptedException {
        Log.d(TAG, "internalStop");

        // Uses the camera id of the stored configuration, i.e. the one last built.
        stopCameraStreamerService(mStreamConfiguration.cameraGuid);

        // The field is cleared here on the executor thread so a later sync treats the surface as
        // not attached, while the main thread releases the captured texture.
        final SurfaceTexture surfaceTextureToRelease = mSurfaceTexture;
        mSurfaceTexture = null;

        final CountDownLatch teardownLatch = new CountDownLatch(1);
        mMainHandler.post(new Runnable() {

            @Override
            public void run() {
                // The finally block resets the configuration and counts down even if teardown
                // throws, so the executor thread waiting below is always let go.
                try {
                    mStreamer.teardown();
                    mStreamer = IStreamer.EMPTY;
                    if (surfaceTextureToRelease != null) {
                        surfaceTextureToRelease.release();
                    }
                } finally {
                    // Resetting to the default means a later start with the previous configuration
                    // rebuilds instead of being taken as unchanged.
                    mStreamConfiguration = new StreamConfiguration.Builder().build();
                    teardownLatch.countDown();
                }
            }
        });

        teardownLatch.await();

        Log.d(TAG, "internalStop end");
    }

    private void buildInternal(StreamConfiguration config) {
        Log.d(TAG, "buildInternal");

        // The facade is passed as transport stream, playback ready and video size listener, so
        // consumers set later still receive these callbacks.
        StreamerPipeline pipeline = new StreamerPipeline.Builder()
                .setUseLtp(config.useLtp)
                .setIpAddress(config.serverIp)
                .setMaxLtpDatagramSize(config.maxLtpDatagramSize)
                .setTransportStreamListener(mListenerFacade)
                .setPlaybackReadyListener(mListenerFacade)
                .setVideoPids(config.videoPids)
                .setVideoSizeListeners(mListenerFacade)
                .setBufferingThresholdUs(config.bufferingThresholdUs)
                .setVideoRendererFactory(mVideoRendererFactory)
                .setHandler(mMainHandler)
                .build();

        // Streamer assembled from the pipeline's downloader, buffer pool, demux filters and
        // players; the facade also receives metadata.
        mStreamer = new MultiProgramStreamer.Builder()
                .setUseLtp(config.useLtp)
                .setDownloader(pipeline.getDownloader())
                .setMaxDatagramSize(config.maxLtpDatagramSize)
                .setDownloadBuffers(pipeline.getDownloadBufferPool())
                .setDemuxFilters(pipeline.getDemuxFilters())
                .setPlayers(pipeline.getPlayers())
                .setMetaDataConsumer(mListenerFacade)
                .build();

        // Stored only after both builders return; internalStart compares the next configuration
        // against this copy.
        mStreamConfiguration = config.copy();
    }

    private void startCameraStreamerService(String cameraGuid) {
        Log.d(TAG, "startCameraStreamerService");
        // If no camera matches the id, the preview command is skipped without a warning.
        GoProCamera camera = CameraCollection.getInstance().get(cameraGuid);
        if (camera != null) {
            camera.getControlGateway().setPreviewEnabled(camera, true);
        }
    }

    private void stopCameraStreamerService(String cameraGuid) {
        Log.d(TAG, "stopCameraStreamerService");
        GoProCamera camera = CameraCollection.getInstance().get(cameraGuid);
        if (camera != null) {
            camera.getControlGateway().setPreviewEnabled(camera, false);
        }
    }

    /**
     * Gives the holder's texture to the streamer, in the executor thread; returns early if a
     * texture is already attached, no streamer is built, no holder is set, or the holder yields no
     * texture.
     */
    private void syncSurfaceInternal() throws InterruptedException {
        Log.d(TAG, "syncSurfaceInternal: streamer/stx," + mStreamer + "," + mSurfaceTexture);
        if (mSurfaceTexture != null) {
            // already synced
            Log.d(TAG, "syncSurfaceInternal: already exists," + mSurfaceTexture);
            return;
        }

        // Until start has built the streamer, the texture is left for the sync that start runs.
        if (mStreamer == null || mStreamer == IStreamer.EMPTY) {
            Log.w(TAG, "syncSurfaceInternal: null mStreamer, unable to set its Surface");
            return;
        }

        SurfaceTextureHolder surfaceTextureHolder = mSurfaceTextureHolderRef.get();
        if (surfaceTextureHolder == null) {
            Log.w(TAG, "syncSurfaceInternal: null SurfaceTextureHolder");
            return;
        }

        // Assigned before the null check, so a null from the holder leaves the field null and a
        // later sync tries again.
        mSurfaceTexture = surfaceTextureHolder.get();
        Log.d(TAG, "syncSurfaceInternal: stx," + mSurfaceTexture);
        if (mSurfaceTexture == null) {
            Log.w(TAG, "syncSurfaceInternal: null stx");
            return;
        }

        //
        // we have a SurfaceTexture, let's use it for playback.
        // It is read now, since a stop may clear the field before the main thread runs this.
        //
        final SurfaceTexture surfaceTexture = mSurfaceTexture;
        // setSurface is posted to the main thread, where the streamer was built; surface index 0
        // is passed.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Surface surface = new Surface(surfaceTexture);
                Log.d(TAG, "syncSurfaceInternal: setSurface: " + surface);
                mStreamer.setSurface(0, surface);
            }
        });
    }

    /**
     * An internal listener for the ease of implementing {@link #setPlaybackReadyListener} and
     * similar listeners.
     *
     * Basically, these listeners do the same thing, to relay the listener
     * invocations to the downstream consumers.
     */
    static class ListenerFacade
            implements IVideoSizeListener,
            IMetaDataConsumer, OnPlaybackReadyListener, IBufferListener {

        //
        // the last reported video size, kept so it can be re-sent
        // by notifyOnVideoSizeChanged().
        //
        int mWidth;
        int mHeight;
        int mUnappliedRotationDegrees;
        float mPixelWidthHeightRatio;

        IVideoSizeListener mVideoSizeListener = IVideoSizeListener.EMPTY;
        OnPlaybackReadyListener mOnPlaybackReadyListener = OnPlaybackReadyListener.EMPTY;
        IMetaDataConsumer mMetadataConsumer = IMetaDataConsumer.EMPTY;
        IBufferListener mTsBufferListener = IBufferListener.EMPTY;

        /**
         * The size is stored before forwarding so notifyOnVideoSizeChanged can repeat it to a
         * consumer set later.
         */
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                float pixelWidthHeightRatio) {
            mWidth = width;
            mHeight = height;
            mUnappliedRotationDegrees = unappliedRotationDegrees;
            mPixelWidthHeightRatio = pixelWidthHeightRatio;

            mVideoSizeListener.onVideoSizeChanged(width, height, unappliedRotationDegrees,
                    pixelWidthHeightRatio);
        }

        @Override
        public void onPlaybackReady() {
            mOnPlaybackReadyListener.onPlaybackReady();
        }

        /**
         * Errors go to the playback ready listener, which has onError alongside onPlaybackReady.
         */
        @Override
        public void onError() {
            mOnPlaybackReadyListener.onError();
        }

        @Override
        public void handleMetaData(byte[] metaData) {
            mMetadataConsumer.handleMetaData(metaData);
        }

        @Override
        public void onBuffer(ByteBuffer buffer) {
            mTsBufferListener.onBuffer(buffer);
        }

        /**
         * A zero width means no size has been reported yet, so nothing is sent; after a report of
         * 1280x720 the stored values are sent again unchanged.
         */
        void notifyOnVideoSizeChanged() {
            if (mWidth != 0) {
                mVideoSizeListener.onVideoSizeChanged(mWidth, mHeight, mUnappliedRotationDegrees,
                        mPixelWidthHeightRatio);
            }
        }
    }

    @Override
    public void setTsBufferListener(IBufferListener listener) {
        // Receives the buffers relayed through the facade's onBuffer; null becomes EMPTY.
        mListenerFacade.mTsBufferListener = listener == null ? IBufferListener.EMPTY : listener;
    }

}
