/*
 * Wireless20Device reports connected once notifications are on, reports retrying once after an
 * unrequested drop, and otherwise reports disconnected.
 */
package com.torterex.wsdk.domain.camera.network.ble;

public interface IWireless20DeviceConnectionListener {
    void onDeviceConnected(Wireless20Device device);

    void onDeviceDisconnected(Wireless20Device device, int status);

    void onDeviceDisconnectedRetrying(Wireless20Device device, int status);
}
