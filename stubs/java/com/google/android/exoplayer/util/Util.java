/*
 * Stand-in for ExoPlayer 1's Util, which no registry serves: only the members this library calls,
 * written from how it uses them.
 */
package com.google.android.exoplayer.util;

import android.os.Build;

public final class Util {
    /** The platform's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
