/*
 * Maps the wire numbers 0, 1 and 2 of a result field to constants in both directions: getValue
 * gives a constant's number, and fromValue or ADAPTER turn a number back into a constant.
 */
package com.torterex.wsdk.domain.camera.network.dto.generic;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EnumResultGeneric implements WireEnum {
  RESULT_UNKNOWN(0),

  RESULT_SUCCESS(1),

  RESULT_FAILED(2);

  /**
   * ADAPTER reads and writes a constant as its number. ResponseGeneric decodes its field 1 with
   * it, and a number outside 0 to 2 makes it throw EnumConstantNotFoundException.
   */
  public static final ProtoAdapter<EnumResultGeneric> ADAPTER = ProtoAdapter.newEnumAdapter(EnumResultGeneric.class);

  private final int value;

  EnumResultGeneric(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EnumResultGeneric fromValue(int value) {
    switch (value) {
      case 0: return RESULT_UNKNOWN;
      case 1: return RESULT_SUCCESS;
      case 2: return RESULT_FAILED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
