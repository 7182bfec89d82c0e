/*
 * Fetches the camera's hardware description over either transport and wraps it in a
 * CameraCommandResult. Over BLE, execute sends a one-byte request under the key from
 * getCommandKey. It then hands the reply bytes and the sender's Bluetooth address to
 * createCameraInfoBle, which walks the payload field by field into a CameraHardwareInfo.Builder.
 * Over HTTP, the raw response bytes of the "info" endpoint go straight to
 * CameraHardwareInfo.newInstance. On BLE, a failed send or an unusable payload becomes a result
 * that carries an error message.
 */
package com.torterex.wsdk.domain.camera.operation.setup;

import android.util.Log;

import com.torterex.common.GPByteUtils;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandResult;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.ble.BlePacketParser;
import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;
import com.torterex.wsdk.domain.camera.operation.CameraCommandBase;
import com.torterex.wsdk.domain.camera.operation.CameraCommandResult;
import com.torterex.wsdk.domain.camera.operation.setup.model.CameraHardwareInfo;
import com.torterex.wsdk.domain.camera.response.CameraHttpResponse;

import java.io.ByteArrayInputStream;

/**
 * Get camera information
 */
public class CameraInfoCommand extends CameraCommandBase<CameraHardwareInfo>
{
	/** GpControl Command */
	private static final String GPCONTROL = "info";

	/** Debug Tag. */
	private static final String TAG = CameraInfoCommand.class.getSimpleName();

	/**
	 * Constructor
	 */
	public CameraInfoCommand()
	{
		// No parameters required
	}

	@Override
	public CameraCommandResult<CameraHardwareInfo> execute(final BleCommandSender bleCommandSender) {
		final byte[] request = { 60 };
		final String commandKey = getCommandKey();

		if (GPByteUtils.isEmpty(request))
		{
			final String errorMessage = "Invalid command: " + commandKey;
			Log.w(TAG, "execute:" + errorMessage);
			return new CameraCommandResult<>(errorMessage);
		}

		// The key from getCommandKey labels the request. If the transport reports failure, its
		// error message becomes the result's error and no parsing is attempted.
		final BleCommandResult cameraInfoResult = bleCommandSender.sendControlCommand(commandKey, request);

		if (!cameraInfoResult.IsSuccess)
		{
			Log.w(TAG, "sendCameraControlCommand:" + cameraInfoResult.ErrorMessage);
			return new CameraCommandResult<>(cameraInfoResult.ErrorMessage);
		}

		// The Bluetooth address comes from the sender's device rather than from the payload, and
		// it is stored in the built info.
		final String address = bleCommandSender.getDevice().getBluetoothAddress();
		final CameraHardwareInfo info = createCameraInfoBle(cameraInfoResult.Data.getData(), address);

		final CameraCommandResult<CameraHardwareInfo> result;
		// createCameraInfoBle returns null for any malformed or truncated payload, which turns
		// into this fixed error message.
		if(info == null)
		{
			result = new CameraCommandResult<>("Error creating camera hardware info");
		}
		else
		{
			result = new CameraCommandResult<>(true, info);
		}

		com.torterex.common.Log.d(TAG, "execute: success= " + result.isSuccess());
		return result;
    }

	@Override
    public CameraCommandResult<CameraHardwareInfo> execute(final GpControlHttpCommandSender httpCommandSender)
	{
		final CameraHttpResponse response = httpCommandSender.sendCommandWithResponse(GPCONTROL);
		// Success is taken from the HTTP response, while the response body is parsed into
		// CameraHardwareInfo in either case.
		return new CameraCommandResult<>(response.isSuccess(), CameraHardwareInfo.newInstance(new ByteArrayInputStream(response.getResponse())));
    }

	@Override
	public String getCommandKey()
	{
		return "GPCAMERA_INFO";
	}

	/**
	 * Factory method to create Hardware Information from camera byte payload and device address
	 *
	 * @param cameraInfo		cameraInfo payload
	 * @param deviceAddress device address
	 * @return Camera Hardware information object
	 */
	private CameraHardwareInfo createCameraInfoBle(final byte[] cameraInfo, final String deviceAddress)
	{
		// A payload must be longer than two bytes and must hold zero in its second byte; otherwise
		// nothing is parsed.
		if(cameraInfo == null || cameraInfo.length <= 2 || cameraInfo[1] != 0)
		{
			Log.e(TAG, "getCameraInfo: invalid camera info result");
			return null;
		}

		// Each parse() call moves to the next field, after which getValueOffset and getValueLength
		// locate that field's value inside cameraInfo. Fields are read in a fixed order, and any
		// field that fails to parse aborts the whole build with null.
		final BlePacketParser parser = new BlePacketParser(cameraInfo, 0, false);
		final CameraHardwareInfo.Builder builder = new CameraHardwareInfo.Builder();
		builder.setBluetoothAddress(deviceAddress);

		if(!parser.parse())
		{
			Log.w(TAG, "Unable to parse model number");
			return null;
		}
		// The model number is the only field read as an unsigned integer; every later stored field
		// is decoded as a string.
		builder.setModelNumber(GPByteUtils.getIntFromUnsignedBytes(cameraInfo, parser.getValueOffset(), parser.getValueLength(), -1, true));

		if(!parser.parse())
		{
			Log.w(TAG, "Unable to parse model name");
			return null;
		}
		builder.setModelName(GPByteUtils.getStringFromBytes(cameraInfo, parser.getValueOffset(), parser.getValueLength(), ""));

		if(!parser.parse())
		{
			Log.w(TAG, "Unable to parse board type");
			return null;
		}
		builder.setBoardType(GPByteUtils.getStringFromBytes(cameraInfo, parser.getValueOffset(), parser.getValueLength(), ""));

		if(!parser.parse())
		{
			Log.w(TAG, "Unable to parse firmware version");
			return null;
		}
		builder.setFirmwareVersion(GPByteUtils.getStringFromBytes(cameraInfo, parser.getValueOffset(), parser.getValueLength(), ""));

		if(!parser.parse())
		{
			Log.w(TAG, "Unable to parse serial number");
			return null;
		}
		builder.setSerialNumber(GPByteUtils.getStringFromBytes(cameraInfo, parser.getValueOffset(), parser.getValueLength(), ""));

		// The ssid field is parsed only to step past it. Its value is not stored, so the next
		// parse lands on the access-point MAC.
		if(!parser.parse())
		{
			Log.w(TAG, "Unable to parse ssid");
			return null;
		}

		if(!parser.parse())
		{
			Log.w(TAG, "Unable to parse ap mac");
			return null;
		}
		builder.setWifiMacAddress(GPByteUtils.getStringFromBytes(cameraInfo, parser.getValueOffset(), parser.getValueLength(), ""));
		return builder.build();
	}
}
