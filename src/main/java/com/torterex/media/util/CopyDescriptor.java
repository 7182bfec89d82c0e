package com.torterex.media.util;

/**
 * One chunk of stream inside an input segment: which segment, where and how long, whether it
 * starts an access unit, and its time.
 */
public class CopyDescriptor {
    private final int mBufferId;
    private final int mOffset;
    private final int mSize;
    private final boolean mIsStartIndicator;
    private final long mPositionUs;

    public CopyDescriptor(int bufferId, int offset, int size, boolean isStartIndicator, long positionUs) {
        mBufferId = bufferId;
        mOffset = offset;
        mSize = size;
        mIsStartIndicator = isStartIndicator;
        mPositionUs = positionUs;
    }

    public int getBufferId() {
        return mBufferId;
    }

    public int getOffset() {
        return mOffset;
    }

    public int getSize() {
        return mSize;
    }

    public boolean isStartIndicator() {
        return mIsStartIndicator;
    }

    public long getPositionUs() {
        return mPositionUs;
    }
}
