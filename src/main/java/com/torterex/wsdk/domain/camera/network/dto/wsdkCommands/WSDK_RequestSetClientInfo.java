/*
 * Protobuf message with one optional boolean field, built, encoded and decoded by Wire through the
 * nested Builder and ProtoAdapter. A null field means the field is absent: nothing is written for
 * it, equals and hashCode treat null as a value, and toString omits it. Fields with other tags are
 * kept as unknown fields, so they survive decode and re-encode. CREATOR reuses the same adapter
 * for Android parcelling.
 */
package com.torterex.wsdk.domain.camera.network.dto.wsdkCommands;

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

public final class WSDK_RequestSetClientInfo extends AndroidMessage<WSDK_RequestSetClientInfo, WSDK_RequestSetClientInfo.Builder> {
  public static final ProtoAdapter<WSDK_RequestSetClientInfo> ADAPTER = new ProtoAdapter_WSDK_RequestSetClientInfo();

  /**
   * Parcelling goes through ADAPTER, so a parcel carries the protobuf bytes of the message.
   */
  public static final Parcelable.Creator<WSDK_RequestSetClientInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * build() does not apply this constant, so an unset field stays null rather than false.
   */
  public static final Boolean DEFAULT_DEVELOPER_PROG_ACCESSORY = false;

  /**
   * No label is given, so the field is optional and may be null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean developer_prog_accessory;

  public WSDK_RequestSetClientInfo(Boolean developer_prog_accessory) {
    this(developer_prog_accessory, ByteString.EMPTY);
  }

  public WSDK_RequestSetClientInfo(Boolean developer_prog_accessory, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.developer_prog_accessory = developer_prog_accessory;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.developer_prog_accessory = developer_prog_accessory;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WSDK_RequestSetClientInfo)) return false;
    WSDK_RequestSetClientInfo o = (WSDK_RequestSetClientInfo) other;
    // The field is optional, so it may be null on either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(developer_prog_accessory, o.developer_prog_accessory);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // A stored 0 means not yet computed. A hash that really is 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0. With unknown-fields hash h and the field true, the value is h
      // * 37 + Boolean.TRUE.hashCode().
      result = result * 37 + (developer_prog_accessory != null ? developer_prog_accessory.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (developer_prog_accessory != null) builder.append(", developer_prog_accessory=").append(developer_prog_accessory);
    // When the field is null the builder is empty. replace(0, 2, ...) then clamps to the empty
    // range, giving "WSDK_RequestSetClientInfo{}".
    return builder.replace(0, 2, "WSDK_RequestSetClientInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WSDK_RequestSetClientInfo, Builder> {
    public Boolean developer_prog_accessory;

    public Builder() {
    }

    public Builder developer_prog_accessory(Boolean developer_prog_accessory) {
      this.developer_prog_accessory = developer_prog_accessory;
      return this;
    }

    @Override
    public WSDK_RequestSetClientInfo build() {
      // Never throws, because no field is required. A builder with nothing set gives a message
      // with a null field.
      return new WSDK_RequestSetClientInfo(developer_prog_accessory, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WSDK_RequestSetClientInfo extends ProtoAdapter<WSDK_RequestSetClientInfo> {
    ProtoAdapter_WSDK_RequestSetClientInfo() {
      // The message is embedded with LENGTH_DELIMITED encoding, so its byte length precedes it.
      super(FieldEncoding.LENGTH_DELIMITED, WSDK_RequestSetClientInfo.class);
    }

    @Override
    public int encodedSize(WSDK_RequestSetClientInfo value) {
      // Example: true under tag 1 costs one tag byte plus one varint byte, 2 bytes, plus the
      // unknown-field bytes. A null field costs 0.
      return (value.developer_prog_accessory != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.developer_prog_accessory) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WSDK_RequestSetClientInfo value) throws IOException {
      if (value.developer_prog_accessory != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.developer_prog_accessory);
      // Unknown fields are appended in their original encoded form after the known field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WSDK_RequestSetClientInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each read overwrites the builder's value, so the last
          // one wins.
          case 1: builder.developer_prog_accessory(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept as an unknown
            // field.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message region using the token from beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public WSDK_RequestSetClientInfo redact(WSDK_RequestSetClientInfo value) {
      // Redaction removes only the unknown fields and keeps developer_prog_accessory.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
