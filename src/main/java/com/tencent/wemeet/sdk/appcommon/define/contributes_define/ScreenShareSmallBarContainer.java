package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 会中,共享屏幕状态小浮窗view区域定义
public class ScreenShareSmallBarContainer {
    /* 会中,共享屏幕状态小浮窗容器id */
    public static final String kScreenShareSmallBarContainerContributesId            = "contributes:app.screen_info";
    /* 子区域 id, 共享屏幕状态小浮窗中显示录制状态 */
    public static final String kRecordStatusExtensionId                              = "extension:record.record_status";
    /* 子区域 id，共享屏幕状态小浮窗中显示共享信息 */
    public static final String kScreenShareInfoExtensionId                           = "extension:screen_share.small_bar";

}
