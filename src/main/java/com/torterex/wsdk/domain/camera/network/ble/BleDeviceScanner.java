/*
 * Discovers nearby Bluetooth LE devices that advertise one of the filter's service UUIDs, keeps a
 * deduplicated list of accepted results and pushes it, strongest signal first, to a listener.
 * startScan creates a handler thread and posts a restart task that stops and restarts the platform
 * scan, repeating every restart interval when that interval is positive. stopScan sets the stop
 * flag, removes the task, quits the thread and stops the platform scan. Platform callbacks go
 * through the nested callback class, which drops nameless devices, applies the filter, merges each
 * result through add and notifies when the list changed or the notification interval has passed.
 * The device list is guarded by its own lock, and scan state by the scanner's lock.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

class BleDeviceScanner implements IBleDeviceScanner {
    private static final String TAG = BleDeviceScanner.class.getSimpleName();

    private final Context mContext;
    private final BluetoothAdapter mBtAdapter;
    private BluetoothLeScanner mLeScanner;
    private final BleDeviceScanCallback mLeScannerCb;
    /**
     * Guarded by locking the list object itself, not the scanner, because platform callback
     * threads add to it while sendScanResults copies it.
     */
    private List<IBleScanResult> mLeDevices; // synchronized
    private final IBleDeviceFilter mDeviceFilter;
    private Handler mHandler;
    /**
     * Read by the restart task under the scanner lock, so a task already waiting for the lock when
     * stopScan runs sees the flag and neither restarts nor reposts itself.
     */
    private boolean mStopRequested;
    private IBleDeviceScannerListener mListener;
    private final ScanSettings mScanSettings;
    private final boolean mResetOnStart;
    private HandlerThread mHandlerThread;
    /**
     * Zero or negative means the restart task runs once, which is just the initial start, and
     * never again.
     */
    private int mScanRestartIntervalMs;
    /**
     * Stops before starting on every run so the one callback object is never registered for two
     * scans at once; the first run's stop is a no-op.
     */
    private final Runnable mRestartScanRequest = new Runnable() {
        @Override
        public void run() {
            synchronized (BleDeviceScanner.this) {
                if (!mStopRequested) {
                    safeStopScan();
                    safeStartScan();
                    if (mScanRestartIntervalMs > 0) {
                        // Reposts itself on the same handler, so with an interval of 30000 the
                        // platform scan is restarted every 30 seconds until stopScan removes the
                        // task.
                        mHandler.postDelayed(this, mScanRestartIntervalMs);
                    }
                }
            }
        }
    };

    /**
     * Scan settings used when none are given: low latency scan mode,
     * with aggressive match mode where supported.
     */
    private ScanSettings createDefaultScanSettings() {
        final ScanSettings.Builder builder = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        // Match mode is only available on API 23 and up, so older devices keep only the low
        // latency mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        }
        return builder.build();
    }


    BleDeviceScanner(final Context context,
                     final ScanSettings scanSettings,
                     IBleDeviceFilter deviceFilter,
                     int notificationIntervalMs,
                     boolean resetOnStart,
                     int scanRestartMs) {
        mContext = context;
        final BluetoothManager btManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // getSystemService returns null when the Bluetooth service is absent, so construction
        // fails instead of leaving a scanner that can never scan.
        if (btManager == null) {
            throw new UnsupportedOperationException("Bluetooth is not supported on this device");
        }
        mBtAdapter = btManager.getAdapter();
        if (mBtAdapter == null) {
            throw new IllegalStateException("Bluetooth not supported on this device");
        }
        // Null while Bluetooth is off, so startScan fetches it again. While it is null,
        // safeStartScan and safeStopScan do nothing.
        mLeScanner = mBtAdapter.getBluetoothLeScanner();
        // The callback keeps a back reference to reach this scanner's filter, context and device
        // list.
        mLeScannerCb = new BleDeviceScanCallback(this, notificationIntervalMs);
        mLeDevices = new LinkedList<>();
        // A null settings argument selects the default low latency settings.
        mScanSettings = (scanSettings != null) ? scanSettings: createDefaultScanSettings();
        mDeviceFilter = deviceFilter;
        mResetOnStart = resetOnStart;
        mStopRequested = false;
        mScanRestartIntervalMs = scanRestartMs;
    }

    /**
     * Creates new instance using default scan settings
     */
    BleDeviceScanner(final Context context,
                     IBleDeviceFilter deviceFilter,
                     int notificationIntervalMs,
                     boolean resetOnStart) {
        this(context,
                null,
                deviceFilter,
                notificationIntervalMs,
                resetOnStart,
                BleConfig.getScanRestartIntervalMs());
    }

    @Override
    public synchronized void startScan(final IBleDeviceScannerListener listener) {
        // When Bluetooth is off, this only logs: the listener is not stored and no thread or scan
        // is started.
        if (mBtAdapter != null && mBtAdapter.isEnabled()) {
            if (mLeScanner == null) {
                mLeScanner = mBtAdapter.getBluetoothLeScanner();
            }
            mListener = listener;
            if (mResetOnStart) {
                reset();
            }
            // Setting the callback's last notification time back to 0 lets the first result after
            // this start notify at once, since the current time minus 0 exceeds any normal
            // interval.
            mLeScannerCb.reset();
            mStopRequested = false;
            // Each start creates a new thread and handler, so the thread of an earlier start is
            // quit first; stopScan reaches the latest one.
            if (mHandlerThread != null) {
                mHandlerThread.quit();
            }
            mHandlerThread = new HandlerThread("BleDeviceScannerThread");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
            // The first restart run happens right away on the new thread and starts the platform
            // scan.
            mHandler.post(mRestartScanRequest);
        } else {
            Log.w(TAG, "startScan: Error. Bluetooth is not available or not turned on.");
        }

    }

    @Override
    public synchronized void stopScan() {
        mStopRequested = true;
        if (mHandler != null) {
            // Drops any delayed restart still pending, so a stopped scanner is not restarted
            // later.
            mHandler.removeCallbacks(mRestartScanRequest);
        }
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }
        // Stops the platform scan on the caller's thread, without waiting on the quit handler
        // thread.
        safeStopScan();
    }

    @Override
    public void reset() {
        synchronized (mLeDevices) {
            mLeDevices.clear();
        }
    }

    private void safeStartScan() {
        if (mLeScanner != null) {
            try {
                // Filters are rebuilt from the device filter's UUIDs on each start; an empty
                // filter list lets the platform report every device.
                mLeScanner.startScan(
                        createUuidScanFilters(mDeviceFilter.getSupportedServiceUUIDs()),
                        mScanSettings,
                        mLeScannerCb);
            } catch (IllegalStateException e) {
                // The platform throws this when the adapter is off; it is caught so the restart
                // task keeps its schedule and tries again next time.
                Log.e(TAG, "startScan: error occurred while starting scan", e);
            }
        }
    }

    private void safeStopScan() {
        if (mLeScanner != null) {
            try {
                mLeScanner.stopScan(mLeScannerCb);
            } catch (IllegalStateException e) {
                Log.e(TAG, "stopScan: error occurred while stop scan", e);
            }
        }
    }

    /**
     * Add scan result. Results are filtered by device address and by serial/wifi mac address pair.
     * Scan results contain partial serial and wifi mac address pair - it still might be sufficient
     * to consider certain scan result as unique.
     */
    private boolean add(final BleScanResult scanResult) {
        // Walks the list in order and replaces the first entry that matches by address or by
        // partial Wi-Fi MAC and serial pair, keeping its position; if none matches, it appends.
        // The result tells callers whether listeners need an immediate update.
        boolean res = false;
        synchronized (mLeDevices) {
            int n = mLeDevices.size();
            for (int k = 0; k < n; ++k) {
                final IBleScanResult existing = mLeDevices.get(k);
                /* If found matching device address */
                if (addressMatches(existing, scanResult)) {
                    /* Replacing existing scanResult with new scanResult */
                    final IBleScanResult oldResult = mLeDevices.remove(k);
                    mLeDevices.add(k, scanResult);

                    /* If WIFI address and Serial Number differ, or the scan data changed, report a change */
                    if (hasValidWifiMacAndSerial(scanResult) && !wifiMacAndSerialMatches(existing, scanResult)) {
                        res = true;
                    } else if (scanDataHasChanged(oldResult, scanResult)) {
                        res = true;
                    }
                    // A same-address hit returns false when nothing relevant changed, so a repeat
                    // advertisement only refreshes the stored result without forcing a
                    // notification.
                    return res;
                } else if (hasValidWifiMacAndSerial(scanResult) && wifiMacAndSerialMatches(existing, scanResult)) {
                    /* replacing existing scanResult with new scanResult with an updated device address */
                    mLeDevices.remove(k);
                    mLeDevices.add(k, scanResult);
                    // Example: an entry with address A and pair (m1, s1) followed by a result with
                    // address B and the same pair is replaced in place and returns true.
                    return true;
                }
            }
            // No entry matched, so the result is new and always reported.
            mLeDevices.add(scanResult);
            res = true;
        }
        return res;
    }

    private boolean scanDataHasChanged(final IBleScanResult oldResult,
                                       final IBleScanResult newResult) {
        final BleCameraScanData oldBleScanData = (oldResult == null) ? null : oldResult.getGpScanData();
        final BleCameraScanData newBleScanData = (oldResult == null) ? null : newResult.getGpScanData();
        boolean res = false;
        // When either scan data is missing, this logs a warning and reports no change.
        if (oldBleScanData != null && newBleScanData != null) {
            /* Only the status flags are compared, not the payload */
            if  (oldBleScanData.IsCentralRole != newBleScanData.IsCentralRole ||
                    oldBleScanData.IsHostPowerOn != newBleScanData.IsHostPowerOn ||
                    oldBleScanData.IsPairing != newBleScanData.IsPairing ||
                    oldBleScanData.IsWifiOn != newBleScanData.IsWifiOn ||
                    oldBleScanData.IsWireless20Camera != newBleScanData.IsWireless20Camera) {
                res = true;
                Log.d(TAG, "scanDataHasChanged: true");
            }
        } else {
            Log.w(TAG, "scanDataHasChanged: invalid scan data. oldScanData=" + oldBleScanData + ", newScanData=" + newBleScanData);
        }
        return res;
    }

    private List<ScanFilter> createUuidScanFilters(final List<UUID> supportedCameraServices) {
        final List<ScanFilter> filters = new ArrayList<>();
        final ScanFilter.Builder builder = new ScanFilter.Builder();
        if (supportedCameraServices != null) {
            for (UUID serviceUuid : supportedCameraServices) {
                // The builder is reused, but each build takes a snapshot of the current UUID, so
                // every filter holds one UUID; the platform reports a device that matches any of
                // them.
                filters.add(builder.setServiceUuid(new ParcelUuid(serviceUuid)).build());
            }
        }
        return filters;
    }

    private boolean addressMatches(IBleScanResult srcResult, IBleScanResult newResult) {
        return TextUtils.equals(srcResult.getAddress(), newResult.getAddress());
    }

    private boolean hasValidWifiMacAndSerial(IBleScanResult scanResult) {
        // Both partial fields must be non-empty; an empty MAC or serial is not enough to identify
        // a camera across address changes.
        return scanResult.getGpScanData() != null &&
                !TextUtils.isEmpty(scanResult.getGpScanData().CameraPartialWifiMacAddress) &&
                !TextUtils.isEmpty(scanResult.getGpScanData().CameraPartialSerialNumber);
    }

    private boolean wifiMacAndSerialMatches(IBleScanResult srcResult, IBleScanResult newResult) {
        // Called in add only after the new result has passed hasValidWifiMacAndSerial;
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(
                srcResult.getGpScanData().CameraPartialWifiMacAddress,
                newResult.getGpScanData().CameraPartialWifiMacAddress) &&
                TextUtils.equals(
                        srcResult.getGpScanData().CameraPartialSerialNumber,
                        newResult.getGpScanData().CameraPartialSerialNumber);
    }

    private void sendScanResults() {
        final List<IBleScanResult> sendDevices;
        synchronized (mLeDevices) {
            // Copies under the lock, then sorts and calls the listener outside it, so a slow
            // listener does not block incoming scan results.
            sendDevices = new ArrayList<>(mLeDevices);
        }
        Collections.sort(sendDevices, new Comparator<IBleScanResult>() {
            @Override
            public int compare(IBleScanResult lhs, IBleScanResult rhs) {
                // we want strongest signal to appear first
                return rhs.getSignalStrength() - lhs.getSignalStrength();
            }
        });
        try {
            // Runs on the platform callback thread; any listener exception is logged here instead
            // of reaching the scan callback.
            mListener.onScanResult(sendDevices);
        } catch (Throwable e) {
            Log.w(TAG, "sendScanResults: error", e);
        }
    }


    private static class BleDeviceScanCallback extends ScanCallback {
        private static final String TAG = BleDeviceScanCallback.class.getSimpleName();

        private BleDeviceScanner mBleScanner;
        /**
         * Updated only when canSendNotification returns true, so it marks the last timed
         * notification.
         */
        private long mLastNotificationTimeMs;
        private int mNotificationIntervalMs;

        public BleDeviceScanCallback(BleDeviceScanner bleScanner, int notificationIntervalMs) {
            mBleScanner = bleScanner;
            mNotificationIntervalMs = notificationIntervalMs;
        }

        public void reset() {
            mLastNotificationTimeMs = 0;
        }

        /**
         * Determines if it's time to send scan results notification to caller
         */
        private boolean canSendNotification() {
            final long currMs = System.currentTimeMillis();
            // With an interval of 1000, a call 500 ms after the last notification returns false
            // and one 1001 ms after returns true; with an interval of 0, any call at least 1 ms
            // later passes.
            if (currMs - mLastNotificationTimeMs > mNotificationIntervalMs) {
                mLastNotificationTimeMs = currMs;
                return true;
            }
            return false;
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {

            // Once set, this stays true, so a batch with several changes produces one
            // notification.
            boolean newScans = false;
            for (ScanResult result: results) {
                if (TextUtils.isEmpty(result.getDevice().getName())) {
                    Log.w(TAG, "Ignoring device without a name: " + result.getDevice().getAddress());
                    continue;
                }
                final BleScanResult scanResult = new BleScanResult(mBleScanner.mContext, result);
                if (mBleScanner.mDeviceFilter.accept(scanResult)) {
                    if (mBleScanner.add(scanResult) && !newScans) {
                        newScans = true;
                    }
                }
            }

            // Short-circuit order matters: when there are new scans, the timer is not consulted or
            // advanced.
            if (newScans || canSendNotification()) {
                mBleScanner.sendScanResults();
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Everything is caught so a malformed advertisement or listener error does not escape
            // into the platform callback.
            try {
                if (TextUtils.isEmpty(result.getDevice().getName())) {
                    Log.w(TAG, "Ignoring device without a name: " + result.getDevice().getAddress());
                    return;
                }
                final BleScanResult scanResult = new BleScanResult(mBleScanner.mContext, result);
                if (mBleScanner.mDeviceFilter.accept(scanResult)) {
                    final boolean addedOrUpdated = mBleScanner.add(scanResult);

                    if (addedOrUpdated || canSendNotification()) {
                        mBleScanner.sendScanResults();
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG, "onScanResult error", e);
            }
        }

        @Override
        public void onScanFailed(int scanCode) {
            // Only logs; when the restart interval is positive, the next restart run tries the
            // scan again.
            super.onScanFailed(scanCode);
            Log.e(TAG, "onScanFailed: errorCode=" + scanCode);
        }
    }
}
