/*
 * Defines int IDs for desktop window interaction: events numbered 0–4 and call functions numbered
 * 0–5. Each group is followed by an empty annotation with source retention, which the compiler
 * discards. Event and call IDs overlap in value (both start at 0), so a receiver has to know which
 * kind of code it holds.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.desktop_interactive;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int RoomsDesktopInteractive_kEventOnUpdateMinimizeInfo = 0;  // 通知最小悬浮窗信息变更
    public static final int RoomsDesktopInteractive_kEventOnSetWindowState = 1;  // 通知窗口状态变更
    public static final int RoomsDesktopInteractive_kEventOnPreSetWindowState = 2;  // 通知窗口状态预变更
    public static final int RoomsDesktopInteractive_kEventOnShowToast = 3;  // 通知需要弹出Toast
    public static final int RoomsDesktopInteractive_kEventOnBringWindowToTop = 4;  // 通知将窗口提升到最前

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDesktopInteractiveDesktopInteractiveEvent {
    }

    public static final int RoomsDesktopInteractive_kCallFuncGetMinimizeInfo = 0;  // 获取最小悬浮窗信息
    public static final int RoomsDesktopInteractive_kCallFuncSetMinimizeInfo = 1;  // 设置最小悬浮窗信息
    public static final int RoomsDesktopInteractive_kCallFuncSetWindowState = 2;  // 设置窗口状态
    public static final int RoomsDesktopInteractive_kCallFuncSetForbiddenInfo = 3;  // 设置禁用信息
    /**
     * Shares value 4 with kEventOnBringWindowToTop. The two cover the same topic but live in
     * separate numbering spaces.
     */
    public static final int RoomsDesktopInteractive_kCallFuncBringWindowToTop = 4;  // 将窗口提升到最前
    public static final int RoomsDesktopInteractive_kCallFuncInitTaskBarShow = 5;  // 初始化任务栏显示状态

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDesktopInteractiveDesktopInteractiveCallFunc {
    }
}
