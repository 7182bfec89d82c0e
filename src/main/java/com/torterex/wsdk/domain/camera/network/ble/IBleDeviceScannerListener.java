/*
 * Receives the list of devices a scan has found so far.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import java.util.List;

public interface IBleDeviceScannerListener {
    void onScanResult(List<IBleScanResult> devices);
}
