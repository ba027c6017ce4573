package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_time_menu;

/// 视图模型接口
public class WRViewModel {
    /// Property: kArrayMenuList. arg type[ArrayField]: [WeMeet::Common::Resource::IDL::InmeetingTimeMenu::InmeetingTimeMenuMenuListFields]
    public static final int Prop_InmeetingTimeMenu_kArrayMenuList = 198586;

    /// Property MapFields: 菜单项标题 field name: kStringMenuItemTitle
    public static final String Prop_InmeetingTimeMenu_MenuListFields_kStringMenuItemTitle = "InmeetingTimeMenuMenuListFields_kStringMenuItemTitle";

    /// Property MapFields: 菜单项是否被选中 field name: kBooleanMenuItemSelected
    public static final String Prop_InmeetingTimeMenu_MenuListFields_kBooleanMenuItemSelected = "InmeetingTimeMenuMenuListFields_kBooleanMenuItemSelected";

    /// Property MapFields: 菜单项Id field name: kIntegerMenuItemId
    public static final String Prop_InmeetingTimeMenu_MenuListFields_kIntegerMenuItemId = "InmeetingTimeMenuMenuListFields_kIntegerMenuItemId";

    /// Property MapFields: 菜单项Value field name: kIntegerMenuItemValue
    public static final String Prop_InmeetingTimeMenu_MenuListFields_kIntegerMenuItemValue = "InmeetingTimeMenuMenuListFields_kIntegerMenuItemValue";

    /// Action: 菜单显示 {arg type: MapField}
    public static final int Action_InmeetingTimeMenu_kOnMenuShow = 147482;

    /// Action: 菜单关闭 {arg type: MapField}
    public static final int Action_InmeetingTimeMenu_kOnMenuClose = 185685;

    /// Action: 用户选择 {arg type: MapField}
    public static final int Action_InmeetingTimeMenu_kOnUserSelected = 471472;

}
