/*
 * Tests the view-surface helpers. SurfaceTextureHolder.get waits on another thread until a texture
 * arrives and returns null after release. TextureViewSurface reports ready, with the size, when
 * the view's texture becomes available, and reports destroyed when the texture goes. It
 * invalidates and drops the surface it handed out. A listener set on a view whose texture already
 * exists still hears ready once.
 */
package com.torterex.media.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SurfaceViewsTest {

    @Test
    public void holderWaitsForATextureAndGivesNullAfterRelease() throws Exception {
        SurfaceTextureHolder holder = new SurfaceTextureHolder();
        SurfaceTexture texture = new SurfaceTexture(1);
        ExecutorService waiter = Executors.newSingleThreadExecutor();
        try {
            Future<SurfaceTexture> first = waiter.submit(holder::get);
            // Lets get start waiting before the texture arrives, so the test covers the blocking
            // path.
            Thread.sleep(100);
            holder.onSurfaceTextureAvailable(texture, 10, 10);
            assertSame(texture, first.get(2, TimeUnit.SECONDS));

            holder.release();
            // After release, get returns null instead of waiting.
            assertNull(waiter.submit(holder::get).get(2, TimeUnit.SECONDS));
        } finally {
            waiter.shutdownNow();
        }
    }

    private static List<String> listen(TextureViewSurface viewSurface) {
        List<String> events = new CopyOnWriteArrayList<>();
        viewSurface.setSurfaceListener(new OnSurfaceStatusChangedListener() {
            @Override
            public void onSurfaceReady(Surface surface, int width, int height) {
                // A ready event with a missing or invalid surface is recorded as such.
                boolean valid = surface != null && surface.isValid();
                events.add("ready " + width + "x" + height + (valid ? "" : " without a surface"));
            }

            @Override
            public void onSurfaceDestroyed() {
                events.add("destroyed");
            }
        });
        return events;
    }

    @Test
    public void textureViewSurfaceReportsReadyAndDestroyed() {
        TextureView view = new TextureView(RuntimeEnvironment.getApplication());
        TextureViewSurface viewSurface = new TextureViewSurface(view);
        List<String> events = listen(viewSurface);
        SurfaceTexture texture = new SurfaceTexture(1);

        // Calls the listener that TextureViewSurface installed on the view, as the view itself
        // would.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 320, 240);
        Surface surface = viewSurface.getSurface();
        view.getSurfaceTextureListener().onSurfaceTextureDestroyed(texture);

        assertEquals(List.of("ready 320x240", "destroyed"), events);
        // The surface handed out while ready is invalid after destruction, and no surface is
        // handed out any more.
        assertEquals(false, surface.isValid());
        assertNull(viewSurface.getSurface());
    }

    @Test
    public void textureViewSurfaceWrapsATextureAlreadyAvailable() {
        TextureView view = new TextureView(RuntimeEnvironment.getApplication());
        view.setSurfaceTexture(new SurfaceTexture(1));
        // Layout gives the view its 320x240 size before it is wrapped.
        view.layout(0, 0, 320, 240);

        List<String> events = listen(new TextureViewSurface(view));

        assertEquals(List.of("ready 320x240"), events);
    }
}
