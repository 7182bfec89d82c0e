/*
 * Stand-in for a camera's H.264 encoder, for tests and the README's example: it writes access
 * units in Annex B form whose sequence parameter set gives the picture size (cropped to it when it
 * is not a multiple of 16) and whose slices carry filler bytes, not a picture.
 */
package com.torterex.standin;

import java.io.ByteArrayOutputStream;

public final class StandInH264 {
    private static final byte[] START_CODE = {0, 0, 0, 1};

    private StandInH264() {
    }

    /** An access unit: the SPS when {@code withSps}, then one slice of {@code sliceSize} bytes. */
    public static byte[] accessUnit(int width, int height, boolean withSps, int sliceSize, int frameNumber) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only an SPS comes before the IDR slice, and no picture parameter set is ever written,
        // whereas an H.264 encoder's output also carries a PPS that its slices refer to.
        if (withSps) {
            out.write(START_CODE, 0, 4);
            byte[] sps = sps(width, height);
            out.write(sps, 0, sps.length);
        }
        out.write(START_CODE, 0, 4);
        out.write(withSps ? 0x65 : 0x41);
        for (int i = 1; i < sliceSize; i++) {
            out.write(0x80 | ((frameNumber + i) & 0x7f));
        }
        return out.toByteArray();
    }

    /** A baseline-profile sequence parameter set NAL unit, escaped, without its start code. */
    public static byte[] sps(int width, int height) {
        int widthInMbs = (width + 15) / 16;
        int heightInMbs = (height + 15) / 16;
        BitWriter bits = new BitWriter();
        bits.write(66, 8); // profile_idc: baseline
        bits.write(0, 8);
        bits.write(30, 8); // level_idc
        bits.writeUe(0); // seq_parameter_set_id
        bits.writeUe(0); // log2_max_frame_num_minus4
        bits.writeUe(2); // pic_order_cnt_type
        bits.writeUe(1); // max_num_ref_frames
        bits.write(0, 1);
        bits.writeUe(widthInMbs - 1);
        bits.writeUe(heightInMbs - 1);
        bits.write(1, 1); // frame_mbs_only_flag
        bits.write(1, 1); // direct_8x8_inference_flag
        int cropRight = (widthInMbs * 16 - width) / 2;
        int cropBottom = (heightInMbs * 16 - height) / 2;
        if (cropRight == 0 && cropBottom == 0) {
            bits.write(0, 1);
        } else {
            bits.write(1, 1);
            bits.writeUe(0);
            bits.writeUe(cropRight);
            bits.writeUe(0);
            bits.writeUe(cropBottom);
        }
        bits.write(0, 1); // vui_parameters_present_flag
        bits.write(1, 1); // rbsp_stop_one_bit
        byte[] rbsp = bits.toByteArray();
        ByteArrayOutputStream nal = new ByteArrayOutputStream();
        nal.write(0x67);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xff) <= 3) {
                nal.write(3);
                zeros = 0;
            }
            nal.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return nal.toByteArray();
    }

    private static final class BitWriter {
        private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();
        private int mCurrent;
        private int mCount;

        void write(int value, int bitCount) {
            for (int i = bitCount - 1; i >= 0; i--) {
                mCurrent = (mCurrent << 1) | ((value >> i) & 1);
                if (++mCount == 8) {
                    mOut.write(mCurrent);
                    mCurrent = 0;
                    mCount = 0;
                }
            }
        }

        void writeUe(int value) {
            int codeNum = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(codeNum);
            write(0, length - 1);
            write(codeNum, length);
        }

        byte[] toByteArray() {
            if (mCount > 0) {
                write(0, 8 - mCount);
            }
            return mOut.toByteArray();
        }
    }
}
