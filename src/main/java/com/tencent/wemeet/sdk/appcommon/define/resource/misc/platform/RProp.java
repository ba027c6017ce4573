/*
 * Declares integer property IDs for the app menu view model, 430000 to 430009 with no gaps, and
 * string keys for fields of its dock menu UI data. A source-retained IntDef covers only the ten
 * int IDs, so lint can check ints annotated with it; the string keys sit outside it. The constants
 * are declared in a different order from their numeric values, so go by the values, not the
 * positions.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.misc.platform;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Javadoc type lines give the value type each property carries, except for the menu item
 * update ID, which names none.
 */
public class RProp {
    /**
     * 初始化App菜单
     * type: boolean
     */
    public static final int AppMenuVm_kInitUIData = 430004;

    /**
     * 屏幕共享按钮状态
     * type: boolean
     */
    public static final int AppMenuVm_kScreenshareOn = 430001;

    /**
     * 远程控制按钮状态
     * type: boolean
     */
    public static final int AppMenuVm_kRemoteControlOn = 430002;

    /**
     * 音频驱动状态
     * type: boolean
     */
    public static final int AppMenuVm_kUninstallAudioDriver = 430000;

    /**
     * 远程控制窗口激活状态
     * type: boolean
     */
    public static final int AppMenuVm_kRemoteControlWindowActivate = 430003;

    /**
     * 页面状态
     * type: string
     */
    public static final int AppMenuVm_kInMeetingWndScheme = 430008;

    /**
     * 代理控制按钮状态
     * type: boolean
     */
    public static final int AppMenuVm_kProxySettingVisible = 430005;

    /**
     * 从任务栏关闭屏幕共享
     * type: boolean
     */
    public static final int AppMenuVm_kScreenShareOffFromTaskbar = 430006;

    /**
     * 指定窗口Menu数据列表
     * type: string
     */
    public static final int AppMenuVm_kWndMenuList = 430007;

    /**
     * 更新吐槽菜单项
     */
    public static final int AppMenuVm_kUpdateTuGeCaoMenuItem = 430009;

    /**
     * Dock Menu 数据列表,简图JSON字符串
     * type: string
     */
    public static final String kArrayDockMenuList = "AppMenuVmUIDataFields_kStringDockMenuList";

    /**
     * 共享屏幕按钮状态
     * type: bool
     */
    public static final String kBoolDockMenuScreenShareEnabled = "AppMenuVmUIDataFields_kBoolDockMenuScreenShareEnabled";

    /**
     * 会议控制条-窗口标题
     * type: string
     */
    public static final String kStringDockMenuMeetingControlWindowTitle = "AppMenuVmUIDataFields_kStringDockMenuMeetingControlWindowTitle";

    /**
     * 打开共享选择窗-选项标题
     * type: string
     */
    public static final String kStringDockMenuScreenShareOpenShareWindowTitle = "AppMenuVmUIDataFields_kStringDockMenuScreenShareOpenShareWindowTitle";

    /**
     * 停止共享-选项标题
     * type: string
     */
    public static final String kStringDockMenuScreenShareStopShareTitle = "AppMenuVmUIDataFields_kStringDockMenuScreenShareStopShareTitle";

    /**
     * All ten int IDs are listed. The five String keys above cannot appear here because IntDef
     * takes ints, and with SOURCE retention the check exists only at lint time.
     */
    @IntDef({
            AppMenuVm_kUninstallAudioDriver,
            AppMenuVm_kScreenshareOn,
            AppMenuVm_kRemoteControlOn,
            AppMenuVm_kRemoteControlWindowActivate,
            AppMenuVm_kInitUIData,
            AppMenuVm_kProxySettingVisible,
            AppMenuVm_kScreenShareOffFromTaskbar,
            AppMenuVm_kWndMenuList,
            AppMenuVm_kInMeetingWndScheme,
            AppMenuVm_kUpdateTuGeCaoMenuItem,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAppMenuVmAppMenuVm {}
}
