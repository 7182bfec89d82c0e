/*
 * Called with the discoverer and its records whenever the discovered records change; records is a
 * raw List.
 */
package com.torterex.wsdk.domain.camera.discover.contract;

import com.torterex.wsdk.domain.camera.discover.GpCameraDiscoverer;

import java.util.List;

public interface IDiscoveryListener {
    void onDiscoveredRecordsChanged(GpCameraDiscoverer discoverer, List records);
}
