package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 设置中心菜单的tab栏定义
public class SettingTabs {

    /* 设置中心左则的 base contributes id */
    public static final String kSettingTabsContributesId                             = "contributes:settings.setting_tabs";

     /* 设置项：通用 */
    public static final String kSettingTabsCommonExtensionId                         = "extension:settings.setting_tabs_common";

     /* 设置项：音频 */
    public static final String kSettingTabsAudioExtensionId                          = "extension:audio.setting_tabs_audio";

     /* 设置项：视频 */
    public static final String kSettingTabsVideoExtensionId                          = "extension:video.setting_tabs_video";

     /* 设置项：共享 */
    public static final String kSettingTabsShareExtensionId                          = "extension:share.setting_tabs_share";

     /* 设置项：分隔线 */
    public static final String kSettingTabsLine1ExtensionId                          = "extension:settings.setting_tabs_line1";

     /* 设置项：分隔线 */
    public static final String kSettingTabsLine2ExtensionId                          = "extension:settings.setting_tabs_line2";

    /* 设置项：AI助手 */
    public static final String kSettingTabsAssistantExtensionId                      = "extension:record.setting_tabs_assistant";

     /* 设置项：录制 */
    public static final String kSettingTabsRecordExtensionId                          = "extension:record.setting_tabs_record";

     /* 设置项：代理 */
    public static final String kSettingTabsProxyExtensionId                             = "extension:proxy.setting_tabs_proxy";

     /* 设置项：快捷键 */
    public static final String kSettingTabsShortcutKeyExtensionId                    = "extension:settings.setting_tabs_shortcut_key";

     /* 设置项：字幕 */
    public static final String kSettingTabsCaptionExtensionId                        = "extension:caption.setting_tabs_caption";

     /* 设置项：关于我们 */
    public static final String kSettingTabsAboutusExtensionId                        = "extension:misc.setting_tabs_aboutus";

     /* 设置项：虚拟背景 */
    public static final String kSettingTabsVirtualBackgroundExtensionId              = "extension:virtual_background.setting_tabs_virtual_background";

     /* 设置项：账号与安全 */
    public static final String kSettingTabsAccountAndSafetyExtensionId              = "account:extension:settings.setting_tabs_account_and_safety";

     /* 设置项：通讯录管理 */
    public static final String kSettingTabsContactsManageExtensionId                 = "extension:company_contacts.setting_tabs_contacts_manage";

     /* 设置项：网络检测 */
    public static final String kSettingTabsNetworkDetectExtensionId                 = "settings:extension:settings.setting_tabs_network_detect";

    /* 设置项：质量监控 */
    public static final String kSettingTabsQualityMonitorExtensionId                 = "settings:extension:settings.setting_tabs_quality_monitor";
}
