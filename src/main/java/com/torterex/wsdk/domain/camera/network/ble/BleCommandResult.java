/*
 * Outcome that BleCommandSender returns: a failure keeps the GATT error code and message, and a
 * success has code 0, an empty message and the reply trimmed of its leading id bytes.
 */
package com.torterex.wsdk.domain.camera.network.ble;

/**
 * Outcome of one command sent over BLE. On success {@link #Data} holds the camera's reply.
 */
public class BleCommandResult {
    public final boolean IsSuccess;
    public final int ErrorCode;
    public final String ErrorMessage;
    public final BleGattResult<byte[]> Data;

    BleCommandResult(boolean isSuccess, int errorCode, String errorMessage, BleGattResult<byte[]> data) {
        IsSuccess = isSuccess;
        ErrorCode = errorCode;
        ErrorMessage = errorMessage;
        Data = data;
    }

    public byte[] getData() {
        // Returns null, rather than throwing, when there is no GATT result.
        return Data == null ? null : Data.getData();
    }
}
