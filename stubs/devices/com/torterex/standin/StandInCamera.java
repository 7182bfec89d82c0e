/*
 * Stand-in for a camera, for tests and the README's example: no real camera can be reached here.
 * Its BLE side advertises under Robolectric's Bluetooth shadows: the advertisement carries the
 * camera's service UUID, its name and, as manufacturer data, a flags byte, the tail of its Wi-Fi
 * MAC and the tail of its serial number.
 */
package com.torterex.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class StandInCamera {
    public static final UUID SERVICE_UUID = UUID.fromString("0000fea6-0000-1000-8000-00805f9b34fb");
    private static final int MANUFACTURER_ID = 0xFFFF;
    public static final int FLAG_PAIRING = 0x01;
    public static final int FLAG_WIFI_ON = 0x02;

    private final Context mContext;
    private final String mName;
    private final String mWifiMac;
    private final String mSerialNumber;
    private int mFlags = FLAG_WIFI_ON;

    public StandInCamera(Context context, String name, String wifiMac, String serialNumber) {
        mContext = context;
        mName = name;
        mWifiMac = wifiMac;
        mSerialNumber = serialNumber;
    }

    public void setAdvertisedFlags(int flags) {
        mFlags = flags;
    }

    /** The last three octets of the Wi-Fi MAC, as the advertisement carries them. */
    public String getPartialWifiMac() {
        return mWifiMac.replace(":", "").substring(6).toLowerCase();
    }

    /** The last four characters of the serial number, as the advertisement carries them. */
    public String getPartialSerialNumber() {
        return mSerialNumber.substring(mSerialNumber.length() - 4);
    }

    /**
     * Advertises once from the given BLE address: scans running now hear it at once, scans
     * started later hear it when they start.
     */
    public ScanResult advertise(String bleAddress, int rssi) {
        BluetoothAdapter adapter = mContext.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(bleAddress);
        shadowOf(device).setName(mName);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), rssi, System.nanoTime());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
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
        out.write(mFlags);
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
}
