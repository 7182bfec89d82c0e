/*
 * Tells the camera that the client is a developer-program accessory. When the flag is false, both
 * transports return success without sending anything. When it is true, BLE sends a WSDK
 * SetClientInfo request and requires a RESULT_SUCCESS generic response, while Wi-Fi calls the
 * set_client_info endpoint.
 */
package com.torterex.wsdk.domain.camera.operation.internal.analytics;

import android.util.Log;

import com.torterex.common.GPByteUtils;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric;
import com.torterex.wsdk.domain.camera.network.dto.generic.ResponseGeneric;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_EnumCmdId;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_RequestSetClientInfo;
import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;
import com.torterex.wsdk.domain.camera.operation.CameraCommandBase;
import com.torterex.wsdk.domain.camera.operation.CameraCommandResult;
import com.torterex.wsdk.domain.camera.operation.CommandUtils;

public class SetClientInfoCommand extends CameraCommandBase<Void> {

    private static final String TAG = "SetClientInfoCommand";
    private final long mTimestamp = System.currentTimeMillis();
    private final byte mEventId;
    private final byte[] mExtraData;
    private final boolean mIsDpa;
    private final String mManufacturer;

    public SetClientInfoCommand(byte dpaEventId, byte[] dpaExtraData, boolean dpaIsDPA, String dpaManufacturer) {
        mEventId = dpaEventId;
        // Null extra data is replaced by the shared empty array, so the field is never null.
        mExtraData = dpaExtraData == null ? GPByteUtils.EMPTY_BYTES : dpaExtraData;
        mIsDpa = dpaIsDPA;
        mManufacturer = dpaManufacturer;
    }

    @Override
    public CameraCommandResult<Void> execute(BleCommandSender sender) {
        Log.d(TAG, "execute over BLE");
        if (!mIsDpa) {
            return new CameraCommandResult<>(true);
        }

        WSDK_RequestSetClientInfo request = new WSDK_RequestSetClientInfo.Builder()
                .developer_prog_accessory(mIsDpa)
                .build();
        // The expected reply id is the request id plus 0x80; a request id of 0x10 would expect
        // 0x90. Success needs both a decodable ResponseGeneric and RESULT_SUCCESS inside it.
        CameraCommandResult<ResponseGeneric> result = CommandUtils.parseResult(sender.sendWsdkCommand("SetClientInfo",
                WSDK_EnumCmdId.WSDK_CMD_ID_REQUEST_SET_CLIENT_INFO.getValue(),
                request.encode(),
                WSDK_EnumCmdId.WSDK_CMD_ID_REQUEST_SET_CLIENT_INFO.getValue() + 0x80), ResponseGeneric.ADAPTER, new CommandUtils.ExtraConditional<ResponseGeneric>() {

            @Override
            public boolean isSuccess(ResponseGeneric protoResponse) {
                return protoResponse.result == EnumResultGeneric.RESULT_SUCCESS;
            }

        });
        // The decoded response is dropped, and only the success flag and error message are passed
        // on, as a Void result.
        return new CameraCommandResult<>(result.isSuccess(), null, result.getErrorMessage());
    }

    @Override
    public CameraCommandResult<Void> execute(GpControlHttpCommandSender sender) {
        Log.d(TAG, "execute over WIFI");
        if (mIsDpa) {
            return new CameraCommandResult<>(sender.sendCommand("/command/set_client_info"));
        }
        return new CameraCommandResult<>(true);
    }

    @Override
    public String getCommandKey() {
        return "GPCAMERA_ANALYTICS_SET_CLIENT_INFO";
    }

}
