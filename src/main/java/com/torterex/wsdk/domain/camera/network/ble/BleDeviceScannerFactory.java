/*
 * Holds one device filter and builds a new BleDeviceScanner on each call, passing the context,
 * that shared filter, and the notification interval and reset-on-start flag from BleConfig.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import android.content.Context;

/**
 * Creates BLE scanners for cameras that pass the given filter.
 */
public class BleDeviceScannerFactory {
    private final IBleDeviceFilter mDeviceFilter;

    public BleDeviceScannerFactory(IBleDeviceFilter deviceFilter) {
        mDeviceFilter = deviceFilter;
    }

    public IBleDeviceScanner createScanner(Context context) {
        return new BleDeviceScanner(context, mDeviceFilter,
                BleConfig.getScanNotificationIntervalMs(), BleConfig.isScanResetOnStart());
    }
}
