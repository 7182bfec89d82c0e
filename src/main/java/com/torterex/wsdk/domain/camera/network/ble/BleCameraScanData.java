/*
 * Holder that BleScanResult fills from one advertisement's flag bits and bytes; its fields are
 * public and mutable, and toString lists all of them for logs.
 */
package com.torterex.wsdk.domain.camera.network.ble;

/**
 * The camera's state and partial identity as it advertises them.
 */
public class BleCameraScanData {
    public boolean IsCentralRole;
    public boolean IsHostPowerOn;
    public boolean IsPairing;
    public boolean IsWifiOn;
    public boolean IsWireless20Camera;
    /**
     * Six lowercase hex digits made from the three MAC bytes of the advertisement.
     */
    public String CameraPartialWifiMacAddress;
    public String CameraPartialSerialNumber;

    @Override
    public String toString() {
        return "BleCameraScanData{central=" + IsCentralRole + ", hostPowerOn=" + IsHostPowerOn
                + ", pairing=" + IsPairing + ", wifiOn=" + IsWifiOn + ", wireless20=" + IsWireless20Camera
                + ", wifiMac=" + CameraPartialWifiMacAddress + ", serial=" + CameraPartialSerialNumber + "}";
    }
}
