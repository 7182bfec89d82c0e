/*
 * Helpers that turn raw BLE command results into CameraCommandResult values. In each helper that
 * builds a result, a failed transport is passed on as a failed result carrying the sender's error
 * message. Otherwise the reply bytes are handled in one of three ways: decoded with a Wire
 * ProtoAdapter and optionally judged by an ExtraConditional, compared byte for byte with an
 * expected reply, or decoded as a ResponseGeneric whose result code decides success.
 * sendCameraControlCommand also sends the command itself before checking the reply.
 */
package com.torterex.wsdk.domain.camera.operation;

import android.util.Log;

import com.torterex.common.GPByteUtils;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandResult;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric;
import com.torterex.wsdk.domain.camera.network.dto.generic.ResponseGeneric;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

/**
 * utilities for camera commands
 */
public class CommandUtils {

    private static final String TAG = "CommandUtils";

    /**
     * Decodes the whole payload of a successful BLE result with the given adapter. Without an
     * extraConditional, any message that decodes counts as success. With one, the success flag
     * comes from it, but the decoded response is returned either way so the caller can inspect a
     * rejected reply. A decode IOException becomes a failed result whose message includes the
     * parse error.
     */
    public static <U> CameraCommandResult<U> parseResult(BleCommandResult result,
            ProtoAdapter<U> adapter,
            ExtraConditional<U> extraConditional) {
        if (!result.IsSuccess) {
            Log.e(TAG, "parseResult: BLE command failed: ErrorCode=" + result.ErrorCode + ", ErrorMessage=" + result.ErrorMessage);
            return new CameraCommandResult<>(result.ErrorMessage);
        }

        U protocolResponse = null;
        try {
            protocolResponse = adapter.decode(result.Data.getData());
            if (extraConditional != null) {
                return new CameraCommandResult<>(extraConditional.isSuccess(protocolResponse), protocolResponse);
            }
            return new CameraCommandResult<>(true, protocolResponse);
        } catch (IOException ie) {
            Log.e(TAG, "parseResult: Unable to parse command result: " + ie.getLocalizedMessage() + ", result=" + GPByteUtils.dumpBytes(result.Data.getData()));
            return new CameraCommandResult<>("error parsing camera response: " + ie.getLocalizedMessage());
        }
    }

    /**
     * Sends a raw control command and compares the response with the expected success bytes.
     */
    public static CameraCommandResult<Void> sendCameraControlCommand(BleCommandSender sender, String commandKey, byte[] toSend, byte[] successBytes, String name) {
        // An empty command is rejected before anything is sent, and the failure message includes
        // the command name.
        if (GPByteUtils.isEmpty(toSend)) {
            String errorMsg = "Invalid command: " + name;
            Log.w(TAG, "sendCameraControlCommand:" + errorMsg);
            return new CameraCommandResult<>(errorMsg);
        }

        BleCommandResult result = sender.sendControlCommand(commandKey, toSend);
        if (!result.IsSuccess) {
            Log.w(TAG, "sendCameraControlCommand:" + result.ErrorMessage);

            return new CameraCommandResult<>(result.ErrorMessage);
        }

        byte[] response = result.Data.getData();

        // Success needs an exact byte match with successBytes. For example, ChangeModeCommand
        // expects {0x03, 0x00}.
        if (GPByteUtils.bytesEqual(successBytes, response)) {
            // success
            Log.d(TAG, "Command successful: " + name);
            return new CameraCommandResult<>(true);
        }

        // unexpected response, treat as error
        String errorMessage;
        // Any other reply is a failure, and its second byte is reported as the error code: {0x03,
        // 0x02} gives "error code 2". Because Java bytes are signed, 0x91 would print as -111.
        // Replies shorter than two bytes are reported as no response.
        if (response == null || response.length < 2) {
            errorMessage = "Error executing command" + name + ": no response received.";
        } else {
            errorMessage = "Error executing command " + name + ": error code " + response[1];
        }
        Log.w(TAG, "sendControlCommand: " + errorMessage);
        Log.w(TAG, GPByteUtils.dumpBytes(response));
        return new CameraCommandResult<>(errorMessage);
    }

    /**
     * Formats a BLE failure as "BLEError: code: message". A successful result yields an empty
     * string rather than null.
     */
    public static String toCameraCommandResultErrorMessage(BleCommandResult res) {
        String errorMessage = "";
        if (!res.IsSuccess) {
            errorMessage = "BLEError: " + res.ErrorCode + ": " + res.ErrorMessage;
        }
        return errorMessage;
    }

    /**
     * For commands whose reply is a generic protobuf response. It fails on a transport error, on a
     * missing or undecodable payload, or on any decoded result other than RESULT_SUCCESS; in that
     * last case both the numeric code and the enum name go into the message.
     */
    public static CameraCommandResult<Void> parseBleResultForResponseGeneric(BleCommandResult bleResponse, String commandName) {
        Log.d(TAG, "parseBleResultForResponseGeneric:" + bleResponse.IsSuccess + ", " + bleResponse.ErrorCode);
        if (!bleResponse.IsSuccess) {
            Log.w(TAG, "parseBleResultForResponseGeneric: error " + bleResponse.ErrorMessage);
            return new CameraCommandResult<>(bleResponse.ErrorMessage);
        }

        // A missing Data object gives null bytes, which are not decoded but reported as a failure.
        byte[] responseData = bleResponse.Data == null ? null : bleResponse.Data.getData();
        ResponseGeneric response = null;
        try {
            // A decode IOException is only logged. The null response then takes the same failure
            // path as a missing payload.
            response = responseData == null ? null : ResponseGeneric.ADAPTER.decode(responseData);
        } catch (IOException e) {
            Log.e(TAG, "error processing protobuf response", e);
        }
        if (response == null) {
            Log.e(TAG, "Failed to receive protobuf response");
            return new CameraCommandResult<>("Unable to parse response for " + commandName);
        }
        Log.d(TAG, "parseBleResultForResponseGeneric: response generic result=" + response.toString() + ", "
                + response.result);

        if (response.result != EnumResultGeneric.RESULT_SUCCESS) {
            return new CameraCommandResult<>("Command failed: error code " + response.result.getValue() + ": "
                    + response.result.toString());
        }

        return new CameraCommandResult<>(true);
    }

    /**
     * Lets a caller decide success from the decoded message itself, for example by checking its
     * result field, instead of accepting any message that decodes.
     */
    public static interface ExtraConditional<T> {
        public boolean isSuccess(T protoResponse);
    }

}
