/*
 * Declares the notification-guide codes: three event codes numbered 0 to 2 and nine call-function
 * codes numbered 0 to 8, each set gathered into an @IntDef with SOURCE retention for lint checks.
 * The event annotation is tagged @MainThread and the call annotation @AnyThread. Event and call
 * codes share the numbers 0 to 2, so a value identifies an action only with the annotation it is
 * checked against.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.notification;

import androidx.annotation.AnyThread;
import androidx.annotation.IntDef;
import androidx.annotation.MainThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int Notification_kEventShowNotificationGuide = 0;

    public static final int Notification_kEventCloseNotificationGuide = 1;


    public static final int Notification_kEventNeedShowNotificationGuide = 2;


    @IntDef({
            Notification_kEventShowNotificationGuide,
            Notification_kEventCloseNotificationGuide,
            Notification_kEventNeedShowNotificationGuide
    })
    @Retention(RetentionPolicy.SOURCE)
    @MainThread
    public @interface wemeetNotificationNotificationEvent {
    }

    public static final int Notification_kCallFuncGetGuideConfig = 0;

    public static final int Notification_kCallFuncSaveNotifyGuideMsg = 1;

    public static final int Notification_kCallFuncShowNotifyGuide = 2;

    public static final int Notification_kCallFuncSetNotifyGuideState = 3;

    public static final int Notification_kCallFuncGetNotifyGuideState = 4;

    public static final int Notification_kCallFuncOpenSettingNotify = 5;

    public static final int Notification_kCallFuncNeedShowNotificationGuide = 6;

    public static final int Notification_kCallFuncShowNotifyGuideNotCheckNotify = 7;
    @AnyThread
    @IntDef({
            Notification_kCallFuncGetGuideConfig,
            Notification_kCallFuncSaveNotifyGuideMsg,
            Notification_kCallFuncShowNotifyGuide,
            Notification_kCallFuncSetNotifyGuideState,
            Notification_kCallFuncGetNotifyGuideState,
            Notification_kCallFuncOpenSettingNotify,
            Notification_kCallFuncNeedShowNotificationGuide,
            Notification_kCallFuncShowNotifyGuideNotCheckNotify,
            Notification_kCallFuncQueryCurrentNeedShowNotifyState
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNotificationNotificationCallFunc {
    }

    /**
     * The IntDef above refers to this constant before its declaration, which compiles because the
     * forward-reference restriction covers field initializers, not annotation values; its value 8
     * extends the 0 to 7 run of call codes.
     */
    public static final int Notification_kCallFuncQueryCurrentNeedShowNotifyState = 8;

}
