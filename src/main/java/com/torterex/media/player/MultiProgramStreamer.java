/*
 * Runs a download-and-demux pipeline alongside a set of players. Starting creates a four-thread
 * worker pool, and a single-thread setup executor then submits onto it a download task and, when
 * demux filters exist, a demux task (LTP or TS-chunk), a filter task and, with a metadata
 * consumer, a metadata task fed through a small bounded queue. The players then get any stored
 * surfaces and are prepared and resumed. Stopping queues a shutdown task on the same setup
 * executor, which stops the workers and resets the buffer pool, while the players are paused.
 * mIsPipelineReady keeps a repeated resume from starting a second pipeline.
 */
package com.torterex.media.player;

import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.torterex.media.container.ltp.LtpDemux;
import com.torterex.media.container.ts.TsChunkDemux;
import com.torterex.media.demux.IDemux;
import com.torterex.media.demux.IDemuxFilter;
import com.torterex.media.player.contract.IDownloader;
import com.torterex.media.player.contract.IMetaDataConsumer;
import com.torterex.media.player.contract.IStreamer;
import com.torterex.media.player.contract.IVideoStatusListener;
import com.torterex.media.util.ByteBufferPool;

import java.security.InvalidParameterException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class MultiProgramStreamer implements IStreamer {

    private static final String TAG = "MultiProgramStreamer";

    private static final int DEFAULT_LTP_PAYLOAD_SIZE = 1316;
    /**
     * Default for the size limit passed to LtpDemux; it is 12 bytes larger than the payload size
     * above.
     */
    private static final int DEFAULT_LTP_DATAGRAM_SIZE = 1328;

    /**
     * Bound on the metadata queue between the LTP demuxer and the metadata task, so at most three
     * messages wait at once.
     */
    private static final int CAPACITY_METADATA_QUEUE = 3;
    /**
     * Matches the most tasks SetupTask submits (downloader, demux, filter and metadata), so each
     * can run on its own thread.
     */
    private static final int THREAD_COUNT = 4;

    private final boolean mUseLtp;
    private final IDownloader mDownloader;
    private final int mMaxDatagramSize;
    private final IMetaDataConsumer mMetaDataConsumer;
    private final ByteBufferPool mDownloadBufferPool;
    private final IDemuxFilter[] mDemuxFilters;
    private final ExoPlayerController[] mPlayers;
    private final Surface[] mSurfaces;

    /**
     * Single thread, so setup and shutdown tasks run strictly in submission order; a shutdown
     * queued after a setup starts only once that setup has submitted all its workers.
     */
    private final ExecutorService mSetupExecutor = Executors.newSingleThreadExecutor();
    /**
     * Created anew by each startPipeline and set to null by stopPipeline once its shutdown is
     * queued, since a pool that has been shut down takes no new tasks.
     */
    private ExecutorService mWorkerExecutor;
    private boolean mIsPipelineReady;
    /**
     * Guid from the latest resume; pause stops the pipeline only for this guid.
     */
    private String mOnlyListeningTo = "";

    private MultiProgramStreamer(Builder builder) {
        mUseLtp = builder.mUseLtp;
        mMaxDatagramSize = builder.mMaxDatagramSize;
        mDownloader = builder.mDownloader;
        mMetaDataConsumer = builder.mMetaDataConsumer;
        mDemuxFilters = builder.mDemuxFilters;
        mPlayers = builder.mPlayers;
        mDownloadBufferPool = builder.mDownloadBufferPool;
        // One slot per player, so a surface set while the pipeline is stopped is kept and applied
        // again by startPipeline.
        mSurfaces = new Surface[mPlayers.length];
    }

    @Override
    public String toString() {
        return TAG+": hash/ltp/bufsize/bufthresh/slices/metadata/numouts,"
                + Integer.toHexString(hashCode())
                + ","+ (mUseLtp ? "true":"false")
                + ","+ (mMetaDataConsumer != null ? "true":"false")
                + ","+ mPlayers.length;
    }

    /**
     * Runs on the setup executor and starts the worker tasks, working only from the references
     * handed to its constructor rather than from the streamer's fields, which may change after it
     * is queued.
     */
    private static class SetupTask implements Callable<Void> {

        private final ExecutorService mWorkerExecutor;
        private final boolean mUseLtp;
        private final int mMaxDatagramSize;
        private final IMetaDataConsumer mMetaDataConsumer;
        private final ByteBufferPool mBufferPool;
        private final IDownloader mDownloader;
        private final IDemuxFilter[] mDemuxFilters;

        private SetupTask(ExecutorService workerExecutor, boolean useLtp, int maxDatagramSize, ByteBufferPool bufferPool,
                          IDownloader downloader, IMetaDataConsumer metaDataConsumer, IDemuxFilter[] demuxFilters) {
            mWorkerExecutor = workerExecutor;
            mUseLtp = useLtp;
            mMaxDatagramSize = maxDatagramSize;
            mBufferPool = bufferPool;
            mDownloader = downloader;
            mMetaDataConsumer = metaDataConsumer;
            mDemuxFilters = demuxFilters;
        }

        @Override
        public Void call() throws Exception {
            Log.d(TAG, "SetupTask start");

            // The downloader is started even when there are no demux filters.
            mWorkerExecutor.submit(new DownloaderTask(mDownloader, mBufferPool));
            if (mDemuxFilters.length > 0) {
                // The queue exists only when a metadata consumer is set; otherwise null goes to
                // the demuxer and no metadata task is started.
                final BlockingQueue<byte[]> messageQueue = mMetaDataConsumer == null ? null : new ArrayBlockingQueue<byte[]>(CAPACITY_METADATA_QUEUE);
                IDemux demux = createDemux(mDemuxFilters, messageQueue);
                mWorkerExecutor.submit(new DemuxTask(demux, mBufferPool));
                mWorkerExecutor.submit(new DemuxFilterTask(mDemuxFilters));
                if (mMetaDataConsumer != null) {
                    mWorkerExecutor.submit(new MetadataTask(messageQueue, mMetaDataConsumer));
                }
            }

            return null;
        }

        /**
         * LTP mode passes the datagram size, the filters and the metadata queue; TS-chunk mode
         * uses only the filters.
         */
        private IDemux createDemux(IDemuxFilter[] demuxFilters, BlockingQueue<byte[]> messageQueue) {
            return mUseLtp ? new LtpDemux(mMaxDatagramSize, demuxFilters, messageQueue) : new TsChunkDemux(demuxFilters);
        }
    }

    /**
     * Stops one worker pool on the setup executor, so the caller of stopPipeline never blocks on
     * the wait.
     */
    private static class ShutdownTask implements Callable<Void> {

        private final ExecutorService mExecutorToShutdown;
        private final ByteBufferPool mBufferPool;

        private ShutdownTask(ExecutorService executorToShutdown, ByteBufferPool bufferPool) {
            mExecutorToShutdown = executorToShutdown;
            mBufferPool = bufferPool;
        }

        @Override
        public Void call() throws Exception {
            Log.d(TAG, "ShutdownTask start");

            // shutdownNow interrupts running tasks and drops queued ones; the unbounded wait then
            // lasts until every worker has exited, unless this thread is itself interrupted.
            mExecutorToShutdown.shutdownNow();

            try {
                mExecutorToShutdown.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            } finally {
                // The reset runs after the wait whether it completed or was interrupted.
                mBufferPool.reset();
            }

            return null;
        }
    }

    /**
     * Defaults: LTP on, the EMPTY downloader, the default datagram size, no metadata consumer, no
     * filters and no players.
     */
    public static class Builder {

        private boolean mUseLtp = true;
        private IDownloader mDownloader = IDownloader.EMPTY;
        private int mMaxDatagramSize = DEFAULT_LTP_DATAGRAM_SIZE;
        private IMetaDataConsumer mMetaDataConsumer;
        private ByteBufferPool mDownloadBufferPool;
        private IDemuxFilter[] mDemuxFilters = new IDemuxFilter[0];
        private ExoPlayerController[] mPlayers = new ExoPlayerController[0];

        public Builder setUseLtp(boolean useLtp) {
            mUseLtp = useLtp;
            return this;
        }

        public Builder setDownloader(IDownloader downloader) {
            mDownloader = downloader;
            return this;
        }

        public Builder setMaxDatagramSize(int maxDatagramSize) {
            mMaxDatagramSize = maxDatagramSize;
            return this;
        }

        public Builder setMetaDataConsumer(IMetaDataConsumer metaDataConsumer) {
            mMetaDataConsumer = metaDataConsumer;
            return this;
        }

        public Builder setDownloadBuffers(ByteBufferPool bufferPool) {
            mDownloadBufferPool = bufferPool;
            return this;
        }

        public Builder setDemuxFilters(IDemuxFilter[] demuxFilters) {
            mDemuxFilters = demuxFilters;
            return this;
        }

        public Builder setPlayers(ExoPlayerController[] players) {
            mPlayers = players;
            return this;
        }

        @Deprecated
        public Builder setVideoStatusListeners(IVideoStatusListener[] listeners) {
            return this;
        }

        public MultiProgramStreamer build() throws InvalidParameterException {
            return new MultiProgramStreamer(this);
        }
    }

    /**
     * Starts the pipeline only if it is not running; calling again with another guid just changes
     * which guid pause responds to, without a restart.
     */
    @Override
    public final void resume(String selectedGuid) {
        mOnlyListeningTo = selectedGuid;
        // Logs at most the first four characters; Math.min keeps substring in range, so a guid
        // "ab" logs as "ab".
        Log.d(TAG, "resume mOnlyListeningTo "+mOnlyListeningTo.substring(0, Math.min(4, mOnlyListeningTo.length())));
        if (!mIsPipelineReady) {
            startPipeline();
        }
    }

    @Override
    public final void pause(String guid) {
        Log.d(TAG, "pause guid/mOnlyListeningTo,"+ guid+","+mOnlyListeningTo);
        // Pause for any guid other than the one from the latest resume is ignored;
        // TextUtils.equals also compares nulls without throwing.
        if (TextUtils.equals(mOnlyListeningTo, guid)) {
            stopPipeline();
        }
    }

    @Override
    public void teardown() {
        Log.d(TAG, "teardown");
        // stopPipeline pauses the players still in the array, and releasePlayers then releases and
        // clears them.
        stopPipeline();
        releasePlayers();
    }

    @Override
    public void setSurface(int playerIdx, Surface surface) {
        // An index past the end is logged and ignored.
        if (playerIdx >= mSurfaces.length) {
            Log.w(TAG, "setSurface: idx >= length,"+surface+","+mSurfaces.length);
            return;
        }
        // Stored even when the player is gone or the pipeline is stopped, so startPipeline can
        // apply it later.
        mSurfaces[playerIdx] = surface;
        if(mPlayers[playerIdx]!=null){
            mPlayers[playerIdx].setSurface(surface);
        }
    }

    private void startPipeline() {
        Log.i(TAG, "startPipeline");

        if (mWorkerExecutor != null) {
            Log.w(TAG, "mWorkerExecutor expected to be null,"+mWorkerExecutor);
        }
        // A fresh pool on each start, because stopPipeline has shut the previous one down.
        mWorkerExecutor = Executors.newFixedThreadPool(THREAD_COUNT);
        // Setup runs asynchronously; this method returns without waiting for the worker tasks to
        // begin.
        mSetupExecutor.submit(new SetupTask(mWorkerExecutor, mUseLtp, mMaxDatagramSize, mDownloadBufferPool, mDownloader,
                mMetaDataConsumer, mDemuxFilters));

        if (mPlayers.length>0) {
            // Every stored surface is set before any player is prepared and resumed; a player with
            // no stored surface keeps the one it has.
            for (int idx = 0; idx < mPlayers.length; idx++) {
                final Surface surface = mSurfaces[idx];
                if (surface != null) {
                    mPlayers[idx].setSurface(surface);
                }
            }
            for (int idx = 0; idx < mPlayers.length; idx++) {
                mPlayers[idx].prepare();
                mPlayers[idx].resume();
            }
        }
        mIsPipelineReady = true;
    }

    private void stopPipeline() {
        Log.d(TAG, "stopPipeline: begin");

        // Worker threads are shut down asynchronously on the setup executor.
        mSetupExecutor.submit(new ShutdownTask(mWorkerExecutor, mDownloadBufferPool));
        // Clearing right away is fine because ShutdownTask holds its own reference to this pool,
        // and the next start must create a new one.
        mWorkerExecutor = null;

        for (int i = 0; i < mPlayers.length; i++) {
            // Null entries appear after releasePlayers and are skipped.
            if(mPlayers[i]!=null){
                mPlayers[i].pause();
            }
        }
        mIsPipelineReady = false;
    }

    private void releasePlayers() {
        Log.d(TAG, "releasePlayers");
        for (int i = 0; i < mPlayers.length; i++) {
            if(mPlayers[i]!=null){
                mPlayers[i].pause();
                mPlayers[i].release();
                // Cleared so later pause and setSurface calls skip the released player.
                mPlayers[i]=null;
            }
        }
    }
}
