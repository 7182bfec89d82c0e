package com.torterex.media.util;

/**
 * Takes back a buffer its users are done with.
 */
public interface IBufferReleaser<T> {
    void release(T buffer);
}
