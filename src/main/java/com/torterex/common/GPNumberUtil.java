/*
 * Parses a decimal int after trimming surrounding whitespace. It returns the default for null,
 * empty or malformed text, or for a value out of int range.
 */
package com.torterex.common;

public final class GPNumberUtil {

    private GPNumberUtil() {
    }

    public static int tryParseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
