/*
 * Type without members, handed to IConnectionListener.onWifiPairingNeeded along with the reason.
 */
package com.torterex.wsdk.domain.camera.discover.contract;

public interface IWifiPairingHelper {
}
