package com.torterex.wsdk.domain.camera;

/**
 * An HTTP status and the body a response handler made of it.
 */
public class HttpResponse<T> {
    private final int mResponseCode;
    private final T mBody;

    public HttpResponse(int responseCode, T body) {
        mResponseCode = responseCode;
        mBody = body;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public T getBody() {
        return mBody;
    }
}
