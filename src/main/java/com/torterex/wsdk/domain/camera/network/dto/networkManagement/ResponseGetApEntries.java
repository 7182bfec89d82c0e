/*
 * Holds a scan listing made of a generic result code, a scan id and an ordered, possibly empty
 * list of ScanEntry records. Each ScanEntry carries an SSID, a signal strength in bars, a
 * frequency in MHz and a flags integer. The outer message and the nested ScanEntry follow the same
 * pattern: a Builder gathers values and checks required fields in build(), and a private
 * ProtoAdapter encodes, decodes and redacts through that builder. The outer decoder hands each
 * tag-3 occurrence to ScanEntry.ADAPTER, so entries keep the order in which they were read.
 * Unrecognised fields at either level are kept as unknown bytes and re-emitted on encode.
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
import java.util.List;

import okio.ByteString;

public final class ResponseGetApEntries extends AndroidMessage<ResponseGetApEntries, ResponseGetApEntries.Builder> {
  /**
   * Must stay above CREATOR, which is built from it, since static fields initialise in textual
   * order.
   */
  public static final ProtoAdapter<ResponseGetApEntries> ADAPTER = new ProtoAdapter_ResponseGetApEntries();

  public static final Parcelable.Creator<ResponseGetApEntries> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final EnumResultGeneric DEFAULT_RESULT = EnumResultGeneric.RESULT_UNKNOWN;

  public static final Integer DEFAULT_SCAN_ID = 0;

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
  public final Integer scan_id;

  /**
   * A repeated field with no required label: the list may be empty, each tag-3 occurrence on the
   * wire is one element, and build() does not check it.
   */
  @WireField(
      tag = 3,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.networkManagement.ResponseGetApEntries$ScanEntry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ScanEntry> entries;

  public ResponseGetApEntries(EnumResultGeneric result, Integer scan_id, List<ScanEntry> entries) {
    this(result, scan_id, entries, ByteString.EMPTY);
  }

  public ResponseGetApEntries(EnumResultGeneric result, Integer scan_id, List<ScanEntry> entries, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.scan_id = scan_id;
    // Stored through Wire's Internal.immutableCopyOf, so the message holds its own unmodifiable
    // list. Later changes to the list passed in do not reach it, and it cannot be altered through
    // this field.
    this.entries = Internal.immutableCopyOf("entries", entries);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.scan_id = scan_id;
    // The builder receives a separate mutable copy, so adding to builder.entries leaves this
    // message's list untouched.
    builder.entries = Internal.copyOf("entries", entries);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResponseGetApEntries)) return false;
    ResponseGetApEntries o = (ResponseGetApEntries) other;
    // Unknown fields and list order both count. List equality compares element by element, so the
    // same scan entries in another order make two responses unequal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && scan_id.equals(o.scan_id)
        && entries.equals(o.entries);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + scan_id.hashCode();
      // List hashCode is order-sensitive too, which keeps it consistent with equals above.
      result = result * 37 + entries.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    builder.append(", scan_id=").append(scan_id);
    // An empty list is left out of the text, while result and scan_id always appear.
    if (!entries.isEmpty()) builder.append(", entries=").append(entries);
    return builder.replace(0, 2, "ResponseGetApEntries{").append('}').toString();
  }

  /**
   * One record from the scan list. All four fields are required, and the tags used are 1, 2, 4 and
   * 5, with no tag 3.
   */
  public static final class ScanEntry extends AndroidMessage<ScanEntry, ScanEntry.Builder> {
    public static final ProtoAdapter<ScanEntry> ADAPTER = new ProtoAdapter_ScanEntry();

    public static final Parcelable.Creator<ScanEntry> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SSID = "";

    public static final Integer DEFAULT_SIGNAL_STRENGTH_BARS = 0;

    public static final Integer DEFAULT_SIGNAL_FREQUENCY_MHZ = 0;

    public static final Integer DEFAULT_SCAN_ENTRY_FLAGS = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String ssid;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer signal_strength_bars;

    /**
     * Uses tag 4, not 3. A tag-3 value inside an entry fills no field and is kept as an unknown
     * field instead.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer signal_frequency_mhz;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer scan_entry_flags;

    public ScanEntry(String ssid, Integer signal_strength_bars, Integer signal_frequency_mhz, Integer scan_entry_flags) {
      this(ssid, signal_strength_bars, signal_frequency_mhz, scan_entry_flags, ByteString.EMPTY);
    }

    public ScanEntry(String ssid, Integer signal_strength_bars, Integer signal_frequency_mhz, Integer scan_entry_flags, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.ssid = ssid;
      this.signal_strength_bars = signal_strength_bars;
      this.signal_frequency_mhz = signal_frequency_mhz;
      this.scan_entry_flags = scan_entry_flags;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.ssid = ssid;
      builder.signal_strength_bars = signal_strength_bars;
      builder.signal_frequency_mhz = signal_frequency_mhz;
      builder.scan_entry_flags = scan_entry_flags;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ScanEntry)) return false;
      ScanEntry o = (ScanEntry) other;
      // Compares all four fields without null checks, relying on build() having rejected nulls.
      return unknownFields().equals(o.unknownFields())
          && ssid.equals(o.ssid)
          && signal_strength_bars.equals(o.signal_strength_bars)
          && signal_frequency_mhz.equals(o.signal_frequency_mhz)
          && scan_entry_flags.equals(o.scan_entry_flags);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // This is the same multiply-by-37 fold as the outer message over four fields. For example,
        // an unknown-field hash of 0 and field hashes 1, 1, 1, 1 give 1, 38, 1407, 52060.
        result = result * 37 + ssid.hashCode();
        result = result * 37 + signal_strength_bars.hashCode();
        result = result * 37 + signal_frequency_mhz.hashCode();
        result = result * 37 + scan_entry_flags.hashCode();
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", ssid=").append(ssid);
      builder.append(", signal_strength_bars=").append(signal_strength_bars);
      builder.append(", signal_frequency_mhz=").append(signal_frequency_mhz);
      builder.append(", scan_entry_flags=").append(scan_entry_flags);
      // The leading ", " of the first append is swapped for ScanEntry{ and a closing brace is
      // added.
      return builder.replace(0, 2, "ScanEntry{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ScanEntry, Builder> {
      public String ssid;

      public Integer signal_strength_bars;

      public Integer signal_frequency_mhz;

      public Integer scan_entry_flags;

      public Builder() {
      }

      public Builder ssid(String ssid) {
        this.ssid = ssid;
        return this;
      }

      public Builder signal_strength_bars(Integer signal_strength_bars) {
        this.signal_strength_bars = signal_strength_bars;
        return this;
      }

      public Builder signal_frequency_mhz(Integer signal_frequency_mhz) {
        this.signal_frequency_mhz = signal_frequency_mhz;
        return this;
      }

      public Builder scan_entry_flags(Integer scan_entry_flags) {
        this.scan_entry_flags = scan_entry_flags;
        return this;
      }

      @Override
      public ScanEntry build() {
        // Every field of an entry is required, so any null stops the build with an exception
        // naming the missing fields.
        if (ssid == null
            || signal_strength_bars == null
            || signal_frequency_mhz == null
            || scan_entry_flags == null) {
          throw Internal.missingRequiredFields(ssid, "ssid",
              signal_strength_bars, "signal_strength_bars",
              signal_frequency_mhz, "signal_frequency_mhz",
              scan_entry_flags, "scan_entry_flags");
        }
        return new ScanEntry(ssid, signal_strength_bars, signal_frequency_mhz, scan_entry_flags, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ScanEntry extends ProtoAdapter<ScanEntry> {
      ProtoAdapter_ScanEntry() {
        // LENGTH_DELIMITED because each entry sits inside the parent as a length-prefixed block
        // under tag 3, which is how the parent decoder reads it back.
        super(FieldEncoding.LENGTH_DELIMITED, ScanEntry.class);
      }

      @Override
      public int encodedSize(ScanEntry value) {
        // Must mirror encode below tag for tag, including the skipped tag 3, plus the raw
        // unknown-field bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ssid)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.signal_strength_bars)
            + ProtoAdapter.INT32.encodedSizeWithTag(4, value.signal_frequency_mhz)
            + ProtoAdapter.INT32.encodedSizeWithTag(5, value.scan_entry_flags)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ScanEntry value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.signal_strength_bars);
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.signal_frequency_mhz);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.scan_entry_flags);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ScanEntry decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.ssid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.signal_strength_bars(ProtoAdapter.INT32.decode(reader)); break;
            case 4: builder.signal_frequency_mhz(ProtoAdapter.INT32.decode(reader)); break;
            case 5: builder.scan_entry_flags(ProtoAdapter.INT32.decode(reader)); break;
            // Tag 3 and any other unlisted tag land here and are kept raw as unknown fields.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        // An entry missing any of its four fields throws here, and the exception propagates
        // through the outer decode, so one incomplete entry fails the whole response.
        return builder.build();
      }

      @Override
      public ScanEntry redact(ScanEntry value) {
        // No entry field is marked for redaction, so only unknown fields are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Collects values for one response. entries is a public mutable list, and the decoder appends to
   * it directly.
   */
  public static final class Builder extends Message.Builder<ResponseGetApEntries, Builder> {
    public EnumResultGeneric result;

    public Integer scan_id;

    public List<ScanEntry> entries;

    public Builder() {
      // Starts with an empty mutable list so decode can append without a null check, and a
      // response built without calling entries() ends up with an empty list.
      this.entries = Internal.newMutableList();
    }

    public Builder result(EnumResultGeneric result) {
      this.result = result;
      return this;
    }

    public Builder scan_id(Integer scan_id) {
      this.scan_id = scan_id;
      return this;
    }

    /**
     * Replaces the whole list with the caller's own list object after checking that no element is
     * null. Appends made later through builder.entries therefore change the caller's list; the
     * message constructor takes its own copy only at build time.
     */
    public Builder entries(List<ScanEntry> entries) {
      Internal.checkElementsNotNull(entries);
      this.entries = entries;
      return this;
    }

    @Override
    public ResponseGetApEntries build() {
      // Only result and scan_id are required; an empty entries list is accepted.
      if (result == null
          || scan_id == null) {
        throw Internal.missingRequiredFields(result, "result",
            scan_id, "scan_id");
      }
      return new ResponseGetApEntries(result, scan_id, entries, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResponseGetApEntries extends ProtoAdapter<ResponseGetApEntries> {
    ProtoAdapter_ResponseGetApEntries() {
      super(FieldEncoding.LENGTH_DELIMITED, ResponseGetApEntries.class);
    }

    @Override
    public int encodedSize(ResponseGetApEntries value) {
      return EnumResultGeneric.ADAPTER.encodedSizeWithTag(1, value.result)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.scan_id)
          + ScanEntry.ADAPTER.asRepeated().encodedSizeWithTag(3, value.entries)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResponseGetApEntries value) throws IOException {
      EnumResultGeneric.ADAPTER.encodeWithTag(writer, 1, value.result);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.scan_id);
      ScanEntry.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.entries);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResponseGetApEntries decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.result(EnumResultGeneric.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unknown result number is kept as a tag-1 unknown varint. If no later tag-1
              // value is recognised, result stays null and build() throws.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.scan_id(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-3 occurrence is decoded as one nested ScanEntry and appended, so the list
          // keeps wire order and an entry that fails to decode aborts the whole response.
          case 3: builder.entries.add(ScanEntry.ADAPTER.decode(reader)); break;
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
    public ResponseGetApEntries redact(ResponseGetApEntries value) {
      Builder builder = value.newBuilder();
      // Internal.redactElements replaces each entry in the builder's copy with its redacted form,
      // which drops that entry's unknown fields. The outer unknown fields are then cleared too.
      Internal.redactElements(builder.entries, ScanEntry.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
