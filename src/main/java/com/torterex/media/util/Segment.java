package com.torterex.media.util;

import com.torterex.common.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Segment provides a byte block and may grow over time.
 *
 */
public class Segment {
    private static final String TAG = Segment.class.getSimpleName();
    private final int mId;
    private ByteBuffer mBuffer;
    private final int mGrowBy;

    /**
     * Segment
     * @param id
     * @param buffer
     * @param growBy increase the buffer size by this value when more bytes needs to be added
     *    and the buffer is full.
     *    A value of zero means the total size of the buffer is fixed and no
     *    further calls to put() are allowed once the buffer is full.
     */
    public Segment(int id, ByteBuffer buffer, int growBy) {
        mId = id;
        mBuffer = buffer;
        mGrowBy = growBy;
    }

    /**
     * Segment
     * @param id
     * @param buffer
     * Creates a fixed size buffer segment that cannot be grown over time.
     */
    public Segment(int id, ByteBuffer buffer) {
        this(id, buffer, 0);
    }

    public int id() {return mId; }

    public ByteBuffer buffer() {return mBuffer; }

    /**
     * Position equals the number of bytes written since the last clear.
     */
    public int size() {return mBuffer.position(); }

    public void clear() { ((Buffer) mBuffer).clear(); }

    public boolean isFull() {return mBuffer.remaining() == 0; }

    /**
     * Shares content with the current buffer but is fixed-size. If this segment later grows, the
     * copy still views the old buffer.
     */
    public Segment asReadOnly() {
        return new Segment(mId, mBuffer.asReadOnlyBuffer());
    }

    /**
     * put - appends new bytes to the buffer.
     * @param bb
     * @param offset
     * @param count
     */
    public void put(ByteBuffer bb, int offset, int count) {
        // Grows first when the bytes will not fit. A fixed segment does not grow, so the put below
        // throws BufferOverflowException.
        ensureCapacity(mBuffer.position() + count);
        ((Buffer) bb).limit(offset + count);
        ((Buffer) bb).position(offset);
        // Leaves bb's position at offset + count with its limit changed, so the caller's buffer
        // state is altered.
        mBuffer.put(bb);
    }

    private void ensureCapacity(int size) {
        if ((mGrowBy > 0) && (size > mBuffer.capacity())) {
            // Rounds up to whole blocks. For example, growBy 32768 and size 40000 give 1 + 1 = 2
            // blocks, so 65536 bytes. An exact multiple such as 65536 still gets a spare block:
            // 98304 bytes.
            final int numBlocks = (size/mGrowBy) + 1;
            final int newCapacity = numBlocks * mGrowBy;
            Log.d(TAG, "ensureCapacity: id/old/new/adj,"+mId+","+mBuffer.capacity()+","+size+","+newCapacity);
            final ByteBuffer oldBuffer = mBuffer;
            mBuffer = ByteBuffer.allocateDirect(newCapacity);
            ((Buffer) oldBuffer).flip();//prepare for read
            mBuffer.put(oldBuffer);
        }
    }

    @Override
    public String toString() {
        return TAG+"(id/pos,"+mId+","+mBuffer.position()+")";
    }
}
