/*
 * Callbacks for connection status changes and for when Wi-Fi pairing is needed.
 */
package com.torterex.wsdk.domain.camera.discover.contract;

public interface IConnectionListener {
    void onConnectionStatusChanged(int status);

    void onWifiPairingNeeded(IWifiPairingHelper helper, int reason);
}
