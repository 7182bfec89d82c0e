package com.torterex.wsdk.domain.camera.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Helps with receiving and interpreting camera and other Network statuses
 *
 */
public abstract class CameraNetworkStatusReceiver extends BroadcastReceiver {

    public static final String TAG = CameraNetworkStatusReceiver.class.getSimpleName();

    /**
     * Compile-time constant, so when it is false the per-event logging is dropped from the code.
     */
    private static final boolean DEBUG_EVENT = true;

    /**
     * Create a filter that allows you to detect when a WIFI or BLE connection goes up or down
     *
     * @return intent filter
     */
    public static IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter("gopro.intent.action.DISCONNECTED_WIFI");
        filter.addAction("gopro.intent.action.CONNECTED_WIFI");
        filter.addAction("gopro.intent.action.SCANNING_WIFI_NETWORK");

        filter.addAction("gopro.intent.action.DISCONNECTED_BLE");
        filter.addAction("gopro.intent.action.SCANNING_BLE_NETWORK");
        filter.addAction("gopro.intent.action.CONNECTED_BLE");
        return filter;
    }

    /**
     * Create a broadcast describing a change of the WIFI connection
     *
     * @param isConnected  status of the WIFI connection.
     * @param cameraName the name of the camera we are connected to
     * @return broadcast intent
     */

    public static Intent createWifiBroadcast(boolean isConnected, String cameraName) {
        // The SSID goes under "wifi_ssid", which onReceive reads back for both WIFI actions.
        Intent intent = new Intent(isConnected ? "gopro.intent.action.CONNECTED_WIFI" : "gopro.intent.action.DISCONNECTED_WIFI");
        intent.putExtra("wifi_ssid", cameraName);
        return intent;
    }

    /**
     * Same as the WIFI version, but the MAC address goes under "ble_mac", which onReceive reads
     * for all BLE actions.
     */
    public static Intent createBleBroadcast(boolean isConnected, String mac) {
        Intent intent = new Intent(isConnected ? "gopro.intent.action.CONNECTED_BLE" : "gopro.intent.action.DISCONNECTED_BLE");
        intent.putExtra("ble_mac", mac);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "gopro.intent.action.CONNECTED_WIFI": {
                String ssid = intent.getStringExtra("wifi_ssid");
                if (DEBUG_EVENT) Log.d(TAG, this + ": connected for WIFI " + ssid);
                onWifiConnected(ssid);
                break;
            }
            case "gopro.intent.action.DISCONNECTED_WIFI": {
                String ssid = intent.getStringExtra("wifi_ssid");
                if (DEBUG_EVENT) Log.d(TAG, this + ": disconnected for WIFI " + ssid);
                onWifiDisconnected(ssid);
                break;
            }
            case "gopro.intent.action.CONNECTED_BLE": {
                String mac = intent.getStringExtra("ble_mac");
                if (DEBUG_EVENT) Log.d(TAG, this + ": connected for BLE " + mac);
                onBleConnected(mac);
                break;
            }
            case "gopro.intent.action.DISCONNECTED_BLE": {
                String mac = intent.getStringExtra("ble_mac");
                if (DEBUG_EVENT) Log.d(TAG, this + ": disconnected for BLE " + mac);
                onBleDisconnected(mac);
                break;
            }
            case "gopro.intent.action.SCANNING_BLE_NETWORK": {
                String mac = intent.getStringExtra("ble_mac");
                if (DEBUG_EVENT) Log.d(TAG, this + ": scanning for BLE " + mac);
                onBleScanning(mac);
                break;
            }
            case "gopro.intent.action.SCANNING_WIFI_NETWORK": {
                String ssid = intent.getStringExtra("wifi_ssid");
                if (DEBUG_EVENT) Log.d(TAG, this + ": scanning for WIFI " + ssid);
                onWifiScanning(ssid);
                break;
            }
        }
    }

    /**
     * Called when WIFI connection comes up
     *
     * @param cameraName the name of the camera we have connection to
     */
    protected abstract void onWifiConnected(String cameraName);

    /**
     * Called when the WIFI connection goes down
     *
     * @param cameraName the name of the camera we are no longer connected to
     */
    protected abstract void onWifiDisconnected(String cameraName);

    /**
     * Called when the BLE connection comes up
     *
     * @param mac the MAC address of the camera we have connection to
     */
    protected abstract void onBleConnected(String mac);

    /**
     * Called when the BLE connection goes down
     *
     * @param mac the MAC address of the camera we are no longer connected to
     */
    protected abstract void onBleDisconnected(String mac);

    /**
     * Subclasses can implement this to be notified that Wifi is scanning
     * @param ssid the requested SSID
     */
    protected void onWifiScanning(String ssid) {
    }

    /**
     * Subclasses can implement this to be notified that BLE is scanning
     * @param mac the requested MAC address
     */
    protected void onBleScanning(String mac) {
    }
}
