/*
 * Stand-in for a camera, for tests and the README's example: no real camera can be reached here.
 * It keeps the state that commands set (mode and sub mode, date and time, pairing, client info)
 * and its identity, and answers from them.
 * - BLE advertising under Robolectric's Bluetooth shadows: the camera's service UUID, its name
 *   and, as manufacturer data, a flags byte, the tail of its Wi-Fi MAC and of its serial number.
 * - Status: each change of that state is handed to the listeners added with addStateListener,
 *   with the status JSON.
 * - A BLE GATT peer: the camera service with a command characteristic and a response
 *   characteristic; each request written as channel, command id and payload is answered with a
 *   notification of channel, response id and the reply it computes.
 */
package com.torterex.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.torterex.wsdk.domain.camera.network.ble.BleCommandSender;
import com.torterex.wsdk.domain.camera.network.ble.BleConstants;
import com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric;
import com.torterex.wsdk.domain.camera.network.dto.generic.ResponseGeneric;
import com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.EnumPairingFinishState;
import com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.EnumWirelessManagementCommand;
import com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.RequestPairingFinish;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_EnumCmdId;
import com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_RequestSetClientInfo;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInCamera {
    public static final UUID SERVICE_UUID = BleConstants.BleServices.CAMERA.getUuid();
    private static final int MANUFACTURER_ID = 0xFFFF;
    public static final int FLAG_WIFI_ON = 0x02;
    /** The camera's error status for a control command it does not know. */
    public static final int STATUS_UNKNOWN_COMMAND = 2;
    /** Mode values run from 0 to this: video, photo, multi-shot. */
    public static final int MAX_MODE = 2;

    private final Context mContext;
    private final String mName;
    private final String mWifiMac;
    private final String mSerialNumber;
    private final ExecutorService mNotifier = Executors.newSingleThreadExecutor();
    private volatile boolean mAnswering = true;
    private final CopyOnWriteArrayList<StateListener> mStateListeners = new CopyOnWriteArrayList<>();

    public interface StateListener {
        void onStateChanged(String statusJson);
    }

    public volatile int modelNumber = 24;
    public volatile String modelName = "Stand-in Camera";
    public volatile String boardType = "0x05";
    public volatile String firmwareVersion = "HD0.01.01.00.00";
    public volatile int mode = -1;
    public volatile int subMode = -1;
    /** year, month (1-12), day, hour, minute, second */
    public volatile int[] dateTime;
    public volatile boolean pairingComplete;
    public volatile String pairedDeviceName;
    public volatile Boolean developerProgramAccessory;
    public volatile boolean pairingMode;
    public volatile String pairingPin = "123456";
    public volatile String wifiPassword = "camera-wifi-password";
    public volatile int previewWidth = 640;
    public volatile int previewHeight = 360;

    public StandInCamera(Context context, String name, String wifiMac, String serialNumber) {
        mContext = context;
        mName = name;
        mWifiMac = wifiMac;
        mSerialNumber = serialNumber;
    }

    public String getWifiMac() {
        return mWifiMac;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public void addStateListener(StateListener listener) {
        mStateListeners.add(listener);
    }

    /** Called after each change of the state that commands set. */
    void changed() {
        String status = "{\"mode\":" + mode + ",\"sub_mode\":" + subMode + ",\"pairing_complete\":" + pairingComplete + "}";
        for (StateListener listener : mStateListeners) {
            listener.onStateChanged(status);
        }
    }

    /** A camera that stops answering BLE requests, as one going out of range. */
    public void setAnswering(boolean answering) {
        mAnswering = answering;
    }

    public void close() {
        mNotifier.shutdownNow();
    }

    /** The last three octets of the Wi-Fi MAC, as the advertisement carries them. */
    public String getPartialWifiMac() {
        return mWifiMac.replace(":", "").substring(6).toLowerCase();
    }

    /** The last four characters of the serial number, as the advertisement carries them. */
    public String getPartialSerialNumber() {
        return mSerialNumber.substring(mSerialNumber.length() - 4);
    }

    private BluetoothAdapter adapter() {
        return mContext.getSystemService(BluetoothManager.class).getAdapter();
    }

    /**
     * Advertises once from the given BLE address: scans running now hear it at once, scans
     * started later hear it when they start.
     */
    public ScanResult advertise(String bleAddress, int rssi) {
        BluetoothDevice device = adapter().getRemoteDevice(bleAddress);
        shadowOf(device).setName(mName);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), rssi, System.nanoTime());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter().getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanCallback() != null && matches(scan, result)) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        return result;
    }

    private static boolean matches(ShadowBluetoothLeScanner.ScanParams scan, ScanResult result) {
        if (scan.scanFilters() == null || scan.scanFilters().isEmpty()) {
            return true;
        }
        for (ScanFilter filter : scan.scanFilters()) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(SERVICE_UUID.getLeastSignificantBits()).putLong(SERVICE_UUID.getMostSignificantBits());
        out.write(17);
        out.write(0x07);
        out.write(uuid.array(), 0, 16);
        byte[] serial = getPartialSerialNumber().getBytes(StandardCharsets.US_ASCII);
        out.write(1 + 2 + 1 + 3 + serial.length);
        out.write(0xFF);
        out.write(MANUFACTURER_ID & 0xff);
        out.write(MANUFACTURER_ID >> 8);
        out.write(FLAG_WIFI_ON);
        String mac = getPartialWifiMac();
        for (int i = 0; i < 6; i += 2) {
            out.write(Integer.parseInt(mac.substring(i, i + 2), 16));
        }
        out.write(serial, 0, serial.length);
        byte[] name = mName.getBytes(StandardCharsets.UTF_8);
        out.write(1 + name.length);
        out.write(0x09);
        out.write(name, 0, name.length);
        return out.toByteArray();
    }

    /**
     * Accepts GATT connections to the given BLE address: the phone discovers the camera service
     * and its requests are answered.
     */
    public void acceptBleConnections(String bleAddress) {
        shadowOf(adapter().getRemoteDevice(bleAddress)).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(
                    BleConstants.GoProAPChars.COMMAND.getUuid(), BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            BluetoothGattCharacteristic response = new BluetoothGattCharacteristic(
                    BleConstants.GoProAPChars.COMMAND_RESPONSE.getUuid(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            response.addDescriptor(new BluetoothGattDescriptor(BleConstants.CLIENT_CHARACTERISTIC_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(command);
            service.addCharacteristic(response);
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(service);
            shadowGatt.allowCharacteristicNotification(response);
            shadowGatt.setGattCallback(new Peer(shadowGatt.getGattCallback(), response));
            mNotifier.execute(gatt::connect);
        });
    }

    /** Sits between the phone's GATT stack and its callback, as the camera on the other side. */
    private class Peer extends BluetoothGattCallback {
        private final BluetoothGattCallback mPhone;
        private final BluetoothGattCharacteristic mResponse;
        private volatile boolean mNotifying;

        Peer(BluetoothGattCallback phone, BluetoothGattCharacteristic response) {
            mPhone = phone;
            mResponse = response;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mPhone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mPhone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mNotifying = Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, descriptor.getValue());
            mPhone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mPhone.onCharacteristicWrite(gatt, characteristic, status);
            final byte[] request = characteristic.getValue().clone();
            if (!mAnswering || !mNotifying || request.length < 2) {
                return;
            }
            mNotifier.execute(() -> {
                byte[] reply = answer(request[0], request[1], Arrays.copyOfRange(request, 2, request.length));
                if (reply != null) {
                    mResponse.setValue(reply);
                    mPhone.onCharacteristicChanged(gatt, mResponse, reply);
                }
            });
        }
    }

    private byte[] answer(byte channel, byte id, byte[] payload) {
        try {
            switch (channel) {
                case BleCommandSender.CHANNEL_CONTROL:
                    return frame(channel, id, control(id, payload));
                case BleCommandSender.CHANNEL_WSDK:
                    if (id == WSDK_EnumCmdId.WSDK_CMD_ID_REQUEST_SET_CLIENT_INFO.getValue()) {
                        developerProgramAccessory = WSDK_RequestSetClientInfo.ADAPTER.decode(payload).developer_prog_accessory;
                        return frame(channel, (byte) (id + 0x80), success());
                    }
                    return null;
                case BleCommandSender.CHANNEL_WIRELESS_MANAGEMENT:
                    if (id == EnumWirelessManagementCommand.PAIRING_FINISH.getValue()) {
                        RequestPairingFinish request = RequestPairingFinish.ADAPTER.decode(payload);
                        pairingComplete = request.result == EnumPairingFinishState.SUCCESS;
                        pairedDeviceName = request.phoneName;
                        return frame(channel, (byte) EnumWirelessManagementCommand.PAIRING_FINISH_RSP.getValue(), success());
                    }
                    return null;
                case BleCommandSender.CHANNEL_QUERY:
                    return frame(channel, id, query(id, payload));
                default:
                    return null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] success() {
        return new ResponseGeneric.Builder().result(EnumResultGeneric.RESULT_SUCCESS).build().encode();
    }

    private static byte[] frame(byte channel, byte id, byte[] body) {
        byte[] framed = new byte[2 + body.length];
        framed[0] = channel;
        framed[1] = id;
        System.arraycopy(body, 0, framed, 2, body.length);
        return framed;
    }

    /** A control command's status and values, after its id. */
    private byte[] control(byte id, byte[] args) {
        switch (id) {
            case 0x03:
                if (args.length == 4 && args[0] == 1 && args[2] == 1 && (args[1] & 0xff) <= MAX_MODE) {
                    mode = args[1] & 0xff;
                    subMode = args[3] & 0xff;
                    changed();
                    return new byte[]{0};
                }
                return new byte[]{1};
            case 13:
                if (args.length == 8 && args[0] == 7) {
                    dateTime = new int[]{((args[1] & 0xff) << 8) | (args[2] & 0xff), args[3], args[4], args[5], args[6], args[7]};
                    return new byte[]{0};
                }
                return new byte[]{1};
            case 60: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(0);
                value(out, new byte[]{(byte) modelNumber});
                for (String text : new String[]{modelName, boardType, firmwareVersion, mSerialNumber, mName, mWifiMac.replace(":", "")}) {
                    value(out, text.getBytes(StandardCharsets.UTF_8));
                }
                return out.toByteArray();
            }
            default:
                return new byte[]{STATUS_UNKNOWN_COMMAND};
        }
    }

    private byte[] query(byte id, byte[] args) {
        if (id != BleCommandSender.QUERY_GET_STATUS || args.length != 1 || args[0] != 40 || dateTime == null) {
            return new byte[]{1};
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(args[0]);
        int[] d = dateTime;
        value(out, new byte[]{(byte) (d[0] >> 8), (byte) d[0], (byte) d[1], (byte) d[2], (byte) d[3], (byte) d[4], (byte) d[5]});
        return out.toByteArray();
    }

    private static void value(ByteArrayOutputStream out, byte[] value) {
        out.write(value.length);
        out.write(value, 0, value.length);
    }
}
