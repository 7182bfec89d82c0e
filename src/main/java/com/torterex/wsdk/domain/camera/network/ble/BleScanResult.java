/*
 * Wraps an Android ScanResult as an IBleScanResult, keeping its address and RSSI and decoding the
 * camera bytes once in the constructor. parseScanData reads the manufacturer data under
 * MANUFACTURER_ID, unpacks the flag bits into BleCameraScanData, turns the three MAC bytes into
 * hex and reads the remaining bytes as the serial. An advertisement without such data gives null
 * camera data, which callers must handle.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * One advertisement seen by a scan. The camera data comes in the advertisement's
 * manufacturer-specific data: a flags byte, three bytes of the Wi-Fi MAC's tail, then the tail of
 * the serial number as ASCII.
 */
class BleScanResult implements IBleScanResult {
    /**
     * The Bluetooth SIG company id reserved for tests, under which the camera data is carried.
     */
    static final int MANUFACTURER_ID = 0xFFFF;
    static final int FLAG_PAIRING = 0x01;
    static final int FLAG_WIFI_ON = 0x02;
    static final int FLAG_HOST_POWER_ON = 0x04;
    static final int FLAG_CENTRAL_ROLE = 0x08;
    static final int FLAG_WIRELESS_20 = 0x10;
    private static final int PARTIAL_MAC_LENGTH = 3;

    private final String mAddress;
    private final int mRssi;
    private final BleCameraScanData mScanData;

    BleScanResult(Context context, ScanResult result) {
        mAddress = result.getDevice().getAddress();
        mRssi = result.getRssi();
        mScanData = parseScanData(result.getScanRecord());
    }

    private static BleCameraScanData parseScanData(ScanRecord record) {
        final byte[] data = (record == null) ? null : record.getManufacturerSpecificData(MANUFACTURER_ID);
        // More than four bytes are required, so at least one serial character; a missing record or
        // a payload of four bytes or fewer yields null.
        if (data == null || data.length <= 1 + PARTIAL_MAC_LENGTH) {
            return null;
        }
        final BleCameraScanData scanData = new BleCameraScanData();
        // Example: bytes {0x13, 0xA1, 0xB2, 0xC3, '1', '2'} set the pairing, Wi-Fi-on and wireless
        // 2.0 flags, with MAC tail a1b2c3 and serial 12.
        final int flags = data[0] & 0xff;
        scanData.IsPairing = (flags & FLAG_PAIRING) != 0;
        scanData.IsWifiOn = (flags & FLAG_WIFI_ON) != 0;
        scanData.IsHostPowerOn = (flags & FLAG_HOST_POWER_ON) != 0;
        scanData.IsCentralRole = (flags & FLAG_CENTRAL_ROLE) != 0;
        scanData.IsWireless20Camera = (flags & FLAG_WIRELESS_20) != 0;
        final StringBuilder mac = new StringBuilder();
        for (int i = 1; i <= PARTIAL_MAC_LENGTH; i++) {
            // Masking with 0xff turns a negative byte into 0 to 255, so 0xB2 prints as b2 rather
            // than a sign-extended value.
            mac.append(String.format("%02x", data[i] & 0xff));
        }
        scanData.CameraPartialWifiMacAddress = mac.toString();
        // Every byte after the MAC bytes belongs to the serial, which is decoded as US-ASCII.
        scanData.CameraPartialSerialNumber = new String(data, 1 + PARTIAL_MAC_LENGTH,
                data.length - 1 - PARTIAL_MAC_LENGTH, StandardCharsets.US_ASCII);
        return scanData;
    }

    @Override
    public String getAddress() {
        return mAddress;
    }

    @Override
    public BleCameraScanData getGpScanData() {
        return mScanData;
    }

    @Override
    public int getSignalStrength() {
        return mRssi;
    }

    @Override
    public String toString() {
        return "BleScanResult{address=" + mAddress + ", rssi=" + mRssi + ", data=" + mScanData + "}";
    }
}
