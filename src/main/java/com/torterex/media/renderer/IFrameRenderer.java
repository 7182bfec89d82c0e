package com.torterex.media.renderer;

/**
 * Processes decoded frames one at a time and says when each is done.
 */
public interface IFrameRenderer {
    interface FrameListener {
        void onFrameDone(long frameTimeUs);
    }

    void setFrameListener(FrameListener listener);

    /**
     * Called before the frame with this time is rendered to the renderer's Surface.
     */
    void prepareFrame(long frameTimeUs) throws InterruptedException;
}
