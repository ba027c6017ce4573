/*
 * Defines the watch-live view model's seven action ids, 920014–920020, as ints, and the long ids
 * that key fields inside those actions' map payloads.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.watch_live;

public class WRViewModel {
    /// 事件
    public static final int Action_WatchLive_kMapUIControlEvent = 920015;//  UI控制事件
    public static final int Action_WatchLive_kMapSetUpMeetingInfo = 920014;//  设置会议信息
    public static final int Action_WatchLive_kMapSetOrientation = 920016;//  设置屏幕方向
    public static final int Action_WatchLive_kMapAlertActionSheet = 920017;//  提示数据
    public static final int Action_WatchLive_kMapPasswordTextChanged = 920018;//  password输入数据
    public static final int Action_WatchLive_kMapPasswordDialogPositive = 920020;//  密码弹窗确定按钮
    public static final int Action_WatchLive_kMapPasswordDialogNegative = 920019;//  密码弹窗取消按钮

    /**
     * Each action's password field has its own id, 920047 here and 920040 for text changes, so the
     * two keys are not interchangeable.
     */
    public static final long Action_WatchLive_PasswordDialogPositiveFields_kStringPassword = 920047L;//  密码信息

    public static final long Action_WatchLive_PasswordTextChangedFields_kStringPassword = 920040L;//  密码信息

    public static final long Action_WatchLive_AlertActionSheetFields_kIntegerAction = 920036L;//  提示信息选项

    /**
     * Meeting setup carries two fields with adjacent ids, 920023 and 920024, declared here in
     * reverse order.
     */
    public static final long Action_WatchLive_SetUpMeetingInfoFields_kIntegerFromType = 920024L;//  进入来源

    public static final long Action_WatchLive_UIControlEventFields_kIntegerEventType = 920028L;//  事件类型

    public static final long Action_WatchLive_SetUpMeetingInfoFields_kStringMeetingId = 920023L;//  会议ID

    public static final long Action_WatchLive_SetOrientationFields_kIntegerOrientation = 920032L;//  屏幕旋转
}
