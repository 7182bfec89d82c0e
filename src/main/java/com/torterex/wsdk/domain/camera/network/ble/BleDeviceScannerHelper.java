package com.torterex.wsdk.domain.camera.network.ble;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Helper class for working with BleDeviceScanner
 */
public class BleDeviceScannerHelper {
    private static final String TAG = BleDeviceScannerHelper.class.getSimpleName();

    private IBleScanResult mFoundDevice = IBleScanResult.EMPTY;

    /**
     * Scans for specified device for specified amount of time
     * @return device if found, IBleScanResult.EMPTY if not found or if scan timed out
     */
    public IBleScanResult scanForDevice(final Context context,
                                        IBleDeviceFilter deviceFilter,
                                        int timeoutMs) {
        // A new scanner is created per call.
        final IBleDeviceScanner bleScanner = new BleDeviceScannerFactory(deviceFilter).createScanner(context);
        final CountDownLatch lock = new CountDownLatch(1);
        bleScanner.startScan(new IBleDeviceScannerListener() {
            @Override
            public void onScanResult(List<IBleScanResult> devices) {
                // The first non-null entry of the listener's list is taken. Several callbacks may
                // arrive before stopping takes effect; counting down past zero does nothing, but
                // mFoundDevice may be overwritten.
                if (devices.size() > 0 && devices.get(0) != null) {
                    mFoundDevice = devices.get(0);
                    // Stops from the callback thread as soon as a device is seen, instead of
                    // waiting for the timeout.
                    bleScanner.stopScan();
                    lock.countDown();
                }
            }
        });
        boolean isFound;
        try {
            // mFoundDevice is written before countDown, so it is visible here once await returns
            // true.
            isFound = lock.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Log.w(TAG, "scanForDevice: interrupted", e);
            // Restored, so the caller can tell the not-found result came from an interrupt.
            Thread.currentThread().interrupt();
            isFound = false;
        }
        // Runs on every path, including timeout and interrupt, so the scan never outlives this
        // call.
        bleScanner.stopScan();
        if (!isFound) {
            Log.e(TAG, "scanForDevice: device not found");
            return IBleScanResult.EMPTY;
        } else {
            return mFoundDevice;
        }
    }
}
