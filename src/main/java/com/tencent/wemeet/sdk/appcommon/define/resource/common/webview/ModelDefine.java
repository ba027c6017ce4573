/*
 * Collects integer codes for several web-related modules: scheme checking, TbsDownload, web-view
 * pre-checks, Bluetooth, meeting chat lists, a web channel, web info and web-view plugins. Most
 * modules get a call-function group and an event group, and Bluetooth adds an error-code group;
 * each group restarts its own numbering, so a value has meaning only with its group. The marker
 * annotations use SOURCE retention and leave nothing in the compiled class. All constants are
 * compile-time ints copied into callers, so changing one needs every user rebuilt.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.webview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebSchemeCheckCallFunc {
    }

    /**
     * Scheme check has one call and one event, and both are 0.
     */
    public static final int WebSchemeCheck_kCallFuncQuerySchemeCheckResult = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebSchemeCheckEvent {
    }

    public static final int WebSchemeCheck_kEventHandleWebScheme = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTbsDownloadCallFunc {
    }

    /**
     * Download call codes are declared as 1, 2 and 3, with kGetState as 0 listed last, so the
     * source order differs from the numeric order; the full range is 0 to 3.
     */
    public static final int TbsDownload_kCallFuncCheckAndDownloadModel = 1;
    public static final int TbsDownload_kCallFuncTbsDownloadLinkResult = 2;
    public static final int TbsDownload_kCallFuncCheckTbsCoreExist = 3;
    public static final int TbsDownload_kCallFunckGetState = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTbsDownloadEvent {
    }

    /**
     * Download events 0 and 1 are numbered apart from the call codes, so event 1 and call 1 name
     * different things.
     */
    public static final int TbsDownload_kEventModelDownloadProgress = 0;
    public static final int TbsDownload_kEventModelDownloadSuccess = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebViewPreCheckCallFunc {
    }

    /**
     * Pre-check follows the same shape as scheme check: one call and one completion event, both 0.
     */
    public static final int WebViewPreCheck_kCallFuncQueryPreCheckResult = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebViewPreCheckEvent {
    }

    public static final int WebViewPreCheck_kEventQueryPreCheckResultComplete = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBluetoothCallFunc {
    }

    /**
     * Bluetooth call codes run 0 to 11 in the order they are declared.
     */
    public static final int Bluetooth_kCallFuncCloseBLEConnection = 0;
    public static final int Bluetooth_kCallFuncCloseBluetoothAdapter = 1;
    public static final int Bluetooth_kCallFuncCreateBLEConnection = 2;
    public static final int Bluetooth_kCallFuncGetBLEDeviceCharacteristics = 3;
    public static final int Bluetooth_kCallFuncGetBLEDeviceServices = 4;
    public static final int Bluetooth_kCallFuncOpenBluetoothAdapter = 5;
    public static final int Bluetooth_kCallFuncReadBLECharacteristicValue = 6;
    public static final int Bluetooth_kCallFuncSetBLECharacteristicValueChangeNotify = 7;
    public static final int Bluetooth_kCallFuncStartBluetoothDevicesDiscovery = 8;
    public static final int Bluetooth_kCallFuncStopBluetoothDevicesDiscovery = 9;
    public static final int Bluetooth_kCallFuncWriteBLECharacteristicValue = 10;
    public static final int Bluetooth_kCallFuncSetBleMtuValue = 11;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBluetoothEvent {
    }

    /**
     * Bluetooth events run 0 to 5 and are numbered apart from the calls above.
     */
    public static final int Bluetooth_kEventBluetoothAdapterStateChange = 0;
    public static final int Bluetooth_kEventBluetoothConnectionState = 1;
    public static final int Bluetooth_kEventBleCharacteristicValueChange = 2;
    public static final int Bluetooth_kEventBluetoothDeviceDiscovery = 3;
    public static final int Bluetooth_kEventBluetoothDeviceFound = 4;
    public static final int Bluetooth_kEventOpenBluetoothAdapterFinish = 5;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBluetoothBleErrorCode {
    }

    /**
     * Error codes form a contiguous block from 10019 to 10025, far above every call and event
     * number in this class; a new code would take 10026.
     */
    public static final int Bluetooth_kCodeBleBluetoothNotEnabled = 10019;
    public static final int Bluetooth_kCodeBlePermissionBluetoothDenied = 10020;
    public static final int Bluetooth_kCodeBlePermissionBluetoothAdmin_denied = 10021;
    public static final int Bluetooth_kCodeBlePermissionAccessCoarseLocationDenied = 10022;
    public static final int Bluetooth_kCodeBlePermissionAccessFineLocationDenied = 10023;
    public static final int Bluetooth_kCodeBlePermissionBluetoothScanDenied = 10024;
    public static final int Bluetooth_kCodeBlePermissionBluetoothConnectDenied = 10025;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCallFunc {
    }

    /**
     * Meeting calls and events both use 0 for public and 1 for private chat lists, so here a call
     * and its completion event share a value.
     */
    public static final int Meeting_kCallFuncGetPublicChatMsgList = 0;
    public static final int Meeting_kCallFuncGetPrivateChatMsgList = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingEvent {
    }

    public static final int Meeting_kEventGetPublicMsglistComplete = 0;
    public static final int Meeting_kEventGetPrivateMsglistComplete = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebChannelCallFunc {
    }

    /**
     * Web channel defines only call codes, 0 and 1, with no event group.
     */
    public static final int WebChannel_kCallFuncNotifyWebVmCreated = 0;
    public static final int WebChannel_kCallFuncNotifyWebVmDestroyed = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebInfoCallFunc {
    }

    /**
     * Web info call codes run 0 to 40 with no gaps; a new call belongs at 41, since reusing or
     * shifting a value would change its meaning for every caller compiled against it.
     */
    public static final int WebInfo_kCallFuncJointUrl = 0;
    public static final int WebInfo_kCallFuncGetCookieData = 1;
    public static final int WebInfo_kCallFuncJointUrlWithCookieData = 2;
    public static final int WebInfo_kCallFuncOpenJsApiConfigRequest = 3;
    public static final int WebInfo_kCallFuncOpenJsApiAgentConfigRequest = 4;
    public static final int WebInfo_kCallFuncAuthCodeRequest = 5;
    /**
     * Calls that have a matching event carry different numbers in each group: close-by-open-app-id
     * is call 6 but event 4, and web-app-closed is call 7 but event 6.
     */
    public static final int WebInfo_kCallFuncCloseWebAppByOpenAppId = 6;
    public static final int WebInfo_kCallFuncOnWebAppClosed = 7;
    public static final int WebInfo_kCallFuncOnMeetingBindAppChanged = 8;
    public static final int WebInfo_kCallFuncOnOpenWebAppCallFromJs = 9;
    public static final int WebInfo_kCallFuncOnOpenWebAppComplete = 10;
    public static final int WebInfo_kCallFuncClickWebAppCloseBtn = 11;
    public static final int WebInfo_kCallFuncCheckUsedWebCore = 12;
    public static final int WebInfo_kCallFuncGetWebCoreScheme = 13;
    public static final int WebInfo_kCallFuncSetWebModalAction = 14;
    public static final int WebInfo_kCallFuncGetUrlSchemeAllowList = 15;
    public static final int WebInfo_kCallFuncGetThirdAppSchemeAllowList = 16;
    public static final int WebInfo_kCallFuncGetAdSchemeAllowList = 17;
    public static final int WebInfo_kCallFuncGetHostAppSchemeAllowList = 18;
    public static final int WebInfo_kCallFuncGetForbiddenAuthorityList = 19;
    public static final int WebInfo_kCallFuncGetSkipSecurityCheckHostList = 20;
    public static final int WebInfo_kCallFuncGetOpenUrlDomainBlockList = 21;
    public static final int WebInfo_kCallFuncGetSSOUseInnerWebviewList = 22;
    public static final int WebInfo_kCallFuncNotifyOpenWebAppByOpenAppId = 23;
    public static final int WebInfo_kCallFuncIsWebAppOpen = 24;
    public static final int WebInfo_kCallFuncSetAuthResult = 25;
    public static final int WebInfo_kCallFuncAuthCodeWithoutServiceIdRequest = 26;
    public static final int WebInfo_kCallFuncOnWebViewClosed = 27;
    public static final int WebInfo_kCallFuncHoldWebVMLifeCycle = 28;
    public static final int WebInfo_kCallFuncResetWebVMLifeCycle = 29;
    public static final int WebInfo_kCallFuncSaveWebActivityExtensionView = 30;
    public static final int WebInfo_kCallFuncSaveWebActivityExtensionCache = 31;
    public static final int WebInfo_kCallFuncQueryWebActivityCache = 32;
    public static final int WebInfo_kCallFuncOnWebViewInitSuccess = 33;
    public static final int WebInfo_kCallFuncIsWebViewInitSuccess = 34;
    public static final int WebInfo_kCallFuncIsCheckExternalUrlScheme = 35;
    public static final int WebInfo_kCallFuncGetExternalPageUrlSchemeAllowList = 36;
    public static final int WebInfo_kCallFuncGetIllegalRegexPattern = 37;
    public static final int WebInfo_kCallFuncGetFileSecurityCheckerConfig = 38;
    public static final int WebInfo_kCallFuncCheckExternalUrl = 39;
    public static final int WebInfo_kCallFuncCheckUrlPathForLoading = 40;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebInfoEvent {
    }

    /**
     * Web info events run 0 to 20 without gaps and include some, such as SigUpdate and
     * NotifyWebPush, that have no call code of the same name.
     */
    public static final int WebInfo_kEventSigUpdate = 0;
    public static final int WebInfo_kEventOpenJsApiConfigResult = 1;
    public static final int WebInfo_kEventAuthCodeResponse = 2;
    public static final int WebInfo_kEventNotifyWebPush = 3;
    public static final int WebInfo_kEventCloseWebAppByOpenAppId = 4;
    public static final int WebInfo_kEventOpenWebAppByOpenAppId = 5;
    public static final int WebInfo_kEventOnWebAppClosed = 6;
    public static final int WebInfo_kEventOnMeetingBindAppChanged = 7;
    public static final int WebInfo_kEventOnOpenWebAppCallFromJs = 8;
    public static final int WebInfo_kEventOnOpenWebAppComplete = 9;
    public static final int WebInfo_kEventClickWebAppCloseBtn = 10;
    public static final int WebInfo_kEventSetWebModalActionResult = 11;
    public static final int WebInfo_kEventPreloadSceneChanged = 12;
    public static final int WebInfo_kEventSetAuthResult = 13;
    public static final int WebInfo_kEventAuthCodeWithoutServiceIdResponse = 14;
    public static final int WebInfo_kEventOnWebViewClosed = 15;
    public static final int WebInfo_kEventHoldWebVMLifeCycle = 16;
    public static final int WebInfo_kEventResetWebVMLifeCycle = 17;
    public static final int WebInfo_kEventSaveWebActivityExtensionWhenSplit = 18;
    public static final int WebInfo_kEventWebViewInitSuccess = 19;
    public static final int WebInfo_kEventWebRefreshCookies = 20;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebviewCallFunc {
    }

    /**
     * Plugin calls run 0 to 4, with register at 3 and unregister at 4; this module defines no
     * event group.
     */
    public static final int Webview_kCallFuncQueryInitPlugin = 0;
    public static final int Webview_kCallFuncQueryPlugin = 1;
    public static final int Webview_kCallFuncQueryPluginName = 2;
    public static final int Webview_kCallFuncRegisterPlugin = 3;
    public static final int Webview_kCallFuncUnregisterPlugin = 4;

}
