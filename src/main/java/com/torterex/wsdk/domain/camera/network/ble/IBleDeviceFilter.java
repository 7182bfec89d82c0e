/*
 * Decides which scanned devices count as cameras; the factory hands it to every scanner it
 * creates.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import java.util.List;
import java.util.UUID;

public interface IBleDeviceFilter {
    /**
     * @return the service UUIDs a scan looks for; null or empty scans without a filter
     */
    List<UUID> getSupportedServiceUUIDs();

    boolean accept(IBleScanResult scanResult);
}
