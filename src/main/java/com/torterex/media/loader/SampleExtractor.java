package com.torterex.media.loader;

import android.util.Log;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.SampleHolder;
import com.google.android.exoplayer.SampleSource;
import com.torterex.media.container.h264.H264TrackParser;
import com.torterex.media.util.ByteBufferPool;
import com.torterex.media.util.CopyDescriptor;
import com.torterex.media.util.Segment;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * Assembles H.264 samples from copy descriptors over the input buffers and hands them out one at a time.
 */
class SampleExtractor implements ISampleExtractor
{
    public static final String TAG = SampleExtractor.class.getSimpleName();

    /** H.264 parser used to read the dimensions of finished samples */
    private final H264TrackParser mH264Parser = new H264TrackParser();

    /** The positionUs of the most recent buffered sample */
    private long mLastBufferedPositionUs = -1;

    /** The container extractor input buffers */
    private final Segment[] mInputBuffers;

    /** The output samples, with associated metadata and video dimensions */
    private final ByteBufferPool mOutputSamples;
    /**
     * Indexed by pool buffer id, so it must hold one entry per buffer the pool hands out.
     */
    private final SampleMetadata[] mSampleMetadata;
    private final boolean mIsMultipleVclSlicesEnabled;
    private final MediaFormatHolder mCurrentSampleFormat;

    /** Holds data for an in-progress sample */
    private Segment mPartialSample;
    /**
     * Source position of the in-progress sample. With multiple VCL slices, it decides whether a
     * start indicator begins a new sample.
     */
    private long mPartialSamplePositionUs;

    SampleExtractor(Segment[] inputBuffers, int bufferCount, boolean isMultipleVclSlicesEnabled,
            ByteBufferPool byteBuffer)
    {
        mInputBuffers = inputBuffers;
        mOutputSamples = byteBuffer;
        mSampleMetadata = new SampleMetadata[bufferCount];
        for (int i = 0; i < bufferCount; i++)
        {
            mSampleMetadata[i] = new SampleMetadata();
        }
        mIsMultipleVclSlicesEnabled = isMultipleVclSlicesEnabled;
        mCurrentSampleFormat = new MediaFormatHolder();
    }

    public void prepare()
    {
        // Only the buffered position is reset. Filled samples stay queued.
        mLastBufferedPositionUs = -1;
    }

    /**
     * Return the MediaFormat for the next sample, or null if it is not a sync frame.
     */
    public MediaFormat getTrackFormat(int trackIndex)
    {
        // trackIndex is ignored because there is a single track.
        if (mOutputSamples.getFilledCount() == 0)
        {
            return null;
        }
        SampleMetadata metadata = mSampleMetadata[mOutputSamples.peekFilled().id()];
        if (!metadata.isSyncFrame())
        {
            return null;
        }
        // The holder is reused, so the same MediaFormat instance is returned until the dimensions
        // change. If a sync frame has a zero width, the previous format, possibly null, is
        // returned.
        updateFormat(metadata.isSyncFrame(), metadata.getWidth(), metadata.getHeight(), mCurrentSampleFormat);
        return mCurrentSampleFormat.format;
    }

    @Override
    public boolean write(CopyDescriptor descriptor)
    {
        Segment inputBuffer = null;

        boolean sampleFinalized = false;
        try
        {
            // An out-of-range buffer id throws and is swallowed by the catch-all, dropping this
            // descriptor.
            inputBuffer = mInputBuffers[descriptor.getBufferId()];

            // first descriptor of sample
            if (mPartialSample == null)
            {
                mPartialSample = mOutputSamples.takeEmpty();
                initializeSample(mPartialSample.id(), descriptor);
            }

            // With multiple VCL slices, a start indicator carrying the same position as a partial
            // sample that holds data is another slice of the same frame. For example, two slices
            // both at 100000 us form one sample.
            boolean isStartIndicator = mIsMultipleVclSlicesEnabled ? descriptor.isStartIndicator()
                    && (mPartialSample.buffer().position() == 0
                    || mPartialSamplePositionUs != descriptor.getPositionUs()) : descriptor.isStartIndicator();

            // we already got a sample and we read the first descriptor for the next sample
            if (isStartIndicator)
            {
                // if empty sample (other than initialized) do no bother finalizing the sample
                if (mPartialSample.buffer().position() > 0)
                {
                    try
                    {
                        // If finalizing fails, the partial data is discarded and the same buffer
                        // is reused for the new sample.
                        finalizeSample(mPartialSample);
                        // The published sample is let go first, so an interrupted wait for the
                        // next buffer leaves no reference to it to write into.
                        mPartialSample = null;
                        mPartialSample = mOutputSamples.takeEmpty();
                        sampleFinalized = true;
                    }
                    catch (BufferUnderflowException | IOException ex)
                    {
                        Log.w(TAG, "finalize failed, resetting mPartialSample", ex);
                        mPartialSample.clear();
                    }
                }
                // Re-stamps the sample with this descriptor's position, whether the buffer is new,
                // cleared or still empty.
                initializeSample(mPartialSample.id(), descriptor);

                mPartialSample.put(inputBuffer.buffer(), descriptor.getOffset(), descriptor.getSize());
            }
            else if (mPartialSample.buffer().position() > 0)
            {
                // Data that arrives before any start indicator is dropped, so every sample begins
                // at a start descriptor.
                mPartialSample.put(inputBuffer.buffer(), descriptor.getOffset(), descriptor.getSize());
            }
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag. The descriptor is dropped.
            Thread.currentThread().interrupt();
        }
        catch (Exception e)
        {
            // other failures are ignored
        }

        // True only when this call finished the previous sample. This descriptor's data is still
        // pending.
        return sampleFinalized;
    }

    @Override
    public int getSampleCount()
    {
        return mOutputSamples.getFilledCount();
    }

    @Override
    public int getSampleCapacity()
    {
        return mOutputSamples.getCapacity();
    }

    @Override
    public long getEarliestPositionUs()
    {
        return peekTimeUs();
    }

    @Override
    public long getLatestPositionUs()
    {
        return getBufferedPositionUs();
    }

    /**
     * Read the next sample from the internal buffers.
     */
    public int read(SampleHolder holder)
    {
        Segment item = null;
        try
        {
            if (mOutputSamples.getFilledCount() == 0)
            {
                return SampleSource.NOTHING_READ;
            }

            item = mOutputSamples.takeFilled();
            if (holder != null)
            {
                SampleMetadata metadata = mSampleMetadata[item.id()];
                if (holder.data != null)
                {
                    holder.data.put(item.buffer());
                    // The limit was set by the flip in finalizeSample, so it equals the sample
                    // length.
                    holder.size = item.buffer().limit();
                }
                else
                {
                    holder.size = 0;
                }
                holder.timeUs = metadata.getPositionUs();
                holder.flags = metadata.getFlags();
            }
            else
            {
                // sample is dropped, nothing read
                return SampleSource.NOTHING_READ;
            }
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            holder.size = 0;
        }
        finally
        {
            if (item != null)
            {
                // Runs even on failure, so the buffer always returns to the pool with its metadata
                // reset.
                releaseSample(item);
            }
        }

        return holder.size > 0 ? SampleSource.SAMPLE_READ : SampleSource.NOTHING_READ;
    }

    public long peekTimeUs()
    {
        Segment sample = mOutputSamples.peekFilled();
        if (sample == null)
        {
            return -1;
        }
        SampleMetadata metadata = mSampleMetadata[sample.id()];
        return metadata.getPositionUs();
    }

    /**
     * Returns the position of the most recently buffered sample.
     */
    public long getBufferedPositionUs()
    {
        // Stays -1 until a sample is finalized after construction or prepare. It is not lowered as
        // samples are read.
        return mLastBufferedPositionUs;
    }

    /**
     * Collect the position of the first es descriptor found.
     */
    private void initializeSample(int metadataIndex, CopyDescriptor descriptor)
    {
        mSampleMetadata[metadataIndex].updatePosition(descriptor);
        mPartialSamplePositionUs = descriptor.getPositionUs();
    }

    /**
     * Finalize a completed sample.
     */
    private void finalizeSample(Segment output) throws BufferUnderflowException, IOException
    {
        ByteBuffer outputBuffer = output.buffer();
        ((Buffer) outputBuffer).flip(); // mark end of the buffer

        SampleMetadata metadata = mSampleMetadata[output.id()];
        // The flip before this bounds the parse to the written bytes. Position is reset afterwards
        // because read copies from the current position.
        metadata.updateEsMetadata(outputBuffer, mH264Parser);

        ((Buffer) outputBuffer).position(0); // reset position of the buffer

        // The sample is published only after its metadata is complete, so readers always see its
        // dimensions and flags.
        mOutputSamples.putFilled(output);
        mLastBufferedPositionUs = metadata.getPositionUs();
    }

    private void releaseSample(Segment sample)
    {
        // The position is not cleared here. initializeSample overwrites it before the buffer is
        // used again.
        mSampleMetadata[sample.id()].reset();
        mOutputSamples.putEmpty(sample);
    }

    /**
     * Updates format holder with a new video format. Does nothing unless the sample is a sync frame with known
     * dimensions that differ from the current format.
     */
    private static boolean updateFormat(boolean isSyncFrame, int width, int height, MediaFormatHolder holder)
    {
        if (!isSyncFrame || width == 0 || height == 0)
        {
            return false;
        }

        if (holder.format == null || holder.format.width != width || holder.format.height != height)
        {
            Log.d(
                    TAG,
                    "updateFormat, oldw/h,neww/h, "
                            + (holder.format != null ? (holder.format.width + "," + holder.format.height) : "null/null")
                            + "," + width + "," + height);
            // A new instance is created only on a change, so callers can detect a change by
            // comparing dimensions.
            holder.format = createVideoFormat(width, height);
            return true;
        }

        return false;
    }

    static MediaFormat createVideoFormat(int width, int height)
    {
        // "video/avc" is the H.264 MIME type. Bitrate, input size and duration are left unspecified.
        return MediaFormat.createVideoFormat(null, "video/avc", MediaFormat.NO_VALUE, MediaFormat.NO_VALUE, -1L,
                width, height, null);
    }

    public int getSampleTrackIndex()
    {
        // Single track. Always 0, so callers never see a negative track index from here.
        return 0;
    }

    public int getTrackCount()
    {
        return 1;
    }
}
