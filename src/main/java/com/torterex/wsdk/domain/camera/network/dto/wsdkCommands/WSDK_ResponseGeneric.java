/*
 * Carries a command id and a result code as a protobuf message, encoded and decoded with the Wire
 * library through the nested adapter. Instances are normally made through Builder, whose build()
 * rejects a missing field, and the adapter's decode fills a Builder tag by tag and ends with that
 * same check. Fields the decoder does not recognise are kept as raw unknown fields and written
 * back after the known ones on encode, so a decode followed by an encode keeps them. Parcel
 * support reuses the adapter: the message goes into a Parcel as its encoded bytes and comes back
 * out by decoding them.
 */
package com.torterex.wsdk.domain.camera.network.dto.wsdkCommands;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

// Generic WSDK Response
public final class WSDK_ResponseGeneric extends Message<WSDK_ResponseGeneric, WSDK_ResponseGeneric.Builder> implements Parcelable {
  /**
   * Single shared codec handed to Message by the constructor; encodedSize, encode and decode below
   * must agree on tags 1 and 2.
   */
  public static final ProtoAdapter<WSDK_ResponseGeneric> ADAPTER = new ProtoAdapter_WSDK_ResponseGeneric();

  private static final long serialVersionUID = 0L;

  public static final WSDK_EnumCmdId DEFAULT_COMMAND_ID = WSDK_EnumCmdId.WSDK_CMD_ID_INVALID;

  public static final WSDK_EnumResult DEFAULT_RESULT = WSDK_EnumResult.WSDK_RESULT_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_EnumCmdId#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final WSDK_EnumCmdId command_id;

  @WireField(
      tag = 2,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_EnumResult#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final WSDK_EnumResult result;

  /**
   * Builds a message with no unknown fields; neither constructor checks for null, unlike
   * Builder.build().
   */
  public WSDK_ResponseGeneric(WSDK_EnumCmdId command_id, WSDK_EnumResult result) {
    this(command_id, result, ByteString.EMPTY);
  }

  public WSDK_ResponseGeneric(WSDK_EnumCmdId command_id, WSDK_EnumResult result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.command_id = command_id;
    this.result = result;
  }

  /**
   * Copies both fields and the unknown fields into a fresh Builder, so an edited copy keeps any
   * unrecognised data; redact relies on this and then clears only the unknown part.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.command_id = command_id;
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WSDK_ResponseGeneric)) return false;
    WSDK_ResponseGeneric o = (WSDK_ResponseGeneric) other;
    // Internal.equals compares null-safely, and unknown fields count, so two messages with equal
    // fields still differ if their unknown fields differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(command_id, o.command_id)
        && Internal.equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with zero meaning not yet computed; the local
    // name shadows the result field, hence this.result below. With hashes U, C and R of the
    // unknown fields, command id and result, the value is (U*37 + C)*37 + R, and a value that
    // comes out as zero is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (command_id != null ? command_id.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The Parcel holds only the protobuf bytes from ADAPTER and flags are ignored, so
    // createFromParcel must read back exactly one byte array.
    byte[] data = ADAPTER.encode(this);
    out.writeByteArray(data);
  }

  public static final Creator<WSDK_ResponseGeneric> CREATOR = new Creator<WSDK_ResponseGeneric>() {
    @Override
    public WSDK_ResponseGeneric createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // An IOException from decoding, such as truncated bytes, surfaces unchecked because the
        // Creator methods cannot declare it.
        throw new RuntimeException(e);
      }
    }

    @Override
    public WSDK_ResponseGeneric[] newArray(int size) {
      return new WSDK_ResponseGeneric[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (command_id != null) builder.append(", command_id=").append(command_id);
    if (result != null) builder.append(", result=").append(result);
    // Each present field adds a leading ", " pair, and replace(0, 2, ...) swaps the first pair for
    // the class name: ", command_id=A, result=B" becomes "WSDK_ResponseGeneric{command_id=A,
    // result=B}".
    return builder.replace(0, 2, "WSDK_ResponseGeneric{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WSDK_ResponseGeneric, Builder> {
    public WSDK_EnumCmdId command_id;

    public WSDK_EnumResult result;

    public Builder() {
    }

    public Builder command_id(WSDK_EnumCmdId command_id) {
      this.command_id = command_id;
      return this;
    }

    public Builder result(WSDK_EnumResult result) {
      this.result = result;
      return this;
    }

    @Override
    public WSDK_ResponseGeneric build() {
      // Both tags are required, so a Builder missing either one fails here instead of producing a
      // partial message; decode depends on this check too.
      if (command_id == null
          || result == null) {
        throw Internal.missingRequiredFields(command_id, "command_id",
            result, "result");
      }
      return new WSDK_ResponseGeneric(command_id, result, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WSDK_ResponseGeneric extends ProtoAdapter<WSDK_ResponseGeneric> {
    ProtoAdapter_WSDK_ResponseGeneric() {
      super(FieldEncoding.LENGTH_DELIMITED, WSDK_ResponseGeneric.class);
    }

    @Override
    public int encodedSize(WSDK_ResponseGeneric value) {
      // Must add up to exactly the bytes encode writes: each field with its tag, then the raw
      // unknown-field bytes.
      return WSDK_EnumCmdId.ADAPTER.encodedSizeWithTag(1, value.command_id)
          + WSDK_EnumResult.ADAPTER.encodedSizeWithTag(2, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WSDK_ResponseGeneric value) throws IOException {
      WSDK_EnumCmdId.ADAPTER.encodeWithTag(writer, 1, value.command_id);
      WSDK_EnumResult.ADAPTER.encodeWithTag(writer, 2, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WSDK_ResponseGeneric decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // value in the Builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An enum number this client does not know is kept as an unknown varint under its tag
            // and re-encoded unchanged; the field itself stays null, so build() then throws unless
            // a known value for that tag also appeared.
            try {
              builder.command_id(WSDK_EnumCmdId.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.result(WSDK_EnumResult.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and stored as is,
            // so fields outside this schema pass through on re-encode.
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
    public WSDK_ResponseGeneric redact(WSDK_ResponseGeneric value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
