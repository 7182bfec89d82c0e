package com.torterex.media.gl;

import android.view.Surface;

public class OffscreenFrameRenderer {
    public interface SurfaceListener {
        void onSurfaceDestroyed(Surface surface);

        void onSurfaceError(GlException e);

        void onSurfaceReady(Surface surface);
    }
}
