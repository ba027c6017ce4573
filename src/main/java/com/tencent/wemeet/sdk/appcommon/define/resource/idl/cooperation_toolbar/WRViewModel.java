/*
 * Holds constants naming the CooperationToolbar view model's two actions, its one prop and that
 * prop's six SaveImageSize field keys, all in the 510000 block.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.cooperation_toolbar;

public class WRViewModel {
  // ViewModel Action
  public static final int Action_CooperationToolbar_kMapExitClick = 510024;
  public static final int Action_CooperationToolbar_kMapRequestLeaveImmersiveMode = 510025;

  // ViewModel Prop
  public static final int Prop_CooperationToolbar_kMapSaveImageSize = 510009;

  // Fields for Action/Prop/Event
  public static final long Prop_CooperationToolbar_SaveImageSizeFields_kDoubleWidth = 510012;
  /**
   * SaveImageSize keys run from 510012 to 510017 without a gap, and as longs they differ in type
   * from the int prop ID 510009.
   */
  public static final long Prop_CooperationToolbar_SaveImageSizeFields_kDoubleHeight = 510013;
  public static final long Prop_CooperationToolbar_SaveImageSizeFields_kDoubleMarginLeft = 510014;
  public static final long Prop_CooperationToolbar_SaveImageSizeFields_kDoubleMarginTop = 510015;
  public static final long Prop_CooperationToolbar_SaveImageSizeFields_kDoubleWidgetWidth = 510016;
  public static final long Prop_CooperationToolbar_SaveImageSizeFields_kDoubleWidgetHeight = 510017;

}
