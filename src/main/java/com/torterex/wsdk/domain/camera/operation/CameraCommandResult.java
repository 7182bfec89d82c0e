/*
 * Immutable value carrying a command's success flag, optional data and error message. A command
 * creates it once, and callers read it through the getters.
 */
package com.torterex.wsdk.domain.camera.operation;

/**
 * Outcome of a camera command: success, the data it read, and an error message on failure.
 */
public class CameraCommandResult<T> {
    private final boolean mSuccess;
    private final T mData;
    private final String mErrorMessage;

    public CameraCommandResult(String errorMessage) {
        // This is the only constructor that forces failure. The others set the message to "", so
        // results built through them never return a null message.
        this(false, null, errorMessage);
    }

    public CameraCommandResult(boolean success) {
        this(success, null, "");
    }

    public CameraCommandResult(boolean success, T data) {
        this(success, data, "");
    }

    public CameraCommandResult(boolean success, T data, String errorMessage) {
        mSuccess = success;
        mData = data;
        mErrorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public T getData() {
        return mData;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
