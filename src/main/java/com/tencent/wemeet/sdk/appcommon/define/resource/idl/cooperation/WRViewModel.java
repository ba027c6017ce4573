/*
 * Lists constants naming the Cooperation view model's actions, props and field keys, all within
 * the 490000 block. Actions and props use int IDs and fields use long keys.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.cooperation;

public class WRViewModel {
  // ViewModel Action
  public static final int Action_Cooperation_kMapHandleUpdateCooperationData = 490023;
  /**
   * Action IDs 490023 to 490025 are consecutive.
   */
  public static final int Action_Cooperation_kMapHandleRequestLeaveImmersiveMode = 490024;
  public static final int Action_Cooperation_kMapHandleRequestEnterImmersiveMode = 490025;

  // Fields for Action/Prop/Event
  public static final long Action_Cooperation_HandleRequestLeaveImmersiveModeFields_kBooleanRequestWithNoTimer = 490031;
  public static final long Action_Cooperation_HandleRequestEnterImmersiveModeFields_kBooleanDelay = 490035;

  // ViewModel Prop
  public static final int Prop_Cooperation_kBooleanCooperationEditing = 490009;
  public static final int Prop_Cooperation_kMapCooperationViewInfo = 490010;

  // Fields for Action/Prop/Event
  public static final long Prop_Cooperation_CooperationViewInfoFields_kDoubleWidth = 490013;
  /**
   * The four CooperationViewInfo field keys run from 490013 to 490016, and only their name prefix
   * ties them to the prop at 490010.
   */
  public static final long Prop_Cooperation_CooperationViewInfoFields_kDoubleHeight = 490014;
  public static final long Prop_Cooperation_CooperationViewInfoFields_kDoubleMarginLeft = 490015;
  public static final long Prop_Cooperation_CooperationViewInfoFields_kDoubleMarginTop = 490016;

}
