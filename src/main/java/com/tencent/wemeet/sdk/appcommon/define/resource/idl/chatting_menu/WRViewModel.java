/*
 * Lists ids for a chatting menu: property ids tagged Map, Boolean, String or Integer, three action
 * ids, and one string key for the click-menu-item map.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.chatting_menu;

public class WRViewModel {
    // [QML][Native]属性
    public static final int Prop_ChattingMenu_kMapUIData = 365187;
    public static final int Prop_ChattingMenu_kBooleanIsForceShow = 356423;
    public static final int Prop_ChattingMenu_kStringCopy = 835026;
    public static final int Prop_ChattingMenu_kIntegerImageCopy = 455828;
    public static final int Prop_ChattingMenu_kIntegerFileCopy = 574636;
    public static final int Prop_ChattingMenu_kIntegerOpenFile = 627870;
    public static final int Prop_ChattingMenu_kIntegerOpenDir = 719743;
    public static final int Prop_ChattingMenu_kIntegerSaveAs = 663674;
    public static final int Prop_ChattingMenu_kIntegerFileSaveAs = 737857;

    // [QML][Native]动作
    public static final int Action_ChattingMenu_kLongPressMessage = 455619;
    public static final int Action_ChattingMenu_kAvatarClickMessage = 217331;

    /**
     * The click-menu-item map carries a single integer field, the item type, under the key on the
     * next line; that key's value drops the Action_ prefix and the underscore after ChattingMenu.
     */
    public static final int Action_ChattingMenu_kMapClickMenuItem = 276857;
    public static final String Action_ChattingMenu_ClickMenuItemFields_kIntegerItemType = "ChattingMenuClickMenuItemFields_kIntegerItemType";
}
