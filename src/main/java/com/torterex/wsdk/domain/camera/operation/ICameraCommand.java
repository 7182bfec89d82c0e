/*
 * A command provides one execute method per transport sender and returns a CameraCommandResult.
 * Which overload runs is decided at compile time from the declared type of the sender passed in.
 */
package com.torterex.wsdk.domain.camera.operation;

import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.LegacyCameraCommandSender;

/**
 * A camera command, run with the sender of the camera's transport.
 */
public interface ICameraCommand<T> {
    CameraCommandResult<T> execute(BleCommandSender sender);

    CameraCommandResult<T> execute(GpControlHttpCommandSender sender);

    CameraCommandResult<T> execute(LegacyCameraCommandSender sender);

    String getCommandKey();
}
