/*
 * Carries a protocol-buffer message of three required 32-bit integers (start_index, max_entries,
 * scan_id), encoded with the Wire library. Callers fill the nested Builder and call build(), which
 * refuses to produce a message while any field is null, and newBuilder() turns an instance back
 * into a builder for copying. The nested adapter writes tags 1 to 3 in order, followed by any
 * preserved unknown bytes. Decoding feeds the same Builder, so decoded input passes the same
 * required-field check.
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

public final class RequestGetApEntries extends AndroidMessage<RequestGetApEntries, RequestGetApEntries.Builder> {
    /**
     * The single codec used by the constructor, the Parcelable creator and callers that need
     * bytes. It is declared before CREATOR, so static initialisation gives newCreator an adapter
     * that is already built.
     */
    public static final ProtoAdapter<RequestGetApEntries> ADAPTER = new ProtoAdapter_RequestGetApEntries();

    /**
     * Lets Android parcel instances by writing their encoded bytes and reading them back through
     * ADAPTER.
     */
    public static final Parcelable.Creator<RequestGetApEntries> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_START_INDEX = 0;

    public static final Integer DEFAULT_MAX_ENTRIES = 0;

    public static final Integer DEFAULT_SCAN_ID = 0;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer start_index;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Integer max_entries;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Integer scan_id;

    public RequestGetApEntries(Integer start_index, Integer max_entries, Integer scan_id) {
        this(start_index, max_entries, scan_id, ByteString.EMPTY);
    }

    /**
     * unknownFields holds bytes from tags this class does not model, so re-encoding a decoded
     * message keeps them. The three-argument constructor passes ByteString.EMPTY.
     */
    public RequestGetApEntries(Integer start_index, Integer max_entries, Integer scan_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_index = start_index;
        this.max_entries = max_entries;
        this.scan_id = scan_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_index = start_index;
        builder.max_entries = max_entries;
        builder.scan_id = scan_id;
        // Copying the unknown bytes across means a builder round trip reproduces the same
        // encoding.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestGetApEntries)) return false;
        RequestGetApEntries o = (RequestGetApEntries) other;
        // Assumes every field is non-null, which build() ensures. Two messages that differ only in
        // their unknown fields compare unequal.
        return unknownFields().equals(o.unknownFields())
                && start_index.equals(o.start_index)
                && max_entries.equals(o.max_entries)
                && scan_id.equals(o.scan_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base message's field, where 0 means not yet computed, so a
        // message whose real hash is 0 recomputes it on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + start_index.hashCode();
            result = result * 37 + max_entries.hashCode();
            result = result * 37 + scan_id.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", start_index=").append(start_index);
        builder.append(", max_entries=").append(max_entries);
        builder.append(", scan_id=").append(scan_id);
        // Every append begins with ", ", so replacing the first two characters gives, for example,
        // RequestGetApEntries{start_index=0, max_entries=20, scan_id=3}.
        return builder.replace(0, 2, "RequestGetApEntries{").append('}').toString();
    }

    private static final class ProtoAdapter_RequestGetApEntries extends ProtoAdapter<RequestGetApEntries> {
        ProtoAdapter_RequestGetApEntries() {
            super(FieldEncoding.LENGTH_DELIMITED, RequestGetApEntries.class);
        }

        @Override
        public int encodedSize(RequestGetApEntries value) {
            // Must match encode() byte for byte. For values from 0 to 127, each field costs one
            // tag byte plus one varint byte, so 0, 20 and 3 with no unknown fields total 6 bytes.
            // A negative int32 takes ten varint bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.start_index)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_entries)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.scan_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RequestGetApEntries value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.start_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_entries);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.scan_id);
            // Unknown fields are always appended after the known ones, whatever their original
            // position among the tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RequestGetApEntries decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop so the reader stops at the end of this
            // length-delimited message, where nextTag returns -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.max_entries(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.scan_id(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read using its own wire encoding and kept as an
                        // unknown field rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if the input lacked tag 1, 2 or 3. If a tag appears twice, the later value
            // wins through the setter.
            return builder.build();
        }

        @Override
        public RequestGetApEntries redact(RequestGetApEntries value) {
            // No field is marked as redacted, so redaction only drops the unknown fields and keeps
            // all three values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<RequestGetApEntries, Builder> {
        public Integer start_index;

        public Integer max_entries;

        public Integer scan_id;

        public Builder start_index(Integer start_index) {
            this.start_index = start_index;
            return this;
        }

        public Builder max_entries(Integer max_entries) {
            this.max_entries = max_entries;
            return this;
        }

        public Builder scan_id(Integer scan_id) {
            this.scan_id = scan_id;
            return this;
        }

        @Override
        public RequestGetApEntries build() {
            // Any null field makes this throw an exception that names the missing fields instead
            // of building a partial message.
            if (start_index == null
                    || max_entries == null
                    || scan_id == null) {
                throw Internal.missingRequiredFields(
                        start_index, "start_index",
                        max_entries, "max_entries",
                        scan_id, "scan_id");
            }
            return new RequestGetApEntries(start_index, max_entries, scan_id, super.buildUnknownFields());
        }
    }
}
