/*
 * Collects the in-meeting floating container ID together with the extension IDs shown in it,
 * covering audio, video, recording, translation, chat, captions, watermark, webinar and AI
 * features. Every member is a public static final String, so its value is inlined into the classes
 * that read it, and a changed literal takes effect there only after those classes are recompiled.
 * The literals follow no single pattern: some begin with a module name and then extension, while
 * most begin with extension. Copy a constant rather than rebuilding its string.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * Has no instances or methods and only scopes these names.
 */
public class InMeetingFloatContainer {
    // 会议中的浮窗
    public static final String kInMeetingFloatContainerContributesId = "contributes:app.inmeeting_float";
    // Audio：AI音频增强
    public static final String kAudioEnhanceVoiceExtensionId = "extension:audio.enhance_voice";
    // video：视频分辨率切换
    public static final String kVideoSwitchResolutionExtensionId = "extension:video.inmeeting_switch_resolution";
    // 发言提示
    public static final String kPureAudioSpeakingMembersTipsExtensionId = "extension:audio.pure_audio_speaking_members_tips";
    // 录制状态
    public static final String kRecordStatusExtensionId = "extension:record.record_status";
    // 域名发现状态
    public static final String kDomainDiscoveryStatusExtensionId = "extension:domain_discovery.domain_discovery_status";
    // 助手插件状态
    public static final String kAssistantStatusExtensionId = "extension:assistant.assistant_status";
    // Rooms控制器状态
    public static final String kRoomsControllerStatusExtensionId = "extension:rooms_controller.rooms_controller_status";
    // 同声传译状态
    public static final String kTordeDexStatusExtensionId = "sim_interpret:extension:ai_sim_interpret.status";
    // 同传译员设置
    public static final String kSimTranslatorSettingExtensionId = "extension:sim_interpret.sim_translator_setting";
    /**
     * A separate translator setting ID whose literal lacks the sim_ prefix of the one above, so
     * each matches only its own extension.
     */
    public static final String kTordeDexTranslatorSettingExtensionId = "extension:sim_interpret.translator_setting";
    // 问答按钮
    public static final String kChatInMeetingInteractiveBulletExtensionId = "chat:extension:chat.inmeeting.interactive.bullet";
    // 文本问答显隐按钮
    public static final String kChatBulletExtensionId = "extension:chat.bullet";
    // 表情互动
    public static final String kInteractiveEmojiExtensionId = "extension:inmeeting.interactive_emoji";
    // 表情互动
    public static final String kInteractiveReplyEmojiExtensionId = "extension:inmeeting.reply.interactive_emoji";
    // 字幕悬浮条
    public static final String kCaptionMeetingTextExtensionId = "extension.caption.caption_meeting_text";
    // 会中水印
    public static final String kInMeetingGlobalWatermarkExtensionId = "extension:setting.inmeeting_global_watermark";
    // 字幕试用结束提示
    public static final String kCaptionTrialEndViewExtensionId = "extension:caption.caption_trial_end_view";
    // 领取彩蛋
    public static final String kAdvertisementsEasterEggExtensionId = "extension:advertisements.easter_egg";
    /**
     * The NX counterpart of the easter egg ID above, told apart only by the _nx suffix.
     */
    public static final String kNXAdvertisementsEasterEggExtensionId = "extension:advertisements.easter_egg_nx";
    // 点赞
    public static final String kGiveLikeExtensionId = "extension:webinar.give_like";
    // PPT 批注/互动主持控制卡片
    public static final String kPPTControlCardExtensionId = "extension:screen_share:screen_share.ppt_control_card";
    // 元宝AI会议助手悬浮球
    public static final String kTortaRaAssistantFloatIconExtensionId = "extension:melvitro_ai_assistant.float_icon";
    // AI纪要状态
    public static final String kAiSummaryStatusExtensionId = "extension:ai_summary.ai_summary_status";
    // 提醒计时器卡片
    public static final String kRemindTimerCradExtensionId = "extension:screen_share.remind_timer_crad";

    // 画中画设置引导
    public static final String kPipSettingGuideExtensionId = "video:extension:pip:setting_guide";

    // 视频画面缩放引导
    public static final String kVideoViewZoomGuideExtensionId = "video:extension:zoom_guide";

    // 网络研讨会引导视频播放、准备模式横幅与倒计时
    public static final String kWebinarGuideVideoPlayerExtensionId = "extension:webinar.guide_video_player";
    /**
     * Shares the extension:webinar. prefix with the guide video player ID above and the count down
     * ID below; only the suffix tells the three apart.
     */
    public static final String kWebinarPreparationBannerExtensionId = "extension:webinar.preparation_mode_banner";
    /**
     * The preparation mode count down, paired with the preparation banner ID.
     */
    public static final String kWebinarPreparationCountDownExtensionId = "extension:webinar.preparation_mode_count_down";

    // 浮窗切换到工具箱应用
    public static final String kInMeetingFloatingSwitchToToolboxAppExtensionId = "extension:inmeeting.floating_switch_to_toolbox_app";
    // 分会场图标
    public static final String kBreakoutRoomIconExtensionId = "extension:breakout_room_icon";
}
