/*
 * Holds the reply to a start-scanning request as an immutable Wire protobuf message with two
 * required enum fields, a generic result and a scanning state. A message comes from a constructor,
 * from Builder, or from ADAPTER's decode, which fills a Builder tag by tag and then calls build.
 * Encoding writes tag 1, then tag 2, then any preserved unknown bytes. The same ADAPTER backs
 * Android parceling through CREATOR, and newBuilder copies a message back into a Builder, unknown
 * fields included.
 */
package com.torterex.wsdk.domain.camera.network.dto.networkManagement;

import android.os.Parcelable;

import com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ResponseStartScanning extends AndroidMessage<ResponseStartScanning, ResponseStartScanning.Builder> {
    public static final ProtoAdapter<ResponseStartScanning> ADAPTER = new ProtoAdapter_ResponseStartScanning();

    /**
     * Parceling goes through ADAPTER, so the parcel carries the protobuf encoding of the message.
     */
    public static final Parcelable.Creator<ResponseStartScanning> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final EnumResultGeneric DEFAULT_RESULT = EnumResultGeneric.RESULT_UNKNOWN;

    public static final EnumScanning DEFAULT_SCANNING_STATE = EnumScanning.SCANNING_UNKNOWN;

    @WireField(
            tag = 1,
            adapter = "com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final EnumResultGeneric result;

    @WireField(
            tag = 2,
            adapter = "com.torterex.wsdk.domain.camera.network.dto.networkManagement.EnumScanning#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final EnumScanning scanning_state;

    public ResponseStartScanning(EnumResultGeneric result, EnumScanning scanning_state) {
        // Starts with no unknown fields; nulls are not checked here, unlike in Builder.build.
        this(result, scanning_state, ByteString.EMPTY);
    }

    public ResponseStartScanning(EnumResultGeneric result, EnumScanning scanning_state, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.scanning_state = scanning_state;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.scanning_state = scanning_state;
        // Unknown fields are carried over so that a rebuilt message re-encodes every byte it was
        // decoded from.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseStartScanning)) return false;
        ResponseStartScanning o = (ResponseStartScanning) other;
        // Preserved unknown fields count toward equality, so two replies with the same result and
        // state but different unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && scanning_state.equals(o.scanning_state);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        // The hash is cached in the inherited field, with 0 meaning not yet computed; a hash that
        // really comes out as 0 is recomputed on each call.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + scanning_state.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        builder.append(", scanning_state=").append(scanning_state);
        // Each field is appended with a leading separator, and replacing the first two characters
        // turns that into the header, giving ResponseStartScanning{result=...,
        // scanning_state=...}.
        return builder.replace(0, 2, "ResponseStartScanning{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ResponseStartScanning, Builder> {
        public EnumResultGeneric result;

        public EnumScanning scanning_state;

        public Builder() {
        }

        public Builder result(EnumResultGeneric result) {
            this.result = result;
            return this;
        }

        public Builder scanning_state(EnumScanning scanning_state) {
            this.scanning_state = scanning_state;
            return this;
        }

        @Override
        public ResponseStartScanning build() {
            // Both fields are required, and a missing one fails here with an exception that names
            // the absent fields. The DEFAULT_ constants are not filled in.
            if (result == null || scanning_state == null) {
                throw Internal.missingRequiredFields(result, "result",
                        scanning_state, "scanning_state");
            }
            return new ResponseStartScanning(result, scanning_state, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ResponseStartScanning extends ProtoAdapter<ResponseStartScanning> {
        ProtoAdapter_ResponseStartScanning() {
            super(FieldEncoding.LENGTH_DELIMITED, ResponseStartScanning.class);
        }

        @Override
        public int encodedSize(ResponseStartScanning value) {
            // Must equal what encode writes. For tags 1 and 2, each enum costs one key byte plus
            // its varint, and the unknown fields add their raw length.
            return EnumResultGeneric.ADAPTER.encodedSizeWithTag(1, value.result)
                    + EnumScanning.ADAPTER.encodedSizeWithTag(2, value.scanning_state)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ResponseStartScanning value) throws IOException {
            EnumResultGeneric.ADAPTER.encodeWithTag(writer, 1, value.result);
            EnumScanning.ADAPTER.encodeWithTag(writer, 2, value.scanning_state);
            // Unknown fields go last, after the known tags, as their stored raw bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ResponseStartScanning decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go to endMessage once nextTag returns -1, which
            // marks the end of this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        try {
                            builder.result(EnumResultGeneric.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number that is not among the known constants is kept as a
                            // varint unknown field, so it survives re-encoding. The typed field
                            // stays null, so build throws unless the same tag appears again later
                            // with a known value.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: {
                        try {
                            builder.scanning_state(EnumScanning.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    default: {
                        // Unrecognized tags are read with the wire type they carry and stored
                        // verbatim rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ResponseStartScanning redact(ResponseStartScanning value) {
            // No field is marked for redaction, so redacting only strips unknown fields; build
            // still requires both fields to be present.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
