/*
 * Runs queued frame requests one at a time against a single player. A getFrames call adds a
 * Request under this object's lock. startNext makes the head of the queue current once a player
 * exists, and requestFrame seeks and sends the renderer a target time and mode. The renderer
 * answers on its own thread through processBitmap, which writes or looks up the image, tells the
 * listeners outside the lock, then asks for the next frame of the request or ends it. The end of
 * the video and player errors end the current request through onError.
 */
package com.torterex.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.FrameworkSampleSource;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.torterex.common.Log;
import com.torterex.media.player.ExoPlayerController;
import com.torterex.media.player.contract.IVideoRendererFactory;
import com.torterex.media.player.contract.IVideoSizeListener;
import com.torterex.media.player.contract.IVideoStatusListener;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extracts frames of a video as image files. The video plays through an ExoPlayerController whose
 * VideoFrameTrackRenderer renders one chosen frame at a time into a VideoFrameSurfaceController;
 * each Bitmap it hands back is written under the cache directory, remembered in the
 * ImageLruCache and reported to the listeners. Requests run one after another, a frame at a time.
 */
public class ImageExtractor implements IImageExtractor, IBitmapObserver {
    private static final String TAG = ImageExtractor.class.getSimpleName();
    /** onError: the video could not be played. */
    public static final int ERROR_PLAYBACK = 1;
    /** onError: the image file could not be written. */
    public static final int ERROR_IMAGE_FILE = 2;
    /** onError: the video ended before the request had all its frames. */
    public static final int ERROR_END_OF_VIDEO = 3;
    /**
     * Each Request and each ExtractionState sent to the renderer carries one of these modes;
     * MODE_BEFORE also changes how targets are derived and when a seek is needed.
     */
    private static final int MODE_AT = 0;
    private static final int MODE_AFTER = 1;
    private static final int MODE_BEFORE = 2;
    /**
     * Passed to Bitmap.compress, which takes values from 0 to 100 and ignores the quality for PNG.
     */
    private static final int DEFAULT_QUALITY = 90;

    private final Context mContext;
    private final File mCacheRootDir;
    /**
     * The current video's folder; preparePlayer chooses it, and the first write creates it.
     */
    private File mVideoDir;
    /**
     * Shared with the renderer of each prepared player. Its keys are frame times, so it is cleared
     * whenever the video or the output format changes.
     */
    private final ImageLruCache mImageLruCache = new ImageLruCache();
    /**
     * Copy-on-write, so processBitmap and failCurrent can iterate it outside the lock while
     * listeners register or unregister.
     */
    private final CopyOnWriteArrayList<IImageListener> mListeners = new CopyOnWriteArrayList<>();
    private final Queue<Request> mPending = new ArrayDeque<>();
    /**
     * Created on the first prepare and kept across later ones. Its Handler is given to each
     * player, and reset quits the thread.
     */
    private HandlerThread mWorker;
    private Handler mHandler;
    private ExoPlayerController mController;
    /**
     * The request being extracted, or null when idle; startNext starts another request only while
     * this is null.
     */
    private Request mCurrent;
    /**
     * Only ever incremented, so ids start at 1 and are never reused, even after a reset.
     */
    private long mLastRequestId;
    private ImageOutputFormat mOutputFormat = ImageOutputFormat.JPEG;
    private int mOutputQuality = DEFAULT_QUALITY;

    /**
     * One getFrames call: mIndex counts the frames already delivered, and mLastFrameUs holds the
     * time of the last one.
     */
    private static final class Request {
        final long mId;
        final int mMode;
        final long mTimeUs;
        final int mCount;
        final long mIntervalUs;
        int mIndex;
        long mLastFrameUs;

        Request(long id, int mode, long timeUs, int count, long intervalUs) {
            mId = id;
            mMode = mode;
            mTimeUs = timeUs;
            mCount = count;
            mIntervalUs = intervalUs;
        }

        /** Without an interval, each frame after the first follows on from the one before. */
        boolean followsOn() {
            return mIndex > 0 && mIntervalUs <= 0;
        }

        /**
         * With an interval, frame i is aimed at timeUs ± i × interval: MODE_AFTER from 1,000,000
         * µs with a 500,000 µs interval aims index 2 at 2,000,000 µs, and MODE_BEFORE aims it at
         * 0. Without an interval, later frames aim at the last frame's time, or one microsecond
         * before it in MODE_BEFORE.
         */
        long targetUs() {
            if (mIndex == 0 || mIntervalUs > 0) {
                return mMode == MODE_BEFORE ? mTimeUs - mIndex * mIntervalUs : mTimeUs + mIndex * mIntervalUs;
            }
            return mMode == MODE_BEFORE ? mLastFrameUs - 1 : mLastFrameUs;
        }
    }

    public ImageExtractor(Context context) {
        // Keeps the application context when there is one and falls back to the given context
        // otherwise. The cache root is the image_extractor folder in the app's cache directory.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mCacheRootDir = new File(mContext.getCacheDir(), "image_extractor");
    }

    @Override
    public void prepare(Uri videoUri) {
        prepare(videoUri, 0, 0, -1);
    }

    @Override
    public void prepare(Uri videoUri, final int viewWidth, final int viewHeight, long durationUs) {
        // The old player is released first and outside the lock, as releasePlayer requires.
        // Pending requests stay queued and run on the new video.
        releasePlayer();
        synchronized (this) {
            preparePlayer(videoUri, viewWidth, viewHeight);
        }
    }

    private void preparePlayer(Uri videoUri, final int viewWidth, final int viewHeight) {
        if (mWorker == null) {
            mWorker = new HandlerThread("ImageExtractor");
            mWorker.start();
            mHandler = new Handler(mWorker.getLooper());
        }
        // Cached frame times belong to the previous video and must not answer for this one.
        mImageLruCache.clear();
        // Each prepared video's images go to a folder of their own, so another video's frame at
        // the same time never overwrites a file the listeners were given.
        int folder = 0;
        // Takes the first free number: with video_1 and video_2 present, the folder is video_3.
        do {
            mVideoDir = new File(mCacheRootDir, "video_" + ++folder);
        } while (mVideoDir.exists());
        // The renderer built here gets the shared cache, the view size and this object as its
        // bitmap observer, and it posts events on the player's handler.
        mController = new ExoPlayerController(new FrameworkSampleSource(mContext, videoUri, null),
                IVideoSizeListener.EMPTY, IVideoStatusListener.EMPTY,
                new IVideoRendererFactory() {
                    @Override
                    public MediaCodecTrackRenderer createVideoRenderer(SampleSource source, ExoPlayerController player) {
                        return new VideoFrameTrackRenderer(mContext, source, mImageLruCache, viewWidth, viewHeight,
                                true, player, ImageExtractor.this, IVideoStatusListener.EMPTY,
                                IVideoSizeListener.EMPTY, player.getEventHandler());
                    }
                },
                mHandler);
        mController.setOnPlayerEventListener(new ExoPlayer.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // If the video ends while a request still wants frames, the request ends short
                // with ERROR_END_OF_VIDEO; endCurrent does nothing when idle.
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    endCurrent(ERROR_END_OF_VIDEO, new EOFException("the video ended"));
                }
            }

            @Override
            public void onPlayWhenReadyCommitted() {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // failCurrent only reports the error and drops the current request; the queued
                // requests wait for the next startNext call.
                failCurrent(ERROR_PLAYBACK, error);
            }
        });
        // startNext needs mController, so requests queued before any player existed begin only
        // here.
        mController.prepare();
        mController.resume();
        startNext();
    }

    @Override
    public void reset(final IResetListener listener) {
        // Cancelling first lets endAndStartNext idle the renderer while the player still exists;
        // the player is then released outside the lock.
        cancelAll();
        releasePlayer();
        synchronized (this) {
            mImageLruCache.clear();
            if (mWorker != null) {
                // quitSafely lets messages that are already due run before the looper stops; the
                // next prepare makes a new thread.
                mWorker.quitSafely();
                mWorker = null;
                mHandler = null;
            }
        }
        if (listener != null) {
            listener.onResetDone();
        }
    }

    /**
     * Releases the player without holding this object's lock: the release waits for the playback
     * and frame threads, which report frames under that lock.
     */
    private void releasePlayer() {
        final ExoPlayerController controller;
        synchronized (this) {
            // Clearing the field under the lock makes startNext and sendState skip this player
            // from here on.
            controller = mController;
            mController = null;
        }
        if (controller != null) {
            controller.release();
        }
    }

    @Override
    public synchronized void setOutputFormat(ImageOutputFormat format) {
        // The cache serves only images of the current format.
        if (format != mOutputFormat) {
            mImageLruCache.clear();
        }
        mOutputFormat = format;
    }

    @Override
    public synchronized void setOutputQuality(int quality) {
        mOutputQuality = quality;
    }

    @Override
    public long getFramesAt(long timeUs, int count) {
        // An interval of 0 makes every frame after the first follow on from the previous one.
        return getFramesAt(timeUs, count, 0);
    }

    @Override
    public long getFramesAt(long timeUs, int count, long intervalUs) {
        return request(MODE_AT, timeUs, count, intervalUs);
    }

    @Override
    public long getFramesAfter(long timeUs, int count) {
        return getFramesAfter(timeUs, count, 0);
    }

    @Override
    public long getFramesAfter(long timeUs, int count, long intervalUs) {
        return request(MODE_AFTER, timeUs, count, intervalUs);
    }

    @Override
    public long getFramesBefore(long timeUs, int count) {
        return getFramesBefore(timeUs, count, 0);
    }

    @Override
    public long getFramesBefore(long timeUs, int count, long intervalUs) {
        return request(MODE_BEFORE, timeUs, count, intervalUs);
    }

    private synchronized long request(int mode, long timeUs, int count, long intervalUs) {
        // Ids come back at once, for example 1 and then 2 for the first two calls; the frames
        // arrive later through the listeners.
        final Request request = new Request(++mLastRequestId, mode, timeUs, count, intervalUs);
        mPending.add(request);
        startNext();
        return request.mId;
    }

    @Override
    public synchronized void cancel(int flags) {
        // The queue is cleared before the current request ends, so after cancelAll endAndStartNext
        // finds nothing to start. CANCEL_CURRENT alone starts the next pending request at once.
        // Cancelled requests get no onError.
        if ((flags & CANCEL_PENDING) != 0) {
            mPending.clear();
        }
        if ((flags & CANCEL_CURRENT) != 0 && mCurrent != null) {
            endAndStartNext();
        }
    }

    @Override
    public void cancelAll() {
        cancel(CANCEL_PENDING | CANCEL_CURRENT);
    }

    @Override
    public File getCacheRootDir() {
        return mCacheRootDir;
    }

    @Override
    public void registerObserver(IImageListener imageListener) {
        mListeners.addIfAbsent(imageListener);
    }

    @Override
    public void unregisterObserver(IImageListener imageListener) {
        mListeners.remove(imageListener);
    }

    /**
     * Every caller holds the lock. It does nothing while a request is current, before a player
     * exists, or when the queue is empty.
     */
    private void startNext() {
        if (mCurrent == null && mController != null && !mPending.isEmpty()) {
            mCurrent = mPending.poll();
            requestFrame(mCurrent);
        }
    }

    /**
     * Seeks to the frame the request wants next, unless it follows on from the last one, and
     * tells the renderer which frame to render.
     */
    private void requestFrame(Request request) {
        final long targetUs = request.targetUs();
        // MODE_BEFORE always seeks, because each of its frames lies before the previous one and
        // playback only moves forward.
        final boolean followsOn = request.followsOn() && request.mMode != MODE_BEFORE;
        // For example, 1,234,567 µs seeks to 1,234 ms in MODE_BEFORE and to 1,235 ms otherwise.
        // floorDiv keeps rounding down for negative times, so -1 µs gives -1 ms.
        if (!followsOn) {
            // A seek lands on the sync frame at or before its position: round down when the
            // frame must not be after the target, up otherwise.
            mController.seekTo(request.mMode == MODE_BEFORE ? Math.floorDiv(targetUs, 1000) : Math.floorDiv(targetUs + 999, 1000));
        }
        // The renderer renders the frame for this target and mode and hands it back through
        // processBitmap.
        sendState(new VideoFrameTrackRenderer.ExtractionState(1, targetUs, request.mMode));
    }

    private void sendState(VideoFrameTrackRenderer.ExtractionState state) {
        if (mController != null) {
            mController.sendMessageToVideoRenderer(VideoFrameTrackRenderer.MSG_UPDATE_RENDERER_STATE, state);
        }
    }

    /**
     * Runs on the renderer's thread. A null bitmap takes the descriptor already cached for that
     * frame time; otherwise the frame is written and cached. A frame that arrives with no current
     * request, for example after a cancel, is dropped.
     */
    @Override
    public void processBitmap(Bitmap bitmap, int width, int height, Bitmap.Config config, long frameTimeUs) {
        final Request request;
        final ImageLruCache.ImageDescriptor image;
        final ImageOutputFormat format;
        synchronized (this) {
            request = mCurrent;
            format = mOutputFormat;
            if (request == null) {
                return;
            }
            try {
                image = bitmap == null ? mImageLruCache.get(frameTimeUs) : writeImage(bitmap, width, height, frameTimeUs);
            } catch (IOException e) {
                // A write failure ends the request with ERROR_IMAGE_FILE; endCurrent re-enters
                // this object's lock.
                endCurrent(ERROR_IMAGE_FILE, e);
                return;
            }
        }
        // Listeners run outside the lock, so a slow listener does not block other threads calling
        // into the extractor.
        for (IImageListener listener : mListeners) {
            listener.onImage(request.mId, image.uri, format, image.width, image.height, frameTimeUs,
                    request.mIndex, request.mCount);
        }
        synchronized (this) {
            // A cancel or reset during the callbacks has already ended this request, so it must
            // not be advanced.
            if (mCurrent != request) {
                return;
            }
            request.mLastFrameUs = frameTimeUs;
            // With a count of 3, frames 0, 1 and 2 are requested in turn; after the third, mIndex
            // reaches 3 and the request ends.
            if (++request.mIndex < request.mCount) {
                requestFrame(request);
            } else {
                endAndStartNext();
            }
        }
    }

    private ImageLruCache.ImageDescriptor writeImage(Bitmap bitmap, int width, int height, long frameTimeUs)
            throws IOException {
        // Called with the lock held. The folder is created on the first write, and a failure to
        // create it becomes an IOException.
        if (!mVideoDir.isDirectory() && !mVideoDir.mkdirs()) {
            throw new IOException("cannot create " + mVideoDir);
        }
        // For example, frame_1500000.jpg for 1,500,000 µs in JPEG; the same frame time in the same
        // video overwrites the earlier file.
        final File file = new File(mVideoDir, "frame_" + frameTimeUs + "." + mOutputFormat.getExtension());
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(mOutputFormat.getCompressFormat(), mOutputQuality, out)) {
                throw new IOException("cannot compress frame " + frameTimeUs);
            }
        }
        final ImageLruCache.ImageDescriptor image = new ImageLruCache.ImageDescriptor(Uri.fromFile(file), width, height);
        // Cached by frame time so the renderer can later answer for the same frame with a null
        // bitmap.
        mImageLruCache.put(frameTimeUs, image);
        return image;
    }

    /**
     * The video ended, or an image file could not be written, while the current request wanted a
     * frame: the request ends short with the error and the next one runs.
     */
    private void endCurrent(int errorId, Exception e) {
        synchronized (this) {
            if (mCurrent == null) {
                return;
            }
        }
        failCurrent(errorId, e);
        synchronized (this) {
            // A request started meanwhile has sent its own state and stays current.
            if (mCurrent == null) {
                endAndStartNext();
            }
        }
    }

    /**
     * Drops the current request, idles the renderer and starts the next request.
     */
    private synchronized void endAndStartNext() {
        // mCurrent must be cleared before startNext, which starts a request only while none is
        // current.
        mCurrent = null;
        sendState(new VideoFrameTrackRenderer.ExtractionState(0, -1, MODE_AT));
        startNext();
    }

    private void failCurrent(int errorId, Exception e) {
        final Request request;
        synchronized (this) {
            request = mCurrent;
            mCurrent = null;
        }
        Log.e(TAG, "extraction failed", e);
        // With no current request the listeners still hear the error, with -1 for both id and
        // time; otherwise the time is the one the request was aiming at.
        final long requestId = request == null ? -1 : request.mId;
        final long timeUs = request == null ? -1 : request.targetUs();
        for (IImageListener listener : mListeners) {
            listener.onError(requestId, timeUs, errorId, e);
        }
    }
}
