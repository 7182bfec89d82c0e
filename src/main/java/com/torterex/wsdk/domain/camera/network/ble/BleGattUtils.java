/*
 * Static GATT helpers: looking up a service characteristic with a shared sentinel in place of
 * null, turning known service and characteristic UUIDs into enum constant names, and testing
 * characteristic property bits. Callers test the lookup result with isNull, which catches both
 * null and the sentinel.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.UUID;

/**
 * Set of helper functions for GATT operations
 */
public class BleGattUtils {
    private static final String TAG = BleGattUtils.class.getSimpleName();

    /**
     * Shared sentinel returned by getServiceCharacteristic instead of null; compare it by identity
     * through isNull.
     */
    public static final BluetoothGattCharacteristic EMPTY_CHARACTERISTIC = new BluetoothGattCharacteristic(null, 0, 0);

    public static boolean isNull(BluetoothGattCharacteristic ch) {
        return ch == null || ch == EMPTY_CHARACTERISTIC;
    }

    /**
     * Returns the sentinel when an argument is null, the service is not on the GATT object, or the
     * service lacks the characteristic, so the result is never null.
     */
    public static BluetoothGattCharacteristic getServiceCharacteristic(
            final BluetoothGatt ble,
            final UUID serviceUuid,
            final UUID characteristicUuid) {
        if (ble != null && serviceUuid != null && characteristicUuid != null) {
            final BluetoothGattCharacteristic characteristic;
            final BluetoothGattService gattService = ble.getService(serviceUuid);
            if (gattService == null) {
                Log.d(TAG, "getServiceCharacteristic: Bluetooth gatt service is null");
                characteristic = EMPTY_CHARACTERISTIC;
            } else {
                characteristic = gattService.getCharacteristic(characteristicUuid);
                if (characteristic == null) {
                    Log.d(TAG, "getServiceCharacteristic: Bluetooth gatt characteristic is null");
                    return EMPTY_CHARACTERISTIC;
                } else {
                    return characteristic;
                }
            }
        } else {
            Log.d(TAG, "getServiceCharacteristic: gatt,serviceUuid, or characteristicUuid is null");
        }
        return EMPTY_CHARACTERISTIC;
    }

    public static String getServiceName(final UUID serviceUuid) {
        // serviceUuid must not be null, because the fallback calls toString on it; unknown UUIDs
        // come back as their string form.
        final BleConstants.BleServices[] services = BleConstants.BleServices.values();
        for (final BleConstants.BleServices service: services) {
            if (service.getUuid().equals(serviceUuid)) {
                return service.toString();
            }
        }
        return serviceUuid.toString();
    }

    public static String getCharacteristicName(final UUID characteristicUuid) {
        // Device information constants are searched before the other enum, so a UUID in both gets
        // the device information name.
        final BleConstants.DeviceInformationChars[] chars = BleConstants.DeviceInformationChars.values();
        for (final BleConstants.DeviceInformationChars ch: chars) {
            if (ch.getUuid().equals(characteristicUuid)) {
                return ch.toString();
            }
        }
        final BleConstants.GoProAPChars[] apChars = BleConstants.GoProAPChars.values();
        for (final BleConstants.GoProAPChars apChar: apChars) {
            if (apChar.getUuid().equals(characteristicUuid)) {
                return apChar.toString();
            }
        }
        return characteristicUuid.toString();
    }

    public static boolean hasProperty(final BluetoothGattCharacteristic characteristic, final int prop){
        // True when any bit of prop is set, so a mask such as PROPERTY_READ | PROPERTY_NOTIFY
        // passes if either property is present.
        return (characteristic.getProperties() & prop) > 0;
    }
}
