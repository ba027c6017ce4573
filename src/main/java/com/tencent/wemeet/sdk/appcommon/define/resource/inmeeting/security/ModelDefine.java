/*
 * Integer codes for the audio-capture monitor UI: events tell the UI to show a warning alert or a
 * kick-out alert once warnings reach the limit, and call codes report the clicks back or simulate
 * the limit being reached.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.security;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTPAudioCaptureMonitorUiEvent {}

    public static final int TPAudioCaptureMonitorUi_kEventShowWarningAlert               = 0;    // 显示警告推屏
    public static final int TPAudioCaptureMonitorUi_kEventShowWarningUsersKickoutAlert   = 1;    // 显示会议中警告次数被踢

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTPAudioCaptureMonitorUiCallFunc {}

    /**
     * Call codes restart at 0, so the same number means different things in the event group and
     * the call group.
     */
    public static final int TPAudioCaptureMonitorUi_kCallFuncAlertClick                        = 0;    // 弹窗按钮点击
    public static final int TPAudioCaptureMonitorUi_kCallFuncWarningUsersKickoutAlertClick     = 1;    // 点击
    public static final int TPAudioCaptureMonitorUi_kCallFuncFakeShowWarningUsersKickoutAlert  = 2;    // 模拟接到状态：会议中警告已达上限
}
