package com.torterex.media.view;

import android.view.Surface;

/**
 * Takes the Surface video is drawn to; null takes it away.
 */
public interface ISurfaceReceiver {
    void setSurface(Surface surface);
}
