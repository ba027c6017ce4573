package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/***
 * 会中应用呈现在底部栏上的一系列容器
 */
public class InMeetingAddon {
    // 右下角的app容器，需要对应不同的内容bid去设置
    public static final String kInMeetingBottombarAddonAppContainerId = "in_meeting:contributes:inmeeting.bottombar_addon_app_container";

    // 容器大小变化
    public static final String kSizeChangedEvent = "SizeChangedEvent";

    // 返回当前的大小
    public static final String kOnSizeChangedCommand = "OnSizeChangedCommand";
}
