/*
 * Adapts a TextureView to IViewSurface by wrapping its SurfaceTexture in a Surface and reporting
 * readiness and destruction to a single listener. The constructor installs the texture callbacks
 * and wraps a texture that is already available. Later availability replaces the Surface, and
 * destruction tells the listener first, then releases the Surface. Width and height follow the
 * callbacks and drop to zero on destruction.
 */
package com.torterex.media.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.torterex.common.Log;

public class TextureViewSurface implements IViewSurface {
    public final static String TAG = TextureViewSurface.class.getSimpleName();
    private TextureView mView;
    private Surface mSurface;
    /**
     * Does nothing, so mSurfaceListener is never null and the callbacks can call it without
     * checks.
     */
    private static OnSurfaceStatusChangedListener DEFAULT_LISTENER = new OnSurfaceStatusChangedListener() {
        @Override
        public void onSurfaceReady(Surface s, int width, int height) {
        }

        @Override
        public void onSurfaceDestroyed() {
        }

    };
    private OnSurfaceStatusChangedListener mSurfaceListener = DEFAULT_LISTENER;
    int mWidth;
    int mHeight;

    public TextureViewSurface(TextureView tv) {
        Log.d(TAG, "holder/view, "+this.toString()+","+tv.toString());
        mView = tv;
        tv.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                Log.d(TAG, "onSurfaceTextureAvailable holder,w/h, "+this.toString()+","+width+","+height);
                // Releases any Surface left from a previous texture before wrapping the new one.
                releaseSurfaceInternal();
                mSurface = new Surface(st);
                mSurfaceListener.onSurfaceReady(mSurface, width, height);
                mWidth = width;
                mHeight = height;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                mWidth = width;
                mHeight = height;
            }

            // The listener hears of destruction before the Surface is released, and returning true
            // lets the TextureView release the SurfaceTexture itself.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                Log.d(TAG, "onSurfaceTextureDestroyed");
                mWidth = 0;
                mHeight = 0;
                mSurfaceListener.onSurfaceDestroyed();
                releaseSurfaceInternal();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        // An already available texture gets no availability callback, so it is wrapped here.
        if (tv.isAvailable()) {
            mSurface = new Surface(tv.getSurfaceTexture());
            mWidth = tv.getWidth();
            mHeight = tv.getHeight();
        }
    }
    /**
     * getView
     * @return the View of underlying Surface
     */
    public View getView() { return mView; }

    /**
     * getSurface
     * @return the Surface of underlying Surface
     */
    public Surface getSurface() { return mSurface; }

    /**
     * setSurfaceListener
     * @param listener called when underlying surface is created or destroyed.
     *
     *
     */
    public void setSurfaceListener(OnSurfaceStatusChangedListener listener) {
        // Passing null restores the no-op listener; a listener set after the texture is already
        // available gets onSurfaceReady at once with the stored size.
        mSurfaceListener = (listener == null) ? DEFAULT_LISTENER : listener;
        if (isSurfaceReady()) {
            mSurfaceListener.onSurfaceReady(mSurface, mWidth, mHeight);
        }
    }

    /**
     * isSurfaceReady
     * @return true if the Surface is ready
     */
    public boolean isSurfaceReady() { return mView.isAvailable(); }


    /**
     * Clears the field after release, so a second call finds null and does nothing.
     */
    private void releaseSurfaceInternal() {
        if (mSurface != null) {
            Log.d(TAG, "mSurface.release");
            mSurface.release();
            mSurface = null;
        }

    }
}
