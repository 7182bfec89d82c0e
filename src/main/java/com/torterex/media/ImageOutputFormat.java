/*
 * Pairs each output format with the Bitmap.CompressFormat that encodes it and with a file
 * extension; ImageExtractor names its files frame_<time>.<extension>.
 */
package com.torterex.media;

import android.graphics.Bitmap;

/**
 * The image file formats frames are written in.
 */
public enum ImageOutputFormat {
    JPEG(Bitmap.CompressFormat.JPEG, "jpg"),
    PNG(Bitmap.CompressFormat.PNG, "png"),
    WEBP(Bitmap.CompressFormat.WEBP, "webp");

    private final Bitmap.CompressFormat mCompressFormat;
    private final String mExtension;

    ImageOutputFormat(Bitmap.CompressFormat compressFormat, String extension) {
        mCompressFormat = compressFormat;
        mExtension = extension;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return mCompressFormat;
    }

    public String getExtension() {
        return mExtension;
    }
}
