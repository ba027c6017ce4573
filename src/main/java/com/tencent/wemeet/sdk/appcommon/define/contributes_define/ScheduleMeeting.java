package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 创建会议业务
 */
public class ScheduleMeeting {
    // 主持人密钥密钥(NXHostKeyScheduleSettingExtensionProtocol)
    public static final String kHostKeyScheduleSettingExtensionId = "extension:member.host_key_schedule_setting";
    // 应用设置
    public static final String kAppBoxScheduleSettingExtensionId = "extension:member.app_box_schedule_setting";
    // 录制设置(NXAutoRecordScheduleSettingExtensionProtocol)
    public static final String kAutoRecordScheduleSettingExtensionId = "extension:record.auto_record_schedule_setting";
    // 会议设置(NXMeetingSettingScheduleSettingExtensionProtocol)
    public static final String kMeetingSettingScheduleSettingExtensionId = "extension:settings.meeting_setting_schedule_setting";
    // 会议音频设置(NXMeetingAudioSettingScheduleSettingExtensionProtocol)
    public static final String kMeetingSettingScheduleAudioSettingExtensionId = "extension:settings.meeting_audio_setting_schedule_setting";
    // 会议室设置(NXMeetingRoomScheduleSettingExtensionProtocol)
    public static final String kMeetingRoomScheduleSettingExtensionId = "extension:meeting_room.meeting_room_schedule_setting";
    // 邀请设置(NXInviteSettingInternalScheduleExtensionProtocol)
    public static final String kInviteSettingInternalScheduleExtensionId = "extension:invite.setting_internal_schedule";
    // 邀请设置(NXInviteSettingWeworkScheduleExtensionProtocol)
    public static final String kInviteSettingWeworkScheduleExtensionId = "extension:invite.setting_wework_schedule";
    // 支持设备多入会。(NXMultiDeviceJoinScheduleSettingExtensionProtocol)
    public static final String kMultiDeviceJoinScheduleSettingExtensionId = "extension:settings.multi_device_join_schedule_setting";
    // 自动添加联系人(NXAddContactsSwitchScheduleSettingAdvancedExtensionProtocol)
    public static final String kAddContactsSwitchScheduleSettingAdvancedExtensionId = "company_contact:extension:add_contacts_switch_schedule_setting_advance";
    // 虚拟背景引导(NXVirtualBkgScheduleGuideExtensionProtocol)
    public static final String kVirtualBkgScheduleGuideExtensionId = "extension:virtual_bkg.schedule_guide";
    // 虚拟背景(NXVirtualBkgScheduleSettingExtensionProtocol)
    public static final String kVirtualBkgScheduleSettingExtensionId = "extension:virtual_bkg.schedule_setting";
    // 匿名会议设置(NXAnonymousMeetingScheduleSettingExtensionProtocol)
    public static final String kAnonymousMeetingScheduleSettingExtensionId = "extension:settings.anonymous_meeting_schedule_setting";
    // 美颜(NXBeautyVideoSettingGuideExtensionProtocol)
    public static final String kBeautyVideoSettingGuideExtensionId = "extension:app_setting_guide";
    // 媒体处理水印（NXWaterMarkScheduleSettingExtensionProtocol）
    public static final String kWaterMarkScheduleSettingExtensionId = "extension:screen_share.water_mark_schedule_setting";
    // 等候室(NXWaitingRoomScheduleSettingExtensionProtocol)
    public static final String kWaitingRoomScheduleSettingExtensionId = "extension:settings.waiting_room_schedule_setting";
    // 投票(NXVoteScheduleSettingExtensionProtocol)
    public static final String kVoteScheduleSettingExtensionId = "extension:vote.schedule_setting";
    // 问卷(NXQuestionnaireScheduleSettingExtensionProtocol)
    public static final String kQuestionnaireScheduleSettingExtensionId = "extension:settings.questionnaire_schedule_setting";
    // 云录制(NXCloudRecordScheduleSettingExtensionProtocol)
    public static final String kCloudRecordScheduleSettingExtensionId = "extension:record.cloud_record_schedule_setting";
    // 录制详情
    public static final String kRecordDetailScheduleExtensionId = "extension:record.record_detail_schedule";
    // 会议直播设置
    public static final String kDorneNoScheduleSettingExtensionId = "extension:meeting_live.schedule_setting";
    // 日历分享
    public static final String kScheduleMeetingCalendarShareExtensionId = "extension:invite.calendar_share";
    // 文档(NXDocsScheduleSettingExtensionProtocol)
    public static final String kDocsScheduleSettingExtensionId = "extension:docs.docs_schedule_setting";
    // 高级设置贡献点
    public static final String kScheduleMeetingAdvancedSettingContributesId = "contributes:app.schedule_meeting.advanced_setting";
    // 预约会议的设置界面
    public static final String kScheduleMeetingContributesId = "contributes:app.schedule_meeting";
    // 安全设置页面
    public static final String kScheduleMeetingSafeSettingContributesId = "contributes:app.schedule_meeting.safe_setting";
    // 安全设置密码功能
    public static final String kScheduleMeetingSafeSettingOpenPassword = "extension:settings.meeting_schedule_safe_setting.open_password";
    // 会议设置-企业内部会流程
    public static final String kScheduleMeetingInternalSettingExtensionId = "extension:settings.internal_schedule_setting";
    // 高级设置
    public static final String kScheduleMeetingAdvancedExtensionId = "extension:schedule.advanced";
    // 创建会议安全设置
    public static final String kScheduleMeetingSafeExtensionId = "extension:schedule.safe";
    // 推广卡片
    public static final String kScheduleMeetingPromotionCardExtensionId = "extension:app.schedule_meeting.promotion_card";
    // 并发会议业务扩展contribute
    public static final String kScheduleMeetingConcurrentDialogExtensionId = "schedule_meeting:concurrent_dialog";
    // 会议专注模式和wemeet资源占用提示组合标识contribute
    public static final String kMeetingConcurrentResourceDialogExtensionId = "schedule_meeting:concurrent_resource_dialog";
    // AI同传入口扩展点
    public static final String kTordeDexScheduleExtensionId = "extension:sim_interpret.schedule";
    // AI同传引导扩展点
    public static final String kTordeDexScheduleGuideExtensionId = "extension:sim_interpret.schedule_guide";
}
