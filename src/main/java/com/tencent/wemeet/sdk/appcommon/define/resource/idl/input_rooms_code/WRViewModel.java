/*
 * Defines constants naming the InputRoomsCode view model's eight actions and eight props, and the
 * field keys of three of those actions and seven of those props, all in the 610000 block. Action
 * and prop IDs are int and field keys are long. There are no methods or state. A field key is tied
 * to its action or prop only by the shared name segment, such as UiDataFields under kMapUiData.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.input_rooms_code;

/**
 * The simple name WRViewModel repeats in every package here, so code that imports two of these
 * classes must qualify at least one of them.
 */
public class WRViewModel {
  // ViewModel Action
  public static final int Action_InputRoomsCode_kBooleanPullupWecastStatus = 610070;
  /**
   * Action IDs run consecutively from 610070 to 610077, one per action, with
   * kBooleanPullupWecastStatus first.
   */
  public static final int Action_InputRoomsCode_kMapQueryCastMeeting = 610071;
  public static final int Action_InputRoomsCode_kMapCastToPermissionSettingOK = 610072;
  public static final int Action_InputRoomsCode_kMapCastToPermissionSettingCancel = 610073;
  public static final int Action_InputRoomsCode_kMapActionInputRoomsCode = 610074;
  public static final int Action_InputRoomsCode_kMapClickReadMore = 610075;
  public static final int Action_InputRoomsCode_kMapOnPasswordTextChanged = 610076;
  public static final int Action_InputRoomsCode_kMapClickPasswordDialogNegative = 610077;

  // Fields for Action/Prop/Event
  public static final long Action_InputRoomsCode_QueryCastMeetingFields_kStringRoomsCode = 610080;
  /**
   * Action field keys are not contiguous: QueryCastMeeting uses 610080 and 610081,
   * ActionInputRoomsCode uses 610091 and OnPasswordTextChanged uses 610098, so check a new key
   * against these and the prop keys below.
   */
  public static final long Action_InputRoomsCode_QueryCastMeetingFields_kStringRoomsPassword = 610081;
  public static final long Action_InputRoomsCode_ActionInputRoomsCodeFields_kStringRoomsCode = 610091;
  public static final long Action_InputRoomsCode_OnPasswordTextChangedFields_kStringPassword = 610098;

  // ViewModel Prop
  public static final int Prop_InputRoomsCode_kPtrInputRoomsSupportWecastCode = 610009;
  /**
   * Prop IDs 610009 to 610016 are consecutive ints and stay below every field key in this class.
   */
  public static final int Prop_InputRoomsCode_kMapInputRoomsLoadingStatusChange = 610010;
  public static final int Prop_InputRoomsCode_kMapActionComplete = 610011;
  public static final int Prop_InputRoomsCode_kMapActionError = 610012;
  public static final int Prop_InputRoomsCode_kMapInputRoomsCastUpdateUi = 610013;
  public static final int Prop_InputRoomsCode_kMapUiData = 610014;
  public static final int Prop_InputRoomsCode_kMapRoomsPwdDialogUI = 610015;
  public static final int Prop_InputRoomsCode_kMapRoomsPasswordFilterLetter = 610016;

  // Fields for Action/Prop/Event
  public static final long Prop_InputRoomsCode_InputRoomsLoadingStatusChangeFields_kBooleanLoadingStatus = 610019;
  /**
   * ActionComplete keys 610023 and 610024 follow the single LoadingStatusChange key 610019.
   */
  public static final long Prop_InputRoomsCode_ActionCompleteFields_kStringSchemeUrl = 610023;
  public static final long Prop_InputRoomsCode_ActionCompleteFields_kPtrMeetingItem = 610024;
  public static final long Prop_InputRoomsCode_ActionErrorFields_kIntegerResult = 610028;
  public static final long Prop_InputRoomsCode_ActionErrorFields_kStringErrorMsg = 610029;
  public static final long Prop_InputRoomsCode_InputRoomsCastUpdateUiFields_kBooleanMakeSureButtonState = 610033;
  /**
   * UiData keys run from 610037 to 610044, eight in all.
   */
  public static final long Prop_InputRoomsCode_UiDataFields_kStringTitle = 610037;
  public static final long Prop_InputRoomsCode_UiDataFields_kStringSubtitle = 610038;
  public static final long Prop_InputRoomsCode_UiDataFields_kStringHint = 610039;
  public static final long Prop_InputRoomsCode_UiDataFields_kStringButtonOk = 610040;
  public static final long Prop_InputRoomsCode_UiDataFields_kStringButtonCancel = 610041;
  public static final long Prop_InputRoomsCode_UiDataFields_kStringReadMoreText = 610042;
  public static final long Prop_InputRoomsCode_UiDataFields_kBooleanShowReadMore = 610043;
  public static final long Prop_InputRoomsCode_UiDataFields_kStringWindowTitle = 610044;
  /**
   * RoomsPwdDialogUI has the largest set of keys in this class, ten running from 610048 to 610057.
   */
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogVisible = 610048;
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogTitle = 610049;
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogEdittextHint = 610050;
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogPositiveText = 610051;
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogNegativeText = 610052;
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogErrPwd = 610053;
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogErrPwdVisible = 610054;
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogNegativeEnable = 610055;
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogPositiveEnable = 610056;
  public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogLoadingVisible = 610057;
  /**
   * The RoomsPasswordFilterLetter keys 610061 to 610063 are the highest prop field keys, yet they
   * stay below the action field keys, which start at 610080.
   */
  public static final long Prop_InputRoomsCode_RoomsPasswordFilterLetterFields_kStringMatchRegular = 610061;
  public static final long Prop_InputRoomsCode_RoomsPasswordFilterLetterFields_kStringPattern = 610062;
  public static final long Prop_InputRoomsCode_RoomsPasswordFilterLetterFields_kBooleanEnLetterEnable = 610063;

}
