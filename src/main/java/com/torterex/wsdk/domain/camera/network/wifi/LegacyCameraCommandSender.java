/*
 * Sends legacy-protocol GET commands whose URLs are built straight from host, path and value, and
 * maps camera modes to that protocol's numbers. A command counts as successful only when the
 * camera answers 2xx.
 */
package com.torterex.wsdk.domain.camera.network.wifi;

import com.torterex.wsdk.domain.camera.ParameterFlag;
import com.torterex.wsdk.domain.camera.constants.CameraModes;

/**
 * Sends commands of the legacy HTTP protocol: {@code http://<host>/<path>?p=<value>}.
 */
public class LegacyCameraCommandSender extends CameraHttpClient {

    public LegacyCameraCommandSender(String host) {
        super(host);
    }

    /**
     * @return the legacy protocol's value for the mode, negative when it has no such mode
     */
    public int getModeValue(CameraModes mode) {
        // Video 0, Photo 1, Burst 2, TimeLapse 3. Every other mode gives -1, which callers must
        // check before sending it.
        switch (mode) {
            case Video:
                return 0;
            case Photo:
                return 1;
            case Burst:
                return 2;
            case TimeLapse:
                return 3;
            default:
                return -1;
        }
    }

    public boolean sendCommand(String path, int value) {
        // The int is sent in its decimal string form, so 3 becomes "p=3".
        return sendCommand(path, String.valueOf(value), ParameterFlag.FLAG_NONE);
    }

    public boolean sendCommand(String path, String value, ParameterFlag flag) {
        return sendGet("http://" + mHost + "/" + path + "?p=" + value);
    }
}
