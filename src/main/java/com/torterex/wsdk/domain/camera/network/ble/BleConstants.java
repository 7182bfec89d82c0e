/*
 * Builds the UUIDs this package uses from 16-bit numbers: sigUuid places them in the Bluetooth
 * Base UUID and cameraUuid places them in the camera's own base. The enums pair each UUID with a
 * readable name, which toString() returns. BleCommandSender and Wireless20Device take the camera
 * service, COMMAND and COMMAND_RESPONSE from here, and EnableNotification looks up
 * CLIENT_CHARACTERISTIC_CONFIG.
 */
package com.torterex.wsdk.domain.camera.network.ble;

import java.util.UUID;

/**
 * GATT services and characteristics the SDK talks to. Device Information keeps the Bluetooth SIG
 * numbers; the camera's own service and characteristics share one 128-bit base.
 */
public final class BleConstants {
    /**
     * The client characteristic configuration descriptor, which EnableNotification writes to turn
     * notifications on at the device.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = sigUuid(0x2902);

    private BleConstants() {
    }

    /**
     * %04x pads the number to four lowercase hex digits, e.g. 0x2A24 gives
     * 00002a24-0000-1000-8000-00805f9b34fb; numbers must fit in 16 bits to keep that shape.
     */
    private static UUID sigUuid(int shortUuid) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    /**
     * Uses the same formatting on the camera base, so CAMERA, COMMAND and COMMAND_RESPONSE differ
     * only in those four digits.
     */
    private static UUID cameraUuid(int shortUuid) {
        return UUID.fromString(String.format("7d1c%04x-3f2e-4a5b-9c6d-2e8f0a1b3c4d", shortUuid));
    }

    public enum BleServices {
        DEVICE_INFORMATION(sigUuid(0x180A), "Device Information"),
        CAMERA(cameraUuid(0x0001), "Camera");

        private final UUID mUuid;
        private final String mName;

        BleServices(UUID uuid, String name) {
            mUuid = uuid;
            mName = name;
        }

        public UUID getUuid() {
            return mUuid;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    public enum DeviceInformationChars {
        MODEL_NUMBER(sigUuid(0x2A24), "Model Number"),
        SERIAL_NUMBER(sigUuid(0x2A25), "Serial Number"),
        FIRMWARE_REVISION(sigUuid(0x2A26), "Firmware Revision"),
        MANUFACTURER_NAME(sigUuid(0x2A29), "Manufacturer Name");

        private final UUID mUuid;
        private final String mName;

        DeviceInformationChars(UUID uuid, String name) {
            mUuid = uuid;
            mName = name;
        }

        public UUID getUuid() {
            return mUuid;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    /**
     * The camera service's characteristics: requests are written to COMMAND and the camera
     * answers with notifications on COMMAND_RESPONSE.
     */
    public enum GoProAPChars {
        COMMAND(cameraUuid(0x0002), "Command"),
        COMMAND_RESPONSE(cameraUuid(0x0003), "Command Response");

        private final UUID mUuid;
        private final String mName;

        GoProAPChars(UUID uuid, String name) {
            mUuid = uuid;
            mName = name;
        }

        public UUID getUuid() {
            return mUuid;
        }

        @Override
        public String toString() {
            return mName;
        }
    }
}
