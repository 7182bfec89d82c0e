/*
 * Checks that the duration parser reads "dur" from a JSON object streamed in as UTF-8 bytes. It
 * turns the value into a whole number no lower than one, and returns RESULT_FAIL when the field or
 * a complete object is missing.
 */
package com.torterex.wsdk.domain.camera.operation.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DurationStreamingParserTest {

    private static int parse(String json) {
        return DurationParserBase.newInstance().parse(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void roundsTheDurationWithAFloorOfOne() {
        // The "hi" array and "w" field around "dur" are skipped; 2.5 gives 3.
        assertEquals(3, parse("{\"hi\":[1,2],\"dur\":2.5,\"w\":10}"));
        // 0.4 would round to 0, but the lower bound of one lifts it to 1.
        assertEquals(1, parse("{\"dur\":0.4}"));
    }

    @Test
    public void missingDurationOrBadJsonFails() {
        assertEquals(DurationParserBase.RESULT_FAIL, parse("{\"w\":10}"));
        // A "dur" inside a top-level array is not a duration.
        assertEquals(DurationParserBase.RESULT_FAIL, parse("[\"dur\", 3]"));
        // Input cut off after the key returns RESULT_FAIL rather than throwing.
        assertEquals(DurationParserBase.RESULT_FAIL, parse("{\"dur\":"));
    }
}
