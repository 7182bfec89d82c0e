/*
 * Static logging calls that forward the tag, message and any throwable unchanged to Android's log,
 * so all of the code's logging goes through one class.
 */
package com.torterex.common;

/**
 * The library's logging entry point; it hands every call on to {@link android.util.Log}.
 */
public final class Log {

    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
