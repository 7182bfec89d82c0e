/*
 * Holds the camera's identity fields, filled either by Gson from the camera's JSON or by the
 * nested Builder. Each field's @SerializedName gives its JSON key, so Gson matches keys such as
 * "ap_mac" rather than the Java field names. A key the JSON lacks leaves its field at 0 or null.
 * Builder writes the private fields of one instance directly, which a nested class is allowed to
 * do.
 */
package com.torterex.wsdk.domain.camera.operation.setup.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The camera's identity: model, firmware, serial number and addresses.
 */
public class CameraHardwareInfo {
    @SerializedName("model_number") private int mModelNumber;
    @SerializedName("model_name") private String mModelName;
    @SerializedName("board_type") private String mBoardType;
    @SerializedName("firmware_version") private String mFirmwareVersion;
    @SerializedName("serial_number") private String mSerialNumber;
    @SerializedName("ap_mac") private String mWifiMacAddress;
    @SerializedName("bt_address") private String mBluetoothAddress;

    /**
     * Reads the camera's {@code /info} JSON.
     *
     * @return the info, or null for an empty body
     */
    public static CameraHardwareInfo newInstance(final InputStream in) {
        // Malformed JSON surfaces as a Gson exception. The stream is neither closed nor buffered
        // here, so the caller still owns it and must close it.
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), CameraHardwareInfo.class);
    }

    public int getModelNumber() {
        return mModelNumber;
    }

    public String getModelName() {
        return mModelName;
    }

    public String getBoardType() {
        return mBoardType;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public String getWifiMacAddress() {
        return mWifiMacAddress;
    }

    public String getBluetoothAddress() {
        return mBluetoothAddress;
    }

    public static class Builder {
        /**
         * build returns this same instance rather than a copy. A setter called after build
         * therefore changes the object already handed out, and two build calls give one shared
         * object.
         */
        private final CameraHardwareInfo mInfo = new CameraHardwareInfo();

        public Builder setModelNumber(int modelNumber) {
            mInfo.mModelNumber = modelNumber;
            return this;
        }

        public Builder setModelName(String modelName) {
            mInfo.mModelName = modelName;
            return this;
        }

        public Builder setBoardType(String boardType) {
            mInfo.mBoardType = boardType;
            return this;
        }

        public Builder setFirmwareVersion(String firmwareVersion) {
            mInfo.mFirmwareVersion = firmwareVersion;
            return this;
        }

        public Builder setSerialNumber(String serialNumber) {
            mInfo.mSerialNumber = serialNumber;
            return this;
        }

        public Builder setWifiMacAddress(String wifiMacAddress) {
            mInfo.mWifiMacAddress = wifiMacAddress;
            return this;
        }

        public Builder setBluetoothAddress(String bluetoothAddress) {
            mInfo.mBluetoothAddress = bluetoothAddress;
            return this;
        }

        public CameraHardwareInfo build() {
            return mInfo;
        }
    }
}
