package com.torterex.media.view;

import android.view.Surface;
import android.view.View;

/**
 * A view that video is drawn on, and the Surface it offers.
 */
public interface IViewSurface {
    View getView();

    Surface getSurface();

    void setSurfaceListener(OnSurfaceStatusChangedListener listener);

    boolean isSurfaceReady();
}
