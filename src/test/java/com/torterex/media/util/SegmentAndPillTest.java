/*
 * Checks two buffer helpers. A RefCountedBufferDescriptor created with a count of 2 runs its
 * release callback once, on the second release, ignores extra releases, and is re-armed by reset.
 * A growable Segment enlarges its buffer when a put overflows it and keeps the bytes already
 * written.
 */
package com.torterex.media.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SegmentAndPillTest {

    @Test
    public void pillReleasesOnceAfterItsCountAndAgainAfterReset() {
        final AtomicInteger released = new AtomicInteger();
        RefCountedBufferDescriptor pill = new RefCountedBufferDescriptor(4096, 2, buffer -> released.incrementAndGet());

        pill.release();
        assertEquals(0, released.get());
        pill.release();
        assertEquals(1, released.get());
        // A third release after the count is spent does not call the callback again.
        pill.release();
        assertEquals(1, released.get());
        pill.reset();
        pill.release();
        pill.release();
        assertEquals(2, released.get());
    }

    @Test
    public void growableSegmentGrowsAndKeepsItsBytes() {
        Segment segment = new Segment(0, ByteBuffer.allocateDirect(8), 8);
        segment.put(ByteBuffer.wrap(new byte[]{1, 2, 3, 4, 5, 6}), 0, 6);
        // 6 + 4 = 10 bytes overflow the 8-byte buffer. The buffer grows to 16, and bytes 1 to 10
        // stay in order.
        segment.put(ByteBuffer.wrap(new byte[]{7, 8, 9, 10}), 0, 4);

        assertEquals(10, segment.size());
        assertEquals(16, segment.buffer().capacity());
        assertEquals(1, segment.buffer().get(0));
        assertEquals(10, segment.buffer().get(9));
    }
}
