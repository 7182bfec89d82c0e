/*
 * Steps through length-prefixed values in a reply without copying them. Each parse() reads one
 * length, checks that the value fits, and moves the position past it, exposing the value's offset
 * and length within the caller's array. Read the getters only while parse() returns true; before
 * the first success the offset is -1.
 */
package com.torterex.wsdk.domain.camera.network.ble;

/**
 * Walks the values of a reply: after its two header bytes (id and status) each value is a length
 * followed by that many bytes.
 */
public class BlePacketParser {
    private static final int HEADER_LENGTH = 2;

    private final byte[] mData;
    private final boolean mTwoByteLengths;
    private int mPosition;
    private int mValueOffset = -1;
    private int mValueLength;

    /**
     * @param data           the whole reply
     * @param index          where the reply starts in {@code data}
     * @param twoByteLengths whether each length takes two big-endian bytes instead of one
     */
    public BlePacketParser(byte[] data, int index, boolean twoByteLengths) {
        mData = data;
        // The header bytes are skipped without checking that they exist; an array that is too
        // short just makes parse() return false.
        mPosition = index + HEADER_LENGTH;
        mTwoByteLengths = twoByteLengths;
    }

    /**
     * Moves to the next value.
     *
     * @return false when no whole value is left
     */
    public boolean parse() {
        final int lengthSize = mTwoByteLengths ? 2 : 1;
        if (mData == null || mPosition + lengthSize > mData.length) {
            return false;
        }
        // With one-byte lengths, {id, status, 2, a, b, 1, c} from index 0 gives offset 3 with
        // length 2, then offset 6 with length 1, then false at position 7; with two-byte lengths,
        // {0x01, 0x02} reads as 258.
        int length = mData[mPosition] & 0xff;
        if (mTwoByteLengths) {
            length = (length << 8) | (mData[mPosition + 1] & 0xff);
        }
        final int offset = mPosition + lengthSize;
        // A value cut short by the end of the array ends parsing, and the position and the last
        // value stay as they were.
        if (offset + length > mData.length) {
            return false;
        }
        mValueOffset = offset;
        mValueLength = length;
        mPosition = offset + length;
        return true;
    }

    public int getValueOffset() {
        return mValueOffset;
    }

    public int getValueLength() {
        return mValueLength;
    }
}
