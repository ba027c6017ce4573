/*
 * Declares constants naming the CommonCheckPhone view model's actions and props and the field keys
 * of its CheckPhone and InputChange actions, all in the 480000 block. There are no methods or
 * state; ints identify actions and props, and longs identify fields.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.common_check_phone;

public class WRViewModel {
  // ViewModel Action
  public static final int Action_CommonCheckPhone_kClickBack = 480027;
  /**
   * Action IDs run consecutively from kClickBack at 480027 to kMapInputChange at 480031.
   */
  public static final int Action_CommonCheckPhone_kClickSubTitle = 480028;
  public static final int Action_CommonCheckPhone_kSetRouterParams = 480029;
  public static final int Action_CommonCheckPhone_kMapCheckPhone = 480030;
  public static final int Action_CommonCheckPhone_kMapInputChange = 480031;

  // Fields for Action/Prop/Event
  public static final long Action_CommonCheckPhone_CheckPhoneFields_kStringArea = 480034;
  /**
   * CheckPhone field keys are 480034 to 480036 and InputChange keys are 480040 and 480041; because
   * they are long, none of them can label a switch case.
   */
  public static final long Action_CommonCheckPhone_CheckPhoneFields_kStringPhone = 480035;
  public static final long Action_CommonCheckPhone_CheckPhoneFields_kStringCode = 480036;
  public static final long Action_CommonCheckPhone_InputChangeFields_kIntegerType = 480040;
  public static final long Action_CommonCheckPhone_InputChangeFields_kStringContent = 480041;

  // ViewModel Prop
  public static final int Prop_CommonCheckPhone_kStringTextBack = 480009;
  /**
   * Prop IDs 480009 to 480021 form one unbroken run of thirteen, so a new prop needs a value not
   * already used anywhere in this class.
   */
  public static final int Prop_CommonCheckPhone_kStringTextTitle = 480010;
  public static final int Prop_CommonCheckPhone_kStringBtnConfirmText = 480011;
  public static final int Prop_CommonCheckPhone_kBooleanBtnConfirmEnable = 480012;
  public static final int Prop_CommonCheckPhone_kStringTextBottomTips = 480013;
  public static final int Prop_CommonCheckPhone_kStringTextSoftProtocol = 480014;
  public static final int Prop_CommonCheckPhone_kStringTextPrivateProtocol = 480015;
  public static final int Prop_CommonCheckPhone_kStringTextAnd = 480016;
  public static final int Prop_CommonCheckPhone_kStringTextSoftProtocolLink = 480017;
  public static final int Prop_CommonCheckPhone_kStringTextPrivateProtocolLink = 480018;
  public static final int Prop_CommonCheckPhone_kBooleanBtnConfirmProgress = 480019;
  public static final int Prop_CommonCheckPhone_kStringSubTitle = 480020;
  public static final int Prop_CommonCheckPhone_kStringWndTitle = 480021;

}
