/*
 * Holds string ids for regions of the client settings popup. The contributes ids name parent
 * areas, such as the menu, personal, audio and meeting-management sections. The extension ids name
 * sub-areas placed inside them. Every member is a public static final String, so callers read the
 * values directly without an instance.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 客户端设置弹窗中的区域定义
public class Settings {
  /* 设置弹窗中的菜单项 */
  public static final String kCommonSettingContributesId = "contributes:common.setting";
  /**
   * Contributes id for the auto-record item area, kept distinct from the common setting menu id
   * above so the two areas resolve separately.
   */
  public static final String kAutoRecordItemContributesId = "contributes:settings.auto_record_item";
  // 设置弹窗中的，个人信息设置区域的区域id
  public static final String kPersonalSettingContributesId = "contributes:settings.personal_setting";
  // 设置弹窗中的，音频设置区域的区域id
  public static final String kCommonAudioContributesId = "contributes:audio.setting";
    // 设置弹窗中的，安全设置,会议管理区域的区域id
    public static final String kSafetySettingMeetingManagementContributesId = "contributes:safetysetting.meeting_managerment";

  /* 子区域 id，WEWORK添加联系人开关 */
  public static final String  kCompanyContactsAddContactsSwitchExtensionId                    ="extension:company_contacts.add_contacts_switch";
  /* 子区域id，Wework 设置项中，自己的设置区域 */
  public static final String kInviteSettingWeworkPersonalSettingExtensionId                    ="extension:invite.setting_wework_personal_setting";
  /* 子区域id，普通用户 设置项中，自己的设置区域 */
  public static final String kInviteSettingInternalPersonalSettingExtensionId                    ="extension:invite.setting_internal_personal_setting";
    /* 子区域id，屏幕采集设置区域 */
  public static final String kScreenCaptureSettingExtensionId                    ="extension:screen_share.screen_capture_setting";
  /* 子区域id，卸载音频驱动 */
  public static final String  kUnstallAudioDriverExtensionId                       = "extension:screen_share.unstall_audio_driver";
  /* 子区域 id, 窗口挡板入口 */
  public static final String  kWindowBlockExtensionId                              = "extension:screen_share.window_block";
}
