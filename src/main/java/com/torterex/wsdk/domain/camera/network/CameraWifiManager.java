/*
 * Controls the phone's Wi-Fi link to cameras through the platform WifiManager and
 * ConnectivityManager. It recognises camera access points by the first three octets of their
 * BSSID, and it saves, removes, enables and disables stored network configurations. It also
 * reports the current SSID, BSSID and IP address. Every saved-configuration lookup goes through
 * getConfiguredNetworks, which runs the platform query on a shared static executor and waits a
 * bounded time. When several stored entries share an SSID, WifiConfigurationSelector chooses one
 * by owner (this app, the system, or other) and by the highest networkId. SSIDs are matched in
 * their quoted form, so callers may pass them either quoted or bare.
 */
package com.torterex.wsdk.domain.camera.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.util.Pair;

import com.torterex.common.GPTextUtil;
import com.torterex.common.GPWifiUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CameraWifiManager {
    public static final String TAG = CameraWifiManager.class.getSimpleName();

    private static final boolean DEBUG_LOG = true;

    /**
     * Lowercase OUI prefixes compared against the normalised first three octets built in
     * isCameraNetwork; the comparison is exact string equality.
     */
    private static final String MAC_ADDRESS_PREFIX_1 = "d8:96:85";
    private static final String MAC_ADDRESS_PREFIX_2 = "d4:d9:19";
    private static final String MAC_ADDRESS_PREFIX_3 = "f4:dd:9e";
    private static final String MAC_ADDRESS_PREFIX_4 = "04:41:69";
    private static final List<String> OUIs;

    /**
     * Settings for the shared pool below. With a core size of zero and an unbounded queue, tasks
     * queue up and run one at a time on a worker that exits after 15 idle seconds. Callers wait at
     * most ASYNC_REQUEST_WAIT_TIME_MS for a result.
     */
    private static final int EXECUTOR_IDLE_TIME_SEC = 15;
    private static final int EXECUTOR_POOL_SIZE = 5;
    private static final int ASYNC_REQUEST_WAIT_TIME_MS = 5000;

    private static final ExecutorService sExecutor;
    static {
        OUIs = new ArrayList<>();
        OUIs.add(MAC_ADDRESS_PREFIX_1);
        OUIs.add(MAC_ADDRESS_PREFIX_2);
        OUIs.add(MAC_ADDRESS_PREFIX_3);
        OUIs.add(MAC_ADDRESS_PREFIX_4);

        if (DEBUG_LOG) Log.d(TAG, "........Initializing Executor........");
        sExecutor = new ThreadPoolExecutor(0, EXECUTOR_POOL_SIZE, EXECUTOR_IDLE_TIME_SEC, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    private final WifiManager mWifi;
    private final ConnectivityManager mConnectivityManager;
    private final Context mContext;
    
    /**
     * Keeps only the application context, so the instance does not hold on to an activity; both
     * system services are looked up once here.
     */
    public CameraWifiManager(Context context) {
        mContext = context.getApplicationContext();
        mWifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Reports true only when there is an active, available network and Wi-Fi also reports a
     * completed association with a non-empty SSID.
     */
    public boolean isConnected() {
        // first check connectivity manager. If no active network, then we are not connected
        // to WIFI or the device does not support WIFI
        NetworkInfo activeInfo = mConnectivityManager.getActiveNetworkInfo();
        if (activeInfo == null || !activeInfo.isConnected() || !activeInfo.isAvailable()) {
            return false;
        }

        // now check the SSID
        String ssid = getCurrentSsid();
        return !TextUtils.isEmpty(ssid);
    }

    /**
     * Tests the BSSID of the current association, not its SSID, so a renamed camera network is
     * still recognised. It returns false when there is no connection info.
     */
    public boolean isConnectedToCamera() {
        String mac = getCurrentMacAddress();
        return isCameraNetwork(mac);
    }

    /**
     * Takes the first three validated octets and clears bit 1 of the first octet, so a locally
     * administered variant maps to the same OUI. For example, "06:41:69:..." gives 0x06 & 0xFD =
     * 0x04, which becomes "04:41:69" and matches. A null MAC or a parse or validation failure
     * gives false rather than an exception.
     */
    public static boolean isCameraNetwork(String mac) {
        if (mac == null) {
            return false;
        }

        try {
            String[] octets = Arrays.copyOf(GPWifiUtil.validateMac(mac), 3);
            int val = Integer.parseInt(octets[0], 16);
            val = val & 0xFD; // mask out the locally administered bit
            String oui = String.format(Locale.ENGLISH, "%02x:%s:%s", val, octets[1], octets[2]);
            for (String test : OUIs) {
                if (test.equals(oui)) {
                    return true;
                }
            }
            return false;
        } catch (NumberFormatException nfe) {
            Log.e(TAG, "Error while parsing oui[0] to integer. " + nfe);
            return false;
        } catch (IllegalArgumentException iae) {
            Log.e(TAG, "Error while validating mac address " + iae);
            return false;
        }
    }

    public boolean doesNetworkExist(String ssid) {
        return getConfig(ssid) != null;
    }

    /**
     * Returns true when no stored config exists, since one must then be added. An empty or null
     * passphrase counts as unchanged. Otherwise it compares the passphrase against the stored key,
     * which addNetworkConfig wraps in quotes.
     */
    public boolean wifiConfigChanged(String ssid, String passPhrase) {
        WifiConfiguration config = getConfig(ssid);
        if (config == null) {
            return true;
        }
        if (passPhrase == null || passPhrase.isEmpty()) {
            return false;
        }
        if (DEBUG_LOG) Log.d(TAG, "wifiConfigChangeC");
        // addNetworkConfig saves the key in quotes.
        return !("\"" + passPhrase + "\"").equals(config.preSharedKey);
    }

    public boolean isNetworkDisabled(String ssid) {
        WifiConfiguration config = getConfig(ssid);
        return config != null && config.status == WifiConfiguration.Status.DISABLED;
    }

    /**
     * Removes only the single entry that getConfig selects; use removeAllNetworkConfigs to clear
     * duplicates.
     */
    public boolean removeNetworkConfig(String ssid) {
        WifiConfiguration config = getConfig(ssid);
        boolean removed = false;
        if (config != null) {
            removed = mWifi.removeNetwork(config.networkId);
            if (DEBUG_LOG) Log.v(TAG, "removeNetworkConfig: " + ssid + ", networkId= " + config.networkId);
        }
        return removed;
    }

    /**
     * Returns a pair of (matching configs found, configs actually removed). Each removal is tried
     * separately, so one throwing call does not stop the rest. An empty SSID gives (0, 0).
     */
    public Pair<Integer, Integer> removeAllNetworkConfigs(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return new Pair<>(0, 0);
        }
        List<WifiConfiguration> configs = getAllConfigurationsWithSsid(ssid);
        int configsRemoved = 0;
        int totalConfigs = 0;
        if (configs.size() != 0) {
            totalConfigs = configs.size();
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                for (WifiConfiguration config : configs) {
                    try {
                        if (mWifi.removeNetwork(config.networkId)) {
                            configsRemoved++;
                        }
                    } catch (Throwable t) {
                        Log.w(TAG, "removeAllNetworkConfigs " + Thread.currentThread().getName() + ": error", t);
                    }
                }
            }
        }
        Log.d(TAG, "removeAllNetworkConfigs: totalConfigurations=" + totalConfigs
                + ", totalConfigurationsRemoved=" + configsRemoved);
        return new Pair<>(totalConfigs, configsRemoved);
    }


    /**
     * Clears every entry with this SSID first, so a later getConfig cannot pick a stale duplicate.
     * It then adds a WPA-PSK entry with both SSID and key quoted and enables it without disabling
     * other networks. The result is true only if both the enable and the save succeed.
     */
    public boolean addNetworkConfig(String password, String ssid) {
        // Clean up. Remove configurations that match SSID
        removeAllNetworkConfigs(ssid);

        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + password + "\"";

        config.networkId = mWifi.addNetwork(config);
        boolean enable = mWifi.enableNetwork(config.networkId, false); // do not disableOthers()


        // automatically call saveConfig
        boolean saved = mWifi.saveConfiguration();
        if (DEBUG_LOG) Log.d(TAG, "enabled: " + enable + " ,saved: " + saved);
        return enable && saved;
    }

    public boolean persistConfigChanges() {
        // automatically call saveConfig
        return mWifi.saveConfiguration();
    }


    /**
     * Compares against the unquoted current SSID, so callers should pass a bare name for the
     * shortcut to apply. The enableNetwork call with true disables other networks, which makes the
     * device try this one.
     */
    public boolean connectToNetwork(String ssid) {
        String currentSsid = getCurrentSsid();
        if (TextUtils.equals(currentSsid, ssid)) {
            Log.d(TAG, "already connected to: " + ssid);
            return true;
        }
        WifiConfiguration config = getConfig(ssid);
        if (config == null) {
            Log.w(TAG, "connectToNetwork: no configured network found for ssid: " + ssid);
            return false;
        }
        boolean success = mWifi.enableNetwork(config.networkId, true);
        Log.w(TAG, "connectToNetwork: enableNetwork success=" + success);
        return success;
    }

    /**
     * Unlike connectToNetwork, this leaves other networks enabled, so it does not force a switch.
     */
    public boolean enableNetwork(String ssid) {
        WifiConfiguration config = getConfig(ssid);
        if (config == null) {
            return false;
        }
        return mWifi.enableNetwork(config.networkId, false);
    }

    /**
     * Copies the platform list before sorting so the caller owns the result. Networks are ordered
     * strongest first, so -40 dBm comes before -70 dBm. A null scan result becomes an empty list.
     */
    public List<ScanResult> getNetworksInRange() {
        List<ScanResult> networks = mWifi.getScanResults();
        if (networks == null) {
            networks = new ArrayList<>();
        } else {
            networks = new ArrayList<>(networks);
            Collections.sort(networks, new Comparator<ScanResult>() {
                @Override
                public int compare(ScanResult lhs, ScanResult rhs) {
                    // descending order of signal level
                    return (lhs.level > rhs.level ? -1 : (lhs.level == rhs.level ? 0 : 1));
                }
            });
        }

        return networks;
    }

    /**
     * Keeps only scan results whose BSSID passes the OUI test and whose SSID already has a stored
     * configuration. Each stored-config check queries the configured networks again through the
     * executor.
     */
    public List<ScanResult> getKnownCamerasInRange() {
        List<ScanResult> cams = new ArrayList<>();
        List<ScanResult> scanResults = getNetworksInRange();
        for (ScanResult result : scanResults) {
            if (isCameraNetwork(result.BSSID)) {
                String ssid = result.SSID;
                if (doesNetworkExist(ssid)) {
                    cams.add(result);
                }
            }
        }
        return cams;
    }

    public String getCurrentMacAddress() {
        WifiInfo info = getConnectionInfo();
        if (info == null) {
            return null;
        }
        return info.getBSSID();
    }

    /**
     * Formatter.formatIpAddress converts the integer address held by WifiInfo into dotted-quad
     * text; it returns null when there is no connection info.
     */
    public String getCurrentIpAddressOfSmartDevice() {
        WifiInfo info = getConnectionInfo();
        return info == null ? null : Formatter.formatIpAddress(info.getIpAddress());
    }

    /**
     * Gives null unless the supplicant state is COMPLETED, so a half-finished association reads as
     * not connected. Surrounding quotes are stripped.
     */
    public String getCurrentSsid() {
        WifiInfo info = getConnectionInfo();
        return info == null || info.getSupplicantState() != SupplicantState.COMPLETED ? null : getSsid(info);
    }

    /**
     * Does nothing when Wi-Fi is already in the requested state, or when enabling is asked for
     * while Wi-Fi is still enabling, so the radio is not toggled twice.
     */
    public void setWifiEnabled(boolean enabled) {
        if (mWifi.isWifiEnabled() == enabled) {
            // already in the requested state, do nothing
            return;
        }
        // Don't toggle wifi if it is enabling
        if (enabled && mWifi.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            return;
        }
        mWifi.setWifiEnabled(enabled);
    }

    public boolean isWifiEnabled() {
        return mWifi.isWifiEnabled();
    }

    public void forceScan() {
        mWifi.startScan();
    }

    /**
     * Disables every stored entry with the current SSID, not just the selected one, so no
     * duplicate stays enabled to rejoin.
     */
    public void disconnect() {
        String ssid = getCurrentSsid();
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        List<WifiConfiguration> configs = getAllConfigurationsWithSsid(ssid);
        for (WifiConfiguration config : configs) {
            boolean success = mWifi.disableNetwork(config.networkId);
            if (!success) {
                Log.w(TAG, "disconnect: unable to disable " + ssid + ", networkId=" + config.networkId);
            }
        }
    }

    /**
     * Resolves duplicates through WifiConfigurationSelector using this app's package name to
     * classify ownership; an empty SSID gives null.
     */
    public WifiConfiguration getConfig(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        WifiConfigurationSelector selector = new WifiConfigurationSelector(ssid, mContext.getPackageName());
        selector.process(getConfiguredNetworks());
        return selector.getBestConfiguration();
    }

    /**
     * Blocks the calling thread for up to 5000 ms waiting on the executor. A timeout, interrupt or
     * task failure is logged and an empty list returned, so callers never see null.
     */
    public List<WifiConfiguration> getConfiguredNetworks() {
        List<WifiConfiguration> result = Collections.emptyList();
        GetConfiguredNetworksTask task = new GetConfiguredNetworksTask();
        Future<List<WifiConfiguration>> getTask = sExecutor.submit(task);
        try {
            result = getTask.get(ASYNC_REQUEST_WAIT_TIME_MS, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            Log.w(TAG, "getConfiguredNetworks: " + Thread.currentThread().getName() + " ERROR " , t);
            result = Collections.emptyList();
        }
        Log.d(TAG, "getConfiguredNetworks: " + Thread.currentThread().getName() + ", count=" + result.size());
        return result;
    }


    /**
     * Fetches WifiManager again on each call and swallows any throwable, returning null instead.
     */
    public WifiInfo getConnectionInfo() {
        WifiInfo info = null;
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            try {
                info = wifi.getConnectionInfo();
            } catch (Throwable t) {
                Log.w(TAG, "getConnectionInfo" + Thread.currentThread().getName() + " error", t);
            }
        }
        return info;
    }

    public int getWifiState() {
        return mWifi.getWifiState();
    }

    /**
     * Unquotes only when the SSID starts with a quote; otherwise it is returned as the platform
     * gave it.
     */
    private static String getSsid(WifiInfo info) {
        if (info == null) {
            return null;
        }
        String ssid = info.getSSID();
        if (ssid == null) {
            return null;
        }
        return ssid.startsWith("\"") ? GPTextUtil.unquote(ssid) : ssid;
    }


    // check whether it's hawaii
    public static boolean isHawaiiCameraUnconfigured(String deviceName) {
        if (null == deviceName) {
            throw new IllegalArgumentException("ssid cannot be null");
        }
        String ssid = deviceName.toLowerCase(Locale.US);
        return ssid.matches("^gp[0-9]{8}$");
    }

    /**
     * Case-insensitive prefix test against "gopro-bp"; it throws on null.
     */
    public static boolean isLegacyCameraUnconfigured(String deviceName) {
        String gpBP = "gopro-bp";

        if (null == deviceName) {
            throw new IllegalArgumentException("ssid cannot be null");
        }

        String ssid = deviceName.toLowerCase(Locale.US);
        return ssid.startsWith(gpBP);
    }

    /**
     * Quotes a bare SSID and returns the first exact match in the given list. Unlike the instance
     * getConfig, it applies no owner or recency ranking.
     */
    public static WifiConfiguration getConfig(List<WifiConfiguration> configs, String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        if (!ssid.contains("\"")) {
            ssid = "\"" + ssid + "\"";
        }
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (TextUtils.equals(config.SSID, ssid)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Sorts a stored configuration into system-owned, app-owned or neither, reading its
     * creatorName field by reflection. process resets the flags on every call, so one resolver can
     * be reused across entries.
     */
    private static class WifiConfigOwnerResolver {

        private static final String SYSTEM_OWNER_ID = "android.uid.system";
        private final String mAppPackageName;
        private boolean mIsOwnedByApp;
        private boolean mIsOwnedBySystem;

        /**
         * Looked up once per class load; it stays null when the field is absent, and then every
         * config is classed as neither owner.
         */
        static final Field sCreatorNameField;

        static {
            Field creatorNameField = null;
            try {
                creatorNameField = WifiConfiguration.class.getField("creatorName");
            } catch (Throwable t) {
                Log.w(TAG, "WifiConfiguration.creatorName not found");
            }
            sCreatorNameField = creatorNameField;
        }


        public WifiConfigOwnerResolver(String appPackageName) {
            mAppPackageName = appPackageName;
            reset();
        }

        public boolean isOwnedByApp() {
            return mIsOwnedByApp;
        }

        public boolean isOwnedBySystem() {
            return mIsOwnedBySystem;
        }

        public void reset() {
            mIsOwnedByApp = false;
            mIsOwnedBySystem = false;
        }



        /**
         * An empty creator name, or one containing the system uid string, counts as system.
         * Otherwise the lowercased creator name must contain the app package name. A failed
         * reflective read leaves the name null, which also counts as system.
         */
        public void process(WifiConfiguration config) {
            reset();
            if (config == null) {
                return;
            }
            if (sCreatorNameField == null) {
                Log.d(TAG, "WifiConfigOwnerResolver.process: creatorName not available, returning unknown");
                return;

            }

            // get creatorName
            String creatorName = null;
            try {
                creatorName = (String) sCreatorNameField.get(config);
            } catch (Throwable t) {
                Log.w(TAG, "WifiConfigOwnerResolver.process: unable to get creatorName");
            }

            if (TextUtils.isEmpty(creatorName) || creatorName.contains(SYSTEM_OWNER_ID)) {
                mIsOwnedBySystem = true;
            } else { // check creator name
                creatorName = creatorName.toLowerCase();
                if (creatorName.contains(mAppPackageName)) {
                    mIsOwnedByApp = true;
                }
            }
        }
    }

    /**
     * Keeps the highest-networkId config in each of three owner buckets for one SSID. process must
     * run before getBestConfiguration, and each process call starts fresh.
     */
    private static class WifiConfigurationSelector {
        private final String mSsidKey;
        private final WifiConfigOwnerResolver mOwnerResolver;

        WifiConfiguration mBestOwnedWifiConfig = null;
        WifiConfiguration mBestSystemWifiConfig = null;
        WifiConfiguration mBestOtherWifiConfig = null;

        public WifiConfigurationSelector(String ssid, String packageName) {
            mSsidKey = getSsidKey(ssid);
            mOwnerResolver = new WifiConfigOwnerResolver(packageName);
        }

        private void init() {
            mBestOwnedWifiConfig = null;
            mBestSystemWifiConfig = null;
            mBestOtherWifiConfig = null;
        }

        /**
         * Prefers app-owned or system-owned configs over other ones. Between those two, the
         * app-owned one wins only if its networkId is higher or no system one exists. For example,
         * owned 7 against system 4 returns owned, and owned 3 against system 9 returns system. The
         * other bucket is used only when both are null.
         */
        public WifiConfiguration getBestConfiguration() {
            if (mBestOwnedWifiConfig != null || mBestSystemWifiConfig != null) {
                if (isWifiConfigMoreRecent(mBestSystemWifiConfig, mBestOwnedWifiConfig)) {
                    Log.v(TAG, "WifiConfigurationSelector.getBestConfiguration: returning best OWNED WifiConfiguration: " + debugPrint(mBestOwnedWifiConfig));
                    return mBestOwnedWifiConfig;
                } else {
                    Log.d(TAG, "WifiConfigurationSelector.getBestConfiguration: returning best SYSTEM WifiConfiguration: " + debugPrint(mBestSystemWifiConfig));
                    return mBestSystemWifiConfig;
                }
            }
            Log.v(TAG, "WifiConfigurationSelector.getBestConfiguration: returning best OTHER WifiConfiguration:" + debugPrint(mBestOtherWifiConfig));
            return mBestOtherWifiConfig;
        }

        /**
         * Skips entries whose SSID does not equal the quoted key exactly, then files each match
         * under its owner bucket.
         */
        public void process(List<WifiConfiguration> wifiList) {
            init();
            if (wifiList == null) {
                return;
            }

            for (WifiConfiguration wifiConfig : wifiList) {
                if (!mSsidKey.equals(wifiConfig.SSID)) {
                    continue;
                }
                mOwnerResolver.process(wifiConfig);
                if (mOwnerResolver.isOwnedByApp()) {
                    if (isWifiConfigMoreRecent(mBestOwnedWifiConfig, wifiConfig)) {
                        mBestOwnedWifiConfig = wifiConfig;
                    }
                } else if (mOwnerResolver.isOwnedBySystem()) {
                    if (isWifiConfigMoreRecent(mBestSystemWifiConfig, wifiConfig)) {
                        mBestSystemWifiConfig = wifiConfig;
                    }
                } else {
                    if (isWifiConfigMoreRecent(mBestOtherWifiConfig, wifiConfig)) {
                        mBestOtherWifiConfig = wifiConfig;
                    }
                }
            }
        }

        /**
         * Treats a higher networkId as newer. A null candidate never wins and a null incumbent
         * always loses, and equal ids keep the incumbent.
         */
        private static boolean isWifiConfigMoreRecent(WifiConfiguration lhs, WifiConfiguration rhs) {
            if (rhs == null) {
                return false;
            } else if (lhs == null) {
                return true;
            }

            return rhs.networkId > lhs.networkId;
        }
    }

    /**
     * Uses the same quoted-key equality as the selector, so it returns every duplicate the
     * selector would have considered.
     */
    private List<WifiConfiguration> getAllConfigurationsWithSsid(String ssid) {
        ArrayList<WifiConfiguration> matches = new ArrayList<>();
        List<WifiConfiguration> configs = getConfiguredNetworks();
        if (configs != null) {
            final String target = getSsidKey(ssid);
            for (WifiConfiguration config : configs) {
                if (target.equals(config.SSID)) {
                    matches.add(config);
                }
            }
        }
        return matches;
    }

    /**
     * Wraps the SSID in quotes unless it already contains a quote character anywhere, so "Cam1"
     * becomes "\"Cam1\"" and an already quoted name is kept as is.
     */
    private static String getSsidKey(String ssid) {
        StringBuilder sb = new StringBuilder();
        if (ssid == null || !ssid.contains("\"")) {
            sb.append("\"").append(ssid).append("\"");
        } else {
            sb.append(ssid);
        }
        return sb.toString();
    }


    /**
     * Prints empty fields for a null config so the log lines in getBestConfiguration never throw.
     */
    private static String debugPrint(WifiConfiguration config) {
        if (config == null) {
            return "SSID: , networkId: ";
        }
        return "SSID: " + config.SSID + ", networkId: " + config.networkId;
    }

    /**
     * Runs on the shared executor, which lets getConfiguredNetworks bound its wait. Platform
     * errors and null results both become an empty list.
     */
    private class GetConfiguredNetworksTask implements Callable<List<WifiConfiguration>> {
        @Override
        public List<WifiConfiguration> call() throws Exception {
            List<WifiConfiguration> result = null;
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                try {
                    result = wifi.getConfiguredNetworks();
                } catch (Throwable t) {
                    Log.e(TAG, "GetConfiguredNetworksTask.doBackground: error ", t);
                    result = null;
                }
            }
            if (result == null) {
                Log.e(TAG, "GetConfiguredNetworksTask.doBackground: null results returned");
                result = Collections.emptyList();
            }
            return result;
        }
    }
}
