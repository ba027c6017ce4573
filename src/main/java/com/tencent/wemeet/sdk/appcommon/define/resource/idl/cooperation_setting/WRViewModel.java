/*
 * Holds just two int action IDs for the CooperationSetting view model, 500014 and 500015.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.cooperation_setting;

public class WRViewModel {
  // ViewModel Action
  public static final int Action_CooperationSetting_kBooleanAllowCooperate = 500014;
  public static final int Action_CooperationSetting_kBooleanShowCooperatorName = 500015;

}
