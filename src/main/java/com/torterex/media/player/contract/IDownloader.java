package com.torterex.media.player.contract;

import com.torterex.media.util.Segment;

import java.io.IOException;

/**
 * Downloads a stream into segments.
 */
public interface IDownloader {
    IDownloader EMPTY = new IDownloader() {
        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }

        @Override
        public void fill(Segment segment) {
        }
    };

    void start();

    void stop();

    /**
     * Puts the next data of the stream into the segment; returns when the thread is interrupted.
     */
    void fill(Segment segment) throws IOException, InterruptedException;
}
