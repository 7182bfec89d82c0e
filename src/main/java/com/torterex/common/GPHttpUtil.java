/*
 * Tells whether an HTTP status code is in the 2xx success range, 200 to 299.
 */
package com.torterex.common;

public final class GPHttpUtil {

    private GPHttpUtil() {
    }

    public static boolean isSuccess(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }
}
