/*
 * Builds a live-preview pipeline once, in its constructor, from the Builder's settings, and hands
 * the parts out through getters. One pool of fixed-size download segments is exposed to the caller
 * and read by every demux filter through read-only views. Each segment index has a pill whose
 * releaser marks that segment empty in the pool again. Filter 0 feeds the transport-stream
 * listener. Filter 1 + i demuxes video PID i into its own sample source, which player i reads.
 */
package com.torterex.wsdk.streaming;

import android.os.Handler;

import com.torterex.media.loader.BaseDownloader;
import com.torterex.media.loader.HttpTsDownloader;
import com.torterex.media.loader.LtpDownloader;
import com.torterex.media.loader.PreviewSampleSource;
import com.torterex.media.demux.IDemuxFilter;
import com.torterex.media.player.ExoPlayerController;
import com.torterex.media.player.IBufferListener;
import com.torterex.media.player.contract.IVideoRendererFactory;
import com.torterex.media.player.contract.IVideoSizeListener;
import com.torterex.media.player.contract.OnPlaybackReadyListener;
import com.torterex.media.util.ByteBufferPool;
import com.torterex.media.util.IBufferReleaser;
import com.torterex.media.util.RefCountedBufferDescriptor;
import com.torterex.wsdk.service.streaming.PassThroughDemuxFilter;
import com.torterex.wsdk.service.streaming.VideoDemuxFilter;

/**
 * The parts of a live preview: the download segments and their release pills, the downloader, the
 * demux filters (the transport stream tap, then one video filter per PID) and one player per PID.
 */
public class StreamerPipeline {
    /**
     * Sizes both the pool and the pill array, so segment index i and pill i belong together.
     */
    private static final int DOWNLOAD_BUFFER_COUNT = 64;
    /**
     * 64 transport-stream packets of 188 bytes each, giving 12032 bytes per HTTP segment.
     */
    private static final int HTTP_SEGMENT_SIZE = 188 * 64;
    private static final int SAMPLE_BUFFER_COUNT = 8;

    private final ByteBufferPool mDownloadBufferPool;
    private final BaseDownloader mDownloader;
    private final IDemuxFilter[] mDemuxFilters;
    private final ExoPlayerController[] mPlayers;

    private StreamerPipeline(Builder builder) {
        // Fixed-size segments: a growing segment would move its bytes away from the filters' views.
        final int segmentSize = builder.mUseLtp ? builder.mMaxLtpDatagramSize : HTTP_SEGMENT_SIZE;
        // With LTP each segment holds one datagram of at most the configured size (1328 by
        // default); over HTTP each segment is 12032 bytes.
        final ByteBufferPool pool = new ByteBufferPool.Builder().setBufferSize(segmentSize)
                .setBufferCount(DOWNLOAD_BUFFER_COUNT).build();
        mDownloadBufferPool = pool;
        final int pidCount = builder.mVideoPids.length;
        final RefCountedBufferDescriptor[] pills = new RefCountedBufferDescriptor[DOWNLOAD_BUFFER_COUNT];
        for (int i = 0; i < pills.length; i++) {
            // A per-iteration final copy, because the anonymous releaser must capture its own
            // segment's index.
            final int segmentIndex = i;
            // 1 + pidCount equals the number of demux filters built below, and the routing tests
            // show that every filter gets each segment's finish call.
            pills[i] = new RefCountedBufferDescriptor(segmentSize, 1 + pidCount,
                    new IBufferReleaser<RefCountedBufferDescriptor>() {
                        @Override
                        public void release(RefCountedBufferDescriptor pill) {
                            // Resets the pill, then marks segment segmentIndex empty in the pool.
                            pill.reset();
                            pool.putEmpty(segmentIndex);
                        }
                    });
        }
        // LtpDownloader takes the datagram size and HttpTsDownloader the IP address, which only
        // this branch uses. Both report to the same playback-ready listener.
        mDownloader = builder.mUseLtp
                ? new LtpDownloader(builder.mMaxLtpDatagramSize, builder.mPlaybackReadyListener)
                : new HttpTsDownloader(builder.mIpAddress, builder.mPlaybackReadyListener);
        mDemuxFilters = new IDemuxFilter[1 + pidCount];
        // Filter 0 feeds the transport-stream listener, which is IBufferListener.EMPTY unless set.
        mDemuxFilters[0] = new PassThroughDemuxFilter(mDownloadBufferPool.asReadOnlyBuffers(), pills,
                builder.mTransportStreamListener);
        mPlayers = new ExoPlayerController[pidCount];
        for (int i = 0; i < pidCount; i++) {
            // Each PID gets its own sample source, so its VideoDemuxFilter and its player form a
            // separate chain. A PID array of length 0 gives no players and only filter 0.
            final PreviewSampleSource source = new PreviewSampleSource.Builder(mDownloadBufferPool.asReadOnlyBuffers(),
                    SAMPLE_BUFFER_COUNT, builder.mBufferingThresholdUs).build();
            mDemuxFilters[1 + i] = new VideoDemuxFilter(builder.mVideoPids[i], mDownloadBufferPool.asReadOnlyBuffers(),
                    pills, source);
            mPlayers[i] = new ExoPlayerController(source, builder.mVideoSizeListener, null,
                    builder.mVideoRendererFactory, builder.mHandler);
        }
    }

    public BaseDownloader getDownloader() {
        return mDownloader;
    }

    public ByteBufferPool getDownloadBufferPool() {
        return mDownloadBufferPool;
    }

    /**
     * Returns the pipeline's own array, not a copy. Index 1 + i matches player i and PID i.
     */
    public IDemuxFilter[] getDemuxFilters() {
        return mDemuxFilters;
    }

    /**
     * Returns the pipeline's own array, not a copy.
     */
    public ExoPlayerController[] getPlayers() {
        return mPlayers;
    }

    public static class Builder {
        private boolean mUseLtp = true;
        private String mIpAddress;
        private int mMaxLtpDatagramSize = 1328;
        private IBufferListener mTransportStreamListener = IBufferListener.EMPTY;
        private OnPlaybackReadyListener mPlaybackReadyListener = OnPlaybackReadyListener.EMPTY;
        private int[] mVideoPids = new int[0];
        private IVideoSizeListener mVideoSizeListener = IVideoSizeListener.EMPTY;
        private long mBufferingThresholdUs;
        private IVideoRendererFactory mVideoRendererFactory = IVideoRendererFactory.EMPTY;
        /**
         * The Handler passed to every player; null unless set.
         */
        private Handler mHandler;

        public Builder setUseLtp(boolean useLtp) {
            mUseLtp = useLtp;
            return this;
        }

        public Builder setIpAddress(String ipAddress) {
            mIpAddress = ipAddress;
            return this;
        }

        public Builder setMaxLtpDatagramSize(int maxLtpDatagramSize) {
            mMaxLtpDatagramSize = maxLtpDatagramSize;
            return this;
        }

        public Builder setTransportStreamListener(IBufferListener listener) {
            mTransportStreamListener = listener;
            return this;
        }

        public Builder setPlaybackReadyListener(OnPlaybackReadyListener listener) {
            mPlaybackReadyListener = listener;
            return this;
        }

        /**
         * Clones the array, so later edits by the caller do not change the PIDs. A null array
         * throws NullPointerException.
         */
        public Builder setVideoPids(int[] videoPids) {
            mVideoPids = videoPids.clone();
            return this;
        }

        public Builder setVideoSizeListeners(IVideoSizeListener listener) {
            mVideoSizeListener = listener;
            return this;
        }

        public Builder setBufferingThresholdUs(long bufferingThresholdUs) {
            mBufferingThresholdUs = bufferingThresholdUs;
            return this;
        }

        public Builder setVideoRendererFactory(IVideoRendererFactory factory) {
            mVideoRendererFactory = factory;
            return this;
        }

        public Builder setHandler(Handler handler) {
            mHandler = handler;
            return this;
        }

        public StreamerPipeline build() {
            return new StreamerPipeline(this);
        }
    }
}
