package com.torterex.wsdk.domain.camera;

import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;

/**
 * A camera reached over Wi-Fi at a host, known by its guid.
 */
public class GoProCamera {
    private final String mGuid;
    private final GpControlHttpCommandSender mGpControlSender;
    private final CameraControlGateway mControlGateway = new CameraControlGateway();

    public GoProCamera(String guid, String host) {
        mGuid = guid;
        mGpControlSender = new GpControlHttpCommandSender(host);
    }

    public String getGuid() {
        return mGuid;
    }

    public GpControlHttpCommandSender getGpControlSender() {
        return mGpControlSender;
    }

    public CameraControlGateway getControlGateway() {
        return mControlGateway;
    }
}
