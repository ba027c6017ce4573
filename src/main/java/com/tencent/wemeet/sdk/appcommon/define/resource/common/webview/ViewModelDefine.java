/*
 * Declares integer codes, grouped only by name prefix, whose names cover webview calls, callbacks,
 * page events, menus, windows, alerts and result values, plus a block of empty marker annotation
 * types. Every field is a public static final int set from a literal, so each is a compile-time
 * constant that any class using it copies into its own bytecode; changing a number here reaches
 * those classes only once they are recompiled. Numbers repeat across groups and even within one
 * prefix, so a code is meaningful only alongside the group both sender and receiver agree on. The
 * annotation types carry no values and are dropped by the compiler, so they add no checking of
 * these numbers.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.webview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static members, constants and nested annotation types, with no instance fields or
 * methods, so all access goes through the class name and an instance would carry nothing.
 */
public class ViewModelDefine {
    /**
     * Under this prefix the values 0 and 1 are used twice: this pair and the run starting two
     * lines down both begin at 0, so kNavigateOpenNewPage equals kSetCurPage and kOldOpenNewPage
     * equals kSetClickPermission. No other number under this prefix repeats in this file, and a
     * switch holding constants from both runs would not compile, since Java rejects duplicate case
     * labels.
     */
    public static final int WebviewExternalCall_kNavigateOpenNewPage = 0;
    public static final int WebviewExternalCall_kOldOpenNewPage = 1;
    /**
     * From here the values climb by exactly one per line up to kDoShare at 48, 49 codes in all, so
     * within this run a constant's value equals its offset from this line; that holds for this run
     * only, not for the blocks further down.
     */
    public static final int WebviewExternalCall_kSetCurPage = 0;
    public static final int WebviewExternalCall_kSetClickPermission = 1;
    public static final int WebviewExternalCall_kSetClickPermissionItem = 2;
    public static final int WebviewExternalCall_kDocsDetailWebViewClosed = 3;
    public static final int WebviewExternalCall_kDocsWindowNumberSet = 4;
    public static final int WebviewExternalCall_kShareClick = 5;
    public static final int WebviewExternalCall_kReceiveClipboardText = 6;
    public static final int WebviewExternalCall_kCommonHeaderViewBtnClick = 7;
    public static final int WebviewExternalCall_kCommonHeaderViewRightBtnClick = 8;
    public static final int WebviewExternalCall_kShareBoardDismissed = 9;
    public static final int WebviewExternalCall_kUploadImage = 10;
    public static final int WebviewExternalCall_kCloseWindow = 11;
    public static final int WebviewExternalCall_kReportWebLoadResult = 12;
    public static final int WebviewExternalCall_kReportCopyImage = 13;
    public static final int WebviewExternalCall_kGetImageInfo = 14;
    public static final int WebviewExternalCall_kReportWindowsMinimize = 15;
    public static final int WebviewExternalCall_kReportWindowDrag = 16;
    public static final int WebviewExternalCall_kCloudRecordQuerySharingSetting = 17;
    public static final int WebviewExternalCall_kIdeaWindowCloseOutsideMeeting = 18;
    public static final int WebviewExternalCall_kIdeaWindowPinButtonClick = 19;
    public static final int WebviewExternalCall_kShareChannelReport = 20;
    public static final int WebviewExternalCall_kUpdateIdeaConfig = 21;
    public static final int WebviewExternalCall_kSaveUserSelectedFileDir = 22;
    public static final int WebviewExternalCall_kDataUrlImageSavedToDisk = 23;
    public static final int WebviewExternalCall_kChooseImageComplete = 24;
    public static final int WebviewExternalCall_kCommonAlertPositiveClick = 25;
    public static final int WebviewExternalCall_kCommonAlertNegativeClick = 26;
    public static final int WebviewExternalCall_kInitPlugin = 27;
    public static final int WebviewExternalCall_kOnLoadEmbeddedElementFailed = 28;
    public static final int WebviewExternalCall_kGetIdeaImageLocalDir = 29;
    public static final int WebviewExternalCall_kCommonVerifyExternalUrl = 30;
    public static final int WebviewExternalCall_kExternalBrowserAlertPositiveClick = 31;
    public static final int WebviewExternalCall_kExternalBrowserAlertNegativeClick = 32;
    /**
     * Five registration codes take 33 to 37 in a row; the callback set has its own kRegisterEvent
     * at 542 and kRemoveRegisterEvent at 543, so the same words map to different numbers on the
     * two sides.
     */
    public static final int WebviewExternalCall_kRegisterEvent = 33;
    public static final int WebviewExternalCall_kUnRegisterEvent = 34;
    public static final int WebviewExternalCall_kResetEventName = 35;
    public static final int WebviewExternalCall_kResetAllEvent = 36;
    public static final int WebviewExternalCall_kNotifyEvent = 37;
    public static final int WebviewExternalCall_kCacheCloudRecordShareData = 38;
    public static final int WebviewExternalCall_kRdySaveToAlbumImgs = 39;
    public static final int WebviewExternalCall_kCommonPreviewImage = 40;
    public static final int WebviewExternalCall_kGetClipboard = 41;
    public static final int WebviewExternalCall_kGrantCameraPermission = 42;
    public static final int WebviewExternalCall_kGrantDocumentPermission = 43;
    public static final int WebviewExternalCall_kGrantPhotoLibraryPermission = 44;
    public static final int WebviewExternalCall_kOnAddMediaCacheResult = 45;
    public static final int WebviewExternalCall_kActionCustomWebviewClose = 46;
    public static final int WebviewExternalCall_kShareReportResult = 47;
    /**
     * Last entry of the 0 to 48 run; the next line jumps to 411, and no constant under this prefix
     * in this file takes a value from 49 to 366.
     */
    public static final int WebviewExternalCall_kDoShare = 48;
    /**
     * A second block starts at 411 and is not sorted: 506 is written before 503, 504 and 505, and
     * values from the block that begins at kProcessLoadPageError fall between its numbers, such as
     * 412 and 413 between 411 and 414. Each value is written out, so line order has no effect, but
     * a new code must be checked against both blocks.
     */
    public static final int WebviewExternalCall_kReportWebAppOpenExplore = 411;
    public static final int WebviewExternalCall_kShareOpenAppToChat = 414;
    /**
     * kInitOpenAppContextInfo at 418 through kCanOutMeetingAppGetMeetingInfo at 429 fill every
     * number from 418 to 429, twelve codes with no gap, one per line in order.
     */
    public static final int WebviewExternalCall_kInitOpenAppContextInfo = 418;
    public static final int WebviewExternalCall_kGetOpenAppInfo = 419;
    public static final int WebviewExternalCall_kGetOpenAppSelfInfo = 420;
    public static final int WebviewExternalCall_kGetOpenAppMeetingInfo = 421;
    public static final int WebviewExternalCall_kSetOpenAppShareInfo = 422;
    public static final int WebviewExternalCall_kGetOpenAppShareInfo = 423;
    public static final int WebviewExternalCall_kGetIsShareOpenAppEnable = 424;
    public static final int WebviewExternalCall_kGetIsOutMeetingOpenApp = 425;
    public static final int WebviewExternalCall_kGetOpenAppSceneTag = 426;
    public static final int WebviewExternalCall_kSetAfterWaitingRoomState = 427;
    public static final int WebviewExternalCall_kSubscribeWebUserInfoPush = 428;
    public static final int WebviewExternalCall_kCanOutMeetingAppGetMeetingInfo = 429;
    public static final int WebviewExternalCall_kCheckOpenJsApiConfig = 438;
    public static final int WebviewExternalCall_kCheckOpenMeetingEventConfig = 439;
    public static final int WebviewExternalCall_kUpdateMediaInfo = 443;
    public static final int WebviewExternalCall_kUpdateWebviewScreenMode = 444;
    public static final int WebviewExternalCall_kNotifyWebviewDispose = 445;
    public static final int WebviewExternalCall_kGetDeviceAuthorizationInfoRsp = 449;
    public static final int WebviewExternalCall_kRequestDeviceAuthorizationRsp = 450;
    public static final int WebviewExternalCall_kOpenAddressBookResp = 451;
    public static final int WebviewExternalCall_kGetScreenOrientationResp = 452;
    public static final int WebviewExternalCall_kScanQrcode = 453;
    public static final int WebviewExternalCall_kCloseSummaryPage = 458;
    public static final int WebviewExternalCall_kAiAssistantSettingClick = 462;
    public static final int WebviewExternalCall_kAiAssistantGetScreenStatus = 463;
    /**
     * Eleven codes from 467 to 477, one per line with no gap; the callback constants named
     * kTortaRaAssistant use their own numbers, 648 to 654, unrelated to these.
     */
    public static final int WebviewExternalCall_kTortaRaAssistantCloseClick = 467;
    public static final int WebviewExternalCall_kTortaRaAssistantUpdatePageStatus = 468;
    public static final int WebviewExternalCall_kTortaRaAssistantLabelClick = 469;
    public static final int WebviewExternalCall_kTortaRaAssistantSetFontIndex = 470;
    public static final int WebviewExternalCall_kTortaRaAssistantIpadSplitSceneClick = 471;
    public static final int WebviewExternalCall_kTortaRaAssistantNeedUpdatePageMode = 472;
    public static final int WebviewExternalCall_kTortaRaAssistantRefreshThoughtCard = 473;
    public static final int WebviewExternalCall_kTortaRaAssistantUpdateSplittingScene = 474;
    public static final int WebviewExternalCall_kTortaRaAssistantMoreMenuShow = 475;
    public static final int WebviewExternalCall_kTortaRaAssistantPageHeaderClick = 476;
    public static final int WebviewExternalCall_kTortaRaAssistantPageHeaderMenuHisClick = 477;
    /**
     * Six codes, 481 to 486 in order; the callback side names kAskMelvitroHideOnDismiss and
     * kAskMelvitroHeaderData at 657 and 658, a separate numbering.
     */
    public static final int WebviewExternalCall_kAskMelvitroInit = 481;
    public static final int WebviewExternalCall_kAskMelvitroShowStateChange = 482;
    public static final int WebviewExternalCall_kAskMelvitroPageEvent = 483;
    public static final int WebviewExternalCall_kAskMelvitroPageClose = 484;
    public static final int WebviewExternalCall_kDestroyAskMelvitroPage = 485;
    public static final int WebviewExternalCall_kMeetingAskMelvitroPageClose = 486;
    public static final int WebviewExternalCall_kBindWechat = 490;
    public static final int WebviewExternalCall_kGetAmsInfoEncryptedRsp = 494;
    public static final int WebviewExternalCall_kLoadAdInterceptor = 495;
    public static final int WebviewExternalCall_kAddAdInterceptor = 499;
    /**
     * Written ahead of 503, 504 and 505 but valued 506; sorted by number, the entries from
     * kInitMessageChannelPluginUI through kHandleScreenStatusBeforeCollaboration form the unbroken
     * run 503 to 507.
     */
    public static final int WebviewExternalCall_kClickCollaborationMenuItem = 506;
    public static final int WebviewExternalCall_kInitMessageChannelPluginUI = 503;
    public static final int WebviewExternalCall_kStartCollaboration = 504;
    public static final int WebviewExternalCall_kEndCollaboration = 505;
    public static final int WebviewExternalCall_kHandleScreenStatusBeforeCollaboration = 507;
    public static final int WebviewExternalCall_kUpdateMessageCenter = 511;
    /**
     * 520 is the highest value under this prefix in this file; the next line drops back to 367 to
     * begin the third block.
     */
    public static final int WebviewExternalCall_kClickWindowCloseBtn = 520;
    /**
     * The third block runs from 367 to 457 in scrambled order, for example 387 before 383, and
     * 403, 404 before 399 to 402. Its numbers interleave with the second block without clashing:
     * 408 to 410, 412 and 413 here against 411 and 414 above, and 457 here beside 458 above.
     */
    public static final int WebviewExternalCall_kProcessLoadPageError = 367;
    public static final int WebviewExternalCall_kResetLoadPageErrorCount = 368;
    public static final int WebviewExternalCall_kDocPluginActionWebViewLoadResult = 372;
    public static final int WebviewExternalCall_kTopLeftButtonClick = 376;
    public static final int WebviewExternalCall_kTopLeftSecondButtonClick = 377;
    public static final int WebviewExternalCall_kWebviewClose = 378;
    public static final int WebviewExternalCall_kQuestionAnswerActionWebViewLoadResult = 379;
    public static final int WebviewExternalCall_kPayWebviewClose = 387;
    public static final int WebviewExternalCall_kProWebviewClose = 383;
    public static final int WebviewExternalCall_kFloatingActivityFinish = 397;
    public static final int WebviewExternalCall_kFloatingActivitySwitchToInMeeting = 398;
    public static final int WebviewExternalCall_kResume = 391;
    public static final int WebviewExternalCall_kSetNeverBlockWindowInfo = 395;
    public static final int WebviewExternalCall_kUpdateWindowShareModeDone = 396;
    public static final int WebviewExternalCall_kBeginPopGesture = 403;
    public static final int WebviewExternalCall_kClickSubTitle = 404;
    /**
     * Together with the lines from kFloatingActivityFinish down, every number from 395 to 404 is
     * used exactly once, but written in the order 397, 398, 391, 395, 396, 403, 404, 399, 400,
     * 401, 402.
     */
    public static final int WebviewExternalCall_kInitUIData = 399;
    public static final int WebviewExternalCall_kUpdateMoreMenuItem = 400;
    public static final int WebviewExternalCall_kWindowStateChange = 401;
    public static final int WebviewExternalCall_kUpdateMoreMenuData = 402;
    public static final int WebviewExternalCall_kShowPermissionAccessAlert = 433;
    public static final int WebviewExternalCall_kShowPermissionSettingGuideAlert = 434;
    public static final int WebviewExternalCall_kInitShareBtnState = 408;
    /**
     * The capital K in this name and in KShowRemoveAppAlert below is part of the identifier, so a
     * text search that expects the lowercase k prefix will miss these two.
     */
    public static final int WebviewExternalCall_KShowCancelCollectAppAlert = 409;
    public static final int WebviewExternalCall_kUpdateWebAppCollectState = 410;
    public static final int WebviewExternalCall_kUpdateWebAppRemove = 413;
    public static final int WebviewExternalCall_KShowRemoveAppAlert = 412;
    public static final int WebviewExternalCall_kGetUIData = 457;
    /**
     * Under the Webview_ prefix values restart at 0 and repeat heavily: 0 is held by kInit,
     * kSetLoadTag, kUIStyleNone, kOperationTypeMore, kDefaultWnd, kMenuUITypeNormal, kMenuTypeNone
     * and others. The prefix spans many separate groups, so a value must be compared only with
     * constants of the group its sender uses.
     */
    public static final int Webview_kInit = 0;
    public static final int Webview_kJSCallNative = 1;
    public static final int Webview_kLoadedSuccess = 1;
    public static final int Webview_kLoadedFailed = 2;
    public static final int Webview_kSetLoadTag = 0;
    public static final int Webview_kShowProgressBar = 1;
    /**
     * kWebViewEvent and kStartLoading both hold 3, and kExternalLinkWebView further down does too,
     * so a bare 3 cannot be mapped back to one name.
     */
    public static final int Webview_kWebViewEvent = 3;
    /**
     * The loading-related codes take 3, 4, 5, 6, 8, 9 and 11 but are written out of order:
     * kUrlChanged (8) follows kStartNavigation (9), and kLoadingProcess (6) comes after
     * kUpdateCurrentUrl (11).
     */
    public static final int Webview_kStartLoading = 3;
    public static final int Webview_kStartReloading = 4;
    public static final int Webview_kLoadingFailedForPrintLog = 5;
    public static final int Webview_kStartNavigation = 9;
    public static final int Webview_kUrlChanged = 8;
    public static final int Webview_kUpdateCurrentUrl = 11;
    public static final int Webview_kLoadingProcess = 6;
    /**
     * Equal to kLoadingProcess (6) and unrelated to WebviewExternalCallback_kNativeCallJS (608);
     * the two names also differ in the case of the final letter, so a text search for one misses
     * the other.
     */
    public static final int Webview_kNativeCallJs = 6;
    /**
     * 2 is also held by kLoadedFailed, kOperationTypeEnterMaximize, kMenuUITypeCustom,
     * kWindowSizeFix, kMessageDetail, kAlertTypeCommon and kMenuTypeBrowserOpen under this same
     * prefix.
     */
    public static final int Webview_kCallExternalAction = 2;
    public static final int Webview_kWebViewScheme = 4;
    public static final int Webview_kExternalLinkWebView = 3;
    /**
     * kTransparentWebView (1) has no numeric link to kActionSetTransparent (34) further down; they
     * are separate codes despite the shared word.
     */
    public static final int Webview_kTransparentWebView = 1;
    public static final int Webview_kUIStyleNone = 0;
    /**
     * The ten operation types cover 0 through 9 exactly once, though written out of order: More 0,
     * Close 1, EnterMaximize 2, ExitMaximize 3, Minimize 4, ShareMenu 5, Menu 6, DownLoad 7,
     * QrCode 8, InviteLink 9. They are plain indices, not bit flags, so 3 is a value of its own
     * and not Close combined with EnterMaximize.
     */
    public static final int Webview_kOperationTypeMore = 0;
    public static final int Webview_kOperationTypeDownLoad = 7;
    public static final int Webview_kOperationTypeInviteLink = 9;
    public static final int Webview_kOperationTypeClose = 1;
    public static final int Webview_kOperationTypeEnterMaximize = 2;
    public static final int Webview_kOperationTypeExitMaximize = 3;
    public static final int Webview_kOperationTypeMinimize = 4;
    public static final int Webview_kOperationTypeShareMenu = 5;
    public static final int Webview_kOperationTypeMenu = 6;
    public static final int Webview_kOperationTypeQrCode = 8;
    /**
     * Only 0 and 1 are defined for these two window modes; any other value matches neither.
     */
    public static final int Webview_kDefaultWnd = 0;
    public static final int Webview_kFullScreenWnd = 1;
    /**
     * Menu UI types use 0 to 2 and menu item types 0 to 1; both start with their Normal entry at
     * 0, so an int left at Java's default of 0 lands on Normal in either group.
     */
    public static final int Webview_kMenuUITypeNormal = 0;
    public static final int Webview_kMenuUITypeSwitchBtn = 1;
    public static final int Webview_kMenuUITypeCustom = 2;
    public static final int Webview_kMenuItemTypeNormal = 0;
    public static final int Webview_kMenuItemTypeWide = 1;
    /**
     * The two menu item actions start at 1, so an int left at the default 0 matches neither of
     * them, unlike the Normal entries just above.
     */
    public static final int Webview_kMenuItemActionOpenCollaboration = 1;
    public static final int Webview_kMenuItemActionCloseCollaboration = 2;
    /**
     * Three codes at 7, 12 and 13; 12 is shared with kActionCheckExternalUrl and 13 with
     * kGetInitParams a few lines down, so these cannot sit in one switch with those.
     */
    public static final int Webview_kPerformanceStatistic = 7;
    public static final int Webview_kPageResourcePerformance = 12;
    public static final int Webview_kPageLoadingIntercepted = 13;
    /**
     * Both are 2, and kMessageDetail (2) differs from kSceneMessageDetail (1) further down despite
     * the shared words.
     */
    public static final int Webview_kWindowSizeFix = 2;
    public static final int Webview_kMessageDetail = 2;
    public static final int Webview_kGetInitParams = 13;
    /**
     * Counting kAppendUserAgent (11), kGetInitParams (13) and kGetIsFullScreen (18) with the
     * kAction names, these codes fill every number from 8 to 34 once, written out of order at the
     * start: 12, 10, 8, 9, then 14 onward. Several of those numbers are reused elsewhere under
     * this prefix, so the run is unique only among these names.
     */
    public static final int Webview_kActionCheckExternalUrl = 12;
    public static final int Webview_kActionHandleBack = 10;
    public static final int Webview_kActionHandleJumpFaceBeauty = 8;
    public static final int Webview_kActionHandleJumpBlurBackground = 9;
    public static final int Webview_kActionMenuClick = 14;
    public static final int Webview_kActionHandleUIOperationEvent = 15;
    public static final int Webview_kActionShowLoading = 16;
    public static final int Webview_kActionHideLoading = 17;
    public static final int Webview_kGetIsFullScreen = 18;
    public static final int Webview_kActionSetWebViewPtr = 19;
    public static final int Webview_kActionSetModulePreloadInfo = 20;
    public static final int Webview_kActionSidebarPositionWillChange = 21;
    public static final int Webview_kActionSidebarPositionChanged = 22;
    public static final int Webview_kActionOpenNewPage = 23;
    public static final int Webview_kActionSeparateData = 24;
    public static final int Webview_kActionCommonAlertConfirm = 25;
    public static final int Webview_kActionCommonAlertCancel = 26;
    public static final int Webview_kActionInitNecessaryDatas = 27;
    public static final int Webview_kActionGetProxy = 28;
    /**
     * kAppendUserAgent shares 11 with kUpdateCurrentUrl; kShowJumpExternalDialog and
     * kShowJumpExternalToast share 14 and 15 with kActionMenuClick and
     * kActionHandleUIOperationEvent; kDocumentStart shares 10 with kActionHandleBack.
     */
    public static final int Webview_kAppendUserAgent = 11;
    public static final int Webview_kShowJumpExternalDialog = 14;
    public static final int Webview_kShowJumpExternalToast = 15;
    public static final int Webview_kDocumentStart = 10;
    /**
     * Resumes the action codes at 29 right after kActionGetProxy (28) and runs one per line to
     * kActionSetTransparent at 34.
     */
    public static final int Webview_kActionCameraPermissionGranted = 29;
    public static final int Webview_kActionOpenUrl = 30;
    public static final int Webview_kActionNativeEvaluateJavascript = 31;
    public static final int Webview_kActionReportUnusedStandardInterface = 32;
    public static final int Webview_kActionReplaceDomain = 33;
    public static final int Webview_kActionSetTransparent = 34;
    /**
     * Alert types here take 2, 4 and 6; kAlertTypeCancelCollectWebApp (1) and
     * kAlertTypeRemoveWebApp (3) are declared further down, so the full set in this file is 1, 2,
     * 3, 4 and 6.
     */
    public static final int Webview_kAlertTypeCommon = 2;
    public static final int Webview_kAlertTypeOpenAppPermissionsDeniedAlert = 4;
    public static final int Webview_kAlertTypeSecurityOfExternalBrowser = 6;
    /**
     * Same trailing name as WebviewExternalCallback_kGetDebugToolUrl (728) and
     * WebviewExternalCallback_kActionGetDebugToolUrl (888) but valued 5; the three are different
     * codes and cannot stand in for one another.
     */
    public static final int Webview_kGetDebugToolUrl = 5;
    /**
     * Unlike the sequential codes around them, kHideMaxBtn (4), kHideMinBtn (8) and kHideToolBar
     * (16) are single distinct bits, written here in the order 8, 16, 4. Combining all three with
     * OR gives 4 + 8 + 16 = 28, and each can be tested on its own with a bitwise AND.
     */
    public static final int Webview_kHideMinBtn = 8;
    public static final int Webview_kHideToolBar = 16;
    public static final int Webview_kHideMaxBtn = 4;
    /**
     * The four window sizes are indices 0 to 3; the numbers in each name are not part of its
     * value, so code needing a width or height cannot read it from these constants.
     */
    public static final int Webview_WndSize_960X681 = 0;
    public static final int Webview_WndSize_375X681 = 1;
    public static final int Webview_WndSize_402X508 = 2;
    public static final int Webview_WndSize_414X520 = 3;
    /**
     * Every entry after kMenuTypeNone is a distinct power of two, from 1 (bit 0) to 262144 (bit
     * 18), so several share one int: copy link plus go back is 1 | 4 = 5, and (5 &
     * Webview_kMenuTypeGoBack) != 0 finds the go-back bit. kMenuTypeNone is 0, the empty set, and
     * can only be tested by equality, because any value ANDed with 0 gives 0.
     */
    public static final int Webview_kMenuTypeNone = 0;
    public static final int Webview_kMenuTypeCopyLink = 1;
    public static final int Webview_kMenuTypeBrowserOpen = 2;
    public static final int Webview_kMenuTypeGoBack = 4;
    public static final int Webview_kMenuTypeGoForward = 8;
    public static final int Webview_kMenuTypeSetting = 16;
    public static final int Webview_kMenuTypeCollaboration = 32;
    public static final int Webview_kMenuTypeGoToCollectWebApp = 64;
    public static final int Webview_kMenuTypeCancelCollectWebApp = 128;
    public static final int Webview_kMenuTypeShareOpenApp = 256;
    public static final int Webview_kMenuTypeiPadSplitWindow = 512;
    /**
     * Reload is bit 10 (1024); each line down the list doubles the value, so any entry's bit index
     * equals the number of lines it sits below kMenuTypeCopyLink.
     */
    public static final int Webview_kMenuTypeReload = 1024;
    public static final int Webview_kMenuTypePermissionSetting = 2048;
    public static final int Webview_kMenuTypeRemove = 4096;
    public static final int Webview_kMenuTypeReport = 8192;
    public static final int Webview_kMenuTypeShareScreen = 16384;
    public static final int Webview_kMenuTypeShareScreenWithVoice = 32768;
    public static final int Webview_kMenuTypeKeepOnOutOfMeeting = 65536;
    public static final int Webview_kMenuTypeFeedBack = 131072;
    /**
     * kMenuTypeFontSize is bit 18 (262144); ORing all nineteen flags gives 524287, which is 2^19 −
     * 1, so twelve more bits remain free below the sign bit of a 32-bit int.
     */
    public static final int Webview_kMenuTypeFontSize = 262144;
    /**
     * This pair is zero-based, 0 for success and 1 for fail, whereas
     * WebviewExternalCallback_kSuccess is 1; a check written as result == 0 is right here and
     * wrong for the callback result codes.
     */
    public static final int Webview_kSaveImageToAlbumResultSuccess = 0;
    public static final int Webview_kSaveImageToAlbumResultFail = 1;
    /**
     * kSaveImageToAlbumComplete is 7, outside the 0 and 1 of the Result pair above, and shares 7
     * with kPerformanceStatistic and kOperationTypeDownLoad.
     */
    public static final int Webview_kSaveImageToAlbumComplete = 7;
    /**
     * kSceneFromGuide and kSceneMessageDetail both hold 1, so a scene value of 1 alone does not
     * tell the two apart.
     */
    public static final int Webview_kSceneFromGuide = 1;
    public static final int Webview_kSceneMessageDetail = 1;
    /**
     * These two fill 1 and 3 in the alert type set whose other members are declared earlier at 2,
     * 4 and 6.
     */
    public static final int Webview_kAlertTypeCancelCollectWebApp = 1;
    public static final int Webview_kAlertTypeRemoveWebApp = 3;
    /**
     * Four codes, 1 to 4, with no zero entry, so an int left at 0 matches none of them.
     */
    public static final int Webview_kTypeNotifyLoadFail = 1;
    public static final int Webview_kTypeMessageChannel = 2;
    public static final int Webview_kTypeNotifyPageClose = 3;
    public static final int Webview_kTypeNotifyMessageInit = 4;
    /**
     * Result codes for callbacks: success is 1 and failure is 10001, both outside the 526 to 913
     * range that every callback action code below falls in, so a result code never equals an
     * action code under this prefix.
     */
    public static final int WebviewExternalCallback_kSuccess = 1;
    public static final int WebviewExternalCallback_kFail = 10001;
    /**
     * The callback action codes that follow are in no numeric order, for example 567, 564, 683,
     * 563 on four consecutive lines; a new code's value must be chosen by scanning the whole list,
     * not the neighbouring lines.
     */
    public static final int WebviewExternalCallback_kOpenShareAction = 567;
    public static final int WebviewExternalCallback_kSendMail = 564;
    public static final int WebviewExternalCallback_kGetAppInfo = 683;
    public static final int WebviewExternalCallback_kAddCalendar = 563;
    public static final int WebviewExternalCallback_kSetWebviewSize = 568;
    /**
     * Names that appear in both the call and callback sets carry different numbers:
     * kCommonPreviewImage is 40 as a call and 569 here; likewise kGetClipboard 41 and 555,
     * kUploadImage 10 and 819, kCloseWindow 11 and 833, kCacheCloudRecordShareData 38 and 570.
     */
    public static final int WebviewExternalCallback_kCommonPreviewImage = 569;
    public static final int WebviewExternalCallback_kShowCommonAlert = 574;
    public static final int WebviewExternalCallback_kCheckCameraPermission = 575;
    public static final int WebviewExternalCallback_kSetFullScreenToMonitor = 591;
    public static final int WebviewExternalCallback_kSetHeaderViewRightButtons = 582;
    public static final int WebviewExternalCallback_kUpdateIsOutsideState = 584;
    public static final int WebviewExternalCallback_kSetUrl = 628;
    public static final int WebviewExternalCallback_kAllowOpenCameraDialog = 576;
    public static final int WebviewExternalCallback_kAllowOpenDocumentDialog = 577;
    public static final int WebviewExternalCallback_kAllowOpenPhotoLibraryDialog = 578;
    public static final int WebviewExternalCallback_kInitMidasSDK = 579;
    public static final int WebviewExternalCallback_kSetPanCloseEnable = 580;
    public static final int WebviewExternalCallback_kTbsDownloadStateUpdate = 581;
    public static final int WebviewExternalCallback_kInjectExternalWebCookie = 586;
    public static final int WebviewExternalCallback_kUpdateSubject = 617;
    public static final int WebviewExternalCallback_kSetImageToClipboard = 585;
    public static final int WebviewExternalCallback_kRoleChange = 619;
    public static final int WebviewExternalCallback_kUpdateHeaderViewSetting = 794;
    public static final int WebviewExternalCallback_kSetVideoFullScreenMode = 601;
    public static final int WebviewExternalCallback_kVideoLoadSuccess = 602;
    public static final int WebviewExternalCallback_kAddMediaCache = 595;
    /**
     * kGetDeviceAuthorizationInfo (633) and kRequestDeviceAuthorization (634) share words with the
     * call-side kGetDeviceAuthorizationInfoRsp (449) and kRequestDeviceAuthorizationRsp (450), but
     * the numbers are unrelated.
     */
    public static final int WebviewExternalCallback_kGetDeviceAuthorizationInfo = 633;
    public static final int WebviewExternalCallback_kRequestDeviceAuthorization = 634;
    public static final int WebviewExternalCallback_kTriggerAppCrash = 714;
    public static final int WebviewExternalCallback_kUpdateDNSMockCfg = 711;
    public static final int WebviewExternalCallback_kGetDNSMockCfg = 710;
    public static final int WebviewExternalCallback_kGetWXQRCode = 712;
    public static final int WebviewExternalCallback_kGetQQQRCode = 713;
    public static final int WebviewExternalCallback_kGetFileBase64 = 708;
    public static final int WebviewExternalCallback_kSendXCastCmd = 709;
    public static final int WebviewExternalCallback_kIsFullScreen = 560;
    public static final int WebviewExternalCallback_kRouterToExternalBrowser = 550;
    public static final int WebviewExternalCallback_kOpenNewPage = 529;
    public static final int WebviewExternalCallback_kHoldOnBeforeLeave = 583;
    public static final int WebviewExternalCallback_kCreateWebview = 614;
    public static final int WebviewExternalCallback_kCheckResult = 645;
    public static final int WebviewExternalCallback_kCheckUpgrade = 632;
    public static final int WebviewExternalCallback_kSwitchIdentity = 535;
    /**
     * kQrScanLoginAccountSelect (848) and kQrScanLoginAuthorize (849) are adjacent numbers, while
     * kActionGetQrScanLoginUrl sits apart at 845.
     */
    public static final int WebviewExternalCallback_kQrScanLoginAuthorize = 849;
    public static final int WebviewExternalCallback_kSetCollaborationConfig = 857;
    public static final int WebviewExternalCallback_kRequestWxAuth = 672;
    public static final int WebviewExternalCallback_kMoveToWaitingRoom = 813;
    public static final int WebviewExternalCallback_kUpdateBeaconSwitchState = 690;
    public static final int WebviewExternalCallback_kPerfMonitorUpdateFeatureTestState = 762;
    public static final int WebviewExternalCallback_kPerfSymoblizeStackPage = 766;
    public static final int WebviewExternalCallback_kGetTestPlatList = 779;
    public static final int WebviewExternalCallback_kShareToThirdApps = 541;
    public static final int WebviewExternalCallback_kShowAlert = 675;
    public static final int WebviewExternalCallback_kStatisticsCallBack = 547;
    public static final int WebviewExternalCallback_kStatisticsUpdatePerformance = 548;
    public static final int WebviewExternalCallback_kRestartApp = 725;
    public static final int WebviewExternalCallback_kAiAssistantSetDragViewBackgroundColor = 665;
    public static final int WebviewExternalCallback_kAiAssistantSetHeaderViewTitleImage = 668;
    /**
     * 635 here has no numeric tie to the call-side kOpenAddressBookResp (451).
     */
    public static final int WebviewExternalCallback_kOpenAddressBook = 635;
    public static final int WebviewExternalCallback_kDeleteCookies = 566;
    public static final int WebviewExternalCallback_kSetSelectItemName = 612;
    public static final int WebviewExternalCallback_kUpdateCookies = 565;
    public static final int WebviewExternalCallback_kAiAssistantOpenSetting = 663;
    public static final int WebviewExternalCallback_kClearAllTKVFiles = 751;
    public static final int WebviewExternalCallback_kAiAssistantSetNativeButtonVisible = 664;
    public static final int WebviewExternalCallback_kQrScanLoginAccountSelect = 848;
    public static final int WebviewExternalCallback_kDownloadTestFlightApp = 605;
    /**
     * Two codes under this prefix carry near-identical names: kActionGetDebugToolUrl is 888 and
     * kGetDebugToolUrl is 728, so one cannot replace the other.
     */
    public static final int WebviewExternalCallback_kActionGetDebugToolUrl = 888;
    public static final int WebviewExternalCallback_kActionGetQrScanLoginUrl = 845;
    public static final int WebviewExternalCallback_kActionSetEnvId = 889;
    /**
     * From here to kUploadPermissionChangFromWeb the names run in alphabetical order, which
     * scatters the numbers; the position of a line says nothing about its value.
     */
    public static final int WebviewExternalCallback_kAddMockAbilityList = 770;
    /**
     * The kAiAssistant callback codes fill 662 to 668 with no gap once sorted: SettingVisible 662,
     * OpenSetting 663, SetNativeButtonVisible 664, SetDragViewBackgroundColor 665, GetScreenStatus
     * 666, SetScreenStatus 667, SetHeaderViewTitleImage 668. The call-side
     * kAiAssistantGetScreenStatus is 463.
     */
    public static final int WebviewExternalCallback_kAiAssistantGetScreenStatus = 666;
    public static final int WebviewExternalCallback_kAiAssistantSetScreenStatus = 667;
    public static final int WebviewExternalCallback_kAiAssistantSettingVisible = 662;
    public static final int WebviewExternalCallback_kApplyCameraPermission = 530;
    public static final int WebviewExternalCallback_kAskMelvitroHeaderData = 658;
    public static final int WebviewExternalCallback_kAskMelvitroHideOnDismiss = 657;
    public static final int WebviewExternalCallback_kBindWechat = 533;
    public static final int WebviewExternalCallback_kBottomNavBarStatus = 796;
    public static final int WebviewExternalCallback_kCacheCloudRecordShareData = 570;
    public static final int WebviewExternalCallback_kCallJsRegisterEvent = 553;
    public static final int WebviewExternalCallback_kCaptureMeetingImage = 824;
    public static final int WebviewExternalCallback_kChooseImage = 594;
    public static final int WebviewExternalCallback_kCloseIdeaWindowForSidebar = 837;
    public static final int WebviewExternalCallback_kCloseQaWebview = 627;
    public static final int WebviewExternalCallback_kCloseWebView = 531;
    public static final int WebviewExternalCallback_kCloseWhenBack = 536;
    public static final int WebviewExternalCallback_kCloseWindow = 833;
    public static final int WebviewExternalCallback_kCloudRecord = 872;
    public static final int WebviewExternalCallback_kConfigShareWebAppWindow = 855;
    public static final int WebviewExternalCallback_kCurrentMeetingInfo = 549;
    /**
     * The three delete-all file codes take 705 to 707 but appear alphabetically as 707, 705, 706.
     */
    public static final int WebviewExternalCallback_kDeleteAllAvatarFiles = 707;
    public static final int WebviewExternalCallback_kDeleteAllDBFiles = 705;
    public static final int WebviewExternalCallback_kDeleteAllLogFiles = 706;
    public static final int WebviewExternalCallback_kDeleteAllMockAbilities = 772;
    public static final int WebviewExternalCallback_kDeleteAllOfflineDir = 736;
    public static final int WebviewExternalCallback_kDeleteAnnotation = 876;
    public static final int WebviewExternalCallback_kDeleteAppDir = 737;
    public static final int WebviewExternalCallback_kDeleteDBFile = 715;
    public static final int WebviewExternalCallback_kDeleteMockAbilityList = 771;
    public static final int WebviewExternalCallback_kDeleteOfflineDir = 735;
    public static final int WebviewExternalCallback_kDeleteTKVFile = 752;
    public static final int WebviewExternalCallback_kDestroy = 561;
    public static final int WebviewExternalCallback_kDevtoolBegin = 682;
    public static final int WebviewExternalCallback_kDevtoolEnd = 724;
    public static final int WebviewExternalCallback_kDisablePopGesture = 808;
    public static final int WebviewExternalCallback_kDoDismissAllAlert = 562;
    public static final int WebviewExternalCallback_kDoRealNameVerify = 850;
    /**
     * Start and finish codes come in adjacent pairs, start first: file download 830 and 831, image
     * download 822 and 823, image upload 820 and 821; save idea starts at 825 and has two finish
     * codes, 826 local and 827 cloud. Alphabetical listing puts each finish line before its start.
     */
    public static final int WebviewExternalCallback_kDownloadFileFinish = 831;
    public static final int WebviewExternalCallback_kDownloadFileStart = 830;
    public static final int WebviewExternalCallback_kDownloadImageFinish = 823;
    public static final int WebviewExternalCallback_kDownloadImageStart = 822;
    /**
     * kEnterFullScreen (558), kExitFullScreen (559) and kIsFullScreen (560) are consecutive,
     * unrelated to Webview_kGetIsFullScreen (18).
     */
    public static final int WebviewExternalCallback_kEnterFullScreen = 558;
    public static final int WebviewExternalCallback_kExitDevAssistant = 697;
    public static final int WebviewExternalCallback_kExitFullScreen = 559;
    /**
     * kGeneralError (528) lies in the action code range and is distinct from the kFail result code
     * 10001.
     */
    public static final int WebviewExternalCallback_kGeneralError = 528;
    public static final int WebviewExternalCallback_kGetAmsAdTextEnvSwitchState = 755;
    public static final int WebviewExternalCallback_kGetAmsEncryValue = 868;
    public static final int WebviewExternalCallback_kGetAnnotationList = 877;
    public static final int WebviewExternalCallback_kGetAppDirList = 734;
    public static final int WebviewExternalCallback_kGetAudioDumpSwitchState = 786;
    public static final int WebviewExternalCallback_kGetAvatarList = 702;
    public static final int WebviewExternalCallback_kGetBeaconSwitchState = 689;
    public static final int WebviewExternalCallback_kGetCaseCoverageSwitchState = 777;
    public static final int WebviewExternalCallback_kGetCgiAuthParams = 717;
    public static final int WebviewExternalCallback_kGetClipboard = 555;
    public static final int WebviewExternalCallback_kGetConfigureById = 694;
    public static final int WebviewExternalCallback_kGetCoveragePageInfo = 783;
    public static final int WebviewExternalCallback_kGetCoverageRecordSwitchState = 775;
    /**
     * Read and write codes for one setting often take neighbouring numbers, such as kGetCurrEnv
     * 685 with kUpdateCurrEnv 686, kGetMockSwitchState 687 with kUpdateMockSwitchState 688,
     * kGetAudioDumpSwitchState 786 with kSetAudioDumpSwitchState 787. This is not a rule:
     * kGetCurrResourceCfgEnv (747) and kUpdateResourceCfgEnv (749) have kGetResourceCfgEnvList
     * (748) between them.
     */
    public static final int WebviewExternalCallback_kGetCurrEnv = 685;
    public static final int WebviewExternalCallback_kGetCurrMidasEnv = 773;
    public static final int WebviewExternalCallback_kGetCurrResourceCfgEnv = 747;
    public static final int WebviewExternalCallback_kGetDbList = 700;
    public static final int WebviewExternalCallback_kGetDebugToolUrl = 728;
    public static final int WebviewExternalCallback_kGetEnvList = 684;
    public static final int WebviewExternalCallback_kGetFindWordToolSwitchState = 691;
    public static final int WebviewExternalCallback_kGetForceCloseQuicState = 759;
    public static final int WebviewExternalCallback_kGetForceFailOverSwitchState = 784;
    public static final int WebviewExternalCallback_kGetForceOpenQuicState = 757;
    public static final int WebviewExternalCallback_kGetIdeaImageLocalDir = 835;
    public static final int WebviewExternalCallback_kGetIdeaLocalImagePath = 836;
    public static final int WebviewExternalCallback_kGetLogList = 701;
    public static final int WebviewExternalCallback_kGetMockAbilityList = 769;
    public static final int WebviewExternalCallback_kGetMockAbilitySwitch = 767;
    public static final int WebviewExternalCallback_kGetMockSwitchState = 687;
    public static final int WebviewExternalCallback_kGetModuleList = 744;
    public static final int WebviewExternalCallback_kGetOfflineConfigInfo = 740;
    public static final int WebviewExternalCallback_kGetOfflineDirList = 733;
    public static final int WebviewExternalCallback_kGetOfflineEnable = 739;
    public static final int WebviewExternalCallback_kGetOpenSDKSwitchState = 721;
    public static final int WebviewExternalCallback_kGetPayParams = 674;
    public static final int WebviewExternalCallback_kGetPerfDumpEnergyDataSwitchState = 764;
    public static final int WebviewExternalCallback_kGetResourceCfgEnvList = 748;
    public static final int WebviewExternalCallback_kGetScreenOrientation = 638;
    public static final int WebviewExternalCallback_kGetTKVFileList = 750;
    public static final int WebviewExternalCallback_kGetTapdBugOptions = 723;
    public static final int WebviewExternalCallback_kGetTestCases = 780;
    public static final int WebviewExternalCallback_kGetVideoDebugInfoSwitchState = 718;
    public static final int WebviewExternalCallback_kGetWXWorkQRCode = 693;
    public static final int WebviewExternalCallback_kGetWxCode = 622;
    public static final int WebviewExternalCallback_kGetXcastCloudTestEnv = 731;
    public static final int WebviewExternalCallback_kGetXcastTestEnv = 729;
    public static final int WebviewExternalCallback_kHideIdeaSaveState = 828;
    public static final int WebviewExternalCallback_kHideLoading = 552;
    public static final int WebviewExternalCallback_kIOSJumpAutoMonthService = 677;
    /**
     * The room codes are consecutive once sorted: kMoveToWaitingRoom 813, kLeaveRoom 814,
     * kJoinedRoom 815, kMoveToMeetingRoom 816.
     */
    public static final int WebviewExternalCallback_kJoinedRoom = 815;
    public static final int WebviewExternalCallback_kJumpToPay = 671;
    public static final int WebviewExternalCallback_kLaunchPay = 676;
    public static final int WebviewExternalCallback_kLaunchSendSMS = 641;
    public static final int WebviewExternalCallback_kLaunchToIAP = 679;
    public static final int WebviewExternalCallback_kLaunchTransparentCover = 803;
    public static final int WebviewExternalCallback_kLayoutTypeChanged = 571;
    public static final int WebviewExternalCallback_kLeaveRoom = 814;
    public static final int WebviewExternalCallback_kLoadEmbeddedElement = 863;
    public static final int WebviewExternalCallback_kLoadIncentivePageDone = 540;
    public static final int WebviewExternalCallback_kLoaded = 644;
    /**
     * kLoadingStateChange (526) and kLoadingBarUpdate (527) are the two lowest callback action
     * codes in this file.
     */
    public static final int WebviewExternalCallback_kLoadingBarUpdate = 527;
    public static final int WebviewExternalCallback_kLoadingStateChange = 526;
    public static final int WebviewExternalCallback_kLongVibrator = 640;
    public static final int WebviewExternalCallback_kModifyOfflineConfig = 742;
    public static final int WebviewExternalCallback_kMoveToMeetingRoom = 816;
    /**
     * The three kNativeCallJsMode codes take 544 to 546, while kNativeCallJS stands apart at 608.
     */
    public static final int WebviewExternalCallback_kNativeCallJS = 608;
    public static final int WebviewExternalCallback_kNativeCallJsModeNotify = 545;
    public static final int WebviewExternalCallback_kNativeCallJsModeNotifyUnwrapData = 546;
    public static final int WebviewExternalCallback_kNativeCallJsModeRequestResponse = 544;
    public static final int WebviewExternalCallback_kNavigation = 557;
    public static final int WebviewExternalCallback_kNavigatorWebFragment = 590;
    public static final int WebviewExternalCallback_kNotificationJsEvent = 554;
    /**
     * The kOn codes from 901 to 910 form one block listed alphabetically: play 901, pause 902,
     * ended 903, prepared 904, time update 905, fullscreen change 906, waiting 907, error 908,
     * progress 909, loaded metadata 910.
     */
    public static final int WebviewExternalCallback_kOnEnded = 903;
    public static final int WebviewExternalCallback_kOnError = 908;
    public static final int WebviewExternalCallback_kOnFullscreenChange = 906;
    public static final int WebviewExternalCallback_kOnLoadedMetadata = 910;
    public static final int WebviewExternalCallback_kOnPause = 902;
    public static final int WebviewExternalCallback_kOnPlay = 901;
    public static final int WebviewExternalCallback_kOnPrepared = 904;
    public static final int WebviewExternalCallback_kOnProgress = 909;
    /**
     * 913 is the highest callback action code in this file, three above the 901 to 910 block.
     */
    public static final int WebviewExternalCallback_kOnSetRefreshButtonVisible = 913;
    public static final int WebviewExternalCallback_kOnTimeUpdate = 905;
    public static final int WebviewExternalCallback_kOnWaiting = 907;
    /**
     * Named like the kOn block above but valued 804, outside 901 to 910.
     */
    public static final int WebviewExternalCallback_kOnWebViewClose = 804;
    public static final int WebviewExternalCallback_kOpenAnnotation = 875;
    public static final int WebviewExternalCallback_kOpenBrowser = 618;
    public static final int WebviewExternalCallback_kOpenFolder = 704;
    public static final int WebviewExternalCallback_kOpenLogsFolder = 726;
    public static final int WebviewExternalCallback_kOpenMeetingInfoShareAction = 573;
    public static final int WebviewExternalCallback_kOpenRewardAdPage = 869;
    public static final int WebviewExternalCallback_kOpenSystemNotificationSetting = 609;
    public static final int WebviewExternalCallback_kOpenTKVFileFolder = 754;
    public static final int WebviewExternalCallback_kOpenUrlResult = 539;
    public static final int WebviewExternalCallback_kOpenWechat = 532;
    public static final int WebviewExternalCallback_kPerfDumpEnergyData = 763;
    public static final int WebviewExternalCallback_kPerfMonitorGetFeatureTestState = 761;
    public static final int WebviewExternalCallback_kPreviewImage = 829;
    public static final int WebviewExternalCallback_kRdySaveToAlbumImgs = 538;
    public static final int WebviewExternalCallback_kReadOfflineConfig = 741;
    public static final int WebviewExternalCallback_kRegisterEvent = 542;
    public static final int WebviewExternalCallback_kReloadUrl = 598;
    public static final int WebviewExternalCallback_kRemoveRegisterEvent = 543;
    public static final int WebviewExternalCallback_kRemoveWebApp = 572;
    /**
     * Header view codes are spread apart: kSetHeaderViewRightButtons 582, kUpdateHeaderViewSetting
     * 794, this reset at 799, kUpdateHeaderViewStatus 805 and kUpdateHeaderViewRightButtons 806;
     * setting and updating right buttons are separate codes, 582 and 806.
     */
    public static final int WebviewExternalCallback_kResetHeaderViewSetting = 799;
    public static final int WebviewExternalCallback_kRotateScreen = 636;
    public static final int WebviewExternalCallback_kSaveIdeaStart = 825;
    public static final int WebviewExternalCallback_kSaveIdeaToCloudFinish = 827;
    public static final int WebviewExternalCallback_kSaveIdeaToLocalFinish = 826;
    public static final int WebviewExternalCallback_kSendXmpp = 716;
    public static final int WebviewExternalCallback_kSetAmsAdTextEnvSwitchState = 756;
    public static final int WebviewExternalCallback_kSetAudioDumpSwitchState = 787;
    public static final int WebviewExternalCallback_kSetMidasEnv = 774;
    public static final int WebviewExternalCallback_kSetMockAbilitySwitch = 768;
    public static final int WebviewExternalCallback_kSetNavHeaderBackground = 801;
    public static final int WebviewExternalCallback_kSetScreenRotateEnable = 637;
    public static final int WebviewExternalCallback_kSetShareParams = 537;
    public static final int WebviewExternalCallback_kSetSubTitle = 800;
    public static final int WebviewExternalCallback_kSetTitle = 534;
    public static final int WebviewExternalCallback_kSetWebViewBouncesStatus = 807;
    public static final int WebviewExternalCallback_kSetXcastCloudTestEnv = 732;
    public static final int WebviewExternalCallback_kSetXcastTestEnv = 730;
    public static final int WebviewExternalCallback_kShareAllDBFiles = 703;
    public static final int WebviewExternalCallback_kShareAllLogs = 698;
    public static final int WebviewExternalCallback_kShareAllTKVFiles = 753;
    public static final int WebviewExternalCallback_kShareDirOrFile = 743;
    public static final int WebviewExternalCallback_kShareIdeaToThirdAppStart = 832;
    public static final int WebviewExternalCallback_kShareLogsByTime = 699;
    public static final int WebviewExternalCallback_kShareOpenApp = 853;
    public static final int WebviewExternalCallback_kShareUserScreen = 802;
    public static final int WebviewExternalCallback_kShareWebAppWindow = 856;
    public static final int WebviewExternalCallback_kShortVibrator = 639;
    public static final int WebviewExternalCallback_kShowAlertForPay = 678;
    public static final int WebviewExternalCallback_kShowCSDebugDemo = 696;
    public static final int WebviewExternalCallback_kShowLoading = 551;
    public static final int WebviewExternalCallback_kShowPerformanceView = 746;
    public static final int WebviewExternalCallback_kShowPermissionMenu = 613;
    public static final int WebviewExternalCallback_kShowToast = 556;
    public static final int WebviewExternalCallback_kShowUiKit = 695;
    public static final int WebviewExternalCallback_kStartRecordCaseCoverage = 781;
    public static final int WebviewExternalCallback_kStopRecordCaseCoverage = 782;
    public static final int WebviewExternalCallback_kSwitchOfflineEnable = 738;
    public static final int WebviewExternalCallback_kToggleWindowMaximizeStateEvent = 587;
    public static final int WebviewExternalCallback_kUnLoadEmbeddedElement = 864;
    public static final int WebviewExternalCallback_kUpdateCaseCoverageSwitchState = 778;
    public static final int WebviewExternalCallback_kUpdateCoverageRecordSwitchState = 776;
    public static final int WebviewExternalCallback_kUpdateCurrEnv = 686;
    public static final int WebviewExternalCallback_kUpdateDocsInfoForH5 = 616;
    public static final int WebviewExternalCallback_kUpdateDocsList = 615;
    public static final int WebviewExternalCallback_kUpdateDraggableAreaHeight = 589;
    public static final int WebviewExternalCallback_kUpdateFindWordToolSwitchState = 692;
    public static final int WebviewExternalCallback_kUpdateForceCloseQuicState = 760;
    public static final int WebviewExternalCallback_kUpdateForceFailOverSwitchState = 785;
    public static final int WebviewExternalCallback_kUpdateForceOpenQuicState = 758;
    public static final int WebviewExternalCallback_kUpdateHeaderViewRightButtons = 806;
    public static final int WebviewExternalCallback_kUpdateHeaderViewStatus = 805;
    public static final int WebviewExternalCallback_kUpdateIdeaConfig = 834;
    public static final int WebviewExternalCallback_kUpdateJsMockSwitchState = 720;
    public static final int WebviewExternalCallback_kUpdateMockSwitchState = 688;
    public static final int WebviewExternalCallback_kUpdateModuleStatus = 745;
    /**
     * The three more-menu plugin item codes are not adjacent: 860, 854 and 798.
     */
    public static final int WebviewExternalCallback_kUpdateMoreMenuMessageChannelPluginItems = 860;
    public static final int WebviewExternalCallback_kUpdateMoreMenuOpenAppPluginItems = 854;
    public static final int WebviewExternalCallback_kUpdateMoreMenuUIPluginItems = 798;
    public static final int WebviewExternalCallback_kUpdateOpenSDKSwitchState = 722;
    public static final int WebviewExternalCallback_kUpdatePerfDumpEnergyDataSwitchState = 765;
    public static final int WebviewExternalCallback_kUpdateQaKeyboardConfigure = 629;
    public static final int WebviewExternalCallback_kUpdateResourceCfgEnv = 749;
    public static final int WebviewExternalCallback_kUpdateTitleBarCloseBtnVisible = 588;
    public static final int WebviewExternalCallback_kUpdateTokenForH5 = 621;
    public static final int WebviewExternalCallback_kUpdateTokenForPay = 673;
    public static final int WebviewExternalCallback_kUpdateUI = 626;
    /**
     * kUpdateUI (626) and kUpdateUIData (880) differ by one word in name but lie far apart in
     * value.
     */
    public static final int WebviewExternalCallback_kUpdateUIData = 880;
    public static final int WebviewExternalCallback_kUpdateVideoDebugInfoSwitchState = 719;
    public static final int WebviewExternalCallback_kUpdateWebViewConfig = 795;
    public static final int WebviewExternalCallback_kUpdateWindowShareMode = 797;
    public static final int WebviewExternalCallback_kUploadImage = 819;
    public static final int WebviewExternalCallback_kUploadImageFinish = 821;
    public static final int WebviewExternalCallback_kUploadImageStart = 820;
    public static final int WebviewExternalCallback_kUploadPermissionChangFromWeb = 620;
    /**
     * The kTortaRaAssistant callback codes follow the alphabetical block without joining its
     * order; sorted they fill 648 to 654 with no gap: Hide 648, Close 649, UpdateMelvitroLabel
     * 650, UpdateFontItemProp 651, ReloadAiSummaryPage 652, UpdatePageMode 653, UpdateMenuHis 654.
     */
    public static final int WebviewExternalCallback_kTortaRaAssistantClose = 649;
    public static final int WebviewExternalCallback_kTortaRaAssistantHide = 648;
    public static final int WebviewExternalCallback_kTortaRaAssistantReloadAiSummaryPage = 652;
    public static final int WebviewExternalCallback_kTortaRaAssistantUpdateFontItemProp = 651;
    public static final int WebviewExternalCallback_kTortaRaAssistantUpdateMenuHis = 654;
    public static final int WebviewExternalCallback_kTortaRaAssistantUpdatePageMode = 653;
    public static final int WebviewExternalCallback_kTortaRaAssistantUpdateMelvitroLabel = 650;
    /**
     * 727 falls inside the range already used, one above kOpenLogsFolder (726).
     */
    public static final int WebviewExternalCallback_kZipLogsFolderFinish = 727;
    /**
     * Six cookie parameter codes run 0 to 5 without a gap, one per line in order.
     */
    public static final int CookieServiceParams_kCommon = 0;
    public static final int CookieServiceParams_kTicket = 1;
    public static final int CookieServiceParams_kAppId = 2;
    public static final int CookieServiceParams_kAppUid = 3;
    public static final int CookieServiceParams_kInstanceId = 4;
    public static final int CookieServiceParams_kAppPublishChannel = 5;
    /**
     * Four navigator actions, 0 to 3, are exclusive indices, unlike the toolbar bit flags that
     * follow.
     */
    public static final int WebFragmentNavigator_kLoad = 0;
    public static final int WebFragmentNavigator_kShow = 1;
    public static final int WebFragmentNavigator_kHide = 2;
    public static final int WebFragmentNavigator_kDismiss = 3;
    /**
     * Bit flags written in hex: 0x1, 0x2, 0x4, 0x8 and 0x10 (16); all five together make 0x1F =
     * 31. Back plus reload is 0x1 | 0x4 = 5, and in 5 the forward bit 0x2 is clear.
     */
    public static final int WebViewToolbar_kSupportBack = 0x1;
    public static final int WebViewToolbar_kSupportForward = 0x2;
    public static final int WebViewToolbar_kSupportReload = 0x4;
    public static final int WebViewToolbar_kSupportCopyLink = 0x8;
    public static final int WebViewToolbar_kSupportOpenInBrowser = 0x10;
    /**
     * Four image menu choices, 0 to 3, in declaration order.
     */
    public static final int ChooseImage_kActionMenuSelectCamera = 0;
    public static final int ChooseImage_kActionMenuSelectPhoto = 1;
    public static final int ChooseImage_kActionMenuCancel = 2;
    public static final int ChooseImage_kActionMenuExtra = 3;
    /**
     * Both result pairs here use 0 for the good outcome and 1 otherwise, so kCancel and
     * kOpenWebAppFail are both 1 and only context tells them apart.
     */
    public static final int OpenApp_kSuccess = 0;
    public static final int OpenApp_kCancel = 1;
    public static final int OpenApp_kOpenWebAppSuccess = 0;
    public static final int OpenApp_kOpenWebAppFail = 1;
    /**
     * Three back path types, 0 to 2, with 0 meaning none; an int left at its default falls on the
     * none entry.
     */
    public static final int Webview_WebViewBackPathTypeNone = 0;
    public static final int Webview_WebViewBackPathTypePracticeCenter = 1;
    public static final int Webview_WebViewBackPathTypeMessageCenter = 2;

    /**
     * SOURCE retention means the compiler discards this annotation, so it is absent from class
     * files and cannot be read by reflection at run time. The type declares no elements and no
     * target, so it attaches no list of allowed values, may be placed on any declaration, and the
     * compiler accepts any int wherever it appears; the same holds for every annotation type
     * below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWndSizeType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewAskMelvitroMessageType {}

    /**
     * Shares a name stem with the Webview_kAction codes but holds no reference to them; nothing
     * here checks that a marked int lies in 8 to 34.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewAlertType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewPageId {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewScene {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewSceneSource {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewSaveImageToAlbumResult {}

    /**
     * The Webview_kMenuType constants are single bits, so an int carrying them can hold several at
     * once; this marker neither records nor enforces that.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewMenuType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewMenuUIType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewMenuItemAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewMenuItemType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewUIStyle {}

    /**
     * The operation type constants are plain indices 0 to 9, not bits, so values combined with OR
     * lose their meaning.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewOperationType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewFullScreenMode {}

    /**
     * The WebviewExternalCall codes repeat 0 and 1 between two runs, so a value marked this way is
     * not enough on its own to pick one constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallServiceWorkerPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallDocPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallQuestionAnswerAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallProfessionalAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallPayAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallInmeetingMeetingInfoAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallUIPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallOpenAppPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallOpenAppContextPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallOpenAppPermissionPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallOpenApiPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallMediaPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallDevicePluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallPostMeetingSummaryPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallAiAssistantPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallTortaRaAssistantPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallAskMelvitroPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallAccountProfileAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallAMSAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallWaitingRoomAdAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallMessageChannelPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallMessageCenterWebPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallNavigateWebPluginAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallRoomsConversionPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackCommonPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackMediaPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackServiceWorkerPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackWarmupMediaPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAppPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackMessageCenterPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackDocPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackQuestionAnswerPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackDevicePlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackCaptchaPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackTortaRaAssistantPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAskMelvitroPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAiAssistantPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackPayPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackDevtool {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackUIPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackVotePlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackIdeaPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackLoginPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAccountProfilePlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackOpenAppPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackMessageChannelPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackWebEmbeddedElementPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAMSPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackShareBizType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAnnotationPlugin {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackPostMeetingSummaryPlugin {}

    /**
     * The callback action constants declared above all lie between 526 and 913, apart from the
     * result codes 1 and 10001.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackNativeCallJsResult {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackPlayerNotification {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackRoomsControllerPlugin {}

    /**
     * The cookie parameter codes run 0 to 5; a marked int outside that range matches no constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCookieServiceParamsType {}

    /**
     * The toolbar constants are single bits up to 0x10, so a marked value may combine several; an
     * unmarked int behaves the same, since this marker is gone after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebViewToolbarFlags {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebFragmentNavigatorAction {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChooseImageMenuAction {}

    /**
     * The open web app results use 0 for success and 1 for failure, the reverse of the callback
     * kSuccess value 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOpenAppOpenWebAppResult {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOpenAppSharedResult {}

    /**
     * The back path constants are 0 to 2, with 0 for none.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalWebViewBackPathType {}
}
