package com.torterex.wsdk.domain.camera;

/**
 * Control requests that are not commands of their own.
 */
public class CameraControlGateway {
    private static final String PREVIEW = "/command/preview?enable=";

    /**
     * Starts or stops the camera's live preview stream.
     *
     * @return true when the camera accepted the request
     */
    public boolean setPreviewEnabled(GoProCamera camera, boolean enabled) {
        return camera.getGpControlSender().sendCommand(PREVIEW + (enabled ? 1 : 0));
    }
}
