/*
 * Holds the raise-hand notify tips ids: four map property ids and one action id as distinct ints.
 * String keys follow in three field sets whose names repeat the SummaryInfo, UpdateLayout and
 * Visible segments of three of the map properties.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.raise_hand_notify_tips;

public class WRViewModel {
  public static final int Prop_RaiseHandNotifyTips_kMapVisible = 188084;
  public static final int Prop_RaiseHandNotifyTips_kMapRouteToRaiseHandMemberListPage = 264337;
  public static final int Prop_RaiseHandNotifyTips_kMapUpdateLayout = 874003;
  public static final int Prop_RaiseHandNotifyTips_kMapSummaryInfo = 864779;
  public static final int Action_RaiseHandNotifyTips_kRouteToRaiseHandListPage = 418822;
  /**
   * Each key's value is its constant name minus Prop_, with RaiseHandNotifyTips and the field-set
   * name run together, so Prop_RaiseHandNotifyTips_SummaryInfoFields_kStringSummaryPrefix yields
   * RaiseHandNotifyTipsSummaryInfoFields_kStringSummaryPrefix.
   */
  public static final String Prop_RaiseHandNotifyTips_SummaryInfoFields_kStringSummaryPrefix = "RaiseHandNotifyTipsSummaryInfoFields_kStringSummaryPrefix";
  public static final String Prop_RaiseHandNotifyTips_SummaryInfoFields_kStringSummarySuffix = "RaiseHandNotifyTipsSummaryInfoFields_kStringSummarySuffix";
  public static final String Prop_RaiseHandNotifyTips_SummaryInfoFields_kStringActionTitle = "RaiseHandNotifyTipsSummaryInfoFields_kStringActionTitle";
  public static final String Prop_RaiseHandNotifyTips_UpdateLayoutFields_kBooleanSelfRaiseHandVisible = "RaiseHandNotifyTipsUpdateLayoutFields_kBooleanSelfRaiseHandVisible";
  public static final String Prop_RaiseHandNotifyTips_UpdateLayoutFields_kBooleanFloatMicVisible = "RaiseHandNotifyTipsUpdateLayoutFields_kBooleanFloatMicVisible";
  public static final String Prop_RaiseHandNotifyTips_UpdateLayoutFields_kBooleanImmersiveMode = "RaiseHandNotifyTipsUpdateLayoutFields_kBooleanImmersiveMode";
  /**
   * Only the Visible field set has a key tagged kInteger; all the others are tagged kString or
   * kBoolean.
   */
  public static final String Prop_RaiseHandNotifyTips_VisibleFields_kIntegerPosition = "RaiseHandNotifyTipsVisibleFields_kIntegerPosition";
  public static final String Prop_RaiseHandNotifyTips_VisibleFields_kBooleanVisible = "RaiseHandNotifyTipsVisibleFields_kBooleanVisible";
}
