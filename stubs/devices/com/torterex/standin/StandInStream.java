/*
 * Stand-in for a camera's live preview sender, for tests and the README's example: an MPEG
 * transport stream (PAT, PMT and one H.264 video PID from StandInH264) at about 30 frames a second,
 * sent as LTP datagrams (a 12-byte header, then up to seven TS packets) to the phone's UDP port,
 * with a metadata datagram every ten frames, or written to an HTTP response. It records the
 * transport stream it sent so that a test can compare.
 */
package com.torterex.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class StandInStream {
    public static final int VIDEO_PID = 0x1011;
    private static final int PMT_PID = 0x1000;
    private static final int FRAME_INTERVAL_MS = 33;
    private static final int PACKETS_PER_DATAGRAM = 7;

    private final int mWidth;
    private final int mHeight;
    private final int[] mContinuity = new int[0x2000];
    private final ByteArrayOutputStream mSentTs = new ByteArrayOutputStream();
    private volatile boolean mRunning = true;
    private volatile boolean mServedOverHttp;
    private int mFrame;

    public StandInStream(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public synchronized byte[] sentTs() {
        return mSentTs.toByteArray();
    }

    public void stop() {
        mRunning = false;
    }

    /** Sends LTP datagrams to the port until stopped or the phone takes the stream over HTTP. */
    public void sendDatagrams(InetAddress phone, int port) {
        try (DatagramSocket socket = new DatagramSocket()) {
            int sequence = 0;
            while (mRunning && !mServedOverHttp) {
                byte[] ts = nextFrame();
                for (int at = 0; at < ts.length; at += 188 * PACKETS_PER_DATAGRAM) {
                    int length = Math.min(188 * PACKETS_PER_DATAGRAM, ts.length - at);
                    send(socket, phone, port, 0, sequence++, ts, at, length);
                }
                if (mFrame % 10 == 0) {
                    byte[] metadata = ("metadata " + mFrame).getBytes(StandardCharsets.US_ASCII);
                    send(socket, phone, port, 1, sequence++, metadata, 0, metadata.length);
                }
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (IOException | InterruptedException e) {
            // the stream ends
        }
    }

    private static void send(DatagramSocket socket, InetAddress phone, int port, int type, int sequence,
                             byte[] payload, int offset, int length) throws IOException {
        ByteBuffer datagram = ByteBuffer.allocate(12 + length);
        datagram.put((byte) type).put(new byte[3]).putInt(sequence).putInt(length).put(payload, offset, length);
        socket.send(new DatagramPacket(datagram.array(), datagram.capacity(), phone, port));
    }

    /** Writes the stream to an HTTP response until stopped or the phone goes away. */
    public void write(OutputStream out) {
        mServedOverHttp = true;
        try {
            while (mRunning) {
                out.write(nextFrame());
                out.flush();
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (IOException | InterruptedException e) {
            // the stream ends
        }
    }

    /** The TS packets of the next frame: the tables and an SPS every ten frames. */
    synchronized byte[] nextFrame() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean keyFrame = mFrame % 10 == 0;
        if (keyFrame) {
            section(out, 0, new byte[]{0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                    0x00, 0x01, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID});
            section(out, PMT_PID, new byte[]{0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                    (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0x00,
                    0x1B, (byte) (0xE0 | VIDEO_PID >> 8), (byte) VIDEO_PID, (byte) 0xF0, 0x00});
        }
        byte[] unit = StandInH264.accessUnit(mWidth, mHeight, keyFrame, 300, mFrame);
        long pts = 90_000L + mFrame * 3003L;
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        pes.write(new byte[]{0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5}, 0, 9);
        pes.write(0x21 | (int) ((pts >> 29) & 0x0E));
        pes.write((int) (pts >> 22));
        pes.write((int) ((pts >> 14) & 0xFE) | 1);
        pes.write((int) (pts >> 7));
        pes.write((int) ((pts << 1) & 0xFE) | 1);
        pes.write(unit, 0, unit.length);
        packetize(out, VIDEO_PID, pes.toByteArray());
        mFrame++;
        byte[] ts = out.toByteArray();
        mSentTs.write(ts, 0, ts.length);
        return ts;
    }

    private void section(ByteArrayOutputStream out, int pid, byte[] section) {
        int crc = 0xFFFFFFFF;
        for (byte b : section) {
            crc ^= (b & 0xff) << 24;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        ByteBuffer payload = ByteBuffer.allocate(1 + section.length + 4);
        payload.put((byte) 0).put(section).putInt(crc);
        packetize(out, pid, payload.array());
    }

    private void packetize(ByteArrayOutputStream out, int pid, byte[] payload) {
        for (int at = 0; at < payload.length; at += 184) {
            int length = Math.min(184, payload.length - at);
            boolean stuffed = length < 184;
            out.write(0x47);
            out.write((at == 0 ? 0x40 : 0) | pid >> 8);
            out.write(pid & 0xff);
            out.write((stuffed ? 0x30 : 0x10) | (mContinuity[pid]++ & 0x0f));
            if (stuffed) {
                int adaptation = 184 - length - 1;
                out.write(adaptation);
                if (adaptation > 0) {
                    out.write(0x00);
                    for (int i = 1; i < adaptation; i++) {
                        out.write(0xFF);
                    }
                }
            }
            out.write(payload, at, length);
        }
    }
}
