/*
 * Holds fixed scan and request timing behind static getters; BleDeviceScannerFactory reads the
 * notification interval and the reset flag for each scanner it creates, and BleGattRequest reads
 * the timeout before every wait. The private constructor prevents instances.
 */
package com.torterex.wsdk.domain.camera.network.ble;

/**
 * Timing of BLE scanning and GATT requests.
 */
public final class BleConfig {
    private static final int SCAN_RESTART_INTERVAL_MS = 10000;
    private static final int SCAN_NOTIFICATION_INTERVAL_MS = 1000;
    private static final boolean SCAN_RESET_ON_START = true;
    private static final int GATT_REQUEST_TIMEOUT_MS = 3000;

    private BleConfig() {
    }

    public static int getScanRestartIntervalMs() {
        return SCAN_RESTART_INTERVAL_MS;
    }

    public static int getScanNotificationIntervalMs() {
        return SCAN_NOTIFICATION_INTERVAL_MS;
    }

    public static boolean isScanResetOnStart() {
        return SCAN_RESET_ON_START;
    }

    /**
     * How long a GATT request waits for the device's answer.
     */
    public static int getGattRequestTimeoutMs() {
        return GATT_REQUEST_TIMEOUT_MS;
    }
}
