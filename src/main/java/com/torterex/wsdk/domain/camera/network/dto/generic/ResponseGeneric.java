/*
 * Protobuf message with one required enum field, encoded and decoded by Wire through the nested
 * ProtoAdapter. decode collects fields into a Builder, and build() turns them into the immutable
 * message. Tags other than 1 are kept as unknown fields. encodedSize, encode, equals and hashCode
 * all count them, so an unrecognised field survives a decode and re-encode round trip. The same
 * ADAPTER also backs Android parcelling through CREATOR.
 */
package com.torterex.wsdk.domain.camera.network.dto.generic;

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

/**
 * The reply that carries only a result.
 */
public final class ResponseGeneric extends AndroidMessage<ResponseGeneric, ResponseGeneric.Builder> {
  public static final ProtoAdapter<ResponseGeneric> ADAPTER = new ProtoAdapter_ResponseGeneric();

  /**
   * Parcelling goes through ADAPTER, so a parcel holds the protobuf encoding of the message.
   */
  public static final Parcelable.Creator<ResponseGeneric> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Constant for the field's default. build() does not fill it in when result is unset.
   */
  public static final EnumResultGeneric DEFAULT_RESULT = EnumResultGeneric.RESULT_UNKNOWN;

  /**
   * REQUIRED means build() refuses a missing value, so a decoded message always has a result.
   */
  @WireField(
      tag = 1,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final EnumResultGeneric result;

  public ResponseGeneric(EnumResultGeneric result) {
    this(result, ByteString.EMPTY);
  }

  public ResponseGeneric(EnumResultGeneric result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResponseGeneric)) return false;
    ResponseGeneric o = (ResponseGeneric) other;
    // Enum constants are singletons, so equals on result is an identity comparison.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result);
  }

  @Override
  public int hashCode() {
    // super.hashCode holds 0 until the first call and caches the value afterwards. A computed
    // value of exactly 0 is therefore recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the result into the unknown-fields hash. For unknown-fields hash h and result hash
      // r, the value is h * 37 + r.
      result = result * 37 + this.result.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    // Every field is appended with a leading ", ", and the first two characters are then replaced.
    // ", result=RESULT_SUCCESS" becomes "ResponseGeneric{result=RESULT_SUCCESS}".
    return builder.replace(0, 2, "ResponseGeneric{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ResponseGeneric, Builder> {
    public EnumResultGeneric result;

    public Builder() {
    }

    public Builder result(EnumResultGeneric result) {
      this.result = result;
      return this;
    }

    @Override
    public ResponseGeneric build() {
      // This throws for a missing required field. That includes a decode whose only tag 1 held an
      // unknown enum number.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new ResponseGeneric(result, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResponseGeneric extends ProtoAdapter<ResponseGeneric> {
    ProtoAdapter_ResponseGeneric() {
      // The message is embedded with LENGTH_DELIMITED encoding, so the reader needs its byte
      // length first.
      super(FieldEncoding.LENGTH_DELIMITED, ResponseGeneric.class);
    }

    @Override
    public int encodedSize(ResponseGeneric value) {
      // Must match exactly what encode writes: the tagged result followed by the raw unknown-field
      // bytes.
      return EnumResultGeneric.ADAPTER.encodedSizeWithTag(1, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResponseGeneric value) throws IOException {
      EnumResultGeneric.ADAPTER.encodeWithTag(writer, 1, value.result);
      // Unknown fields go after the known field in their original encoded form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResponseGeneric decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.result(EnumResultGeneric.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number outside the enum is kept as an unknown varint field under tag 1, so it is
              // written back on re-encode. result stays unset in that case.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored as is.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the region opened by beginMessage, using the token it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ResponseGeneric redact(ResponseGeneric value) {
      // Redaction only drops the unknown fields. The result itself is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
