/*
 * Wire enum with a single constant, OWNER_NONE, on number 0. fromValue returns null for every
 * other number, and ADAPTER reads and writes the constant as that number.
 */
package com.torterex.wsdk.domain.camera.network.dto.networkManagement;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EnumNetworkOwner implements WireEnum {
  OWNER_NONE(0);

  /**
   * Decoding any number other than 0 with this adapter throws EnumConstantNotFoundException.
   */
  public static final ProtoAdapter<EnumNetworkOwner> ADAPTER = ProtoAdapter.newEnumAdapter(EnumNetworkOwner.class);

  private final int value;

  EnumNetworkOwner(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EnumNetworkOwner fromValue(int value) {
    switch (value) {
      case 0: return OWNER_NONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
