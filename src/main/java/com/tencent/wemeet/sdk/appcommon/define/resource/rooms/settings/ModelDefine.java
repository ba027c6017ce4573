/*
 * Collects the integer codes for several settings models: quality monitor, meeting traffic, proxy
 * authentication, proxy, network detector, scan meeting URL check config, language and calendar.
 * Every model has call-function codes, and most also have event codes. Calendar has an extra set
 * for asynchronous calls. Most values are large numbers in no order, while the language sets count
 * from 0. A code means something only within its own set, and most sets are followed by a
 * source-only marker annotation that names the set.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Values in these sets are neither contiguous nor ordered, so each one must be matched exactly
     * rather than tested against a range.
     */
    public static final int QualityMonitor_kEventQualityDataUpdate = 894894273;
    public static final int QualityMonitor_kEventNetworkQualityStateChanged = 727107191;
    /**
     * The quality monitor's Xcast detect result event (146602372) differs from the network
     * detector's event of the same name (619333528), so a listener must compare against the
     * constant of the model that raised the event.
     */
    public static final int QualityMonitor_kEventXcastNetworkDetectResult = 146602372;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQualityMonitorEvent {
    }

    public static final int QualityMonitor_kCallFuncGetQualityData = 494582625;
    public static final int QualityMonitor_kCallFuncGetHistoryQualityData = 1141264468;
    public static final int QualityMonitor_kCallFuncGetNetworkQualityState = 1113806979;
    public static final int QualityMonitor_kCallFuncSetNetworkQualityStateMonitorEnabled = 33886344;
    /**
     * Starting Xcast detection uses 767262271 here but 2116016 on the network detector, so the
     * code only works with the model it belongs to.
     */
    public static final int QualityMonitor_kCallFuncStartXcastNetworkDetect = 767262271;
    public static final int QualityMonitor_kCallFuncStopXcastNetworkDetect = 502414061;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQualityMonitorCallFunc {
    }

    public static final int MeetingTraffic_kCallFuncGetBandWidthSaving = 604506311;
    public static final int MeetingTraffic_kCallFuncEnableBandWidthSaving = 1134410193;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingTrafficCallFunc {
    }

    /**
     * The network state event is 726287138 for proxy auth but 698167153 for proxy, so the two
     * events are told apart by value.
     */
    public static final int ProxyAuth_kEventNetworkState = 726287138;
    public static final int ProxyAuth_kEventCancelVerifyProxy = 106123750;
    public static final int ProxyAuth_kEventVerifyProxySuccess = 748719507;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxyAuthEvent {
    }

    public static final int ProxyAuth_kCallFuncConfirmVerifyProxyAuthInfo = 821391467;
    public static final int ProxyAuth_kCallFuncCancelVerifyProxyAuthInfo = 498399710;
    /**
     * This check network call (725967058) is separate from Proxy_kCallFuncCheckNetwork
     * (979885030), and the two cannot be used in place of each other.
     */
    public static final int ProxyAuth_kCallFuncCheckNetwork = 725967058;
    public static final int ProxyAuth_kCallFuncResetCancelVerifyState = 190317922;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxyAuthCallFunc {
    }

    public static final int Proxy_kEventNetworkState = 698167153;
    public static final int Proxy_kEventProxyAuthFinished = 593073362;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxyEvent {
    }

    public static final int Proxy_kCallFuncSetProxy = 133129756;
    public static final int Proxy_kCallFuncGetProxy = 569721771;
    public static final int Proxy_kCallFuncCheckNetwork = 979885030;
    public static final int Proxy_kCallFuncResetProxy = 974624198;
    public static final int Proxy_kCallFuncSetAutoDetect = 780973255;
    public static final int Proxy_kCallFuncStartHybridProxyAuthTask = 72708543;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxyCallFunc {
    }

    public static final int NetworkDetector_kEventDetectNetworkConnectionComplete = 142831995;
    public static final int NetworkDetector_kEventXcastNetworkDetectResult = 619333528;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNetworkDetectorEvent {
    }

    public static final int NetworkDetector_kCallFuncDetectNetworkConnection = 381425236;
    public static final int NetworkDetector_kCallFuncIsNetworkConnected = 640017703;
    public static final int NetworkDetector_kCallFunIsHasStream = 618491989;
    public static final int NetworkDetector_kCallFuncStartXcastNetworkDetect = 2116016;
    public static final int NetworkDetector_kCallFuncStopXcastNetworkDetect = 45074015;
    public static final int NetworkDetector_kCallFuncQueryNetworkPermission = 37165733;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNetworkDetectorCallFunc {
    }

    public static final int ScanMeetingUrlCheckConfig_kCallFuncGetCurScanMeetingUrlCheckConfig = 98345784;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScanMeetingUrlCheckConfigCallFunc {
    }

    /**
     * Language codes start from 0, so LanguageSetting_kEventLanguageChanged and
     * LanguageSetting_kCallFuncSetLanguage share the value 0 and are told apart only by context.
     */
    public static final int LanguageSetting_kEventLanguageChanged = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLanguageSettingEvent {
    }

    public static final int LanguageSetting_kCallFuncSetLanguage = 0;
    public static final int LanguageSetting_kCallFuncGetCurrentLanguage = 1;
    public static final int LanguageSetting_kCallFuncGetCurrentLanguageDesc = 2;
    public static final int LanguageSetting_kCallFuncGetLanguageDesc = 3;
    public static final int LanguageSetting_kCallFuncGetLanguageList = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLanguageSettingCallFunc {
    }

    public static final int Calendar_kEventOnSyncPermissionGrantedChose = 26330058;
    public static final int Calendar_kEventDissmissWriteOnlyGuide = 366683694;
    public static final int Calendar_kEventOnWriteOnlyGuideResUpdate = 1188036139;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCalendarEvent {
    }

    public static final int Calendar_kCallFuncGetWriteOnlyGuideRes = 199944982;
    public static final int Calendar_kCallFuncDissmissWriteOnlyGuide = 716538231;
    public static final int Calendar_kCallFuncUploadCalendarURLs = 1152836686;
    public static final int Calendar_kCallFuncGenerateEventDetailExt = 400037350;
    public static final int Calendar_kCallFuncCollectMeetingItems = 233893543;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCalendarCallFunc {
    }

    /**
     * These asynchronous calendar calls are kept apart from the Calendar_kCallFunc set above and
     * have no marker annotation of their own.
     */
    public static final int Calendar_kAsyncCallFuncSingleDataSync = 676271077;
    public static final int Calendar_kAsyncCallFuncAllDataSync = 968319053;
    public static final int Calendar_kAsyncCallFuncNotRepeatSingleDataSync = 461521682;
    public static final int Calendar_kAsyncCallFuncGetWriteCalendars = 1206920958;
}
