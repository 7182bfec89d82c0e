/*
 * Wire enum whose only constant, PROVISIONING_UNKNOWN, has number 0. fromValue maps 0 to it and
 * any other number to null, and ADAPTER encodes it as 0.
 */
package com.torterex.wsdk.domain.camera.network.dto.networkManagement;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EnumProvisioning implements WireEnum {
  PROVISIONING_UNKNOWN(0);

  /**
   * Decoding any number other than 0 with this adapter throws EnumConstantNotFoundException
   * instead of returning a constant.
   */
  public static final ProtoAdapter<EnumProvisioning> ADAPTER = ProtoAdapter.newEnumAdapter(EnumProvisioning.class);

  private final int value;

  EnumProvisioning(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EnumProvisioning fromValue(int value) {
    switch (value) {
      case 0: return PROVISIONING_UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
