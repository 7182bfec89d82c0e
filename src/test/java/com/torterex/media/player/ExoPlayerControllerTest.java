package com.torterex.media.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.torterex.media.GraphicsException;
import com.torterex.media.SurfaceController;
import com.torterex.media.VideoFrameSurfaceController;
import com.torterex.media.loader.PreviewSampleSource;
import com.torterex.media.player.contract.IVideoRendererFactory;
import com.torterex.media.player.contract.IVideoSizeListener;
import com.torterex.media.player.contract.IVideoStatusListener;
import com.torterex.media.renderer.ClockingVideoRenderer;
import com.torterex.media.renderer.GpStreamingVideoRenderer;
import com.torterex.media.renderer.IFrameRenderer;
import com.torterex.media.renderer.VideoFrameTrackRenderer;
import com.torterex.media.util.CopyDescriptor;
import com.torterex.media.util.Segment;
import com.torterex.standin.StandInDecoderSurface;
import com.torterex.standin.StandInH264;
import com.torterex.testing.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerControllerTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ExoPlayerController> mControllers = new ArrayList<>();
    private final List<SurfaceController> mFrameControllers = new ArrayList<>();
    /**
     * A CopyOnWriteArrayList, because the test thread reads it while callbacks may append from
     * other threads.
     */
    private final List<String> mEvents = new CopyOnWriteArrayList<>();
    /**
     * One 4096-byte direct segment is reused for every access unit. feed clears and refills it
     * before each write, so each write sees only the bytes just put into it.
     */
    private final Segment[] mInputs = {new Segment(0, ByteBuffer.allocateDirect(4096))};
    /**
     * Timestamp of the next unit fed. It is never reset, so units fed later, even into another
     * source, continue the timeline: three units sit at 0, 33,333 and 66,666, and four more start
     * at 99,999.
     */
    private long mNextTimeUs;

    /**
     * Records only the dimensions, so tests can look for "size 640x360".
     */
    private final IVideoSizeListener mSizeListener = (width, height, rotation, ratio) -> mEvents.add("size " + width + "x" + height);
    private final IVideoStatusListener mStatusListener = new IVideoStatusListener() {
        @Override
        public void onDecoderInitializationError(Throwable cause, String message, String decoderName, String diagnosticInfo) {
            mEvents.add("decoder error");
        }

        @Override
        public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) {
            mEvents.add("decoder");
        }

        // The surface's string form goes into the event, so tests can tell which of two surfaces
        // was drawn to.
        @Override
        public void onDrawnToSurface(Surface surface) {
            mEvents.add("drawn " + surface);
        }

        // Dropped frames are not recorded, so no test depends on them.
        @Override
        public void onDroppedFrames(int count, long elapsedMs) {
        }
    };

    @After
    public void tearDown() {
        // Controllers are released before the frame controllers that some of them render into.
        for (ExoPlayerController controller : mControllers) {
            controller.release();
        }
        for (SurfaceController frames : mFrameControllers) {
            frames.release();
        }
    }

    private PreviewSampleSource source(int accessUnits) {
        // Every source reads from the shared mInputs segment and is preloaded with accessUnits
        // units.
        PreviewSampleSource source = new PreviewSampleSource.Builder(mInputs, 8, 10_000_000).build();
        feed(source, accessUnits);
        return source;
    }

    private void feed(PreviewSampleSource source, int accessUnits) {
        for (int i = 0; i < accessUnits; i++) {
            // 640x360 is the size the tests expect the size listener to report. The boolean is
            // true only for the first unit of each feed call.
            byte[] unit = StandInH264.accessUnit(640, 360, i == 0, 200, i);
            mInputs[0].clear();
            mInputs[0].put(ByteBuffer.wrap(unit), 0, unit.length);
            // Each write covers the whole unit at offset 0 of segment 0, stamped with the current
            // time. The time then advances by 33,333 µs.
            source.write(new CopyDescriptor(0, 0, unit.length, true, mNextTimeUs));
            mNextTimeUs += 33_333;
        }
    }

    /**
     * Registers the controller for release, then sets the surface, prepares and resumes, in that
     * order.
     */
    private ExoPlayerController play(PreviewSampleSource source, IVideoRendererFactory factory, Surface surface) {
        ExoPlayerController controller = new ExoPlayerController(source, mSizeListener, mStatusListener, factory, mHandler);
        mControllers.add(controller);
        controller.setSurface(surface);
        controller.prepare();
        controller.resume();
        return controller;
    }

    /**
     * Returns the first live thread named "ExoPlayerImplInternal", or null. Tests use it to see
     * that a player's thread ends.
     */
    private static Thread playbackThread() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("ExoPlayerImplInternal") && thread.isAlive()) {
                return thread;
            }
        }
        return null;
    }

    @Test
    public void framesFlowFromSampleSourceToSurface() throws Exception {
        Surface surface = new Surface(new SurfaceTexture(1));
        PreviewSampleSource source = source(6);

        ExoPlayerController controller = play(source,
                (src, player) -> new GpStreamingVideoRenderer(mContext, src, player, player.getEventHandler()), surface);

        Await.until("frames drawn", () -> mEvents.contains("drawn " + surface));
        assertTrue(mEvents.contains("size 640x360"));
        assertTrue(mEvents.contains("decoder"));
        // Both events are known to be present at this point, so neither indexOf returns -1 and the
        // order comparison is meaningful.
        assertTrue(mEvents.indexOf("decoder") < mEvents.indexOf("drawn " + surface));
        Await.until("source drained", () -> source.getSampleCount() == 0);
        // Taken only after the source has drained, so the player's thread is surely running.
        Thread thread = playbackThread();
        assertNotNull(thread);

        controller.release();
        // Releasing must end the playback thread within two seconds.
        thread.join(2000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void preparingAgainReleasesTheEarlierPlayerAndPlaysOn() throws Exception {
        PreviewSampleSource source = source(3);
        ExoPlayerController controller = play(source,
                (src, player) -> new GpStreamingVideoRenderer(mContext, src, player, player.getEventHandler()),
                new Surface(new SurfaceTexture(1)));
        Await.until("source drained", () -> source.getSampleCount() == 0);
        // Captured while only one player exists. After the second prepare, this thread must end,
        // and units fed afterwards must still be drained, now by the new player.
        Thread first = playbackThread();

        controller.prepare();
        controller.resume();
        first.join(2000);
        assertFalse(first.isAlive());
        feed(source, 4);
        Await.until("source drained by the new player", () -> source.getSampleCount() == 0);
    }

    @Test
    public void secondaryRendererTakesTheClockingRenderersFrameTime() throws Exception {
        Surface surface = new Surface(new SurfaceTexture(1));
        // A one-element array so the factory lambda can hand out the renderer it creates.
        ClockingVideoRenderer[] clocking = new ClockingVideoRenderer[1];
        ExoPlayerController primary = play(source(7), (src, player) -> clocking[0] =
                new ClockingVideoRenderer(mContext, src, player, player.getEventHandler()), surface);
        Await.until("primary plays", () -> clocking[0] != null && clocking[0].getPositionUs() > 100_000);
        primary.pause();
        // Gives the paused clock time to settle before its position is read.
        Thread.sleep(100);
        long frozenUs = clocking[0].getPositionUs();

        GpStreamingVideoRenderer[] secondary = new GpStreamingVideoRenderer[1];
        ExoPlayerController follower = play(source(3), (src, player) -> secondary[0] =
                new GpStreamingVideoRenderer(mContext, src, clocking[0], player, player.getEventHandler()),
                new Surface(new SurfaceTexture(2)));

        // getCurrentPosition is in milliseconds and the clock in microseconds. A frozen 133,333 µs
        // is expected as 133.
        Await.until("follower takes the clock", () -> follower.getCurrentPosition() == frozenUs / 1000);
        assertSame(clocking[0], secondary[0].getMediaClock());
    }

    @Test
    public void frameRendererGetsOneFrameUntilItIsDone() throws Exception {
        List<Long> prepared = new CopyOnWriteArrayList<>();
        IFrameRenderer.FrameListener[] listener = new IFrameRenderer.FrameListener[1];
        IFrameRenderer frameRenderer = new IFrameRenderer() {
            @Override
            public void setFrameListener(FrameListener frameListener) {
                listener[0] = frameListener;
            }

            @Override
            public void prepareFrame(long frameTimeUs) {
                prepared.add(frameTimeUs);
            }
        };
        play(source(4), (src, player) -> new VideoFrameTrackRenderer(mContext, src, player, frameRenderer,
                player.getEventHandler()), new Surface(new SurfaceTexture(1)));

        Await.until("first frame", () -> prepared.size() == 1);
        // A 200 ms window in which a second prepareFrame would appear if frames were not held
        // back.
        Thread.sleep(200);
        assertEquals(1, prepared.size());
        listener[0].onFrameDone(prepared.get(0));
        Await.until("second frame", () -> prepared.size() == 2);
    }

    @Test
    @Config(shadows = StandInDecoderSurface.class)
    public void frameControllerGoesOnAfterAFailedFrameAndReportsEachFramesOwnTime() throws Exception {
        List<Long> bitmaps = new CopyOnWriteArrayList<>();
        VideoFrameSurfaceController frames = new VideoFrameSurfaceController(640, 360);
        mFrameControllers.add(frames);
        frames.setBitmapObserver((bitmap, width, height, config, frameTimeUs) -> {
            bitmaps.add(frameTimeUs);
            // The first frame's time is 0, so only that frame fails in the observer.
            if (frameTimeUs == 0) {
                throw new IllegalStateException("frame fails");
            }
        });
        ExoPlayerController controller = play(source(4), (src, player) -> new VideoFrameTrackRenderer(mContext, src,
                player, frames, player.getEventHandler()), null);
        frames.setListener(new SurfaceController.Listener() {
            @Override
            public void onFrameProcessed(long frameTimeUs) {
                mEvents.add("processed " + frameTimeUs);
            }

            @Override
            public void onDecoderOutputSurfaceAvailable(Surface surface) {
                mEvents.add("surface");
                controller.setSurface(surface);
            }

            @Override
            public void onError(int errorId, GraphicsException e) {
                mEvents.add("error " + errorId);
            }
        });
        // Called after the listener is set, so the surface callback is not missed.
        frames.prepare();
        Await.until("decoder surface", () -> mEvents.contains("surface"));

        // The main looper is held while the frames are processed, so their callbacks queue up.
        for (int i = 0; i < 500 && bitmaps.size() < 3; i++) {
            Thread.sleep(10);
        }
        // The times come from feed's 33,333 µs steps. The failed frame 0 still reached the
        // observer.
        assertEquals(Arrays.asList(0L, 33_333L, 66_666L), bitmaps);
        Await.until("frames reported", () -> mEvents.contains("processed 66666"));
        // Keeps only the error and processed events, in arrival order, so the failure is reported
        // in place of frame 0 while later frames still report their own times.
        mEvents.removeIf(event -> !event.startsWith("error") && !event.startsWith("processed"));
        assertEquals(Arrays.asList("error " + SurfaceController.Listener.ERROR_ID_FRAME_PROCESSING,
                "processed 33333", "processed 66666"), mEvents);
    }

    @Test
    public void nullSurfaceDetachesTheVideoUntilANewSurfaceComes() throws Exception {
        Surface surface = new Surface(new SurfaceTexture(1));
        PreviewSampleSource source = source(3);
        ExoPlayerController controller = play(source,
                (src, player) -> new GpStreamingVideoRenderer(mContext, src, player, player.getEventHandler()), surface);
        Await.until("source drained", () -> source.getSampleCount() == 0);

        // Detaches the video. The units fed after this must stay unread in the source, which is
        // why the count stays at 4.
        controller.setSurface(null);
        Thread.sleep(100);
        feed(source, 4);
        Thread.sleep(200);

        assertEquals(4, source.getSampleCount());

        Surface next = new Surface(new SurfaceTexture(2));
        // A new surface resumes playback, and the frames are drawn to it.
        controller.setSurface(next);
        Await.until("frames drawn to the new surface", () -> mEvents.contains("drawn " + next));
    }
}
