/*
 * Runs HTTP GET requests against the camera and hands the response body to a handler. send fills
 * the host into a URL template and calls get. get opens the connection, sets both timeouts, reads
 * the status and lets the handler consume the success or error stream. sendGETHttpResponse and
 * sendGet wrap get with BYTES_HANDLER, and subclasses build their own URLs from mHost.
 */
package com.torterex.wsdk.domain.camera.network.wifi;

import android.util.Log;
import android.util.Pair;

import com.torterex.common.GPHttpUtil;
import com.torterex.wsdk.domain.camera.HttpResponse;
import com.torterex.wsdk.domain.camera.IHttpClient;
import com.torterex.wsdk.domain.camera.IHttpResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * The HTTP code the camera's senders share: GET requests to the camera's host.
 */
public class CameraHttpClient implements IHttpClient {
    private static final String TAG = CameraHttpClient.class.getSimpleName();
    /**
     * 5000 ms. sendGet and the subclasses use it for both the connect and the read timeout.
     */
    protected static final int DEFAULT_TIMEOUT_MS = 5000;

    protected static final IHttpResponseHandler<byte[]> BYTES_HANDLER = new IHttpResponseHandler<byte[]>() {
        @Override
        public byte[] handleResponse(InputStream response) throws IOException {
            // Copies the whole stream into memory in 4096-byte chunks until read returns -1. An
            // empty body yields a zero-length array.
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            for (int read; (read = response.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    };

    /**
     * Host part of every URL. Set once in the constructor and read by subclasses.
     */
    protected final String mHost;

    public CameraHttpClient(String host) {
        mHost = host;
    }

    /**
     * Sends a GET to the URL made by filling {@code %1$s} of the template with the host. The
     * handler reads the body, also of an error answer.
     */
    public <T> HttpResponse<T> send(String urlTemplate, int connectTimeoutMs, int readTimeoutMs,
                                    IHttpResponseHandler<T> handler) throws IOException {
        return get(String.format(Locale.US, urlTemplate, mHost), connectTimeoutMs, readTimeoutMs, handler);
    }

    protected <T> HttpResponse<T> get(String url, int connectTimeoutMs, int readTimeoutMs,
                                      IHttpResponseHandler<T> handler) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Timeouts must be set before getResponseCode, which sends the request and blocks
            // until the status arrives or a timeout fires.
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            final int code = connection.getResponseCode();
            // A non-2xx answer's body is only available from the error stream. When the chosen
            // stream is null, the response carries a null body and the handler is not called.
            final InputStream body = GPHttpUtil.isSuccess(code) ? connection.getInputStream() : connection.getErrorStream();
            return new HttpResponse<>(code, body == null ? null : handler.handleResponse(body));
        } finally {
            // Runs even when the handler or getResponseCode throws, so the connection is released
            // on every path.
            connection.disconnect();
        }
    }

    @Override
    public Pair<byte[], Integer> sendGETHttpResponse(String url, int timeoutMs) throws IOException {
        // One timeout serves both connect and read. The returned pair holds the body first, then
        // the status code.
        final HttpResponse<byte[]> response = get(url, timeoutMs, timeoutMs, BYTES_HANDLER);
        return new Pair<>(response.getBody(), response.getResponseCode());
    }

    /**
     * @return true when the camera answered 2xx
     */
    protected boolean sendGet(String url) {
        try {
            // Only the status code decides the result and the body is discarded. Any IOException,
            // including a timeout, is logged and reported as false.
            return GPHttpUtil.isSuccess(get(url, DEFAULT_TIMEOUT_MS, DEFAULT_TIMEOUT_MS, BYTES_HANDLER).getResponseCode());
        } catch (IOException e) {
            Log.w(TAG, "GET " + url + " failed", e);
            return false;
        }
    }
}
