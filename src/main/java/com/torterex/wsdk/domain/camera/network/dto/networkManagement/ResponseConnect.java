/*
 * Holds a protocol-buffer reply made of an EnumResultGeneric result, an EnumProvisioning
 * provisioning_state and an integer timeout_seconds, all required and encoded with the Wire
 * library. The nested Builder collects values, and its build() throws while any is null, and
 * newBuilder() copies an instance back for editing. The nested adapter writes tags 1 to 3 in order
 * and then the preserved unknown bytes. Decoding goes through the same Builder, keeping enum
 * numbers it does not recognise as unknown fields.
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

public final class ResponseConnect extends AndroidMessage<ResponseConnect, ResponseConnect.Builder> {
    /**
     * The shared codec. It comes before CREATOR, so static initialisation gives newCreator a built
     * adapter.
     */
    public static final ProtoAdapter<ResponseConnect> ADAPTER = new ProtoAdapter_ResponseConnect();

    /**
     * Allows instances to cross Android Parcels as bytes produced and read by ADAPTER.
     */
    public static final Parcelable.Creator<ResponseConnect> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final EnumResultGeneric DEFAULT_RESULT = EnumResultGeneric.RESULT_UNKNOWN;

    public static final EnumProvisioning DEFAULT_PROVISIONING_STATE = EnumProvisioning.PROVISIONING_UNKNOWN;

    public static final Integer DEFAULT_TIMEOUT_SECONDS = 0;

    @WireField(
            adapter = "com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final EnumResultGeneric result;

    @WireField(
            adapter = "com.torterex.wsdk.domain.camera.network.dto.networkManagement.EnumProvisioning#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final EnumProvisioning provisioning_state;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Integer timeout_seconds;

    public ResponseConnect(EnumResultGeneric result, EnumProvisioning provisioning_state,
            Integer timeout_seconds) {
        this(result, provisioning_state, timeout_seconds, ByteString.EMPTY);
    }

    /**
     * The unknownFields bytes keep tags this class does not model, so decoding and re-encoding
     * does not drop them. The three-argument constructor passes ByteString.EMPTY.
     */
    public ResponseConnect(EnumResultGeneric result, EnumProvisioning provisioning_state,
            Integer timeout_seconds, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.provisioning_state = provisioning_state;
        this.timeout_seconds = timeout_seconds;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.provisioning_state = provisioning_state;
        builder.timeout_seconds = timeout_seconds;
        // Copying the unknown bytes keeps a rebuilt message's encoding identical to this one's.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseConnect)) return false;
        ResponseConnect o = (ResponseConnect) other;
        // Safe to dereference only because build() rejects null fields. Messages with the same
        // values but different unknown bytes are unequal.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && provisioning_state.equals(o.provisioning_state)
                && timeout_seconds.equals(o.timeout_seconds);
    }

    @Override
    public int hashCode() {
        // A zero in the base message's cached field means the hash has not been computed yet, and
        // a true hash of 0 is recomputed on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The local variable result shadows the field, so the field must be reached through
            // this.
            result = result * 37 + this.result.hashCode();
            result = result * 37 + provisioning_state.hashCode();
            result = result * 37 + timeout_seconds.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        builder.append(", provisioning_state=").append(provisioning_state);
        builder.append(", timeout_seconds=").append(timeout_seconds);
        // Each part begins with ", ", and replacing the first two characters yields
        // ResponseConnect{result=..., provisioning_state=..., timeout_seconds=...}.
        return builder.replace(0, 2, "ResponseConnect{").append('}').toString();
    }

    private static final class ProtoAdapter_ResponseConnect extends ProtoAdapter<ResponseConnect> {
        ProtoAdapter_ResponseConnect() {
            super(FieldEncoding.LENGTH_DELIMITED, ResponseConnect.class);
        }

        @Override
        public int encodedSize(ResponseConnect value) {
            // Must equal the byte count of encode(). Each enum costs a one-byte key plus the
            // varint of its numeric value, and timeout_seconds of 30 costs 2 bytes, while a
            // negative value costs 11.
            return EnumResultGeneric.ADAPTER.encodedSizeWithTag(1, value.result)
                    + EnumProvisioning.ADAPTER.encodedSizeWithTag(2, value.provisioning_state)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.timeout_seconds)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ResponseConnect value) throws IOException {
            EnumResultGeneric.ADAPTER.encodeWithTag(writer, 1, value.result);
            EnumProvisioning.ADAPTER.encodeWithTag(writer, 2, value.provisioning_state);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.timeout_seconds);
            // Unknown fields always follow the known ones, so their original position is not
            // reproduced.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ResponseConnect decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound the loop to this length-delimited message, and
            // nextTag returns -1 at its end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // An unrecognised result number is stored as an unknown varint under tag 1
                        // rather than lost. result stays null, and build() then throws.
                        try {
                            builder.result(EnumResultGeneric.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: {
                        // Handles tag 2 the same way: an unrecognised provisioning number becomes
                        // an unknown varint, and build() fails on the null field.
                        try {
                            builder.provisioning_state(EnumProvisioning.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: builder.timeout_seconds(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Other tags are read in their own wire encoding and carried along as
                        // unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws when a required tag was absent or its enum number was not recognised. A
            // repeated tag keeps the last value.
            return builder.build();
        }

        @Override
        public ResponseConnect redact(ResponseConnect value) {
            // No field is marked as redacted, so redaction only strips the unknown bytes and keeps
            // all three values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ResponseConnect, Builder> {
        public EnumResultGeneric result;

        public EnumProvisioning provisioning_state;

        public Integer timeout_seconds;

        public Builder result(EnumResultGeneric result) {
            this.result = result;
            return this;
        }

        public Builder provisioning_state(EnumProvisioning provisioning_state) {
            this.provisioning_state = provisioning_state;
            return this;
        }

        public Builder timeout_seconds(Integer timeout_seconds) {
            this.timeout_seconds = timeout_seconds;
            return this;
        }

        @Override
        public ResponseConnect build() {
            // Any null field makes this throw an exception naming the missing fields, so a
            // ResponseConnect built this way always has all three fields set.
            if (result == null
                    || provisioning_state == null
                    || timeout_seconds == null) {
                throw Internal.missingRequiredFields(
                        result, "result",
                        provisioning_state, "provisioning_state",
                        timeout_seconds, "timeout_seconds");
            }
            return new ResponseConnect(result, provisioning_state, timeout_seconds, super.buildUnknownFields());
        }
    }
}
