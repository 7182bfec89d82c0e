package com.torterex.media.loader;

import com.torterex.common.Log;
import com.torterex.media.player.contract.OnPlaybackReadyListener;
import com.torterex.media.util.Segment;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;

/**
 * Receives the camera's LTP datagrams on a UDP port, one datagram per segment.
 */
public class LtpDownloader extends BaseDownloader {
    private static final String TAG = LtpDownloader.class.getSimpleName();
    /** The phone's port the camera sends its datagrams to. */
    public static final int LTP_PORT = 5600;
    private static final int RECEIVE_TIMEOUT_MS = 100;

    private final int mMaxDatagramSize;
    private DatagramSocket mSocket;

    public LtpDownloader(int maxDatagramSize, OnPlaybackReadyListener playbackReadyListener) {
        super(playbackReadyListener);
        mMaxDatagramSize = maxDatagramSize;
    }

    @Override
    public synchronized void start() {
        super.start();
        try {
            mSocket = new DatagramSocket(LTP_PORT);
            mSocket.setSoTimeout(RECEIVE_TIMEOUT_MS);
        } catch (IOException e) {
            Log.e(TAG, "cannot receive on port " + LTP_PORT, e);
            mSocket = null;
        }
    }

    @Override
    public synchronized void stop() {
        super.stop();
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
    }

    @Override
    public void fill(Segment segment) throws IOException {
        final DatagramSocket socket = mSocket;
        if (socket == null) {
            // Nothing can arrive without the port: end the download task.
            Thread.currentThread().interrupt();
            return;
        }
        final byte[] datagram = new byte[mMaxDatagramSize];
        final DatagramPacket packet = new DatagramPacket(datagram, datagram.length);
        try {
            socket.receive(packet);
        } catch (SocketTimeoutException e) {
            return;
        }
        segment.buffer().put(datagram, 0, packet.getLength());
        notifyPlaybackReady();
    }
}
