package com.torterex.wsdk.domain.camera.network.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.torterex.standin.StandInCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BleDeviceScannerTest {

    /**
     * Accepts only results whose getGpScanData is non-null.
     */
    private static final IBleDeviceFilter CAMERA_FILTER = new IBleDeviceFilter() {
        @Override
        public List<UUID> getSupportedServiceUUIDs() {
            return Collections.singletonList(StandInCamera.SERVICE_UUID);
        }

        @Override
        public boolean accept(IBleScanResult scanResult) {
            return scanResult.getGpScanData() != null;
        }
    };

    private Context mContext;
    private BluetoothAdapter mAdapter;
    private StandInCamera mFirst;
    private StandInCamera mSecond;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        mAdapter = mContext.getSystemService(BluetoothManager.class).getAdapter();
        // Scans here need an enabled adapter, and the last test turns it off again.
        shadowOf(mAdapter).setEnabled(true);
        mFirst = new StandInCamera(mContext, "cam-one", "d8:96:85:11:22:33", "C3141000001111");
        mSecond = new StandInCamera(mContext, "cam-two", "d8:96:85:44:55:66", "C3141000002222");
    }

    /**
     * Polls for up to five seconds for a report with exactly the wanted number of devices. Reports
     * of other sizes are discarded, so earlier partial reports do not fail the wait.
     */
    private static List<IBleScanResult> awaitSize(LinkedBlockingQueue<List<IBleScanResult>> reports, int size) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            // The 100 ms poll lets the deadline be checked even while no report arrives.
            List<IBleScanResult> report = reports.poll(100, TimeUnit.MILLISECONDS);
            if (report != null && report.size() == size) {
                return report;
            }
        }
        throw new AssertionError("no report of " + size + " devices");
    }

    @Test
    public void scanReportsCamerasStrongestFirstOneEntryEach() throws Exception {
        final LinkedBlockingQueue<List<IBleScanResult>> reports = new LinkedBlockingQueue<>();
        IBleDeviceScanner scanner = new BleDeviceScannerFactory(CAMERA_FILTER).createScanner(mContext);
        mFirst.advertise("AA:00:00:00:00:01", -70);
        mSecond.advertise("AA:00:00:00:00:02", -40);
        // reports::add queues each full list the scanner reports.
        scanner.startScan(reports::add);
        try {
            List<IBleScanResult> both = awaitSize(reports, 2);
            // -40 is stronger than -70, so the second camera is listed first.
            assertEquals("AA:00:00:00:00:02", both.get(0).getAddress());
            assertEquals("AA:00:00:00:00:01", both.get(1).getAddress());
            assertEquals(mFirst.getPartialWifiMac(), both.get(1).getGpScanData().CameraPartialWifiMacAddress);
            assertEquals(mFirst.getPartialSerialNumber(), both.get(1).getGpScanData().CameraPartialSerialNumber);

            reports.clear();
            // The first camera now advertises from a new address. A two-entry report must arrive
            // with that address first, since -30 beats -40, and with the old address gone.
            mFirst.advertise("AA:00:00:00:00:03", -30);
            List<IBleScanResult> replaced = awaitSize(reports, 2);
            assertEquals("AA:00:00:00:00:03", replaced.get(0).getAddress());
            assertEquals("AA:00:00:00:00:02", replaced.get(1).getAddress());
        } finally {
            scanner.stopScan();
        }
        // After stopScan, the worker thread named BleDeviceScannerThread must end within two
        // seconds.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("BleDeviceScannerThread")) {
                thread.join(2000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void helperReturnsTheCameraFoundOrEmptyAfterTimeout() {
        // With nothing advertising, the helper gives up after 300 ms and returns the EMPTY
        // sentinel.
        assertSame(IBleScanResult.EMPTY, new BleDeviceScannerHelper().scanForDevice(mContext, CAMERA_FILTER, 300));

        mSecond.advertise("AA:00:00:00:00:02", -50);
        IBleScanResult found = new BleDeviceScannerHelper().scanForDevice(mContext, CAMERA_FILTER, 5000);
        assertEquals("AA:00:00:00:00:02", found.getAddress());
        // The advertisement carries the camera's Wi-Fi state, which is read back as IsWifiOn.
        assertTrue(found.getGpScanData().IsWifiOn);
    }

    @Test
    public void bluetoothOffReportsNothing() throws Exception {
        // Bluetooth is off before the scan starts, so neither the earlier advertisement nor the
        // one made after startScan is reported.
        shadowOf(mAdapter).setEnabled(false);
        final LinkedBlockingQueue<List<IBleScanResult>> reports = new LinkedBlockingQueue<>();
        IBleDeviceScanner scanner = new BleDeviceScannerFactory(CAMERA_FILTER).createScanner(mContext);
        mFirst.advertise("AA:00:00:00:00:01", -70);

        scanner.startScan(reports::add);
        mSecond.advertise("AA:00:00:00:00:02", -40);

        // No report may arrive within 300 ms.
        assertEquals(null, reports.poll(300, TimeUnit.MILLISECONDS));
        scanner.stopScan();
    }
}
