/*
 * Builds a fresh table on each call, so a caller may change its copy freely. The GpControl HTTP
 * table lists only the date-time status, and a SparseIntArray answers 0 for any id absent from it.
 */
package com.torterex.wsdk.domain.camera.status;

import android.util.SparseIntArray;

/**
 * The status ids each transport can report. A supported id maps to 1.
 */
public final class SupportedStatusProvider {
    /** The camera's date and time. */
    public static final int STATUS_DATE_TIME = 40;

    private SupportedStatusProvider() {
    }

    public static SparseIntArray createGpControlHttpSupportedStatus() {
        final SparseIntArray supported = new SparseIntArray();
        supported.put(STATUS_DATE_TIME, 1);
        return supported;
    }
}
