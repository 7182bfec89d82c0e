/*
 * Starts and stops a live preview from a StreamConfiguration and exposes a SurfaceTexture. It also
 * takes the listeners and renderer factories that playback uses: video size, metadata, playback
 * ready, video renderer and audio renderer.
 */
package com.torterex.wsdk.streaming;

import android.graphics.SurfaceTexture;

import com.torterex.media.player.contract.IAudioRendererFactory;
import com.torterex.media.player.contract.IMetaDataConsumer;
import com.torterex.media.player.contract.IVideoRendererFactory;
import com.torterex.media.player.contract.IVideoSizeListener;
import com.torterex.media.player.contract.OnPlaybackReadyListener;
import com.torterex.media.view.SurfaceTextureHolder;

/**
 * Plays a camera's live preview.
 */
public interface IPlaybackStreamer {
    void start(StreamConfiguration config);

    void stop();

    SurfaceTexture getSurfaceTexture();

    void setSurfaceTextureHolder(SurfaceTextureHolder holder);

    void setVideoSizeListener(IVideoSizeListener listener);

    void setMetadataConsumer(IMetaDataConsumer consumer);

    void setPlaybackReadyListener(OnPlaybackReadyListener playbackReadyListener);

    void setVideoRendererFactory(IVideoRendererFactory videoRendererFactory);

    void setAudioRendererFactory(IAudioRendererFactory audioRendererFactory);
}
