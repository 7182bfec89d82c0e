/*
 * Stand-in for ExoPlayer 1's SampleSource, which no registry serves: only the members this
 * library calls or implements, written from how it uses them.
 */
package com.google.android.exoplayer;

import java.io.IOException;

/**
 * A source of media samples for the renderers of a player.
 */
public interface SampleSource {
    int END_OF_STREAM = -1;
    int NOTHING_READ = -2;
    int SAMPLE_READ = -3;
    int FORMAT_READ = -4;
    long NO_DISCONTINUITY = Long.MIN_VALUE;

    /**
     * @return the reader through which one renderer reads the source
     */
    SampleSourceReader register();

    interface SampleSourceReader {
        void maybeThrowError() throws IOException;

        /**
         * @return whether the source is prepared and its tracks are known
         */
        boolean prepare(long positionUs);

        int getTrackCount();

        MediaFormat getFormat(int track);

        void enable(int track, long positionUs);

        /**
         * @return whether data is buffered for the track
         */
        boolean continueBuffering(int track, long positionUs);

        /**
         * @return the position of a discontinuity, or {@link #NO_DISCONTINUITY}
         */
        long readDiscontinuity(int track);

        /**
         * @return one of {@link #END_OF_STREAM}, {@link #NOTHING_READ}, {@link #SAMPLE_READ} and
         * {@link #FORMAT_READ}
         */
        int readData(int track, long positionUs, MediaFormatHolder formatHolder, SampleHolder sampleHolder);

        void seekToUs(long positionUs);

        long getBufferedPositionUs();

        void disable(int track);

        void release();
    }
}
