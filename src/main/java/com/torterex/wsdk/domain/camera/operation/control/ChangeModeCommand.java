/*
 * Switches the camera to a given mode over whichever transport runs the command. Each transport
 * first turns the CameraModes value into numeric codes and returns a "not supported" failure when
 * any code is negative. Legacy HTTP takes a single code from its sender, while GpControl HTTP and
 * BLE take a mode/sub-mode pair from the injected ICameraModeMapper. The codes then become a query
 * string or a five-byte BLE control message.
 */
package com.torterex.wsdk.domain.camera.operation.control;

import android.util.Pair;

import com.torterex.wsdk.domain.camera.ICameraModeMapper;
import com.torterex.wsdk.domain.camera.constants.CameraModes;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;
import com.torterex.wsdk.domain.camera.network.wifi.LegacyCameraCommandSender;
import com.torterex.wsdk.domain.camera.operation.CameraCommandBase;
import com.torterex.wsdk.domain.camera.operation.CameraCommandResult;
import com.torterex.wsdk.domain.camera.operation.CommandUtils;

/**
 * Change to mode command
 */
public class ChangeModeCommand extends CameraCommandBase<Void> {

    private static final String GPCONTROL = "/command/sub_mode";
    private static final String TAG = "ChangeModeCommand";
    private final CameraModes mMode;
    private final ICameraModeMapper mCameraModeMapper;

    public ChangeModeCommand(ICameraModeMapper cameraModeMapper, CameraModes mode) {
        mMode = mode;
        this.mCameraModeMapper = cameraModeMapper;
    }

    @Override
    public CameraCommandResult<Void> execute(LegacyCameraCommandSender sender) {

        // The legacy sender supplies the code itself; a negative value means this camera has no
        // code for the mode.
        int cmCode = sender.getModeValue(mMode);
        if (cmCode < 0) {
            return createInvalidInputResponse();
        }
        return new CameraCommandResult<>(sender.sendCommand("camera/CM", cmCode));
    }

    @Override
    public CameraCommandResult<Void> execute(GpControlHttpCommandSender sender) {
        Pair<Integer,Integer> modeValue = mCameraModeMapper.getModeValue(mMode);
        int modeCode = modeValue.first;
        int subModeCode = modeValue.second;
        if (modeCode < 0 || subModeCode < 0) {
            return createInvalidInputResponse();
        }
        StringBuilder sb = new StringBuilder();
        // Mode 1 with sub-mode 2 gives /command/sub_mode?mode=1&sub_mode=2.
        sb.append(GPCONTROL).append("?mode=").append(modeCode).append("&sub_mode=").append(subModeCode);
        return new CameraCommandResult<>(sender.sendCommand(sb.toString()));
    }

    @Override
    public CameraCommandResult<Void> execute(BleCommandSender sender) {
        Pair<Integer,Integer> modeValue = mCameraModeMapper.getModeValue(mMode);
        int modeCode = modeValue.first;
        int subModeCode = modeValue.second;
        if( modeCode < 0 || subModeCode < 0 ) {
            return createInvalidInputResponse();
        }

        // set mode: { 0x03, 0x01, mode, 0x01, sub mode }
        byte[] toSend = new byte[]{0x03, 0x01, (byte) modeCode, 0x01, (byte) subModeCode};
        // The camera acknowledges with 0x03, 0x00. Only the low 8 bits of each code are sent,
        // because of the byte casts above.
        byte[] successBytes = new byte[]{0x03, 0x00};
        // The name appears only in log and error messages, for example in "error code" failures
        // from CommandUtils.
        String name = getCommandKey() + " " + mMode.toString();
        return CommandUtils.sendCameraControlCommand(sender, getCommandKey(), toSend, successBytes, name);
    }

    private CameraCommandResult<Void> createInvalidInputResponse() {
        return new CameraCommandResult<>("Invalid command input. " + this.mMode + " is not supported on this camera");
    }


    /**
     * The BLE path also passes this key to the sender as its command key.
     */
    @Override
    public String getCommandKey() {
        return "GPCAMERA_SUBMODE";
    }
}
