/*
 * Receives a device's GATT events keyed by service and characteristic UUID; Wireless20Device calls
 * every registered listener for each event, each request filters for its own, and the service may
 * be null.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import java.util.UUID;

public interface IBleDeviceCharacteristicListener {
    void onCharacteristicChanged(UUID service, UUID characteristic, byte[] value);

    void onCharacteristicRead(UUID service, UUID characteristic, int status, byte[] value);

    void onCharacteristicWrite(UUID service, UUID characteristic, int status);

    void onDescriptorWrite(UUID service, UUID characteristic, UUID descriptor, int status);
}
