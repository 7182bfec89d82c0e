/*
 * Drives PreviewSampleSource as ExoPlayer would. Access units are written as copy descriptors into
 * four reused 4096-byte segments, then read back through a SampleSourceReader enabled at 1 s. The
 * tests check that a format comes before samples and again on a size change, and that sample bytes
 * and sync flags survive. They also check how output times follow source PTS: from the enable
 * position by PTS differences, faster while too much is buffered, and unmoved by a PTS jump. In
 * every test the last unit fed is never read; only units followed by a later unit come out.
 */
package com.torterex.media.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.SampleHolder;
import com.google.android.exoplayer.SampleSource;
import com.torterex.media.util.CopyDescriptor;
import com.torterex.media.util.Segment;
import com.torterex.standin.StandInH264;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PreviewSampleSourceTest {
    private static final long ENABLE_US = 1_000_000;

    /**
     * Segment ids equal their index, so a descriptor's id indexes this array; feed reuses the
     * segments in turn.
     */
    private final Segment[] mInputs = new Segment[4];
    private int mNextInput;
    private final MediaFormatHolder mFormat = new MediaFormatHolder();
    private final SampleHolder mSample = new SampleHolder();

    public PreviewSampleSourceTest() {
        for (int i = 0; i < mInputs.length; i++) {
            mInputs[i] = new Segment(i, ByteBuffer.allocateDirect(4096));
        }
        // Heap-backed, so the asserts can read the sample bytes through array().
        mSample.data = ByteBuffer.allocate(8192);
    }

    private SampleSource.SampleSourceReader start(PreviewSampleSource source) {
        SampleSource.SampleSourceReader reader = source.register();
        // Track 0 is prepared at 0 and enabled at ENABLE_US, the value the first output time
        // takes.
        reader.prepare(0);
        reader.enable(0, ENABLE_US);
        return reader;
    }

    /** Writes an access unit into the next input segment as two chunks, the first starting it. */
    private byte[] feed(PreviewSampleSource source, byte[] accessUnit, long timeUs) {
        Segment segment = mInputs[mNextInput++ % mInputs.length];
        segment.clear();
        segment.put(ByteBuffer.wrap(accessUnit), 0, accessUnit.length);
        // Splitting at half shows that a unit spread over two descriptors is joined. Only the
        // first descriptor has the unit-start flag, and both carry the same time.
        int half = accessUnit.length / 2;
        source.write(new CopyDescriptor(segment.id(), 0, half, true, timeUs));
        source.write(new CopyDescriptor(segment.id(), half, accessUnit.length - half, false, timeUs));
        return accessUnit;
    }

    private int read(SampleSource.SampleSourceReader reader) {
        // Clears the reused holder so each read fills the buffer from its start.
        mSample.data.clear();
        return reader.readData(0, 0, mFormat, mSample);
    }

    private long readTime(SampleSource.SampleSourceReader reader) {
        assertEquals(SampleSource.SAMPLE_READ, read(reader));
        return mSample.timeUs;
    }

    @Test
    public void chunksBecomeAFormatThenSamplesInOrder() {
        PreviewSampleSource source = new PreviewSampleSource.Builder(mInputs, 8, 10_000_000).build();
        SampleSource.SampleSourceReader reader = start(source);
        byte[] first = feed(source, StandInH264.accessUnit(640, 360, true, 300, 0), 100_000);
        byte[] second = feed(source, StandInH264.accessUnit(640, 360, false, 200, 1), 133_367);
        byte[] third = feed(source, StandInH264.accessUnit(640, 360, false, 200, 2), 166_733);
        feed(source, StandInH264.accessUnit(640, 360, false, 200, 3), 200_100);

        // The format comes first, read from the SPS in the first unit.
        assertEquals(SampleSource.FORMAT_READ, read(reader));
        assertEquals(640, mFormat.format.width);
        assertEquals(360, mFormat.format.height);
        int index = 0;
        for (byte[] expected : new byte[][]{first, second, third}) {
            assertEquals(SampleSource.SAMPLE_READ, read(reader));
            assertArrayEquals(expected, Arrays.copyOf(mSample.data.array(), mSample.size));
            // Only the first unit, the one with an SPS, carries flag 1, the sync flag.
            assertEquals(index == 0 ? 1 : 0, mSample.flags);
            index++;
        }
        // Output time runs from ENABLE_US by the PTS deltas: 133_367 − 100_000 = 33_367, then
        // 166_733 − 133_367 = 33_366.
        assertEquals(ENABLE_US + 33_367 + 33_366, mSample.timeUs);
        // Four units were fed but only three come out; no unit follows the fourth.
        assertEquals(SampleSource.NOTHING_READ, read(reader));
    }

    @Test
    public void withMultipleSlicesTheFirstFrameKeepsItsDataAndTime() {
        PreviewSampleSource source = new PreviewSampleSource.Builder(mInputs, 8, 10_000_000)
                .setMultipleVclSlicesEnabled(true).build();
        SampleSource.SampleSourceReader reader = start(source);
        byte[] first = feed(source, StandInH264.accessUnit(640, 360, true, 300, 0), 100_000);
        byte[] second = feed(source, StandInH264.accessUnit(640, 360, false, 200, 1), 133_367);
        feed(source, StandInH264.accessUnit(640, 360, false, 200, 2), 166_733);

        assertEquals(SampleSource.FORMAT_READ, read(reader));
        // Even with multiple slices enabled, the first frame keeps its bytes and gets ENABLE_US.
        assertEquals(ENABLE_US, readTime(reader));
        assertArrayEquals(first, Arrays.copyOf(mSample.data.array(), mSample.size));
        assertEquals(ENABLE_US + 33_367, readTime(reader));
        assertArrayEquals(second, Arrays.copyOf(mSample.data.array(), mSample.size));
    }

    @Test
    public void newPictureSizeGivesANewFormat() {
        PreviewSampleSource source = new PreviewSampleSource.Builder(mInputs, 8, 10_000_000).build();
        SampleSource.SampleSourceReader reader = start(source);
        feed(source, StandInH264.accessUnit(640, 360, true, 100, 0), 0);
        feed(source, StandInH264.accessUnit(1280, 720, true, 100, 1), 33_367);
        feed(source, StandInH264.accessUnit(1280, 720, false, 100, 2), 66_733);

        assertEquals(SampleSource.FORMAT_READ, read(reader));
        readTime(reader);
        // The 1280 × 720 SPS brings a second FORMAT_READ before that unit's sample.
        assertEquals(SampleSource.FORMAT_READ, read(reader));
        assertEquals(1280, mFormat.format.width);
        assertEquals(720, mFormat.format.height);
    }

    @Test
    public void bufferingBeyondTheThresholdSpeedsOutputUp() {
        PreviewSampleSource source = new PreviewSampleSource.Builder(mInputs, 8, 50_000).build();
        SampleSource.SampleSourceReader reader = start(source);
        for (int i = 0; i < 6; i++) {
            feed(source, StandInH264.accessUnit(640, 360, i == 0, 100, i), i * 33_367L);
        }

        read(reader);
        // With a 50_000 µs threshold and six units fed, steps shrink to 16_667 µs instead of the
        // 33_367 µs PTS step. After three such steps the source step returns.
        assertEquals(ENABLE_US, readTime(reader));
        assertEquals(ENABLE_US + 16_667, readTime(reader));
        assertEquals(ENABLE_US + 2 * 16_667, readTime(reader));
        assertEquals(ENABLE_US + 3 * 16_667, readTime(reader));
        assertEquals(ENABLE_US + 3 * 16_667 + 33_367, readTime(reader));
    }

    @Test
    public void sourceTimeJumpDoesNotMoveOutputTime() {
        // A 100 s threshold keeps the speed-up out of this test.
        PreviewSampleSource source = new PreviewSampleSource.Builder(mInputs, 8, 100_000_000).build();
        SampleSource.SampleSourceReader reader = start(source);
        long[] times = {100_000, 133_367, 60_000_000, 60_033_367, 60_066_734};
        for (int i = 0; i < times.length; i++) {
            feed(source, StandInH264.accessUnit(640, 360, i == 0, 100, i), times[i]);
        }

        read(reader);
        assertEquals(ENABLE_US, readTime(reader));
        assertEquals(ENABLE_US + 33_367, readTime(reader));
        // PTS jumps from 133_367 to 60_000_000 µs. That unit repeats the previous output time, a
        // step of 0. Steps then follow PTS again: 60_033_367 − 60_000_000 = 33_367.
        assertEquals(ENABLE_US + 33_367, readTime(reader));
        assertEquals(ENABLE_US + 2 * 33_367, readTime(reader));
    }
}
