/*
 * Holds identifier constants for the pip-before-meeting float video: int codes for actions and
 * properties, plus two string keys. Each int value differs from the others here, and each string
 * value is its constant name without the Prop_ prefix, with the group and field-set segments
 * joined without an underscore.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.pip_before_meeting_float_video;

public class WRViewModel {
  public static final int Action_PipBeforeMeetingFloatVideo_kClickFloatVideo = 901525;
  public static final int Action_PipBeforeMeetingFloatVideo_kClickCloseButton = 697155;
  public static final int Action_PipBeforeMeetingFloatVideo_kPositionChanged = 659097;
  public static final int Action_PipBeforeMeetingFloatVideo_kSizeChanged = 104227;
  public static final int Action_PipBeforeMeetingFloatVideo_kNotifyShowExitMenu = 181904;
  public static final int Prop_PipBeforeMeetingFloatVideo_kStreamInfo = 1014665;
  public static final int Prop_PipBeforeMeetingFloatVideo_kSupportSamllIcon = 376233;
  public static final int Prop_PipBeforeMeetingFloatVideo_kPipCloseFloatView = 451967;
  public static final int Prop_PipBeforeMeetingFloatVideo_kMapPipDidStop = 340227;
  /**
   * These two keys share the PipDidStop segment with the kMapPipDidStop property id above.
   */
  public static final String Prop_PipBeforeMeetingFloatVideo_PipDidStopFields_kBooleanNeedClearCache = "PipBeforeMeetingFloatVideoPipDidStopFields_kBooleanNeedClearCache";
  public static final String Prop_PipBeforeMeetingFloatVideo_PipDidStopFields_kBooleanNeedBackInmeeting = "PipBeforeMeetingFloatVideoPipDidStopFields_kBooleanNeedBackInmeeting";
}
