/*
 * Gives fixed defaults for ExoPlayer's SampleSource and its reader over one SampleExtractor, so a
 * subclass overrides only what it needs. The same object acts as both source and reader. Track
 * count and buffering state come from the extractor; seeking, errors, discontinuities and release
 * do nothing.
 */
package com.torterex.media.loader;

import com.google.android.exoplayer.SampleSource;

import java.io.IOException;

/**
 * This class can be used to quickly provide default implementations of features of the SampleSourceReader interface. If
 * not utilizing all the functionality of a SampleSource, extending this class can cut down on boilerplate.
 */
abstract class SampleExtractorSampleSourceBase implements SampleSource, SampleSource.SampleSourceReader
{
    private static final String TAG = SampleExtractorSampleSourceBase.class.getSimpleName();
    protected final SampleExtractor mSampleExtractor;
    private boolean mIsPrepared;

    public SampleExtractorSampleSourceBase(SampleExtractor extractor)
    {
        mSampleExtractor = extractor;
    }

    @Deprecated
    public SampleExtractorSampleSourceBase(SampleExtractor extractor, int sourceIndex)
    {
        this(extractor);
    }

    /**
     * The extractor is prepared only once; every call reports ready at once.
     */
    @Override
    public boolean prepare(long positionUs)
    {
        if (!mIsPrepared)
        {
            mSampleExtractor.prepare();
            mIsPrepared = true;
        }

        return true;
    }

    @Override
    public int getTrackCount()
    {
        return mSampleExtractor.getTrackCount();
    }

    @Override
    public void enable(int track, long positionUs)
    {
    }

    @Override
    public void disable(int track)
    {
    }

    /**
     * Keeps buffering until at least one finished sample is queued.
     */
    @Override
    public boolean continueBuffering(int track, long positionUs)
    {
        return mSampleExtractor.getSampleCount() > 0;
    }

    @Override
    public long getBufferedPositionUs()
    {
        // -1 reports the buffered position as unknown.
        return -1;
    }

    @Override
    public void seekToUs(long positionUs)
    {
    }

    @Override
    public void maybeThrowError() throws IOException
    {
    }

    @Override
    public long readDiscontinuity(int track)
    {
        return NO_DISCONTINUITY;
    }

    @Override
    public void release()
    {
    }

    /**
     * The source is its own reader.
     */
    public SampleSource.SampleSourceReader register()
    {
        return this;
    }

}
