/*
 * Base for parsers that read a "dur" duration value from a stream. newInstance always returns the
 * streaming implementation, and RESULT_FAIL marks a failed parse.
 */
package com.torterex.wsdk.domain.camera.operation.media;

import java.io.InputStream;

abstract class DurationParserBase {

    public static final int RESULT_FAIL = -1;
    public static final String TAG = "DurationParserBase";

    protected static final String KEY_DURATION = "dur";

    public static DurationParserBase newInstance() {
        return new DurationStreamingParser();
    }

    public abstract int parse(InputStream input);

    /**
     * Rounds to the nearest whole value but never below 1, so 0.3 gives 1 and 2.5 gives 3.
     */
    protected final int parseDuration(double dur) {
        return Math.max((int) Math.round(dur), 1);
    }

}
