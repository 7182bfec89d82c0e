/*
 * Turns frames that a decoder renders to a Surface into pixels that glReadPixels can read.
 * setup(width, height) creates the EGL display, an RGBA8888 ES 2 context and a pbuffer, and makes
 * them current. setup() then creates the external texture, the shader program, the SurfaceTexture
 * and its Surface on that context. Each new frame raises onFrameAvailable, which is passed to the
 * Listener; the owner then calls syncToGraphicsFrame on the GL thread to draw the frame over the
 * whole pbuffer, where GraphicsUtil.copyPixelsToBitmap can read it. release tears all of this
 * down.
 */
package com.torterex.media;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A Surface a decoder draws into, backed by a SurfaceTexture, and with setup(width, height) an EGL
 * pbuffer of that size that each frame is drawn into, so its pixels can be read.
 */
public class OutputSurface implements SurfaceTexture.OnFrameAvailableListener {

    public interface Listener {
        /** Called on the thread that set the surface up, once a new frame can be synced. */
        void onFrameAvailable();
    }

    /**
     * Passes positions through unchanged and applies the SurfaceTexture's transform matrix to the
     * texture coordinates, so the frame is sampled as its producer laid it out.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = (uTexMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;\n"
            + "}\n";
    /**
     * Samples the external texture that a SurfaceTexture fills; samplerExternalOES needs the
     * GL_OES_EGL_image_external extension.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";
    /** A quad over the whole view: x, y, then s, t. */
    private static final float[] QUAD = {-1, -1, 0, 0, 1, -1, 1, 0, -1, 1, 0, 1, 1, 1, 1, 1};

    /**
     * These start as the EGL "none" values, so release skips the EGL teardown when only setup()
     * ran.
     */
    private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mEglSurface = EGL14.EGL_NO_SURFACE;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private int mProgram;
    /**
     * Refilled from the SurfaceTexture on every syncToGraphicsFrame.
     */
    private final float[] mTexMatrix = new float[16];
    /**
     * A direct buffer in native byte order, as GLES20 needs for client-side vertex arrays.
     */
    private final FloatBuffer mQuad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(QUAD);
    /**
     * Volatile because it is set on one thread and read in the SurfaceTexture callback on another.
     */
    private volatile Listener mListener;

    /**
     * Creates the SurfaceTexture on the GL context current on this thread.
     */
    public void setup() throws GraphicsException {
        // Needs a current GL context. External textures take no mipmaps, so both filters are
        // LINEAR.
        final int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The program is built before the SurfaceTexture exists, so a shader failure throws before
        // any frame can arrive.
        mProgram = createProgram();
        mSurfaceTexture = new SurfaceTexture(textures[0]);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        mSurface = new Surface(mSurfaceTexture);
    }

    /**
     * Creates an EGL pbuffer of the given size, makes it current on this thread, then the
     * SurfaceTexture.
     */
    public void setup(int width, int height) throws GraphicsException {
        mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        final int[] version = new int[2];
        // eglInitialize writes the major and minor version into version[0] and version[1].
        if (mEglDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(mEglDisplay, version, 0, version, 1)) {
            throw new GraphicsException("no EGL display");
        }
        final EGLConfig[] configs = new EGLConfig[1];
        final int[] configCount = new int[1];
        // Eight bits per RGBA channel match the GL_RGBA and GL_UNSIGNED_BYTE read in GraphicsUtil,
        // at 4 bytes per pixel. The config must also support ES 2 and pbuffers.
        final int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        if (!EGL14.eglChooseConfig(mEglDisplay, attributes, 0, configs, 0, 1, configCount, 0) || configCount[0] < 1) {
            throw new GraphicsException("no EGL config");
        }
        // A context of its own that shares no objects with any other context.
        mEglContext = EGL14.eglCreateContext(mEglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        mEglSurface = EGL14.eglCreatePbufferSurface(mEglDisplay, configs[0],
                new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
        if (mEglContext == null || mEglSurface == null
                || !EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
            throw new GraphicsException("cannot make a " + width + "x" + height + " pbuffer current");
        }
        // The viewport covers the whole pbuffer, so the quad fills it.
        GLES20.glViewport(0, 0, width, height);
        // Everything setup() creates belongs to the context that was just made current.
        setup();
    }

    private int createProgram() throws GraphicsException {
        final int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        final int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (program == 0 || status[0] != GLES20.GL_TRUE) {
            throw new GraphicsException("cannot link the frame program");
        }
        return program;
    }

    private static int compile(int type, String source) throws GraphicsException {
        final int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        final int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (shader == 0 || status[0] == 0) {
            throw new GraphicsException("cannot compile a frame shader");
        }
        return shader;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public Surface getSurface() {
        return mSurface;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Reading the volatile field once keeps a concurrent setListener(null) from landing
        // between the check and the call.
        final Listener listener = mListener;
        if (listener != null) {
            listener.onFrameAvailable();
        }
    }

    /**
     * Latches the newest frame into the texture and draws it into the pbuffer.
     */
    public void syncToGraphicsFrame() throws GraphicsException {
        try {
            // updateTexImage needs this object's GL context current on the calling thread and
            // latches the newest frame; its RuntimeException becomes a GraphicsException.
            mSurfaceTexture.updateTexImage();
        } catch (RuntimeException e) {
            throw new GraphicsException("updateTexImage", e);
        }
        mSurfaceTexture.getTransformMatrix(mTexMatrix);
        GLES20.glUseProgram(mProgram);
        final int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
        final int texCoord = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        // glVertexAttribPointer starts at the buffer's position with a 16-byte stride, so position
        // 0 gives each vertex's x and y, and position 2 gives its s and t.
        mQuad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        GLES20.glEnableVertexAttribArray(position);
        mQuad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, mQuad);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "uTexMatrix"), 1, false, mTexMatrix, 0);
        // As a triangle strip, the four QUAD vertices form two triangles that cover the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Blocks until the draw has finished, so the pbuffer holds the whole frame when the caller
        // reads it.
        GLES20.glFinish();
    }

    public void release() {
        // The Surface is released before the SurfaceTexture it wraps, and the EGL objects are
        // unbound before they are destroyed.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (mEglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
            EGL14.eglDestroyContext(mEglDisplay, mEglContext);
            EGL14.eglTerminate(mEglDisplay);
        }
        // Resetting the fields makes a second release skip the EGL teardown.
        mEglDisplay = EGL14.EGL_NO_DISPLAY;
        mEglContext = EGL14.EGL_NO_CONTEXT;
        mEglSurface = EGL14.EGL_NO_SURFACE;
    }
}
