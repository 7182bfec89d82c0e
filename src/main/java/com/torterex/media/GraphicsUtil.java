/*
 * Checks frame sizes against a limit of 4096 pixels per side and copies the current GL frame
 * buffer into a Bitmap.
 */
package com.torterex.media;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

public final class GraphicsUtil {
    /** The largest side a frame buffer is made with. */
    private static final int MAX_SIDE = 4096;

    private GraphicsUtil() {
    }

    public static boolean isGraphicsResolutionSupported(int width, int height) {
        return width > 0 && height > 0 && width <= MAX_SIDE && height <= MAX_SIDE;
    }

    /**
     * Reads the current frame buffer's RGBA pixels into the buffer and then into the Bitmap.
     */
    public static void copyPixelsToBitmap(ByteBuffer pixels, int width, int height, Bitmap bitmap) {
        // Both rewinds set the buffer's position to 0: the first so the read fills it from the
        // start, the second so the Bitmap copies from the start. The buffer must hold width ×
        // height × 4 bytes, and a GL context must be current.
        pixels.rewind();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
    }
}
