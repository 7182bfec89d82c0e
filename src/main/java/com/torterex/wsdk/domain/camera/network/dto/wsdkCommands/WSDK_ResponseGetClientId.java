/*
 * Represents a reply carrying a client id string and a generic result code, as a protobuf message
 * handled by the nested Wire adapter. build() insists on both fields, and the adapter's decode
 * assembles a Builder from the tags it reads and finishes with build(), so incomplete input is
 * rejected. Tags it does not handle, and result numbers outside the known constants, are kept as
 * unknown fields and written back after the known fields on encode. Parcel support is inherited
 * from AndroidMessage through a Creator over the same adapter.
 */
package com.torterex.wsdk.domain.camera.network.dto.wsdkCommands;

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

public final class WSDK_ResponseGetClientId extends AndroidMessage<WSDK_ResponseGetClientId, WSDK_ResponseGetClientId.Builder> {
  public static final ProtoAdapter<WSDK_ResponseGetClientId> ADAPTER = new ProtoAdapter_WSDK_ResponseGetClientId();

  /**
   * Parcelled instances are decoded by ADAPTER, so they face the same build() check as data read
   * from the wire.
   */
  public static final Parcelable.Creator<WSDK_ResponseGetClientId> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CLIENT_ID = "";

  public static final EnumResultGeneric DEFAULT_RESULT = EnumResultGeneric.RESULT_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String client_id;

  @WireField(
      tag = 2,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final EnumResultGeneric result;

  public WSDK_ResponseGetClientId(String client_id, EnumResultGeneric result) {
    this(client_id, result, ByteString.EMPTY);
  }

  /**
   * No null check happens here; equals and hashCode dereference both fields, so direct callers
   * must pass non-null values as build() would.
   */
  public WSDK_ResponseGetClientId(String client_id, EnumResultGeneric result,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_id = client_id;
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_id = client_id;
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WSDK_ResponseGetClientId)) return false;
    WSDK_ResponseGetClientId o = (WSDK_ResponseGetClientId) other;
    // Compares unknown fields first, then the id and result with their own equals, which requires
    // both fields to be non-null.
    return unknownFields().equals(o.unknownFields())
        && client_id.equals(o.client_id)
        && result.equals(o.result);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + client_id.hashCode();
      result = result * 37 + this.result.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", client_id=").append(client_id);
    builder.append(", result=").append(result);
    // Each entry starts with ", ", and the first two characters are replaced by the class name and
    // opening brace before the closing brace is appended.
    return builder.replace(0, 2, "WSDK_ResponseGetClientId{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WSDK_ResponseGetClientId, Builder> {
    public String client_id;

    public EnumResultGeneric result;

    public Builder() {
    }

    public Builder client_id(String client_id) {
      this.client_id = client_id;
      return this;
    }

    public Builder result(EnumResultGeneric result) {
      this.result = result;
      return this;
    }

    @Override
    public WSDK_ResponseGetClientId build() {
      // Rejects a Builder missing either field; decode ends with this call, so input without tag 1
      // or tag 2 fails here.
      if (client_id == null
          || result == null) {
        throw Internal.missingRequiredFields(client_id, "client_id",
            result, "result");
      }
      return new WSDK_ResponseGetClientId(client_id, result, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WSDK_ResponseGetClientId extends ProtoAdapter<WSDK_ResponseGetClientId> {
    ProtoAdapter_WSDK_ResponseGetClientId() {
      super(FieldEncoding.LENGTH_DELIMITED, WSDK_ResponseGetClientId.class);
    }

    @Override
    public int encodedSize(WSDK_ResponseGetClientId value) {
      // Must equal what encode writes: the tagged string, the tagged result and the raw
      // unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_id)
          + EnumResultGeneric.ADAPTER.encodedSizeWithTag(2, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WSDK_ResponseGetClientId value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_id);
      EnumResultGeneric.ADAPTER.encodeWithTag(writer, 2, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WSDK_ResponseGetClientId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A string has no unknown-constant case, so it is decoded directly; a repeated tag 1
          // replaces the earlier string.
          case 1: builder.client_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // A result number the enum lacks is kept as an unknown varint under tag 2, leaving
            // result null so build() throws unless a known value also arrived.
            try {
              builder.result(EnumResultGeneric.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unhandled tags are read with the raw adapter for their wire encoding and stored
            // verbatim for re-encoding.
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
    public WSDK_ResponseGetClientId redact(WSDK_ResponseGetClientId value) {
      // Strips the unknown fields but keeps the client id and result, since build() requires both.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
