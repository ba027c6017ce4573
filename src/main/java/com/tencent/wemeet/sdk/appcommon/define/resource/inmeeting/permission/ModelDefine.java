/*
 * Integer codes for permission-request events (0 to 7) and function calls (0 to 9), each run
 * followed by an empty annotation kept only in source. The two runs overlap from 0 to 7, so a bare
 * number does not say whether it is an event or a function.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.permission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int ApplyPermission_kEventPermissionToHost = 0;
    public static final int ApplyPermission_kEventHandlePermissionComplete = 1;
    public static final int ApplyPermission_kEventPermissionResultPushPacket = 2;
    public static final int ApplyPermission_kEventApplyPermissionComplete = 3;
    public static final int ApplyPermission_kEventTipsClose = 4;
    public static final int ApplyPermission_kEventUpdateMyTips = 5;
    public static final int ApplyPermission_kEventApplyInfoExposureStatusChange = 6;
    public static final int ApplyPermission_kEventNeedRefresh = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApplyPermissionMembersEvent {

    }

    /**
     * Values are explicit literals with no gaps. Java inlines static final int constants into the
     * classes that use them, so changing one here means rebuilding those classes.
     */
    public static final int ApplyPermission_kCallFuncApplyPermission = 0;
    public static final int ApplyPermission_kCallFuncGetPermissionList = 1;
    public static final int ApplyPermission_kCallFuncHandleAllPermission = 2;
    public static final int ApplyPermission_kCallFuncHandleOnePermission = 3;
    public static final int ApplyPermission_kCallFuncHandleSpeakPermission = 4;
    public static final int ApplyPermission_kCallFuncGetSelfPermissionInfo = 5;
    public static final int ApplyPermission_kCallFuncGetTipsInfo = 6;
    public static final int ApplyPermission_kCallFunSetApplyInfoExposureStatus = 7;
    public static final int ApplyPermission_kCallFunGetApplyInfoExposureStatus = 8;
    public static final int ApplyPermission_kCallFuncGetApplyPermissionTipsContent = 9;

    /**
     * The annotation has no members, so it does not hold or check the values above by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApplyPermissionApplyPermissionFunc {

    }
}
