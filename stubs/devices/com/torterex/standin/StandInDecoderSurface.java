/*
 * Stand-in for the device's decoder-to-SurfaceTexture path, for tests: a Robolectric shadow of
 * android.media.MediaCodec that keeps Robolectric's pass-through decoding and, when an output
 * buffer is rendered to a Surface made from a SurfaceTexture, tells that SurfaceTexture a frame
 * is available, as the platform does. No picture is drawn.
 */
package com.torterex.standin;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.view.Surface;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;

@Implements(MediaCodec.class)
public class StandInDecoderSurface extends ShadowMediaCodec {
    private Surface mSurface;

    /**
     * Robolectric applies this only from SDK 27. Below that level mSurface stays null, so no frame
     * is ever signalled, unlike the platform.
     */
    @Override
    @Implementation(minSdk = 27)
    protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto,
                                    @ClassName("android.os.IHwBinder") Object descramblerBinder, int flags) {
        super.native_configure(keys, values, surface, crypto, descramblerBinder, flags);
        mSurface = surface;
    }

    @Override
    @Implementation
    protected void releaseOutputBuffer(int index, boolean render) {
        super.releaseOutputBuffer(index, render);
        if (render) {
            frameAvailable();
        }
    }

    /**
     * The frame is signalled at once, where the platform shows the buffer at renderTimestampNs.
     */
    @Override
    @Implementation
    protected void releaseOutputBuffer(int index, long renderTimestampNs) {
        super.releaseOutputBuffer(index, renderTimestampNs);
        frameAvailable();
    }

    private void frameAvailable() {
        if (mSurface == null) {
            return;
        }
        SurfaceTexture texture = ((ShadowSurface) Shadow.extract(mSurface)).getSurfaceTexture();
        if (texture != null) {
            ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                    ReflectionHelpers.ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
        }
    }
}
