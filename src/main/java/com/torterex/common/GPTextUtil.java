/*
 * Strips one pair of enclosing double quotes, so two quotes alone give an empty string. Null, a
 * lone quote character and unquoted text come back unchanged.
 */
package com.torterex.common;

public final class GPTextUtil {

    private GPTextUtil() {
    }

    /**
     * Removes one pair of surrounding double quotes, as Android puts around an SSID.
     */
    public static String unquote(String text) {
        if (text != null && text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }
}
