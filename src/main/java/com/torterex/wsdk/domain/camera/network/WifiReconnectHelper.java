/*
 * Holds only the ConnectionListener callbacks, which report connection start, result and
 * authentication failure per SSID.
 */
package com.torterex.wsdk.domain.camera.network;

public class WifiReconnectHelper {
    public interface ConnectionListener {
        void onAuthFailure(String ssid);

        void onConnect(boolean success, String ssid);

        void startConnecting(String ssid);
    }
}
