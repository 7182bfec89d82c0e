/*
 * Parses whole access units built by StandInH264 and checks the picture size the parser reports. A
 * unit that holds no SPS gives a size of 0 by 0.
 */
package com.torterex.media.container.h264;

import static org.junit.Assert.assertEquals;

import com.torterex.standin.StandInH264;

import org.junit.Test;

import java.nio.ByteBuffer;

public class H264TrackParserTest {

    private static H264TrackParser parse(byte[] accessUnit) throws Exception {
        H264TrackParser parser = new H264TrackParser();
        parser.parse(ByteBuffer.wrap(accessUnit));
        return parser;
    }

    @Test
    public void readsCroppedAndUncroppedSizes() throws Exception {
        // 360 rows is not a whole number of 16-row macroblocks, so this size needs cropping; 1280
        // × 720 divides evenly.
        H264TrackParser cropped = parse(StandInH264.accessUnit(640, 360, true, 50, 0));
        assertEquals(640, cropped.getWidth());
        assertEquals(360, cropped.getHeight());
        H264TrackParser whole = parse(StandInH264.accessUnit(1280, 720, true, 50, 0));
        assertEquals(1280, whole.getWidth());
        assertEquals(720, whole.getHeight());
    }

    @Test
    public void noSpsGivesNoSize() throws Exception {
        H264TrackParser parser = parse(StandInH264.accessUnit(640, 360, false, 50, 0));
        assertEquals(0, parser.getWidth());
        assertEquals(0, parser.getHeight());
    }
}
