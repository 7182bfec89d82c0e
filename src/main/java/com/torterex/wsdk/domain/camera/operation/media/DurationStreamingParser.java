/*
 * Scans the top-level metadata JSON object key by key and returns the parsed duration as soon as
 * the duration key appears with a numeric value. The rest of the stream is left unread.
 */
package com.torterex.wsdk.domain.camera.operation.media;

import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the duration from a metadata JSON object as a stream, stopping at the duration.
 */
class DurationStreamingParser extends DurationParserBase {

    @Override
    public int parse(InputStream input) {
        try {
            final JsonReader reader = new JsonReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            reader.beginObject();
            while (reader.hasNext()) {
                // A duration key whose value is not a number falls through to skipValue, and the
                // scan continues.
                if (KEY_DURATION.equals(reader.nextName()) && reader.peek() == JsonToken.NUMBER) {
                    return parseDuration(reader.nextDouble());
                }
                reader.skipValue();
            }
        } catch (IOException | IllegalStateException e) {
            Log.w(TAG, "parse: bad metadata", e);
        }
        return RESULT_FAIL;
    }
}
