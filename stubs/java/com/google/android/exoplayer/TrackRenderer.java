/*
 * Stand-in for ExoPlayer 1's TrackRenderer, which no registry serves: only the members this
 * library calls or overrides, and what the stand-in player needs to drive them.
 */
package com.google.android.exoplayer;

/**
 * Renders one track. The player moves it through prepare, enable, start, stop, disable and
 * release on its playback thread, and calls doSomeWork while it is enabled.
 */
public abstract class TrackRenderer implements ExoPlayer.ExoPlayerComponent {
    protected static final int STATE_RELEASED = -1;
    protected static final int STATE_UNPREPARED = 0;
    protected static final int STATE_PREPARED = 1;
    protected static final int STATE_ENABLED = 2;
    protected static final int STATE_STARTED = 3;

    private int mState = STATE_UNPREPARED;

    protected final int getState() {
        return mState;
    }

    /**
     * @return the clock this renderer drives playback with, or null
     */
    protected MediaClock getMediaClock() {
        return null;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    }

    final boolean prepare(long positionUs) throws ExoPlaybackException {
        // A call in any state but unprepared returns true here; ExoPlayer 1 asserts that the
        // renderer is unprepared and throws otherwise.
        if (mState == STATE_UNPREPARED && doPrepare(positionUs)) {
            mState = STATE_PREPARED;
        }
        return mState != STATE_UNPREPARED;
    }

    final void enable(int track, long positionUs) throws ExoPlaybackException {
        // No prior state is checked in enable, start, stop, disable or release; ExoPlayer 1
        // asserts the expected state and throws IllegalStateException otherwise.
        onEnabled(track, positionUs);
        mState = STATE_ENABLED;
    }

    final void start() throws ExoPlaybackException {
        mState = STATE_STARTED;
        onStarted();
    }

    final void stop() throws ExoPlaybackException {
        mState = STATE_ENABLED;
        onStopped();
    }

    final void disable() throws ExoPlaybackException {
        mState = STATE_PREPARED;
        onDisabled();
    }

    final void release() throws ExoPlaybackException {
        mState = STATE_RELEASED;
        onReleased();
    }

    /**
     * @return whether the renderer is ready to be enabled
     */
    protected abstract boolean doPrepare(long positionUs) throws ExoPlaybackException;

    protected abstract void doSomeWork(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    /**
     * @return whether the renderer can play from the current position at once
     */
    protected abstract boolean isReady();

    /**
     * @return whether the renderer has rendered all of its track
     */
    protected abstract boolean isEnded();

    protected abstract void seekTo(long positionUs) throws ExoPlaybackException;

    protected void onEnabled(int track, long positionUs) throws ExoPlaybackException {
    }

    protected void onStarted() throws ExoPlaybackException {
    }

    protected void onStopped() throws ExoPlaybackException {
    }

    protected void onDisabled() throws ExoPlaybackException {
    }

    protected void onReleased() throws ExoPlaybackException {
    }
}
