/*
 * Stand-in for ExoPlayer 1's ExoPlayer, which no registry serves: only the members this library
 * calls or implements, written from how it uses them.
 */
package com.google.android.exoplayer;

/**
 * Plays the tracks of its renderers on one playback thread.
 */
public interface ExoPlayer {
    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;
    int TRACK_DISABLED = -1;
    long UNKNOWN_TIME = -1;

    final class Factory {
        private Factory() {
        }

        /**
         * @param rendererCount     how many renderers prepare will be given
         * @param minBufferMs       not used here
         * @param minRebufferMs     not used here
         */
        public static ExoPlayer newInstance(int rendererCount, int minBufferMs, int minRebufferMs) {
            // ExoPlayer 1's own player holds back playback until minBufferMs of media is buffered,
            // and minRebufferMs after a stall; here readiness rests only on each enabled
            // renderer's isReady.
            return new ExoPlayerImpl(rendererCount);
        }
    }

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    /**
     * Something the playback thread can be sent messages for.
     */
    interface ExoPlayerComponent {
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }

    void addListener(Listener listener);

    void prepare(TrackRenderer... renderers);

    void setSelectedTrack(int rendererIndex, int trackIndex);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void stop();

    void release();

    void sendMessage(ExoPlayerComponent component, int messageType, Object message);

    void blockingSendMessage(ExoPlayerComponent component, int messageType, Object message);
}
