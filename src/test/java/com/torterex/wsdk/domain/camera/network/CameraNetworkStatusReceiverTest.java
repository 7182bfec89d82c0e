/*
 * Registers a CameraNetworkStatusReceiver subclass with the receiver's own filter, sends one
 * broadcast for each action it handles, and then idles the main looper to deliver them. The test
 * checks that each action reaches its own callback, with its extra, in the order sent.
 */
package com.torterex.wsdk.domain.camera.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraNetworkStatusReceiverTest {

    @Test
    public void registeredReceiverHearsEveryAction() {
        final List<String> heard = new ArrayList<>();
        CameraNetworkStatusReceiver receiver = new CameraNetworkStatusReceiver() {
            @Override protected void onWifiConnected(String name) { heard.add("wifi up " + name); }
            @Override protected void onWifiDisconnected(String name) { heard.add("wifi down " + name); }
            @Override protected void onBleConnected(String mac) { heard.add("ble up " + mac); }
            @Override protected void onBleDisconnected(String mac) { heard.add("ble down " + mac); }
            @Override protected void onWifiScanning(String ssid) { heard.add("wifi scan " + ssid); }
            @Override protected void onBleScanning(String mac) { heard.add("ble scan " + mac); }
        };
        Context context = RuntimeEnvironment.getApplication();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which the test's
        // broadcasts are.
        context.registerReceiver(receiver, CameraNetworkStatusReceiver.createFilter(), Context.RECEIVER_NOT_EXPORTED);

        // The scanning actions have no factory, so their common prefix is taken from the
        // wifi-connected action by removing "CONNECTED_WIFI".
        String prefix = CameraNetworkStatusReceiver.createWifiBroadcast(true, "").getAction().replace("CONNECTED_WIFI", "");
        context.sendBroadcast(CameraNetworkStatusReceiver.createWifiBroadcast(true, "cam1"));
        context.sendBroadcast(CameraNetworkStatusReceiver.createWifiBroadcast(false, "cam1"));
        context.sendBroadcast(CameraNetworkStatusReceiver.createBleBroadcast(true, "aa:bb"));
        context.sendBroadcast(CameraNetworkStatusReceiver.createBleBroadcast(false, "aa:bb"));
        // The scanning callbacks read their value from the "wifi_ssid" and "ble_mac" extras.
        context.sendBroadcast(new Intent(prefix + "SCANNING_WIFI_NETWORK").putExtra("wifi_ssid", "cam2"));
        context.sendBroadcast(new Intent(prefix + "SCANNING_BLE_NETWORK").putExtra("ble_mac", "cc:dd"));
        // Broadcasts are delivered only when the main looper is idled, and they arrive in the
        // order sent.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("wifi up cam1", "wifi down cam1", "ble up aa:bb", "ble down aa:bb",
                "wifi scan cam2", "ble scan cc:dd"), heard);
    }
}
