/*
 * Models a request that sets a suspend sequence as a Wire protobuf message holding an ordered,
 * repeated list of SuspendInstructionEntry items under tag 1. Each entry is itself a message with
 * three required fields: a time unit enum, a power state enum and an int32 time value. The outer
 * adapter encodes the list by calling the entry adapter once per item, writing each item as its
 * own length-prefixed sub-message, and decodes by appending entries in the order they appear. Both
 * types are immutable; changes go through newBuilder and build, and each type's Parcelable CREATOR
 * reuses its adapter.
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
import java.util.List;

import okio.ByteString;

public final class RequestSetSuspendSequence extends AndroidMessage<RequestSetSuspendSequence, RequestSetSuspendSequence.Builder> {
    public static final ProtoAdapter<RequestSetSuspendSequence> ADAPTER = new ProtoAdapter_RequestSetSuspendSequence();

    public static final Parcelable.Creator<RequestSetSuspendSequence> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Repeated field, so the list may be empty but never holds nulls; order on the wire is the
     * order of this list.
     */
    @WireField(
            tag = 1,
            adapter = "com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.RequestSetSuspendSequence$SuspendInstructionEntry#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<SuspendInstructionEntry> entries;

    public RequestSetSuspendSequence(List<SuspendInstructionEntry> entries) {
        this(entries, ByteString.EMPTY);
    }

    public RequestSetSuspendSequence(List<SuspendInstructionEntry> entries, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The stored list is an unmodifiable copy, so later changes to the caller's list or a
        // builder's list do not reach this message.
        this.entries = Internal.immutableCopyOf("entries", entries);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its own mutable copy, so adding to builder.entries never alters the
        // message it came from.
        builder.entries = Internal.copyOf("entries", entries);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestSetSuspendSequence)) return false;
        RequestSetSuspendSequence o = (RequestSetSuspendSequence) other;
        return unknownFields().equals(o.unknownFields())
                && entries.equals(o.entries);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + entries.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list adds nothing, so the replace below runs on an empty buffer; its end index
        // is clamped to zero and the result is RequestSetSuspendSequence{}.
        if (!entries.isEmpty()) builder.append(", entries=").append(entries);
        return builder.replace(0, 2, "RequestSetSuspendSequence{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RequestSetSuspendSequence, Builder> {
        public List<SuspendInstructionEntry> entries;

        /**
         * Starts with an empty mutable list so decode can append entries directly without calling
         * the setter.
         */
        public Builder() {
            entries = Internal.newMutableList();
        }

        public Builder entries(List<SuspendInstructionEntry> entries) {
            // Rejects a list containing a null element here, at the setter, rather than later
            // during encoding.
            Internal.checkElementsNotNull(entries);
            // The list is held by reference until build, which makes the immutable copy, so edits
            // to it before build are included.
            this.entries = entries;
            return this;
        }

        @Override
        public RequestSetSuspendSequence build() {
            // There are no required fields at this level, so a builder with no entries builds an
            // empty request.
            return new RequestSetSuspendSequence(entries, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RequestSetSuspendSequence extends ProtoAdapter<RequestSetSuspendSequence> {
        ProtoAdapter_RequestSetSuspendSequence() {
            super(FieldEncoding.LENGTH_DELIMITED, RequestSetSuspendSequence.class);
        }

        @Override
        public int encodedSize(RequestSetSuspendSequence value) {
            // The repeated adapter sums one tag plus a length prefix plus the entry's own
            // encodedSize for each item; an empty list contributes nothing.
            return SuspendInstructionEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RequestSetSuspendSequence value) throws IOException {
            SuspendInstructionEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RequestSetSuspendSequence decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // Each occurrence of tag 1 adds one entry, so entries come back in the
                        // same order they were written.
                        builder.entries.add(SuspendInstructionEntry.ADAPTER.decode(reader));
                        break;
                    }
                    default: {
                        // Unrecognised tags are read in their own wire encoding and kept, so
                        // re-encoding this message writes them back.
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
        public RequestSetSuspendSequence redact(RequestSetSuspendSequence value) {
            Builder builder = value.newBuilder();
            // Each entry is replaced by its redacted copy before this message's own unknown fields
            // are dropped, so redaction reaches the nested entries too.
            Internal.redactElements(builder.entries, SuspendInstructionEntry.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * One step of the sequence, pairing a time unit and a time value with the power state it
     * applies to. All three fields are required, so build and decode both fail if any is absent.
     */
    public static final class SuspendInstructionEntry extends AndroidMessage<SuspendInstructionEntry, SuspendInstructionEntry.Builder> {
        public static final ProtoAdapter<SuspendInstructionEntry> ADAPTER = new ProtoAdapter_SuspendInstructionEntry();

        public static final Parcelable.Creator<SuspendInstructionEntry> CREATOR = AndroidMessage.newCreator(ADAPTER);

        private static final long serialVersionUID = 0L;

        /**
         * Schema defaults for reference; the builder never applies them, so an unset field still
         * makes build throw.
         */
        public static final EnumTimeUnit DEFAULT_TIME_UNIT = EnumTimeUnit.TIMEUNIT_UNKNOWN;

        public static final EnumPowerState DEFAULT_POWER_STATE = EnumPowerState.UNKNOWN;

        public static final Integer DEFAULT_TIME_VALUE = 0;

        @WireField(
                tag = 1,
                adapter = "com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.EnumTimeUnit#ADAPTER",
                label = WireField.Label.REQUIRED
        )
        public final EnumTimeUnit time_unit;

        @WireField(
                tag = 2,
                adapter = "com.torterex.wsdk.domain.camera.network.dto.wirelessManagement.EnumPowerState#ADAPTER",
                label = WireField.Label.REQUIRED
        )
        public final EnumPowerState power_state;

        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.REQUIRED
        )
        public final Integer time_value;

        public SuspendInstructionEntry(EnumTimeUnit time_unit, EnumPowerState power_state, Integer time_value) {
            this(time_unit, power_state, time_value, ByteString.EMPTY);
        }

        /**
         * Used by build and decode to carry along fields this type does not recognise; the
         * three-argument form passes an empty byte string.
         */
        public SuspendInstructionEntry(EnumTimeUnit time_unit, EnumPowerState power_state, Integer time_value, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.time_unit = time_unit;
            this.power_state = power_state;
            this.time_value = time_value;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.time_unit = time_unit;
            builder.power_state = power_state;
            builder.time_value = time_value;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof SuspendInstructionEntry)) return false;
            SuspendInstructionEntry o = (SuspendInstructionEntry) other;
            // Unknown fields count towards equality, so entries that differ only in unrecognised
            // bytes are not equal.
            return unknownFields().equals(o.unknownFields())
                    && time_unit.equals(o.time_unit)
                    && power_state.equals(o.power_state)
                    && time_value.equals(o.time_value);
        }

        @Override
        public int hashCode() {
            // Zero in the inherited cache means not yet computed; a real hash of zero is simply
            // recomputed on every call.
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + time_unit.hashCode();
                result = result * 37 + power_state.hashCode();
                result = result * 37 + time_value.hashCode();
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", time_unit=").append(time_unit);
            builder.append(", power_state=").append(power_state);
            builder.append(", time_value=").append(time_value);
            return builder.replace(0, 2, "SuspendInstructionEntry{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<SuspendInstructionEntry, Builder> {
            public EnumTimeUnit time_unit;

            public EnumPowerState power_state;

            public Integer time_value;

            public Builder() {
            }

            public Builder time_unit(EnumTimeUnit time_unit) {
                this.time_unit = time_unit;
                return this;
            }

            public Builder power_state(EnumPowerState power_state) {
                this.power_state = power_state;
                return this;
            }

            public Builder time_value(Integer time_value) {
                this.time_value = time_value;
                return this;
            }

            @Override
            public SuspendInstructionEntry build() {
                // All three fields are required, so a decoded entry missing any tag, or one whose
                // enum number was not recognised, fails here with an exception naming the missing
                // fields.
                if (time_unit == null || power_state == null || time_value == null) {
                    throw Internal.missingRequiredFields(time_unit, "time_unit",
                            power_state, "power_state",
                            time_value, "time_value");
                }
                return new SuspendInstructionEntry(time_unit, power_state, time_value, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_SuspendInstructionEntry extends ProtoAdapter<SuspendInstructionEntry> {
            ProtoAdapter_SuspendInstructionEntry() {
                super(FieldEncoding.LENGTH_DELIMITED, SuspendInstructionEntry.class);
            }

            @Override
            public int encodedSize(SuspendInstructionEntry value) {
                // Each field costs a one-byte key plus its varint payload; a time_value of 5 takes
                // 1 + 1 = 2 bytes, while a negative int32 is sign-extended to 10 payload bytes, 11
                // in all.
                return EnumTimeUnit.ADAPTER.encodedSizeWithTag(1, value.time_unit)
                        + EnumPowerState.ADAPTER.encodedSizeWithTag(2, value.power_state)
                        + ProtoAdapter.INT32.encodedSizeWithTag(3, value.time_value)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, SuspendInstructionEntry value) throws IOException {
                EnumTimeUnit.ADAPTER.encodeWithTag(writer, 1, value.time_unit);
                EnumPowerState.ADAPTER.encodeWithTag(writer, 2, value.power_state);
                // Fields are written in tag order 1, 2, 3, followed by the raw unknown-field
                // bytes.
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.time_value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public SuspendInstructionEntry decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        case 1: {
                            try {
                                builder.time_unit(EnumTimeUnit.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // An unrecognised time-unit number is kept as an unknown varint
                                // under tag 1 so it survives re-encoding; time_unit stays null, so
                                // build will then throw.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        case 2: {
                            try {
                                builder.power_state(EnumPowerState.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // Same handling for an unrecognised power-state number, kept under
                                // tag 2 while power_state stays null.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        case 3: {
                            // If tag 3 appears more than once, the last value read wins.
                            builder.time_value(ProtoAdapter.INT32.decode(reader));
                            break;
                        }
                        default: {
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
            public SuspendInstructionEntry redact(SuspendInstructionEntry value) {
                Builder builder = value.newBuilder();
                // Redaction drops only unknown fields; the three declared fields are kept
                // unchanged.
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }
}
