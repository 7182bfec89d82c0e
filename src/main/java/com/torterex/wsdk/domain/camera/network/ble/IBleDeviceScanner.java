/*
 * Controls a scan: start it with a listener, stop it, or reset it.
 */
package com.torterex.wsdk.domain.camera.network.ble;

public interface IBleDeviceScanner {
    void startScan(IBleDeviceScannerListener listener);

    void stopScan();

    void reset();
}
