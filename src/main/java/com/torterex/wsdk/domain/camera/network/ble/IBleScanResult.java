/*
 * Read-only view of one scan hit, giving its address, camera data and RSSI; BleScanResult
 * implements it, and EMPTY serves when no device is at hand.
 */
package com.torterex.wsdk.domain.camera.network.ble;

public interface IBleScanResult {

    /**
     * Stands for "no device": no address, no camera data and the weakest signal.
     */
    IBleScanResult EMPTY = new IBleScanResult() {
        @Override
        public String getAddress() {
            return null;
        }

        @Override
        public BleCameraScanData getGpScanData() {
            return null;
        }

        @Override
        public int getSignalStrength() {
            // Integer.MIN_VALUE compares weaker than any real RSSI, e.g. -95.
            return Integer.MIN_VALUE;
        }
    };

    String getAddress();

    /**
     * @return the camera data of the advertisement, or null when it carries none
     */
    BleCameraScanData getGpScanData();

    int getSignalStrength();
}
