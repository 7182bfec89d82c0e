/*
 * Gives every camera command a default for each of the three transports. BLE, GpControl HTTP and
 * legacy HTTP each return a failed result whose message names that transport, so a subclass
 * overrides only the transports it supports.
 */
package com.torterex.wsdk.domain.camera.operation;

import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.LegacyCameraCommandSender;

public abstract class CameraCommandBase<T> implements ICameraCommand<T> {

    public static final String TAG = "CameraCommandBase";

    @Override
    public CameraCommandResult<T> execute(BleCommandSender sender) {
        return new CameraCommandResult<>("not implemented on BLE");
    }

    @Override
    public CameraCommandResult<T> execute(GpControlHttpCommandSender sender) {
        return new CameraCommandResult<>("not implemented on http GpControl");
    }

    @Override
    public CameraCommandResult<T> execute(LegacyCameraCommandSender sender) {
        return new CameraCommandResult<>("not implemented on http Legacy protocol");
    }

}
