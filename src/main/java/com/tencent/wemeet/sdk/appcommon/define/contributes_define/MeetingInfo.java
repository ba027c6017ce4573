/*
 * Holds the string keys for the meeting information surface: a contributes id that names the
 * contribution point, extension ids for the single items that attach to it, a pair of keys for the
 * precipitation entry, and a contributes id for the private-deployment variant. All values are
 * plain string constants. Code that matches on them depends on every character, so keep exactly as
 * written the prefixes that break the usual extension: pattern, such as invite:, business: and
 * appbox:. kAppBoxMeetingInfoExtensionId holds the same string as
 * OfficialApp.kOfficialAppMeetingInfoExtensionId, so changing one without the other splits what is
 * now a single extension key.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 会议信息
 */
public class MeetingInfo {
    // 会议信息贡献点
    public static final String kMeetingInfoContributesId = "contributes:app.meeting_info";
    // 会议Box详细信息项 (NXMeetingBasicExtensionProtocol)
    public static final String kAppBoxMeetingInfoExtensionId = "extension:appbox.meeting_info";
    // 会议邀请码和二维码
    public static final String kInviteQrCodeMeetingInfoExtensionId = "invite:extension:invite_qr_code.meeting_info";
    // 邀请与设置：发出内部会议邀请(NXSettingInternalMeetingInfoExtensionProtocol)
    public static final String kInviteSettingInternalMeetingInfoExtensionId = "extension:invite.setting_internal_meeting_info";
    // 邀请与设置：发出会议邀请(NXSettingWeworkMeetingInfoExtensionProtocol)
    public static final String kInviteSettingWeworkMeetingInfoExtensionId = "extension:invite.setting_wework_meeting_info";
    // 主持人秘钥(NXHostKeyMeetingInfoExtensionProtocol)
    public static final String kHostKeyMeetingInfoExtensionId = "extension:member.host_key_meeting_info";
    // 审批入会设置(NXEnrollMeetingInfoExtensionProtocol)
    public static final String kEnrollMeetingInfoExtensionId = "extension:enroll.meeting_info";
    // 审批人数(NXEnrollCountMeetingInfoExtensionProtocol)
    public static final String kEnrollCountMeetingInfoExtensionId = "extension:enrollCount.meeting_info";
    // 审批问卷(NXEnrollQuestionMeetingInfoExtensionProtocol)
    public static final String kEnrollQuestionMeetingInfoExtensionId = "extension:enrollQuestion.meeting_info";
    // 云文档(NXDocsMeetingInfoExtensionProtocol)
    public static final String kDocsMeetingInfoExtensionId = "extension:docs.meeting_info";
    // 腾讯会议支付订单(NXMeetingPayOrderInfoExtensionProtocol)
    public static final String kMeetingPayOrderInfoExtensionId = "extension:payorder.meeting_info";
    // 会议直播(NXLiveMeetingInfoExtensionProtocol)
    public static final String kLiveMeetingInfoExtensionId = "extension:live.meeting_info";
    // 会议室(NXMeetingRoomMeetingInfoExtensionProtocol)
    public static final String kMeetingRoomMeetingInfoExtensionId = "extension:meetingroom.meeting_info";
    // 会议投票(NXVoteMeetingInfoExtensionProtocol)
    public static final String kVoteMeetingInfoExtensionId = "extension:vote.meeting_info";
    // 地图标注状态（展示位置信息）(NXLocationMeetingInfoExtensionProtocol)
    public static final String kLocationMeetingInfoExtensionId = "extension:location.meeting_info";
    // 商务能力 容器扩展点
    public static final String kBusinessCapacityMeetingInfoExtensionId = "extension:business.capacity_meeting_info";
    // 商务能力 头像流程 容器扩展点
    public static final String kBusinessAvatarCapacityGuideExtensionId = "business:extension:business.avatar_capacity_guide";
    // Webinar设置(NXWebinarSettingMeetingInfoExtensionProtocol)
    public static final String kWebinarSettingMeetingInfoExtensionId = "extension:webinarSetting.meeting_info";
    // 同声传译(NXTordeDexMeetingInfoExtensionProtocol)
    public static final String kTordeDexMeetingInfoExtensionId = "extension:tordedex.meeting_info";

    // 会议信息沉淀入口贡献点
    public static final String kMeetingPrecipitationInfoContributesId = "contributes:app.meeting_info_precipitation";
    /**
     * Container key that goes with the precipitation contributes id above. Unlike the other
     * extension ids in this class, it starts with appbox: and reuses that contribution's
     * app.meeting_info_precipitation path, with .extension_container added at the end.
     */
    public static final String kMeetingPrecipitationInfoExtensionContainerExtensionId = "appbox:app.meeting_info_precipitation.extension_container";

    // 私有化会议信息贡献点
    public static final String kPrivateMeetingInfoContributesId = "contributes:app.pravite_meeting_info";
}
