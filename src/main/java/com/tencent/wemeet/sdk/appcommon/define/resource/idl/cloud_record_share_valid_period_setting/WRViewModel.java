/*
 * Holds only compile-time constants naming the CloudRecordShareValidPeriodSetting view model's
 * actions and props, and the field keys of its SelectCustomComplete and Init actions and its
 * StaticData and ShowDatePickerView props. There are no methods and no state. Action and prop IDs
 * are int, field keys are long, and every value falls in the 470000 block. A field key is tied to
 * its action or prop only by the shared name segment, such as InitFields under kMapInit.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.cloud_record_share_valid_period_setting;

/**
 * Every constant is a static final primitive set from a literal, so it is inlined into callers at
 * compile time, and a changed value reaches already compiled callers only when they are rebuilt.
 */
public class WRViewModel {
  // ViewModel Action
  public static final int Action_CloudRecordShareValidPeriodSetting_kMapSelectSeven = 470044;
  /**
   * Action IDs run consecutively from kMapSelectSeven at 470044 to kMapBack at 470051, and being
   * int they can serve as case labels in a switch over an action ID.
   */
  public static final int Action_CloudRecordShareValidPeriodSetting_kMapSelectFifteen = 470045;
  public static final int Action_CloudRecordShareValidPeriodSetting_kMapSelectThirty = 470046;
  public static final int Action_CloudRecordShareValidPeriodSetting_kMapSelectForever = 470047;
  public static final int Action_CloudRecordShareValidPeriodSetting_kMapSelectCustom = 470048;
  public static final int Action_CloudRecordShareValidPeriodSetting_kMapSelectCustomComplete = 470049;
  public static final int Action_CloudRecordShareValidPeriodSetting_kMapInit = 470050;
  public static final int Action_CloudRecordShareValidPeriodSetting_kMapBack = 470051;

  // Fields for Action/Prop/Event
  public static final long Action_CloudRecordShareValidPeriodSetting_SelectCustomCompleteFields_kIntegerTime = 470069;
  /**
   * Field keys are long, so unlike the action and prop IDs they cannot label cases of a Java
   * switch; 470069 sits under SelectCustomComplete, while 470073 and 470074 sit under Init.
   */
  public static final long Action_CloudRecordShareValidPeriodSetting_InitFields_kIntegerValidPeriodMode = 470073;
  public static final long Action_CloudRecordShareValidPeriodSetting_InitFields_kIntegerExpiredTime = 470074;

  // ViewModel Prop
  public static final int Prop_CloudRecordShareValidPeriodSetting_kBooleanSevenState = 470009;
  /**
   * Prop IDs 470009 to 470016 lie below the action IDs in the same block, and no value repeats
   * anywhere in this class.
   */
  public static final int Prop_CloudRecordShareValidPeriodSetting_kBooleanFifteenState = 470010;
  public static final int Prop_CloudRecordShareValidPeriodSetting_kBooleanThirtyState = 470011;
  public static final int Prop_CloudRecordShareValidPeriodSetting_kBooleanForeverState = 470012;
  public static final int Prop_CloudRecordShareValidPeriodSetting_kBooleanCustomState = 470013;
  public static final int Prop_CloudRecordShareValidPeriodSetting_kStringCustomSubtitle = 470014;
  public static final int Prop_CloudRecordShareValidPeriodSetting_kMapStaticData = 470015;
  public static final int Prop_CloudRecordShareValidPeriodSetting_kMapShowDatePickerView = 470016;

  // Fields for Action/Prop/Event
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringTitleText = 470019;
  /**
   * The thirteen StaticDataFields keys run from 470019 to 470031 without a gap, and the
   * ShowDatePickerViewFields keys 470035 to 470037 come after them.
   */
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringTitleTextColor = 470020;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringSevenTitle = 470021;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringSevenTitleColor = 470022;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringFifteenTitle = 470023;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringFifteenTitleColor = 470024;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringThirtyTitle = 470025;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringThirtyTitleColor = 470026;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringForeverTitle = 470027;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringForeverTitleColor = 470028;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringCustomTitle = 470029;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringCustomTitleColor = 470030;
  public static final long Prop_CloudRecordShareValidPeriodSetting_StaticDataFields_kStringCustomSubtitleColor = 470031;
  public static final long Prop_CloudRecordShareValidPeriodSetting_ShowDatePickerViewFields_kIntegerTime = 470035;
  public static final long Prop_CloudRecordShareValidPeriodSetting_ShowDatePickerViewFields_kIntegerMinTime = 470036;
  public static final long Prop_CloudRecordShareValidPeriodSetting_ShowDatePickerViewFields_kIntegerMaxTime = 470037;

}
