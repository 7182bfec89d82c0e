package com.torterex.media.loader;

import com.torterex.media.player.contract.OnPlaybackReadyListener;
import com.torterex.media.util.Segment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Reads the camera's transport stream over HTTP, whole 188-byte packets per segment.
 */
public class HttpTsDownloader extends BaseDownloader {
    private static final int TS_PACKET_SIZE = 188;
    private static final int TIMEOUT_MS = 5000;

    private final String mUrl;
    private HttpURLConnection mConnection;
    private InputStream mStream;

    public HttpTsDownloader(String host, OnPlaybackReadyListener playbackReadyListener) {
        super(playbackReadyListener);
        mUrl = "http://" + host + ":" + HLS_PORT + "/live/stream.ts";
    }

    @Override
    public synchronized void stop() {
        super.stop();
        if (mConnection != null) {
            mConnection.disconnect();
            mConnection = null;
            mStream = null;
        }
    }

    @Override
    public void fill(Segment segment) throws IOException {
        final InputStream stream = open();
        final ByteBuffer buffer = segment.buffer();
        final int wanted = buffer.remaining() - buffer.remaining() % TS_PACKET_SIZE;
        final byte[] data = new byte[wanted];
        int read = stream.read(data, 0, wanted);
        if (read < 0) {
            throw new IOException("stream ended");
        }
        // A packet that arrives in parts is completed, so a segment never ends inside one.
        while (read % TS_PACKET_SIZE != 0) {
            final int more = stream.read(data, read, TS_PACKET_SIZE - read % TS_PACKET_SIZE);
            if (more < 0) {
                throw new IOException("stream ended");
            }
            read += more;
        }
        buffer.put(data, 0, read);
        notifyPlaybackReady();
    }

    private synchronized InputStream open() throws IOException {
        if (mStream == null) {
            mConnection = (HttpURLConnection) new URL(mUrl).openConnection();
            mConnection.setConnectTimeout(TIMEOUT_MS);
            mConnection.setReadTimeout(TIMEOUT_MS);
            mStream = mConnection.getInputStream();
        }
        return mStream;
    }
}
