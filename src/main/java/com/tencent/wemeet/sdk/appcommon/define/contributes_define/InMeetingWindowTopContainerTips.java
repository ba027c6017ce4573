package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/***
 * 会中窗口顶部提示条相关定义
 */
public class InMeetingWindowTopContainerTips {
    // 顶部提示条容器
    public static final String kInMeetingWindowTopTipsContributesId = "contributes:in_meeting.window_top_tips";

    // 等待共享和共享方没有音频时弹出的提示，表现形式相同
    public static final String kWaitScreenShareTipExtensionId = "extension:wait_screen_share.tip";

    // 分享音频提示
    public static final String kAudioShareTipExtensionId = "extension:audio_share.tip";
}
