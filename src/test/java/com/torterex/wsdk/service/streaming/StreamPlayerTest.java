package com.torterex.wsdk.service.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;

import com.google.common.primitives.Bytes;
import com.torterex.media.player.ExoPlayerController;
import com.torterex.media.player.MultiProgramStreamer;
import com.torterex.media.renderer.GpStreamingVideoRenderer;
import com.torterex.media.util.ByteBufferPool;
import com.torterex.media.view.SurfaceTextureHolder;
import com.torterex.standin.StandInCamera;
import com.torterex.standin.StandInCameraHttp;
import com.torterex.standin.StandInStream;
import com.torterex.testing.Await;
import com.torterex.wsdk.domain.camera.CameraCollection;
import com.torterex.wsdk.domain.camera.GoProCamera;
import com.torterex.wsdk.streaming.StreamConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StreamPlayerTest {
    /**
     * HOST is both the camera's HTTP address and the server IP put into every configuration.
     */
    private static final String HOST = "127.0.0.1";
    /**
     * Ties each configuration to the GoProCamera that setUp adds under this id.
     */
    private static final String GUID = "stand-in-camera-guid";

    private final Context mContext = RuntimeEnvironment.getApplication();
    private StandInCamera mCamera;
    private StandInCameraHttp mCameraHttp;
    private StreamPlayer mPlayer;
    /**
     * Set by awaitStopped and by tests that stop things themselves, so that tearDown does not stop
     * again.
     */
    private boolean mStopped;

    @Before
    public void setUp() throws Exception {
        // Name, Wi-Fi MAC and serial number of the camera that serves the stream.
        mCamera = new StandInCamera(mContext, "cam-stream", "d8:96:85:11:22:33", "C3141000001111");
        mCameraHttp = new StandInCameraHttp(mCamera, HOST);
        CameraCollection.getInstance().add(new GoProCamera(GUID, HOST));
        mPlayer = new StreamPlayer();
    }

    @After
    public void tearDown() throws Exception {
        // The finally block closes the camera and its HTTP side even when the wait for stopping
        // fails.
        try {
            if (!mStopped) {
                stop();
            }
        } finally {
            mCamera.close();
            mCameraHttp.close();
        }
    }

    /**
     * Stops the player and waits until its stop has run through: the camera's stream, the workers
     * and the player's command thread. Stopping twice would leave the second stop waiting on a
     * main looper that the next test no longer runs.
     */
    private void stop() throws InterruptedException {
        mPlayer.stop();
        awaitStopped();
    }

    private void awaitStopped() throws InterruptedException {
        // Set before waiting, so a wait that times out still keeps tearDown from calling stop a
        // second time.
        mStopped = true;
        // All three must hold together; the stream alone can be gone while workers or the command
        // thread are still winding down.
        Await.until("stopped", () -> mCameraHttp.getStream() == null && !pipelineThreadsRunning() && streamPlayerIdle());
    }

    private static StreamConfiguration.Builder config(boolean useLtp) {
        // useLtp picks the transport; the raw-tap tests run the same check with true and with
        // false.
        return new StreamConfiguration.Builder().setCameraGuid(GUID).setServerIp(HOST).setUseLtp(useLtp);
    }

    private static boolean pipelineThreadsRunning() {
        // Looks at every live thread, not only this player's, and matches the simple class name
        // after the last dot in any frame.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().matches(".*\\.(DownloaderTask|DemuxTask|DemuxFilterTask|MetadataTask|ExoPlayerImpl)")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** StreamPlayer's command thread waits for its next command, not for the main thread. */
    private static boolean streamPlayerIdle() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // Only the thread with this name is checked; if no such thread exists, the player
            // counts as idle.
            if (thread.getKey().getName().equals("gpstreamplayer")) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().endsWith("StreamPlayer$StopCommand") || frame.getClassName().endsWith("StreamPlayer$StartCommand")) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void countRenderedFrames(AtomicInteger rendered) {
        // Wraps the real renderer so that both render paths count a frame and then still call
        // super, so frames keep reaching the surface.
        mPlayer.setVideoRendererFactory((source, controller) -> new GpStreamingVideoRenderer(mContext, source,
                controller, controller.getEventHandler()) {
            @Override
            protected void renderOutputBufferV21(MediaCodec codec, int bufferIndex, long releaseTimeNs) {
                rendered.incrementAndGet();
                super.renderOutputBufferV21(codec, bufferIndex, releaseTimeNs);
            }

            @Override
            protected void renderOutputBuffer(MediaCodec codec, int bufferIndex) {
                rendered.incrementAndGet();
                super.renderOutputBuffer(codec, bufferIndex);
            }
        });
    }

    private static SurfaceTextureHolder holderWithTexture() {
        SurfaceTextureHolder holder = new SurfaceTextureHolder();
        // A texture 640x360 in size, the size that livePreviewReachesTheSurface expects the
        // video-size listener to report.
        holder.onSurfaceTextureAvailable(new SurfaceTexture(1), 640, 360);
        return holder;
    }

    /** Waits while the main looper stays held, so what is posted to it waits too. */
    private static void awaitHoldingMainLooper(String what, BooleanSupplier condition) throws InterruptedException {
        // 1000 polls of 10 ms give about ten seconds before the wait fails with the given message.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError(what);
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void livePreviewReachesTheSurface() throws Exception {
        AtomicInteger ready = new AtomicInteger();
        List<String> sizes = new CopyOnWriteArrayList<>();
        List<byte[]> metadata = new CopyOnWriteArrayList<>();
        AtomicInteger rendered = new AtomicInteger();
        mPlayer.setPlaybackReadyListener(new com.torterex.media.player.contract.OnPlaybackReadyListener() {
            @Override
            public void onPlaybackReady() {
                ready.incrementAndGet();
            }

            @Override
            public void onError() {
            }
        });
        mPlayer.setVideoSizeListener((width, height, rotation, ratio) -> sizes.add(width + "x" + height));
        mPlayer.setMetadataConsumer(metadata::add);
        countRenderedFrames(rendered);
        // The holder is set only after start here, so the player must attach a surface to a
        // pipeline that is already running.
        mPlayer.start(config(true).setVideoPids(StandInStream.VIDEO_PID).build());
        mPlayer.setSurfaceTextureHolder(holderWithTexture());

        Await.until("frames on the surface", () -> rendered.get() >= 3);
        Await.until("metadata", () -> metadata.size() >= 1);
        // Ready must fire once, even though frames keep arriving.
        assertEquals(1, ready.get());
        assertTrue(sizes.contains("640x360"));
        assertTrue(new String(metadata.get(0)).startsWith("metadata "));
        assertNotNull(mPlayer.getSurfaceTexture());

        assertNotNull(mCameraHttp.getStream());
        stop();
        // Stopping clears the surface texture the player took from the holder.
        assertNull(mPlayer.getSurfaceTexture());
    }

    private void assertRawTap(boolean useLtp) throws Exception {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Copies only the buffer's remaining bytes. The listener runs on a pipeline thread, so
        // every access to received is synchronized.
        mPlayer.setTsBufferListener(buffer -> {
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            synchronized (received) {
                received.write(bytes, 0, bytes.length);
            }
        });

        mPlayer.start(config(useLtp).build());

        Await.until("transport stream", () -> {
            synchronized (received) {
                // 188 bytes per transport-stream packet, so more than 40 packets, or 7520 bytes.
                return received.size() > 188 * 40;
            }
        });
        byte[] tapped;
        synchronized (received) {
            tapped = received.toByteArray();
        }
        // The tapped bytes must appear as one contiguous run in what the camera sent, so the tap
        // passes packets through unchanged and in order.
        assertTrue(Bytes.indexOf(mCameraHttp.getStream().sentTs(), tapped) >= 0);
    }

    @Test
    public void rawTapGetsTheCamerasTransportStreamOverLtp() throws Exception {
        assertRawTap(true);
    }

    @Test
    public void rawTapGetsTheCamerasTransportStreamOverHttp() throws Exception {
        assertRawTap(false);
    }

    @Test
    public void sameConfigurationTwiceDoesNotRebuild() throws Exception {
        StreamConfiguration configuration = config(true).build();
        mPlayer.start(configuration);
        Await.until("streaming", () -> mCameraHttp.getStream() != null);
        StandInStream first = mCameraHttp.getStream();

        // An equal copy, not the same object, so start must compare configurations by value.
        mPlayer.start(configuration.copy());
        mPlayer.setTsBufferListener(null);
        // No event marks a start being ignored, so the test gives it 200 ms before checking.
        Thread.sleep(200);

        // The same stream object means the camera was never asked to stream again.
        assertSame(first, mCameraHttp.getStream());
    }

    @Test
    public void aHolderSetBeforeStartGetsTheFramesAndOneSetJustBeforeStopFailsNothing() throws Exception {
        AtomicInteger rendered = new AtomicInteger();
        countRenderedFrames(rendered);
        mPlayer.setSurfaceTextureHolder(holderWithTexture());
        mPlayer.start(config(true).setVideoPids(StandInStream.VIDEO_PID).build());
        Await.until("frames on the surface", () -> rendered.get() >= 1);
        stop();

        // Second round over HTTP without video PIDs: a holder arrives after start, and stop
        // follows at once.
        mPlayer.start(config(false).build());
        Await.until("started", () -> mCameraHttp.getStream() != null && streamPlayerIdle());
        mPlayer.setSurfaceTextureHolder(holderWithTexture());
        // These waits keep the main looper held. The texture is therefore taken and cleared while
        // anything posted to the main thread is still pending, and the final awaitStopped must
        // still find everything shut down.
        awaitHoldingMainLooper("texture taken", () -> mPlayer.getSurfaceTexture() != null);
        mPlayer.stop();
        awaitHoldingMainLooper("texture cleared", () -> mPlayer.getSurfaceTexture() == null);
        awaitStopped();
    }

    @Test
    public void streamerTakesAGuidShorterThanItsLogPrefix() throws Exception {
        // Drives the streamer directly with no players and a default buffer pool, without
        // StreamPlayer.
        MultiProgramStreamer streamer = new MultiProgramStreamer.Builder().setPlayers(new ExoPlayerController[0])
                .setDownloadBuffers(new ByteBufferPool.Builder().build()).build();
        // A two-character GUID; resume must start the pipeline without failing on it.
        streamer.resume("ab");
        Await.until("pipeline running", StreamPlayerTest::pipelineThreadsRunning);
        streamer.teardown();
        Await.until("pipeline stopped", () -> !pipelineThreadsRunning());
        // The player itself was never started, so tearDown must not stop it.
        mStopped = true;
    }
}
