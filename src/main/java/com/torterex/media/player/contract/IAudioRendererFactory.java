package com.torterex.media.player.contract;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.torterex.media.player.ExoPlayerController;

/**
 * Builds the audio renderer for an ExoPlayerController.
 */
public interface IAudioRendererFactory {
    TrackRenderer createAudioRenderer(SampleSource source, ExoPlayerController player) throws IVideoRendererFactory.CreateException;
}
