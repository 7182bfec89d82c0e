/*
 * Wire enum whose only constant, UNKNOWN, carries number 0. fromValue returns null for any other
 * number, and ADAPTER encodes the constant as 0.
 */
package com.torterex.wsdk.domain.camera.network.dto.wirelessManagement;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EnumPowerState implements WireEnum {
  UNKNOWN(0);

  /**
   * Decoding any number other than 0 with this adapter throws EnumConstantNotFoundException.
   */
  public static final ProtoAdapter<EnumPowerState> ADAPTER = ProtoAdapter.newEnumAdapter(EnumPowerState.class);

  private final int value;

  EnumPowerState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EnumPowerState fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
