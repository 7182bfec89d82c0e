package com.torterex.media.player.contract;

/**
 * Hears the size of the video a player decodes.
 */
public interface IVideoSizeListener {
    IVideoSizeListener EMPTY = new IVideoSizeListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        }
    };

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
