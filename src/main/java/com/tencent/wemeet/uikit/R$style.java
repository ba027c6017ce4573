/*
 * Holds style resource IDs that give default attribute values to the kit's views. A style is
 * applied through a theme, through a style attribute in XML, or as the defStyleRes argument of
 * obtainStyledAttributes.
 */
package com.tencent.wemeet.uikit;

public final class R$style {
    public static int WMUIKit=0x7f1001d2;
    public static int WMUIKit_AreaButton=0x7f1001d3;
    public static int WMUIKit_CheckBox=0x7f1001d4;
    public static int WMUIKit_ContentItem=0x7f1001d5;
    public static int WMUIKit_Divider=0x7f1001d6;
    /**
     * WMUIKit_DynamicSwitch (0x7f100306) and WMUIKit_MessageEx (0x7f1002a3) lie outside the
     * 0x7f1001d2 to 0x7f1001ed run of the others, so the IDs carry no order or grouping that code
     * can rely on.
     */
    public static int WMUIKit_DynamicSwitch=0x7f100306;
    public static int WMUIKit_ExpandableTableItem=0x7f1001d7;
    public static int WMUIKit_ImageButton=0x7f1001d8;
    public static int WMUIKit_ImageButton_MainEntry=0x7f1001d9;
    public static int WMUIKit_ImageButton_System=0x7f1001da;
    public static int WMUIKit_ImageButton_ToolBar=0x7f1001db;
    public static int WMUIKit_InfoButton=0x7f1001dc;
    public static int WMUIKit_Message=0x7f1001dd;
    public static int WMUIKit_MessageEx=0x7f1002a3;
    public static int WMUIKit_PasswordBox=0x7f1001de;
    public static int WMUIKit_PushButton=0x7f1001df;
    public static int WMUIKit_PushButton_Large=0x7f1001e0;
    public static int WMUIKit_PushButton_Medium=0x7f1001e1;
    public static int WMUIKit_PushButton_Small=0x7f1001e2;
    public static int WMUIKit_RadioButton=0x7f1001e3;
    public static int WMUIKit_SearchBox=0x7f1001e4;
    public static int WMUIKit_SettingItem=0x7f1001e5;
    public static int WMUIKit_SnackBar=0x7f1001e6;
    public static int WMUIKit_Switch=0x7f1001e7;
    public static int WMUIKit_TabBar=0x7f1001e8;
    public static int WMUIKit_Table=0x7f1001e9;
    public static int WMUIKit_TableItem=0x7f1001ea;
    public static int WMUIKit_Tag=0x7f1001eb;
    public static int WMUIKit_TextBox=0x7f1001ec;
    public static int WMUIKit_TextField=0x7f1001ed;
    /**
     * Private, so the class only serves as a holder of static style IDs.
     */
    private R$style() {
    }
}
