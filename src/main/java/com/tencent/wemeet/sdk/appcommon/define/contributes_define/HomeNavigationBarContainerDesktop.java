/*
 * Defines string IDs for the desktop home navigation bar: four containers (bottom, top, setting,
 * switch account) and the extension IDs for setting, account switching, avatar, debug assistant
 * and message center.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HomeNavigationBarContainerDesktop {
    // 底部容器，菜单：设置，切换账号
    public static final String kBottomContainerContributesId = "contributes:app.home_navigation_bar_bottom_container";
    public static final String kSettingExtensionId = "misc:extension:home_navigation_bar_bottom_setting";
    public static final String kSwitchAccountExtensionId = "misc:extension:home_navigation_bar_bottom_switch_account";
    /**
     * Uses the login prefix, unlike the misc switch account ID above; the two literals are
     * separate IDs and are not interchangeable.
     */
    public static final String kMenuSwitchAccountExtensionId = "login:extension:home_navigation_bar_menu_switch_account";
    public static final String kAvatarExtensionId = "app:extension:home_navigation_bar_top_avatar";
    public static final String kDebugAssistantExtensionId = "app:extension:home_navigation_bar_bottomr_debug_assistant";

    // 顶部容器：渲染头像，展示用户信息
    public static final String kTopContainerContributesId = "contributes:app.home_navigation_bar_top_container";
    /**
     * Two more containers, for the setting menu and for account switching, kept apart from the top
     * and bottom containers.
     */
    public static final String kSettingContainerContributesId = "contributes:app.home_navigation_setting_container";
    public static final String kSwitchAccountContainerContributesId = "contributes:app.home_navigation_bar_switch_account_container";
    public static final String kMessageCenterExtensionId = "app:extension:home_navigation_bar_bottom_message_center";
}
