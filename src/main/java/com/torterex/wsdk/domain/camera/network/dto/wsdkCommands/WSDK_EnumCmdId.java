/*
 * Wire enum of command ids. 0 maps to WSDK_CMD_ID_INVALID and 1 to
 * WSDK_CMD_ID_REQUEST_SET_CLIENT_INFO, and fromValue returns null for any other id.
 */
package com.torterex.wsdk.domain.camera.network.dto.wsdkCommands;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WSDK_EnumCmdId implements WireEnum {
  WSDK_CMD_ID_INVALID(0),

  WSDK_CMD_ID_REQUEST_SET_CLIENT_INFO(1);

  /**
   * ADAPTER writes these ids as numbers, and decoding an id other than 0 or 1 throws
   * EnumConstantNotFoundException.
   */
  public static final ProtoAdapter<WSDK_EnumCmdId> ADAPTER = ProtoAdapter.newEnumAdapter(WSDK_EnumCmdId.class);

  private final int value;

  WSDK_EnumCmdId(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static WSDK_EnumCmdId fromValue(int value) {
    switch (value) {
      case 0: return WSDK_CMD_ID_INVALID;
      case 1: return WSDK_CMD_ID_REQUEST_SET_CLIENT_INFO;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
