package com.torterex.wsdk.domain.camera;

import android.util.Pair;

import java.io.IOException;

public interface IHttpClient {
    /**
     * @return the response body and the HTTP status
     */
    Pair<?, Integer> sendGETHttpResponse(String url, int timeoutMs) throws IOException;
}
