package com.torterex.media.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.torterex.common.Log;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This holds the SurfaceTexture available in the TextureView until
 * get is called. If get is called before the SurfaceTexture is available,
 * the caller will block until the SurfaceTexture is available or released
 * through a direct call from a thread other than the caller thread.
 * This is to handle the style 1 of TextureView usage defined in
 * SurfaceTextureListener.onSurfaceTextureDestroyed.
 */
public class SurfaceTextureHolder implements TextureView.SurfaceTextureListener {
    /**
     * Hands the TextureView's SurfaceTexture from the UI thread to a thread blocked in get.
     */
    public final static String TAG = SurfaceTextureHolder.class.getSimpleName();
    private final Lock mLock = new ReentrantLock();
    private final Condition mAvailableCondition = mLock.newCondition();
    private SurfaceTexture mSurfaceTexture;
    private boolean mReleased;

    public void prepare(TextureView textureView) {
        prepare(textureView, null);
    }

    /**
     * Clears the released flag so the holder can be reused after release. A given texture is
     * attached to the view directly.
     */
    public void prepare(TextureView textureView, SurfaceTexture st) {
        Log.d(TAG, "prepare");
        mLock.lock();
        try {
            mReleased = false;
            mSurfaceTexture = st;
            if (st != null) {
                textureView.setSurfaceTexture(st);
            }
            textureView.setSurfaceTextureListener(this);
        } finally {
            mLock.unlock();
            Log.d(TAG, "prepare: unlocked");
        }
    }

    /**
     * Wakes a thread waiting in get, which then returns null.
     */
    public void release() {
        Log.d(TAG, "release");
        mLock.lock();
        try {
            mSurfaceTexture = null;
            mReleased = true;
            // signal wakes a single waiter, so with several threads in get only one returns.
            mAvailableCondition.signal();
        } finally {
            mLock.unlock();
            Log.d(TAG, "release: unlocked");
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable: sth/stx/w/h, "+Integer.toHexString(hashCode())+","+st.toString()+","+width+","+height);
        mLock.lock();
        try {
            mSurfaceTexture = st;
            // Replaces any texture held before, and a waiter gets the newest one.
            mAvailableCondition.signal();
        } finally {
            mLock.unlock();
            Log.d(TAG, "SurfaceTextureHolder: unlocked");
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
    }

    /**
     * Returns false to keep ownership of the SurfaceTexture, so it is not
     * released when the TextureView is destroyed.
     * {@inheritDoc}
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        Log.d(TAG, "onSurfaceTextureDestroyed: sth/stx,"+Integer.toHexString(hashCode())+","+st.toString());
        Log.d(TAG, "onSurfaceTextureDestroyed: return false to keep ownership");
        // Because the view does not release it, the owner of this texture has to release it
        // itself.
        return false;
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }

    /**
     * Blocks until a texture is available or release is called. It returns null only after
     * release, and throws InterruptedException if the waiting thread is interrupted.
     */
    public SurfaceTexture get() throws InterruptedException {
        Log.d(TAG, "get: sth,"+Integer.toHexString(hashCode())+"");
        mLock.lock();
        try {
            // The loop re-checks after every wakeup, so a wakeup without a texture or a release
            // keeps waiting.
            while ((mSurfaceTexture == null) && !mReleased) {
                Log.d(TAG, "mAvailableCondition before await");
                mAvailableCondition.await();
                Log.d(TAG, "mAvailableCondition after await");
            }
            // Read under the lock, so it is the texture the wait ended on.
            Log.d(TAG, "get: ret released/stx,"+mReleased+","+(mSurfaceTexture!=null ? mSurfaceTexture.toString() : "null"));
            return mSurfaceTexture;
        } finally {
            mLock.unlock();
            Log.d(TAG, "get: unlocked");
        }
    }

    @Override
    public String toString() {
        return TAG+"(isReleased/stx,"+mReleased+","+mSurfaceTexture+")";
    }
}
