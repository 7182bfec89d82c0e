/*
 * Wire enum with one constant, WSDK_RESULT_UNKNOWN, on number 0. getValue returns 0, and fromValue
 * gives null for every other number.
 */
package com.torterex.wsdk.domain.camera.network.dto.wsdkCommands;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WSDK_EnumResult implements WireEnum {
  WSDK_RESULT_UNKNOWN(0);

  /**
   * Decoding any number other than 0 with this adapter throws EnumConstantNotFoundException.
   */
  public static final ProtoAdapter<WSDK_EnumResult> ADAPTER = ProtoAdapter.newEnumAdapter(WSDK_EnumResult.class);

  private final int value;

  WSDK_EnumResult(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static WSDK_EnumResult fromValue(int value) {
    switch (value) {
      case 0: return WSDK_RESULT_UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
