/*
 * Stand-in for ExoPlayer 1's FrameworkSampleSource, which no registry serves: a sample source
 * over the platform's android.media.MediaExtractor, written from how this library uses a
 * SampleSource.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.media.MediaExtractor;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the samples of a media file or stream through MediaExtractor.
 */
public final class FrameworkSampleSource implements SampleSource, SampleSource.SampleSourceReader {
    private final Context mContext;
    private final Uri mUri;
    private final Map<String, String> mHeaders;
    private MediaExtractor mExtractor;
    private MediaFormat[] mFormats;
    private boolean[] mFormatSent;
    private IOException mError;

    public FrameworkSampleSource(Context context, Uri uri, Map<String, String> headers) {
        mContext = context;
        mUri = uri;
        mHeaders = headers;
    }

    @Override
    public SampleSourceReader register() {
        return this;
    }

    @Override
    public boolean prepare(long positionUs) {
        if (mExtractor == null) {
            final MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(mContext, mUri, mHeaders);
            } catch (IOException e) {
                mError = e;
                extractor.release();
                return false;
            }
            mExtractor = extractor;
            mFormats = new MediaFormat[extractor.getTrackCount()];
            mFormatSent = new boolean[mFormats.length];
            for (int i = 0; i < mFormats.length; i++) {
                mFormats[i] = toFormat(extractor.getTrackFormat(i));
            }
        }
        return true;
    }

    private static MediaFormat toFormat(android.media.MediaFormat format) {
        final List<byte[]> initializationData = new ArrayList<>();
        for (int i = 0; format.containsKey("csd-" + i); i++) {
            final ByteBuffer data = format.getByteBuffer("csd-" + i);
            final byte[] bytes = new byte[data.remaining()];
            data.duplicate().get(bytes);
            initializationData.add(bytes);
        }
        final long durationUs = format.containsKey(android.media.MediaFormat.KEY_DURATION)
                ? format.getLong(android.media.MediaFormat.KEY_DURATION) : -1;
        // Every track becomes a video format, whatever its MIME type, with no bitrate or maximum
        // input size; ExoPlayer 1's source keeps audio fields such as channel count and sample
        // rate.
        return MediaFormat.createVideoFormat(null, format.getString(android.media.MediaFormat.KEY_MIME),
                MediaFormat.NO_VALUE, MediaFormat.NO_VALUE, durationUs,
                format.containsKey(android.media.MediaFormat.KEY_WIDTH) ? format.getInteger(android.media.MediaFormat.KEY_WIDTH) : 0,
                format.containsKey(android.media.MediaFormat.KEY_HEIGHT) ? format.getInteger(android.media.MediaFormat.KEY_HEIGHT) : 0,
                initializationData.isEmpty() ? null : initializationData);
    }

    @Override
    public void maybeThrowError() throws IOException {
        if (mError != null) {
            throw mError;
        }
    }

    @Override
    public int getTrackCount() {
        return mFormats.length;
    }

    @Override
    public MediaFormat getFormat(int track) {
        return mFormats[track];
    }

    @Override
    public void enable(int track, long positionUs) {
        mExtractor.selectTrack(track);
        mFormatSent[track] = false;
        seekToUs(positionUs);
    }

    @Override
    public boolean continueBuffering(int track, long positionUs) {
        return true;
    }

    @Override
    public long readDiscontinuity(int track) {
        // Never reports a discontinuity; ExoPlayer 1's source returns the seek position once per
        // enabled track after a seek.
        return NO_DISCONTINUITY;
    }

    @Override
    public int readData(int track, long positionUs, MediaFormatHolder formatHolder, SampleHolder sampleHolder) {
        if (!mFormatSent[track]) {
            formatHolder.format = mFormats[track];
            mFormatSent[track] = true;
            return FORMAT_READ;
        }
        final int sampleTrack = mExtractor.getSampleTrackIndex();
        if (sampleTrack < 0) {
            return END_OF_STREAM;
        }
        if (sampleTrack != track || sampleHolder.data == null) {
            return NOTHING_READ;
        }
        sampleHolder.size = mExtractor.readSampleData(sampleHolder.data, sampleHolder.data.position());
        sampleHolder.timeUs = mExtractor.getSampleTime();
        // Only the sync bit is kept and no encryption data is read, unlike ExoPlayer 1's source,
        // which also passes on encrypted samples with their crypto info.
        sampleHolder.flags = mExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC;
        mExtractor.advance();
        return SAMPLE_READ;
    }

    @Override
    public void seekToUs(long positionUs) {
        mExtractor.seekTo(positionUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
    }

    @Override
    public long getBufferedPositionUs() {
        return mExtractor == null ? -1 : mExtractor.getCachedDuration();
    }

    @Override
    public void disable(int track) {
        mExtractor.unselectTrack(track);
    }

    @Override
    public void release() {
        if (mExtractor != null) {
            mExtractor.release();
            mExtractor = null;
        }
    }
}
