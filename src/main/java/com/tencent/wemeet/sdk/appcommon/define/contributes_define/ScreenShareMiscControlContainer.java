package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 共享杂项控制
 */
public class ScreenShareMiscControlContainer {
//    分享杂项控制扩展点贡献
    public static final String kScreenShareMiscControlContributesId = "contributes:screen_share.misc_control";
//    ppt翻页控制扩展，包括白板批注清屏
    public static final String kScreenSharePPTControlExtensionId = "extension:screen_share.ppt_control";
//    屏幕共享标注
    public static final String kScreenShareAnnotationExtensionId = "extension:screen_share.annotation";
//    远程控制
    public static final String kScreenShareRemoteControlExtensionId = "extension:screen_share.remote_control";
//    远程控制取消
    public static final String kScreenShareRemoteControlCancelExtensionId = "extension:screen_share.remote_control_cancel";
//  屏幕共享minibar停止共享
    public static final String kScreenShareMinibarStopShareExtensionId = "screen_share:extension.minibar_stop_share";
}
