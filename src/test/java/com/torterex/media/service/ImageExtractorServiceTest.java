package com.torterex.media.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.torterex.media.IImageExtractor;
import com.torterex.media.IImageListener;
import com.torterex.media.ImageExtractor;
import com.torterex.media.ImageOutputFormat;
import com.torterex.standin.StandInDecoderSurface;
import com.torterex.standin.StandInVideoFile;
import com.torterex.testing.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInVideoFile.class, StandInDecoderSurface.class})
public class ImageExtractorServiceTest {
    private static final Uri VIDEO = Uri.parse("file:///sdcard/DCIM/video.mp4");
    /** More frames than the decoder has output buffers, so cached frames must give theirs back. */
    private static final Uri LONG_VIDEO = Uri.parse("file:///sdcard/DCIM/long.mp4");
    private static final Uri SMALL_VIDEO = Uri.parse("file:///sdcard/DCIM/small.mp4");

    private ImageExtractorService mService;
    private IImageExtractor mExtractor;
    private final LinkedBlockingQueue<String> mImages = new LinkedBlockingQueue<>();
    private final List<Uri> mUris = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // Five frames, 40,000 µs apart, from 0 to 160,000.
        StandInVideoFile.put(VIDEO, 640, 360, 0, 40_000, 80_000, 120_000, 160_000);
        // Twelve frames, at 0, 40,000 and so on up to 440,000.
        long[] times = new long[12];
        for (int i = 0; i < times.length; i++) {
            times[i] = i * 40_000L;
        }
        StandInVideoFile.put(LONG_VIDEO, 640, 360, times);
        StandInVideoFile.put(SMALL_VIDEO, 320, 180, 0, 40_000);
        mService = Robolectric.setupService(ImageExtractorService.class);
        mExtractor = ((ImageExtractorService.LocalImageExtractorBinder) mService.onBind(new Intent())).getService();
        mExtractor.registerObserver(new IImageListener() {
            @Override
            public void onImage(long requestId, Uri uri, ImageOutputFormat format, int width, int height,
                                long frameTimeUs, int index, int count) {
                mUris.add(uri);
                // Each image is one line: "id time WxH FORMAT index/count".
                mImages.add(requestId + " " + frameTimeUs + " " + width + "x" + height + " " + format + " " + index + "/" + count);
            }

            @Override
            public void onError(long requestId, long timeUs, int errorId, Exception e) {
                mImages.add(requestId + " error " + errorId);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        CountDownLatch reset = new CountDownLatch(1);
        mExtractor.reset(reset::countDown);
        assertTrue(reset.await(5, TimeUnit.SECONDS));
    }

    private String nextImage() throws InterruptedException {
        // Waits up to 5 s and fails rather than returning null, so a missing callback becomes a
        // clear assertion error.
        String image = mImages.poll(5, TimeUnit.SECONDS);
        if (image == null) {
            throw new AssertionError("no image");
        }
        return image;
    }

    @Test
    public void framesAfterATimeBecomeImageFilesThenComeFromTheCacheInTheirFormat() throws Exception {
        mExtractor.setOutputFormat(ImageOutputFormat.PNG);
        // Output width and height 0 keep the video's own 640x360. The last argument equals the
        // video's final frame time.
        mExtractor.prepare(LONG_VIDEO, 0, 0, 440_000);

        // "After 0" excludes frame 0. The eleven frames run from 40,000 to 440,000.
        long request = mExtractor.getFramesAfter(0, 11);

        assertEquals(request + " 40000 640x360 PNG 0/11", nextImage());
        assertEquals(request + " 80000 640x360 PNG 1/11", nextImage());
        for (int i = 2; i < 11; i++) {
            nextImage();
        }
        List<Uri> written = List.copyOf(mUris);
        for (Uri uri : written) {
            File file = new File(uri.getPath());
            assertTrue(file.getPath(), file.isFile() && file.getPath().endsWith(".png"));
            assertTrue(file.getPath().startsWith(mExtractor.getCacheRootDir().getPath()));
            // The files are deleted, so the second request shows that cached entries are reported
            // by their URIs without being written again.
            assertTrue(file.delete());
        }

        long again = mExtractor.getFramesAfter(0, 11);
        assertEquals(again + " 40000 640x360 PNG 0/11", nextImage());
        for (int i = 1; i < 10; i++) {
            nextImage();
        }
        assertEquals(again + " 440000 640x360 PNG 10/11", nextImage());
        // The second request's URIs, entries 11 to 21, match the first request's URIs one for one.
        assertEquals(written, mUris.subList(11, 22));
        assertFalse(new File(written.get(0).getPath()).exists());

        // Another format is written anew, not served from the cache.
        mExtractor.setOutputFormat(ImageOutputFormat.JPEG);
        long jpeg = mExtractor.getFramesAfter(0, 1);
        assertEquals(jpeg + " 40000 640x360 JPEG 0/1", nextImage());
        assertTrue(mUris.get(22).getPath().endsWith(".jpg"));
    }

    @Test
    public void aRequestPastTheEndEndsShortAndTheNextOneRuns() throws Exception {
        mExtractor.prepare(VIDEO, 0, 0, 160_000);

        // Only 160,000 lies after 120,000, so this request yields one image and then ends with the
        // end-of-video error. The queued request still runs after it.
        long past = mExtractor.getFramesAfter(120_000, 3);
        long next = mExtractor.getFramesAt(0, 1);

        // The main looper runs all along, so the end is heard as soon as the player reports it.
        Await.until("the request ends and the next one runs", () -> mImages.size() == 3);
        assertEquals(past + " 160000 640x360 JPEG 0/3", nextImage());
        assertEquals(past + " error " + ImageExtractor.ERROR_END_OF_VIDEO, nextImage());
        assertEquals(next + " 0 640x360 JPEG 0/1", nextImage());
    }

    @Test
    public void aVideoThatCannotBePlayedEndsTheRequestWithAPlaybackError() throws Exception {
        mExtractor.prepare(Uri.parse("file:///sdcard/DCIM/no-such-video.mp4"), 0, 0, -1);

        long request = mExtractor.getFramesAt(0, 1);

        // The player reports its error on the main looper.
        Await.until("the request ends", () -> !mImages.isEmpty());
        assertEquals(request + " error " + ImageExtractor.ERROR_PLAYBACK, nextImage());
    }

    @Test
    public void aRequestWhoseImageCannotBeWrittenEndsAndTheNextOneRuns() throws Exception {
        // A plain file now occupies the cache root's path, so no image can be written. Both
        // requests must fail on their own, with neither blocking the queue.
        assertTrue(mExtractor.getCacheRootDir().createNewFile());
        mExtractor.prepare(VIDEO, 0, 0, 160_000);

        long first = mExtractor.getFramesAt(0, 1);
        long second = mExtractor.getFramesAt(80_000, 1);

        assertEquals(first + " error " + ImageExtractor.ERROR_IMAGE_FILE, nextImage());
        assertEquals(second + " error " + ImageExtractor.ERROR_IMAGE_FILE, nextImage());
    }

    @Test
    public void eachVideoKeepsItsOwnImageFiles() throws Exception {
        mExtractor.prepare(VIDEO, 0, 0, 160_000);
        mExtractor.getFramesAt(40_000, 1);
        nextImage();
        byte[] first = Files.readAllBytes(new File(mUris.get(0).getPath()).toPath());

        // A second video asks for the same time. It must get a different file, and the first
        // file's bytes must stay unchanged.
        mExtractor.prepare(SMALL_VIDEO, 0, 0, 40_000);
        mExtractor.getFramesAt(40_000, 1);
        nextImage();

        assertFalse(mUris.get(0).equals(mUris.get(1)));
        assertArrayEquals(first, Files.readAllBytes(new File(mUris.get(0).getPath()).toPath()));
    }

    @Test
    public void atAfterAndBeforePickTheirFrames() throws Exception {
        mExtractor.prepare(VIDEO, 0, 0, 160_000);

        long at = mExtractor.getFramesAt(120_000, 1);
        // "Before 100,000" walks backward: first 80,000, then 40,000.
        long before = mExtractor.getFramesBefore(100_000, 2);
        // With the third argument at 80,000, the two frames come out as 40,000 and 120,000,
        // skipping 80,000.
        long after = mExtractor.getFramesAfter(0, 2, 80_000);

        assertEquals(at + " 120000 640x360 JPEG 0/1", nextImage());
        assertEquals(before + " 80000 640x360 JPEG 0/2", nextImage());
        assertEquals(before + " 40000 640x360 JPEG 1/2", nextImage());
        assertEquals(after + " 40000 640x360 JPEG 0/2", nextImage());
        assertEquals(after + " 120000 640x360 JPEG 1/2", nextImage());
    }

    @Test
    public void zeroOutputSideKeepsTheAspectRatio() throws Exception {
        // Width 320 and height 0 give 320x180, since the 640x360 ratio is kept.
        mExtractor.prepare(VIDEO, 320, 0, 160_000);

        long request = mExtractor.getFramesAt(0, 1);

        assertEquals(request + " 0 320x180 JPEG 0/1", nextImage());
    }

    @Test
    public void cancelAllStopsTheRequest() throws Exception {
        mExtractor.registerObserver(new IImageListener() {
            @Override
            public void onImage(long requestId, Uri uri, ImageOutputFormat format, int width, int height,
                                long frameTimeUs, int index, int count) {
                // A second observer cancels everything on the first image. No later image and no
                // error may follow within 500 ms.
                mExtractor.cancelAll();
            }

            @Override
            public void onError(long requestId, long timeUs, int errorId, Exception e) {
            }
        });
        mExtractor.prepare(VIDEO, 0, 0, 160_000);

        long request = mExtractor.getFramesAfter(0, 3);

        assertEquals(request + " 40000 640x360 JPEG 0/3", nextImage());
        assertNull(mImages.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void unbindingResetsTheExtractor() throws Exception {
        mExtractor.prepare(VIDEO, 0, 0, 160_000);
        mExtractor.getFramesAt(0, 1);
        nextImage();

        mService.onUnbind(new Intent());

        // Unbinding must end both the player thread and the extractor thread. Afterwards a new
        // request is refused with -1.
        Await.until("player released", () -> {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().equals("ExoPlayerImplInternal") || thread.getName().equals("ImageExtractor")) {
                    return false;
                }
            }
            return true;
        });
        assertEquals(-1, mService.getFramesAt(0, 1));
    }
}
