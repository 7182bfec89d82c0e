package com.torterex.media.loader;

import com.torterex.common.Log;
import com.torterex.media.player.contract.IDownloader;
import com.torterex.media.player.contract.OnPlaybackReadyListener;

/**
 * This class is the base interface for downloading source media. Subclasses signal that media is ready for playback
 * by calling {@link #notifyPlaybackReady()}
 */
public abstract class BaseDownloader implements IDownloader
{
    private static final String TAG = BaseDownloader.class.getSimpleName();
    public static final Integer HLS_PORT = 8080;

    /**
     * Ready notifications are dropped while no start() is pending, but errors always reach the
     * client listener.
     */
    private final OnPlaybackReadyListener EMPTY_PLAYBACK_READY = new OnPlaybackReadyListener()
    {
        @Override
        public void onPlaybackReady()
        {
            // no-op
        }

        @Override
        public void onError()
        {
            mClientPlaybackListener.onError();
        }
    };

    // This var should be changed prior to playback ready and restored to EMPTY_PLAYBACK_READY after
    private OnPlaybackReadyListener mPlaybackReadyDelegate = EMPTY_PLAYBACK_READY;
    private final OnPlaybackReadyListener mClientPlaybackListener;

    /**
     * Construct this downloader.
     *
     * @param playbackReadyListener if null, the {@link OnPlaybackReadyListener#EMPTY} listener will be installed
     */
    public BaseDownloader(OnPlaybackReadyListener playbackReadyListener)
    {
        // A null listener is replaced with EMPTY so that every delegate can call the client
        // listener without null checks.
        mClientPlaybackListener = playbackReadyListener == null ? OnPlaybackReadyListener.EMPTY : playbackReadyListener;
    }

    public BaseDownloader()
    {
        this(null);
    }

    @Override
    public void start()
    {
        Log.d(TAG, "start");
        // Each start() arms a fresh delegate, so the client gets at most one onPlaybackReady per
        // start.
        mPlaybackReadyDelegate = new ArmedPlaybackReady();
    }

    @Override
    public void stop()
    {
        Log.d(TAG, "stop");
        // Disarms, so notifyPlaybackReady calls after stop() are dropped. Errors are still
        // forwarded.
        mPlaybackReadyDelegate = EMPTY_PLAYBACK_READY;
    }

    protected void notifyPlaybackReady()
    {
        mPlaybackReadyDelegate.onPlaybackReady();
    }

    /**
     * After the first notification, future calls to this instance's {@link OnPlaybackReadyListener#onPlaybackReady()}
     * will have no effect.
     */
    private class ArmedPlaybackReady implements OnPlaybackReadyListener
    {
        @Override
        public void onPlaybackReady()
        {
            // The client is notified before disarming, so if the client callback throws, this
            // delegate stays armed.
            mClientPlaybackListener.onPlaybackReady();
            // noop on subsequent calls
            mPlaybackReadyDelegate = EMPTY_PLAYBACK_READY;
        }

        @Override
        public void onError()
        {
            mClientPlaybackListener.onError();
        }
    }
}
