/*
 * Holds the integer codes that the pre-meeting main screens pass to and from their view models. A
 * lowercase comment above each block names its group: actions sent in, states and results reported
 * back, and value sets such as UI style, size mode, menu items and login modes. Each group also
 * has a source-retention annotation at the end of the class, which can be placed on int parameters
 * or fields to show which group a value comes from. Groups reuse the same small numbers, so a
 * value has meaning only inside its group. For example, Main_kActionUnauthorize and
 * Loading_kActionQueryPermissionDialog are both 1.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Acts only as a namespace. It has no instance state and no methods, and every member is either a
 * public static final int or a nested annotation type. Because each constant has a constant
 * initializer, the compiler copies its value into every class that uses it, so changing a number
 * has no effect on callers until they are rebuilt.
 */
public class ViewModelDefine {
    //wemeetMainAction
    public static final int Main_kActionUnauthorize = 1;
    public static final int Main_kActionAuthorize = 2;
    public static final int Main_kActionQueryAuthInfo = 3;
    public static final int Main_kActionGetNetworkTipsUrl = 4;
    public static final int Main_kActionHandleRouterData = 5;
    public static final int Main_kActionNickNameClick = 6;
    public static final int Main_kActionNotifyIfNeeded = 7;
    public static final int Main_kActionAvatarProfileClick = 8;
    public static final int Main_kActionDownloadSecure = 9;
    public static final int Main_kActionJumpToDiskCleanup = 10;
    public static final int Main_kActionChatRecord = 11;
    public static final int Main_kActionShowRegisterGuideTips = 12;
    public static final int Main_kActionOpenSettingClick = 13;
    public static final int Main_kActionAskShouldScanMeetingFromCalendar = 14;
    public static final int Main_kActionSendDeviceCalendarPermissionGranted = 15;
    public static final int Main_kActionCheckRebootStatus = 16;
    public static final int Main_kActionGrantCalendarPermissionResult = 17;
    public static final int Main_kActionReportNotificationState = 18;
    public static final int Main_kActionReportPushDialog = 19;
    public static final int Main_kActionNoMeetingTipsClick = 20;
    public static final int Main_kActionHistoricalButtonClick = 21;
    public static final int Main_kActionClosePreMeetingView = 22;
    public static final int Main_kActionBackBtnClick = 23;
    public static final int Main_kActionSetWindowRect = 24;
    public static final int Main_kActionReportCalendarSwitch = 25;
    public static final int Main_kActionHiddenChange = 26;
    public static final int Main_kActionCorpNameClick = 27;
    public static final int Main_kActionTryBlockIfNeed = 28;
    public static final int Main_kActionEmptyAdClick = 29;
    public static final int Main_kActionEmptyAdClosed = 30;
    public static final int Main_kActionEmptyAdExposed = 31;
    /**
     * The number 32 is skipped, so this action is 33 and the ones after it follow from there.
     */
    public static final int Main_kActionCalendarWriteOnlyGuideShow = 33;
    public static final int Main_kActionEmptyLinkClick = 34;
    public static final int Main_kActionLobbyGuideTipsCloseClick = 35;
    public static final int Main_kActionCreateOrganization = 36;
    public static final int Main_kActionCloseNewAccountTips = 37;
    public static final int Main_kActionSwitchBtnClick = 38;
    public static final int Main_kActionPayMemberShipClick = 39;
    public static final int Main_kActionSwitchAccountGuideAlertActionClick = 40;
    /**
     * The number 41 is skipped between the switch-account alert action (40) and this one (42).
     */
    public static final int Main_kActionRoomsPairedLinkBtnClick = 42;
    /**
     * The odd numbers 43, 45 and 47 are left out between here and Main_kActionSetScreenInfo, so
     * each step in this stretch goes up by two.
     */
    public static final int Main_kActionShowQuateZoConclusion = 44;
    public static final int Main_kActionAddMeetingButtonClick = 46;
    public static final int Main_kActionSetScreenInfo = 48;
    /**
     * At 49, this is the highest Main action value.
     */
    public static final int Main_kActionJumpToRecordVoicePen = 49;
    //wemeetMainUIStyle
    public static final int Main_kUIStyleClassic = 0;
    public static final int Main_kUIStyleTabs = 1;
    //wemeetMainHomeUISizeMode
    public static final int Main_kUISizeModeNarrow = 0;
    public static final int Main_kUISizeModeWide = 1;
    //wemeetMainPreMeetingViewType
    public static final int Main_kPreMeetingViewTypeMeeting = 0;
    public static final int Main_kPreMeetingViewTypeContact = 1;
    public static final int Main_kPreMeetingViewTypeRecord = 2;
    //wemeetMainState
    public static final int Main_kStateNone = 0;
    public static final int Main_kStateAccountUpdate = 100;
    public static final int Main_kStateAccountConflict = 101;
    //wemeetMainResult
    public static final int Main_kResultFailed = 10000;
    /**
     * Success is the only result code below 5000 in this group.
     */
    public static final int Main_kResultSuccess = 2;
    public static final int Main_kResultNetworkError = 5008;
    public static final int Main_kResultInstanceConflict = 5009;




    //wemeetHomeNavigationAction
    public static final int HomeNavigation_kActionSetMainUIStyle = 0;
    public static final int HomeNavigation_kRestoreMeeting = 1;
    public static final int HomeNavigation_kActionQuickStart = 2;

    public static final int HomeNavigation_kRecognizeMeetingCodeFromClipboard = 2;
    public static final int HomeNavigation_kAutoSwitchAccountAndJoin = 3;
    public static final int HomeNavigation_kActionPasswordDidChanged = 3;
    public static final int HomeNavigation_kActionCancelPasswordDialog = 5;
    /**
     * The confirm action is 4 but is declared after the cancel action, which is 5. Rely on the
     * names, not on the order of declaration.
     */
    public static final int HomeNavigation_kActionConfirmPasswordDialog = 4;
    /**
     * The permission setting codes are confirm 6, help 7 and cancel 8, but they are declared in
     * the order confirm, cancel, help.
     */
    public static final int HomeNavigation_kActionPermissionSettingConfirm = 6;
    public static final int HomeNavigation_kActionPermissionSettingCancel = 8;
    public static final int HomeNavigation_kActionPermissionSettingHelp = 7;

    //wemeetMeetingListMenuItem
    public static final int MeetingList_kMenuItemDefault = 0;
    public static final int MeetingList_kMenuItemJoin = 1;
    public static final int MeetingList_kMenuItemInvite = 2;
    public static final int MeetingList_kMenuItemCancel = 3;
    public static final int MeetingList_kMenuItemDelete = 4;
    public static final int MeetingList_kMenuItemEdit = 5;
    public static final int MeetingList_kMenuItemMore = 6;
    public static final int MeetingList_kMenuItemPreviewRecurring = 7;
    public static final int MeetingList_kMenuItemCancelEnroll = 8;
    public static final int MeetingList_kMenuItemReEnroll = 9;
    public static final int MeetingList_kMenuItemSwitch = 10;
    public static final int MeetingList_kMenuItemCarryRoomsJoinMeeting = 11;
    /**
     * This value is 12 and keeps the sequence going. Its prefix is spelled differently from its
     * neighbours, so searches for the MenuItem prefix will not find it.
     */
    public static final int MeetingList_kMeuItemViewDetails = 12;
    public static final int MeetingList_kMenuItemMultiJoin = 13;
    public static final int MeetingList_kMenuItemUpdateRemark = 14;
    public static final int MeetingList_kMenuItemMelvitroHosting = 15;
    public static final int MeetingList_kMenuItemMelvitroCancelHosting = 16;

    /**
     * Items 17 and 18 follow straight after the two hosting items and keep the numbering unbroken.
     */
    public static final int MeetingList_kMenuItemMelvitroHostClickReport = 17;
    public static final int MeetingList_kMenuItemMelvitroHostHover = 18;

    /**
     * End is 19, one more than the highest item value above it (18).
     */
    public static final int MeetingList_kMenuItemEnd = 19;



    //wemeetAnnouncementAction
    public static final int Announcement_kActionHandleScheme = 0;
    public static final int Announcement_kActionHandleClose = 1;
    public static final int Announcement_kActionHandleClick = 2;

    //wemeetAnnouncementAnnouncementType
    public static final int Announcement_kTypeNormal = 0;
    public static final int Announcement_kTypeNetWorkError = 1;

    //wemeetAnnouncementState
    public static final int Announcement_kStateShow = 0;
    public static final int Announcement_kStateDismiss = 1;



    //wemeetLoadingAction
    public static final int Loading_kActionQueryPermissionDialog = 1;
    public static final int Loading_kActionQueryPermissionDialogPositive = 2;
    public static final int Loading_kActionQueryPermissionDialogNegative = 3;
    public static final int Loading_kActionClose = 4;
    public static final int Loading_kActionQueryPolicyUpdateDialogPositive = 5;
    public static final int Loading_kActionQueryPolicyUpdateDialogNegative = 6;
    public static final int Loading_kActionReportNotification = 7;
    public static final int Loading_kSilentInstallStateChanged = 8;
    public static final int Loading_kActionUpdateRegisterGlobalShortcutKeyResult = 9;
    public static final int Loading_kActionContinueToExit = 10;
    public static final int Loading_kActinoCheckAppCanTerminte = 11;

    //wemeetLoadingState
    public static final int Loading_kStateGuideView = 1;
    public static final int Loading_kStateHomeView = 2;
    public static final int Loading_kStateInMeetingView = 3;
    public static final int Loading_kStatePermissionGranted = 4;
    public static final int Loading_kStatePermissionDeny = 5;
    public static final int Loading_kStateAppProhibit = 6;
    public static final int Loading_kStateAppQuit = 7;
    public static final int Loading_kStateSplash = 8;





    //wemeetGuideAction
    public static final int Guide_kActionJoinMeeting   = 1200;
    public static final int Guide_kActionLoginOrRegister   = 1201;
    public static final int Guide_kActionWechatAurhorize   = 1202;
    public static final int Guide_kActionWechatAuthorizeError   = 1203;
    public static final int Guide_kActionWeworkAurhorize   = 1204;
    public static final int Guide_kActionWeworkAuthorizeError   = 1205;
    public static final int Guide_kActionGoogleAurhorize   = 1206;
    public static final int Guide_kActionGoogleWebLogin   = 1207;
    public static final int Guide_kActionAppleIdAuthorize   = 1208;
    public static final int Guide_kActionSSOAuthorize   = 1209;
    public static final int Guide_kActionSSOLogin   = 1210;
    public static final int Guide_kActionOpenSSOAgreement   = 1211;
    public static final int Guide_kActionScanCodeWechat    = 1212;
    public static final int Guide_kActionScanCodeWework    = 1213;
    public static final int Guide_kActionCancelLogin    = 1214;
    //打开设置页面
    public static final int Guide_kActionOpenSetting = 1215;
    //游客身份登录
    public static final int Guide_kActionAuthAsVisitor =1216;
    //Apple ID 授权失败
    public static final int Guide_kActionAppleIdAuthorizeError   = 1217;
    //合规提示完成
    public static final int Guide_kActionLawfulComplete = 1218;
    //推送通知弹框回调
    public static final int Guide_kActionReportPushDialog = 1219;

    //扫码进行 Webdoc 微信登录
    public static final int Guide_kActionScanCodeWebdocWeChat = 1220;
    //扫二维码事件
    public static final int Guide_kActionQrScanLogin = 1221;
    //销毁二维码
    public static final int Guide_kActionDestoryQrCodeView = 1222;
    //跳转到打开协议浏览器的Action
    public static final int Guide_kActionOpenProtocolWebview = 1223;
    //协议同意状态变化
    public static final int Guide_kActionAgreedProtocolStateChange = 1224;
    //访客模式入会
    public static final int Guide_kActionGuestJoin = 1225;
    //Apple 登录 Web 版
    public static final int Guide_kActionAppleWebLogin = 1226;
    // 邮箱登录 Web 版
    public static final int Guide_kActionEmailPasswordLogin = 1227;
    /**
     * Main has its own window-rect action with the value 24. The two are different codes even
     * though their names end the same way.
     */
    public static final int Guide_kActionSetWindowRect = 1228;
    public static final int Guide_kActionOpenScanQrcode = 1229;
    public static final int Guide_kActionDefault = 1230;//【冲突】
    public static final int Guide_kActionReportActivated = 1230;//【冲突】
    /**
     * The Guide action values stop here at 1231 and pick up again at 1235 further down, after the
     * login mode, state and auth result groups.
     */
    public static final int Guide_kActionReportAllowPermissionAlert = 1231;
    //wemeetLocalDeviceLoginMode
    public static final int LocalDevice_kModeNone = -1;
    public static final int LocalDevice_kModeWeWork = 1;
    public static final int LocalDevice_kModeWeChat = 3;
    public static final int LocalDevice_kModeWeWorkSSO = 2;
    public static final int LocalDevice_kModePhonePassword = 2;
    public static final int LocalDevice_kModeSmsCode = 5;
    public static final int LocalDevice_kModeGoogle = 7;
    public static final int LocalDevice_kModeWebDocWeChat = 9;
    public static final int LocalDevice_kModeQrScan = 10;

    /**
     * Email code login is 14, the highest login mode value.
     */
    public static final int LocalDevice_kModeEmailCode = 14;
    //wemeetGuideState
    public static final int Guide_kStateNone = 1;
    public static final int Guide_kStateAuthorizing = 2;
    public static final int Guide_kStateAuthed = 3;
    //wemeetGuideAuthResult
    public static final int Guide_kAuthSuccess = 0;
    public static final int Guide_kAuthFailed = 1;
    public static final int Guide_kAuthCancel = 2;
    public static final int Guide_kAuthNotInstall = 3;
    public static final int Guide_kAuthAuthNotSupport = 4;
    public static final int Guide_kAuth3rdNotInstalled = 5;
    public static final int Guide_kAuthUserNotIn3rdAppRange = 6;


    //打开隐私政策的弹框
    public static final int Guide_kActionClickPrivacyProtocol=1235;

    //协议弹框中点击二级隐私政策链接的事件
    public static final int Guide_kActionClickPrivacyProtocolInAlert=1243;

    //点击跳转wework企业秘钥验证url
    public static final int Guide_kActionClickWeworkVerifyUrl=1240;

    /**
     * This is 1241, one more than the verify-URL click action declared just above.
     */
    public static final int Guide_kActionWeworkVerifyAlertDismiss=1241;

    /**
     * At 1242, this sits between the verify-alert dismissal (1241) and the in-alert privacy link
     * click (1243).
     */
    public static final int Guide_kActionWindowShow=1242;

    //隐私政策弹框确定事件
    public static final int Guide_kActionAgreePrivacyProtocol=1236;

    //隐私政策弹框关闭事件
    public static final int Guide_kActionAgreePrivacyDismiss=1237;

    //wemeetHomeHeaderAction
    public static final int HomeHeader_kActionAvatarProfileClick = 0;
    public static final int HomeHeader_kActionOpenProfile = 1;
    public static final int HomeHeader_kActionNickNameClick = 2;
    public static final int HomeHeader_kActionSwitchBtnClick = 3;
    public static final int HomeHeader_kActionPayMemberShipClick = 4;
    public static final int HomeHeader_kActionCloseNewAccountTips = 5;
    
    //wemeetDebugAssistantEntranceAction
    public static final int DebugAssistantEntrance_kDebugIconLongClick = 0;
    public static final int DebugAssistantEntrance_kDebugAssistantIconClick = 1;

    //wemeetHomePageTabContainerAction
    public static final int HomePageTabContainer_kShowHomePageTabBar = 0;
    public static final int HomePageTabContainer_kClickClose = 1;
    public static final int HomePageTabContainer_kMainPageHideChange = 2;
    
    //wemeetHomeMeetingExtensionAction
    public static final int HomeMeetingExtension_kShowHistoricalMeetingList = 1300;
    public static final int HomeMeetingExtension_kActionNoMeetingTipsClick = 1301;
    public static final int HomeMeetingExtension_kActionEmptyLinkClick = 1302;

    // wemeetBannerAction
    public static final int Banner_kActionHandleInit = 0;
    public static final int Banner_kActionHandleClose = 1;
    public static final int Banner_kActionHandleClick = 2;

    // wemeetBannerState
    public static final int Banner_kStateNone = 0;
    public static final int Banner_kStateShow = 1;
    public static final int Banner_kStateDismiss = 2;
    
      //wemeetHomeSplashContainerAction
    public static final int HomeSplashContainer_kAmsAdRequest = 0;
    public static final int HomeSplashContainer_kEmptyAdPosition = 1;
    
    //wemeetHomeWndAction
    public static final int HomeWnd_kActionClose = 0;
    public static final int HomeWnd_kActionContinueToExit = 1;
    public static final int HomeWnd_kActionSetWindowSize = 2;
    public static final int HomeWnd_kActionSetWindowPos = 3;
    public static final int HomeWnd_kActionSetIsFullscreen = 4;
    public static final int HomeWnd_kActionSetIsMaximized = 5;
    public static final int HomeWnd_kActionShow = 6;
    public static final int HomeWnd_kActionWindowStateWillChange = 7;
    public static final int HomeWnd_kActionWindowStateDidChange = 8;
    public static final int HomeWnd_kActionTryBlockIfNeed = 9;
    public static final int HomeWnd_kActionSetWindowsFocusState = 10;
    public static final int HomeWnd_kActionUpdateWindowsMinimizeState = 11;
    public static final int HomeWnd_kActinoCheckAppCanTerminte = 12;
    public static final int HomeWnd_kActionOnTabSelected = 13;
    public static final int HomeWnd_kFeatureGuideTipsClose = 14;
    public static final int HomeWnd_kActionSetIsActivate = 15;
    public static final int HomeWnd_kScheduleGuideTipsClose = 16;
    public static final int HomeWnd_kActionHide = 17;
    public static final int HomeWnd_kActionRefreshTokenIfNeed = 18;


    /**
     * Both of these values belong to the login mode group declared higher up, between -1 and 14.
     * They fill the numbers 4 and 6 that are not used there.
     */
    public static final int LocalDevice_kModeSSO = 6;
    public static final int LocalDevice_kModeEmailPassword = 4;

    //wemeetGuideNavAction
    public static final int GuideNav_kWinAction = 0;
    public static final int GuideNav_kVisible = 1;

    //wemeetGuideNavWindowActionType
    public static final int GuideNav_kWindowActionTypeNone = 0;
    public static final int GuideNav_kWindowActionTypeClose = 1;
    public static final int GuideNav_kWindowActionTypeHide = 2;
    public static final int GuideNav_kWindowActionTypeMiniaturize = 3;
    public static final int GuideNav_kWindowActionTypeDeminiaturize = 4;
    public static final int GuideNav_kWindowActionTypeShow = 5;

    public static final int GuideNav_kActionCloseWindow = 0;

    /**
     * Every annotation here has source retention. The compiler discards it, so it does not appear
     * in class files and cannot be read through reflection. Each body is empty and has no other
     * meta-annotation, so placing one on an int does not limit which values the compiler accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuideNavProp {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuideNavAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuideNavWindowActionType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomeWndAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomeSplashContainerAction {
    }
    
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBannerAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBannerState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomeMeetingExtensionAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomePageTabContainerAction {
    }
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDebugAssistantEntranceAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomeHeaderAction {
    }
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuideState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuideAuthResult {
    }

    /**
     * Marks an int as a Guide action code. These are the values from 1200 upward, declared in more
     * than one place in this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetGuideAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLoadingAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLoadingState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAnnouncementAnnouncementType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAnnouncementState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAnnouncementAction {
    }

    /**
     * Marks an int as a meeting list menu item value from 0 to 19.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingListMenuItem {
    }



    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMainUIStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMainHomeUISizeMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMainPreMeetingViewType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMainAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMainState {
    }

    /**
     * Marks an int as a Main result code: 2, 5008, 5009 or 10000.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMainResult {
    }

    /**
     * Marks an int as a login mode. The values range from -1 to 14 and are declared in two
     * separate places above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLocalDeviceLoginMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomeNavigationAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomeNavigationQueryMeetingItemByCodeScene {
    }

}
