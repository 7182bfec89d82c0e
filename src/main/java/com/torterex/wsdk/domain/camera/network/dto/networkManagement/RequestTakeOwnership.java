/*
 * Describes a protocol-buffer request with four required fields: an EnumNetworkOwner owner_type, a
 * Boolean ap_enable_state, an integer ap_timeout_seconds and a string owner_name. It is encoded
 * and decoded with the Wire library. Values go in through the nested Builder, whose build()
 * rejects any null field, and newBuilder() copies an instance back into a builder. The nested
 * adapter writes tags 1 to 4 in order and then any preserved unknown bytes. Decoding fills the
 * same Builder, so incomplete input fails the same check.
 */
package com.torterex.wsdk.domain.camera.network.dto.networkManagement;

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

public final class RequestTakeOwnership extends AndroidMessage<RequestTakeOwnership, RequestTakeOwnership.Builder> {
    /**
     * The shared codec. It is declared ahead of CREATOR so that static initialisation passes a
     * ready adapter to newCreator.
     */
    public static final ProtoAdapter<RequestTakeOwnership> ADAPTER = new ProtoAdapter_RequestTakeOwnership();

    /**
     * Lets Android parcel instances by encoding them through ADAPTER and decoding them on the way
     * back.
     */
    public static final Parcelable.Creator<RequestTakeOwnership> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final EnumNetworkOwner DEFAULT_OWNER_TYPE = EnumNetworkOwner.OWNER_NONE;

    public static final Boolean DEFAULT_AP_ENABLE_STATE = false;

    public static final Integer DEFAULT_AP_TIMEOUT_SECONDS = 0;

    public static final String DEFAULT_OWNER_NAME = "";

    @WireField(
            adapter = "com.torterex.wsdk.domain.camera.network.dto.networkManagement.EnumNetworkOwner#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final EnumNetworkOwner owner_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Boolean ap_enable_state;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Integer ap_timeout_seconds;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final String owner_name;

    public RequestTakeOwnership(EnumNetworkOwner owner_type, Boolean ap_enable_state,
            Integer ap_timeout_seconds, String owner_name) {
        this(owner_type, ap_enable_state, ap_timeout_seconds, owner_name, ByteString.EMPTY);
    }

    /**
     * Stores the unknown-field bytes in the base message so that a decode followed by an encode
     * does not lose tags this class does not model. The four-argument constructor supplies
     * ByteString.EMPTY.
     */
    public RequestTakeOwnership(EnumNetworkOwner owner_type, Boolean ap_enable_state,
            Integer ap_timeout_seconds, String owner_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.owner_type = owner_type;
        this.ap_enable_state = ap_enable_state;
        this.ap_timeout_seconds = ap_timeout_seconds;
        this.owner_name = owner_name;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.owner_type = owner_type;
        builder.ap_enable_state = ap_enable_state;
        builder.ap_timeout_seconds = ap_timeout_seconds;
        builder.owner_name = owner_name;
        // Carrying the unknown bytes into the builder keeps a copy's encoding identical to the
        // source's.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestTakeOwnership)) return false;
        RequestTakeOwnership o = (RequestTakeOwnership) other;
        // Dereferences each field, relying on build() having rejected nulls. Equal field values
        // with different unknown bytes still compare unequal.
        return unknownFields().equals(o.unknownFields())
                && owner_type.equals(o.owner_type)
                && ap_enable_state.equals(o.ap_enable_state)
                && ap_timeout_seconds.equals(o.ap_timeout_seconds)
                && owner_name.equals(o.owner_name);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the base message's field, using 0 as "not computed". A message whose
        // hash really is 0 is recomputed on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + owner_type.hashCode();
            result = result * 37 + ap_enable_state.hashCode();
            result = result * 37 + ap_timeout_seconds.hashCode();
            result = result * 37 + owner_name.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", owner_type=").append(owner_type);
        builder.append(", ap_enable_state=").append(ap_enable_state);
        builder.append(", ap_timeout_seconds=").append(ap_timeout_seconds);
        builder.append(", owner_name=").append(owner_name);
        // Each part starts with ", ", and the first two characters are swapped for the class name
        // and a brace. owner_name is printed raw, without quotes.
        return builder.replace(0, 2, "RequestTakeOwnership{").append('}').toString();
    }

    private static final class ProtoAdapter_RequestTakeOwnership extends ProtoAdapter<RequestTakeOwnership> {
        ProtoAdapter_RequestTakeOwnership() {
            super(FieldEncoding.LENGTH_DELIMITED, RequestTakeOwnership.class);
        }

        @Override
        public int encodedSize(RequestTakeOwnership value) {
            // Must equal what encode() writes. For tags 1 to 4 the key is one byte, so
            // ap_enable_state always costs 2 bytes, and an owner_name of "cam" costs 1 key + 1
            // length + 3 UTF-8 bytes = 5. The enum costs its key plus the varint of its numeric
            // value.
            return EnumNetworkOwner.ADAPTER.encodedSizeWithTag(1, value.owner_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ap_enable_state)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ap_timeout_seconds)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.owner_name)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RequestTakeOwnership value) throws IOException {
            // Fields are written in ascending tag order, and the unknown bytes go last.
            EnumNetworkOwner.ADAPTER.encodeWithTag(writer, 1, value.owner_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ap_enable_state);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ap_timeout_seconds);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.owner_name);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RequestTakeOwnership decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage once the loop ends at tag
            // -1, which marks the end of this nested message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // A number on the wire that matches no EnumNetworkOwner constant is kept
                        // as an unknown varint under tag 1, so re-encoding preserves it.
                        try {
                            builder.owner_type(EnumNetworkOwner.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // owner_type stays null in this case, so build() below throws unless a
                            // later tag-1 entry supplies a known constant.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: builder.ap_enable_state(ProtoAdapter.BOOL.decode(reader)); break;
                    case 3: builder.ap_timeout_seconds(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.owner_name(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is decoded in its own wire format and kept as an unknown
                        // field, so the message can still carry it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws when any of the four tags was missing from the input. A repeated tag keeps
            // its last value.
            return builder.build();
        }

        @Override
        public RequestTakeOwnership redact(RequestTakeOwnership value) {
            // No field is marked as redacted, so only the unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<RequestTakeOwnership, Builder> {
        public EnumNetworkOwner owner_type;

        public Boolean ap_enable_state;

        public Integer ap_timeout_seconds;

        public String owner_name;

        public Builder owner_type(EnumNetworkOwner owner_type) {
            this.owner_type = owner_type;
            return this;
        }

        public Builder ap_enable_state(Boolean ap_enable_state) {
            this.ap_enable_state = ap_enable_state;
            return this;
        }

        public Builder ap_timeout_seconds(Integer ap_timeout_seconds) {
            this.ap_timeout_seconds = ap_timeout_seconds;
            return this;
        }

        public Builder owner_name(String owner_name) {
            this.owner_name = owner_name;
            return this;
        }

        @Override
        public RequestTakeOwnership build() {
            // Rejects a builder with any null field. The thrown exception lists the names of the
            // fields that were missing.
            if (owner_type == null
                    || ap_enable_state == null
                    || ap_timeout_seconds == null
                    || owner_name == null) {
                throw Internal.missingRequiredFields(
                        owner_type, "owner_type",
                        ap_enable_state, "ap_enable_state",
                        ap_timeout_seconds, "ap_timeout_seconds",
                        owner_name, "owner_name");
            }
            return new RequestTakeOwnership(owner_type, ap_enable_state, ap_timeout_seconds, owner_name, super.buildUnknownFields());
        }
    }
}
