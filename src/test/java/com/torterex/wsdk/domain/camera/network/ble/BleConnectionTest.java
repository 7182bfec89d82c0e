/*
 * Runs Wireless20Device and the BLE helpers against a StandInCamera that accepts GATT connections
 * at a fixed address. setUp connects before each test, and tearDown disconnects the device before
 * closing the camera. The static connect helper is also used by other tests. The tests cover
 * characteristic lookup, command round trips through BleCommandSender, the timeout path when the
 * camera stops answering, and BlePacketParser's walk over length-prefixed values.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.torterex.standin.StandInCamera;
import com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric;
import com.torterex.wsdk.domain.camera.network.dto.generic.ResponseGeneric;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_EnumCmdId;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_RequestSetClientInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BleConnectionTest {
    private static final String ADDRESS = "AA:00:00:00:00:07";

    private Context mContext;
    private StandInCamera mCamera;
    private Wireless20Device mDevice;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        mCamera = new StandInCamera(mContext, "cam-ble", "d8:96:85:11:22:33", "C3141000001111");
        // Registers the address before connecting, so the device has something to reach.
        mCamera.acceptBleConnections(ADDRESS);
        mDevice = connect(mContext, ADDRESS);
    }

    /** Connects to a camera that accepts BLE connections at the address. */
    public static Wireless20Device connect(Context context, String address) throws InterruptedException {
        // Only onDeviceConnected matters here and the disconnect callbacks are ignored, so a
        // refused connection shows up only as the wait failing.
        Wireless20Device device = new Wireless20Device(context, address);
        final CountDownLatch connected = new CountDownLatch(1);
        device.connect(new IWireless20DeviceConnectionListener() {
            @Override
            public void onDeviceConnected(Wireless20Device device) {
                connected.countDown();
            }

            @Override
            public void onDeviceDisconnected(Wireless20Device device, int status) {
            }

            @Override
            public void onDeviceDisconnectedRetrying(Wireless20Device device, int status) {
            }
        });
        // await returns false on timeout, which turns a connection that never comes up into an
        // assertion failure instead of a hang.
        assertTrue("connected", connected.await(5, TimeUnit.SECONDS));
        return device;
    }

    @After
    public void tearDown() {
        mDevice.disconnect();
        mCamera.close();
    }

    @Test
    public void connectedDeviceExposesNamedCameraCharacteristics() {
        // Robolectric records each GATT opened to the remote device, and the first one is the one
        // made by connect in setUp.
        BluetoothGatt gatt = shadowOf(mContext.getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice(ADDRESS)).getBluetoothGatts().get(0);

        BluetoothGattCharacteristic command = BleGattUtils.getServiceCharacteristic(gatt,
                BleConstants.BleServices.CAMERA.getUuid(), BleConstants.GoProAPChars.COMMAND.getUuid());

        assertFalse(BleGattUtils.isNull(command));
        assertEquals("Command", BleGattUtils.getCharacteristicName(command.getUuid()));
        assertEquals("Camera", BleGattUtils.getServiceName(command.getService().getUuid()));
        // Looking up a characteristic the camera lacks returns the shared EMPTY_CHARACTERISTIC
        // sentinel, so identity is checked with assertSame.
        assertSame(BleGattUtils.EMPTY_CHARACTERISTIC, BleGattUtils.getServiceCharacteristic(gatt,
                BleConstants.BleServices.DEVICE_INFORMATION.getUuid(), BleConstants.DeviceInformationChars.MODEL_NUMBER.getUuid()));
    }

    @Test
    public void commandsRoundTripWithTheCamera() throws Exception {
        BleCommandSender sender = new BleCommandSender(mDevice);

        // The payload carries mode 2 and sub-mode 1, as the camera state checked below shows. The
        // reply echoes the first command byte, followed by a status byte that is zero here.
        BleCommandResult mode = sender.sendControlCommand("mode", new byte[]{0x03, 0x01, 2, 0x01, 1});
        assertTrue(mode.IsSuccess);
        assertArrayEquals(new byte[]{0x03, 0x00}, mode.Data.getData());
        assertEquals(2, mCamera.mode);
        assertEquals(1, mCamera.subMode);

        // An unknown command still gets a reply in the same layout: the echoed byte followed by
        // the camera's unknown-command status.
        BleCommandResult unknown = sender.sendControlCommand("unknown", new byte[]{0x77});
        assertArrayEquals(new byte[]{0x77, StandInCamera.STATUS_UNKNOWN_COMMAND}, unknown.Data.getData());

        int id = WSDK_EnumCmdId.WSDK_CMD_ID_REQUEST_SET_CLIENT_INFO.getValue();
        // The expected response id is the request id plus 0x80. The reply body decodes as a
        // generic protobuf response whose result is success.
        BleCommandResult wsdk = sender.sendWsdkCommand("client", id,
                new WSDK_RequestSetClientInfo.Builder().developer_prog_accessory(true).build().encode(), id + 0x80);
        assertTrue(wsdk.IsSuccess);
        assertEquals(EnumResultGeneric.RESULT_SUCCESS, ResponseGeneric.ADAPTER.decode(wsdk.Data.getData()).result);
        assertEquals(Boolean.TRUE, mCamera.developerProgramAccessory);
    }

    @Test
    public void unansweredRequestEndsWithAnError() {
        // The camera keeps the link open but stops replying, so the sender must give up on its
        // own.
        mCamera.setAnswering(false);

        BleCommandResult result = new BleCommandSender(mDevice).sendControlCommand("mode", new byte[]{0x03, 0x01, 2, 0x01, 1});

        // The request ends with ERROR_TIMEOUT in ErrorCode instead of blocking.
        assertFalse(result.IsSuccess);
        assertEquals(BleGattRequest.ERROR_TIMEOUT, result.ErrorCode);
    }

    @Test
    public void packetParserWalksValuesAndStopsAtATruncatedOne() {
        // The offsets asserted below show that each value follows a one-byte length, starting at
        // index 2. A length of 1 gives a value at 3, a length of 3 gives 'abc' at 5, and a length
        // of 0 gives an empty value. The final length of 5 has only one byte after it.
        byte[] reply = {60, 0, 1, 24, 3, 'a', 'b', 'c', 0, 5, 'x'};
        BlePacketParser parser = new BlePacketParser(reply, 0, false);

        assertTrue(parser.parse());
        assertEquals(3, parser.getValueOffset());
        assertEquals(1, parser.getValueLength());
        assertTrue(parser.parse());
        assertEquals(5, parser.getValueOffset());
        assertEquals(3, parser.getValueLength());
        assertTrue(parser.parse());
        assertEquals(0, parser.getValueLength());
        // The truncated last value makes parse return false instead of reading past the end of the
        // array.
        assertFalse(parser.parse());
    }
}
