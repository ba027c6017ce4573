/*
 * Defines groups of integer codes as compile-time constants, plus a set of source-only annotation
 * types named after those groups. The name prefix sorts each constant into a group. The
 * Application_, Image_, MainHeteroideusAlert_, Meeting_, MultiDeviceType_, PermissionDialog_,
 * SettingsList_ and SwitchLogin_ constants form small sets of codes, and the kViewModel constants
 * are a separate series of identifiers. Values repeat across groups and sometimes within one
 * prefix, so an int cannot by itself say which constant it stands for; the reader must know which
 * group the call or field expects. There are no methods and no mutable state; callers only compare
 * against these values or pass them on.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only public static final int fields set from literals, which Java treats as constant
 * expressions: every class that reads one gets the number copied into its own bytecode at compile
 * time. Changing a value here therefore has no effect on already compiled users until they are
 * rebuilt, and a partial rebuild can leave old and new numbers in use side by side. Nothing in the
 * class needs an instance.
 */
public class ViewModelDefine {

    /**
     * Application_kAction codes are unique among themselves and run from 1 up to 115, but they are
     * not contiguous: for example 3, 4, 7 and 15 are used by no Application_kAction constant.
     * Declaration order is alphabetical and says nothing about value, so a new action has to be
     * checked against the whole group rather than given the previous value plus one.
     */
    public static final int Application_kActionAfterLoginWechat = 30;
    public static final int Application_kActionAfterOpenWechat = 31;
    public static final int Application_kActionBindPushKitDeviceToken = 16;
    public static final int Application_kActionCheckAppShouldTerminate = 70;
    public static final int Application_kActionCheckFileSig = 12;
    public static final int Application_kActionCheckSelectProduct = 79;
    public static final int Application_kActionCompatibilityMode = 73;
    /**
     * Create at 1 and Destroy at 2 are the lowest action codes; no action uses 0, so a zero read
     * where an action is expected matches no constant in this group.
     */
    public static final int Application_kActionCreate = 1;
    public static final int Application_kActionDeleteDeviceVerifyView = 91;
    public static final int Application_kActionDeleteJoinFromNotificationView = 86;
    public static final int Application_kActionDestroy = 2;
    public static final int Application_kActionDeviceErrorInfoReport = 36;
    public static final int Application_kActionDeviceVerifyNegative = 92;
    public static final int Application_kActionDeviceVerifyPositive = 93;
    public static final int Application_kActionDisconnect = 9;
    public static final int Application_kActionEventReport = 33;
    public static final int Application_kActionEventReportDict = 57;
    public static final int Application_kActionExecAppCheck = 45;
    public static final int Application_kActionExecRootCheck = 23;
    /**
     * Carries 115, the highest action code, which is also the value of kViewModelActivityId; the
     * two are told apart only by which group a caller expects, not by the number.
     */
    public static final int Application_kActionForegroundStateChanged = 115;
    public static final int Application_kActionGetCurrentLanguage = 14;
    public static final int Application_kActionGetIsInMeeting = 10;
    public static final int Application_kActionGetNXInspectorPort = 111;
    public static final int Application_kActionGetPushPermission = 28;
    public static final int Application_kActionHandleApplyPatchResult = 67;
    public static final int Application_kActionHandlePatchStart = 98;
    public static final int Application_kActionHandleRollbackPatchResult = 68;
    public static final int Application_kActionHandleTPNSMessage = 63;
    public static final int Application_kActionHetuReport = 50;
    public static final int Application_kActionIOSLockScreen = 82;
    public static final int Application_kActionIOSUploadMetricDiaInfoEvent = 69;
    public static final int Application_kActionIOSXPCExceptionEvent = 62;
    public static final int Application_kActionIPadMultitaskingCameraAccessable = 71;
    public static final int Application_kActionInstallAudioPlugin = 24;
    public static final int Application_kActionInstallAudioPluginFinish = 25;
    public static final int Application_kActionInstallUpdateWin = 54;
    public static final int Application_kActionLagUploadEvent = 47;
    public static final int Application_kActionLanguageReport = 35;
    public static final int Application_kActionLanguageSelect = 13;
    public static final int Application_kActionLeaveMeeting = 46;
    public static final int Application_kActionLifecycleOnStart = 37;
    public static final int Application_kActionLifecycleOnStop = 38;
    public static final int Application_kActionLogRootAndEmulatorEvent = 22;
    /**
     * The value 100 also belongs to kViewModelScheduleInviteWework and
     * SwitchLogin_kAccountCorpStatusOthers, another case where the number alone does not pick one
     * constant.
     */
    public static final int Application_kActionLoginThirdAppAuth = 100;
    public static final int Application_kActionNavigatorLoading = 99;
    public static final int Application_kActionNotifyApplyResult = 48;
    public static final int Application_kActionNotifyWemeetAppWillQuit = 84;
    public static final int Application_kActionOpenAppBoxInMainAppScene = 66;
    public static final int Application_kActionOpenSettingPannel = 89;
    public static final int Application_kActionOverloadNotify = 75;
    public static final int Application_kActionParseSchemeUrl = 6;
    public static final int Application_kActionPostWillTerminateAppMsgForEnd = 108;
    public static final int Application_kActionPrivacyIssueReport = 90;
    public static final int Application_kActionPushClick = 21;
    /**
     * Its value 5 recurs in several other groups, among them Application_kApple,
     * Application_kStartScenePermission and MultiDeviceType_kInstanceTypeIPad, so an int 5 has to
     * be read together with the group it came from.
     */
    public static final int Application_kActionQueryAuthData = 5;
    public static final int Application_kActionReboot = 74;
    public static final int Application_kActionReconnect = 11;
    public static final int Application_kActionReportMemoryWarning = 18;
    public static final int Application_kActionReportPackageNotMatch = 39;
    public static final int Application_kActionReportPushDialog = 105;
    public static final int Application_kActionReportPushMessage = 72;
    public static final int Application_kActionReportSIGPIPE = 20;
    public static final int Application_kActionReportTF = 60;
    public static final int Application_kActionReportTuringEvent = 42;
    public static final int Application_kActionResetIsShowOpBlockState = 81;
    public static final int Application_kActionResetRedDotOnLaunchIcon = 32;
    public static final int Application_kActionRouter = 19;
    public static final int Application_kActionRouterSplashIfNeed = 41;
    public static final int Application_kActionSaveSystemNotificationState = 49;
    public static final int Application_kActionSceneEvent = 64;
    public static final int Application_kActionSetIpadSplitSceneType = 65;
    public static final int Application_kActionSetMultiWindowLayoutInfo = 55;
    public static final int Application_kActionSetPushMission = 34;
    public static final int Application_kActionSetSystemLockState = 76;
    public static final int Application_kActionSetSystemSleep = 83;
    public static final int Application_kActionSetWindowBlockInfo = 17;
    public static final int Application_kActionSetWorkspaceScreenSize = 96;
    public static final int Application_kActionShowAppAbout = 58;
    public static final int Application_kActionShowHome = 95;
    public static final int Application_kActionShowTimeEvent = 51;
    public static final int Application_kActionStartProductResult = 80;
    public static final int Application_kActionStartupWxworkAndJoin = 87;
    public static final int Application_kActionSwitchAccessibleMode = 40;
    public static final int Application_kActionThirdAppInstallState = 104;
    public static final int Application_kActionTpnsReportInfo = 29;
    public static final int Application_kActionUniversalLinkLaunchedReport = 88;
    public static final int Application_kActionUniversalLinks = 59;
    public static final int Application_kActionUnloadAudioPlugin = 26;
    public static final int Application_kActionUnloadAudioPluginFinish = 27;
    public static final int Application_kActionUpdateLocalTimezone = 43;
    public static final int Application_kActionUpdatePhoneCall = 8;
    public static final int Application_kActionUpdateSessionKey = 56;
    public static final int Application_kActionUpdateWinGeographicalTimeZone = 44;
    public static final int Application_kActionUploadRangeLog = 78;
    public static final int Application_kActioniPadSetInitialRotation = 77;
    /**
     * Application_kWeChat, kWeWork, kSSO, kWebDocWeChat and kApple form a run of 1 through 5 with
     * no 0, so an int field left at Java's default of 0 matches none of these five.
     */
    public static final int Application_kApple = 5;
    /**
     * The kDelete*Notification codes run 0 to 3, with kDeleteTypeDefault at 0; because 0 is a
     * named code here, a field left at Java's default already reads as kDeleteTypeDefault.
     */
    public static final int Application_kDeleteCrossAccountNotification = 3;
    public static final int Application_kDeleteLoginDeviceVerifyNotification = 2;
    public static final int Application_kDeleteMeetingStartNotification = 1;
    public static final int Application_kDeleteTypeDefault = 0;
    /**
     * The push-origin codes are 1 and 2 only; 0 is not defined for them. kPushFromOperationCenter
     * has the same value, 2, as kDeleteLoginDeviceVerifyNotification and kPushTypMessageCenter.
     */
    public static final int Application_kPushFromOperationCenter = 2;
    public static final int Application_kPushFromServiceAPI = 1;
    /**
     * Push-type codes fill 0 through 14 without a gap, fifteen values in all. Five of the names
     * begin with kPushTyp rather than kPushType, so a text search for kPushType misses
     * kPushTypCancelOfflineRing, kPushTypMessageCenter, kPushTypMessageCenterDetail,
     * kPushTypMessageCenterV2 and kPushTypOfflineRing.
     */
    public static final int Application_kPushTypCancelOfflineRing = 11;
    public static final int Application_kPushTypMessageCenter = 2;
    public static final int Application_kPushTypMessageCenterDetail = 3;
    public static final int Application_kPushTypMessageCenterV2 = 5;
    public static final int Application_kPushTypOfflineRing = 6;
    public static final int Application_kPushTypeAIAssistant = 13;
    public static final int Application_kPushTypeCrossAccountTips = 10;
    public static final int Application_kPushTypeDefault = 0;
    public static final int Application_kPushTypeDeleteNotification = 7;
    public static final int Application_kPushTypeLoginDeviceVerify = 8;
    public static final int Application_kPushTypeMeetingWillStart = 1;
    public static final int Application_kPushTypeOpenMessageCenter = 9;
    public static final int Application_kPushTypeRoomsAuthorization = 14;
    public static final int Application_kPushTypeVoiceRecorder = 12;
    public static final int Application_kPushTypeWaitingRoomGranted = 4;
    public static final int Application_kSSO = 3;
    /**
     * Start-scene codes run 1 to 5 with no 0, so Java's default int value matches no scene. The
     * numbers, not declaration order, fix each scene: Splash is 4 although it is declared after
     * Permission at 5.
     */
    public static final int Application_kStartSceneLogin = 1;
    public static final int Application_kStartSceneMain = 2;
    public static final int Application_kStartSceneNewUserGuide = 3;
    public static final int Application_kStartScenePermission = 5;
    public static final int Application_kStartSceneSplash = 4;
    /**
     * Route-way codes run 0 to 3, and kStartUpRouteWayUnKnow takes 0, so an int field never
     * assigned reads as that constant.
     */
    public static final int Application_kStartUpRouteWayPush = 1;
    public static final int Application_kStartUpRouteWayScheme = 2;
    public static final int Application_kStartUpRouteWayUnKnow = 0;
    public static final int Application_kStartUpRouteWayUniversalLink = 3;
    /**
     * State codes are 0 to 4 and then 6; no state uses 5. A table indexed directly by these states
     * needs 7 slots to reach kStateStartUpNeedUpdate, and slot 5 matches no constant.
     */
    public static final int Application_kStateCreated = 1;
    public static final int Application_kStateDestroyed = 2;
    public static final int Application_kStateNone = 0;
    public static final int Application_kStatePaused = 3;
    public static final int Application_kStateStartUpNeedUpdate = 6;
    public static final int Application_kStateStartUpOk = 4;
    public static final int Application_kWeChat = 1;
    public static final int Application_kWeWork = 2;
    public static final int Application_kWebDocWeChat = 4;
    /**
     * Binding results run 0 to 4 with kWechatBindingResultSuccess at 0, so a default-initialised
     * int reads as the success code.
     */
    public static final int Application_kWechatBindingResultBindAnother = 4;
    public static final int Application_kWechatBindingResultCancel = 2;
    public static final int Application_kWechatBindingResultFailed = 1;
    /**
     * Holds 3, while kWechatOpenNotInstalled below is 2 and kWechatBindingResultCancel here is
     * also 2; a not-installed result from one group compared against the other group's constant
     * matches the wrong case.
     */
    public static final int Application_kWechatBindingResultNotInstalled = 3;
    public static final int Application_kWechatBindingResultSuccess = 0;
    /**
     * Open results use 0, 1 and 2; only the Success and Failed codes keep the same numbers as the
     * binding results above, and the not-installed codes differ.
     */
    public static final int Application_kWechatOpenFailed = 1;
    public static final int Application_kWechatOpenNotInstalled = 2;
    public static final int Application_kWechatOpenSuccess = 0;
    /**
     * Image action codes: load is 1 and cancel is 2, declared alphabetically so cancel comes
     * first; no image action uses 0.
     */
    public static final int Image_kActionCancelLoadImage = 2;
    public static final int Image_kActionLoadImage = 1;
    /**
     * The three kStyle codes take 1 to 3, with Bottom 1, Top 2 and Inside 3; none of them uses 0.
     */
    public static final int MainHeteroideusAlert_kStyleBottom = 1;
    public static final int MainHeteroideusAlert_kStyleInside = 3;
    public static final int MainHeteroideusAlert_kStyleTop = 2;
    /**
     * The kType codes under this prefix take 0, 1, 2, 3, 6, 7 and 9 through 15; 4, 5 and 8 are
     * unused, and two of the constants hold the same value 0.
     */
    public static final int MainHeteroideusAlert_kTypeAction = 1;
    public static final int MainHeteroideusAlert_kTypeClose = 0;
    public static final int MainHeteroideusAlert_kTypeDequeueFailed = 10;
    public static final int MainHeteroideusAlert_kTypeInterrupt = 9;
    public static final int MainHeteroideusAlert_kTypeIsInMeeing = 6;
    public static final int MainHeteroideusAlert_kTypeIsJoiningMeeting = 2;
    public static final int MainHeteroideusAlert_kTypeLogOut = 7;
    public static final int MainHeteroideusAlert_kTypeNotMainHome = 11;
    /**
     * Shares 0 with kTypeClose, so a 0 under this prefix matches both constants and only the
     * caller's context picks one. A Java switch cannot list both as separate case labels, since
     * duplicate constant labels do not compile.
     */
    public static final int MainHeteroideusAlert_kTypeNotReturn = 0;
    public static final int MainHeteroideusAlert_kTypePrepareResourcesDataFailed = 15;
    public static final int MainHeteroideusAlert_kTypePrepareResourcesFailed = 13;
    public static final int MainHeteroideusAlert_kTypePrepareResourcesTimeOut = 14;
    public static final int MainHeteroideusAlert_kTypeShearPlate = 3;
    public static final int MainHeteroideusAlert_kTypeTimeValid = 12;
    /**
     * Meeting-code types are 0 and 1, with kMeetingCodeNormal at 0, so a default int reads as the
     * normal code.
     */
    public static final int Meeting_kMeetingCodeBeautifulCode = 1;
    public static final int Meeting_kMeetingCodeNormal = 0;
    /**
     * The two custom-month codes are 0 and 1, the same numbers as kMeetingRecurringWithDay and
     * kMeetingRecurringWithWeek and as kMeetingRecurringEachDay and kMeetingRecurringEachWeekday,
     * so these Meeting_ groups cannot be told apart by value.
     */
    public static final int Meeting_kMeetingRecurringCustomMonthWithDate = 0;
    public static final int Meeting_kMeetingRecurringCustomMonthWithWeek = 1;
    /**
     * EachCustom at 5 is the top of the recurring-type run that starts at -1 with
     * kMeetingRecurringEmpty; a value above 5 or below -1 matches none of these constants.
     */
    public static final int Meeting_kMeetingRecurringEachCustom = 5;
    public static final int Meeting_kMeetingRecurringEachDay = 0;
    public static final int Meeting_kMeetingRecurringEachMonth = 4;
    public static final int Meeting_kMeetingRecurringEachTwoWeeks = 3;
    public static final int Meeting_kMeetingRecurringEachWeek = 2;
    public static final int Meeting_kMeetingRecurringEachWeekday = 1;
    /**
     * The only negative constant in the class. Because it lies below 0, using a recurring type
     * directly as an array index works for 0 to 5 but throws ArrayIndexOutOfBoundsException for
     * this value, so that case has to be tested first.
     */
    public static final int Meeting_kMeetingRecurringEmpty = -1;
    /**
     * The With* trio takes 0 to 2 and shares its 0 and 1 with the Each* codes above. A value from
     * one of these groups stored where the other is expected goes through without any error, since
     * both are plain ints.
     */
    public static final int Meeting_kMeetingRecurringWithDay = 0;
    public static final int Meeting_kMeetingRecurringWithMonth = 2;
    public static final int Meeting_kMeetingRecurringWithWeek = 1;
    /**
     * Meeting types are 0, 1, 2 and 4; no meeting type uses 3, so kMeetingTypeCast is not one past
     * kMeetingTypeWechatPrivate and cannot be reached by counting up from it.
     */
    public static final int Meeting_kMeetingTypeCast = 4;
    public static final int Meeting_kMeetingTypeOneTime = 0;
    public static final int Meeting_kMeetingTypeRecurring = 1;
    public static final int Meeting_kMeetingTypeWechatPrivate = 2;
    /**
     * The until codes are 0 for ByDate and 1 for ByTimes, so a default-initialised field reads as
     * ByDate.
     */
    public static final int Meeting_kMeetingUntilByDate = 0;
    public static final int Meeting_kMeetingUntilByTimes = 1;
    /**
     * Device-instance codes run 0 through 12 without gaps, with kInstanceTypeNone at 0 so a
     * default int reads as None; declaration order is alphabetical, not numeric.
     */
    public static final int MultiDeviceType_kInstanceTypeAPad = 6;
    public static final int MultiDeviceType_kInstanceTypeAndroid = 3;
    /**
     * Holds 12, one more than the largest other device code (kInstanceTypeHarmonyPC at 11) and
     * equal to the count of codes 0 through 11. A loop from 0 while below it visits each of the
     * other device codes once, and a new code given 12 would collide with it.
     */
    public static final int MultiDeviceType_kInstanceTypeEnd = 12;
    public static final int MultiDeviceType_kInstanceTypeHarmonyMobile = 9;
    public static final int MultiDeviceType_kInstanceTypeHarmonyPC = 11;
    public static final int MultiDeviceType_kInstanceTypeHarmonyPad = 10;
    public static final int MultiDeviceType_kInstanceTypeIPad = 5;
    public static final int MultiDeviceType_kInstanceTypeIPhone = 4;
    public static final int MultiDeviceType_kInstanceTypeMac = 2;
    public static final int MultiDeviceType_kInstanceTypeMulti = 7;
    public static final int MultiDeviceType_kInstanceTypeNone = 0;
    public static final int MultiDeviceType_kInstanceTypeVisionPro = 8;
    public static final int MultiDeviceType_kInstanceTypeWin = 1;
    /**
     * Permission-dialog actions and types use the same pair of numbers, 1 for camera and 2 for
     * photo. The compiler sees both as plain int and cannot flag a type passed where an action
     * belongs, because the numbers line up.
     */
    public static final int PermissionDialog_kActionRequestPermissionCamera = 1;
    public static final int PermissionDialog_kActionRequestPermissionPhoto = 2;
    /**
     * No permission-dialog type uses 0, so Java's default int value matches neither camera nor
     * photo.
     */
    public static final int PermissionDialog_kTypeCamera = 1;
    public static final int PermissionDialog_kTypePhoto = 2;
    /**
     * Item styles are 0 for the default and 1 for the button, so an unassigned int field reads as
     * the default style.
     */
    public static final int SettingsList_kItemStyleButton = 1;
    public static final int SettingsList_kItemStyleDefault = 0;
    /**
     * Account-corp status codes run 0 to 5 and then jump to 100 for kAccountCorpStatusOthers. The
     * constant holding 4 is spelled kAccountCorpstatusNewAdd with a lower-case s, so a
     * case-sensitive search for kAccountCorpStatus misses it.
     */
    public static final int SwitchLogin_kAccountCorpStatusCurrentLoginUse = 0;
    public static final int SwitchLogin_kAccountCorpStatusExpired = 1;
    public static final int SwitchLogin_kAccountCorpStatusForbidden = 2;
    public static final int SwitchLogin_kAccountCorpStatusLastLogin = 3;
    /**
     * Set apart from the 0 to 5 run; no constant in this group uses 6 through 99.
     */
    public static final int SwitchLogin_kAccountCorpStatusOthers = 100;
    public static final int SwitchLogin_kAccountCorpStatusUnActivete = 5;
    public static final int SwitchLogin_kAccountCorpstatusNewAdd = 4;
    /**
     * kPageWebView shares 0 with kAccountCorpStatusCurrentLoginUse; both groups sit under the
     * SwitchLogin_ prefix, so the prefix alone does not say which group a 0 belongs to.
     */
    public static final int SwitchLogin_kPageExternalAuth = 1;
    public static final int SwitchLogin_kPageWebView = 0;
    /**
     * The kViewModel identifiers start here. They range from 1 to 460 with many unused numbers in
     * between, and the list is mostly but not fully alphabetical, so the next free number cannot
     * be read off the last entry.
     */
    public static final int kViewModelActivityId = 115;
    public static final int kViewModelQuateZoAward = 160;
    public static final int kViewModelQuateZoGuide = 159;
    public static final int kViewModelAiSettings = 51;
    public static final int kViewModelAnimation = 310;
    public static final int kViewModelAnnouncement = 104;
    public static final int kViewModelAppBoxTogether = 291;
    public static final int kViewModelAppExitScene = 294;
    public static final int kViewModelAppMenu = 55;
    public static final int kViewModelAppTouchBar = 367;
    /**
     * Holds 1, the smallest view-model identifier; no kViewModel constant uses 0, so a zero
     * identifier matches none of them.
     */
    public static final int kViewModelApplication = 1;
    public static final int kViewModelApplyPermissionList = 197;
    public static final int kViewModelApplyPermissionTips = 196;
    public static final int kViewModelAudioConnectPstn = 342;
    public static final int kViewModelAudioConnectPstnIn = 27;
    public static final int kViewModelAudioConnectPstnOut = 28;
    public static final int kViewModelAudioConnectVoip = 29;
    public static final int kViewModelAuthorize = 7;
    public static final int kViewModelAvatar = 14;
    public static final int kViewModelAvatarPreview = 2;
    public static final int kViewModelBackgroundMeetingBanner = 240;
    public static final int kViewModelBanner = 290;
    public static final int kViewModelBindWechat = 164;
    public static final int kViewModelBottomBar = 4;
    public static final int kViewModelBrandIcon = 144;
    public static final int kViewModelBusinessOperatingBannerContainer = 394;
    public static final int kViewModelCalander = 334;
    public static final int kViewModelCallKit = 353;
    public static final int kViewModelCalling = 258;
    public static final int kViewModelCallingTabToolbarContainer = 396;
    public static final int kViewModelCallingTopbarContainer = 395;
    public static final int kViewModelCapacityCardList = 176;
    public static final int kViewModelCaption = 378;
    public static final int kViewModelCaptionAutoHide = 389;
    public static final int kViewModelCaptionControl = 388;
    public static final int kViewModelCaptionDomainSetting = 383;
    public static final int kViewModelCaptionFontSizeSetting = 382;
    public static final int kViewModelCaptionHotwordSetting = 384;
    public static final int kViewModelCaptionMemberPermissionSetting = 385;
    public static final int kViewModelCaptionMultiSpeaker = 449;
    public static final int kViewModelCaptionShowBothSetting = 381;
    public static final int kViewModelCaptionSource = 386;
    public static final int kViewModelCaptionSourceLangSetting = 379;
    public static final int kViewModelCaptionTranslate = 387;
    public static final int kViewModelCaptionTranslateSetting = 380;
    public static final int kViewModelCertificationBase = 425;
    public static final int kViewModelCertificationFreeCertify = 430;
    public static final int kViewModelCertificationGuideTips = 428;
    public static final int kViewModelCertificationName = 427;
    public static final int kViewModelCertificationNameCell = 435;
    public static final int kViewModelCertificationOnlyTeamVipGuide = 429;
    public static final int kViewModelCertificationPositionSwitch = 438;
    public static final int kViewModelCertificationPositionSwitchIButton = 439;
    public static final int kViewModelCertificationProfileAccount = 434;
    public static final int kViewModelCertificationProfileEdit = 437;
    public static final int kViewModelCertificationSwitch = 426;
    public static final int kViewModelCertificationSwitchGuideImage = 432;
    public static final int kViewModelCertificationSwitchTips = 431;
    public static final int kViewModelCertificationUserInfo = 433;
    public static final int kViewModelCertifyIButton = 436;
    public static final int kViewModelChatFull = 276;
    public static final int kViewModelChatQaTab = 217;
    public static final int kViewModelChattingTopbar = 183;
    public static final int kViewModelCheckUpgrade = 360;
    public static final int kViewModelChoosePstnCountryCode = 343;
    public static final int kViewModelCloudRecordSetting = 202;
    public static final int kViewModelCommonRedDot = 157;
    public static final int kViewModelCommonRedDotImage = 266;
    public static final int kViewModelCompositeRedDot = 371;
    public static final int kViewModelContributes = 178;
    public static final int kViewModelCustomInitWebCore = 460;
    public static final int kViewModelCustomLayoutContributes = 221;
    public static final int kViewModelCustomLayoutPayGuideContainer = 370;
    public static final int kViewModelCustomStatusbar = 56;
    public static final int kViewModelDebugAssistantEntrance = 174;
    public static final int kViewModelDesktopPackage = 313;
    public static final int kViewModelDesktopTips = 147;
    public static final int kViewModelDeviceSensor = 61;
    public static final int kViewModelDriveMode = 247;
    public static final int kViewModelEmptyCup = 376;
    public static final int kViewModelEmptyCupAd = 377;
    public static final int kViewModelEmptyShell = 369;
    public static final int kViewModelExternalAuth = 242;
    public static final int kViewModelFaceRecognition = 96;
    public static final int kViewModelFeedback = 223;
    public static final int kViewModelFloatNewSpeakingWnd = 316;
    public static final int kViewModelFloatNewSpeakingWndContainer = 322;
    public static final int kViewModelFloatSpeakingWnd = 69;
    public static final int kViewModelFloatSpeakingWndContainer = 265;
    public static final int kViewModelFloatWndMiniSpeakerWnd = 243;
    public static final int kViewModelFloatWndMiniToolbar = 244;
    public static final int kViewModelFloatWndNewMiniSpeakerWnd = 321;
    public static final int kViewModelFloatWndNewMiniToolbar = 323;
    public static final int kViewModelFloatWndNewSpeakingMembers = 317;
    public static final int kViewModelFloatWndNewSpeakingMembersWithoutBar = 320;
    public static final int kViewModelFloatWndNewUser = 319;
    public static final int kViewModelFloatWndNewUserList = 318;
    public static final int kViewModelFloatWndPageBase = 273;
    public static final int kViewModelFloatWndSpeakingMembers = 270;
    public static final int kViewModelFloatWndSpeakingMembersWithoutBar = 274;
    public static final int kViewModelFloatWndUser = 272;
    public static final int kViewModelFloatWndUserList = 271;
    public static final int kViewModelGuestGuideRoomsContainer = 326;
    public static final int kViewModelGuide = 252;
    public static final int kViewModelGuideFloating = 249;
    public static final int kViewModelGuideNav = 356;
    public static final int kViewModelHeadExtensionContainer = 282;
    public static final int kViewModelHomeBannerContainer = 305;
    public static final int kViewModelHomeCorpIcon = 445;
    public static final int kViewModelHomeDetailGuideRoomsContainer = 327;
    public static final int kViewModelHomeHeader = 450;
    public static final int kViewModelHomeListContainer = 269;
    public static final int kViewModelHomeMeetingExtension = 254;
    public static final int kViewModelHomeMeetingTabRedDot = 442;
    public static final int kViewModelHomeNavigation = 13;
    public static final int kViewModelHomeNavigationAccountRedDot = 372;
    public static final int kViewModelHomeNavigationAvatar = 333;
    public static final int kViewModelHomeNavigationBarBottomContainer = 332;
    public static final int kViewModelHomeNavigationBarTopContainer = 331;
    public static final int kViewModelHomeNavigationMoreAccountRedDot = 373;
    public static final int kViewModelHomePageTabContainer = 256;
    public static final int kViewModelHomeRedDot = 127;
    public static final int kViewModelHomeRoomsPaired = 355;
    public static final int kViewModelHomeTabBar = 257;
    public static final int kViewModelHomeTopContainer = 264;
    public static final int kViewModelHomeWnd = 335;
    public static final int kViewModelImage = 52;
    public static final int kViewModelImagePicker = 398;
    public static final int kViewModelImmersiveMeetingAlarm = 301;
    public static final int kViewModelInMeeting = 16;
    public static final int kViewModelInMeetingBase = 137;
    public static final int kViewModelInMeetingFloatContainer = 224;
    public static final int kViewModelInMeetingFloatMic = 72;
    public static final int kViewModelInMeetingGuideTips = 409;
    public static final int kViewModelInMeetingHitTestContainer = 416;
    public static final int kViewModelInMeetingImmersiveHolder = 391;
    public static final int kViewModelInMeetingMainContainer = 227;
    public static final int kViewModelInMeetingNetworkTips = 248;
    public static final int kViewModelInMeetingSmallVideoContainer = 324;
    public static final int kViewModelInMeetingTips = 17;
    public static final int kViewModelInMeetingTopContainer = 262;
    public static final int kViewModelIndependAlert = 315;
    public static final int kViewModelInmeetingAudioInterruptedHint = 314;
    public static final int kViewModelInmeetingImmersiveBaseContainer = 411;
    public static final int kViewModelInmeetingMessage = 275;
    public static final int kViewModelInmeetingNotification = 205;
    public static final int kViewModelInmeetingNotificationBanner = 339;
    public static final int kViewModelInmeetingNotificationBase = 338;
    public static final int kViewModelInmeetingNotificationItem = 340;
    public static final int kViewModelInmeetingPipIcon = 295;
    public static final int kViewModelInmeetingPipNewUserGuide = 366;
    public static final int kViewModelInmeetingPstnHint = 413;
    public static final int kViewModelInmeetingRaiseHand = 296;
    public static final int kViewModelInmeetingResourceHint = 306;
    public static final int kViewModelInmeetingScreenshareInfoBarContainer = 260;
    public static final int kViewModelInmeetingSocialProfile = 403;
    public static final int kViewModelInmeetingStatus = 20;
    public static final int kViewModelInmeetingStatusBase = 18;
    public static final int kViewModelInmeetingTimeMenu = 308;
    public static final int kViewModelInmeetingTipsMultiDeviceState = 351;
    public static final int kViewModelInvitationStatusBar = 215;
    public static final int kViewModelInviteUser = 233;
    public static final int kViewModelJoinFromNotification = 106;
    public static final int kViewModelJoinMeetingPassword = 392;
    public static final int kViewModelJoinMeetingPasswordWithSetting = 393;
    public static final int kViewModelLikeEmoji = 251;
    public static final int kViewModelLiveRecordList = 116;
    public static final int kViewModelLiveRecordPlay = 117;
    public static final int kViewModelLoading = 76;
    public static final int kViewModelLunarData = 363;
    public static final int kViewModelMain = 8;
    public static final int kViewModelMainHeteroideusAlert = 304;
    public static final int kViewModelMaskedImage = 368;
    public static final int kViewModelMeetingControlMembership = 94;
    public static final int kViewModelMeetingControlMuteOnJoin = 193;
    public static final int kViewModelMeetingCustomLayoutStoredList = 126;
    public static final int kViewModelValvaZaAlarm = 299;
    public static final int kViewModelMeetingDialogStat = 131;
    public static final int kViewModelMeetingHostControl = 33;
    public static final int kViewModelMeetingInfoShortcut = 101;
    public static final int kViewModelMeetingLimitNotice = 80;
    public static final int kViewModelMeetingMemberTopbar = 200;
    public static final int kViewModelMeetingQrcodeShare = 173;
    public static final int kViewModelMeetingSettingBase = 85;
    public static final int kViewModelMeetingSummary = 208;
    public static final int kViewModelMembersListRaiseHandTips = 201;
    public static final int kViewModelMessageCenter = 412;
    public static final int kViewModelMessageCenterEntrance = 128;
    public static final int kViewModelMessageCenterPortal = 216;
    public static final int kViewModelMic = 23;
    public static final int kViewModelMicUpdate = 354;
    public static final int kViewModelMoveAnimation = 309;
    public static final int kViewModelMultiDeviceContainer = 348;
    public static final int kViewModelMultiDeviceInfo = 346;
    public static final int kViewModelMultiDeviceManage = 352;
    public static final int kViewModelMultiGuide = 347;
    public static final int kViewModelNameBadgeAuditAlert = 419;
    public static final int kViewModelNameBadgeBase = 417;
    public static final int kViewModelNameBadgeItem = 283;
    public static final int kViewModelNameBadgeItemAudio = 423;
    public static final int kViewModelNameBadgeItemBase = 420;
    public static final int kViewModelNameBadgeItemCommon = 421;
    public static final int kViewModelNameBadgeItemPreview = 424;
    public static final int kViewModelNameBadgeItemSetting = 418;
    public static final int kViewModelNameBadgeItemVideo = 422;
    public static final int kViewModelNameBadgeMix = 284;
    public static final int kViewModelNearbyDiscoverGuideContainer = 397;
    public static final int kViewModelNewMain = 336;
    public static final int kViewModelNewMessageCenterPortal = 337;
    public static final int kViewModelNotificationGuide = 365;
    public static final int kViewModelOldInviteTab = 253;
    public static final int kViewModelOpenAppOperatorBarItemContainer = 410;
    public static final int kViewModelOpenAppOperatorBarMenuItemContainer = 458;
    public static final int kViewModelPackage = 6;
    public static final int kViewModelPackageDownloadProgress = 357;
    public static final int kViewModelPackageInstallProgress = 358;
    public static final int kViewModelPackageUpgradeArchConflict = 361;
    public static final int kViewModelPadVideoLayoutSelect = 228;
    public static final int kViewModelPag = 297;
    public static final int kViewModelPanelistItem = 278;
    public static final int kViewModelPresenterBigViewForSidebar = 230;
    public static final int kViewModelProFeatureTrial = 287;
    public static final int kViewModelProFeatureUpgradeGuide = 288;
    public static final int kViewModelProfessional = 285;
    public static final int kViewModelProfessionalUpgradeGuide = 286;
    public static final int kViewModelProfileHorizontalFunctionContainer = 402;
    public static final int kViewModelPstnAudioConnectPstnIn = 344;
    public static final int kViewModelPstnAudioConnectPstnOut = 345;
    public static final int kViewModelPstnBanner = 280;
    public static final int kViewModelPushDialog = 330;
    public static final int kViewModelPutFrontInMeetingWindow = 414;
    public static final int kViewModelQtBotIcon = 459;
    public static final int kViewModelQualityMonitorNetworkDetect = 60;
    public static final int kViewModelQueryContact = 73;
    public static final int kViewModelQueryCountryCode = 74;
    public static final int kViewModelQuickOperationMenu = 298;
    public static final int kViewModelQuickOperationMenuVirtualUser = 443;
    public static final int kViewModelBeldaLioNumRedDot = 341;
    public static final int kViewModelRaiseHandListItem = 195;
    public static final int kViewModelRaiseHandListMenu = 181;
    public static final int kViewModelRaiseHandMemberList = 180;
    public static final int kViewModelRaiseHandNotifyTips = 179;
    public static final int kViewModelRebindPhone = 245;
    public static final int kViewModelRebindPhoneVerifyOldPhone = 246;
    public static final int kViewModelRecordNotify = 177;
    public static final int kViewModelRemoteControlStatusBarContainer = 268;
    public static final int kViewModelRender = 62;
    public static final int kViewModelRoomSwitching = 209;
    public static final int kViewModelRoomsAuthPushDialog = 456;
    public static final int kViewModelScheduleInvite = 113;
    public static final int kViewModelScheduleInviteWework = 100;
    public static final int kViewModelScheduleQueryContact = 25;
    public static final int kViewModelScreenShareMiscControlContainer = 302;
    public static final int kViewModelSelect = 192;
    public static final int kViewModelShowJoinLimitAlert = 82;
    public static final int kViewModelSocialProfileAvatarPreview = 404;
    public static final int kViewModelSocialProfileChangeCover = 407;
    public static final int kViewModelSocialProfileCheckCover = 406;
    public static final int kViewModelSocialProfileContributes = 405;
    public static final int kViewModelSocialProfileDesktop = 400;
    public static final int kViewModelSocialProfileInmeetingMember = 408;
    public static final int kViewModelSocialProfileMobile = 399;
    public static final int kViewModelSocialProfilePopupContributes = 451;
    public static final int kViewModelSolicitudeTips = 110;
    public static final int kViewModelSpecifiedHost = 277;
    public static final int kViewModelStatefulSmsCode = 81;
    public static final int kViewModelStatusBarMeetingAlarm = 300;
    public static final int kViewModelStatusBarTimeInfo = 307;
    public static final int kViewModelSupportPreviewMic = 447;
    public static final int kViewModelSupportPreviewToolbarMic = 448;
    public static final int kViewModelSwitchDefaultLayout = 124;
    public static final int kViewModelSwitchLayout = 390;
    public static final int kViewModelSwitchLayoutButton = 125;
    public static final int kViewModelSwitchSceneButton = 325;
    public static final int kViewModelTagIcon = 444;
    public static final int kViewModelTagIconWrapper = 446;
    public static final int kViewModelTagTipsClick = 455;
    public static final int kViewModelTestFlight = 119;
    public static final int kViewModelTimeHeadContainer = 362;
    public static final int kViewModelTogetherModeGuideToPay = 292;
    public static final int kViewModelToolbar = 11;
    public static final int kViewModelToolbarMember = 31;
    public static final int kViewModelToolbarMic = 30;
    public static final int kViewModelTrailRoom = 219;
    public static final int kViewModelTray = 149;
    public static final int kViewModelTrayMenu = 150;
    public static final int kViewModelUnfoldFloatWnd = 210;
    public static final int kViewModelUpgrade = 105;
    public static final int kViewModelUpgradeDesktop = 359;
    public static final int kViewModelUpgradeInfoDisplay = 311;
    public static final int kViewModelVoiceRecordPenContainer = 457;
    public static final int kViewModelWaitingRoomNotification = 87;
    public static final int kViewModelWebActivityExtension = 329;
    public static final int kViewModelWebCore = 281;
    public static final int kViewModelWebCoreContainer = 328;
    public static final int kViewModelWebTmPlayer = 279;
    public static final int kViewModelWebview = 49;
    public static final int kViewModelWebviewMaskWithClose = 364;
    public static final int kViewModelWeworkAuth = 99;
    public static final int kViewModelWindowDrag = 120;
    public static final int kViewModelTortaRaWebTrashContainer = 454;

    /**
     * Each nested annotation below has source retention and no elements: the compiler drops it, so
     * it is absent from class files and invisible to reflection, and it places no check on the int
     * an annotated field or parameter holds. Nothing in the class links an annotation to
     * constants; the pairing is by name only, here with the Application_kAction codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationAction{}
    
    /**
     * Paired by name with the push-type codes 0 to 14; an annotated value outside that range still
     * compiles but matches no constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationPushType{}
    
    /**
     * Paired by name with the kDelete*Notification codes 0 to 3, where 0 is kDeleteTypeDefault.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationDeleteNotificationBusinessType{}
    
    /**
     * Paired by name with the push-origin codes, which are only 1 and 2, so a default 0 matches
     * neither.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationPushFrom{}
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationWechatBindingResult{}
    
    /**
     * The binding and opening results use different numbers for not installed, 3 and 2, so a value
     * carrying one of these two annotations must not be read with the other group's constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationWechatOpenResult{}
    
    /**
     * No constant name in the class contains AppType, so which codes this annotation refers to is
     * not stated here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationAppType{}
    
    /**
     * Paired by name with the start-scene codes 1 to 5, which leave 0 unused.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationStartSceneType{}
    
    /**
     * Paired by name with the route-way codes 0 to 3, where 0 is kStartUpRouteWayUnKnow.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationStartUpRouteWay{}
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingsListItemStyle{}
    
    /**
     * Paired by name with the meeting types 0, 1, 2 and 4, which skip 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingType{}
    
    /**
     * Values under this annotation can include -1, the only negative code in the class, as well as
     * 0 to 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingRecurringType{}
    
    /**
     * Nothing ties this or the annotation below to particular Meeting_kMeetingRecurring constants,
     * and the With*, Each* and CustomMonthWith* codes overlap at 0 and 1, so the meaning of a
     * value depends on which of these annotations the declaration carries.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingRecurringCustomFrequency{}
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingRecurringCustomMonthType{}
    
    /**
     * Paired by name with the until codes 0 and 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingUntilType{}
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingMeetingCodeType{}
    
    /**
     * Paired by name with the image codes 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageAction{}
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionDialogAction{}
    
    /**
     * Uses the same numbers as the action annotation above, 1 and 2, so the two annotations are
     * the only thing separating an action from a type at a declaration.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionDialogType{}
    
    /**
     * This annotation and the one after it both match the MainHeteroideusAlert_kType constants by
     * name, and the class does not say which of those codes belongs to which annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MainHeteroideusAlertActionType{}
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface MainHeteroideusAlertProblemReportType{}
    
    /**
     * The kStyle codes 1 to 3 are the only MainHeteroideusAlert_ constants with Style in their
     * names.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MainHeteroideusAlertCloseStyle{}
    
    /**
     * Paired by name with the kPage codes 0 and 1; the status annotation below pairs with the
     * account-corp codes, whose 0 coincides with kPageWebView.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchLoginPageFrom{}
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchLoginAccountCorpStatusType{}
    
    /**
     * Paired by name with the device-instance codes 0 to 12, a range that includes
     * kInstanceTypeEnd.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MultiDeviceTypeType{}
    
}
