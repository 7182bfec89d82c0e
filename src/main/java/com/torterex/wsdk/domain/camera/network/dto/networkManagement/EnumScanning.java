/*
 * Wire enum with a single constant, SCANNING_UNKNOWN, on number 0. getValue returns 0, and
 * fromValue returns null for anything else.
 */
package com.torterex.wsdk.domain.camera.network.dto.networkManagement;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EnumScanning implements WireEnum {
  SCANNING_UNKNOWN(0);

  /**
   * ADAPTER writes the constant as 0, and decoding any other number throws
   * EnumConstantNotFoundException.
   */
  public static final ProtoAdapter<EnumScanning> ADAPTER = ProtoAdapter.newEnumAdapter(EnumScanning.class);

  private final int value;

  EnumScanning(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EnumScanning fromValue(int value) {
    switch (value) {
      case 0: return SCANNING_UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
