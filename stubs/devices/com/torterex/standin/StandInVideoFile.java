/*
 * Stand-in for a video file on the device, for tests: a Robolectric shadow of
 * android.media.MediaExtractor that serves the frames a test registers for a Uri (one H.264 track,
 * every frame a sync frame from StandInH264) with their times, reads and seeks among them.
 */
package com.torterex.standin;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(MediaExtractor.class)
public class StandInVideoFile {
    private static final Map<String, StandInVideoFile.Video> VIDEOS = new ConcurrentHashMap<>();

    private static final class Video {
        final int mWidth;
        final int mHeight;
        final long[] mFrameTimesUs;

        Video(int width, int height, long[] frameTimesUs) {
            mWidth = width;
            mHeight = height;
            mFrameTimesUs = frameTimesUs;
        }
    }

    private Video mVideo;
    private boolean mSelected;
    private int mIndex;

    /** Makes a video of width x height with a frame at each of the times, in order. */
    public static void put(Uri uri, int width, int height, long... frameTimesUs) {
        VIDEOS.put(uri.toString(), new Video(width, height, frameTimesUs.clone()));
    }

    @Resetter
    public static void reset() {
        VIDEOS.clear();
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mVideo = VIDEOS.get(uri.toString());
        if (mVideo == null) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Implementation
    protected int getTrackCount() {
        // Always one track here, whatever the file holds; a real MediaExtractor reports as many
        // tracks as the container has.
        return 1;
    }

    @Implementation
    protected MediaFormat getTrackFormat(int index) {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", mVideo.mWidth, mVideo.mHeight);
        long[] times = mVideo.mFrameTimesUs;
        format.setLong(MediaFormat.KEY_DURATION, times.length == 0 ? 0 : times[times.length - 1]);
        return format;
    }

    @Implementation
    protected void selectTrack(int index) {
        mSelected = true;
    }

    @Implementation
    protected void unselectTrack(int index) {
        mSelected = false;
    }

    @Implementation
    protected int getSampleTrackIndex() {
        return mSelected && mIndex < mVideo.mFrameTimesUs.length ? 0 : -1;
    }

    @Implementation
    protected int readSampleData(ByteBuffer buffer, int offset) {
        if (getSampleTrackIndex() < 0) {
            return -1;
        }
        byte[] frame = StandInH264.accessUnit(mVideo.mWidth, mVideo.mHeight, true, 100, mIndex);
        buffer.position(offset);
        buffer.put(frame);
        return frame.length;
    }

    @Implementation
    protected long getSampleTime() {
        return getSampleTrackIndex() < 0 ? -1 : mVideo.mFrameTimesUs[mIndex];
    }

    @Implementation
    protected int getSampleFlags() {
        // Every frame reports only SAMPLE_FLAG_SYNC, whereas the platform gives each sample its
        // own flags, so a non-sync frame never appears here.
        return getSampleTrackIndex() < 0 ? -1 : MediaExtractor.SAMPLE_FLAG_SYNC;
    }

    @Implementation
    protected boolean advance() {
        mIndex++;
        return getSampleTrackIndex() >= 0;
    }

    /** Every frame is a sync frame: lands on the last frame at or before the time. */
    @Implementation
    protected void seekTo(long timeUs, int mode) {
        // The mode is ignored: SEEK_TO_NEXT_SYNC and SEEK_TO_CLOSEST_SYNC, which the platform
        // honours, behave here as SEEK_TO_PREVIOUS_SYNC.
        mIndex = 0;
        while (mIndex + 1 < mVideo.mFrameTimesUs.length && mVideo.mFrameTimesUs[mIndex + 1] <= timeUs) {
            mIndex++;
        }
    }

    @Implementation
    protected long getCachedDuration() {
        return -1;
    }

    @Implementation
    protected void release() {
        mVideo = null;
    }
}
