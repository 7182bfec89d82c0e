/*
 * Reads numbers and text out of byte arrays and writes a non-negative int back as the fewest
 * big-endian bytes. The readers check the requested offset and length against the array through
 * inRange. When the range does not fit, they return the caller's default instead of throwing.
 */
package com.torterex.common;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Byte helpers for the camera's binary replies.
 */
public final class GPByteUtils {

    public static final byte[] EMPTY_BYTES = new byte[0];

    private GPByteUtils() {
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    public static boolean bytesEqual(byte[] first, byte[] second) {
        return Arrays.equals(first, second);
    }

    /**
     * Each byte becomes two lower-case hex digits, separated by single spaces: {0x0A, (byte) 0xFF}
     * gives "0a ff", and an empty array gives an empty string.
     */
    public static String dumpBytes(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder(data.length * 3);
        for (byte b : data) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * Reads {@code length} unsigned bytes from {@code offset} as one number; the default when the
     * range lies outside the data or is wider than an int.
     */
    public static int getIntFromUnsignedBytes(byte[] data, int offset, int length, int defaultValue, boolean bigEndian) {
        if (!inRange(data, offset, length) || length > 4) {
            return defaultValue;
        }
        // Each step shifts the value one byte left and ORs in the next byte; little-endian walks
        // the range from its end. For bytes 01 02, big-endian gives 0x0102 = 258 and little-endian
        // gives 0x0201 = 513, while a length of 0 gives 0.
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = unsignedByteToInt(data[bigEndian ? offset + i : offset + length - 1 - i]);
            value = (value << 8) | b;
        }
        return value;
    }

    public static String getStringFromBytes(byte[] data, int offset, int length, String defaultValue) {
        if (!inRange(data, offset, length)) {
            return defaultValue;
        }
        return new String(data, offset, length, StandardCharsets.UTF_8);
    }

    /**
     * The fewest big-endian bytes that hold {@code value}; the default for a negative value.
     */
    public static byte[] intToBytes(int value, byte[] defaultValue) {
        if (value < 0) {
            return defaultValue;
        }
        // The size grows while bits remain above it: 255 needs 1 byte, and 256 needs 2 and becomes
        // {0x01, 0x00}. A value of 0 still gives the single byte {0x00}.
        int size = 1;
        while (size < 4 && (value >>> (8 * size)) != 0) {
            size++;
        }
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (value >>> (8 * (size - 1 - i)));
        }
        return bytes;
    }

    public static int unsignedByteToInt(byte b) {
        return b & 0xff;
    }

    private static boolean inRange(byte[] data, int offset, int length) {
        return data != null && offset >= 0 && length >= 0 && offset + length <= data.length;
    }
}
