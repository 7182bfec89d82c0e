package com.torterex.media.view;

import android.view.Surface;

public interface OnSurfaceStatusChangedListener {
    void onSurfaceReady(Surface surface, int width, int height);

    void onSurfaceDestroyed();
}
