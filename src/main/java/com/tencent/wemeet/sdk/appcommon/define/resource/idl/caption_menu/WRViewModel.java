/*
 * Holds integer IDs for the caption menu's view-model properties (the menu list and close flag)
 * and actions (setting the font size and clicking a menu item), passed around as opaque keys.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_menu;

public class WRViewModel {
    /**
     * 菜单列表
     */
    public static final int Prop_CaptionMenu_kStringMenuList = 295074;
    /**
     * 是否关闭菜单
     */
    public static final int Prop_CaptionMenu_kBooleanMenuClose = 1041978;
    /**
     * 设置字幕字号动作
     */
    public static final int Action_CaptionMenu_kIntegerSetFontSize = 1087873;
    /**
     * 菜单项点击
     */
    public static final int Action_CaptionMenu_kMenuItemClick = 296705;
}
