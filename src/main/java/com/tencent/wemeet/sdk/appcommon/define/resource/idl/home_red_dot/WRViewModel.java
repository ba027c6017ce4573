/*
 * One int action ID, 580015, and one int prop ID, 580009, for the HomeRedDot view model.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.home_red_dot;

public class WRViewModel {
  // ViewModel Action
  public static final int Action_HomeRedDot_kBooleanClickRedDot = 580015;

  // ViewModel Prop
  public static final int Prop_HomeRedDot_kBooleanShowHomeRedDot = 580009;

}
