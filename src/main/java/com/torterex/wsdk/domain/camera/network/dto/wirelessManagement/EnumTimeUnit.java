/*
 * Wire enum with one constant, TIMEUNIT_UNKNOWN, on number 0. getValue returns 0, and fromValue
 * maps only 0 back to it, giving null otherwise.
 */
package com.torterex.wsdk.domain.camera.network.dto.wirelessManagement;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EnumTimeUnit implements WireEnum {
  TIMEUNIT_UNKNOWN(0);

  /**
   * ADAPTER writes the constant as 0, and decoding any other number throws
   * EnumConstantNotFoundException.
   */
  public static final ProtoAdapter<EnumTimeUnit> ADAPTER = ProtoAdapter.newEnumAdapter(EnumTimeUnit.class);

  private final int value;

  EnumTimeUnit(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EnumTimeUnit fromValue(int value) {
    switch (value) {
      case 0: return TIMEUNIT_UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
