/*
 * Defines the screen share info bar container ID and the extension IDs for its entries: meeting
 * details, meeting number, multi-device state, network quality, recording, shared audio, music
 * mode, audio watermark and remote control.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * kRecordStatusExtensionId here has the same name as a field in InMeetingFloatContainer but a
 * different literal, so refer to it through its class name, because using both unqualified through
 * static imports is ambiguous.
 */
public class InmeetingScreenshareInfoBarContainer {
    // 屏幕共享信息栏容器
    public static final String kInMeetingScreenShareInfoContributesId = "contributes:in_meeting.info.screen_share";

    // 会中顶部栏会议详情
    public static final String kInMeetingTopbarMeetingInfoDetailExtensionId =
            "invite:extension:inmeeting.topbar_meeting_info_detail";
    // 会议号
    public static final String kMeetingInfoBarMeetingInfoExtensionId =
            "extension:invite.tab_bar_meeting_info";

    // 多设备加入状态
    public static final String kScreenShareMultiDeviceStateExtensionId = "extension:screen_share.multi_device_state";

    // 网络质量
    public static final String kScreenShareTopToolbarNetworkInfoExtensionId = "extension:screen_share.tab_bar_network_info";
    // 录制状态
    public static final String kRecordStatusExtensionId = "extension:screen_share.tab_bar_record_status";
    // 共享音频
    public static final String kShareAudioExtensionId = "extension:screen_share.tab_bar_share_audio";
    // 音乐模式图标栏
    public static final String kMusicModeScreenSharTopBarExtensionId = "extension:screen_share.music_mode_icon_bar";
    // 音频水印状态
    public static final String kScreenShareAudioWatermarkStatusExtensionId = "screen_share:extension.audio_watermark_status";
    // 远程控制工具条
    public static final String kRemoteControlStatusBarExtensionId = "extension:screen_share.remote_control_status_bar";
}
