/*
 * Groups two callback interfaces: one run on a tap, one told of a playback error.
 */
package com.torterex.wsdk.view;

public class PreviewWindow {
    public interface OnTapListener {
        void execute();
    }

    public interface PlaybackErrorListener {
        void onPlaybackError();
    }
}
