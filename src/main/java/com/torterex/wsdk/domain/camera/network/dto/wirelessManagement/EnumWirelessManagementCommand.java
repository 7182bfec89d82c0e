/*
 * Wire enum of wireless-management command ids. fromValue and ADAPTER map numbers to constants,
 * getValue maps constants to numbers, and fromValue answers null for ids not listed.
 */
package com.torterex.wsdk.domain.camera.network.dto.wirelessManagement;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EnumWirelessManagementCommand implements WireEnum {
  PAIRING_FINISH(1),

  /**
   * A response id is its request id + 0x80.
   */
  PAIRING_FINISH_RSP(0x81);

  public static final ProtoAdapter<EnumWirelessManagementCommand> ADAPTER = ProtoAdapter.newEnumAdapter(EnumWirelessManagementCommand.class);

  private final int value;

  EnumWirelessManagementCommand(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EnumWirelessManagementCommand fromValue(int value) {
    switch (value) {
      case 1: return PAIRING_FINISH;
      case 0x81: return PAIRING_FINISH_RSP;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
