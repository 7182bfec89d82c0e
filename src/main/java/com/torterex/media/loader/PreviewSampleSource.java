/*
 * Feeds H.264 samples to ExoPlayer from a SampleExtractor: producers push copy descriptors in
 * through write, and the player pulls finished samples out through readData. readData replaces
 * each sample's timestamp with a rebased position that starts at the position given to enable and
 * advances by the gap between consecutive input timestamps. When the extractor has buffered more
 * than the threshold past the last read sample, that step is replaced by a fixed 16667 us. A jump
 * of more than 2.5 s between input timestamps leaves the rebased position unchanged. enable resets
 * this state and disable clears it.
 */
package com.torterex.media.loader;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.SampleHolder;
import com.torterex.media.util.ByteBufferPool;
import com.torterex.media.util.CopyDescriptor;
import com.torterex.media.util.Segment;

/**
 * An ExoPlayer component that implements the SampleSource interface and wraps a SampleExtractor object. This
 * component rebases sample timestamps and shortens the frame increment when more than a threshold amount of data is
 * buffered.
 */
public class PreviewSampleSource extends SampleExtractorSampleSourceBase implements ISampleExtractor
{
    /**
     * Collects the constructor arguments; multiple VCL slices stay off unless
     * setMultipleVclSlicesEnabled is called before build.
     */
    public static class Builder
    {
        private final Segment[] mInputBuffers;
        private final int mOutputBufferCount;
        private final long mBufferingThresholdUs;
        private boolean mIsMultipleVclSlicesEnabled;

        /**
         * inputBuffers goes straight to the SampleExtractor, which indexes it by each descriptor's
         * buffer id; outputBufferCount sizes both the output pool and the extractor's metadata
         * array.
         */
        public Builder(Segment[] inputBuffers, int outputBufferCount, long bufferThresholdUs)
        {
            mIsMultipleVclSlicesEnabled = false;
            mInputBuffers = inputBuffers;
            mOutputBufferCount = outputBufferCount;
            mBufferingThresholdUs = bufferThresholdUs;
        }

        public Builder setMultipleVclSlicesEnabled(boolean enable)
        {
            mIsMultipleVclSlicesEnabled = enable;
            return this;
        }

        public PreviewSampleSource build()
        {
            return new PreviewSampleSource(this);
        }
    }

    private static final String TAG = PreviewSampleSource.class.getSimpleName();

    /**
     * Number of sped-up frames between two speedup debug log lines.
     */
    private static final int SPEEDUP_COUNTER_DEBUG_THRESHOLD = 100;

    /** Default format used when writing has not begun */
    private static final MediaFormat DEFAULT_MEDIA_FORMAT = SampleExtractor.createVideoFormat(0, 0);

    // The rebased position is not advanced if an input timestamp is more than this amount from the previous one
    private static final long DISCONTINUITY_THRESHOLD_US = 2500000;

    private final long mBufferingThresholdUs;
    private MediaFormat mDownstreamMediaFormat;
    /**
     * Original timestamp of the last sample read; -1 means none since enable or since a
     * discontinuity, and the next sample then takes the rebased position unchanged.
     */
    private long mLastOriginalTimeUs = -1;
    /**
     * Timestamp handed to the player for the last sample; set by enable and -1 before it.
     */
    private long mRebasedPositionUs = -1;
    private int mSpeedupCounter;
    /**
     * Start of the interval reported in the speedup log line.
     */
    private long mSpeedupTimestampMs = SystemClock.elapsedRealtime();

    private PreviewSampleSource(Builder builder)
    {
        // The pool gets the same count as the extractor's metadata array, because the extractor
        // uses each pool buffer's id as an index into that array.
        super(new SampleExtractor(builder.mInputBuffers, builder.mOutputBufferCount,
                builder.mIsMultipleVclSlicesEnabled, new ByteBufferPool.Builder()
                        .setBufferCount(builder.mOutputBufferCount)
                        .build()));
        mBufferingThresholdUs = builder.mBufferingThresholdUs;
        mDownstreamMediaFormat = DEFAULT_MEDIA_FORMAT;
    }

    /**
     * The index is ignored; the result is the last format sent downstream, or the 0x0 default
     * until a FORMAT_READ.
     */
    @Override
    public MediaFormat getFormat(int index)
    {
        return mDownstreamMediaFormat;
    }

    @Override
    public void enable(int track, long positionUs)
    {
        super.enable(track, positionUs);
        // With the 0x0 default restored, the next sync frame with known dimensions is reported as
        // a format change again.
        mDownstreamMediaFormat = DEFAULT_MEDIA_FORMAT;
        mLastOriginalTimeUs = -1;
        // The first sample after enable is stamped with exactly positionUs.
        mRebasedPositionUs = positionUs;
    }

    @Override
    public void disable(int track)
    {
        super.disable(track);
        mLastOriginalTimeUs = mRebasedPositionUs = -1;
    }

    @Override
    public int readData(int track, long positionUs, MediaFormatHolder formatHolder, SampleHolder sampleHolder)
    {
        // -1 means no finished sample is queued.
        long originalTimeUs = mSampleExtractor.peekTimeUs();
        if (originalTimeUs == -1)
        {
            return NOTHING_READ;
        }

        if (mLastOriginalTimeUs != -1)
        {
            // Example: last 1,000,000 and peek 4,000,000 give 3,000,000, which is past 2,500,000,
            // so the next sample is treated as a first sample and the rebased position does not
            // advance.
            long timeSincePeekUs = originalTimeUs - mLastOriginalTimeUs;
            if (timeSincePeekUs < -DISCONTINUITY_THRESHOLD_US || timeSincePeekUs > DISCONTINUITY_THRESHOLD_US)
            {
                Log.d(TAG, "DISCONTINUITY, peekOrig/lastOrig/since," + originalTimeUs + "," + mLastOriginalTimeUs
                        + "," + timeSincePeekUs);
                // Reset mLastOriginalTimeUs to trigger discontinuity behavior below
                mLastOriginalTimeUs = -1;
            }
        }

        int nextTrack = mSampleExtractor.getSampleTrackIndex();
        if (nextTrack == track)
        {
            // This is null unless the head sample is a sync frame, so resolution changes are only
            // seen at sync frames. Returning FORMAT_READ leaves the sample queued, so the next
            // call reads it.
            MediaFormat nextMediaFormat = mSampleExtractor.getTrackFormat(0);
            if (resolutionChanged(nextMediaFormat))
            {
                formatHolder.format = nextMediaFormat;
                mDownstreamMediaFormat = formatHolder.format;
                Log.d(TAG, "FORMAT_READ," + mDownstreamMediaFormat.toString());
                return FORMAT_READ;
            }

            int result = mSampleExtractor.read(sampleHolder);
            if (result == SAMPLE_READ)
            {
                // If this isn't the first sample
                if (mLastOriginalTimeUs != -1)
                {
                    // The gap between input timestamps, such as 1,033,333 - 1,000,000 = 33,333.
                    long lastIncrementUs = sampleHolder.timeUs - mLastOriginalTimeUs;
                    // mLastOriginalTimeUs still holds the previous sample's time here, so this
                    // measures the newest finalized sample against that sample.
                    long bufferedAmountUs = getBufferedAmountUs();
                    long nextIncrementUs = lastIncrementUs;
                    // Example: with a 500,000 threshold and 800,000 buffered, the step becomes
                    // 16667 instead of 33,333, so output time moves more slowly than input time
                    // until the backlog falls.
                    if (bufferedAmountUs > mBufferingThresholdUs)
                    {
                        mSpeedupCounter++;
                        if (mSpeedupCounter > SPEEDUP_COUNTER_DEBUG_THRESHOLD)
                        {
                            long now = SystemClock.elapsedRealtime();
                            Log.d(TAG, "speedup bufamt/thresh/oldnext/newnext/speedupCount/speedupSinceMs,"
                                    + bufferedAmountUs + "," + mBufferingThresholdUs + "," + 16667 + "," + 16667
                                    + "," + mSpeedupCounter + "," + (now - mSpeedupTimestampMs));
                            mSpeedupCounter = 0;
                            mSpeedupTimestampMs = now;
                        }
                        nextIncrementUs = 16667;
                    }
                    // A backward input step within the discontinuity limit would move output time
                    // backwards, so it is replaced; rebased timestamps therefore never decrease.
                    if (nextIncrementUs < 0)
                    {
                        nextIncrementUs = 16667;
                        Log.d(TAG, "forcing nextIncrementUs");
                    }
                    mRebasedPositionUs += nextIncrementUs;
                }

                // The original time must be saved before timeUs is overwritten with the rebased
                // value.
                mLastOriginalTimeUs = sampleHolder.timeUs;

                // Output frame timestamps is based on rebased position
                sampleHolder.timeUs = mRebasedPositionUs;
            }

            return result;
        }
        else if (nextTrack < 0)
        {
            Log.w(TAG, "END_OF_STREAM");
        }

        return nextTrack < 0 ? END_OF_STREAM : NOTHING_READ;
    }

    /**
     * Only width and height are compared; a null format means there is no queued sync frame.
     */
    private boolean resolutionChanged(MediaFormat nextMediaFormat)
    {
        if (nextMediaFormat == null)
        {
            return false;
        }
        if (nextMediaFormat.width != mDownstreamMediaFormat.width
                || nextMediaFormat.height != mDownstreamMediaFormat.height)
        {
            return true;
        }
        return false;
    }

    /**
     * Maps the buffered amount onto the rebased timeline. Example: rebased 2,000,000 plus 300,000
     * buffered gives 2,300,000. The result is -1 when there is no reference sample.
     */
    @Override
    public long getBufferedPositionUs()
    {
        long bufferedAmountUs = getBufferedAmountUs();
        if (bufferedAmountUs < 0)
        {
            return -1;
        }
        return mRebasedPositionUs + bufferedAmountUs;
    }

    /**
     * Returns true when the descriptor completed a sample.
     */
    @Override
    public boolean write(CopyDescriptor descriptor)
    {
        return mSampleExtractor.write(descriptor);
    }

    @Override
    public int getSampleCount()
    {
        return mSampleExtractor.getSampleCount();
    }

    @Override
    public int getSampleCapacity()
    {
        return mSampleExtractor.getSampleCapacity();
    }

    @Override
    public long getEarliestPositionUs()
    {
        return mSampleExtractor.getEarliestPositionUs();
    }

    @Override
    public long getLatestPositionUs()
    {
        return mSampleExtractor.getLatestPositionUs();
    }

    /**
     * -1 before the first sample read after enable or after a discontinuity.
     */
    private long getBufferedAmountUs()
    {
        if (mLastOriginalTimeUs == -1)
        {
            return -1;
        }
        return mSampleExtractor.getBufferedPositionUs() - mLastOriginalTimeUs;
    }
}
