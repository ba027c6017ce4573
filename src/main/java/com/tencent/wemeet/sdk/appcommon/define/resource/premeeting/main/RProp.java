/*
 * Defines integer identifiers grouped by the name before the underscore, plus a few string keys;
 * the class holds only static constants and marker annotations, with no methods or mutable state.
 * Most groups take their own band of one hundred numbers, starting at 480000, so a value's group
 * can be read from its leading digits. Each int constant carries a marker annotation naming its
 * group, which tells a reader which group a value belongs to. Every field is a static final
 * primitive or String set from a literal, so Java copies its value into each caller at compile
 * time, and callers only see a changed value after they are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Reading a value: dividing by 100 gives the band, e.g. 480316 / 100 = 4803, the band of the
 * GuideVm constants, while 481304 / 100 = 4813 lands in the HomeWndVm band. The HomeWndVm window
 * action codes near the middle of the class are the only ones outside this scheme. Bands are not
 * contiguous: 480500 has no constants here, and several bands skip numbers inside them, so an id
 * cannot be found by counting entries.
 */
public class RProp {

	/**
	 * The AnnouncementVm group has one constant, and it sits at the very base of the scheme,
	 * 480000.
	 */
	@WRPropAnnouncementVmAnnouncementVm
	public final static int AnnouncementVm_kAnnouncement = 480000;
	/**
	 * The AppAboutVm band runs from 480400 to 480409 with no gaps, ten constants in all. Its
	 * kWndTitle suffix also appears in the GuideVm, LoadingVm and HomeWndVm groups, each time with
	 * a different number, so the group prefix is part of the identity.
	 */
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kUIData = 480400;
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kCopyrightLine1 = 480401;
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kCopyrightLine2 = 480402;
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kContact8000 = 480403;
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kUpdateClickCountToReport = 480404;
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kShareAllLogs = 480405;
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kOpenHelpCenter = 480406;
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kCircleLoading = 480407;
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kWndTitle = 480408;
	@WRPropAppAboutVmAppAboutVm
	public final static int AppAboutVm_kUpdateCheckUpdateBtnText = 480409;
	/**
	 * The DebugAssistantEntranceVm band starts at 480700 and holds two consecutive ids.
	 */
	@WRPropDebugAssistantEntranceVmDebugAssistantEntranceVm
	public final static int DebugAssistantEntranceVm_kDebugIconPath = 480700;
	@WRPropDebugAssistantEntranceVmDebugAssistantEntranceVm
	public final static int DebugAssistantEntranceVm_kDebugIconTips = 480701;
	/**
	 * The GuideVm band spans 480300 to 480356 but has 52 constants rather than 57, because 480325,
	 * 480332, 480341, 480343 and 480345 are absent. A new id placed in one of those holes would
	 * not collide with anything in this class.
	 */
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kState = 480300;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kAuthInfo = 480301;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnJoin = 480302;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnJoinVisible = 480303;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnLogin = 480304;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnWechat = 480305;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnWework = 480306;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnGoogle = 480307;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnSSO = 480308;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kLabelOtherLoginType = 480309;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kOpenScanWebView = 480310;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnSettings = 480311;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnCancelLogin = 480312;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kLoginLoadingText = 480313;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kGuideImagePath = 480314;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnSSONavigator = 480315;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kWndTitle = 480316;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kShowPrivateMainView = 480317;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kOpenUrl = 480318;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kGoogleLoginUrl = 480319;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kGoogleButtonVisible = 480320;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kSSOVisible = 480321;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kWeWorkLoginVisible = 480322;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kShowSettingTips = 480323;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kShowNeedLogInToast = 480324;
	/**
	 * The step from 480324 to 480326 is one of the holes in the GuideVm band, so neighbouring
	 * constants are not always one apart.
	 */
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kContinueLoginByWeChat = 480326;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kContinueLoginByWeWork = 480327;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kSignInBtnTextVisible = 480328;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kPermissonProtocolTips = 480329;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kUpdateAgreedProtocolState = 480330;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnPhoneNumber = 480331;
	/**
	 * 480332 is skipped between kBtnPhoneNumber and kAppleWebLoginUrl.
	 */
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kAppleWebLoginUrl = 480333;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnEmailLoginVisible = 480334;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnEmailLogin = 480335;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kBtnApple = 480336;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kAppleLogin = 480337;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kGoogleLogin = 480338;
	/**
	 * From here the GuideVm numbers skip 480341, 480343 and 480345, so they advance by two at a
	 * time for a few entries.
	 */
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kGetWindowRect = 480339;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kShowAllowPermissionAlert = 480340;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kRequestPermissionInterval = 480342;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kSetWindowMinimize = 480344;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kSwitchAccountBtnVisible = 480346;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kLocalDevicePreferLoginType = 480347;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kNxToolViews = 480348;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kNxLoginTypes = 480349;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kPermissonPrivacys = 480350;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kPermissonPrivacysAlert = 480351;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kWeworkOverseaVerifyAlert = 480352;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kGuestJoinMeetingUI = 480353;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kGoogleWebLoginPageClose = 480354;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kGoogleWebLoginUseBrowser = 480355;
	@WRPropGuideVmGuideVm
	public final static int GuideVm_kEnableLoginPrivacyPolicy = 480356;
	/**
	 * The MainVm band spans 480200 to 480262 and holds 57 constants, since 480219, 480238, 480240,
	 * 480251, 480252 and 480254 are absent. Several suffixes also appear in HomeHeader, such as
	 * kNickName (480202 here, 481600 there), and the two values must not be swapped.
	 */
	@WRPropMainVmMainVm
	public final static int MainVm_kReconnectForDonflict = 480200;
	@WRPropMainVmMainVm
	public final static int MainVm_kSchemeUrl = 480201;
	@WRPropMainVmMainVm
	public final static int MainVm_kNickName = 480202;
	@WRPropMainVmMainVm
	public final static int MainVm_kAvatar = 480203;
	@WRPropMainVmMainVm
	public final static int MainVm_kJoinComplete = 480204;
	@WRPropMainVmMainVm
	public final static int MainVm_kLeaveComplete = 480205;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowOfflineBar = 480206;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowRefreshView = 480207;
	@WRPropMainVmMainVm
	public final static int MainVm_kNetworkTipsSchemeUrl = 480208;
	@WRPropMainVmMainVm
	public final static int MainVm_kIxlaZaSwitchState = 480209;
	@WRPropMainVmMainVm
	public final static int MainVm_kGuideDiskCleanup = 480210;
	@WRPropMainVmMainVm
	public final static int MainVm_kJumpToDiskCleanup = 480211;
	@WRPropMainVmMainVm
	public final static int MainVm_kDownloadSecure = 480212;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowScanQRCodeButton = 480213;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowSettingTips = 480214;
	@WRPropMainVmMainVm
	public final static int MainVm_kEnableGlide = 480215;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowIdeaTips = 480216;
	@WRPropMainVmMainVm
	public final static int MainVm_kRebootApp = 480217;
	@WRPropMainVmMainVm
	public final static int MainVm_kTryGrantCalendarPermission = 480218;
	/**
	 * 480219 is absent, so kShowNoMeetingTips follows kTryGrantCalendarPermission with a gap of
	 * two.
	 */
	@WRPropMainVmMainVm
	public final static int MainVm_kShowNoMeetingTips = 480220;
	@WRPropMainVmMainVm
	public final static int MainVm_kHeaderStyle = 480221;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowSuspensionWindow = 480222;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowWeworkLogo = 480223;
	@WRPropMainVmMainVm
	public final static int MainVm_kTitle = 480224;
	@WRPropMainVmMainVm
	public final static int MainVm_kSetPrivacySampleRate = 480225;
	@WRPropMainVmMainVm
	public final static int MainVm_kTryTriggerSyncCalendar = 480226;
	@WRPropMainVmMainVm
	public final static int MainVm_kBackBtnClickResult = 480227;
	@WRPropMainVmMainVm
	public final static int MainVm_kAvatarRedDotInfo = 480228;
	@WRPropMainVmMainVm
	public final static int MainVm_kGetWindowRect = 480229;
	@WRPropMainVmMainVm
	public final static int MainVm_kMinimizeWindow = 480230;
	@WRPropMainVmMainVm
	public final static int MainVm_kDeminimizeWindow = 480231;
	@WRPropMainVmMainVm
	public final static int MainVm_kEnableStartService = 480232;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowMsgCenterTips = 480233;
	@WRPropMainVmMainVm
	public final static int MainVm_kRequestPermissionInterval = 480234;
	@WRPropMainVmMainVm
	public final static int MainVm_kMembershipLabel = 480235;
	@WRPropMainVmMainVm
	public final static int MainVm_kCorpInfo = 480236;
	@WRPropMainVmMainVm
	public final static int MainVm_kReuseOutMeetingWindow = 480237;
	/**
	 * The numbers skip 480238 here and 480240 just below, so odd and even ids alternate
	 * irregularly in this stretch.
	 */
	@WRPropMainVmMainVm
	public final static int MainVm_kShowLobbyGuideTips = 480239;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowNoMeetingAdTips = 480241;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowSplashAd = 480242;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowVipIcon = 480243;
	@WRPropMainVmMainVm
	public final static int MainVm_kNoMeetingState = 480244;
	@WRPropMainVmMainVm
	public final static int MainVm_kShowNewAccountTips = 480245;
	@WRPropMainVmMainVm
	public final static int MainVm_kSwitchAccountBtnInfo = 480246;
	@WRPropMainVmMainVm
	public final static int MainVm_kSwitchAccountParams = 480247;
	@WRPropMainVmMainVm
	public final static int MainVm_kSwitchAccountGuideAlert = 480248;
	@WRPropMainVmMainVm
	public final static int MainVm_kSwitchAccountGuideAlertVisible = 480249;
	@WRPropMainVmMainVm
	public final static int MainVm_kMainWindowVisible = 480250;
	/**
	 * 480251 and 480252 are absent before kRoomsPairedChanged, and 480254 is absent after it.
	 */
	@WRPropMainVmMainVm
	public final static int MainVm_kRoomsPairedChanged = 480253;
	@WRPropMainVmMainVm
	public final static int MainVm_kCheckAppForegroundForMultiProcess = 480255;
	@WRPropMainVmMainVm
	public final static int MainVm_kSyncRenderPAG = 480256;
	@WRPropMainVmMainVm
	public final static int MainVm_kCheckAppForegroundForIPadSplitScreen = 480257;
	@WRPropMainVmMainVm
	public final static int MainVm_kAddMeetingsButtonSwitchState = 480258;
	@WRPropMainVmMainVm
	public final static int MainVm_kAddMeetingsButtonHoverTips = 480259;
	@WRPropMainVmMainVm
	public final static int MainVm_kHuaweiUiCompat = 480260;
	@WRPropMainVmMainVm
	public final static int MainVm_kAllMeetingBtnTitle = 480261;
	@WRPropMainVmMainVm
	public final static int MainVm_kTraceContentResolver = 480262;
	/**
	 * The LoadingVm band runs from 480100 to 480112 with no gaps, thirteen constants.
	 */
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kUiData = 480100;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kShowPermissionDialog = 480101;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kWndTitle = 480102;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kShowLoadingView = 480103;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kShowPolicyUpdateDialog = 480104;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kBringToTop = 480105;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kCheckTranscodeWindow = 480106;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kNotifyTranscodeWillClose = 480107;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kMinimizeLoadingView = 480108;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kRegisterGlobalShortcutKey = 480109;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kPrivateSdkIcon = 480110;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kLinkText = 480111;
	@WRPropLoadingVmLoadingVm
	public final static int LoadingVm_kShowAgreementAlert = 480112;
	/**
	 * The HomeNavigationVm band runs from 480600 to 480609 with no gaps, ten constants.
	 */
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kAuthType = 480600;
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kAuthState = 480601;
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kActionResult = 480602;
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kActionError = 480603;
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kUiData = 480604;
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kBooleanNeedBindWechat = 480605;
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kRoomsState = 480606;
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kPasswordInputState = 480607;
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kMinimizeWindow = 480608;
	@WRPropHomeNavigationVmHomeNavigationVm
	public final static int HomeNavigationVm_kShowMediaNotAccessible = 480609;
	/**
	 * The HomeMeetingExtensionVm band holds 480900 to 480906 except 480905, six constants. From
	 * this group on, marker names end in Prop instead of repeating the group name.
	 */
	@WRPropHomeMeetingExtensionVmProp
	public final static int HomeMeetingExtensionVm_kShowHomeHistoryTitle = 480900;
	@WRPropHomeMeetingExtensionVmProp
	public final static int HomeMeetingExtensionVm_kCheckHomeHistoryTitle = 480901;
	@WRPropHomeMeetingExtensionVmProp
	public final static int HomeMeetingExtensionVm_kNoMeetingState = 480902;
	@WRPropHomeMeetingExtensionVmProp
	public final static int HomeMeetingExtensionVm_kIxlaZaSwitchVisible = 480903;
	@WRPropHomeMeetingExtensionVmProp
	public final static int HomeMeetingExtensionVm_kShowNoMeetingTips = 480904;
	@WRPropHomeMeetingExtensionVmProp
	public final static int HomeMeetingExtensionVm_kHomePageHideChange = 480906;

	/**
	 * The HomePageTabContainerVm band starts at 480800 and skips 480801, so its eleven constants
	 * end at 480811.
	 */
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kShowHomePageTabBar = 480800;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kRefreshMainUI = 480802;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kIsShowHomeNoticeContainer = 480803;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kMeetingRecordGuideTipsData = 480804;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kMeetingRecordGuideTipsRect = 480805;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kHomeWndIsActivate = 480806;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kTabBarMoreTabData = 480807;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kMoreFunctionGuideTipsData = 480808;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kTabBarCanFold = 480809;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kIsShowHomeNaviBar = 480810;
	@WRPropHomePageTabContainerVmProp
	public final static int HomePageTabContainerVm_kSetCurrentTabFromRoute = 480811;
	/**
	 * The HomeBannerContainerVm band holds two consecutive ids from 481000.
	 */
	@WRPropHomeBannerContainerVmProp
	public final static int HomeBannerContainerVm_kMainUIStyle = 481000;
	@WRPropHomeBannerContainerVmProp
	public final static int HomeBannerContainerVm_kBannerImageLoaded = 481001;
	/**
	 * The MainViewNickNameContainerVm band has a single constant at its base, 481100.
	 */
	@WRPropMainViewNickNameContainerVmProp
	public final static int MainViewNickNameContainerVm_kNicknameContentUpdate = 481100;
	/**
	 * The HomeHeaderAvatarVm band has 481200 and 481202; 481201 is absent.
	 */
	@WRPropHomeHeaderAvatarVmProp
	public final static int HomeHeaderAvatarVm_kShowLobbyGuideTips = 481200;
	@WRPropHomeHeaderAvatarVmProp
	public final static int HomeHeaderAvatarVm_kShowCommonTips = 481202;
	/**
	 * These six HomeWndVm codes run from 0 to 5 instead of sitting in a hundred-wide band, and a
	 * separate marker sets them apart from the HomeWndVm identifiers below. Because they are
	 * small, they would clash with no other constant in this class. An int field left at its Java
	 * default of 0 reads as the None action.
	 */
	@WRPropHomeWndVmWindowActionType
	public final static int HomeWndVm_kWindowActionTypeNone = 0;
	@WRPropHomeWndVmWindowActionType
	public final static int HomeWndVm_kWindowActionTypeClose = 1;
	@WRPropHomeWndVmWindowActionType
	public final static int HomeWndVm_kWindowActionTypeHide = 2;
	@WRPropHomeWndVmWindowActionType
	public final static int HomeWndVm_kWindowActionTypeMiniaturize = 3;
	@WRPropHomeWndVmWindowActionType
	public final static int HomeWndVm_kWindowActionTypeDeminiaturize = 4;
	@WRPropHomeWndVmWindowActionType
	public final static int HomeWndVm_kWindowActionTypeBringToTop = 5;
	/**
	 * The HomeWndVm band runs from 481300 to 481313 with no gaps, fourteen constants. It shares
	 * the kWndTitle, kCheckTranscodeWindow, kPrivateSdkIcon and kNotifyTranscodeWillClose suffixes
	 * with LoadingVm, but with different numbers.
	 */
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kWndTitle = 481300;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kCheckTranscodeWindow = 481301;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kPrivateSdkIcon = 481302;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kNotifyTranscodeWillClose = 481303;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kWndSize = 481304;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kWndMinSize = 481305;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kWndState = 481306;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kNonClientAreaHeight = 481307;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kHomeNoticeEnableClose = 481308;
	/**
	 * The five string constants at the end of the class contain HomeWndVm and DragPanel in their
	 * text, the same words this constant's name carries.
	 */
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kDragPanelGuideTipsData = 481309;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kScheduleGuideTipsData = 481310;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kWndIsActivate = 481311;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kShowTitleBar = 481312;
	@WRPropHomeWndVmProp
	public final static int HomeWndVm_kHomeNoticeNeedToShowInThePage = 481313;
	/**
	 * The HomeHeader band runs from 481600 to 481605 with no gaps. Five of its six suffixes repeat
	 * MainVm names with different numbers.
	 */
	@WRPropHomeHeaderProp
	public final static int HomeHeader_kNickName = 481600;
	@WRPropHomeHeaderProp
	public final static int HomeHeader_kCorpInfo = 481601;
	@WRPropHomeHeaderProp
	public final static int HomeHeader_kSwitchAccountBtnInfo = 481602;
	@WRPropHomeHeaderProp
	public final static int HomeHeader_kAvatarRedDotInfo = 481603;
	@WRPropHomeHeaderProp
	public final static int HomeHeader_kShowNewAccountTips = 481604;
	@WRPropHomeHeaderProp
	public final static int HomeHeader_kShowDebugTool = 481605;
	/**
	 * The LunarDataVm band has one constant at its base, 481400.
	 */
	@WRPropLunarDataVmProp
	public final static int LunarDataVm_kTimeHeadDataInfo = 481400;
	/**
	 * The OverseaGuestJoinCheckPhoneVm band holds two consecutive ids from 481500.
	 */
	@WRPropOverseaGuestJoinCheckPhoneVmProp
	public final static int OverseaGuestJoinCheckPhoneVm_kOverseasPermissonPrivacys = 481500;
	@WRPropOverseaGuestJoinCheckPhoneVmProp
	public final static int OverseaGuestJoinCheckPhoneVm_kPropAgreeProtocolState = 481501;


	/**
	 * Every marker annotation in this class has RetentionPolicy.SOURCE, so the compiler drops it
	 * and it cannot be read through reflection at run time. It serves only readers and
	 * source-level tools. None declares elements or a target, so each is written as a bare marker.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropAnnouncementVmAnnouncementVm {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropAppAboutVmAppAboutVm {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropDebugAssistantEntranceVmDebugAssistantEntranceVm {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropGuideVmGuideVm {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropMainVmMainVm {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropLoadingVmLoadingVm {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropHomeNavigationVmHomeNavigationVm {

	}

	/**
	 * Marks the HomeMeetingExtensionVm constants. It works the same way as the markers above; only
	 * its name ends in Prop.
	 */
	@Retention(RetentionPolicy.SOURCE)
    public @interface WRPropHomeMeetingExtensionVmProp {

    }

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropHomePageTabContainerVmProp {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropHomeBannerContainerVmProp {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropMainViewNickNameContainerVmProp {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropHomeHeaderAvatarVmProp {

	}

	/**
	 * Sets the small HomeWndVm action codes apart from the HomeWndVm identifiers, which carry the
	 * separate marker declared next, even though both share the same prefix.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropHomeWndVmWindowActionType {
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropHomeWndVmProp {
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropHomeHeaderProp {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropLunarDataVmProp {

	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface WRPropOverseaGuestJoinCheckPhoneVmProp {

	}

	/**
	 * Unlike the int constants, these keys are matched by text, not by number. Each value is the
	 * shared prefix, an underscore, then the field's own name, so distinct field names give
	 * distinct strings. They carry no marker annotation.
	 */
	public static final String kBooleanVisible = "HomeWndVmDragPanelUseGuideTipsFields_kBooleanVisible";

	public static final String kStringTitle = "HomeWndVmDragPanelUseGuideTipsFields_kStringTitle";

	public static final String kStringSubTitle = "HomeWndVmDragPanelUseGuideTipsFields_kStringSubTitle";

	public static final String kStringButtonText = "HomeWndVmDragPanelUseGuideTipsFields_kStringButtonText";

	/**
	 * The fifth key follows the same prefix-plus-name rule. Its value repeats the field name
	 * exactly, so renaming the field without changing the string leaves the two out of step.
	 */
	public static final String kStringSubscript = "HomeWndVmDragPanelUseGuideTipsFields_kStringSubscript";

}
