/*
 * Stand-in for ExoPlayer 1's player implementation, which no registry serves: a small player that
 * does the real work the library relies on, written from how the library uses it.
 */
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Runs renderers on one playback thread that has a Looper. Calls from the application become
 * messages handled there in the order sent; listener events go back to the thread that created
 * the player. Playback time is the JVM's monotonic clock, and the next round of work waits on the
 * playback thread itself, so both keep running where the platform clock is held still, as under
 * Robolectric.
 */
final class ExoPlayerImpl implements ExoPlayer, Handler.Callback {
    private static final String TAG = "ExoPlayerImpl";
    private static final int MSG_PREPARE = 1;
    private static final int MSG_SET_PLAY_WHEN_READY = 2;
    private static final int MSG_DO_SOME_WORK = 3;
    private static final int MSG_SEEK_TO = 4;
    private static final int MSG_STOP = 5;
    private static final int MSG_RELEASE = 6;
    private static final int MSG_CUSTOM = 7;
    private static final int MSG_SET_SELECTED_TRACK = 8;
    private static final int PLAYING_WORK_INTERVAL_MS = 10;
    private static final int IDLE_WORK_INTERVAL_MS = 100;

    private final Handler mEventHandler;
    private final HandlerThread mPlaybackThread;
    private final Handler mHandler;
    private final CopyOnWriteArrayList<Listener> mListeners = new CopyOnWriteArrayList<>();
    private final int[] mSelectedTracks;
    private volatile boolean mPlayWhenReady;
    private volatile int mPlaybackState = STATE_IDLE;
    private volatile long mPositionUs;
    private boolean mReleased;

    // Playback thread only.
    private TrackRenderer[] mRenderers = new TrackRenderer[0];
    private final boolean[] mEnabled;
    private MediaClock mRendererClock;
    private long mClockBaseUs;
    private long mClockStartElapsedUs = -1;
    private long mWorkDueNs;

    ExoPlayerImpl(int rendererCount) {
        final Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        mEventHandler = new Handler(looper);
        mSelectedTracks = new int[rendererCount];
        mEnabled = new boolean[rendererCount];
        mPlaybackThread = new HandlerThread("ExoPlayerImplInternal");
        mPlaybackThread.start();
        mHandler = new Handler(mPlaybackThread.getLooper(), this);
    }

    @Override
    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void prepare(TrackRenderer... renderers) {
        mHandler.obtainMessage(MSG_PREPARE, renderers).sendToTarget();
    }

    @Override
    public void setSelectedTrack(int rendererIndex, int trackIndex) {
        mHandler.obtainMessage(MSG_SET_SELECTED_TRACK, rendererIndex, trackIndex).sendToTarget();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady != playWhenReady) {
            mPlayWhenReady = playWhenReady;
            mHandler.obtainMessage(MSG_SET_PLAY_WHEN_READY, playWhenReady ? 1 : 0, 0).sendToTarget();
            // ExoPlayer 1 calls onPlayerStateChanged directly on the calling thread inside
            // setPlayWhenReady; here the call is posted to the event Looper, so it arrives later.
            notifyStateChanged();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return mPlaybackState;
    }

    @Override
    public void seekTo(long positionMs) {
        // ExoPlayer 1 makes getCurrentPosition return the requested position at once, before the
        // playback thread handles the seek; here the old position stays until MSG_SEEK_TO has run.
        mHandler.obtainMessage(MSG_SEEK_TO, positionMs * 1000).sendToTarget();
    }

    @Override
    public long getCurrentPosition() {
        return mPositionUs / 1000;
    }

    @Override
    public long getDuration() {
        // Always UNKNOWN_TIME, whereas ExoPlayer 1 reports the length of the media in milliseconds
        // once its renderers know it.
        return UNKNOWN_TIME;
    }

    @Override
    public void stop() {
        mHandler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public synchronized void release() {
        if (!mReleased) {
            mHandler.sendEmptyMessage(MSG_RELEASE);
            try {
                mPlaybackThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mReleased = true;
        }
    }

    @Override
    public void sendMessage(ExoPlayerComponent component, int messageType, Object message) {
        mHandler.obtainMessage(MSG_CUSTOM, new Object[]{component, messageType, message, null}).sendToTarget();
    }

    @Override
    public void blockingSendMessage(ExoPlayerComponent component, int messageType, Object message) {
        final CountDownLatch done = new CountDownLatch(1);
        synchronized (this) {
            if (mReleased || !mHandler.sendMessage(mHandler.obtainMessage(MSG_CUSTOM,
                    new Object[]{component, messageType, message, done}))) {
                return;
            }
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void notifyStateChanged() {
        final boolean playWhenReady = mPlayWhenReady;
        final int state = mPlaybackState;
        mEventHandler.post(() -> {
            for (Listener listener : mListeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        });
    }

    private void setState(int state) {
        if (mPlaybackState != state) {
            mPlaybackState = state;
            notifyStateChanged();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case MSG_PREPARE:
                    mRenderers = (TrackRenderer[]) msg.obj;
                    mRendererClock = null;
                    for (TrackRenderer renderer : mRenderers) {
                        if (renderer.getMediaClock() != null) {
                            mRendererClock = renderer.getMediaClock();
                        }
                    }
                    setState(STATE_PREPARING);
                    doSomeWork();
                    break;
                case MSG_SET_PLAY_WHEN_READY:
                    updateStarted();
                    // Fired once per change here; ExoPlayer 1 counts pending changes and calls
                    // onPlayWhenReadyCommitted only when the last of them has been handled.
                    mEventHandler.post(() -> {
                        for (Listener listener : mListeners) {
                            listener.onPlayWhenReadyCommitted();
                        }
                    });
                    if (mPlaybackState >= STATE_BUFFERING) {
                        scheduleWork(0);
                    }
                    break;
                case MSG_SET_SELECTED_TRACK:
                    if (msg.arg1 >= 0 && msg.arg1 < mSelectedTracks.length) {
                        mSelectedTracks[msg.arg1] = msg.arg2;
                        if (msg.arg1 < mRenderers.length && mPlaybackState >= STATE_BUFFERING) {
                            updateEnabled(msg.arg1);
                        }
                    }
                    break;
                case MSG_DO_SOME_WORK:
                    waitUntilWorkIsDue();
                    doSomeWork();
                    break;
                case MSG_SEEK_TO:
                    seekToInternal((Long) msg.obj);
                    break;
                case MSG_STOP:
                    stopInternal(false);
                    break;
                case MSG_RELEASE:
                    stopInternal(true);
                    mPlaybackThread.quit();
                    break;
                case MSG_CUSTOM: {
                    final Object[] custom = (Object[]) msg.obj;
                    try {
                        ((ExoPlayerComponent) custom[0]).handleMessage((Integer) custom[1], custom[2]);
                    } finally {
                        if (custom[3] != null) {
                            ((CountDownLatch) custom[3]).countDown();
                        }
                    }
                    if (mPlaybackState >= STATE_BUFFERING) {
                        scheduleWork(0);
                    }
                    break;
                }
                default:
                    return false;
            }
        } catch (ExoPlaybackException | RuntimeException e) {
            Log.e(TAG, "playback error", e);
            final ExoPlaybackException error = e instanceof ExoPlaybackException
                    ? (ExoPlaybackException) e : new ExoPlaybackException(e);
            mEventHandler.post(() -> {
                for (Listener listener : mListeners) {
                    listener.onPlayerError(error);
                }
            });
            try {
                stopInternal(false);
            } catch (ExoPlaybackException ignored) {
                // already reporting a failure
            }
        }
        return true;
    }

    private static long elapsedRealtimeUs() {
        return System.nanoTime() / 1000;
    }

    private long positionUs() {
        if (mRendererClock != null) {
            return mRendererClock.getPositionUs();
        }
        if (mClockStartElapsedUs < 0) {
            return mClockBaseUs;
        }
        return mClockBaseUs + elapsedRealtimeUs() - mClockStartElapsedUs;
    }

    private void doSomeWork() throws ExoPlaybackException {
        mHandler.removeMessages(MSG_DO_SOME_WORK);
        if (mPlaybackState == STATE_PREPARING) {
            boolean prepared = true;
            for (TrackRenderer renderer : mRenderers) {
                prepared &= renderer.prepare(mClockBaseUs);
            }
            if (!prepared) {
                scheduleWork(IDLE_WORK_INTERVAL_MS);
                return;
            }
            for (int i = 0; i < mRenderers.length; i++) {
                updateEnabled(i);
            }
            setState(STATE_BUFFERING);
        }
        if (mPlaybackState < STATE_BUFFERING) {
            return;
        }
        mPositionUs = positionUs();
        final long elapsedRealtimeUs = elapsedRealtimeUs();
        for (int i = 0; i < mRenderers.length; i++) {
            if (mEnabled[i]) {
                mRenderers[i].doSomeWork(mPositionUs, elapsedRealtimeUs);
            }
        }
        // Playback has ended once every enabled renderer has ended; otherwise the clock runs only
        // while every enabled renderer is ready to play.
        boolean ready = true;
        boolean ended = true;
        for (int i = 0; i < mRenderers.length; i++) {
            ready &= !mEnabled[i] || mRenderers[i].isReady();
            ended &= !mEnabled[i] || mRenderers[i].isEnded();
        }
        final int state = ended ? STATE_ENDED : ready ? STATE_READY : STATE_BUFFERING;
        if (state != mPlaybackState) {
            setState(state);
            updateStarted();
        }
        scheduleWork(mPlayWhenReady ? PLAYING_WORK_INTERVAL_MS : IDLE_WORK_INTERVAL_MS);
    }

    private void scheduleWork(int delayMs) {
        mHandler.removeMessages(MSG_DO_SOME_WORK);
        mWorkDueNs = System.nanoTime() + delayMs * 1_000_000L;
        mHandler.sendEmptyMessage(MSG_DO_SOME_WORK);
    }

    private void waitUntilWorkIsDue() {
        final long waitNs = mWorkDueNs - System.nanoTime();
        if (waitNs > 0) {
            try {
                Thread.sleep(waitNs / 1_000_000, (int) (waitNs % 1_000_000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void updateEnabled(int index) throws ExoPlaybackException {
        final TrackRenderer renderer = mRenderers[index];
        final boolean enable = mSelectedTracks[index] != TRACK_DISABLED;
        if (enable && !mEnabled[index]) {
            renderer.enable(mSelectedTracks[index], positionUs());
            mEnabled[index] = true;
            if (mPlayWhenReady && mPlaybackState == STATE_READY) {
                renderer.start();
            }
        } else if (!enable && mEnabled[index]) {
            disable(index);
        }
    }

    private void disable(int index) throws ExoPlaybackException {
        final TrackRenderer renderer = mRenderers[index];
        if (renderer.getState() == TrackRenderer.STATE_STARTED) {
            renderer.stop();
        }
        renderer.disable();
        mEnabled[index] = false;
    }

    /**
     * Starts the renderers and the clock while playback is wanted and ready, and stops them
     * otherwise.
     */
    private void updateStarted() throws ExoPlaybackException {
        final boolean play = mPlayWhenReady && mPlaybackState == STATE_READY;
        for (int i = 0; i < mRenderers.length; i++) {
            final TrackRenderer renderer = mRenderers[i];
            if (!mEnabled[i]) {
                continue;
            }
            if (play && renderer.getState() == TrackRenderer.STATE_ENABLED) {
                renderer.start();
            } else if (!play && renderer.getState() == TrackRenderer.STATE_STARTED) {
                renderer.stop();
            }
        }
        if (play && mClockStartElapsedUs < 0) {
            mClockStartElapsedUs = elapsedRealtimeUs();
        } else if (!play && mClockStartElapsedUs >= 0) {
            mClockBaseUs = positionUs();
            mClockStartElapsedUs = -1;
        }
    }

    private void seekToInternal(long positionUs) throws ExoPlaybackException {
        mClockBaseUs = positionUs;
        if (mClockStartElapsedUs >= 0) {
            mClockStartElapsedUs = elapsedRealtimeUs();
        }
        mPositionUs = positionUs;
        for (int i = 0; i < mRenderers.length; i++) {
            if (mEnabled[i]) {
                mRenderers[i].seekTo(positionUs);
            }
        }
        scheduleWork(0);
    }

    private void stopInternal(boolean release) throws ExoPlaybackException {
        mHandler.removeMessages(MSG_DO_SOME_WORK);
        for (int i = 0; i < mRenderers.length; i++) {
            if (mEnabled[i]) {
                disable(i);
            }
            if (release) {
                mRenderers[i].release();
            }
        }
        if (release) {
            mRenderers = new TrackRenderer[0];
        }
        mClockStartElapsedUs = -1;
        setState(STATE_IDLE);
    }
}
