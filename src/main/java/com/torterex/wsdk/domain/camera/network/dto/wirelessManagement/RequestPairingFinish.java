/*
 * Models the pairing-finish request as an immutable Wire protobuf message with two required
 * fields: a result enum under tag 1 and a phone name string under tag 2. Any unrecognised fields
 * are carried along as raw bytes. To change a value, call newBuilder, which copies the fields into
 * a Builder; its build call checks both required fields before making a new message. The private
 * adapter is the only path to and from wire bytes, and the Parcelable CREATOR reuses it, so
 * Android parcelling carries the same protobuf encoding.
 */
package com.torterex.wsdk.domain.camera.network.dto.wirelessManagement;

import android.os.Parcelable;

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

public final class RequestPairingFinish extends AndroidMessage<RequestPairingFinish, RequestPairingFinish.Builder> {
    /**
     * Shared encoder and decoder for this type; CREATOR below is built from it, so it must be
     * initialised first, which its declaration order ensures.
     */
    public static final ProtoAdapter<RequestPairingFinish> ADAPTER = new ProtoAdapter_RequestPairingFinish();

    public static final Parcelable.Creator<RequestPairingFinish> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Schema defaults for reference; Builder never fills them in, so an unset field still makes
     * build throw.
     */
    public static final EnumPairingFinishState DEFAULT_RESULT = EnumPairingFinishState.SUCCESS;

    public static final String DEFAULT_PHONENAME = "";

    @WireField(
            tag = 1,
            adapter = "com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.EnumPairingFinishState#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final EnumPairingFinishState result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String phoneName;

    /**
     * Convenience form with no unknown fields, used when building a message by hand rather than
     * decoding one.
     */
    public RequestPairingFinish(EnumPairingFinishState result, String phoneName) {
        this(result, phoneName, ByteString.EMPTY);
    }

    public RequestPairingFinish(EnumPairingFinishState result, String phoneName, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.phoneName = phoneName;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.phoneName = phoneName;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestPairingFinish)) return false;
        RequestPairingFinish o = (RequestPairingFinish) other;
        // Unknown fields take part in equality, so two messages with the same result and phone
        // name but different unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && phoneName.equals(o.phoneName);
    }

    @Override
    public int hashCode() {
        // Zero in the inherited cache means not yet computed; if the real hash happens to be zero
        // it is simply recomputed on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + phoneName.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        builder.append(", phoneName=").append(phoneName);
        // Each field is written with a leading ", ", and the first two characters are then
        // replaced by the type name, giving for example RequestPairingFinish{result=SUCCESS,
        // phoneName=abc}.
        return builder.replace(0, 2, "RequestPairingFinish{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RequestPairingFinish, Builder> {
        public EnumPairingFinishState result;

        public String phoneName;

        public Builder() {
        }

        public Builder result(EnumPairingFinishState result) {
            this.result = result;
            return this;
        }

        public Builder phoneName(String phoneName) {
            this.phoneName = phoneName;
            return this;
        }

        @Override
        public RequestPairingFinish build() {
            // Both fields are required by the schema, so a decoded message that lacked either tag
            // fails here with an exception naming the missing fields.
            if (result == null || phoneName == null) {
                throw Internal.missingRequiredFields(result, "result",
                        phoneName, "phoneName");
            }
            return new RequestPairingFinish(result, phoneName, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RequestPairingFinish extends ProtoAdapter<RequestPairingFinish> {
        ProtoAdapter_RequestPairingFinish() {
            super(FieldEncoding.LENGTH_DELIMITED, RequestPairingFinish.class);
        }

        @Override
        public int encodedSize(RequestPairingFinish value) {
            // Each field adds a one-byte key plus its payload; a phone name of three ASCII
            // characters costs 1 + 1 + 3 = 5 bytes.
            return EnumPairingFinishState.ADAPTER.encodedSizeWithTag(1, value.result)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.phoneName)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RequestPairingFinish value) throws IOException {
            EnumPairingFinishState.ADAPTER.encodeWithTag(writer, 1, value.result);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phoneName);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RequestPairingFinish decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        try {
                            builder.result(EnumPairingFinishState.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // A result number with no matching enum constant is kept as an unknown
                            // varint under tag 1 rather than rejected, so it survives re-encoding;
                            // result stays null, so build will then throw.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: {
                        builder.phoneName(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    default: {
                        // Tags this type does not know are read in their own wire encoding and
                        // stored so they are written back out unchanged.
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
        public RequestPairingFinish redact(RequestPairingFinish value) {
            Builder builder = value.newBuilder();
            // Redaction here only drops unknown fields; both declared fields are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
