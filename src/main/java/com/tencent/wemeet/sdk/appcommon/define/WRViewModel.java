/*
 * Numeric identifiers for view-model actions and properties, grouped by the screen name after the
 * Action_ or Prop_ prefix. Each int constant keys an action or property. Each long constant with a
 * ...Fields_ segment keys one entry inside the map or array item of the like-named parent:
 * Action_InputRoomsCode_QueryCastMeetingFields_kStringRoomsCode 191 belongs to
 * Action_InputRoomsCode_kMapQueryCastMeeting 182. No two constants here share a value, so one
 * number picks out one key in this class. Nothing here checks that a field is used with its own
 * parent.
 */
package com.tencent.wemeet.sdk.appcommon.define;

 /**
  * Only static final primitives are declared, so each value is a compile-time constant copied into
  * the classes that read it, and changing a number needs those classes rebuilt.
  */
 public class WRViewModel  {
 /**
  * The two HistoricalCloudRecord actions take 104 and 105, and their single field id is 108, so
  * 106 and 107 are not defined in this class.
  */
 public static final int Action_HistoricalCloudRecord_kStringOpenCloudRecord = 104; // HistoricalCloudRecordStringOpenCloudRecord
 public static final int Action_HistoricalCloudRecord_kMapUpdateList = 105; // HistoricalCloudRecordMapUpdateList
 /**
  * Field ids are declared long while parent keys are int, so comparing a field id with an int
  * works by widening, but storing one in an int variable needs an explicit cast.
  */
 public static final long Action_HistoricalCloudRecord_UpdateListFields_kStringMeetingCode = 108;
 /**
  * InputRoomsCode actions take 181 to 188. Their field ids (191, 192, 202, 209) sit between them
  * in the source but are all numbered above 188.
  */
 public static final int Action_InputRoomsCode_kBooleanPullupWecastStatus = 181; // InputRoomsCodeBooleanPullupWecastStatus
 public static final int Action_InputRoomsCode_kMapQueryCastMeeting = 182; // InputRoomsCodeMapQueryCastMeeting
 public static final long Action_InputRoomsCode_QueryCastMeetingFields_kStringRoomsCode = 191;
 public static final long Action_InputRoomsCode_QueryCastMeetingFields_kStringRoomsPassword = 192;
 public static final int Action_InputRoomsCode_kMapCastToPermissionSettingOK = 183; // InputRoomsCodeMapCastToPermissionSettingOK
 public static final int Action_InputRoomsCode_kMapCastToPermissionSettingCancel = 184; // InputRoomsCodeMapCastToPermissionSettingCancel
  public static final int Action_InputRoomsCode_kMapActionInputRoomsCode = 185; // InputRoomsCodeMapActionInputRoomsCode
 /**
  * The same field name has a different number under each parent: kStringRoomsCode is 191 in
  * QueryCastMeeting and 202 here, so the id must come from the constant of the matching parent.
  */
 public static final long Action_InputRoomsCode_ActionInputRoomsCodeFields_kStringRoomsCode = 202;
 public static final int Action_InputRoomsCode_kMapClickReadMore = 186; // InputRoomsCodeMapClickReadMore
 public static final int Action_InputRoomsCode_kMapOnPasswordTextChanged = 187; // InputRoomsCodeMapOnPasswordTextChanged
 public static final long Action_InputRoomsCode_OnPasswordTextChangedFields_kStringPassword = 209;
 public static final int Action_InputRoomsCode_kMapClickPasswordDialogNegative = 188; // InputRoomsCodeMapClickPasswordDialogNegative
 /**
  * This screen's only action is 247 and its one field is 250, while the screen's props use 224 to
  * 240, so action and prop ids of one screen are not adjacent.
  */
 public static final int Action_InviteQrCode_kMapQueryQrCodeUrl = 247; // InviteQrCodeMapQueryQrCodeUrl  
 public static final long Action_InviteQrCode_QueryQrCodeUrlFields_kStringMeetingCode = 250;
 public static final int Action_MainRecordButton_kBooleanButtonClicked = 275; // MainRecordButtonBooleanButtonClicked
  /**
   * The names of 293 and 380 carry no kind word after k, unlike the rest, so for these two the
   * name gives no value kind.
   */
  public static final int Action_MessageCenterEntrance_kMessageCenterClick = 293; // MessageCenterEntranceMessageCenterClick
 public static final int Action_PracticeCenter_kMapBindWechat = 309; // PracticeCenterMapBindWechat
 public static final long Action_PracticeCenter_BindWechatFields_kStringAuthCode = 312;
 public static final long Action_PracticeCenter_BindWechatFields_kStringState = 313;
 public static final int Action_PstnJoin_kMapCopyPstnNumber = 347; // PstnJoinMapCopyPstnNumber
 public static final int Action_TranscodeProgress_kClickStopButton = 380; // TranscodeProgressClickStopButton
 /**
  * WaterMark actions take 460 to 466 and mix Ptr, Boolean, Integer and Map kinds in one run. Only
  * the two Map actions have field ids: 465 owns 469 and 470, and 466 owns 474 to 476.
  */
 public static final int Action_WaterMark_kPtrOnCancelWaterMark = 460; // WaterMarkPtrOnCancelWaterMark
 public static final int Action_WaterMark_kBooleanOnOpenWaterMark = 461; // WaterMarkBooleanOnOpenWaterMark
 public static final int Action_WaterMark_kPtrOnClickWindowClose = 462; // WaterMarkPtrOnClickWindowClose
 public static final int Action_WaterMark_kIntegerOnChoiceWatermarkType = 463; // WaterMarkIntegerOnChoiceWatermarkType
 public static final int Action_WaterMark_kPtrOnClickUpgradeButton = 464; // WaterMarkPtrOnClickUpgradeButton
 public static final int Action_WaterMark_kMapOnApplicationWaterMark = 465; // WaterMarkMapOnApplicationWaterMark
 /**
  * kBooleanIsOpenWatermark is 469 here, 474 under OnUpdateWatermarkInfo and 424 under the
  * WaterMarkInfo prop, so the three ids are not interchangeable.
  */
 public static final long Action_WaterMark_OnApplicationWaterMarkFields_kBooleanIsOpenWatermark = 469;
 public static final long Action_WaterMark_OnApplicationWaterMarkFields_kIntegerWatermarkType = 470;
 public static final int Action_WaterMark_kMapOnUpdateWatermarkInfo = 466; // WaterMarkMapOnUpdateWatermarkInfo
 public static final long Action_WaterMark_OnUpdateWatermarkInfoFields_kBooleanIsOpenWatermark = 474;
 public static final long Action_WaterMark_OnUpdateWatermarkInfoFields_kIntegerWatermarkType = 475;
 public static final long Action_WaterMark_OnUpdateWatermarkInfoFields_kStringFromWhere = 476;
 /**
  * Prop ids start at 89, below every action id, and actions and props share one number space in
  * this class.
  */
 public static final int Prop_HistoricalCloudRecord_kArrayRecordList = 89; // HistoricalCloudRecordArrayRecordList
  public static final int Prop_HistoricalCloudRecord_kStringTitle = 90; // HistoricalCloudRecordStringTitle
 /**
  * RecordListFields 92 to 96 describe the items of the kArrayRecordList array (89) rather than a
  * map entry, and 91 is not defined here.
  */
 public static final long Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordShareId = 92;
 public static final long Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordTitle = 93;
 public static final long Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordContent = 94;
 public static final long Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordIsMoreTips = 95;
 public static final long Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordIsTranscoding = 96;
 /**
  * InputRoomsCode props take 120 to 127 and their fields 130 to 174, each parent's fields
  * following the previous parent's. For example, kMapUiData 125 owns 148 to 155, and
  * kMapRoomsPwdDialogUI 126 owns 159 to 168.
  */
 public static final int Prop_InputRoomsCode_kPtrInputRoomsSupportWecastCode = 120; // InputRoomsCodePtrInputRoomsSupportWecastCode
  public static final int Prop_InputRoomsCode_kMapInputRoomsLoadingStatusChange = 121; // InputRoomsCodeMapInputRoomsLoadingStatusChange
 public static final long Prop_InputRoomsCode_InputRoomsLoadingStatusChangeFields_kBooleanLoadingStatus = 130;
 public static final int Prop_InputRoomsCode_kMapActionComplete = 122; // InputRoomsCodeMapActionComplete
 public static final long Prop_InputRoomsCode_ActionCompleteFields_kStringSchemeUrl = 134;
 public static final long Prop_InputRoomsCode_ActionCompleteFields_kPtrMeetingItem = 135;
 public static final int Prop_InputRoomsCode_kMapActionError = 123; // InputRoomsCodeMapActionError
 public static final long Prop_InputRoomsCode_ActionErrorFields_kIntegerResult = 139;
 public static final long Prop_InputRoomsCode_ActionErrorFields_kStringErrorMsg = 140;
 public static final int Prop_InputRoomsCode_kMapInputRoomsCastUpdateUi = 124; // InputRoomsCodeMapInputRoomsCastUpdateUi
  public static final long Prop_InputRoomsCode_InputRoomsCastUpdateUiFields_kBooleanMakeSureButtonState = 144;
 /**
  * kMapUiData recurs on several screens with different numbers (125 here, then 224, 264, 326 and
  * 361), so the screen segment of the name selects the id.
  */
 public static final int Prop_InputRoomsCode_kMapUiData = 125; // InputRoomsCodeMapUiData
 public static final long Prop_InputRoomsCode_UiDataFields_kStringTitle = 148;
 public static final long Prop_InputRoomsCode_UiDataFields_kStringSubtitle = 149;
 public static final long Prop_InputRoomsCode_UiDataFields_kStringHint = 150;
 public static final long Prop_InputRoomsCode_UiDataFields_kStringButtonOk = 151;
 public static final long Prop_InputRoomsCode_UiDataFields_kStringButtonCancel = 152;
 public static final long Prop_InputRoomsCode_UiDataFields_kStringReadMoreText = 153;
 public static final long Prop_InputRoomsCode_UiDataFields_kBooleanShowReadMore = 154;
 public static final long Prop_InputRoomsCode_UiDataFields_kStringWindowTitle = 155;
 public static final int Prop_InputRoomsCode_kMapRoomsPwdDialogUI = 126; // InputRoomsCodeMapRoomsPwdDialogUI
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogVisible = 159;
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogTitle = 160;
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogEdittextHint = 161;
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogPositiveText = 162;
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogNegativeText = 163;
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kStringDialogErrPwd = 164;
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogErrPwdVisible = 165;
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogNegativeEnable = 166;
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogPositiveEnable = 167;
 public static final long Prop_InputRoomsCode_RoomsPwdDialogUIFields_kBooleanDialogLoadingVisible = 168;
 public static final int Prop_InputRoomsCode_kMapRoomsPasswordFilterLetter = 127; // InputRoomsCodeMapRoomsPasswordFilterLetter
 public static final long Prop_InputRoomsCode_RoomsPasswordFilterLetterFields_kStringMatchRegular = 172;
 public static final long Prop_InputRoomsCode_RoomsPasswordFilterLetterFields_kStringPattern = 173;
 public static final long Prop_InputRoomsCode_RoomsPasswordFilterLetterFields_kBooleanEnLetterEnable = 174;
 /**
  * InviteQrCode props are 224 and 225. kMapUiData owns fields 228 to 236, and kMapQrCodeUrl owns
  * 240, leaving 237 to 239 undefined.
  */
 public static final int Prop_InviteQrCode_kMapUiData = 224; // InviteQrCodeMapUiData
 public static final long Prop_InviteQrCode_UiDataFields_kStringQrcodeInviteText = 228;
 public static final long Prop_InviteQrCode_UiDataFields_kStringQrcodeExpiredText = 229;
 public static final long Prop_InviteQrCode_UiDataFields_kStringQrcodeFailedText = 230;
 public static final long Prop_InviteQrCode_UiDataFields_kStringInviteDescText = 231;
 public static final long Prop_InviteQrCode_UiDataFields_kStringReloadText = 232;
 public static final long Prop_InviteQrCode_UiDataFields_kStringQrcodeInviteTitleText = 233;
 public static final long Prop_InviteQrCode_UiDataFields_kStringQrcodeInviteTipsText = 234;
 public static final long Prop_InviteQrCode_UiDataFields_kStringQrcodeLoadFailedPrefix = 235;
 public static final long Prop_InviteQrCode_UiDataFields_kStringQrcodeLoadFailedHyperlinkTitle = 236;
 public static final int Prop_InviteQrCode_kMapQrCodeUrl = 225; // InviteQrCodeMapQrCodeUrl  
 public static final long Prop_InviteQrCode_QrCodeUrlFields_kStringQrcodeUrl = 240;
 /**
  * MainRecordButton props take 262 to 264, with UiData fields 267 and 268. The screen's one
  * action, 275, is declared earlier in the class, so declaration order does not follow the
  * numbers.
  */
 public static final int Prop_MainRecordButton_kBooleanShowSwitchMenu = 262; // MainRecordButtonBooleanShowSwitchMenu
  public static final int Prop_MainRecordButton_kBooleanShowNewIcon = 263; // MainRecordButtonBooleanShowNewIcon
  public static final int Prop_MainRecordButton_kMapUiData = 264; // MainRecordButtonMapUiData
 public static final long Prop_MainRecordButton_UiDataFields_kIntegerMainBtnType = 267;
 public static final long Prop_MainRecordButton_UiDataFields_kStringMainBtnText = 268;
 public static final int Prop_MessageCenterEntrance_kBooleanHasUnreadMessage = 286; // MessageCenterEntranceBooleanHasUnreadMessage
  public static final int Prop_MessageCenterEntrance_kBooleanMessageCenterEnable = 287; // MessageCenterEntranceBooleanMessageCenterEnable
  /**
   * Both PstnJoin parent keys (325, 326) come before any field. Fields 329 to 334 belong to the
   * kArrayPstnNumbers array and 338 to 340 to kMapUiData, matched only through the Fields segment
   * of the name.
   */
  public static final int Prop_PstnJoin_kArrayPstnNumbers = 325; // PstnJoinArrayPstnNumbers  
 public static final int Prop_PstnJoin_kMapUiData = 326; // PstnJoinMapUiData
 public static final long Prop_PstnJoin_PstnNumbersFields_kStringPstnNumberItemExtension = 329;
 public static final long Prop_PstnJoin_PstnNumbersFields_kStringPstnNumberItemLanguage = 330;
 public static final long Prop_PstnJoin_PstnNumbersFields_kStringPstnNumberItemCompleted = 331;
 public static final long Prop_PstnJoin_PstnNumbersFields_kStringPstnNumberItemSwitchboard = 332;
 public static final long Prop_PstnJoin_PstnNumbersFields_kStringPstnNumberItemLocationName = 333;
 public static final long Prop_PstnJoin_PstnNumbersFields_kStringPstnNumberItemPhoneNumberDisplay = 334;
 public static final long Prop_PstnJoin_UiDataFields_kStringTitle = 338;
 public static final long Prop_PstnJoin_UiDataFields_kStringDesc = 339;
 public static final long Prop_PstnJoin_UiDataFields_kStringCopyNumber = 340;
 public static final int Prop_TranscodeProgress_kMapUiData = 361; // TranscodeProgressMapUiData
 public static final long Prop_TranscodeProgress_UiDataFields_kStringTitleText = 365;
 public static final long Prop_TranscodeProgress_UiDataFields_kStringTipsText = 366;
 public static final long Prop_TranscodeProgress_UiDataFields_kStringMiniTitleText = 367;
 public static final long Prop_TranscodeProgress_UiDataFields_kStringStopBtnText = 368;
 public static final int Prop_TranscodeProgress_kMapProgress = 362; // TranscodeProgressMapProgress
 /**
  * These two fields are declared out of numeric order: kIntegerProgress is 373 and
  * kStringProgressText is 372, so code must use them by name, not by position.
  */
 public static final long Prop_TranscodeProgress_ProgressFields_kIntegerProgress = 373;
 public static final long Prop_TranscodeProgress_ProgressFields_kStringProgressText = 372;
 /**
  * WatchLiveChatReceiver has one prop, 391, and its eleven field ids run without gaps from 393 to
  * 403. 392 is not defined here.
  */
 public static final int Prop_WatchLiveChatReceiver_kMapMessageElem = 391; // WatchLiveChatReceiverMapMessageElem
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMessageConvId = 393;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageConvType = 394;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kBooleanMessageSelfIsHost = 395;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMsgType = 396;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMsgContent = 397;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kBooleanMessageMsgIsSelf = 398;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMsgSender = 399;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageServerTime = 400;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageRand = 401;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageSeq = 402;
 public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMsgFormatTime = 403;
 /**
  * The WaterMark props are 420 and 421. WaterMarkInfo owns the 25 consecutive fields 424 to 448,
  * the largest map in this class, and ApplicationWaterMarkState owns 452 and 453.
  */
 public static final int Prop_WaterMark_kMapWaterMarkInfo = 420; // WaterMarkMapWaterMarkInfo
 public static final long Prop_WaterMark_WaterMarkInfoFields_kBooleanIsOpenWatermark = 424;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kIntegerWatermarkType = 425;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringMultiTips = 426;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringVersionInfo = 427;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringTitle = 428;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringWatermarkTypeText = 429;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringSingleText = 430;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringMultiText = 431;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kBooleanMultiLayoutVisible = 432;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringWatermarkDescText = 433;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringApplicationText = 434;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringCancelText = 435;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringSingleRowPreviewText = 436;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringMultipleRowPreviewText = 437;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kBooleanIsShowWatermarkBtn = 438;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kBooleanIsShowMultiTips = 439;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kBooleanIsShowVersionInfo = 440;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringRouterJumpTo = 441;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringOpenWatermarkTitleText = 442;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringOpenWatermarkBtnText = 443;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringUpgradePromptText = 444;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kStringUpgradeBtnText = 445;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kBooleanIsShowUpgradeView = 446;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kBooleanIsKeepMultiRowsDisable = 447;
 public static final long Prop_WaterMark_WaterMarkInfoFields_kBooleanIsDisableClickApplication = 448;
 public static final int Prop_WaterMark_kMapApplicationWaterMarkState = 421; // WaterMarkMapApplicationWaterMarkState
 /**
  * kBooleanIsDisableClickApplication is 452 here and 448 inside WaterMarkInfo, so the two maps
  * keep separate ids for the same-named entry.
  */
 public static final long Prop_WaterMark_ApplicationWaterMarkStateFields_kBooleanIsDisableClickApplication = 452;
 public static final long Prop_WaterMark_ApplicationWaterMarkStateFields_kStringApplicationDisableTipsText = 453;
 
}
