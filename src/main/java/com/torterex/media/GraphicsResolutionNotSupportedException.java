/*
 * A GraphicsException whose message names the rejected size, such as "Resolution not supported:
 * 5000x3000".
 */
package com.torterex.media;

public class GraphicsResolutionNotSupportedException extends GraphicsException {
    public GraphicsResolutionNotSupportedException(int width, int height) {
        super("Resolution not supported: " + width + "x" + height);
    }
}
