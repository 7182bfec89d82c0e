/*
 * Wire enum for a pairing-finish state. SUCCESS is 0 and FAILED is 1, so a field left at number 0
 * reads back as SUCCESS. fromValue gives null for other numbers.
 */
package com.torterex.wsdk.domain.camera.network.dto.wirelessManagement;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EnumPairingFinishState implements WireEnum {
  SUCCESS(0),

  FAILED(1);

  /**
   * Decoding a number other than 0 or 1 with ADAPTER throws EnumConstantNotFoundException.
   */
  public static final ProtoAdapter<EnumPairingFinishState> ADAPTER = ProtoAdapter.newEnumAdapter(EnumPairingFinishState.class);

  private final int value;

  EnumPairingFinishState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EnumPairingFinishState fromValue(int value) {
    switch (value) {
      case 0: return SUCCESS;
      case 1: return FAILED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
