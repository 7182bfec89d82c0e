/*
 * Copies each frame from a fixed-size output surface into one reused ARGB_8888 bitmap and passes
 * it, with its frame time, to an IBitmapObserver. The constructor's width and height size the
 * OutputSurface, the pixel buffer and the bitmap alike, so all three match. Any failure while
 * copying or observing is rethrown as a GraphicsException, which the base class reports as a
 * frame-processing error.
 */
package com.torterex.media;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VideoFrameSurfaceController extends SurfaceController
{
    private final int mWidth;
    private final int mHeight;
    private final ByteBuffer mPixelBuf;
    private final Bitmap mBitmap;
    private IBitmapObserver mBitmapObserver = IBitmapObserver.EMPTY;
    private Exception mException;

    public VideoFrameSurfaceController(int width, int height)
    {
        super("gpframesurface");
        mWidth = width;
        mHeight = height;
        // Uses four bytes per pixel; for example, 640x360 needs 640*360*4 = 921600 bytes. The
        // buffer is direct and little-endian.
        mPixelBuf = ByteBuffer.allocateDirect(width*height* 4);
        mPixelBuf.order(ByteOrder.LITTLE_ENDIAN);
        // The same bitmap is refilled for every frame, so its contents change when the next frame
        // arrives.
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public void setBitmapObserver(IBitmapObserver bitmapObserver)
    {
        // Null maps to the no-op observer, so processGraphicsFrameReady never needs a null check.
        mBitmapObserver = bitmapObserver == null ? IBitmapObserver.EMPTY : bitmapObserver;
    }

    @Override
    protected void prepareOutputSurface() throws GraphicsException
    {
        /**
         * Create an OutputSurface sized to the requested output dimensions that will receive
         * decoded video for us.
         */
        mDecoderOutputSurface = new OutputSurface();
        mDecoderOutputSurface.setup(mWidth, mHeight);
    }

    @Override
    public void processGraphicsFrameReady(long frameTimeUs) throws GraphicsException
    {
        try
        {
            // Any exception, including one from the observer, becomes a GraphicsException.
            GraphicsUtil.copyPixelsToBitmap(mPixelBuf, mWidth, mHeight, mBitmap);
            mBitmapObserver.processBitmap(mBitmap, mWidth, mHeight, Bitmap.Config.ARGB_8888, frameTimeUs);
        }
        catch(Exception e)
        {
            throw new GraphicsException("processGraphicsFrameReady", e);
        }
    }
}
