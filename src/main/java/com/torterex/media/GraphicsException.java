/*
 * A checked exception for failures in frame graphics work, with an optional underlying cause.
 */
package com.torterex.media;

/**
 * A failure of the GL or Bitmap work on a decoded frame.
 */
public class GraphicsException extends Exception {
    public GraphicsException(String message) {
        super(message);
    }

    public GraphicsException(String message, Throwable cause) {
        super(message, cause);
    }
}
