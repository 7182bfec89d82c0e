/*
 * Tells whether the device runs Android API level 18 (Jelly Bean MR2) or later.
 */
package com.torterex.common;

import android.os.Build;

public final class VersionUtil {

    private VersionUtil() {
    }

    public static boolean hasJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
