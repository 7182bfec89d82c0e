package com.torterex.wsdk.domain.camera;

import java.io.IOException;
import java.io.InputStream;

public interface IHttpResponseHandler<T> {
    T handleResponse(InputStream response) throws IOException;
}
