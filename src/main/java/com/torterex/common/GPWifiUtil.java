/*
 * Checks that text is a MAC address and splits it into its six two-digit hex octets, or throws.
 */
package com.torterex.common;

import java.util.Locale;

public final class GPWifiUtil {

    private GPWifiUtil() {
    }

    /**
     * Splits a MAC address such as "D8:96:85:01:02:03" (colons or dashes) into its six octets,
     * lower-cased.
     *
     * @throws IllegalArgumentException when the text is not a MAC address
     */
    public static String[] validateMac(String mac) {
        // Each separator is matched on its own, so mixed colons and dashes pass. Lower-casing
        // under a fixed locale keeps the result the same on every device.
        if (mac == null || !mac.matches("[0-9A-Fa-f]{2}([:-][0-9A-Fa-f]{2}){5}")) {
            throw new IllegalArgumentException("Not a MAC address: " + mac);
        }
        return mac.toLowerCase(Locale.ENGLISH).split("[:-]");
    }
}
