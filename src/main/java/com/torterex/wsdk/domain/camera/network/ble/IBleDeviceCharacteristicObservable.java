/*
 * Wireless20Device implements this; BleGattRequest registers itself for the length of one request
 * and unregisters afterwards.
 */
package com.torterex.wsdk.domain.camera.network.ble;

/**
 * Hands a device's characteristic and descriptor events to the listeners registered with it.
 */
public interface IBleDeviceCharacteristicObservable {
    void registerListener(IBleDeviceCharacteristicListener listener);

    void unregisterListener(IBleDeviceCharacteristicListener listener);
}
