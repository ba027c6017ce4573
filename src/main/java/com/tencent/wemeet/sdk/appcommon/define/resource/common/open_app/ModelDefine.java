/*
 * Declares int codes for open-app info queries and for open-app calls: four query error codes
 * numbered 0 to 3, and event and call-function sets for each of the two groups, every set bound
 * into its own @IntDef with SOURCE retention. The info events, info calls and open-app calls are
 * tagged @AnyThread, the open-app events @MainThread, and the error-code set has no thread
 * annotation. Within a group, call and event sets share numbers, yet a call's number does not
 * always match the number of the event with the matching name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.open_app;

import androidx.annotation.AnyThread;
import androidx.annotation.IntDef;
import androidx.annotation.MainThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * kUnknown is 0, the default of an unset int field, so an error code that was never assigned
     * reads as unknown.
     */
    public static final int OpenAppInfo_kUnknown = 0;

    public static final int OpenAppInfo_kParamsWrong = 1;

    public static final int OpenAppInfo_kNetWorkError = 2;

    // 服务端返回的业务错误码
    public static final int OpenAppInfo_kServerBizError = 3;

    @IntDef({
            OpenAppInfo_kUnknown,
            OpenAppInfo_kParamsWrong,
            OpenAppInfo_kNetWorkError,
            OpenAppInfo_kServerBizError
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOpenAppInfoQueryAppInfoErrorCode {
    }

    public static final int OpenAppInfo_kEventQueryAppInfoSuccess = 0;

    public static final int OpenAppInfo_kEventQueryAppInfoFailed = 1;

    public static final int OpenAppInfo_kEventQueryAppPermissionsSuccess = 2;

    public static final int OpenAppInfo_kEventQueryAppPermissionsFailed = 3;

    public static final int OpenAppInfo_kEventUpdateAppOriginFlagQuateZo = 4;

    /**
     * These events and the info calls below both run 0 to 4, so a value such as 4 names
     * kEventUpdateAppOriginFlagQuateZo in one set and kCallFuncGetAppKeepOnQuateZoFlag in the
     * other.
     */
    @IntDef({
            OpenAppInfo_kEventQueryAppInfoSuccess,
            OpenAppInfo_kEventQueryAppInfoFailed,
            OpenAppInfo_kEventQueryAppPermissionsSuccess,
            OpenAppInfo_kEventQueryAppPermissionsFailed,
            OpenAppInfo_kEventUpdateAppOriginFlagQuateZo
    })
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetOpenAppInfoEvent {
    }

    public static final int OpenAppInfo_kCallFuncQueryAppInfo = 0;

    public static final int OpenAppInfo_kCallFuncQueryAppPermissions = 1;

    public static final int OpenAppInfo_kCallFuncQueryAppConfigInfo = 2;

    public static final int OpenAppInfo_kCallFuncGetAppAllowSchemeList = 3;

    public static final int OpenAppInfo_kCallFuncGetAppKeepOnQuateZoFlag = 4;

    @IntDef({
            OpenAppInfo_kCallFuncQueryAppInfo,
            OpenAppInfo_kCallFuncQueryAppPermissions,
            OpenAppInfo_kCallFuncQueryAppConfigInfo,
            OpenAppInfo_kCallFuncGetAppAllowSchemeList,
            OpenAppInfo_kCallFuncGetAppKeepOnQuateZoFlag
    })
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetOpenAppInfoCallFunc {
    }

    /**
     * The meeting-open-info event is 3 while kCallFuncQueryMeetingOpenInfo is 4, and the
     * external-URL event is 4 while its call is 5, so an event code cannot be computed from a call
     * code.
     */
    public static final int OpenApp_kEventUsersOpenAppIdsResult = 0;

    public static final int OpenApp_kEventSelfOpenAppIdsResult = 1;

    public static final int OpenApp_kEventMeetingStatusResult = 2;

    public static final int OpenApp_kEventMeetingOpenInfoResult = 3;

    public static final int OpenApp_kEventVerifyExternalUrlResult = 4;

    @IntDef({
            OpenApp_kEventUsersOpenAppIdsResult,
            OpenApp_kEventSelfOpenAppIdsResult,
            OpenApp_kEventMeetingStatusResult,
            OpenApp_kEventMeetingOpenInfoResult,
            OpenApp_kEventVerifyExternalUrlResult
    })
    @Retention(RetentionPolicy.SOURCE)
    @MainThread
    public @interface wemeetOpenAppEvent {
    }

    public static final int OpenApp_kCallFuncQueryUsersOpenAppIds = 0;

    public static final int OpenApp_kCallFuncQuerySelfOpenAppIds = 1;

    /**
     * Numbering skips 2 here; that value is taken by kCallFuncReportWebAppOpened, declared last,
     * so the call set still covers 0 to 5 with no gaps.
     */
    public static final int OpenApp_kCallFuncCheckIsBotInMeeting = 3;

    public static final int OpenApp_kCallFuncQueryMeetingOpenInfo = 4;

    public static final int OpenApp_kCallFuncVerifyExternalUrl = 5;

    public static final int OpenApp_kCallFuncReportWebAppOpened = 2;

    /**
     * The list follows value order 0 to 5 rather than declaration order; lint checks membership
     * only, so the order inside the list has no effect.
     */
    @IntDef({
            OpenApp_kCallFuncQueryUsersOpenAppIds,
            OpenApp_kCallFuncQuerySelfOpenAppIds,
            OpenApp_kCallFuncReportWebAppOpened,
            OpenApp_kCallFuncCheckIsBotInMeeting,
            OpenApp_kCallFuncQueryMeetingOpenInfo,
            OpenApp_kCallFuncVerifyExternalUrl
    })
    @Retention(RetentionPolicy.SOURCE)
    @AnyThread
    public @interface wemeetOpenAppCallFunc {}

}
