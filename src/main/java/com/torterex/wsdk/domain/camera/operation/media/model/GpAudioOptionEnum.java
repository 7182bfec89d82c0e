/*
 * Maps the metadata's audio-option strings to constants by exact, case-sensitive comparison.
 * Anything unmatched becomes UNKNOWN.
 */
package com.torterex.wsdk.domain.camera.operation.media.model;

public enum GpAudioOptionEnum {
    AUTO("auto"),
    STEREO("stereo"),
    WIND("wind"),
    OFF("off"),
    UNKNOWN("");

    private final String mValue;

    GpAudioOptionEnum(String value) {
        mValue = value;
    }

    /**
     * @param value the metadata's "ao" value
     * @return the option, UNKNOWN for null or an unknown value
     */
    public static GpAudioOptionEnum toEnum(String value) {
        for (GpAudioOptionEnum option : values()) {
            // UNKNOWN is skipped, so its empty string is never treated as a match. "wind" gives
            // WIND, while "Wind" and null give UNKNOWN.
            if (option != UNKNOWN && option.mValue.equals(value)) {
                return option;
            }
        }
        return UNKNOWN;
    }
}
