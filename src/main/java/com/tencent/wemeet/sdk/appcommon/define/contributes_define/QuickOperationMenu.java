package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
  * description: 会议中浮层工具条菜单项
 */
public class QuickOperationMenu {
    // 浮层工具条菜单项
    public static final String kQuickOperationMenuContributesId = "contributes:inmeeting.quick_operation_menu";
    // 会议中浮层工具条虚机菜单项
    public static final String kQuickOperationMenuVirtualUserContributesId = "contributes:inmeeting.quick_operation_menu_virtual_user";
    // NXQuickOperationMenuAudioExtensionProtocol
    public static final String kQuickOperationMenuAudioExtensionId = "extension:audio.audio_in_quick_operation_menu";
    // 音频模式
    public static final String kQuickOperationMenuAudioModeExtensionId = "extension:settings.audio_mode_in_quick_operation_menu";
    // NXQuickOperationMenuVideoExtensionProtocol
    public static final String kQuickOperationMenuVideoExtensionId = "extension:video.video_in_quick_operation_menu";
    // NXQuickOperationMenuHideVideoUserExtensionProtocol
    public static final String kQuickOperationMenuHideVideoUserExtensionId = "extension:video.hide_video_user_in_quick_operation_menu";
    // NXQuickOperationMenuToMeViewExtensionProtocol
    public static final String kQuickOperationMenuToMeViewExtensionId = "extension:video.to_me_view_in_quick_operation_menu";
    // NXQuickOperationMenuToOtherViewExtensionProtocol
    public static final String kQuickOperationMenuToOtherViewExtensionId = "extension:video.to_other_view_in_quick_operation_menu";
    // NXQuickOperationMenuHideSelfExtensionProtocol
    public static final String kQuickOperationMenuHideSelfExtensionId = "extension:video.hide_self_in_quick_operation_menu";
    // NXQuickOperationMenuVideoLockExtensionProtocol
    public static final String kQuickOperationMenuVideoLockExtensionId = "extension:video.meeting_lock_in_quick_operation_menu";
    // NXQuickOperationMenuLockScreenOneExtensionProtocol
    public static final String kQuickOperationMenuLockScreenOneExtensionId = "extension:video.lock_screen_one_in_quick_operation_menu";
    // NXQuickOperationMenuLockScreenTwoExtensionProtocol
    public static final String kQuickOperationMenuLockScreenTwoExtensionId = "extension:video.lock_screen_two_in_quick_operation_menu";
    // NXQuickOperationMenuMcuDailpadExtensionProtocol
    public static final String kQuickOperationMenuMcuDailpadExtensionId = "extension:audio.mcu_dialpad_in_quick_operation_menu";
    // NXQuickOperationMenuSpeakExtensionProtocol
    public static final String kQuickOperationMenuSpeakExtensionId = "extension:audio.speak_in_quick_operation_menu";
    // NXQuickOperationMenuUserAudioExtensionProtocol
    public static final String kQuickOperationMenuUserAudioExtensionId = "extension:member.user_audio_in_quick_operation_menu";
    // NXQuickOperationMenuUserVideoExtensionProtocol
    public static final String kQuickOperationMenuUserVideoExtensionId = "extension:member.user_video_in_quick_operation_menu";
    // NXQuickOperationMenuUserShareExtensionProtocol
    public static final String kQuickOperationMenuUserShareExtensionId = "extension:screen_share.user_share_in_quick_operation_menu";
    // NXQuickOperationMenuChatPermissionsExtensionProtocol
    public static final String kQuickOperationMenuChatPermissionsExtensionId = "extension:chat.chat_permissions_talk_in_quick_operation_menu";
    // NXQuickOperationMenuHostExtensionProtocol
    public static final String kQuickOperationMenuHostExtensionId = "extension:member.host_in_quick_operation_menu";
    // NXQuickOperationMenuCohostExtensionProtocol
    public static final String kQuickOperationMenuCohostExtensionId = "extension:member.cohost_in_quick_operation_menu";
    // NXQuickOperationMenuRemoveUserExtensionProtocol
    public static final String kQuickOperationMenuRemoveUserExtensionId = "extension:member.remove_member_in_quick_operation_menu";
    // NXQuickOperationMenuReportExtensionProtocol
    public static final String kQuickOperationMenuReportExtensionId = "extension:member.report_in_quick_operation_menu";
    // NXQuickOperationMenuUserRoleExtensionProtocol
    public static final String kQuickOperationMenuUserRoleExtensionId = "extension:member.user_role_in_quick_operation_menu";
    // NXQuickOperationMenuCheckProfileExtensionProtocol
    public static final String kQuickOperationMenuCheckProfileExtensionId = "extension:member.check_profile_in_quick_operation_menu";
    // NXQuickOperationMenuWaitingRoomExtensionProtocol
    public static final String kQuickOperationMenuWaitingRoomExtensionId = "extension:member.waitingroom_in_quick_operation_menu";
    // NXQuickOperationMenuPrivateTalkExtensionProtocol
    public static final String kQuickOperationMenuPrivateTalkExtensionId = "extension:chat.private_talk_in_quick_operation_menu";
    // NXQuickOperationMenuHistoryMessageExtensionProtocol
    public static final String kQuickOperationMenuHistoryMessageExtensionId = "extension:chat.history_message_in_quick_operation_menu";
    // NXQuickOperationMenuSwitchScreenShareExtensionProtocol
    public static final String kQuickOperationMenuSwitchScreenShareExtensionId = "extension:screen_share.switch_screen_share_in_quick_operation_menu";
    // NXQuickOperationMenuRecordExtensionProtocol
    public static final String kQuickOperationMenuRecordExtensionId = "extension:record.record_in_quick_operation_menu";
    // NXQuickOperationMenuRenameExtensionProtocol
    public static final String kQuickOperationMenuRenameExtensionId = "extension:app.rename_in_quick_operation_menu";
    // NXQuickOperationMenuWhenInmeetingCoveredExtensionProtocol
    public static final String kQuickOperationMenuWhenInmeetingCoveredExtensionId = "extension:app.when_inmeeting_covered_quick_operation_menu";
    // NXQuickOperationMenuVirtualBGExtensionProtocol
    public static final String kQuickOperationMenuVirtualBGExtensionId = "extension:settings.virtual_bg_in_quick_operation_menu";
    // NXQuickOperationMenuNameBadgeExtensionProtocol
    public static final String kQuickOperationMenuNameBadgeExtensionId = "extension:media_process.name_badge_in_quick_operation_menu";
    // NXQuickOperationMenuFBExtensionProtocol
    public static final String kQuickOperationMenuFBExtensionId = "extension:settings.fb_in_quick_operation_menu";
    // 企业logo
    public static final String kQuickOperationMenuCorpLogoExtensionId = "extension:app.corp_logo_in_quick_operation_menu";

    // NXQuickOperationMenuSeparatorOneExtensionProtocol
    public static final String kQuickOperationMenuSeparatorOneExtensionId = "extension:app.quick_operation_menu_separator_1";
    // NXQuickOperationMenuSeparatorTwoExtensionProtocol
    public static final String kQuickOperationMenuSeparatorTwoExtensionId = "extension:app.quick_operation_menu_separator_2";
    // NXQuickOperationMenuSeparatorThreeExtensionProtocol
    public static final String kQuickOperationMenuSeparatorThreeExtensionId = "extension:app.quick_operation_menu_separator_3";
    // NXQuickOperationMenuSeparatorFourExtensionProtocol
    public static final String kQuickOperationMenuSeparatorFourExtensionId = "extension:app.quick_operation_menu_separator_4";
    // NXQuickOperationMenuSeparatorFiveExtensionProtocol
    public static final String kQuickOperationMenuSeparatorFiveExtensionId = "extension:app.quick_operation_menu_separator_5";

    // 语音聚焦扩展
    public static final String kQuickOperationMenuSpotLightVideoExtensionId = "extension:app.spot_light_video_in_quick_operation_menu";
    // 浮窗
    public static final String kQuickOperationMenuShowFloatingWindowExtensionId = "extension:app.show_floating_window_quick_operation_menu";
}
