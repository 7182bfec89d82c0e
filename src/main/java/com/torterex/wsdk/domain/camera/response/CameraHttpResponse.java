/*
 * Pairs a success flag with a response body that is never null.
 */
package com.torterex.wsdk.domain.camera.response;

/**
 * Whether a GpControl request answered 2xx, and its body: empty rather than null on failure.
 */
public class CameraHttpResponse {
    private final boolean mSuccess;
    private final byte[] mResponse;

    public CameraHttpResponse(boolean success, byte[] response) {
        mSuccess = success;
        // A null body becomes a zero-length array whatever the flag, so callers can read
        // getResponse().length without a null check. A non-null array is kept, not copied.
        mResponse = response == null ? new byte[0] : response;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public byte[] getResponse() {
        return mResponse;
    }
}
