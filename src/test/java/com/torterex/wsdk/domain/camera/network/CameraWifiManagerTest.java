/*
 * Exercises CameraWifiManager against Robolectric's shadow WifiManager. The tests save a network,
 * enable it, read the current link, compare passwords and filter scan results. Each test builds a
 * fresh manager over the application context. Shadow state such as connection info and scan
 * results is set directly on the WifiManager, so the manager's later reads see it.
 */
package com.torterex.wsdk.domain.camera.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraWifiManagerTest {
    /**
     * Held so tests can put shadow state on the WifiManager and inspect what the manager did to
     * it.
     */
    private WifiManager mWifi;
    private CameraWifiManager mManager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        mWifi = context.getSystemService(WifiManager.class);
        mManager = new CameraWifiManager(context);
    }

    /**
     * Installs a link to the given network as the shadow's connection info. The supplicant state
     * COMPLETED is the state of a finished association.
     */
    private void linkTo(String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(mWifi).setConnectionInfo(info);
    }

    /**
     * Builds a scan entry with only SSID, BSSID and signal level set, the fields these tests vary.
     */
    private static ScanResult network(String ssid, String bssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        return result;
    }

    @Test
    public void savesCredentialsConnectsAndReportsTheLink() {
        assertTrue(mManager.addNetworkConfig("secret", "cam-wifi"));
        assertTrue(mManager.doesNetworkExist("cam-wifi"));

        assertTrue(mManager.connectToNetwork("cam-wifi"));
        // The manager must enable the saved config's network id. The shadow records that id
        // together with the boolean passed with it, which must be true.
        assertEquals(mManager.getConfig("cam-wifi").networkId, (int) shadowOf(mWifi).getLastEnabledNetwork().first);
        assertTrue(shadowOf(mWifi).getLastEnabledNetwork().second);

        linkTo("cam-wifi", "da:96:85:01:02:03");
        assertEquals("cam-wifi", mManager.getCurrentSsid());
        assertTrue(mManager.isConnectedToCamera());
        // Switching the link to a non-camera network turns the camera check back to false, so the
        // check follows the current link and not what is saved.
        linkTo("home", "00:11:22:33:44:55");
        assertFalse(mManager.isConnectedToCamera());
        // A BSSID that is not shaped like a MAC is simply rejected.
        assertFalse(CameraWifiManager.isCameraNetwork("not a mac"));
    }

    @Test
    public void changedPasswordIsSeen() {
        mManager.addNetworkConfig("secret", "cam-wifi");

        assertFalse(mManager.wifiConfigChanged("cam-wifi", "secret"));
        // A different password for a saved SSID counts as changed, and so does an SSID with no
        // saved config at all.
        assertTrue(mManager.wifiConfigChanged("cam-wifi", "new-secret"));
        assertTrue(mManager.wifiConfigChanged("other-wifi", "secret"));
    }

    @Test
    public void knownCamerasInRangeStrongestFirst() {
        mManager.addNetworkConfig("a", "cam-near");
        mManager.addNetworkConfig("b", "cam-far");
        mManager.addNetworkConfig("c", "home");
        // There are four results: two saved cameras, a saved non-camera network, and an unsaved
        // camera-like network that is also the strongest.
        shadowOf(mWifi).setScanResults(new ArrayList<>(Arrays.asList(
                network("cam-far", "d4:d9:19:00:00:01", -80),
                network("home", "00:11:22:33:44:55", -30),
                network("cam-unknown", "d8:96:85:00:00:03", -20),
                network("cam-near", "f4:dd:9e:00:00:02", -40))));

        List<ScanResult> cameras = mManager.getKnownCamerasInRange();

        // Only the two saved camera networks survive. The unsaved one is dropped despite its -20
        // level, and home is dropped even though it is saved. The rest come back strongest first,
        // so -40 precedes -80.
        assertEquals(2, cameras.size());
        assertEquals("cam-near", cameras.get(0).SSID);
        assertEquals("cam-far", cameras.get(1).SSID);
    }
}
