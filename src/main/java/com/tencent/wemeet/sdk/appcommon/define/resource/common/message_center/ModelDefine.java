/*
 * Integer codes for the message center: four event priority values and nine call codes, each set
 * grouped by a marker annotation kept only in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.message_center;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Priorities sit at 99 to 102, above every call code here (1 to 16), so no priority value
     * equals a call code.
     */
    public static final int MessageCenter_kEventDefaultPriority = 99;
    public static final int MessageCenter_kEventDefaultHighPriority = 100;
    public static final int MessageCenter_kEventDefaultMediumPriority = 101;
    public static final int MessageCenter_kEventDefaultLowPriority = 102;
    /**
     * Call codes are sparse: 1, 6, 8, then 11 to 16. A new code taken from one of the gaps would
     * not clash with any value listed here.
     */
    public static final int MessageCenter_kCallFuncGetMessageCenterPortalUrl = 1;
    public static final int MessageCenter_kCallFuncResetRedDotOnLaunchIcon = 6;
    public static final int MessageCenter_kCallCheckSigValid = 8;
    public static final int MessageCenter_kCallQueryPendingMsgCount = 11;
    public static final int MessageCenter_kCallGetPendingMsgCount = 12;
    public static final int MessageCenter_kCallGetMessageCenterPortalWebviewInfo = 13;
    public static final int MessageCenter_kCallIsMessageCenterUrl = 14;
    public static final int MessageCenter_kCallCheckNXIsSupported = 15;
    public static final int MessageCenter_kCallConsumeMessasge = 16;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMessageCenterMessageCenterPriority {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMessageCenterMessageCenterCallFunc {}
}
