/*
 * Turns the metadata's numeric scanning flag into a constant. Any value other than 0 or 1, such as
 * 2 or -1, gives UNKNOWN.
 */
package com.torterex.wsdk.domain.camera.operation.media.model;

public enum GpVideoScanningMethodEnum {
    INTERLACED,
    PROGRESSIVE,
    UNKNOWN;

    /**
     * @param value the metadata's "prog" value: 0 interlaced, 1 progressive
     */
    public static GpVideoScanningMethodEnum toEnum(int value) {
        switch (value) {
            case 0:
                return INTERLACED;
            case 1:
                return PROGRESSIVE;
            default:
                return UNKNOWN;
        }
    }
}
