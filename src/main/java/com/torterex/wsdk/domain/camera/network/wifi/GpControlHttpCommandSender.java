/*
 * Builds GpControl URLs from the host and sends them through CameraHttpClient.get with the
 * 5-second default timeouts. The sendCommand variants report only whether the status was 2xx.
 * sendCommandWithResponse also returns the body on success.
 */
package com.torterex.wsdk.domain.camera.network.wifi;

import android.util.Log;

import com.torterex.common.GPHttpUtil;
import com.torterex.wsdk.domain.camera.HttpResponse;
import com.torterex.wsdk.domain.camera.response.CameraHttpResponse;

import java.io.IOException;

/**
 * Sends GpControl commands: GET requests under {@code http://<host>/gp/gpControl}.
 */
public class GpControlHttpCommandSender extends CameraHttpClient {
    private static final String TAG = GpControlHttpCommandSender.class.getSimpleName();

    public GpControlHttpCommandSender(String host) {
        super(host);
    }

    public boolean sendCommand(String pathAndQuery) {
        // pathAndQuery may carry its own query string, which is appended unchanged after the
        // prefix.
        return sendGet(url(pathAndQuery));
    }

    /**
     * The value goes into the query as given, so it must already be URL-encoded.
     */
    public boolean sendCommand(String path, String value) {
        return sendGet(url(path) + "?p=" + value);
    }

    public CameraHttpResponse sendCommandWithResponse(String command) {
        try {
            final HttpResponse<byte[]> response = get(url(command), DEFAULT_TIMEOUT_MS, DEFAULT_TIMEOUT_MS, BYTES_HANDLER);
            final boolean success = GPHttpUtil.isSuccess(response.getResponseCode());
            // The body is kept only for a 2xx status. Any other status, like an IOException,
            // yields a CameraHttpResponse with false and a null body.
            return new CameraHttpResponse(success, success ? response.getBody() : null);
        } catch (IOException e) {
            Log.w(TAG, "sendCommandWithResponse " + command + " failed", e);
            return new CameraHttpResponse(false, null);
        }
    }

    private String url(String path) {
        return "http://" + mHost + "/gp/gpControl" + (path.startsWith("/") ? path : "/" + path);
    }
}
