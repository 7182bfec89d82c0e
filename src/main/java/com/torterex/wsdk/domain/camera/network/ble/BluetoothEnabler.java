/*
 * Holds only the callback that reports Bluetooth turning on or off.
 */
package com.torterex.wsdk.domain.camera.network.ble;

public class BluetoothEnabler {
    public interface BluetoothStateListener {
        void onBluetoothStateChanged(boolean enabled);
    }
}
