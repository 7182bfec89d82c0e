/*
 * A value with final fields, built by its Builder, whose defaults are: LTP on, 1328-byte
 * datagrams, no video PIDs and a 500000 µs (half-second) buffering threshold. The PID array is
 * cloned on the way in, so later edits to the caller's array do not reach the configuration.
 * equals and hashCode compare PIDs by content, so two configurations built from equal settings
 * compare equal and hash alike.
 */
package com.torterex.wsdk.streaming;

import java.util.Arrays;
import java.util.Objects;

/**
 * What to stream: from which camera, over LTP datagrams or HTTP, and which video PIDs to play.
 */
public class StreamConfiguration {
    public final String cameraGuid;
    public final boolean useLtp;
    public final String serverIp;
    public final int maxLtpDatagramSize;
    public final int[] videoPids;
    public final long bufferingThresholdUs;

    private StreamConfiguration(Builder builder) {
        cameraGuid = builder.mCameraGuid;
        useLtp = builder.mUseLtp;
        serverIp = builder.mServerIp;
        maxLtpDatagramSize = builder.mMaxLtpDatagramSize;
        // Cloned again here, so two configurations built from one builder never share an array.
        videoPids = builder.mVideoPids.clone();
        bufferingThresholdUs = builder.mBufferingThresholdUs;
    }

    /**
     * Rebuilds through the Builder, so the copy gets its own PID array and still equals this
     * configuration.
     */
    public StreamConfiguration copy() {
        return new Builder().setCameraGuid(cameraGuid).setUseLtp(useLtp).setServerIp(serverIp)
                .setMaxLtpDatagramSize(maxLtpDatagramSize).setVideoPids(videoPids)
                .setBufferingThresholdUs(bufferingThresholdUs).build();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamConfiguration)) {
            return false;
        }
        final StreamConfiguration o = (StreamConfiguration) other;
        // Primitives compare by value, strings through Objects.equals so that two nulls match, and
        // PIDs by content and order.
        return useLtp == o.useLtp && maxLtpDatagramSize == o.maxLtpDatagramSize
                && bufferingThresholdUs == o.bufferingThresholdUs && Objects.equals(cameraGuid, o.cameraGuid)
                && Objects.equals(serverIp, o.serverIp) && Arrays.equals(videoPids, o.videoPids);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode ties the hash to the PIDs' content, matching equals; passing the array
        // itself would hash it by identity.
        return Objects.hash(cameraGuid, useLtp, serverIp, maxLtpDatagramSize, Arrays.hashCode(videoPids),
                bufferingThresholdUs);
    }

    public static class Builder {
        private String mCameraGuid;
        private boolean mUseLtp = true;
        private String mServerIp;
        private int mMaxLtpDatagramSize = 1328;
        private int[] mVideoPids = new int[0];
        private long mBufferingThresholdUs = 500_000;

        public Builder setCameraGuid(String cameraGuid) {
            mCameraGuid = cameraGuid;
            return this;
        }

        public Builder setUseLtp(boolean useLtp) {
            mUseLtp = useLtp;
            return this;
        }

        public Builder setServerIp(String serverIp) {
            mServerIp = serverIp;
            return this;
        }

        public Builder setMaxLtpDatagramSize(int maxLtpDatagramSize) {
            mMaxLtpDatagramSize = maxLtpDatagramSize;
            return this;
        }

        public Builder setVideoPids(int... videoPids) {
            mVideoPids = videoPids.clone();
            return this;
        }

        public Builder setBufferingThresholdUs(long bufferingThresholdUs) {
            mBufferingThresholdUs = bufferingThresholdUs;
            return this;
        }

        public StreamConfiguration build() {
            return new StreamConfiguration(this);
        }
    }
}
