/*
 * Collects the pip icon's int ids for properties and actions, plus string keys grouped under field
 * sets named after four of those map properties. The ints are compile-time constants, so javac
 * copies their values into any class that reads them, and a changed number takes effect only where
 * those classes are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.pip_icon;

public class WRViewModel {
  public static final int Prop_PipIcon_kBooleanButtonVisible = 887012;
  public static final int Prop_PipIcon_kStringButtonText = 518483;
  public static final int Prop_PipIcon_kBooleanEnableAutoEnterPip = 344339;
  public static final int Prop_PipIcon_kMapIconEnable = 644240;
  public static final int Prop_PipIcon_kMapShowBalloonTips = 766746;
  public static final int Prop_PipIcon_kMapPipDidStopUnExpectation = 283302;
  public static final int Prop_PipIcon_kMapSwitchPipModel = 909962;
  public static final int Prop_PipIcon_kMapCantBackToast = 652915;
  public static final int Prop_PipIcon_kMapAndroidPipConfig = 739734;
  public static final int Prop_PipIcon_kStringPipTipsText = 947839;
  /**
   * Action ids follow the property ids, and all thirteen int values in this class are distinct
   * from one another.
   */
  public static final int Action_PipIcon_kClickPipIcon = 155079;
  public static final int Action_PipIcon_kSwitchPipResult = 1008977;
  public static final int Action_PipIcon_kToastNotSupport = 578570;
  /**
   * Each string key follows one rule: the value is the constant name with Prop_ dropped and the
   * underscore between PipIcon and the field-set name removed. For example,
   * Prop_PipIcon_SwitchPipModelFields_kBooleanIsPipModel becomes
   * PipIconSwitchPipModelFields_kBooleanIsPipModel, and new keys should keep that rule.
   */
  public static final String Prop_PipIcon_SwitchPipModelFields_kBooleanNeedUserGuide = "PipIconSwitchPipModelFields_kBooleanNeedUserGuide";
  public static final String Prop_PipIcon_SwitchPipModelFields_kBooleanIsPipModel = "PipIconSwitchPipModelFields_kBooleanIsPipModel";
  public static final String Prop_PipIcon_CantBackToastFields_kStringPermissionToast = "PipIconCantBackToastFields_kStringPermissionToast";
  public static final String Prop_PipIcon_CantBackToastFields_kStringToWaitingRoomToast = "PipIconCantBackToastFields_kStringToWaitingRoomToast";
  public static final String Prop_PipIcon_CantBackToastFields_kStringDefaultToast = "PipIconCantBackToastFields_kStringDefaultToast";
  public static final String Prop_PipIcon_PipDidStopUnExpectationFields_kBooleanNeedBackInmeeting = "PipIconPipDidStopUnExpectationFields_kBooleanNeedBackInmeeting";
  /**
   * The AndroidPipConfig keys run to the end of the class; five of them carry a kInteger tag in
   * their names and three a kBoolean tag.
   */
  public static final String Prop_PipIcon_AndroidPipConfigFields_kBooleanIsAudioShowSquare = "PipIconAndroidPipConfigFields_kBooleanIsAudioShowSquare";
  public static final String Prop_PipIcon_AndroidPipConfigFields_kIntegerUpdateAspectInterval = "PipIconAndroidPipConfigFields_kIntegerUpdateAspectInterval";
  public static final String Prop_PipIcon_AndroidPipConfigFields_kIntegerXcastRenderDelay = "PipIconAndroidPipConfigFields_kIntegerXcastRenderDelay";
  public static final String Prop_PipIcon_AndroidPipConfigFields_kIntegerFirstFrameDelay = "PipIconAndroidPipConfigFields_kIntegerFirstFrameDelay";
  public static final String Prop_PipIcon_AndroidPipConfigFields_kIntegerImageSizeChangeMaxDelay = "PipIconAndroidPipConfigFields_kIntegerImageSizeChangeMaxDelay";
  public static final String Prop_PipIcon_AndroidPipConfigFields_kIntegerLayoutChangeMaxDelay = "PipIconAndroidPipConfigFields_kIntegerLayoutChangeMaxDelay";
  public static final String Prop_PipIcon_AndroidPipConfigFields_kBooleanForcePortraitEnterPIP = "PipIconAndroidPipConfigFields_kBooleanForcePortraitEnterPIP";
  public static final String Prop_PipIcon_AndroidPipConfigFields_kBooleanEnableChangeSystemToastWidth = "PipIconAndroidPipConfigFields_kBooleanEnableChangeSystemToastWidth";
}
