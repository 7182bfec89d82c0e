/*
 * Holds the reply to a take-ownership request as an immutable Wire protobuf message: a required
 * generic result enum under tag 1 and a required 32-bit ownership handle under tag 2. Replies are
 * built through Builder or decoded by ADAPTER, which gathers tags into a Builder and validates
 * them in build. Encoding writes both tags in order and then the preserved unknown bytes. CREATOR
 * reuses ADAPTER for Android parceling, and newBuilder copies a reply back into an editable
 * Builder.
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

public final class ResponseTakeOwnership extends AndroidMessage<ResponseTakeOwnership, ResponseTakeOwnership.Builder> {
    public static final ProtoAdapter<ResponseTakeOwnership> ADAPTER = new ProtoAdapter_ResponseTakeOwnership();

    /**
     * Parceling goes through ADAPTER, so the parcel carries the protobuf encoding of the reply.
     */
    public static final Parcelable.Creator<ResponseTakeOwnership> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final EnumResultGeneric DEFAULT_RESULT = EnumResultGeneric.RESULT_UNKNOWN;

    /**
     * Builder.build does not apply this value, so a reply without tag 2 fails instead of receiving
     * 0.
     */
    public static final Integer DEFAULT_OWNERSHIP_HANDLE = 0;

    @WireField(
            tag = 1,
            adapter = "com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final EnumResultGeneric result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer ownership_handle;

    public ResponseTakeOwnership(EnumResultGeneric result, Integer ownership_handle) {
        // Starts with no unknown fields; null arguments are accepted here, and only Builder.build
        // rejects them.
        this(result, ownership_handle, ByteString.EMPTY);
    }

    public ResponseTakeOwnership(EnumResultGeneric result, Integer ownership_handle, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.ownership_handle = ownership_handle;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.ownership_handle = ownership_handle;
        // Unknown fields travel with the copy, so a modified and rebuilt reply still re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseTakeOwnership)) return false;
        ResponseTakeOwnership o = (ResponseTakeOwnership) other;
        // Unknown fields count toward equality as well as the result and the handle.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && ownership_handle.equals(o.ownership_handle);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        // The cache uses 0 as a "not computed" marker, so a genuine hash of 0 is recomputed on
        // every call.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            // Integer.hashCode is the int value itself, so the handle enters the hash directly.
            result = result * 37 + ownership_handle.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        builder.append(", ownership_handle=").append(ownership_handle);
        // The leading ", " of the first field is swapped for the header, producing
        // ResponseTakeOwnership{result=..., ownership_handle=...}.
        return builder.replace(0, 2, "ResponseTakeOwnership{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ResponseTakeOwnership, Builder> {
        public EnumResultGeneric result;

        public Integer ownership_handle;

        public Builder() {
        }

        public Builder result(EnumResultGeneric result) {
            this.result = result;
            return this;
        }

        public Builder ownership_handle(Integer ownership_handle) {
            this.ownership_handle = ownership_handle;
            return this;
        }

        @Override
        public ResponseTakeOwnership build() {
            // A missing result or handle raises an exception that lists the absent field names.
            if (result == null || ownership_handle == null) {
                throw Internal.missingRequiredFields(result, "result",
                        ownership_handle, "ownership_handle");
            }
            return new ResponseTakeOwnership(result, ownership_handle, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ResponseTakeOwnership extends ProtoAdapter<ResponseTakeOwnership> {
        ProtoAdapter_ResponseTakeOwnership() {
            super(FieldEncoding.LENGTH_DELIMITED, ResponseTakeOwnership.class);
        }

        @Override
        public int encodedSize(ResponseTakeOwnership value) {
            // Must match encode exactly. For example, handle 300 takes one key byte plus a
            // two-byte varint, 3 bytes in all, while a negative handle is sign-extended by INT32
            // to a 10-byte varint.
            return EnumResultGeneric.ADAPTER.encodedSizeWithTag(1, value.result)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ownership_handle)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ResponseTakeOwnership value) throws IOException {
            EnumResultGeneric.ADAPTER.encodeWithTag(writer, 1, value.result);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ownership_handle);
            // Preserved unknown bytes are appended after both known tags, unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ResponseTakeOwnership decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage must be paired with the same token around the loop,
            // which ends when nextTag returns -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        try {
                            builder.result(EnumResultGeneric.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An unrecognized result number is kept as a varint unknown field,
                            // leaving result null so that build throws unless a later tag 1
                            // supplies a known value.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: {
                        // Plain int32 has no unknown-value case, so any value on tag 2 is
                        // accepted, and a later occurrence overwrites an earlier one.
                        builder.ownership_handle(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    default: {
                        // Unrecognized tags are decoded with their own wire type and kept for
                        // re-encoding.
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
        public ResponseTakeOwnership redact(ResponseTakeOwnership value) {
            // Nothing is marked for redaction, so redacting only drops unknown fields; the handle
            // and result stay as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
