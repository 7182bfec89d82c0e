/*
 * A producer and a consumer thread pass 20 four-byte segments through a pool of only two buffers.
 * The producer's takeEmpty therefore has to wait for the consumer's putEmpty, and the two threads
 * alternate. The first byte carries the round number, which lets the test check that segments
 * arrive complete and in order. At the end, both buffers must be back in the empty set.
 */
package com.torterex.media.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ByteBufferPoolTest {

    @Test
    public void producerAndConsumerPassSegmentsThroughThePool() throws Exception {
        final ByteBufferPool pool = new ByteBufferPool.Builder().setBufferSize(4).setBufferCount(2).build();
        final int rounds = 20;
        Thread producer = new Thread(() -> {
            try {
                for (int i = 0; i < rounds; i++) {
                    Segment segment = pool.takeEmpty();
                    segment.put(ByteBuffer.wrap(new byte[] {(byte) i, 1, 2, 3}), 0, 4);
                    pool.putFilled(segment);
                }
            } catch (InterruptedException ignored) {
            }
        });
        final List<Integer> received = new ArrayList<>();
        Thread consumer = new Thread(() -> {
            try {
                for (int i = 0; i < rounds; i++) {
                    Segment segment = pool.takeFilled();
                    // -1 marks a segment that arrived without all four bytes.
                    received.add(segment.size() == 4 ? (int) segment.buffer().get(0) : -1);
                    // Empty buffers are returned by id, not by the segment itself.
                    pool.putEmpty(segment.id());
                }
            } catch (InterruptedException ignored) {
            }
        });
        producer.start();
        consumer.start();
        // Joins with a timeout and then interrupts, so a stuck thread cannot hang the run.
        // received is read only after the joins.
        producer.join(5000);
        consumer.join(5000);
        producer.interrupt();
        consumer.interrupt();

        assertEquals(rounds, received.size());
        for (int i = 0; i < rounds; i++) {
            assertEquals(i, (int) received.get(i));
        }
        assertEquals(2, pool.getEmptyCount());
        assertEquals(0, pool.getFilledCount());
    }
}
