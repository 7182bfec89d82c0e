/*
 * Tells the camera that pairing has finished, carrying a success flag and the phone's name over
 * HTTP or BLE. The HTTP path puts both values into the query string of the pair/complete endpoint.
 * The BLE path truncates the name, encodes a RequestPairingFinish message and sends it as a
 * wireless-management command together with the expected response id. Both paths read the two
 * fields fixed at construction, so the same instance can be executed again.
 */
package com.torterex.wsdk.domain.camera.operation.setup;

import android.util.Log;

import com.torterex.common.GPByteUtils;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandResult;
import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.EnumPairingFinishState;
import com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.EnumWirelessManagementCommand;
import com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.RequestPairingFinish;
import com.torterex.wsdk.domain.camera.network.wifi.GpControlHttpCommandSender;
import com.torterex.wsdk.domain.camera.operation.CameraCommandBase;
import com.torterex.wsdk.domain.camera.operation.CameraCommandResult;
import com.torterex.wsdk.domain.camera.operation.CommandUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Command to indicate that the app has finished pairing processing.
 */
public class PairingCompleteCommand  extends CameraCommandBase<Void>
{
	/** GpControl Command */
	private static final String GPCONTROL = "/command/wireless/pair/complete";

	/** Debug Tag. */
	private static final String TAG = PairingCompleteCommand.class.getSimpleName();

	private final static int BLE_COMMAND_ID = EnumWirelessManagementCommand.PAIRING_FINISH.getValue();

	private final static int BLE_COMMAND_RSP_ID = EnumWirelessManagementCommand.PAIRING_FINISH_RSP.getValue();

	private final boolean mSuccess;

	private final String mDeviceName;
	/**
	 * This cap on the name length, counted in characters, applies only to the BLE path; HTTP sends
	 * the full name.
	 */
	private final static int BLE_MAXIMUM_DEVICE_NAME_LENGTH = 13;

	/**
	 * Constructor
	 * @param success 	true if pairing is succesful, false otherwise
	 * @param deviceName	name of device
	 */
	public PairingCompleteCommand(final boolean success, final String deviceName)
	{
		mSuccess = success;
		mDeviceName = deviceName;
	}

	@Override
	public CameraCommandResult<Void> execute(final GpControlHttpCommandSender httpCommandSender)
	{
		String encodedDeviceName;
		try
		{
			// The name is URL-encoded so that spaces and symbols survive in the query string; if
			// UTF-8 is unavailable, the raw name is used instead. Example: success true and the
			// name "My Phone" give ?success=1&deviceName=My+Phone.
			encodedDeviceName = URLEncoder.encode(mDeviceName, "UTF-8");
		} catch (final UnsupportedEncodingException e)
		{
			Log.e(TAG, "ERROR: unable to url encode deviceName with UTF-8", e);
			encodedDeviceName = mDeviceName;
		}
		final int successInt = mSuccess ? 1:0;
		return new CameraCommandResult<>(httpCommandSender.sendCommand(GPCONTROL + "?success=" + successInt + "&deviceName=" + encodedDeviceName));
	}

	@Override
	public CameraCommandResult<Void> execute(final BleCommandSender bleCommandSender)
	{
		// Over BLE a null name is sent as an empty name, whereas the HTTP path passes mDeviceName
		// to URLEncoder unchanged.
		String adjustedName = (mDeviceName == null) ? "" : mDeviceName;

		if(adjustedName.length() > BLE_MAXIMUM_DEVICE_NAME_LENGTH)
		{
			// Example: "Pixel Phone 7 Pro" (17 characters) becomes "Pixel Phone 7". The limit
			// counts Java chars, not encoded bytes.
			adjustedName = adjustedName.substring(0, BLE_MAXIMUM_DEVICE_NAME_LENGTH); // using 0 as the starting position - ensure that we're ending at right boundary
			Log.w(TAG, "PairingCompleteCommand: truncating name to '" + adjustedName + "'");
		}

		final RequestPairingFinish requestPairingFinish =
				new RequestPairingFinish.Builder()
						.result(mSuccess ? EnumPairingFinishState.SUCCESS : EnumPairingFinishState.FAILED)
						.phoneName(adjustedName).build();
		final byte[] payload = requestPairingFinish.encode();

		// The command id and the expected response id are passed to the sender together. A
		// transport failure is turned into an error result without parsing the reply.
		final BleCommandResult result = bleCommandSender.sendWirelessManagementCommand(getCommandKey(),  BLE_COMMAND_ID, payload, BLE_COMMAND_RSP_ID);

		if(!result.IsSuccess)
		{
			return new CameraCommandResult<>(false, null, CommandUtils.toCameraCommandResultErrorMessage(result));
		}

		// When the transport succeeds, the reply itself still decides success, through the shared
		// generic response parser.
		final CameraCommandResult<Void> parsedResult = CommandUtils.parseBleResultForResponseGeneric(result, getCommandKey());
		Log.d(TAG, "success = "+parsedResult.isSuccess() + ", errorMessage=" + parsedResult.getErrorMessage());

		Log.d(TAG, "Response: " + GPByteUtils.dumpBytes(result.Data.getData()));
		return parsedResult;
	}

	@Override
	public String getCommandKey()
	{
		return "GPCAMERA_WIRELESS_PAIRING_COMPLETE";
	}
}
