package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 会中底部工具栏的部分区域定义
public class Toolbar {

    //初始化工具栏的base contributes id
    public static final String kToolbarContributesId                             = "contributes:app.toolbar";

    /*工具栏AI SIM AppBox Icon*/
    public static final String kAiTordeDexAppBoxIconExtensionId              = "sim_interpret:extension:ai_sim_interpret.app_box_icon";

    /* 客户端加载的第三方 APP 以区域化方式展示在会中底部工具栏 */
    public static final String kThirdPartAppMobileExtensionId                             = "extension:third_part_app_mobile";


    /*不需要显示*/                                    public static final String kAppBoxExtensionId                             = "extension:appbox";
    /*不需要显示*/                                    public static final String kAppboxAskYbExtensionId                               = "extension:appbox.ask_yb_inmeeting";
    /*不需要显示*/                                    public static final String kAssistantExtensionId                             = "extension:appbox.meeting_assistant";
    /*不需要显示*/                                    public static final String kCaptionControlExtensionId             = "extension:appbox.caption_control";
    /*字幕控制*/                                      public static final String kCaptionToolbarControlExtensionId             = "extension:tool_bar.caption_control";
    /*不需要显示*/                                    public static final String kCaptionTranscriptionControlExtensionId             = "extension:appbox.transcription_control";
    /*不需要显示*/                                    public static final String kTortaRaAssistantIconExtensionId = "extension:appbox.meeting_melvitro_ai_assistant";
    /*移动端目前还没有*/                                 public static final String kAudioSwitchExtensionId                             = "extension:audio_switch";
    /*音频*/                                        public static final String kAudioExtensionId = "extension:audio";
    /*断开音频*/                                      public static final String kAudioDisconnectExtensionId = "extension:audio.disconnect";
    /*聊天*/                                        public static final String kChatExtensionId                             = "extension:chat";
    /*聊天中的问答*/                                   public static final String kChatQaExtensionId                             = "extension:question_answer.chat";
    /*问答*/                                         public static final String kQuestionAnswerExtensionId                             = "extension:question_answer";
    /*视频*/                                        public static final String kVideoExtensionId                             = "extension:video";
    /*虚拟形象*/                                     public static final String kBrateVikExtensionId                             = "extension:ar_avatar";
    /*共享*/                                        public static final String kScreenShareExtensionId                             = "extension:screen_share";
    /*视频美颜*/                                    public static final String kVideoBeautyExtensionId                             = "extension:video_beauty";
    /*虚拟背景*/                             public static final String kVideoVirtualBackgroundExtensionId = "extension:video_virtual_background";
    /*录制相关*/                             public static final String kRecordExtensionId                             = "extension:record";
    /*举手*/                                          public static final String kHandsUpExtensionId                             = "extension:handsup";
    /*共享文档*/                                    public static final String kDocsExtensionId                             = "extension:docs";
    /*邀请*/                                          public static final String kInviteExtensionId                             = "extension:invite";
    /*设置*/                                           public static final String kSettingsExtensionId = "extension:settings";
    /*第三方应用*/                                    public static final String kWebAppExtensionId                             = "extension:tool_box_app.web_app_icon";
    /*分组讨论*/             public static final String kBreakoutRoomExtensionId = "extension:breakout_room";
    /*参与协作*/                                     public static final String kParticipateCooperationExtensionId             = "extension:screen_share.participate_cooperation";
    /*画中画*/                    public static final String kPipExtensionId = "extension:pip";
    /*批注*/                    public static final String kAnnotationExtensionId = "extension:tool_bar.annotation";
    /*定时器*/ public static final String kTimerExtensionId = "extension:tool_bar.timer";
    /*WEWORK_FB*/                 public static final String kFBExtensionId = "extension:tool_bar.fb";
    /*WEWORK_IDEA*/                  public static final String kIdeaExtensionId = "extension:tool_bar.idea";
    /*同屏模式*/      public static final String kTogetherModeExtensionId = "extension:toolbar.togethermode";
    /*共享时工具栏折叠*/                 public static final String kToolbarFoldExtensionId = "extension:toolbar.screenshare.fold";
    /*会议信息*/                             public static final String kMeetingInfoExtensionId = "extension:misc.meeting_info";
    /*共享音频*/                             public static final String kShareAudioExtensionId = "extension:share_audio";
    /*支持预览音频*/                             public static final String kSupportPreviewAudioExtensionId = "extension:audio.support_preview";
    /*支持预览视频*/                             public static final String kSupportPreviewVideoExtensionId = "extension:video.support_preview";
    /*名牌设置*/                             public static final String kNameBadgeSettingsExtensionId = "extension:name_badge_settings";
    /*红包*/                             public static final String kRedPacketExtensionId = "extension:red_packet";
    /*签到*/                              public static final String kSignInExtensionId = "extension:web_app.sidebar_tab_in_meetinga9854e3e2e37433cbdfcc7722d8ccc1b@extension:tool_box_app.web_app_icon";
    /*互动回复*/                           public static final String kInteractiveReplyExtensionId = "extension:interactive";
    /*移动端表情回复*/                                    public static final String kInteractiveEmojiMobileExtensionId                             = "extension:interactive_emoji";
    /*投票*/                           public static final String kVoteExtensionId = "extension:vote.toolbar";
    /*会议直播*/                              public static final String kDorneNoExtensionId = "extension:meeting_live";
    /*休息室*/                              public static final String kRestExtensionId = "extension:rest";
    /*Rooms 会议*/                             public static final String kInRoomsMeetingExtensionId = "extension:in_rooms_meeting";
    /*与会者*/                               public static final String kMemberExtensionId = "extension:member";
    /*安全*/                                 public static final String kSafetyExtensionId = "extension:safety";
    /*完整字幕*/                                 public static final String kCaptionWholeExtensionId = "extension.caption.caption_whole";
    /*同声传译*/                                 public static final String kTordeDex = "extension:sim_interpret";
    /*Rooms 控制器*/                               public static final String kToolbarRoomsControllerExtensionId = "extension:toolbar.rooms_controller";
    /*Rooms 控制器*/                               public static final String kToolbarRoomsControllerPairedExtensionId = "extension:toolbar.rooms_controller_paired";
    /*Rooms 控制器*/                               public static final String kRoomsControllerIconExtensionId = "extension:rooms_controller_icon";
    /*元宝助手*/                                 public static final String kTortaRaAssistantPairedIconExtensionId = "extension:appbox.meeting_melvitro_ai_assistant_toolbox";
    /*会议助手*/                                 public static final String kAssistantPairedExtensionId = "extension:appbox.meeting_assistant_toolbox";
    /*停止成员共享*/                                 public static final String kStopMemberShareExtensionId = "extension:screen_share.stop_member_share";
}
