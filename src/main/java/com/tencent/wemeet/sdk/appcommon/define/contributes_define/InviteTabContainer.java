/*
 * Defines the invite tab container ID, the meeting room tab and catalog container IDs, and the
 * invite extension IDs for dial, SIP dial, copy, ringing, company contacts, QR code, meeting room,
 * catalog and Rooms device invites.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * The extension literals carry different prefixes (invite, company_contacts or none before
 * extension), so match on the whole constant and not on a prefix.
 */
public class InviteTabContainer {
    // 邀请tab容器
    public static final String kInviteTabContainerContributesId = "contributes:app.invite_tab_container";
    // 拨号邀请插件容器
    public static final String kDialInviteExtensionId = "invite:extension:dial_invite";

    // 拨号呼叫插件
    public static final String kDialSipInviteExtensionId = "invite:extension:dial_sip_invite";

    // 复制邀请内容插件
    public static final String kCopyInviteExtensionId = "invite:extension:copy_invite";

    // 企业微信参会人插件
    public static final String kRingingWeworkInviteExtensionId = "invite:extension:ringing_wework_invite";

    // 企业微信通讯录邀请插件容器
    public static final String kCompanyContactsInviteExtensionId = "company_contacts:extension:company_contacts_invite";

    // 二维码邀请插件容器
    public static final String kQrCodeInviteExtensionId = "invite:extension:qr_code_invite";

    // 添加会议室tab容器
    public static final String kMeetingRoomTabContainerContributesId = "contributes:invite.meeting_room_tab_container";
    // 添加会议室目录容器
    public static final String kMeetingRoomCatalogContainerContributesId = "contributes:invite.meeting_room_catalog_container";
    // 添加会议室目录
    public static final String kMeetingRoomCatalogExtensionId = "extension:meeting_room_catalog";

    // 邀请会议室插件
    public static final String kMeetingRoomInviteExtensionId = "invite:extension:meeting_room_invite";

    // Rooms 设备邀请
    public static final String kMraDeviceInviteExtensionId = "invite:invite:extension:mra_device_invite";
}
