/*
 * Holds integer identifiers as compile-time constants, grouped under marker annotations for each
 * view-model group. Every field is public static final with a constant initializer, so javac
 * copies the value into each class that reads it, and editing a number here has no effect on
 * already compiled callers until they are rebuilt. Because they are constants they can serve as
 * switch case labels, so two labels with the same value in one switch would fail to compile.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    /**
     * Source retention drops the annotation at compile time, so it is absent from the class file
     * and cannot be read by reflection; it has no elements and only marks the constants that
     * follow as one group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCustomStatusBarVmCustomStatusBarVm {
    }

    /**
     * The stateless and stateful values differ, so a plain equality test is enough to tell the two
     * apart.
     */
    public static final int kStateless = 269488128;
    public static final int kStateful = 16842752;

    /**
     * The first four item-view values run consecutively from 537923584 to 537923587, but
     * kRemoveItemView jumps to 33620228 and the next three continue to 33620231. Code must not
     * derive one of these from another by adding an offset, nor test them with a single range
     * check.
     */
    public static final int kContributesChildrenView = 537923584;
    public static final int kUpdateItemView = 537923585;
    public static final int kTakeItemView = 537923586;
    public static final int kAddItemView = 537923587;
    public static final int kRemoveItemView = 33620228;
    public static final int kDestroyTakenItemView = 33620229;
    public static final int kUpdateContributesId = 33620230;
    public static final int kContributesDataSource = 33620231;

    /**
     * Sits alone in its group, and its value is not computed from any other constant here.
     */
    public static final int CustomStatusBarVm_kUpdateNetworkType = 1879048704;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropWindowDockIconVmWindowDockIconVm {
    }

    /**
     * This is zero, while ApplicationVm_kInMeetingWndScheme below is 1879048321, so the two
     * similarly named constants are not interchangeable.
     */
    public static final int WindowDockIconVm_kInMeetingWndScheme = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSolicitudeTipsVmSolicitudeTipsVm {
    }

    public static final int SolicitudeTipsVm_kShowSolicitudeTip = 1879049472;
    /**
     * Derived from the show value, giving 1879049472 + 1 = 1879049473, so changing the show value
     * moves this one with it.
     */
    public static final int SolicitudeTipsVm_kFadeSolicitudeTip = SolicitudeTipsVm_kShowSolicitudeTip + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropApplicationVmApplicationVm {

    }

    /**
     * The ApplicationVm values are not declared in numeric order: the smallest, kSigCheck, is
     * 1879048192 further down, and list neighbours can be far apart, such as
     * kLastJoinedMeetingCode at 1879048247 beside kLastJoinedMeetingInfo at 1879048288. Each value
     * in this group differs from every other, which a switch over them relies on, and the numbers
     * leave gaps; for example, nothing here takes 1879048220.
     */
    public static final int ApplicationVm_kAppNeedForceTerminate = 1879048273;
    public static final int ApplicationVm_kBringInMeetingToTop = 1879048276;
    public static final int ApplicationVm_kConfigMidasSDK = 1879048274;
    public static final int ApplicationVm_kMidasSDKWarmUp = 1879048275;
    public static final int ApplicationVm_kInitUI = 1879048277;
    public static final int ApplicationVm_kUploadCustomError = 1879048278;
    public static final int ApplicationVm_kShowSystemNotification = 1879048279;
    public static final int ApplicationVm_kCheckWxworkInstalled = 1879048296;
    public static final int ApplicationVm_kApplicationState = 1879048294;
    public static final int ApplicationVm_kStartAnotherProduct = 1879048289;
    public static final int ApplicationVm_kContinueRunCmd = 1879048290;
    public static final int ApplicationVm_kSetWeWorkMode = 1879048291;
    public static final int ApplicationVm_kWeworkSdkConfig = 1879048292;
    public static final int ApplicationVm_kShowPerformanceAssistant = 1879048295;
    public static final int ApplicationVm_kRefreshTuringShieldTicket = 1879048264;
    public static final int ApplicationVm_kStartTuringShieldService = 1879048263;
    public static final int ApplicationVm_kSupportPrivateWeworkChanged = 1879048262;
    public static final int ApplicationVm_kEnRoll = 1879048261;
    public static final int ApplicationVm_kAllowUploadMetricDiaInfo = 1879048260;
    public static final int ApplicationVm_kHideTPNSNotification = 1879048258;
    public static final int ApplicationVm_kEnableReleaseLogcat = 1879048257;
    public static final int ApplicationVm_kLogFault = 1879048256;
    public static final int ApplicationVm_kNeedRebootApp = 1879048232;
    public static final int ApplicationVm_kApplySystemPushDialog = 1879048233;
    public static final int ApplicationVm_kStarupFinish = 1879048225;
    public static final int ApplicationVm_kBrowserOption = 1879048224;
    public static final int ApplicationVm_kProtectOption = 1879048223;
    public static final int ApplicationVm_kWinUpdatedTimezoneId = 1879048221;
    public static final int ApplicationVm_kRealtimeConfigChanged = 1879048229;
    public static final int ApplicationVm_kUpdateAuthorizeConflictAlertPtr = 1879048228;
    public static final int ApplicationVm_kQapmOptions = 1879048240;
    public static final int ApplicationVm_kUniversalLinks = 1879048243;
    public static final int ApplicationVm_kLoadingFinish = 1879048242;
    public static final int ApplicationVm_kPushMessage = 1879048241;
    public static final int ApplicationVm_kLastJoinedMeetingCode = 1879048247;
    public static final int ApplicationVm_kLastJoinedMeetingInfo = 1879048288;
    public static final int ApplicationVm_kTinkerUpdate = 1879048248;
    public static final int ApplicationVm_kTinkerRollback = 1879048249;
    public static final int ApplicationVm_kKillProcess = 1879048198;
    public static final int ApplicationVm_kAuthFinish = 1879048197;
    public static final int ApplicationVm_kAuthState = 1879048193;
    public static final int ApplicationVm_kVersionInfo = 1879048194;
    public static final int ApplicationVm_kSigCheck = 1879048192;
    public static final int ApplicationVm_kScreenShareAlert = 1879048195;
    public static final int ApplicationVm_kParseScheme = 1879048196;
    public static final int ApplicationVm_kIsOnlySupportChiness = 1879048200;
    public static final int ApplicationVm_kShowToast = 1879048201;
    public static final int ApplicationVm_kRootCheck = 1879048202;
    public static final int ApplicationVm_kCheckUpdateMenuItemHidden = 1879048203;
    public static final int ApplicationVm_kRemotePushPermission = 1879048204;
    public static final int ApplicationVm_kEnableQAPMSdk = 1879048205;
    public static final int ApplicationVm_kEnableReportMeetingTraffic = 1879048206;
    public static final int ApplicationVm_kLoginWechat = 1879048207;
    public static final int ApplicationVm_kOpenWechat = 1879048208;
    public static final int ApplicationVm_kLaunchIconRedDotCount = 1879048209;
    /**
     * kShowResourceBrokenMsg (1879048211) is declared before kWeWorkAppIdScheme (1879048210), and
     * kCurrentLanguage takes 1879048199 further down, so position in the list says nothing about
     * value.
     */
    public static final int ApplicationVm_kShowResourceBrokenMsg = 1879048211;
    public static final int ApplicationVm_kWeWorkAppIdScheme = 1879048210;
    public static final int ApplicationVm_kOpenCalendarFile = 1879048212;
    public static final int ApplicationVm_kBringToTop = 1879048213;
    public static final int ApplicationVm_kMainlandSwitchLocaleLanguage = 1879048214;
    public static final int ApplicationVm_kLanguageList = 1879048215;
    public static final int ApplicationVm_kCurrentLanguage = 1879048199;
    public static final int ApplicationVm_kStackUpload = 1879048219;
    public static final int ApplicationVm_kCancelForegroundNotification = 1879048217;
    public static final int ApplicationVm_kClearCookie = 1879048216;
    public static final int ApplicationVm_kAppCheck = 1879048222;
    public static final int ApplicationVm_kShowHomePage = 1879048218;
    public static final int ApplicationVm_kUpdateLanguageAutoAbility = 1879048325;
    public static final int ApplicationVm_kSetLanguageForNextStartUp = 1879048326;
    public static final int ApplicationVm_kNXInspectorPortInfo = 1879048327;
    public static final int ApplicationVm_kPerfUpdateLoadingState = 1879048322;
    public static final int ApplicationVm_kInMeetingWndScheme = 1879048321;
    public static final int ApplicationVm_kTerminateApp = 1879048320;
    public static final int ApplicationVm_kReportModuleDependenciesCheckFailed = 1879048323;
    public static final int ApplicationVm_kEnableMixedPhoneState = 1879048328;
    public static final int ApplicationVm_kEnableRelayKit = 1879048329;
    public static final int ApplicationVm_kEnableJumpBlockedPermissions = 1879048337;
    public static final int ApplicationVm_kUpdateVoiceRecordNotification = 1879048336;

    /**
     * At 1879048451 this is far above the values from 1879048305 to 1879048337 declared around it.
     */
    public static final int ApplicationVm_kInitPhoneCallStateEnable = 1879048451;

    /**
     * These six values, 1879048305 to 1879048311, are declared in descending order and skip
     * 1879048310.
     */
    public static final int ApplicationVm_kIsDarkTheme = 1879048311;
    public static final int ApplicationVm_kLoginThirdAppAuth = 1879048309;
    public static final int ApplicationVm_kNXUISettings = 1879048308;
    public static final int ApplicationVm_kSetBuglyUserData = 1879048307;
    public static final int ApplicationVm_kBusinessLaunchFinish = 1879048306;
    public static final int ApplicationVm_kCheckQuit = 1879048305;
}
