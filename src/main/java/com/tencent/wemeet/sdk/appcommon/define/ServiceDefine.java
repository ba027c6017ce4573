/*
 * Defines the integer codes used to pick a service and, within a service, an event, a call
 * function, a property slot, a state or a result code. Each set of codes is paired with an Android
 * @IntDef annotation, so lint can flag an annotated int argument that is not one of the listed
 * values. Every member is either a static final int constant or a nested annotation type, so there
 * is no state, no method and no required call order. A code is unique only inside its own group: 0
 * means one thing among the cookie call codes and another among the window-drag call codes. A
 * number is therefore read correctly only together with the group annotation or service it belongs
 * to. Every annotation uses SOURCE retention, so the checks exist only at build time and the
 * values are plain ints at run time.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All members are static, so callers reach every code through the class name, as in
 * ServiceDefine.kCookieService, and never need an instance. Each constant is set from an int
 * literal, which makes it a compile-time constant that javac copies into every class that reads
 * it. After a value here changes, every class that uses it must be recompiled, or it keeps the old
 * number.
 */
public class ServiceDefine {
    /**
     * The service IDs below are not in numeric order. Sorted, they cover each value from 2 through
     * 62 exactly once, with no gap and no repeat, so the lowest free value above them is 63, and 0
     * and 1 are not service IDs here. The SuppressWarnings annotation silences only an IDE
     * spelling inspection and has no effect on the value.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final int kDirMigrateService = 49;
    /**
     * This suppression also affects only IDE spell-checking; the value 59 is still checked against
     * the other IDs by nothing but the ServiceType list below.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final int kServiceSingleTestCaseService = 59;
    /**
     * The coverage service takes 52, while its own event and call codes in the ServiceCoverage_
     * groups start again at 0, because those codes are read only after the service has been
     * chosen.
     */
    public static final int kServiceCoverage = 52;
    /**
     * The application-host service is 56; its events and call functions are numbered separately in
     * the ApplicationHost_ groups further down.
     */
    public static final int kApplicationHostService = 56;
    public static final int kDateTimeService = 51;
    /**
     * The window-state ID 36 and the window-drag ID 6 below are separate services, with separate
     * code groups.
     */
    public static final int kWindowStateService = 36;
    public static final int kShareToAppAuthService = 48;
    public static final int kSwitchAccountService = 50;
    public static final int kTinkerService = 43;
    public static final int kCaptchaService = 46;
    public static final int kPgoService = 45;
    public static final int kPlatformChannelService = 42;
    public static final int kCommonNotificationService = 39;
    public static final int kWeWorkLinkService = 33;
    public static final int kPayService = 30;
    public static final int kXCastRenderService = 37;
    public static final int kCommonRenderService = 38;
    /**
     * kD2DRenderService is 3, and D2DRender_kCallFuncSetD2DViewPos is also 3. The service ID
     * selects the service, and the group codes are read only after that selection, so the same
     * number in both roles does not conflict.
     */
    public static final int kD2DRenderService = 3;
    public static final int kStatisticsService = 2;
    public static final int kApplicationActivityMonitoringService = 47;
    public static final int kDesktopPackageUpgradeService = 26;
    public static final int kRelayService = 57;
    public static final int kWebViewPageCacheService = 29;
    public static final int kWebViewMediaCacheService = 41;
    /**
     * The web-view service is 12. Its property codes run from 0 to 11 and its call codes from 0 to
     * 33 in the WebView_ groups near the end of the class.
     */
    public static final int kWebViewService = 12;
    public static final int kAmsAdService = 28;
    public static final int kUserBehaviorAnalysisService = 16;
    public static final int kCookieService = 10;
    public static final int kSensorOrientationService = 7;
    public static final int kAppIconRedDotService = 53;
    /**
     * The ring service is 21; the ring reply types in the Ring_ group start at 1, not 0.
     */
    public static final int kRingService = 21;
    public static final int kPageGrayService = 32;
    public static final int kPrivacyPersonalService = 22;
    public static final int kTbsResService = 19;
    public static final int kFlutterService = 5;
    public static final int kUikitService = 18;
    public static final int kScanLocalCalendarService = 14;
    public static final int kImageRenderService = 9;
    public static final int kOpenAppAccountService = 27;
    public static final int kKeepWebAppQuateZoService = 44;
    public static final int kWatchLivePlayerService = 8;
    public static final int kJsApiCheckService = 17;
    public static final int kPrivateWebService = 40;
    public static final int kPAGService = 11;
    public static final int kApplicationService = 4;
    /**
     * ID 58 pairs by prefix with the RightlyReport_ groups, whose policy types and actions start
     * at 1.
     */
    public static final int kRightlyReportService = 58;
    public static final int kUIAssistantService = 24;
    public static final int kOpenAppPermissionService = 35;
    public static final int kDeviceInfoService = 13;
    public static final int kPackageUpgradeService = 25;
    public static final int kDxgiDetectorService = 54;
    public static final int kPrivacyReportService = 23;
    public static final int kWindowDragService = 6;
    public static final int kMediaService = 31;
    /**
     * The two IPC services sit next to each other at 60 and 61. Their codes are kept in the
     * IPCConnect_ and IPCBusiness_ groups, which both restart at low numbers.
     */
    public static final int kIPCConnectService = 60;
    public static final int kIPCBusinessService = 61;
    public static final int kWebViewPreloadService = 20;
    /**
     * At 62, this is the highest service ID, so any larger int fails the ServiceType lint check.
     */
    public static final int kRoomsAuthorizationService = 62;
    public static final int kExtensionViewService = 15;
    public static final int kTencentSmService = 34;
    /**
     * The template service is 55; its four call codes, 0 to 3, are in the WebViewTemplate_ group.
     */
    public static final int kWebViewTemplateService = 55;

    @IntDef({kDirMigrateService, kServiceSingleTestCaseService, kServiceCoverage,
            kApplicationHostService, kDateTimeService, kWindowStateService,
            kShareToAppAuthService, kSwitchAccountService, kTinkerService,
            kCaptchaService, kPgoService, kPlatformChannelService,
            kCommonNotificationService, kWeWorkLinkService, kPayService,
            kXCastRenderService, kCommonRenderService, kD2DRenderService,
            kStatisticsService, kApplicationActivityMonitoringService, kDesktopPackageUpgradeService,
            kRelayService, kWebViewPageCacheService, kWebViewMediaCacheService,
            kWebViewService, kAmsAdService, kUserBehaviorAnalysisService,
            kCookieService, kSensorOrientationService, kAppIconRedDotService,
            kRingService, kPageGrayService, kPrivacyPersonalService,
            kTbsResService, kFlutterService, kUikitService,
            kScanLocalCalendarService, kImageRenderService, kOpenAppAccountService,
            kKeepWebAppQuateZoService, kWatchLivePlayerService, kJsApiCheckService,
            kPrivateWebService, kPAGService, kApplicationService,
            kRightlyReportService, kUIAssistantService,
            kOpenAppPermissionService, kDeviceInfoService, kPackageUpgradeService,
            kDxgiDetectorService, kPrivacyReportService, kWindowDragService,
            kMediaService, kIPCConnectService,
            kIPCBusinessService, kWebViewPreloadService, kRoomsAuthorizationService,
            kExtensionViewService, kTencentSmService, kWebViewTemplateService
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType{}

    /**
     * The ad event codes run from 0 to 3 without a gap. The same numbers recur in the load-state
     * and call-function groups below with other meanings. For example, 1 is AmsAd_kEventPreLoadAd
     * as an event, AmsAd_kLoadStateLoadStart as a state, and
     * AmsAd_kCallFuncSetAdRecommendationSwitch as a call code.
     */
    public static final int AmsAd_kEventFetchAmsAd = 0;
    public static final int AmsAd_kEventPreLoadAd = 1;
    public static final int AmsAd_kEventUpdateReward = 2;
    public static final int AmsAd_kEventNextSplashInfo = 3;

    /**
     * Only the four event values 0 to 3 pass this check; a load-state or call code of the same
     * number also passes, because lint compares numbers, not names.
     */
    @IntDef({AmsAd_kEventFetchAmsAd, AmsAd_kEventPreLoadAd, AmsAd_kEventUpdateReward, AmsAd_kEventNextSplashInfo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AmsAdEvent{}

    /**
     * The load states run from 0 to 5. AmsAd_kLoadStateNone equals Java's default for an int
     * field, so a state field that has never been assigned reads as None. The tab characters
     * between the names and the values have no effect.
     */
    public static final int AmsAd_kLoadStateNone	    = 0;
    public static final int AmsAd_kLoadStateLoadStart	= 1;
    public static final int AmsAd_kLoadStateLoading	= 2;
    public static final int AmsAd_kLoadStateLoadFailed	= 3;
    public static final int AmsAd_kLoadStateLoadSuccess	= 4;
    public static final int AmsAd_kLoadStateFinish	= 5;

    @IntDef({AmsAd_kLoadStateNone, AmsAd_kLoadStateLoadStart, AmsAd_kLoadStateLoading, AmsAd_kLoadStateLoadFailed, AmsAd_kLoadStateLoadSuccess, AmsAd_kLoadStateFinish})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AmsAdSplashAdState{}

    /**
     * The ad call codes fill 0 through 24 with no gap, which makes 25 codes in all; the next free
     * value in this group is 25.
     */
    public static final int AmsAd_kCallFuncGetAdRecommendationSwitch = 0;
    public static final int AmsAd_kCallFuncSetAdRecommendationSwitch = 1;
    public static final int AmsAd_kCallFuncGetWechatIdInfo = 2;
    public static final int AmsAd_kCallFuncSaveWechatIdInfo = 3;
    public static final int AmsAd_kCallFuncGetRealWechatOpenid = 4;
    public static final int AmsAd_kCallFuncSaveRealWechatOpenid = 5;
    public static final int AmsAd_kCallFuncRewardPlayFinish = 6;
    public static final int AmsAd_kCallFuncFetchAmsSplashAd = 7;
    /**
     * The set and get load-state calls take the adjacent codes 8 and 9, while the states
     * themselves are numbered 0 to 5 in their own group above.
     */
    public static final int AmsAd_kCallFuncSetLoadState = 8;
    public static final int AmsAd_kCallFuncGetLoadState = 9;
    public static final int AmsAd_kCallFuncRewardGetMutedStatus = 10;
    public static final int AmsAd_kCallFuncRewardRequest = 11;
    public static final int AmsAd_kCallFuncRewardRequestSuccess = 12;
    public static final int AmsAd_kCallFuncRewardRequestFailed = 13;
    public static final int AmsAd_kCallFuncRewardExposure = 14;
    public static final int AmsAd_kCallFuncRewardClick = 15;
    public static final int AmsAd_kCallFuncRewardClose = 16;
    public static final int AmsAd_kCallFuncRewardEffective = 17;
    public static final int AmsAd_kCallFuncRewardFinishPageExposure = 18;
    public static final int AmsAd_kCallFuncGetAmsRequestParams = 19;
    public static final int AmsAd_kCallFuncSplashRequestSuccess = 20;
    public static final int AmsAd_kCallFuncSplashRequestFailed = 21;
    public static final int AmsAd_kCallFuncSplashCreateReportParams = 22;
    public static final int AmsAd_kCallFuncAdPreload = 23;
    public static final int AmsAd_kCallFuncPreloadResult = 24;

    /**
     * All 25 call codes are listed in this single line. The missing space before the last entry
     * does not affect the annotation.
     */
    @IntDef({AmsAd_kCallFuncGetAdRecommendationSwitch, AmsAd_kCallFuncSetAdRecommendationSwitch, AmsAd_kCallFuncGetWechatIdInfo, AmsAd_kCallFuncSaveWechatIdInfo, AmsAd_kCallFuncGetRealWechatOpenid, AmsAd_kCallFuncSaveRealWechatOpenid, AmsAd_kCallFuncRewardPlayFinish, AmsAd_kCallFuncFetchAmsSplashAd, AmsAd_kCallFuncSetLoadState, AmsAd_kCallFuncGetLoadState, AmsAd_kCallFuncRewardGetMutedStatus, AmsAd_kCallFuncRewardRequest, AmsAd_kCallFuncRewardRequestSuccess, AmsAd_kCallFuncRewardRequestFailed, AmsAd_kCallFuncRewardExposure, AmsAd_kCallFuncRewardClick, AmsAd_kCallFuncRewardClose, AmsAd_kCallFuncRewardEffective, AmsAd_kCallFuncRewardFinishPageExposure, AmsAd_kCallFuncGetAmsRequestParams, AmsAd_kCallFuncSplashRequestSuccess, AmsAd_kCallFuncSplashRequestFailed, AmsAd_kCallFuncSplashCreateReportParams, AmsAd_kCallFuncAdPreload,AmsAd_kCallFuncPreloadResult})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AmsAdCallFunc{}

    /**
     * The cookie call codes fill 0 through 16 with no gap. The trailing comments give the argument
     * each call expects, so a new code should state its argument the same way.
     */
    public static final int Cookie_kCallFuncGetCookies = 0;/* String cookieDomain */
    public static final int Cookie_kCallFuncSetCookies = 1;/* NSString*cookieDomain String ticket TicketCookiesMap* */
    public static final int Cookie_kCallFuncGetTicketCookies = 2;/* String rawUrl */
    public static final int Cookie_kCallFuncGetTicket = 3; /* none */
    public static final int Cookie_kCallFuncGetTicketByType = 4; /* ticketType */
    public static final int Cookie_kCallFuncGetAppId = 5;
    public static final int Cookie_kCallFuncGetAppUid = 6;
    public static final int Cookie_kCallFuncGetSdkId = 7;
    public static final int Cookie_kCallFuncGetInstanceId = 8;
    public static final int Cookie_kCallFuncUpdatePathMap = 9;
    public static final int Cookie_kCallFuncGetTicketTypeByUrl = 10;// url
    public static final int Cookie_kCallFuncQueryClearCookieFlag = 11;  // null
    public static final int Cookie_kCallFuncExecClearCookieFlag = 12;   // null
    /**
     * This code lacks the kCallFunc part of its neighbours' names, but it is numbered in the same
     * sequence at 13 and is listed in CookieCallFunc like the rest.
     */
    public static final int Cookie_kCallAppPublishChannel = 13; // 上报渠道
    public static final int Cookie_kCallFuncGetAppChannel = 14; // URL
    public static final int Cookie_kCallFuncDecodeUriParams = 15; // URL
    public static final int Cookie_kCallFuncGetCookieExpires = 16; // null

    @IntDef({Cookie_kCallFuncGetCookies, Cookie_kCallFuncSetCookies, Cookie_kCallFuncGetTicketCookies, Cookie_kCallFuncGetTicket, Cookie_kCallFuncGetTicketByType,Cookie_kCallFuncGetAppId,Cookie_kCallFuncGetAppUid, Cookie_kCallFuncGetSdkId, Cookie_kCallFuncGetInstanceId, Cookie_kCallFuncUpdatePathMap, Cookie_kCallFuncGetTicketTypeByUrl, Cookie_kCallFuncQueryClearCookieFlag, Cookie_kCallFuncExecClearCookieFlag, Cookie_kCallAppPublishChannel, Cookie_kCallFuncGetAppChannel, Cookie_kCallFuncDecodeUriParams, Cookie_kCallFuncGetCookieExpires})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CookieCallFunc{}

    /**
     * The sensor property codes run from 0 to 2. The call group below reuses 0 to 2 for other
     * names: enabling the sensor is property 0 but call code 1, because the set-orientation call
     * takes 0.
     */
    public static final int SensorOrientation_kEnableOrientationSensor = 0;
    public static final int SensorOrientation_kUpdateCurrentCamera = 1;
    public static final int SensorOrientation_kUpdateSensorConfig = 2;

    @IntDef({SensorOrientation_kEnableOrientationSensor, SensorOrientation_kUpdateCurrentCamera, SensorOrientation_kUpdateSensorConfig})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensorOrientationProp{}

    /**
     * The call codes run from 0 to 3, one more than the property group, since reporting the TV
     * flag exists only as a call.
     */
    public static final int SensorOrientation_kCallFuncSetOrientation = 0;
    public static final int SensorOrientation_kCallFuncEnablerientationSensor = 1;
    public static final int SensorOrientation_kCallFuncGetSensorConfig = 2;
    public static final int SensorOrientation_kCallFuncReportIsTV = 3;    // 中间层上报是否为TV

    @IntDef({SensorOrientation_kCallFuncSetOrientation, SensorOrientation_kCallFuncEnablerientationSensor, SensorOrientation_kCallFuncGetSensorConfig, SensorOrientation_kCallFuncReportIsTV})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensorOrientationCallFunc{}

    /**
     * The window-state events run from 0 to 3. The call group below puts UpdateWindowState first
     * at 0, so each shared name sits one higher there. RegisterScheme is event 0 but call 1, and
     * QueryWindowHandler is event 3 but call 4.
     */
    public static final int WindowState_kEventRegisterScheme     = 0;
    public static final int WindowState_kEventUnRegisterScheme   = 1;
    public static final int WindowState_kEventQueryWindowFrame   = 2;
    public static final int WindowState_kEventQueryWindowHandler = 3;

    @IntDef({WindowState_kEventRegisterScheme, WindowState_kEventUnRegisterScheme, WindowState_kEventQueryWindowFrame, WindowState_kEventQueryWindowHandler})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowStateEvent{}

    /**
     * Because 0 is taken by the update call, none of these call codes matches the event code of
     * the same name.
     */
    public static final int WindowState_kCallFuncUpdateWindowState   = 0;
    public static final int WindowState_kCallFuncRegisterScheme      = 1;
    public static final int WindowState_kCallFuncUnRegisterScheme    = 2;
    public static final int WindowState_kCallFuncQueryWindowFrame    = 3;
    public static final int WindowState_kCallFuncQueryWindowHandler  = 4;

    @IntDef({WindowState_kCallFuncUpdateWindowState, WindowState_kCallFuncRegisterScheme, WindowState_kCallFuncUnRegisterScheme, WindowState_kCallFuncQueryWindowFrame, WindowState_kCallFuncQueryWindowHandler})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowStateCallFunc{}

    /**
     * These property slots take 1 through 8, and the scheme slot declared after them takes 0, so
     * together the window-state property codes fill 0 through 8 with no gap.
     */
    public static final int WindowState_kIntegerToken          = 1;
    public static final int WindowState_kIntegerStateType      = 2;
    public static final int WindowState_kIntegerWindowX        = 3;
    public static final int WindowState_kIntegerWindowY        = 4;
    public static final int WindowState_kIntegerWindowW        = 5;
    public static final int WindowState_kIntegerWindowH        = 6;
    public static final int WindowState_kBoolMiniaturize       = 7;
    /**
     * The scheme slot is 0 although it is declared after slots 1 to 7; the numbers, not the
     * declaration order, identify a slot.
     */
    public static final int WindowState_kStringScheme          = 0;
    public static final int WindowState_kPtrWindowHandler      = 8;

    /**
     * All nine property slots are listed here, in yet another order. IntDef treats the list as a
     * set, so order does not matter.
     */
    @IntDef({WindowState_kIntegerWindowX, WindowState_kIntegerWindowY, WindowState_kIntegerWindowW, WindowState_kIntegerWindowH, WindowState_kBoolMiniaturize, WindowState_kIntegerStateType, WindowState_kIntegerToken, WindowState_kStringScheme, WindowState_kPtrWindowHandler})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowStateProp{}

    /**
     * The state types are 0 and 1. The unknown state equals Java's default int, so an unset state
     * field reads as unknown rather than as a frame state.
     */
    public static final int WindowState_kStateUnknown = 0;
    public static final int WindowState_kStateFrame   = 1;

    @IntDef({WindowState_kStateUnknown, WindowState_kStateFrame})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowStateStateType{}

    /**
     * The window-info slots fill 0 through 13 with no gap. The minimum size sits at 4 and 5 and
     * the maximum size at 12 and 13, so the minimum and maximum width are not adjacent: MinW is 4
     * and MaxW is 12.
     */
    public static final int WindowDrag_kIntegerWindowInfoWindowX    = 0;
    public static final int WindowDrag_kIntegerWindowInfoWindowY    = 1;
    public static final int WindowDrag_kIntegerWindowInfoWindowW    = 2;
    public static final int WindowDrag_kIntegerWindowInfoWindowH    = 3;
    public static final int WindowDrag_kIntegerWindowInfoMinW       = 4;
    public static final int WindowDrag_kIntegerWindowInfoMinH       = 5;
    /**
     * The pointer slot 6 sits between the size slots and the screen slots, so the screen rectangle
     * starts at 7, not 6.
     */
    public static final int WindowDrag_kPtrWindowInfoWindowPtr      = 6;
    public static final int WindowDrag_kIntegerWindowInfoScreenX    = 7;
    public static final int WindowDrag_kIntegerWindowInfoScreenY    = 8;
    public static final int WindowDrag_kIntegerWindowInfoScreenW    = 9;
    public static final int WindowDrag_kIntegerWindowInfoScreenH    = 10;
    public static final int WindowDrag_kBooleanWindowInfoIsMain     = 11;
    public static final int WindowDrag_kIntegerWindowInfoMaxW       = 12;
    public static final int WindowDrag_kIntegerWindowInfoMaxH       = 13;

    @IntDef({WindowDrag_kIntegerWindowInfoWindowX, WindowDrag_kIntegerWindowInfoWindowY, WindowDrag_kIntegerWindowInfoWindowW, WindowDrag_kIntegerWindowInfoWindowH, WindowDrag_kIntegerWindowInfoMinW, WindowDrag_kIntegerWindowInfoMinH, WindowDrag_kPtrWindowInfoWindowPtr, WindowDrag_kIntegerWindowInfoScreenX, WindowDrag_kIntegerWindowInfoScreenY, WindowDrag_kIntegerWindowInfoScreenW, WindowDrag_kIntegerWindowInfoScreenH, WindowDrag_kBooleanWindowInfoIsMain, WindowDrag_kIntegerWindowInfoMaxW, WindowDrag_kIntegerWindowInfoMaxH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowDragEventProp{}

    /**
     * The new-window slots reuse 0 to 3 for x, y, width and height in the same order as the
     * window-info slots. The pointer slot, however, is 4 here and 6 in the window-info group, so a
     * pointer must be read with the index of the group it belongs to.
     */
    public static final int WindowDrag_kIntegerNewWindowInfoX       = 0;
    public static final int WindowDrag_kIntegerNewWindowInfoY       = 1;
    public static final int WindowDrag_kIntegerNewWindowInfoW       = 2;
    public static final int WindowDrag_kIntegerNewWindowInfoH       = 3;
    public static final int WindowDrag_kPtrNewWindowInfoWindowPtr   = 4;

    @IntDef({WindowDrag_kIntegerNewWindowInfoX, WindowDrag_kIntegerNewWindowInfoY, WindowDrag_kIntegerNewWindowInfoW, WindowDrag_kIntegerNewWindowInfoH, WindowDrag_kPtrNewWindowInfoWindowPtr})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowDragActionProp{}

    /**
     * This is the only window-drag event, so WindowDragEvent accepts just 0.
     */
    public static final int WindowDrag_kEventNewFrameProperty = 0; /* NewWindowInfoProp -> WindowInfoProp */

    @IntDef({WindowDrag_kEventNewFrameProperty})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowDragEvent{}

    /**
     * The window-drag call codes are 0 and 1; these numbers also serve as window-info slot indexes
     * in another group.
     */
    public static final int WindowDrag_kCallFuncDragWindow            = 0;
    public static final int WindowDrag_kCallFuncScreenSwitchReport    = 1;

    @IntDef({WindowDrag_kCallFuncDragWindow, WindowDrag_kCallFuncScreenSwitchReport})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowDragCallFunc{}

    /**
     * The detection-finished events run from 0 to 3 without a gap.
     */
    public static final int DxgiDetector_kEventDxgiDetectFinished = 0;
    public static final int DxgiDetector_kEventD2dHardwareDetectFinished = 1;
    public static final int DxgiDetector_kEventD3DDetectFinished = 2;
    public static final int DxgiDetector_kEventDirectMLDetectFinished = 3;

    @IntDef({DxgiDetector_kEventDxgiDetectFinished, DxgiDetector_kEventD2dHardwareDetectFinished, DxgiDetector_kEventD3DDetectFinished,
             DxgiDetector_kEventDirectMLDetectFinished})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DxgiDetectorEvent {}

    /**
     * The four start calls take 0 to 3 in the same order as the four finished events above; for
     * example, StartD3DDetect and D3DDetectFinished are both 2. Call codes 4 to 9 have no event
     * with the same value, because the event group stops at 3.
     */
    public static final int DxgiDetector_kCallFuncStartDxgiDetect = 0;
    public static final int DxgiDetector_kCallFuncStartD2dHardwareDetect = 1;
    public static final int DxgiDetector_kCallFuncStartD3DDetect = 2;
    public static final int DxgiDetector_kCallFuncStartDirectMLDetect = 3;
    public static final int DxgiDetector_kCallFuncIsDxgiDetectFinished = 4;
    public static final int DxgiDetector_kCallFuncIsDxgiDisable = 5;
    public static final int DxgiDetector_kCallFuncIsD2DHardwareDisable = 6;
    public static final int DxgiDetector_kCallFuncIsD3DAvailable = 7;
    public static final int DxgiDetector_kCallFuncGetD3DDetectResult = 8;
    public static final int DxgiDetector_kCallFuncGetDirectMLDetectResult = 9;

    @IntDef({DxgiDetector_kCallFuncStartDxgiDetect, DxgiDetector_kCallFuncStartD2dHardwareDetect, DxgiDetector_kCallFuncStartD3DDetect,
             DxgiDetector_kCallFuncStartDirectMLDetect, DxgiDetector_kCallFuncIsDxgiDetectFinished, DxgiDetector_kCallFuncIsDxgiDisable,
             DxgiDetector_kCallFuncIsD2DHardwareDisable, DxgiDetector_kCallFuncIsD3DAvailable, DxgiDetector_kCallFuncGetD3DDetectResult,
             DxgiDetector_kCallFuncGetDirectMLDetectResult})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DxgiDetectorCallFunc {}

    /**
     * The third-app types are -1 and 0. Java's default int is 0, so an app-type field left unset
     * reads as the named type at 0, not as unknown at -1.
     */
    public static final int IPCBusiness_kAppTypeUnknown  = -1;
    public static final int IPCBusiness_kAppTypeMelvitro  = 0;

    @IntDef({IPCBusiness_kAppTypeUnknown,IPCBusiness_kAppTypeMelvitro})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IPCBusinessIPCBusinessThirdAppType{}

    /**
     * This is the only IPC business event, and 311 is the only call code. Both are 0, so the
     * annotation, not the number, tells them apart.
     */
    public static final int IPCBusiness_kEventSendMessageToThirdAppResult = 0;

    @IntDef({IPCBusiness_kEventSendMessageToThirdAppResult})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IPCBusinessEvent {}

    public static final int IPCBusiness_kCallFuncSendMessageToThirdApp      = 0;

    @IntDef({IPCBusiness_kCallFuncSendMessageToThirdApp})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IPCBusinessCallFunc {}

    public static final int IPCConnect_kDisconnected = 0;
    public static final int IPCConnect_kConnecting   = 1;
    public static final int IPCConnect_kConnected    = 2;
    public static final int IPCConnect_kIPCDisconnected   = 3;
    public static final int IPCConnect_kIPCConnecting   = 4;
    public static final int IPCConnect_kAlreadyConnected   = 6;   // 已经连接了，但是要求重新拉起pb

    @IntDef({IPCConnect_kDisconnected, IPCConnect_kConnecting, IPCConnect_kConnected, IPCConnect_kIPCDisconnected, IPCConnect_kIPCConnecting, IPCConnect_kAlreadyConnected})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IPCConnectIPCConnectStatus {}

    /**
     * The result codes are 0, 1, 2, 5, 7, 8 and 9, with success at 0; 3, 4 and 6 are not declared.
     * The same numbers mean other things in the status group: 2 is kConnected as a status but
     * kGenerateMD5Failed as a result code.
     */
    public static final int IPCConnect_kSuccess   = 0;
    public static final int IPCConnect_kReadFileFailed = 1;
    public static final int IPCConnect_kGenerateMD5Failed   = 2;
    public static final int IPCConnect_kParseFileNameFailed   = 5;
    public static final int IPCConnect_kSendDataFailed   = 7;
    public static final int IPCConnect_kIPCConnectFailed   = 8;
    public static final int IPCConnect_kIPCCreateFailed   = 9;

    @IntDef({IPCConnect_kSuccess, IPCConnect_kReadFileFailed, IPCConnect_kGenerateMD5Failed, IPCConnect_kParseFileNameFailed, IPCConnect_kSendDataFailed, IPCConnect_kIPCConnectFailed, IPCConnect_kIPCCreateFailed})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IPCConnectIPCConnectresultCode {}

    /**
     * There are two events: a connection-status update at 0 and a file-send result at 1.
     */
    public static final int IPCConnect_kEventIPCConnectionStatusUpdate = 0;
    public static final int IPCConnect_kEventIPCFileSendResult = 1;

    @IntDef({IPCConnect_kEventIPCConnectionStatusUpdate, IPCConnect_kEventIPCFileSendResult})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IPCConnectEvent {}

    /**
     * The IPC call codes fill 0 through 4 without a gap; the last two carry their meaning in the
     * trailing comments.
     */
    public static final int IPCConnect_kCallFuncConnectIPC      = 0;
    public static final int IPCConnect_kCallFuncDisconnectIPC   = 1;
    public static final int IPCConnect_kCallFuncIsIPCConnected    = 2;
    public static final int IPCConnect_kCallFuncSendFile    = 3; // 发送文件
    public static final int IPCConnect_kCallFuncClearCache    = 4; // 清理缓存

    @IntDef({IPCConnect_kCallFuncConnectIPC, IPCConnect_kCallFuncDisconnectIPC, IPCConnect_kCallFuncIsIPCConnected, IPCConnect_kCallFuncSendFile, IPCConnect_kCallFuncClearCache})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IPCConnectCallFunc {}

    /**
     * The three common-render call codes run from 0 to 2 and are all listed in
     * CommonRenderCallFunc.
     */
    public static final int CommonRender_kCallFuncGetRenderMode = 0;
    public static final int CommonRender_kCallFuncGetRenderSettingsPath = 1;
    public static final int CommonRender_kCallFuncGetFallbackRenderMode = 2;

    @IntDef({CommonRender_kCallFuncGetRenderMode, CommonRender_kCallFuncGetRenderSettingsPath, CommonRender_kCallFuncGetFallbackRenderMode})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommonRenderCallFunc{}

    /**
     * The only error value is negative at -1, so it cannot equal any of the non-negative event or
     * call codes of this service.
     */
    public static final int XCastRender_kLowMetalResources = -1;

    @IntDef({XCastRender_kLowMetalResources})
    @Retention(RetentionPolicy.SOURCE)
    public @interface XCastRenderError{}

    /**
     * The events run from 0 to 4. The error event is 4, while the error value it may concern is
     * the -1 in the group above, a separate number.
     */
    public static final int XCastRender_kEventStatusUpdate = 0;
    public static final int XCastRender_kEventContentUpdate = 1;
    public static final int XCastRender_kEventDeviceSizeChange = 2;
    public static final int XCastRender_kEventStreamSizeChange = 3;
    public static final int XCastRender_kEventError = 4;

    @IntDef({XCastRender_kEventStatusUpdate, XCastRender_kEventContentUpdate, XCastRender_kEventDeviceSizeChange, XCastRender_kEventStreamSizeChange, XCastRender_kEventError})
    @Retention(RetentionPolicy.SOURCE)
    public @interface XCastRenderEvent{}

    /**
     * The cast call codes fill 0 through 13, which makes 14 codes, and all 14 are listed in
     * XCastRenderCallFunc below.
     */
    public static final int XCastRender_kCallFuncCreateXCastRootView            = 0;
    public static final int XCastRender_kCallFuncUpdateXCastRootViewConfig      = 1;
    public static final int XCastRender_kCallFuncFlushXCastRootViewConfigs      = 2;
    public static final int XCastRender_kCallFuncDrawXCastRootView              = 3;
    public static final int XCastRender_kCallFuncReleaseXCastRootView           = 4;
    public static final int XCastRender_kCallFuncUpdateXCastCustomUIView        = 5;
    public static final int XCastRender_kCallFuncUpdateXCastCustomUIViewData    = 6;
    public static final int XCastRender_kCallFuncUpdateXCastVideoViewConfigs    = 7;
    public static final int XCastRender_kCallFuncCreateXCastVideoView           = 8;
    public static final int XCastRender_kCallFuncReleaseXCastVideoView          = 9;
    public static final int XCastRender_kCallFuncGetVideoViewActualRect         = 10;
    public static final int XCastRender_kCallFuncGetBlockDllList                = 11;
    public static final int XCastRender_kCallFuncGetRenderCapabilities          = 12;
    public static final int XCastRender_kCallFuncGetD3DDriverType               = 13;

    @IntDef({XCastRender_kCallFuncCreateXCastRootView, XCastRender_kCallFuncUpdateXCastRootViewConfig,
        XCastRender_kCallFuncFlushXCastRootViewConfigs, XCastRender_kCallFuncDrawXCastRootView, XCastRender_kCallFuncReleaseXCastRootView,
        XCastRender_kCallFuncUpdateXCastCustomUIView, XCastRender_kCallFuncUpdateXCastCustomUIViewData, XCastRender_kCallFuncUpdateXCastVideoViewConfigs, XCastRender_kCallFuncCreateXCastVideoView, XCastRender_kCallFuncReleaseXCastVideoView, XCastRender_kCallFuncGetVideoViewActualRect, XCastRender_kCallFuncGetBlockDllList, XCastRender_kCallFuncGetRenderCapabilities, XCastRender_kCallFuncGetD3DDriverType})
    @Retention(RetentionPolicy.SOURCE)
    public @interface XCastRenderCallFunc{}

    /**
     * The render events fill 0 through 6 without a gap.
     */
    public static final int D2DRender_kEventVideoRenderRedraw = 0;//视频
    public static final int D2DRender_kEventVideoSizeChanged = 1;
    /**
     * The call-failed condition is event 2 here but has call codes 14 and 15 below, so the same
     * name carries different numbers in the two groups.
     */
    public static final int D2DRender_kEventD2DCallFailed = 2;//graphic driver error
    public static final int D2DRender_kEventD2DDebugStatics = 3;
    public static final int D2DRender_kEventVideoDrawBegin = 4;
    public static final int D2DRender_kEventVideoDrawEnd = 5;
    public static final int D2DRender_kEventVideoExtraDrawEvent = 6;

    @IntDef({D2DRender_kEventVideoRenderRedraw, D2DRender_kEventVideoSizeChanged, D2DRender_kEventD2DCallFailed, D2DRender_kEventD2DDebugStatics, D2DRender_kEventVideoDrawBegin, D2DRender_kEventVideoDrawEnd, D2DRender_kEventVideoExtraDrawEvent})
    @Retention(RetentionPolicy.SOURCE)
    public @interface D2DRenderEvent{}

    /**
     * The D2D call codes fill 0 through 29 with no gap, which makes 30 codes in all. The trailing
     * comments list the arguments each call takes, such as an instance ID followed by coordinates.
     */
    public static final int D2DRender_kCallFuncCreateD2DView = 0;        // Instance ID
    public static final int D2DRender_kCallFuncReleaseD2DView = 1;        // Instance ID
    public static final int D2DRender_kCallFuncRefreshD2DView = 2;        // Instance ID int needChange
    public static final int D2DRender_kCallFuncSetD2DViewPos = 3;        //Instance ID int x int y
    public static final int D2DRender_kCallFuncSetD2DViewSize = 4;        //Instance ID int w int h
    public static final int D2DRender_kCallFuncUpdateD2DViewSize = 5;    //Instance ID
    public static final int D2DRender_kCallFuncSetD2DViewScaleType = 6;    //int
    public static final int D2DRender_kCallFuncIsD2DViewExist = 7;        //Instance ID
    public static final int D2DRender_kCallFuncSetMirrorEffect = 8;            //withMirror;
    public static final int D2DRender_kCallFuncUpdateD2DViewBackgroundColor = 9;   //Instance ID uint32_t color;
    public static final int D2DRender_kCallFuncUpdateD2DViewRenderTarget = 10;   //Instance ID bool bPPTRender
    public static final int D2DRender_kCallFuncChangeVideoView = 11;
    public static final int D2DRender_kCallFuncIsBlockedGraphicDriver = 12;
    public static final int D2DRender_kCallFuncForceRefresh = 13;
    /**
     * The set and query codes for the call-failed flag are the adjacent values 14 and 15. The odd
     * spacing before the equals sign does not affect the value.
     */
    public static final int D2DRender_kCallFuncSetD2DCallFailed= 14;
    public static final int D2DRender_kCallFuncIsD2DCallFailed= 15;
    public static final int D2DRender_kCallFuncSetRenderType= 16;
    public static final int D2DRender_kCallFuncGetRenderType= 17;
    /**
     * The alert-shown flag follows the same get-then-set pattern at 18 and 19.
     */
    public static final int D2DRender_kCallFuncIsD2DCallFailAlertShowed= 18;
    public static final int D2DRender_kCallFuncSetD2DCallFailAlertShowed= 19;
    public static final int D2DRender_kCallFuncSetDebugStatics = 20;
    public static final int D2DRender_kCallFuncCreateD2DViewByHwnd = 21;               //Instance ID
    public static final int D2DRender_kCallFuncCreateD2DRootView = 22;               //Instance ID
    public static final int D2DRender_kCallFuncReleaseD2DRootView = 23;               //Instance ID
    public static final int D2DRender_kCallFuncCreateD2DVideoView = 24;               //emun width height
    public static final int D2DRender_kCallFuncReleaseD2DVideoView = 25;             //emun
    public static final int D2DRender_kCallFuncSetD2DRootViewSize = 26;             //emun
    public static final int D2DRender_kCallFuncSetD2DViewRect =27;                  //emun left top right bottom
    public static final int D2DRender_kCallFuncGetPresentOptions = 28;
    public static final int D2DRender_kCallFuncIsD2DHardwareDisable = 29;

    @IntDef({D2DRender_kCallFuncCreateD2DView, D2DRender_kCallFuncReleaseD2DView, D2DRender_kCallFuncRefreshD2DView, D2DRender_kCallFuncSetD2DViewPos,
        D2DRender_kCallFuncSetD2DViewSize, D2DRender_kCallFuncUpdateD2DViewSize, D2DRender_kCallFuncSetD2DViewScaleType, D2DRender_kCallFuncIsD2DViewExist,
        D2DRender_kCallFuncSetMirrorEffect, D2DRender_kCallFuncUpdateD2DViewBackgroundColor,
        D2DRender_kCallFuncUpdateD2DViewRenderTarget, D2DRender_kCallFuncChangeVideoView, D2DRender_kCallFuncIsBlockedGraphicDriver,
        D2DRender_kCallFuncForceRefresh, D2DRender_kCallFuncSetD2DCallFailed, D2DRender_kCallFuncIsD2DCallFailed,
        D2DRender_kCallFuncSetRenderType, D2DRender_kCallFuncGetRenderType, D2DRender_kCallFuncIsD2DCallFailAlertShowed,
        D2DRender_kCallFuncSetD2DCallFailAlertShowed, D2DRender_kCallFuncSetDebugStatics, D2DRender_kCallFuncCreateD2DViewByHwnd,
        D2DRender_kCallFuncCreateD2DRootView, D2DRender_kCallFuncReleaseD2DRootView, D2DRender_kCallFuncCreateD2DVideoView,
        D2DRender_kCallFuncReleaseD2DVideoView, D2DRender_kCallFuncSetD2DRootViewSize, D2DRender_kCallFuncSetD2DViewRect, D2DRender_kCallFuncGetPresentOptions, D2DRender_kCallFuncIsD2DHardwareDisable})
    @Retention(RetentionPolicy.SOURCE)
    public @interface D2DRenderCallFunc{}

    /**
     * The compositor modes run from 0 to 4, followed by the end marker at 5. The value 5 equals
     * the number of modes declared before it.
     */
    public static final int VideoRender_kXCastMode = 0;
    public static final int VideoRender_kD2dMode = 1;
    public static final int VideoRender_kD3DBltMode = 2;
    public static final int VideoRender_kD3DFlipMode = 3;
    public static final int VideoRender_kD2DHwndMode = 4;
    /**
     * The suppression silences only an IDE inspection about visibility; the constant stays public.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int VideoRender_kVideoCompositorModeEnd = 5;

    /**
     * The end marker 5 is included in this list, so lint accepts it wherever a compositor mode is
     * expected.
     */
    @IntDef({VideoRender_kXCastMode, VideoRender_kD2dMode, VideoRender_kD3DBltMode, VideoRender_kD3DFlipMode, VideoRender_kD2DHwndMode, VideoRender_kVideoCompositorModeEnd})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoRenderVideoCompositorMode{}

    /**
     * The host events run from 0 to 5. The trailing comments name the argument each event carries,
     * such as a host object or no value at all.
     */
    public static final int ApplicationHost_kEventLaunchHost          = 0;  /* (id<IWMPauAppHost>)host*/
    public static final int ApplicationHost_kEventQuitHost            = 1;  /* null */
    public static final int ApplicationHost_kEventUpdateHostInfo      = 2;  /* (id<IWMPauAppHost>)host */
    public static final int ApplicationHost_kEventHostWillTerminate   = 3;
    public static final int ApplicationHost_kEventHostDidFinishLaunching = 4;
    public static final int ApplicationHost_kEventHostHandleReopen = 5;  /* hasVisibleWindows*/

    @IntDef({ApplicationHost_kEventLaunchHost, ApplicationHost_kEventQuitHost, ApplicationHost_kEventUpdateHostInfo, ApplicationHost_kEventHostWillTerminate, ApplicationHost_kEventHostDidFinishLaunching, ApplicationHost_kEventHostHandleReopen})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationHostEvent{}

    /**
     * The host call codes run from 0 to 7. Names shared with the event group carry different
     * numbers: will-terminate is event 3 but call 2, did-finish-launching is event 4 but call 6,
     * and handle-reopen is event 5 but call 7.
     */
    public static final int ApplicationHost_kCallFuncLaunchHost           = 0;
    public static final int ApplicationHost_kCallFuncQuitHost             = 1;
    public static final int ApplicationHost_kCallFuncHostWillTerminate    = 2;
    public static final int ApplicationHost_kCallFuncClickHostMenuItem    = 3;
    public static final int ApplicationHost_kCallFuncHostWillBecomeActive = 4;
    public static final int ApplicationHost_kCallFuncHostWillHide          = 5;
    public static final int ApplicationHost_kCallFuncHostDidFinishLaunching= 6;
    public static final int ApplicationHost_kCallFuncHostHandleReopen = 7;

    @IntDef({ApplicationHost_kCallFuncLaunchHost, ApplicationHost_kCallFuncQuitHost, ApplicationHost_kCallFuncHostWillTerminate, ApplicationHost_kCallFuncClickHostMenuItem, ApplicationHost_kCallFuncHostWillBecomeActive, ApplicationHost_kCallFuncHostWillHide, ApplicationHost_kCallFuncHostDidFinishLaunching, ApplicationHost_kCallFuncHostHandleReopen})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationHostCallFunc{}

    /**
     * The directory-migration service has a single event code, 0.
     */
    public static final int DirMigrate_kEventState = 0;

    @IntDef({DirMigrate_kEventState})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DirMigrateEvent {}

    /**
     * The directory versions run from 0 to 2. The undefined version equals Java's default int, so
     * an unset version field reads as undefined.
     */
    public static final int DirMigrate_kUndefinedVerion = 0;
    public static final int DirMigrate_kDeprecatedVerion = 1;
    public static final int DirMigrate_kBrandNewVerion = 2;

    @IntDef({DirMigrate_kUndefinedVerion, DirMigrate_kDeprecatedVerion, DirMigrate_kBrandNewVerion})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DirMigrateDirVersion {}

    /**
     * The migration call codes fill 0 through 6 and are all listed below.
     */
    public static final int DirMigrate_kCallFuncSetupDirParams              = 0;
    public static final int DirMigrate_kCallFuncIsEnabled                   = 1;
    public static final int DirMigrate_kCallFuncUpdateCloudSwitch           = 2;
    public static final int DirMigrate_kCallFuncStartMigrate                = 3;
    public static final int DirMigrate_kCallFuncCancelMigrate               = 4;
    public static final int DirMigrate_kCallFuncSkipMigrateForCurrentVersion= 5;
    public static final int DirMigrate_kCallFuncGetBizDirs                  = 6;

    @IntDef({DirMigrate_kCallFuncSetupDirParams, DirMigrate_kCallFuncIsEnabled, DirMigrate_kCallFuncUpdateCloudSwitch, DirMigrate_kCallFuncStartMigrate,
            DirMigrate_kCallFuncCancelMigrate, DirMigrate_kCallFuncSkipMigrateForCurrentVersion, DirMigrate_kCallFuncGetBizDirs})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DirMigrateCallFunc {}

    /**
     * The report events run from 0 to 2 without a gap.
     */
    public static final int RightlyReport_kEventReportBeforeLogin = 0;
    public static final int RightlyReport_kEventReportAfterLogin = 1;
    public static final int RightlyReport_kEventAccountUpdated = 2;

    @IntDef({RightlyReport_kEventReportBeforeLogin, RightlyReport_kEventReportAfterLogin, RightlyReport_kEventAccountUpdated})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RightlyReportEvent {}

    /**
     * The policy types start at 1 and run to 8, so 0 is not in the set. An int field left at
     * Java's default of 0 is outside this annotation's values, and a literal 0 is flagged by lint.
     */
    public static final int RightlyReport_kPolicyTypePrivacyPolicy = 1;
    public static final int RightlyReport_kPolicyTypeExternFunction = 2;
    public static final int RightlyReport_kPolicyTypeNeedAgreeRecommend = 3;
    public static final int RightlyReport_kPolicyTypeNeedAgreeAdvertise = 4;
    public static final int RightlyReport_kPolicyTypeNeedAgreeExpImprove = 5;
    public static final int RightlyReport_kPolicyTypeNeedAgreeThirdShare = 6;
    public static final int RightlyReport_kPolicyTypeNeedAgreeDataAcross = 7;
    public static final int RightlyReport_kPolicyTypePrivacyDataHandle = 8;

    @IntDef({RightlyReport_kPolicyTypePrivacyPolicy, RightlyReport_kPolicyTypeExternFunction, RightlyReport_kPolicyTypeNeedAgreeRecommend,
             RightlyReport_kPolicyTypeNeedAgreeAdvertise, RightlyReport_kPolicyTypeNeedAgreeExpImprove, RightlyReport_kPolicyTypeNeedAgreeThirdShare,
             RightlyReport_kPolicyTypeNeedAgreeDataAcross, RightlyReport_kPolicyTypePrivacyDataHandle})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RightlyReportRightlyPolicyType {}

    /**
     * The actions also start at 1 and run to 4, so 0 is again not a valid action.
     */
    public static final int RightlyReport_kActionAgree = 1;
    public static final int RightlyReport_kActionDisAgree = 2;
    public static final int RightlyReport_kActionView = 3;
    public static final int RightlyReport_kActionCommit = 4;

    @IntDef({RightlyReport_kActionAgree, RightlyReport_kActionDisAgree, RightlyReport_kActionView, RightlyReport_kActionCommit})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RightlyReportAction {}

    /**
     * The test-case events are 0 and 1. In the call group below, the open call is inserted at 1,
     * so the state change is event 1 but call 2.
     */
    public static final int ServiceSingleTestCase_kEventCaseInfoChange = 0;
    public static final int ServiceSingleTestCase_kEventCaseStateChange = 1;

    @IntDef({ServiceSingleTestCase_kEventCaseInfoChange, ServiceSingleTestCase_kEventCaseStateChange})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceSingleTestCaseEvent{}

    public static final int ServiceSingleTestCase_kCallFuncCaseInfoChange = 0;
    public static final int ServiceSingleTestCase_kCallFuncCaseOpen = 1;
    public static final int ServiceSingleTestCase_kCallFuncCaseStateChange = 2;

    @IntDef({ServiceSingleTestCase_kCallFuncCaseInfoChange, ServiceSingleTestCase_kCallFuncCaseOpen, ServiceSingleTestCase_kCallFuncCaseStateChange})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceSingleTestCaseCallFunc{}

    /**
     * The coverage events and call codes share the same four names at the same values from 0 to 3;
     * for example, recording mobile data is 1 in both groups.
     */
    public static final int ServiceCoverage_kEventInitLLVM = 0;
    public static final int ServiceCoverage_kEventRecordMobileData = 1;
    public static final int ServiceCoverage_kEventMobileRecordComplete = 2;
    public static final int ServiceCoverage_kEventClearMobileData = 3;

    @IntDef({ServiceCoverage_kEventInitLLVM, ServiceCoverage_kEventRecordMobileData, ServiceCoverage_kEventMobileRecordComplete, ServiceCoverage_kEventClearMobileData})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceCoverageEvent{}

    public static final int ServiceCoverage_kCallFuncInitLLVM = 0;
    public static final int ServiceCoverage_kCallFuncRecordMobileData = 1;
    public static final int ServiceCoverage_kCallFuncMobileRecordComplete = 2;
    public static final int ServiceCoverage_kCallFuncClearMobileData = 3;

    @IntDef({ServiceCoverage_kCallFuncInitLLVM, ServiceCoverage_kCallFuncRecordMobileData, ServiceCoverage_kCallFuncMobileRecordComplete, ServiceCoverage_kCallFuncClearMobileData})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceCoverageCallFunc{}

    /**
     * This group holds a single event code, 0, and its annotation accepts only that value.
     */
    public static final int DayOfMonthChanged_kEventDayOfMonthChanged = 0;

    @IntDef({DayOfMonthChanged_kEventDayOfMonthChanged})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DayOfMonthChangedEvent {}

    /**
     * The share content types are 0 for text and 1 for file.
     */
    public static final int ShareToAppAuth_kWMPShareContentTypeText = 0;
    public static final int ShareToAppAuth_kWMPShareContentTypeFile = 1;

    @IntDef({ShareToAppAuth_kWMPShareContentTypeText, ShareToAppAuth_kWMPShareContentTypeFile})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareToAppAuthShareContentType{}

    public static final int ShareToAppAuth_kWMPShareQQ = 1;
    public static final int ShareToAppAuth_kWMPShareWeChat = 2;
    public static final int ShareToAppAuth_kWMPShareWeWork = 3;
    public static final int ShareToAppAuth_kWMPShareWhatsApp = 8;
    public static final int ShareToAppAuth_kWMPShareWechatTimeLine = 10;
    public static final int ShareToAppAuth_kWMPShareXiaoHongShu = 15;
    public static final int ShareToAppAuth_kWMPShareSinaWeibo = 16;
    public static final int ShareToAppAuth_kWMPShareNeteaseMailMaster = 17;
    public static final int ShareToAppAuth_kWMPShareMelvitro = 18;

    @IntDef({ShareToAppAuth_kWMPShareQQ, ShareToAppAuth_kWMPShareWeChat, ShareToAppAuth_kWMPShareWeWork, ShareToAppAuth_kWMPShareWhatsApp, ShareToAppAuth_kWMPShareWechatTimeLine, ShareToAppAuth_kWMPShareXiaoHongShu, ShareToAppAuth_kWMPShareSinaWeibo, ShareToAppAuth_kWMPShareNeteaseMailMaster, ShareToAppAuth_kWMPShareMelvitro})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareToAppAuthSharePlatformType{}

    /**
     * The share events fill 0 through 6 without a gap.
     */
    public static final int ShareToAppAuth_kEventShareAppCanShare = 0;
    public static final int ShareToAppAuth_kEventAvailableAppList = 1;
    public static final int ShareToAppAuth_kEventShareInfoToApp = 2;
    public static final int ShareToAppAuth_kEventShareToApp = 3;
    public static final int ShareToAppAuth_kEventShareTempFilePath = 4;
    public static final int ShareToAppAuth_kEventShareAppResult = 5;
    public static final int ShareToAppAuth_kEventShareExtConfig = 6;

    @IntDef({ShareToAppAuth_kEventShareAppCanShare, ShareToAppAuth_kEventAvailableAppList, ShareToAppAuth_kEventShareInfoToApp, ShareToAppAuth_kEventShareToApp, ShareToAppAuth_kEventShareTempFilePath, ShareToAppAuth_kEventShareAppResult, ShareToAppAuth_kEventShareExtConfig})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareToAppAuthEvent{}

    /**
     * The share call codes also fill 0 through 6, but names do not line up with the events by
     * value. Share-info-to-app is 2 in both groups, while share-to-app is event 3 but call 4,
     * because the info-result call takes 3.
     */
    public static final int ShareToAppAuth_kCallShareAppCanShare = 0;
    public static final int ShareToAppAuth_kCallFuncGetCanShareAppList = 1;
    public static final int ShareToAppAuth_kCallShareInfoToApp = 2;
    public static final int ShareToAppAuth_kCallShareInfoToAppResult = 3;
    public static final int ShareToAppAuth_kCallShareToApp = 4;
    public static final int ShareToAppAuth_kCallInvokeAppResult = 5;
    public static final int ShareToAppAuth_kCallShareToAppCallbackResult = 6;

    @IntDef({ShareToAppAuth_kCallShareAppCanShare, ShareToAppAuth_kCallFuncGetCanShareAppList, ShareToAppAuth_kCallShareInfoToApp, ShareToAppAuth_kCallShareInfoToAppResult, ShareToAppAuth_kCallShareToApp, ShareToAppAuth_kCallInvokeAppResult, ShareToAppAuth_kCallShareToAppCallbackResult})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareToAppAuthCallFunc{}

    /**
     * The operation types are 0 for apply and 1 for rollback.
     */
    public static final int Tinker_kOperationApply = 0;
    public static final int Tinker_kOperationRollback = 1;

    @IntDef({Tinker_kOperationApply, Tinker_kOperationRollback})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TinkerTinkerOperationType{}

    /**
     * This service has a single event code, 0.
     */
    public static final int Tinker_kEventNotifyRestart = 0;

    @IntDef({Tinker_kEventNotifyRestart})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TinkerEvent{}

    /**
     * The call codes fill 0 through 4; the two application lifecycle calls take 0 and 1.
     */
    public static final int Tinker_kCallFuncApplicationResumed = 0;
    public static final int Tinker_kCallFuncApplicationStopped = 1;
    public static final int Tinker_kCallFuncMarkNeedRestart = 2;
    public static final int Tinker_kCallFuncIsOatGenerateEnable = 3;
    public static final int Tinker_kCallFuncIsForceEmergencyMode = 4;

    @IntDef({Tinker_kCallFuncApplicationResumed, Tinker_kCallFuncApplicationStopped, Tinker_kCallFuncMarkNeedRestart, Tinker_kCallFuncIsOatGenerateEnable, Tinker_kCallFuncIsForceEmergencyMode})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TinkerCallFunc{}

    public static final int SwitchAccount_kCallRegisterCallbackAfterSwitchAccount = 1;

    @IntDef({SwitchAccount_kCallRegisterCallbackAfterSwitchAccount})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchAccountCallFunc{}

    /**
     * Both the captcha event and the captcha call are 0; the annotation in use decides which one a
     * 0 means.
     */
    public static final int Captcha_kEventNotifyConfig = 0;

    @IntDef({Captcha_kEventNotifyConfig})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CaptchaEvent {}

    public static final int Captcha_kCallFuncGetCaptchaConfig = 0;

    @IntDef({Captcha_kCallFuncGetCaptchaConfig})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CaptchaCallFunc {}

    /**
     * The event is 0 and the call codes are 0 and 1, so 0 names the config event or the get-config
     * call depending on the annotation.
     */
    public static final int Pgo_kEventNotifyConfig = 0;

    @IntDef({Pgo_kEventNotifyConfig})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PgoEvent {}

    public static final int Pgo_kCallFuncGetPgoConfig = 0;
    public static final int Pgo_kCallFuncReportData = 1;

    @IntDef({Pgo_kCallFuncGetPgoConfig, Pgo_kCallFuncReportData})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PgoCallFunc {}

    /**
     * The method-call result codes run from 0 to 4, with pending at -1 outside that range. A
     * caller can therefore test for a value below 0 to tell pending apart from every finished
     * result.
     */
    public static final int PlatformChannel_kMethodCallResultCodeSuccess = 0;         // End.
    public static final int PlatformChannel_kMethodCallResultCodeNotSyncMethod = 1;
    public static final int PlatformChannel_kMethodCallResultCodeNotImplemented = 2;  // End.
    public static final int PlatformChannel_kMethodCallResultCodeIllegalArgs = 3;     // End.
    public static final int PlatformChannel_kMethodCallResultCodeUnknown = 4;
    public static final int PlatformChannel_kMethodCallResultCodePending = -1;

    @IntDef({PlatformChannel_kMethodCallResultCodeSuccess, PlatformChannel_kMethodCallResultCodeNotSyncMethod, PlatformChannel_kMethodCallResultCodeNotImplemented, PlatformChannel_kMethodCallResultCodeIllegalArgs, PlatformChannel_kMethodCallResultCodeUnknown, PlatformChannel_kMethodCallResultCodePending})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatformChannelMethodCallResultCode {}

    /**
     * The platform events fill 0 through 4.
     */
    public static final int PlatformChannel_kPlatformEventOnMethodCall = 0;
    public static final int PlatformChannel_kPlatformEventOnMethodCancel = 1;
    public static final int PlatformChannel_kPlatformEventOnSubscribe = 2;
    public static final int PlatformChannel_kPlatformEventOnUnSubscribe = 3;
    public static final int PlatformChannel_kPlatformEventOnGetStateCall = 4;

    @IntDef({PlatformChannel_kPlatformEventOnMethodCall, PlatformChannel_kPlatformEventOnMethodCancel, PlatformChannel_kPlatformEventOnSubscribe, PlatformChannel_kPlatformEventOnUnSubscribe, PlatformChannel_kPlatformEventOnGetStateCall})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatformChannelPlatformEvent {}

    /**
     * The callback codes 1000 to 1002 lie outside the 0 to 4 range of this service's event and
     * call codes, so an int holding one of them cannot equal any of those.
     */
    public static final int PlatformChannel_kPlatformCallbackSetPlatformMethodResult = 1000;
    public static final int PlatformChannel_kPlatformCallbackDispatchPlatformEvent = 1001;
    public static final int PlatformChannel_kPlatformCallbackNotifyStateChange = 1002;

    @IntDef({PlatformChannel_kPlatformCallbackSetPlatformMethodResult, PlatformChannel_kPlatformCallbackDispatchPlatformEvent, PlatformChannel_kPlatformCallbackNotifyStateChange})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatformChannelPlatformCallback {}

    /**
     * The call codes fill 0 through 4 in the same order as the events: the method invocation is 0
     * beside the method-call event at 0, and the get-state invocation is 4 beside the get-state
     * event at 4.
     */
    public static final int PlatformChannel_kCallFuncInvokePlatformMethod = 0;
    public static final int PlatformChannel_kCallFuncCancelInvokePlatformMethod = 1;
    public static final int PlatformChannel_kCallFuncSubscribePlatformEvent = 2;
    public static final int PlatformChannel_kCallFuncUnsubscribePlatformEvent = 3;
    public static final int PlatformChannel_kCallFuncInvokeGetState = 4;

    /**
     * The annotation is named ExportedFunction rather than CallFunc, but lint applies it the same
     * way, accepting only 0 through 4.
     */
    @IntDef({PlatformChannel_kCallFuncInvokePlatformMethod, PlatformChannel_kCallFuncCancelInvokePlatformMethod, PlatformChannel_kCallFuncSubscribePlatformEvent, PlatformChannel_kCallFuncUnsubscribePlatformEvent, PlatformChannel_kCallFuncInvokeGetState})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatformChannelExportedFunction {}

    /**
     * The notification events are 0 and 1.
     */
    public static final int CommonNotification_kEventUpdateNotificationState = 0; /* NSString* notificationName NSDictionary* */
    public static final int CommonNotification_kEventCloseBusinessNotifications = 1; /* null */

    @IntDef({CommonNotification_kEventUpdateNotificationState, CommonNotification_kEventCloseBusinessNotifications})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommonNotificationEvent{}

    /**
     * The notification call codes run from 0 to 3. Closing business notifications is event 1 but
     * call 2, because the update call takes 0 and the click call takes 1.
     */
    public static final int CommonNotification_kCallFuncNotificationUpdate = 0; /* NSInteger event NSString* notificationName NSDictionary*/
    public static final int CommonNotification_kCallFuncNotificationClick = 1; /* NSString* notificationName NSString* openUrl NSString* NSString* */
    public static final int CommonNotification_kCallFuncCloseBusinessNotifications = 2; /* integer */
    public static final int CommonNotification_kCallFuncShowNotificationFromWeb = 3; /* Json */

    @IntDef({CommonNotification_kCallFuncNotificationUpdate, CommonNotification_kCallFuncNotificationClick, CommonNotification_kCallFuncCloseBusinessNotifications, CommonNotification_kCallFuncShowNotificationFromWeb})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommonNotificationCallFunc{}

    /**
     * The department-info result codes are 0 for success and 1 for an invalid ticket.
     */
    public static final int WeWorkLink_kDepartmentInfoResultCodeSuccess = 0;
    public static final int WeWorkLink_kDepartmentInfoResultCodeTicketInvalid = 1;

    @IntDef({WeWorkLink_kDepartmentInfoResultCodeSuccess, WeWorkLink_kDepartmentInfoResultCodeTicketInvalid})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeWorkLinkGetDepartmentInfoResultCode{}

    /**
     * The link events fill 0 through 4 without a gap.
     */
    public static final int WeWorkLink_kEventSDKCodeUpdate = 0;
    public static final int WeWorkLink_kEventSDKInit = 1;
    public static final int WeWorkLink_kEventSDKUnInit = 2;
    public static final int WeWorkLink_kEventTicketUpdate = 3;
    public static final int WeWorkLink_kEventInitwwlinkSdkFormDpi = 4;

    @IntDef({WeWorkLink_kEventSDKCodeUpdate, WeWorkLink_kEventSDKInit, WeWorkLink_kEventSDKUnInit, WeWorkLink_kEventTicketUpdate, WeWorkLink_kEventInitwwlinkSdkFormDpi})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeWorkLinkEvent{}

    // String suiteId, int weworkCode
    public static final int WeWorkLink_kCallFuncUpdateSDKLoginState = 0;
    public static final int WeWorkLink_kCallFuncNotifySDKInited = 1;   // NA
    // int resultCode, String deptInfo.
    public static final int WeWorkLink_kCallFuncGetDepartmentInfoComplete = 2;
    public static final int WeWorkLink_kCallFuncGetTicket = 3;         // NA
    public static final int WeWorkLink_kCallReInitFromDPIChange = 4;   // NA

    @IntDef({WeWorkLink_kCallFuncUpdateSDKLoginState, WeWorkLink_kCallFuncNotifySDKInited, WeWorkLink_kCallFuncGetDepartmentInfoComplete, WeWorkLink_kCallFuncGetTicket,
        WeWorkLink_kCallReInitFromDPIChange})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeWorkLinkCallFunc{}

    /**
     * The pay events fill 0 through 7. The trailing comments list the argument types each event
     * carries.
     */
    public static final int Pay_kEventNativeLaunchPay = 0;/* NSString* items, NSInteger handlingType */
    public static final int Pay_kEventNativeIOSJumpAutoMonthService = 1;/* NSString *pay_url NSString *scheme NSString *yyb_open_url  */
    public static final int Pay_kEventNativeShowAlert = 2;/* NSString* title NSString* desc NSString *ok*/
    public static final int Pay_kEventNativeShowToast = 3;/* NSString* */
    public static final int Pay_kEventNativeLaunchReprovidePay = 4;/* NSString* items */
    public static final int Pay_kEventNativeLaunchMidasPay = 5;/* NSString* items */
    public static final int Pay_kEventNativeGetIntroPriceInfo = 6;/* NSInteger* active_id NSInteger *source NSInteger*/
    public static final int Pay_kEventNativeGetVooVLocalProductInfo = 7;/* NSInteger product_type/耳机类型 NSInteger*/

    @IntDef({Pay_kEventNativeLaunchPay, Pay_kEventNativeIOSJumpAutoMonthService, Pay_kEventNativeShowAlert, Pay_kEventNativeShowToast, Pay_kEventNativeLaunchReprovidePay, Pay_kEventNativeLaunchMidasPay, Pay_kEventNativeGetIntroPriceInfo, Pay_kEventNativeGetVooVLocalProductInfo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayEvent{}

    /**
     * The pay call codes fill 0 through 4. The long comment above the last one gives the order of
     * its fields.
     */
    public static final int Pay_kCallFuncJumpWechatAuth = 0;/* NSString* appId NSString* nonce NSString*path NSInteger envVersion*/
    public static final int Pay_kCallFuncNativePayFinish = 1;/* NSString* items, PayStatus payStatus, NSString* info */
    public static final int Pay_kCallFuncNativeGetIntroPriceInfoResp = 2;/* NSString* NSString* NSInteger ProductStatus*/
    public static final int Pay_kCallFuncNativeGetCurrMidasEnv = 3;    // None.
    // String product_id, bool is_in_trial, bool is_in_trial_2, bool is_in_trial_3, bool is_in_trial_4,
    // bool is_in_trial_5, int expiration, String product_name, String product_desc, String price, int can_purchase_type
    public static final int Pay_kCallFuncNativeGetVooVLocalProductInfoResp = 4;

    @IntDef({Pay_kCallFuncJumpWechatAuth, Pay_kCallFuncNativePayFinish, Pay_kCallFuncNativeGetIntroPriceInfoResp, Pay_kCallFuncNativeGetCurrMidasEnv, Pay_kCallFuncNativeGetVooVLocalProductInfoResp})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayCallFunc{}

    /**
     * The audio call codes are 0 and 1: the first switches injection on or off, and the second
     * carries the data.
     */
    public static final int AudioRender_kCallFuncEnableInjectAudio = 0; // Boolean, null.
    public static final int AudioRender_kCallFuncInjectAudioData = 1;   // byte[](Audio data), null.

    @IntDef({AudioRender_kCallFuncEnableInjectAudio, AudioRender_kCallFuncInjectAudioData})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioRenderCallFunc {}

    /**
     * The device model types run from 0 to 3. Java's default int 0 equals the first type, so an
     * unset field reads as that type.
     */
    public static final int DeviceInfo_kIPadDeviceModelTypePro = 0;
    public static final int DeviceInfo_kIPadDeviceModelTypeAir = 1;
    public static final int DeviceInfo_kIPadDeviceModelTypeNormal = 2;
    public static final int DeviceInfo_kIPadDeviceModelTypeMini = 3;

    @IntDef({DeviceInfo_kIPadDeviceModelTypePro, DeviceInfo_kIPadDeviceModelTypeAir, DeviceInfo_kIPadDeviceModelTypeNormal, DeviceInfo_kIPadDeviceModelTypeMini})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceInfoIPadDeviceModelType {}

    /**
     * The device-info call codes fill 0 through 3; the model-type query at 3 relates to the type
     * group above only by name.
     */
    public static final int DeviceInfo_kCallFuncIsPoorIPhoneDeviceForVideoGrid33 = 0;
    public static final int DeviceInfo_kCallFuncGetIosDevicePlatform = 1;
    public static final int DeviceInfo_kCallFuncGetDeviceMaxAcceptableStreamCount = 2;
    public static final int DeviceInfo_kCallFuncGetIPadDeviceModelType = 3;

    @IntDef({DeviceInfo_kCallFuncIsPoorIPhoneDeviceForVideoGrid33, DeviceInfo_kCallFuncGetIosDevicePlatform, DeviceInfo_kCallFuncGetDeviceMaxAcceptableStreamCount, DeviceInfo_kCallFuncGetIPadDeviceModelType})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceInfoCallFunc {}

    /**
     * The upgrade events run from 0 to 2. The trailing comments give the fields each event
     * carries.
     */
    public static final int PackageUpgrade_kEventUpdateNotificationState = 0; /* NSString* notificationName NSDictionary* */
    public static final int PackageUpgrade_kEventInstallPackage = 1; /* string version, string patch_url, url string MD5String integer platform_enum */
    public static final int PackageUpgrade_kEventPatchPackage = 2; /* string MD5String */

    @IntDef({PackageUpgrade_kEventUpdateNotificationState, PackageUpgrade_kEventInstallPackage, PackageUpgrade_kEventPatchPackage})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PackageUpgradeEvent {}

    /**
     * The upgrade call codes fill 0 through 8, and all nine are listed in PackageUpgradeCallFunc.
     */
    public static final int PackageUpgrade_kCallFuncDownload = 0; /* NSString* version; none */
    public static final int PackageUpgrade_kCallFuncCancelDownload = 1; /* NSString* version; none */
    // string version;int purevision;string updateMessage;int updateType;int pushMessageID;string informRoomid
    public static final int PackageUpgrade_kCallFuncNotificationClick = 2;
    public static final int PackageUpgrade_kCallFuncInstallPackage = 3; /* string MD5String; none*/
    public static final int PackageUpgrade_kCallFuncCheckNeedToShowInstallAlertOnStartUp = 4; /* none */
    public static final int PackageUpgrade_kCallFuncNeverShowInstallAlertOnStartUpForThisPackage = 5;  // String version.
    public static final int PackageUpgrade_kCallFuncPatchPackageCompleted = 6; /* string version */
    public static final int PackageUpgrade_kCallFuncPatchCheckContinue = 7; /* string version */
    public static final int PackageUpgrade_kCallFuncCheckAppUpgraded = 8; /* relaunch app */

    @IntDef({PackageUpgrade_kCallFuncDownload, PackageUpgrade_kCallFuncCancelDownload, PackageUpgrade_kCallFuncNotificationClick, PackageUpgrade_kCallFuncInstallPackage,
        PackageUpgrade_kCallFuncCheckNeedToShowInstallAlertOnStartUp, PackageUpgrade_kCallFuncNeverShowInstallAlertOnStartUpForThisPackage, PackageUpgrade_kCallFuncPatchPackageCompleted, PackageUpgrade_kCallFuncPatchCheckContinue, PackageUpgrade_kCallFuncCheckAppUpgraded})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PackageUpgradeCallFunc {}

    /**
     * The assistant events are 0 for the zoomed state and 1 for a version change.
     */
    public static final int UIAssistant_kEventInMeetingWndIsZoomed = 0;    // Number.
    public static final int UIAssistant_kEventInMeetingWndVersionChanged = 1;   // Number.

    @IntDef({UIAssistant_kEventInMeetingWndIsZoomed, UIAssistant_kEventInMeetingWndVersionChanged})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UIAssistantEvent {}

    /**
     * The assistant call codes fill 0 through 12. The zoomed state is event 0 but call 1, because
     * the chat cell-height query takes 0.
     */
    public static final int UIAssistant_kCallFuncGetCellViewHeightForChat = 0; /* null. */
    public static final int UIAssistant_kCallFuncInMeetingWndIsZoomed = 1; /* Bool */
    public static final int UIAssistant_kCallFuncGetThemeColor = 2; // Number.
    public static final int UIAssistant_kCallFuncGetDarkThemeColor = 3; // Number.
    public static final int UIAssistant_kCallFuncGetThemeColorStr = 4;  // String.
    public static final int UIAssistant_kCallFuncGetDarkThemeColorStr = 5;  // String.
    public static final int UIAssistant_kCallFuncIsInMeetingNewVersion = 6; // Number.
    public static final int UIAssistant_kCallFuncIsInMeetingNewVersionUI = 7; // Number.
    public static final int UIAssistant_kCallFuncIsInMeetingLayoutDarkMode = 8; // Number.
    public static final int UIAssistant_kCallFuncInMeetingNewVersionUIHitTestResult = 9;//会议新版本拖动
    // null.
    public static final int UIAssistant_kCallFuncSetInMeetingUiCreated = 10;
    // null.
    public static final int UIAssistant_kCallFuncSetInMeetingUiDestroyed = 11;
    // bool(True-启动创建 False-退出释放).
    public static final int UIAssistant_kCallFuncSetInMeetingUiSwitchUpdate = 12;

    @IntDef({UIAssistant_kCallFuncGetCellViewHeightForChat, UIAssistant_kCallFuncInMeetingWndIsZoomed, UIAssistant_kCallFuncGetThemeColor, UIAssistant_kCallFuncGetDarkThemeColor, UIAssistant_kCallFuncGetThemeColorStr, UIAssistant_kCallFuncGetDarkThemeColorStr, UIAssistant_kCallFuncIsInMeetingNewVersion, UIAssistant_kCallFuncIsInMeetingNewVersionUI, UIAssistant_kCallFuncIsInMeetingLayoutDarkMode, UIAssistant_kCallFuncInMeetingNewVersionUIHitTestResult, UIAssistant_kCallFuncSetInMeetingUiCreated, UIAssistant_kCallFuncSetInMeetingUiDestroyed, UIAssistant_kCallFuncSetInMeetingUiSwitchUpdate})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UIAssistantCallFunc {}

    /**
     * The red-dot events are 0 and 1, and the calls are 0 to 2. The environment update event and
     * the get-environment call share the value 1.
     */
    public static final int AppRedDot_kUpdateRedDotCount = 0;
    public static final int AppRedDot_kUpdateEnvironment = 1;

    @IntDef({AppRedDot_kUpdateRedDotCount, AppRedDot_kUpdateEnvironment})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppRedDotEvent {}

    public static final int AppRedDot_kCallResetRedDot = 0;
    public static final int AppRedDot_kCallGetEnvironment = 1;
    public static final int AppRedDot_kCallAddAppIconRedDotCount = 2;

    @IntDef({AppRedDot_kCallResetRedDot, AppRedDot_kCallGetEnvironment, AppRedDot_kCallAddAppIconRedDotCount})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppRedDotCallFunc {}

    /**
     * The ring events fill 0 through 3.
     */
    public static final int Ring_kEventUpdateNotificationState = 0;
    public static final int Ring_kEventGetAppLifecycleStatus = 1;
    public static final int Ring_kEventEnableFullScreenIntent = 2;
    public static final int Ring_kEventUpdateUserInfo = 3;

    @IntDef({Ring_kEventUpdateNotificationState, Ring_kEventGetAppLifecycleStatus, Ring_kEventEnableFullScreenIntent, Ring_kEventUpdateUserInfo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RingEvent {}

    /**
     * The reply types start at 1 and run to 4, so 0 is not a reply type. The full-screen entry is
     * spelled differently from its neighbours but is listed at 4 like the others.
     */
    public static final int Ring_kReplyTypeExpand = 1;
    public static final int Ring_kReplyTypeAccept = 2;
    public static final int Ring_kReplyTypeDecline = 3;
    public static final int Ring_kReplayTypeFullScreen = 4;

    @IntDef({Ring_kReplyTypeExpand, Ring_kReplyTypeAccept, Ring_kReplyTypeDecline, Ring_kReplayTypeFullScreen})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RingReplyType {}

    /**
     * The ring call codes fill 0 through 4.
     */
    public static final int Ring_kCallFuncReplyRingFromNotification = 0;
    public static final int Ring_kCallFuncGetStateByInviteId = 1;
    public static final int Ring_kCallFuncTPNSRingPushReceived = 2;
    public static final int Ring_kCallFuncCheckIsInMeeting = 3;
    public static final int Ring_kCallFuncInviteReach = 4;

    @IntDef({Ring_kCallFuncReplyRingFromNotification, Ring_kCallFuncGetStateByInviteId, Ring_kCallFuncTPNSRingPushReceived, Ring_kCallFuncCheckIsInMeeting, Ring_kCallFuncInviteReach})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RingCallFunc {}

    /**
     * The gray-page service has a single event code, 0.
     */
    public static final int PageGray_KEvenStartUpEnableGray = 0;

    @IntDef({PageGray_KEvenStartUpEnableGray})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageGrayEvent {}

    /**
     * The two query codes are 0 and 1; both take a scheme trace ID, as the trailing comments
     * state.
     */
    public static final int PageGray_kQuerySchemeGray = 0;   // String scheme_traceId
    public static final int PageGray_kQueryAllSchemeGrayConfig = 1;  // String scheme_traceId

    /**
     * The suppression on this annotation silences only an IDE visibility inspection and does not
     * change which values lint accepts.
     */
    @SuppressWarnings("WeakerAccess")
    @IntDef({PageGray_kQuerySchemeGray, PageGray_kQueryAllSchemeGrayConfig})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageGrayCallFunc {}

    /**
     * The privacy events are 0 and 1, and the privacy calls at 941 are also 0 and 1, numbered
     * separately.
     */
    public static final int PrivacyPersonal_KEventWordingResUpdateComplete = 0;   // /* VersionInfo */
    public static final int PrivacyPersonal_KEventPermissionNotifyEnableChange = 1;

    @IntDef({PrivacyPersonal_KEventWordingResUpdateComplete, PrivacyPersonal_KEventPermissionNotifyEnableChange})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivacyPersonalEvent {}

    public static final int PrivacyPersonal_kQueryWording = 0;   // String activitiesName
    public static final int PrivacyPersonal_kReportGrantState = 1;  // /* state activitiesName */

    @IntDef({PrivacyPersonal_kQueryWording, PrivacyPersonal_kReportGrantState})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivacyPersonalCallFunc {}

    /**
     * The resource events run from 0 to 2; the first carries version info, as its trailing comment
     * states.
     */
    public static final int TbsRes_KEventTbsResUpdateComplete = 0;   // /* VersionInfo */
    public static final int TbsRes_KEventTbsEnableWinhttpResolver = 1; /* null */
    public static final int TbsRes_KEventTbsSupportGpu = 2; /* null */

    @IntDef({TbsRes_KEventTbsResUpdateComplete, TbsRes_KEventTbsEnableWinhttpResolver, TbsRes_KEventTbsSupportGpu})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TbsResEvent {}

    public static final int TbsRes_kGetRes = 0;                // VersionInfo which VersionInfo
    public static final int TbsRes_RemoveDelegate = 1;         // CppService *
    public static final int TbsRes_kGetDatabasePath = 2;
    public static final int TbsRes_kCheckTbsDownloadVersion = 3;    /* BuildVersionInfo */
    public static final int TbsRes_kEventStartPreloadWebview = 3; /* null */
    public static final int TbsRes_kEventNoUseSystemProxySwitch = 4;/* IntegerResponse */
    public static final int TbsRes_kEventRenderCrashConfig = 5;   /* IntegerResponse */
    public static final int TbsRes_kEventConsumeTabConfig = 6;     /* IntegerResponse */
    public static final int TbsRes_kEventDisableSandboxFallback = 7; /* IntegerResponse */
    public static final int TbsRes_kEventDisableDirectWriteConfig = 8; /* IntegerResponse */

    /**
     * Lint compares only the int values in this list, so any constant whose value appears here
     * passes the check, whatever its name.
     */
    @IntDef({TbsRes_kGetRes, TbsRes_RemoveDelegate, TbsRes_kGetDatabasePath, TbsRes_kCheckTbsDownloadVersion, TbsRes_kEventStartPreloadWebview,
        TbsRes_kEventNoUseSystemProxySwitch, TbsRes_kEventRenderCrashConfig, TbsRes_kEventConsumeTabConfig, TbsRes_kEventDisableSandboxFallback,
        TbsRes_kEventDisableDirectWriteConfig })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TbsResCallFunc {}

    /**
     * The component types are 0 for the default component and 1 for the image button.
     */
    public static final int Uikit_kComponentDefault = 0;
    public static final int Uikit_kComponentImageButton = 1;

    @IntDef({Uikit_kComponentDefault, Uikit_kComponentImageButton})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UikitComponentType {}

    /**
     * The theme switch is event 0 here but call 6 in the call group below.
     */
    public static final int Uikit_kEventSwitchTheme = 0;

    @IntDef({Uikit_kEventSwitchTheme})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UikitEvent {}

    /**
     * The kit call codes fill 0 through 6. The init call at 0 is followed by init-finished at 1,
     * and then by the query calls.
     */
    public static final int Uikit_kCallFuncInit = 0;
    public static final int Uikit_kCallFuncInitFinished = 1;
    public static final int Uikit_kCallFuncQueryConfig = 2;
    public static final int Uikit_kCallFuncQueryStyle = 3;
    public static final int Uikit_kCallFuncQueryComponent = 4;
    public static final int Uikit_kCallFuncQueryAll = 5;
    public static final int Uikit_kCallFuncSwitchTheme = 6;

    @IntDef({Uikit_kCallFuncInit, Uikit_kCallFuncInitFinished, Uikit_kCallFuncQueryConfig, Uikit_kCallFuncQueryStyle, Uikit_kCallFuncQueryComponent, Uikit_kCallFuncQueryAll, Uikit_kCallFuncSwitchTheme})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UikitCallFunc {}

    public static final int ScanLocalCalendar_kCallFuncUploadMeetingURLs = 1;
    public static final int ScanLocalCalendar_kCallFuncCheckShouldUploadURLs = 2;

    @IntDef({ScanLocalCalendar_kCallFuncUploadMeetingURLs, ScanLocalCalendar_kCallFuncCheckShouldUploadURLs})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanLocalCalendarCallFunc {}

    /**
     * The image events are 0 and 1, each carrying image parameters, as the trailing comments
     * state.
     */
    public static final int ImageRender_kEventStartConvertTextToImage = 0;    /* ImageParams */
    public static final int ImageRender_kEventGenerateRecordCover = 1;        /* MPImageService::ImageParams */

    @IntDef({ImageRender_kEventStartConvertTextToImage, ImageRender_kEventGenerateRecordCover})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageRenderEvent {}

    /**
     * The image call codes start at 1 and run to 13, so 0 is not a call code even though the
     * events start at 0. Text-to-image conversion is event 0 but call 1, and record-cover
     * generation is event 1 but call 3.
     */
    public static final int ImageRender_kCallFuncStartConvertTextToImage = 1;
    public static final int ImageRender_kCallFuncInputImageToDevice = 2;
    public static final int ImageRender_kCallFuncGenerateRecordCover = 3;
    public static final int ImageRender_kCallFuncSetRecordCover = 4;
    public static final int ImageRender_kCallFuncRecordWatermarkTextToImage = 5;
    public static final int ImageRender_kCallFuncRecordCaptureToImage = 6;
    public static final int ImageRender_kCallFuncClearRecordCaptureImages = 7;
    public static final int ImageRender_kCallFuncRefreshRecordCaptureImages = 8;
    public static final int ImageRender_kCallFuncRecordCacheImage = 9;
    public static final int ImageRender_kCallFuncUpdateRecordTimerState = 10;
    public static final int ImageRender_kCallFuncUnpreImage = 11;
    public static final int ImageRender_kCallFuncClearCacheImages = 12;
    public static final int ImageRender_KCallFuncUpdateCaptureState = 13;

    /**
     * All 13 call codes are listed, including the last one written with a capital K, so lint
     * accepts 1 through 13.
     */
    @IntDef({ImageRender_kCallFuncStartConvertTextToImage, ImageRender_kCallFuncInputImageToDevice, ImageRender_kCallFuncGenerateRecordCover,
            ImageRender_kCallFuncSetRecordCover, ImageRender_kCallFuncRecordWatermarkTextToImage, ImageRender_kCallFuncRecordCaptureToImage,
            ImageRender_kCallFuncClearRecordCaptureImages, ImageRender_kCallFuncRefreshRecordCaptureImages, ImageRender_kCallFuncRecordCacheImage,
            ImageRender_kCallFuncUpdateRecordTimerState, ImageRender_kCallFuncUnpreImage, ImageRender_kCallFuncClearCacheImages, ImageRender_KCallFuncUpdateCaptureState
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageRenderCallFunc {}

    /**
     * The live-play events run from 10 to 14. Each is exactly 9 more than the call code of the
     * same name below; for example, setup is event 10 and call 1.
     */
    public static final int WatchLiveService_kEventSetupSDK = 10;
    public static final int WatchLiveService_kEventStartPlay = 11;
    public static final int WatchLiveService_kEventStopPlay = 12;
    public static final int WatchLiveService_kEventPlayerSDKNetStatus = 13;
    public static final int WatchLiveService_kEventPlayerSDKPlayEvent = 14;

    @IntDef({WatchLiveService_kEventSetupSDK, WatchLiveService_kEventStartPlay, WatchLiveService_kEventStopPlay, WatchLiveService_kEventPlayerSDKNetStatus, WatchLiveService_kEventPlayerSDKPlayEvent})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveServiceEvent {}

    /**
     * The call codes run from 1 to 5, so they never overlap the event range of 10 to 14.
     */
    public static final int WatchLiveService_kCallFuncSetupSDK = 1;
    public static final int WatchLiveService_kCallFuncStartPlay = 2;
    public static final int WatchLiveService_kCallFuncStopPlay = 3;
    public static final int WatchLiveService_kCallFuncSDKNetStatus = 4;
    public static final int WatchLiveService_kCallFuncSDKPlayEvent = 5;

    @IntDef({WatchLiveService_kCallFuncSetupSDK, WatchLiveService_kCallFuncStartPlay, WatchLiveService_kCallFuncStopPlay, WatchLiveService_kCallFuncSDKNetStatus, WatchLiveService_kCallFuncSDKPlayEvent})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchLiveServiceCallFunc {}

    /**
     * The keep states run from 0 to 3. The forbidden state equals Java's default int, so an unset
     * state field reads as forbidden.
     */
    public static final int KeepWebAppQuateZo_kStateForbidden = 0;
    public static final int KeepWebAppQuateZo_kStateOpen = 1;
    public static final int KeepWebAppQuateZo_kStateClose = 2;
    public static final int KeepWebAppQuateZo_kStateFeatureDisable = 3;

    @IntDef({KeepWebAppQuateZo_kStateForbidden,KeepWebAppQuateZo_kStateOpen,KeepWebAppQuateZo_kStateClose,KeepWebAppQuateZo_kStateFeatureDisable})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeepWebAppQuateZoKeepState {}

    /**
     * The keep call codes fill 0 through 5; the get and update pairs sit next to each other at 1
     * and 2, and at 3 and 4.
     */
    public static final int KeepWebAppQuateZo_kCallFuncUpdateAppOriginFlag = 0;
    public static final int KeepWebAppQuateZo_kCallFuncGetAppQuateZoFlag= 1;
    public static final int KeepWebAppQuateZo_kCallFuncUpdateAppQuateZoFlag= 2;
    public static final int KeepWebAppQuateZo_kCallFuncGetRefusedKeepWebAppTime = 3;
    public static final int KeepWebAppQuateZo_kCallFuncUpdateRefusedKeepWebAppTime = 4;
    public static final int KeepWebAppQuateZo_kCallFuncGetKeepAppMainSwitchState = 5;

    @IntDef({KeepWebAppQuateZo_kCallFuncUpdateAppOriginFlag,KeepWebAppQuateZo_kCallFuncGetAppQuateZoFlag,KeepWebAppQuateZo_kCallFuncUpdateAppQuateZoFlag,KeepWebAppQuateZo_kCallFuncGetRefusedKeepWebAppTime,
            KeepWebAppQuateZo_kCallFuncUpdateRefusedKeepWebAppTime,KeepWebAppQuateZo_kCallFuncGetKeepAppMainSwitchState})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeepWebAppQuateZoCallFunc {}

    /**
     * The in-use status is 0 or 1. The permission-state group below gives its own in-use state the
     * value 3, so the two in-use values are not interchangeable.
     */
    public static final int OpenAppPermission_kNormal = 0;
    public static final int OpenAppPermission_kInUse = 1;

    @IntDef({OpenAppPermission_kNormal, OpenAppPermission_kInUse})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenAppPermissionInUseStatusValue {}

    /**
     * The permission states run from 0 to 3; unknown at 0 is what an unset int field holds.
     */
    public static final int OpenAppPermission_kStateUnknown = 0;
    public static final int OpenAppPermission_kStateAllow = 1;
    public static final int OpenAppPermission_kStateDenied = 2;
    public static final int OpenAppPermission_kStateInUse = 3;

    @IntDef({OpenAppPermission_kStateUnknown,OpenAppPermission_kStateAllow,OpenAppPermission_kStateDenied,OpenAppPermission_kStateInUse})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenAppPermissionPermissionState {}

    /**
     * The permission types fill 0 through 6, with unknown at 0.
     */
    public static final int OpenAppPermission_kTypeUnknown = 0;
    public static final int OpenAppPermission_kTypeCamera = 1;
    public static final int OpenAppPermission_kTypePhotoLibrary = 2;
    public static final int OpenAppPermission_kTypeDocument = 3;
    public static final int OpenAppPermission_kTypePosition = 4;
    public static final int OpenAppPermission_kTypeMicrophone = 5;
    public static final int OpenAppPermission_kTypeBluetooth = 6;

    @IntDef({OpenAppPermission_kTypeUnknown,OpenAppPermission_kTypeCamera,OpenAppPermission_kTypePhotoLibrary,OpenAppPermission_kTypeDocument,
            OpenAppPermission_kTypePosition,OpenAppPermission_kTypeMicrophone,OpenAppPermission_kTypeBluetooth})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenAppPermissionPermissionType {}

    /**
     * The permission call codes fill 0 through 7, and all eight are listed below.
     */
    public static final int OpenAppPermission_kCallFuncGetWebApInterceptJsFlag = 0;
    public static final int OpenAppPermission_kCallFuncGetSinglePermissionDescAndState = 1;
    public static final int OpenAppPermission_kCallFuncSetSinglePermissionState = 2;
    public static final int OpenAppPermission_kCallFuncGetPermissionsStateData = 3;
    public static final int OpenAppPermission_kCallFuncUpdatePermissionsDescData = 4;
    public static final int OpenAppPermission_kCallFuncGetPermissionsDescData = 5;
    public static final int OpenAppPermission_kCallFuncReportPermissionData = 6;
    public static final int OpenAppPermission_kCallFuncIsPermissionsRestrictEnable = 7;

    @IntDef({OpenAppPermission_kCallFuncGetWebApInterceptJsFlag,OpenAppPermission_kCallFuncGetSinglePermissionDescAndState,OpenAppPermission_kCallFuncSetSinglePermissionState,OpenAppPermission_kCallFuncGetPermissionsStateData,
            OpenAppPermission_kCallFuncUpdatePermissionsDescData,OpenAppPermission_kCallFuncGetPermissionsDescData,OpenAppPermission_kCallFuncReportPermissionData,OpenAppPermission_kCallFuncIsPermissionsRestrictEnable})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenAppPermissionCallFunc {}

    /**
     * The API-check call codes fill 0 through 5. The allow-list setter is at 0, ahead of the five
     * checks.
     */
    public static final int JsApiCheck_kCallFuncSetUrlAllowList = 0;
    public static final int JsApiCheck_kCallFuncCheckApi = 1;
    public static final int JsApiCheck_kCallFuncCheckUrl = 2;
    public static final int JsApiCheck_kCallFuncCheckFrequency = 3;
    public static final int JsApiCheck_kCallFuncCheckParamsSize = 4;
    public static final int JsApiCheck_kCallFuncCheckDomainConfig = 5;

    @IntDef({JsApiCheck_kCallFuncSetUrlAllowList,JsApiCheck_kCallFuncCheckApi,JsApiCheck_kCallFuncCheckUrl,JsApiCheck_kCallFuncCheckFrequency,
            JsApiCheck_kCallFuncCheckParamsSize,JsApiCheck_kCallFuncCheckDomainConfig})
    @Retention(RetentionPolicy.SOURCE)
    public @interface JsApiCheckCallFunc {}

    /**
     * The web user events run from 0 to 2: changed, added and removed.
     */
    public static final int WebOpenApp_kEventNotifyWebUserInfoChanged = 0;
    public static final int WebOpenApp_kEventNotifyWebUserAdd = 1;
    public static final int WebOpenApp_kEventNotifyWebUserRemove = 2;

    @IntDef({WebOpenApp_kEventNotifyWebUserInfoChanged, WebOpenApp_kEventNotifyWebUserAdd, WebOpenApp_kEventNotifyWebUserRemove})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebOpenAppEvent {}

    /**
     * The web user call codes fill 0 through 10, and all 11 are listed in WebOpenAppCallFunc.
     */
    public static final int WebOpenApp_kCallFuncGetAllWebUserInfos = 0;
    public static final int WebOpenApp_kCallFuncGetWebUserInfosWithIndexAndPageCount = 1;
    public static final int WebOpenApp_kCallFuncGetWebUserInfosWithOpenAppId = 2;
    public static final int WebOpenApp_kCallFuncGetSelfWebUserInfosWithOpenAppId = 3;
    public static final int WebOpenApp_kCallFuncGetWebUserInfoWithOpenAppIdAndWebOpenUserId = 4; // NSDictionary type
    public static final int WebOpenApp_kCallFuncRegisterWebUserChangedEventCallback = 5;
    public static final int WebOpenApp_kCallFuncUnRegisterWebUserChangedEventCallback = 6;
    public static final int WebOpenApp_kCallFuncSubscribeWebOpenUserStatus = 7;
    public static final int WebOpenApp_kCallFuncGetUserInfoWithOpenAppIdAndWebOpenUserId = 8;
    public static final int WebOpenApp_kCallFuncGetUserInfoWithWebUserId = 9;
    public static final int WebOpenApp_kCallFuncGetWebUserInfoWithUniqueId = 10;

    @IntDef({WebOpenApp_kCallFuncGetAllWebUserInfos, WebOpenApp_kCallFuncGetWebUserInfosWithIndexAndPageCount,
            WebOpenApp_kCallFuncGetWebUserInfosWithOpenAppId, WebOpenApp_kCallFuncGetSelfWebUserInfosWithOpenAppId,
            WebOpenApp_kCallFuncGetWebUserInfoWithOpenAppIdAndWebOpenUserId, WebOpenApp_kCallFuncRegisterWebUserChangedEventCallback,
            WebOpenApp_kCallFuncUnRegisterWebUserChangedEventCallback, WebOpenApp_kCallFuncSubscribeWebOpenUserStatus,
            WebOpenApp_kCallFuncGetUserInfoWithOpenAppIdAndWebOpenUserId, WebOpenApp_kCallFuncGetUserInfoWithWebUserId,
            WebOpenApp_kCallFuncGetWebUserInfoWithUniqueId})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebOpenAppCallFunc {}

    /**
     * The template call codes run from 0 to 3. The load and remove calls take the processed URL
     * string noted beside them.
     */
    public static final int WebViewTemplate_kCallFuncLoadTemplateWebView = 0; // 内部处理后的url string
    public static final int WebViewTemplate_kCallFuncRemoveTemplateWebView = 1; // 内部处理后的url string
    public static final int WebViewTemplate_kCallFuncGetWebCacheInitStatus = 2;
    public static final int WebViewTemplate_kCallFuncTemplateWebViewIsExist = 3;

    @IntDef({WebViewTemplate_kCallFuncLoadTemplateWebView, WebViewTemplate_kCallFuncRemoveTemplateWebView, WebViewTemplate_kCallFuncGetWebCacheInitStatus, WebViewTemplate_kCallFuncTemplateWebViewIsExist})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewTemplateCallFunc {}

    /**
     * The preload events fill 0 through 4, and none of them carries an argument, as the trailing
     * comments note.
     */
    public static final int WebViewPreload_kEventCreateWebview = 0; // null
    public static final int WebViewPreload_kEventDestroyWebview = 1; // null
    public static final int WebViewPreload_kEventPreloadWebview = 2; // null
    public static final int WebViewPreload_kEventClosePreloadWebview = 3; // null
    public static final int WebViewPreload_kEventExecServiceWorkerPrecacheJs = 4; // null

    @IntDef({WebViewPreload_kEventCreateWebview, WebViewPreload_kEventDestroyWebview, WebViewPreload_kEventPreloadWebview, WebViewPreload_kEventClosePreloadWebview, WebViewPreload_kEventExecServiceWorkerPrecacheJs})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewPreloadEvent {}

    public static final int WebViewPreload_kCallFuncCreateWebview = 0; // null
    public static final int WebViewPreload_kCallFuncCreateWebviewFinished = 1; // null
    public static final int WebViewPreload_kCallFuncDestroyWebview = 2; // null
    public static final int WebViewPreload_kCallFuncDestroyWebviewFinished = 3; // null
    public static final int WebViewPreload_kCallFuncPreloadWindow = 4; // null
    public static final int WebViewPreload_kCallFuncPreloadWindowFinished = 5; // null
    public static final int WebViewPreload_kCallFuncClosePreloadWindow = 6; // null
    public static final int WebViewPreload_kCallFuncClosePreloadWindowFinished = 7; // null
    public static final int WebViewPreload_kCallFuncDeletePageCache = 3; // null
    public static final int WebViewPreload_kCallFuncGetWebview = 8; // pageUrl
    public static final int WebViewPreload_kCallFuncGetPreloadWindow = 9; // null
    public static final int WebViewPreload_kCallFuncGetPreloadConfig = 10; // null
    public static final int WebViewPreload_kCallFuncEraseInvalidCommonWebview = 11; // null
    public static final int WebViewPreload_kCallFuncEraseInvalidModuleWebview = 12; // null
    public static final int WebViewPreload_kCallFuncGetServiceWorkerUrl = 13; // null
    public static final int WebViewPreload_kCallFuncUnRegisterEventBefore = 14; // null
    public static final int WebViewPreload_kCallFuncForceStopWebviewPreload = 15; // null
    public static final int WebViewPreload_kCallFuncNotifyPreloadSceneChanged = 16; // null
    public static final int WebViewPreload_kCallFuncServiceWorkerNavigateScheme = 17;
    public static final int WebViewPreload_kCallFuncResetWebStrategy = 18;
    public static final int WebViewPreload_kCallFuncPreloadNewWebview = 19;
    /**
     * At 20, this is the highest preload call code declared in this group.
     */
    public static final int WebViewPreload_kCallFuncOnNavigatorPostPush = 20;

    @IntDef({WebViewPreload_kCallFuncCreateWebview, WebViewPreload_kCallFuncCreateWebviewFinished, WebViewPreload_kCallFuncDestroyWebview, WebViewPreload_kCallFuncDestroyWebviewFinished, WebViewPreload_kCallFuncPreloadWindow, WebViewPreload_kCallFuncPreloadWindowFinished, WebViewPreload_kCallFuncClosePreloadWindow, WebViewPreload_kCallFuncClosePreloadWindowFinished, WebViewPreload_kCallFuncDeletePageCache, WebViewPreload_kCallFuncGetWebview, WebViewPreload_kCallFuncGetPreloadWindow, WebViewPreload_kCallFuncGetPreloadConfig, WebViewPreload_kCallFuncEraseInvalidCommonWebview, WebViewPreload_kCallFuncEraseInvalidModuleWebview, WebViewPreload_kCallFuncGetServiceWorkerUrl, WebViewPreload_kCallFuncUnRegisterEventBefore, WebViewPreload_kCallFuncForceStopWebviewPreload, WebViewPreload_kCallFuncNotifyPreloadSceneChanged, WebViewPreload_kCallFuncServiceWorkerNavigateScheme, WebViewPreload_kCallFuncResetWebStrategy, WebViewPreload_kCallFuncPreloadNewWebview, WebViewPreload_kCallFuncOnNavigatorPostPush})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewPreloadCallFunc {}

    /**
     * This group holds a single preload module value, 0.
     */
    public static final int WebViewPreload_kNotesModule = 0;

    @IntDef({WebViewPreload_kNotesModule})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewPreloadModule {}

    /**
     * The preload time points run from 0 to 2.
     */
    public static final int WebViewPreload_kPreloadTimeProfile = 0;
    public static final int WebViewPreload_kPreloadTimeInMeeting = 1;
    public static final int WebViewPreload_kPreloadTimeHistoryDetail = 2;

    @IntDef({WebViewPreload_kPreloadTimeProfile, WebViewPreload_kPreloadTimeInMeeting, WebViewPreload_kPreloadTimeHistoryDetail})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewPreloadPreloadTime {}

    /**
     * The media-cache call codes fill 0 through 4.
     */
    public static final int WebViewMediaCache_kCallFuncAddMediaCacheInWeb = 0; // null
    public static final int WebViewMediaCache_kCallFuncGetMediaCache = 1; // null
    public static final int WebViewMediaCache_kCallFuncRemoveMediaCacheInWeb = 2; // null
    public static final int WebViewMediaCache_kCallFuncSetMediaPreparedInfo = 3; // 缓存媒体信息
    public static final int WebViewMediaCache_kCallFuncGetCurrentCacheSize = 4;

    @IntDef({WebViewMediaCache_kCallFuncAddMediaCacheInWeb, WebViewMediaCache_kCallFuncGetMediaCache, WebViewMediaCache_kCallFuncRemoveMediaCacheInWeb,
            WebViewMediaCache_kCallFuncSetMediaPreparedInfo, WebViewMediaCache_kCallFuncGetCurrentCacheSize})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewMediaCacheCallFunc {}

    /**
     * The monitoring event and the monitoring call are both 1, so 0 is not accepted by either
     * annotation.
     */
    public static final int ApplicationActivityMonitoring_kEventMonitoringStateChange = 1; // null

    @IntDef({ApplicationActivityMonitoring_kEventMonitoringStateChange})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationActivityMonitoringEvent {}

    public static final int ApplicationActivityMonitoring_kCallApplicationActiveStateChange = 1; // null

    @IntDef({ApplicationActivityMonitoring_kCallApplicationActiveStateChange})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationActivityMonitoringCallFunc {}

    /**
     * The desktop upgrade events run from 0 to 2.
     */
    public static final int DesktopPackageUpgrade_kEventUnarchiverAndInstall = 0; /* string */
    public static final int DesktopPackageUpgrade_kEventUpgradeSuccessToRelaunchApp = 1;
    public static final int DesktopPackageUpgrade_kEventHasUpgradeMessage = 2;

    @IntDef({DesktopPackageUpgrade_kEventUnarchiverAndInstall, DesktopPackageUpgrade_kEventUpgradeSuccessToRelaunchApp, DesktopPackageUpgrade_kEventHasUpgradeMessage})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DesktopPackageUpgradeEvent {}

    /**
     * The desktop upgrade call codes fill 0 through 13, and all 14 are listed below. The finish
     * call reports its outcome in the error code described beside it.
     */
    public static final int DesktopPackageUpgrade_kCallFuncShowDisplayInfo = 0; /* NSString* version; none */
    public static final int DesktopPackageUpgrade_kCallFuncShowUpgradeWnd = 1; /* NSString* version; none */
    public static final int DesktopPackageUpgrade_kCallFuncPackageInstallProgressUpdate = 2; /* NSString* install_message_key; float percentage; none */
    public static final int DesktopPackageUpgrade_kCallFuncPackageUpgradeFinish = 3; /* NSString* version; error code -1:cancel upgrade 0:success*/
    public static final int DesktopPackageUpgrade_kCallFuncCancelUpgrade = 4; /* NSString* version; none */
    public static final int DesktopPackageUpgrade_kCallFuncPackageNotifyApplyResult = 5; /* NSString* version*/
    public static final int DesktopPackageUpgrade_kCallFuncStartInstall = 6; /* NSString* version*/
    public static final int DesktopPackageUpgrade_kCallFuncUpgradeSuccessToRelaunchApp = 7; /* NSString* version*/
    public static final int DesktopPackageUpgrade_kCallFuncShowArchConflictWnd = 8; /* NSString* version*/
    public static final int DesktopPackageUpgrade_kCallFuncNeedPopUpgradeWnd = 9; /* bool*/
    public static final int DesktopPackageUpgrade_kCallFuncCheckUpgrade = 10; /* bool*/
    public static final int DesktopPackageUpgrade_kCallFuncHideAllUpgradeWnd = 11;
    public static final int DesktopPackageUpgrade_kCallFuncUpgradeWndShowStatus = 12;
    public static final int DesktopPackageUpgrade_kCallFuncPushCheckUpgrade = 13;

    @IntDef({DesktopPackageUpgrade_kCallFuncShowDisplayInfo, DesktopPackageUpgrade_kCallFuncShowUpgradeWnd, DesktopPackageUpgrade_kCallFuncPackageInstallProgressUpdate, DesktopPackageUpgrade_kCallFuncPackageUpgradeFinish, DesktopPackageUpgrade_kCallFuncCancelUpgrade, DesktopPackageUpgrade_kCallFuncPackageNotifyApplyResult, DesktopPackageUpgrade_kCallFuncStartInstall,DesktopPackageUpgrade_kCallFuncUpgradeSuccessToRelaunchApp, DesktopPackageUpgrade_kCallFuncShowArchConflictWnd, DesktopPackageUpgrade_kCallFuncNeedPopUpgradeWnd, DesktopPackageUpgrade_kCallFuncCheckUpgrade, DesktopPackageUpgrade_kCallFuncHideAllUpgradeWnd, DesktopPackageUpgrade_kCallFuncUpgradeWndShowStatus, DesktopPackageUpgrade_kCallFuncPushCheckUpgrade})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DesktopPackageUpgradeCallFunc {}

    /**
     * The relay events run from 0 to 3, alternating between payloads that carry relay info and
     * payloads that carry nothing.
     */
    public static final int RelayKit_kEventTriggerRelayKit = 0; /* RelayKitInfo */
    public static final int RelayKit_kEventRelayKitSendMsg = 1; /* null */
    public static final int RelayKit_kEventRelayKitShowLoading = 2; /* RelayKitInfo */
    public static final int RelayKit_kEventRelayKitHideLoading = 3; /* null */

    @IntDef({RelayKit_kEventTriggerRelayKit, RelayKit_kEventRelayKitSendMsg, RelayKit_kEventRelayKitShowLoading, RelayKit_kEventRelayKitHideLoading})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelayKitEvent {}

    /**
     * The relay call codes run from 0 to 2.
     */
    public static final int RelayKit_kCallFuncRelayOpenRecevied = 0; /* url NSString*/
    public static final int RelayKit_kCallFuncUpdateRelayKitStatus = 1; /* Bool*/
    public static final int RelayKit_kCallFuncReceivePayload = 2; /* BOOL*/

    @IntDef({RelayKit_kCallFuncRelayOpenRecevied, RelayKit_kCallFuncUpdateRelayKitStatus, RelayKit_kCallFuncReceivePayload})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelayKitCallFunc {}

    /**
     * The page-cache call codes fill 0 through 13. Each takes text, as the trailing comments
     * state.
     */
    public static final int WebViewPageCache_kCallFuncSetPageConfig = 0; // text
    public static final int WebViewPageCache_kCallFuncGetResourceSource = 1; // text
    public static final int WebViewPageCache_kCallFuncSetPageCache = 2; // text
    public static final int WebViewPageCache_kCallFuncGetPageCache = 3; // text
    public static final int WebViewPageCache_kCallFuncIsCacheResouce = 4; // text
    public static final int WebViewPageCache_kCallFuncGetPreLoadPage = 5; // text
    public static final int WebViewPageCache_kCallFuncIsPageIntercept = 6; // text
    public static final int WebViewPageCache_kCallFuncClearPageConfig = 7; // text
    public static final int WebViewPageCache_kCallFuncClearMemoryPageCache = 8; // text
    public static final int WebViewPageCache_kCallFuncClearCacheDataAndConfig = 9; // text
    public static final int WebViewPageCache_kCallFuncDeleteCacheDataWithUrl = 10; // text
    public static final int WebViewPageCache_kCallFuncClearCacheData = 11; // text
    public static final int WebViewPageCache_kCallFuncSetTheTimeForRequestCaching = 12; // text
    public static final int WebViewPageCache_kCallFuncGetTheTimeForRequestCaching = 13; // text

    /**
     * All 14 page-cache codes are listed. The comma after the last entry is legal in a Java
     * annotation array and adds no value.
     */
    @IntDef({WebViewPageCache_kCallFuncSetPageConfig, WebViewPageCache_kCallFuncGetResourceSource, WebViewPageCache_kCallFuncSetPageCache, WebViewPageCache_kCallFuncGetPageCache,
        WebViewPageCache_kCallFuncIsCacheResouce, WebViewPageCache_kCallFuncGetPreLoadPage, WebViewPageCache_kCallFuncIsPageIntercept, WebViewPageCache_kCallFuncClearPageConfig,
        WebViewPageCache_kCallFuncClearMemoryPageCache, WebViewPageCache_kCallFuncClearCacheDataAndConfig, WebViewPageCache_kCallFuncDeleteCacheDataWithUrl,
        WebViewPageCache_kCallFuncClearCacheData, WebViewPageCache_kCallFuncSetTheTimeForRequestCaching, WebViewPageCache_kCallFuncGetTheTimeForRequestCaching,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewPageCacheCallFunc {}

    /**
     * The offline load modes start at 1 and run to 3, so 0 is not a mode.
     */
    public static final int WebViewCache_kOfflineLoadModeNet = 1;
    public static final int WebViewCache_kOfflineLoadModeReplace = 2;
    public static final int WebViewCache_kOfflineLoadModeLocal = 3;

    @IntDef({WebViewCache_kOfflineLoadModeNet, WebViewCache_kOfflineLoadModeReplace, WebViewCache_kOfflineLoadModeLocal})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewCacheProp {}

    /**
     * The offline-cache call codes fill 0 through 7.
     */
    public static final int WebViewCache_kCallFuncGetOfflineRes = 0; // text
    public static final int WebViewCache_kCallFuncLoadOfflineRes = 1; // text
    public static final int WebViewCache_kCallFuncGetLocalNewUrl = 2; // text state
    public static final int WebViewCache_kCallFuncGetIsLoadOffline = 3; // null
    public static final int WebViewCache_kCallFuncGetLoadOfflineTime = 4; // null
    public static final int WebViewCache_kCallFuncGetOfflineResAbilityEnabled = 5; // null
    public static final int WebViewCache_kCallFuncGetOfflineConfigInfo = 6; // null
    public static final int WebViewCache_kCallFuncGetIsSupportOfflineByUrl = 7; // url

    /**
     * The trailing comma after the last entry is legal Java and does not add an element.
     */
    @IntDef({WebViewCache_kCallFuncGetOfflineRes, WebViewCache_kCallFuncLoadOfflineRes, WebViewCache_kCallFuncGetLocalNewUrl, WebViewCache_kCallFuncGetIsLoadOffline,
        WebViewCache_kCallFuncGetLoadOfflineTime, WebViewCache_kCallFuncGetOfflineResAbilityEnabled, WebViewCache_kCallFuncGetOfflineConfigInfo,
        WebViewCache_kCallFuncGetIsSupportOfflineByUrl,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewCacheCallFunc {}

    /**
     * The web load modes start at 1, so an unset int field at 0 is not a valid mode.
     */
    public static final int WebView_kDefault = 1;
    public static final int WebView_kLazyInit = 2;

    @IntDef({WebView_kDefault, WebView_kLazyInit})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewWebLoadMode {}

    /**
     * The download types are 0 for unknown and 1 for the one named type.
     */
    public static final int WebView_kTypeUnknown = 0;
    public static final int WebView_kTypeX5WeMeet = 1;

    @IntDef({WebView_kTypeUnknown, WebView_kTypeX5WeMeet})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewX5DownloadType {}

    /**
     * The web-view property codes fill 0 through 11, and all 12 are listed in WebViewProp.
     */
    public static final int WebView_kOnX5NeedReboot = 0;
    public static final int WebView_kOnX5DownloadProgress = 1;
    public static final int WebView_kOnX5UpdateState = 2;
    public static final int WebView_kOnX5DownloadCoreFinish = 3;
    public static final int WebView_kOnWebLoadConfig = 4;
    public static final int WebView_kOnX5LazyInit = 5;
    public static final int WebView_kOnProxyConfigUpdated = 6;
    public static final int WebView_kOnShouldUpdateX5Core = 7;
    public static final int WebView_kOnX5WeMeetCdnDownloadFinish = 8;
    public static final int WebView_kOnRemoteExtensionConnectStatusChanged = 9;
    public static final int WebView_kOnEventWebProcessStatusChanged = 10;
    public static final int WebView_kOnEventWebProcessConnectStateChanged = 11;

    @IntDef({WebView_kOnX5NeedReboot,WebView_kOnX5DownloadProgress,WebView_kOnX5UpdateState,WebView_kOnX5DownloadCoreFinish,
            WebView_kOnWebLoadConfig,WebView_kOnX5LazyInit,WebView_kOnProxyConfigUpdated,
            WebView_kOnShouldUpdateX5Core,WebView_kOnX5WeMeetCdnDownloadFinish, WebView_kOnRemoteExtensionConnectStatusChanged,
    WebView_kOnEventWebProcessStatusChanged,WebView_kOnEventWebProcessConnectStateChanged})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewProp {}

    /**
     * The web-view call codes from 0 to 16 and from 18 to 33 are declared in order. With code 17,
     * declared last, the group fills 0 through 33 with no gap, so the next free value is 34.
     */
    public static final int WebView_kCallFuncGetWebX5CoreEnable = 0; // null 异常处理逻辑 gray or rule or config status=1/0/-1/-2(异常处理后)
    public static final int WebView_kCallFuncReportX5CoreEnable = 1; // 上报业务状态 status=1/0
    public static final int WebView_kCallFuncGetX5CoreDownloadWithoutWifi = 2; // null
    public static final int WebView_kCallFuncGetUserAgent = 3; // null
    public static final int WebView_kCallFuncGetWebMonitorScript = 4; // null
    public static final int WebView_kCallFuncPreReadMonitorScript = 5; // null
    public static final int WebView_kCallFuncIsLogEnable = 6; // null
    public static final int WebView_kCallFuncIsX5Downloading = 7; // null
    public static final int WebView_kCallFuncSetX5Installed = 8; // null
    public static final int WebView_kCallFuncIsX5NeedReboot = 9; // null
    public static final int WebView_kCallFuncResumeDownloadX5 = 10; // null
    public static final int WebView_kCallFuncDownloadX5WeMeetTbs = 11; // null
    public static final int WebView_kCallFuncUpdateX5State = 12; // null
    public static final int WebView_kCallFuncSetOpenAppParams = 13; // null
    public static final int WebView_kCallFuncReOpenThirdApp = 14; // open cdn param
    public static final int WebView_kCallFuncGetProxyConfig = 15; // null 异常处理逻辑 gray or rule or config status=1/0/-1/-2(异常处理后)
    public static final int WebView_kCallFuncUpdateWebReport = 16; // String report json
    public static final int WebView_kCallGetMacAppOpenWebUrlParams = 18; // string
    public static final int WebView_kCallFuncGetX5LoadConfig = 19; // null
    public static final int WebView_kCallFuncGetWebHTTPDNSEnable = 20; // null
    public static final int WebView_kCallFuncGetWebReuseEnable = 21; // null
    public static final int WebView_kCallFuncGetWebClearHistorySelecor = 22; // null
    public static final int WebView_kCallFuncGetWebBlankDetectEnable = 23; // null
    public static final int WebView_kCallFuncGetClearAllCookiesEnable = 24; // null
    public static final int WebView_kCallFuncIsHookDocPickerMenu = 25; // null
    public static final int WebView_kCallFuncGetWebProcessInitEnable = 26; // null
    public static final int WebView_kCallFuncGetX5SandboxEnable = 27; // null
    public static final int WebView_kCallFuncCheckIsNeedUpdateX5 = 28; // null
    public static final int WebView_kCallFuncGetMainProcessInitEnable = 29; // null
    public static final int WebView_kCallFuncSetRemoteBinderConnected = 30; // null
    public static final int WebView_kCallFuncGetRemoteBinderConnectStatus = 31; // null
    public static final int WebView_kCallFuncWebProcessStatusChanged = 32; // pid int
    public static final int WebView_kCallFuncResignActiveNotificationEnable = 33; // null
    /**
     * Code 17 is declared after 33 but numerically fills the slot between 16 and 18. Moving the
     * line does not change the value.
     */
    public static final int WebView_kCallCheckWebIsColdStart = 17; // 检查是否进程刚启动时从webi立刻切回端外，将前台刷新需求重试加载(异步启动的Android三方端专用)

    /**
     * All 34 call codes from 0 to 33 are listed here, in an order that differs from the
     * declarations.
     */
    @IntDef({WebView_kCallFuncGetWebX5CoreEnable,WebView_kCallFuncReportX5CoreEnable,
            WebView_kCallFuncGetX5CoreDownloadWithoutWifi,WebView_kCallFuncGetUserAgent, WebView_kCallFuncGetWebMonitorScript,
    WebView_kCallFuncPreReadMonitorScript,WebView_kCallFuncIsLogEnable,WebView_kCallFuncIsX5Downloading,
            WebView_kCallFuncSetX5Installed,
            WebView_kCallFuncCheckIsNeedUpdateX5, WebView_kCallFuncIsX5NeedReboot, WebView_kCallFuncResumeDownloadX5,
            WebView_kCallFuncDownloadX5WeMeetTbs,
            WebView_kCallFuncUpdateX5State, WebView_kCallFuncSetOpenAppParams,WebView_kCallFuncReOpenThirdApp,WebView_kCallFuncGetProxyConfig,
            WebView_kCallFuncUpdateWebReport,WebView_kCallCheckWebIsColdStart,WebView_kCallGetMacAppOpenWebUrlParams,WebView_kCallFuncGetX5LoadConfig,WebView_kCallFuncGetWebHTTPDNSEnable,
            WebView_kCallFuncGetWebReuseEnable, WebView_kCallFuncGetWebClearHistorySelecor, WebView_kCallFuncGetWebBlankDetectEnable, WebView_kCallFuncGetClearAllCookiesEnable,
    WebView_kCallFuncIsHookDocPickerMenu, WebView_kCallFuncGetWebProcessInitEnable, WebView_kCallFuncGetX5SandboxEnable,
            WebView_kCallFuncGetMainProcessInitEnable, WebView_kCallFuncSetRemoteBinderConnected, WebView_kCallFuncGetRemoteBinderConnectStatus, WebView_kCallFuncWebProcessStatusChanged,
    WebView_kCallFuncResignActiveNotificationEnable
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewCallFunc {}

    /**
     * The privacy report has a single call code, 1, so 0 is not accepted.
     */
    public static final int PrivacyReport_kCallFuncDoPrivacyReport = 1;

    @IntDef({PrivacyReport_kCallFuncDoPrivacyReport})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivacyReportCallFunc {}

    /**
     * The statistics call codes run from 1 to 3.
     */
    public static final int Statistics_kCallFuncStat = 1;
    public static final int Statistics_kCallFuncSetParams = 2;
    public static final int Statistics_kCallFuncReportHeTu = 3;

    @IntDef({Statistics_kCallFuncStat, Statistics_kCallFuncSetParams, Statistics_kCallFuncReportHeTu})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatisticsCallFunc {}

    /**
     * Both the FFI event and the FFI call are 0; the annotation in use tells them apart.
     */
    public static final int Flutter_kEventFFIEvent = 0;

    @IntDef({Flutter_kEventFFIEvent})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlutterEvent {}

    public static final int Flutter_kCallFuncFFIEvent = 0;

    @IntDef({Flutter_kCallFuncFFIEvent})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlutterCallFunc {}

    /**
     * The log-writer call code is 1.
     */
    public static final int LogWriter_kCallFuncWriteLog = 1;

    @IntDef({LogWriter_kCallFuncWriteLog})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogWriterCallFunc {}

    /**
     * This group has a single call code, 1.
     */
    public static final int TencentSm_kCallFuncHandleTencentSmCrash = 1;

    @IntDef({TencentSm_kCallFuncHandleTencentSmCrash})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TencentSmTencentSmCallFunc {}

    /**
     * The application call codes run from 1 to 9. One of them carries kAction rather than
     * kCallFunc in its name, but it is numbered and listed with the rest.
     */
    public static final int SingleApplication_kCallFuncGetDirInfo = 1;
    public static final int SingleApplication_kActionGetCustomNickname = 2;
    public static final int SingleApplication_kCallGetProxy = 3;
    public static final int SingleApplication_kCallGetAuthData = 4;
    public static final int SingleApplication_kCallFuncIsHWAccelationEnable = 5;
    public static final int SingleApplication_kCallFuncIsHWOfflinePushEnable = 6;
    public static final int SingleApplication_kCallFunGetOppoChannels = 7;
    public static final int SingleApplication_kCallFuncIsSplitScreenEnable = 8;
    public static final int SingleApplication_kCallFuncGetHwSplitOsModel = 9;

    @IntDef({SingleApplication_kCallFuncGetDirInfo, SingleApplication_kActionGetCustomNickname, SingleApplication_kCallGetProxy,
            SingleApplication_kCallGetAuthData, SingleApplication_kCallFuncIsHWAccelationEnable, SingleApplication_kCallFuncIsHWOfflinePushEnable,
            SingleApplication_kCallFunGetOppoChannels, SingleApplication_kCallFuncIsSplitScreenEnable, SingleApplication_kCallFuncGetHwSplitOsModel})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SingleApplicationCallFunc {}

    public static final int PrivateWebServer_kCallFuncGetUrl = 1;
    public static final int PrivateWebServer_kCallFuncOpenUrl = 2;
    public static final int PrivateWebServer_kCallFuncGetUrlAppendDomain = 3;

    @IntDef({PrivateWebServer_kCallFuncGetUrl, PrivateWebServer_kCallFuncOpenUrl, PrivateWebServer_kCallFuncGetUrlAppendDomain})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivateWebServerPrivateWebCallFunc {}
}
