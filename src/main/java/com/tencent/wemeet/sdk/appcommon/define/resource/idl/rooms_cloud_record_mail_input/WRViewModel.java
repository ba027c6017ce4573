/*
 * Defines the rooms cloud record mail input ids: string keys first, then four property ids and
 * four action ids as distinct ints. The keys split into a ShowInputView field set, whose name
 * matches the kMapShowInputView property, and one UpdateInputContent key matching the
 * kMapUpdateInputContent action.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.rooms_cloud_record_mail_input;

public class WRViewModel {
  public static final String Prop_RoomsCloudRecordMailInput_ShowInputViewFields_kStringConfirmBtnText = "RoomsCloudRecordMailInputShowInputViewFields_kStringConfirmBtnText";
  public static final String Prop_RoomsCloudRecordMailInput_ShowInputViewFields_kStringCancelBtnText = "RoomsCloudRecordMailInputShowInputViewFields_kStringCancelBtnText";
  public static final String Prop_RoomsCloudRecordMailInput_ShowInputViewFields_kStringTitle = "RoomsCloudRecordMailInputShowInputViewFields_kStringTitle";
  public static final String Prop_RoomsCloudRecordMailInput_ShowInputViewFields_kStringDesc = "RoomsCloudRecordMailInputShowInputViewFields_kStringDesc";
  public static final String Prop_RoomsCloudRecordMailInput_ShowInputViewFields_kStringInputHint = "RoomsCloudRecordMailInputShowInputViewFields_kStringInputHint";
  /**
   * This key and the int property kBooleanConfirmBtnEnable share the ConfirmBtnEnable name but are
   * distinct constants of different types, a String and an int.
   */
  public static final String Prop_RoomsCloudRecordMailInput_ShowInputViewFields_kBooleanConfirmBtnEnable = "RoomsCloudRecordMailInputShowInputViewFields_kBooleanConfirmBtnEnable";
  /**
   * Unlike the others, this key keeps the Action_ prefix in its name; its value still drops the
   * prefix and joins RoomsCloudRecordMailInput with UpdateInputContentFields.
   */
  public static final String Action_RoomsCloudRecordMailInput_UpdateInputContentFields_kStringContent = "RoomsCloudRecordMailInputUpdateInputContentFields_kStringContent";
  public static final int Prop_RoomsCloudRecordMailInput_kMapPtrTextFieldState = 924577;
  public static final int Prop_RoomsCloudRecordMailInput_kBooleanConfirmBtnEnable = 289333;
  public static final int Prop_RoomsCloudRecordMailInput_kMapCloseInputView = 586602;
  public static final int Prop_RoomsCloudRecordMailInput_kMapShowInputView = 517693;
  public static final int Action_RoomsCloudRecordMailInput_kMapUpdateInputContent = 1001979;
  public static final int Action_RoomsCloudRecordMailInput_kMapUpdateUiData = 762684;
  public static final int Action_RoomsCloudRecordMailInput_kMapCancelInput = 304452;
  public static final int Action_RoomsCloudRecordMailInput_kMapConfirmInput = 1084655;
}
