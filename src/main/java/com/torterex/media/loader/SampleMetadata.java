/*
 * Holds the per-output-buffer details for one sample. The position is taken from the sample's
 * first copy descriptor; dimensions and the sync flag are parsed once the sample is finalized.
 */
package com.torterex.media.loader;

import com.torterex.media.container.h264.H264TrackParser;
import com.torterex.media.util.CopyDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Contains additional data about a sample needed for playback
 */
class SampleMetadata
{
    private static final String TAG = SampleMetadata.class.getSimpleName();

    public static final int SAMPLE_FLAG_SYNC = 0x1;

    /**
     * The sync flag is set only when the parsed height exceeds this value.
     */
    private static final int MIN_HEIGHT_UPDATE_THRESHOLD = 200;

    private long mPositionUs;
    private int mFlags;
    private int mWidth;
    private int mHeight;

    public SampleMetadata()
    {

    }

    /**
     * The position is kept; updatePosition overwrites it when the buffer is reused.
     */
    public void reset()
    {
        mFlags = 0;
        mWidth = 0;
        mHeight = 0;
    }

    public void updatePosition(CopyDescriptor descriptor)
    {
        mPositionUs = descriptor.getPositionUs();
    }

    /**
     * The flag is ORed in, so once set it stays until reset. Example: a height of 720 marks the
     * sample as sync, while 180 leaves the flag clear even though both dimensions are still
     * stored.
     */
    public void updateEsMetadata(ByteBuffer buffer, H264TrackParser h264Parser) throws IOException
    {
        h264Parser.parse(buffer);
        mWidth = h264Parser.getWidth();
        mHeight = h264Parser.getHeight();
        if (mHeight > MIN_HEIGHT_UPDATE_THRESHOLD)
        {
            mFlags |= SAMPLE_FLAG_SYNC;
        }
    }

    public long getPositionUs()
    {
        return mPositionUs;
    }

    public int getFlags()
    {
        return mFlags;
    }

    public boolean isSyncFrame()
    {
        return (mFlags & SAMPLE_FLAG_SYNC) > 0;
    }

    public int getWidth()
    {
        return mWidth;
    }

    public int getHeight()
    {
        return mHeight;
    }

    @Override
    public String toString()
    {
        return TAG + "(" + mPositionUs + "," + mFlags + "," + mWidth + "," + mHeight + ")";
    }
}
