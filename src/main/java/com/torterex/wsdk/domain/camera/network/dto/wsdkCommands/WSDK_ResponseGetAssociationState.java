/*
 * Holds an association state and a generic result code from a protobuf reply, with Wire doing the
 * encoding through the nested adapter. Builder collects the two required fields and build()
 * refuses to create a message unless both are set; the adapter's decode fills a Builder and ends
 * with that call. Unrecognised tags and unrecognised enum numbers are stored as unknown fields and
 * appended after the known fields when encoding. Parcelable support comes from AndroidMessage,
 * using a Creator built over the same adapter.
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

public final class WSDK_ResponseGetAssociationState extends AndroidMessage<WSDK_ResponseGetAssociationState, WSDK_ResponseGetAssociationState.Builder> {
  /**
   * Shared codec passed to the superclass; its size, encode and decode methods must all use tag 1
   * for the state and tag 2 for the result.
   */
  public static final ProtoAdapter<WSDK_ResponseGetAssociationState> ADAPTER = new ProtoAdapter_WSDK_ResponseGetAssociationState();

  /**
   * The Creator works through ADAPTER, so instances read from a Parcel pass through the same
   * decode path and the same build() check as wire data.
   */
  public static final Parcelable.Creator<WSDK_ResponseGetAssociationState> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final WSDK_EnumAssociationState DEFAULT_ASSOCIATION_STATE = WSDK_EnumAssociationState.WSDK_ASSOCIATION_STATE_NOT_ASSOCIATED;

  public static final EnumResultGeneric DEFAULT_RESULT = EnumResultGeneric.RESULT_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.wsdkCommands.WSDK_EnumAssociationState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final WSDK_EnumAssociationState association_state;

  @WireField(
      tag = 2,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.generic.EnumResultGeneric#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final EnumResultGeneric result;

  public WSDK_ResponseGetAssociationState(WSDK_EnumAssociationState association_state,
      EnumResultGeneric result) {
    this(association_state, result, ByteString.EMPTY);
  }

  /**
   * Neither constructor checks for null; equals, hashCode and toString below assume both fields
   * are set, as build() ensures.
   */
  public WSDK_ResponseGetAssociationState(WSDK_EnumAssociationState association_state,
      EnumResultGeneric result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.association_state = association_state;
    this.result = result;
  }

  /**
   * Starts from the current values and unknown fields, which lets redact strip only the unknown
   * part and keep the required fields.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.association_state = association_state;
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WSDK_ResponseGetAssociationState)) return false;
    WSDK_ResponseGetAssociationState o = (WSDK_ResponseGetAssociationState) other;
    // Fields are compared with their own equals without null checks, so this relies on both being
    // non-null; unknown fields also take part in equality.
    return unknownFields().equals(o.unknownFields())
        && association_state.equals(o.association_state)
        && result.equals(o.result);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field, where zero means not cached; the
    // local result shadows the field, hence this.result. For hashes U, S and R of the unknown
    // fields, association state and result it yields (U*37 + S)*37 + R.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + association_state.hashCode();
      result = result * 37 + this.result.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", association_state=").append(association_state);
    builder.append(", result=").append(result);
    // Both entries start with ", ", and replace(0, 2, ...) turns the first of those into the class
    // name and opening brace, giving "WSDK_ResponseGetAssociationState{association_state=...,
    // result=...}".
    return builder.replace(0, 2, "WSDK_ResponseGetAssociationState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WSDK_ResponseGetAssociationState, Builder> {
    public WSDK_EnumAssociationState association_state;

    public EnumResultGeneric result;

    public Builder() {
    }

    public Builder association_state(WSDK_EnumAssociationState association_state) {
      this.association_state = association_state;
      return this;
    }

    public Builder result(EnumResultGeneric result) {
      this.result = result;
      return this;
    }

    @Override
    public WSDK_ResponseGetAssociationState build() {
      // A Builder missing either required field fails here, which is also how decode rejects input
      // lacking tag 1 or tag 2.
      if (association_state == null
          || result == null) {
        throw Internal.missingRequiredFields(association_state, "association_state",
            result, "result");
      }
      return new WSDK_ResponseGetAssociationState(association_state, result, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WSDK_ResponseGetAssociationState extends ProtoAdapter<WSDK_ResponseGetAssociationState> {
    ProtoAdapter_WSDK_ResponseGetAssociationState() {
      super(FieldEncoding.LENGTH_DELIMITED, WSDK_ResponseGetAssociationState.class);
    }

    @Override
    public int encodedSize(WSDK_ResponseGetAssociationState value) {
      // Has to match encode byte for byte: both tagged fields plus the raw length of the stored
      // unknown fields.
      return WSDK_EnumAssociationState.ADAPTER.encodedSizeWithTag(1, value.association_state)
          + EnumResultGeneric.ADAPTER.encodedSizeWithTag(2, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WSDK_ResponseGetAssociationState value) throws IOException {
      WSDK_EnumAssociationState.ADAPTER.encodeWithTag(writer, 1, value.association_state);
      EnumResultGeneric.ADAPTER.encodeWithTag(writer, 2, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WSDK_ResponseGetAssociationState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag reports -1 at the message end; a repeated tag simply replaces the
      // value set earlier.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A number outside the known constants is stored as an unknown varint under its tag,
            // so it survives re-encoding, but the field stays null and build() then fails.
            try {
              builder.association_state(WSDK_EnumAssociationState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.result(EnumResultGeneric.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unhandled tags are decoded with the raw adapter for their wire encoding and kept
            // verbatim as unknown fields.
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
    public WSDK_ResponseGetAssociationState redact(WSDK_ResponseGetAssociationState value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
