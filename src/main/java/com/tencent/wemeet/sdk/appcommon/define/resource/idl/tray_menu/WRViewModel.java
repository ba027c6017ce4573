/*
 * Declares int codes and String keys for the tray menu, with no methods or state. Three groups of
 * String keys share parts of their names with kArrayMenuList, kMapMenuItemCount and
 * kMapUpdateRedDot. Each key's value is its constant name with the Prop_ prefix removed and the
 * underscore after TrayMenu removed.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.tray_menu;

public class WRViewModel {
    static public final int Prop_TrayMenu_kArrayMenuList = 131395;
    static public final int Action_TrayMenu_kIntegerMenuItemClick = 108596;
    static public final int Action_TrayMenu_kMenuClose = 157958;
    static public final int Prop_TrayMenu_kNotifyWillClose = 456222;
    /**
     * These five keys name the fields of a menu list entry. The same five field names reappear
     * under UpdateRedDotFields below, but the two sets' String values differ in their group part,
     * so one set cannot stand in for the other.
     */
    static public final String Prop_TrayMenu_MenuListFields_kIntegerMenuItemType = "TrayMenuMenuListFields_kIntegerMenuItemType";
    static public final String Prop_TrayMenu_MenuListFields_kStringMenuItemContent = "TrayMenuMenuListFields_kStringMenuItemContent";
    static public final String Prop_TrayMenu_MenuListFields_kBooleanMenuItemHasRedDot = "TrayMenuMenuListFields_kBooleanMenuItemHasRedDot";
    static public final String Prop_TrayMenu_MenuListFields_kStringMenuItemRedDotPath = "TrayMenuMenuListFields_kStringMenuItemRedDotPath";
    static public final String Prop_TrayMenu_MenuListFields_kIntegerMenuItemId = "TrayMenuMenuListFields_kIntegerMenuItemId";
    /**
     * These two integer keys are grouped by MenuItemCountFields. Their values keep the same
     * repeated ItemCount spelling as the constant names.
     */
    static public final String Prop_TrayMenu_MenuItemCountFields_kIntegerItemCountItemCount = "TrayMenuMenuItemCountFields_kIntegerItemCountItemCount";
    static public final String Prop_TrayMenu_MenuItemCountFields_kIntegerItemCountLineCount = "TrayMenuMenuItemCountFields_kIntegerItemCountLineCount";
    static public final int Prop_TrayMenu_kMapMenuItemCount = 749941;
    static public final int Prop_TrayMenu_kMapUpdateRedDot = 552467;
    /**
     * These are the same five fields as MenuListFields, declared in a different order; only the
     * group part of the value tells the two sets apart.
     */
    static public final String Prop_TrayMenu_UpdateRedDotFields_kIntegerMenuItemId = "TrayMenuUpdateRedDotFields_kIntegerMenuItemId";
    static public final String Prop_TrayMenu_UpdateRedDotFields_kIntegerMenuItemType = "TrayMenuUpdateRedDotFields_kIntegerMenuItemType";
    static public final String Prop_TrayMenu_UpdateRedDotFields_kStringMenuItemContent = "TrayMenuUpdateRedDotFields_kStringMenuItemContent";
    static public final String Prop_TrayMenu_UpdateRedDotFields_kStringMenuItemRedDotPath = "TrayMenuUpdateRedDotFields_kStringMenuItemRedDotPath";
    static public final String Prop_TrayMenu_UpdateRedDotFields_kBooleanMenuItemHasRedDot = "TrayMenuUpdateRedDotFields_kBooleanMenuItemHasRedDot";
    static public final int Prop_TrayMenu_kMenuItemHasImage = 617627;
}
