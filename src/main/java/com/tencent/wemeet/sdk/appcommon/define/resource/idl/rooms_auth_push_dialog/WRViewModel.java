/*
 * Holds two distinct int action ids for the rooms auth push dialog.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.rooms_auth_push_dialog;

public class WRViewModel {
  public static final int Action_RoomsAuthPushDialog_kMapClickPositive = 138242;
  public static final int Action_RoomsAuthPushDialog_kMapClickNegative = 926861;
}
