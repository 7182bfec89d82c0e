/*
 * Immutable outcome made through Builder. A builder starts as a success with code 0 and an empty
 * message, and setError switches it to a failure. Data and an error can be set together, as
 * statusResult does for a failed GATT status. build() copies the builder's fields, so later
 * builder calls do not change a result already built.
 */
package com.torterex.wsdk.domain.camera.network.ble;

/**
 * Outcome of one GATT request: success, or an error code and message; and the data read or
 * received.
 */
public class BleGattResult<T> {
    private final boolean mSuccess;
    private final int mErrorCode;
    private final String mErrorMessage;
    private final T mData;

    private BleGattResult(Builder<T> builder) {
        mSuccess = builder.mSuccess;
        mErrorCode = builder.mErrorCode;
        mErrorMessage = builder.mErrorMessage;
        mData = builder.mData;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public T getData() {
        return mData;
    }

    public static class Builder<T> {
        private boolean mSuccess = true;
        private int mErrorCode;
        private String mErrorMessage = "";
        private T mData;

        public Builder<T> setData(T data) {
            mData = data;
            return this;
        }

        public Builder<T> setError(int errorCode, String errorMessage) {
            mSuccess = false;
            mErrorCode = errorCode;
            mErrorMessage = errorMessage;
            return this;
        }

        public BleGattResult<T> build() {
            return new BleGattResult<>(this);
        }
    }
}
