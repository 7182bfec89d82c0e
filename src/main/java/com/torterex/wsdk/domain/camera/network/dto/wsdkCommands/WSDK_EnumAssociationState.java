/*
 * Wire enum for an association state, with the single constant
 * WSDK_ASSOCIATION_STATE_NOT_ASSOCIATED on number 0. fromValue returns null for any other number.
 */
package com.torterex.wsdk.domain.camera.network.dto.wsdkCommands;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WSDK_EnumAssociationState implements WireEnum {
  WSDK_ASSOCIATION_STATE_NOT_ASSOCIATED(0);

  /**
   * ADAPTER encodes the constant as 0, and decoding any other number throws
   * EnumConstantNotFoundException.
   */
  public static final ProtoAdapter<WSDK_EnumAssociationState> ADAPTER = ProtoAdapter.newEnumAdapter(WSDK_EnumAssociationState.class);

  private final int value;

  WSDK_EnumAssociationState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static WSDK_EnumAssociationState fromValue(int value) {
    switch (value) {
      case 0: return WSDK_ASSOCIATION_STATE_NOT_ASSOCIATED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
