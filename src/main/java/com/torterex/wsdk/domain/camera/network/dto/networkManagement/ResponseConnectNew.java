/*
 * Holds a reply made of a generic result code, a provisioning state and a timeout in seconds, and
 * converts it to and from protocol buffer bytes with the Wire library. Instances are assembled
 * through Builder, whose build() will not finish until all three required fields are set. ADAPTER
 * encodes, decodes and redacts, and its decoder goes through that same builder. CREATOR uses
 * ADAPTER to pass the message through an Android Parcel. Fields the adapter does not recognise are
 * kept as unknown-field bytes and written back on encode, so a decode followed by a re-encode
 * keeps them.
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

public final class ResponseConnectNew extends AndroidMessage<ResponseConnectNew, ResponseConnectNew.Builder> {
  /**
   * Must stay above CREATOR, because static fields initialise in textual order and CREATOR is
   * built from this adapter.
   */
  public static final ProtoAdapter<ResponseConnectNew> ADAPTER = new ProtoAdapter_ResponseConnectNew();

  public static final Parcelable.Creator<ResponseConnectNew> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final EnumResultGeneric DEFAULT_RESULT = EnumResultGeneric.RESULT_UNKNOWN;

  public static final EnumProvisioning DEFAULT_PROVISIONING_STATE = EnumProvisioning.PROVISIONING_UNKNOWN;

  public static final Integer DEFAULT_TIMEOUT_SECONDS = 0;

  @WireField(
      tag = 1,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final EnumResultGeneric result;

  @WireField(
      tag = 2,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.networkManagement.EnumProvisioning#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final EnumProvisioning provisioning_state;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer timeout_seconds;

  public ResponseConnectNew(EnumResultGeneric result, EnumProvisioning provisioning_state, Integer timeout_seconds) {
    this(result, provisioning_state, timeout_seconds, ByteString.EMPTY);
  }

  public ResponseConnectNew(EnumResultGeneric result, EnumProvisioning provisioning_state, Integer timeout_seconds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.provisioning_state = provisioning_state;
    this.timeout_seconds = timeout_seconds;
  }

  /**
   * Copies every field and the unknown-field bytes into a fresh Builder, so building from it again
   * gives an equal message while this one stays unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.provisioning_state = provisioning_state;
    builder.timeout_seconds = timeout_seconds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResponseConnectNew)) return false;
    ResponseConnectNew o = (ResponseConnectNew) other;
    // Unknown fields take part in equality, so two replies with the same known fields but
    // different extra bytes compare unequal. The field comparisons assume non-null values, which
    // build() guarantees.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && provisioning_state.equals(o.provisioning_state)
        && timeout_seconds.equals(o.timeout_seconds);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the value, with 0 meaning not yet computed, so a hash that really
    // comes out as 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step is previous * 37 + field hash; with an unknown-field hash of 0 and field hashes
      // 1, 2 and 3, the value goes 1, 39, 1446.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + provisioning_state.hashCode();
      result = result * 37 + timeout_seconds.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    builder.append(", provisioning_state=").append(provisioning_state);
    builder.append(", timeout_seconds=").append(timeout_seconds);
    // Every field is appended behind a ", " separator, and replace(0, 2, ...) swaps the first
    // separator for the class name and brace, giving ResponseConnectNew{result=...,
    // provisioning_state=..., timeout_seconds=...}.
    return builder.replace(0, 2, "ResponseConnectNew{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ResponseConnectNew, Builder> {
    public EnumResultGeneric result;

    public EnumProvisioning provisioning_state;

    public Integer timeout_seconds;

    public Builder() {
    }

    public Builder result(EnumResultGeneric result) {
      this.result = result;
      return this;
    }

    public Builder provisioning_state(EnumProvisioning provisioning_state) {
      this.provisioning_state = provisioning_state;
      return this;
    }

    public Builder timeout_seconds(Integer timeout_seconds) {
      this.timeout_seconds = timeout_seconds;
      return this;
    }

    @Override
    public ResponseConnectNew build() {
      // Any null stops the build, and Internal.missingRequiredFields names each missing field in
      // the exception it returns.
      if (result == null
          || provisioning_state == null
          || timeout_seconds == null) {
        throw Internal.missingRequiredFields(result, "result",
            provisioning_state, "provisioning_state",
            timeout_seconds, "timeout_seconds");
      }
      return new ResponseConnectNew(result, provisioning_state, timeout_seconds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResponseConnectNew extends ProtoAdapter<ResponseConnectNew> {
    ProtoAdapter_ResponseConnectNew() {
      super(FieldEncoding.LENGTH_DELIMITED, ResponseConnectNew.class);
    }

    @Override
    public int encodedSize(ResponseConnectNew value) {
      // Must mirror encode below, with the same tags and adapters plus the raw unknown-field
      // bytes, or the computed size will not match what is written.
      return EnumResultGeneric.ADAPTER.encodedSizeWithTag(1, value.result)
          + EnumProvisioning.ADAPTER.encodedSizeWithTag(2, value.provisioning_state)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.timeout_seconds)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResponseConnectNew value) throws IOException {
      EnumResultGeneric.ADAPTER.encodeWithTag(writer, 1, value.result);
      EnumProvisioning.ADAPTER.encodeWithTag(writer, 2, value.provisioning_state);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.timeout_seconds);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResponseConnectNew decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number with no matching constant is stored as an unknown varint under tag
              // 1 instead of failing here. Unless a later tag-1 value is known, result stays null
              // and build() at the end throws.
              builder.result(EnumResultGeneric.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.provisioning_state(EnumProvisioning.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.timeout_seconds(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw according to their wire encoding and kept, so encode
            // writes them out again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Because build() checks the required fields, input lacking any of tags 1 to 3 makes decode
      // throw instead of returning a partial message.
      return builder.build();
    }

    @Override
    public ResponseConnectNew redact(ResponseConnectNew value) {
      // No field is marked for redaction, so redacting only strips the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
