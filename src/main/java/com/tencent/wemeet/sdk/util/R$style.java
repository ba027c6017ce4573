/*
 * Holds integer IDs of styles and themes for buttons, check boxes, tab layouts, tips and
 * bottom-sheet dialogs. A theme ID goes to Context.setTheme, a Dialog constructor or
 * ContextThemeWrapper. A style ID goes to a view's defStyleRes or to TextView.setTextAppearance.
 * Underscores in these field names stand for the dots in the style names declared in resource XML,
 * as Android does for all R field names, so WmTheme_Light_BottomDialog refers to the style
 * WmTheme.Light.BottomDialog.
 */
package com.tencent.wemeet.sdk.util;

public final class R$style {
    /**
     * Base_WmTheme_Light_BottomDialog, 2131755768, and WmTheme_Light_BottomDialog, 2131755789, are
     * distinct IDs. Whatever one inherits from the other is set in resource XML, not here.
     */
    public static int Base_WmTheme_Light_BottomDialog = 2131755768;

    public static int HomeTipsLayout = 2131756421;

    public static int WmTheme_Animation_Dialog_BottomSheet = 2131755788;

    public static int WmTheme_Blue_BG_White_Text = 2131755629;

    public static int WmTheme_Blue_Button_White_Text = 2131755630;

    public static int WmTheme_Blue_Button_White_Text_Corner6 = 2131756436;

    public static int WmTheme_CheckBox = 2131755631;

    public static int WmTheme_CheckBoxDesc = 2131755687;

    public static int WmTheme_CheckBox_Switch = 2131755632;

    public static int WmTheme_CheckBox_Switch_Black = 2131755806;

    public static int WmTheme_CircleCheckBox = 2131755688;

    public static int WmTheme_CircleCheckBox_Small = 2131756428;

    public static int WmTheme_Dialog_Button_Normal = 2131756453;

    public static int WmTheme_Dialog_Button_Positive = 2131756454;

    public static int WmTheme_Dialog_CheckBox = 2131756455;

    public static int WmTheme_Light_BottomDialog = 2131755789;

    public static int WmTheme_Light_BottomDialog_TableCompat = 2131755790;

    public static int WmTheme_Red_Button_Red_Line_Text = 2131756429;

    public static int WmTheme_Red_Button_White_Text = 2131755634;

    public static int WmTheme_Red_Delete_Button_White_Text = 2131755710;

    public static int WmTheme_TabLayout = 2131755636;

    public static int WmTheme_TabLayout_Alpha = 2131755637;

    public static int WmTheme_TabLayout_White = 2131755638;

    /**
     * The six TipsLayout styles are consecutive, 2131755639 to 2131755644, in the order Alert,
     * Alert_Long, Alert_Long_WithCheckBox, Prompt, Prompt_Long, Prompt_Long_WithCheckBox.
     */
    public static int WmTheme_TipsLayout_Alert = 2131755639;

    public static int WmTheme_TipsLayout_Alert_Long = 2131755640;

    public static int WmTheme_TipsLayout_Alert_Long_WithCheckBox = 2131755641;

    public static int WmTheme_TipsLayout_Prompt = 2131755642;

    public static int WmTheme_TipsLayout_Prompt_Long = 2131755643;

    public static int WmTheme_TipsLayout_Prompt_Long_WithCheckBox = 2131755644;

    public static int WmTheme_White_Button_Blue_Text = 2131755645;

    public static int WmTheme_White_Button_Blue_Text_C8 = 2131756415;

    public static int WmTheme_White_Button_Blue_Text_CornerLess = 2131755646;

    public static int WmTheme_White_Button_Blue_Text_Dialog_BlueStroke = 2131755791;

    public static int WmTheme_White_Button_Blue_Text_Dialog_Right = 2131755647;

    public static int WmTheme_White_Button_Blue_Text_Dialog_RightAngle = 2131755648;

    public static int WmTheme_White_Button_Blue_Text_Dialog_Right_Join_Edit = 2131756430;

    public static int WmTheme_White_Button_Blue_Text_Dialog_Right_Join_Pwd_Edit = 2131756456;

    public static int WmTheme_White_Button_Blue_Text_Dialog_Single = 2131755649;

    public static int WmTheme_White_Button_Gray_Text = 2131755650;

    public static int WmTheme_White_Button_Gray_Text_Dialog_Left = 2131755651;

    public static int WmTheme_White_Button_Gray_Text_Dialog_Left_Join_Edit = 2131756431;

    public static int WmTheme_White_Button_Gray_Text_Dialog_Left_Join_Pwd_Edit = 2131756457;

    public static int WmTheme_White_Button_Red_Text = 2131755652;

    public static int WmTheme_White_Button_Red_TextV2 = 2131755654;

    public static int WmTheme_White_Button_Red_Text_CornerLess = 2131755653;

    public static int WmTheme_White_Button_White_Text = 2131756432;

    /**
     * WmWidget_BottomDialogStyle and its TableCompat variant are consecutive, 2131755792 and
     * 2131755793. So are WmTheme_Light_BottomDialog and its TableCompat variant, 2131755789 and
     * 2131755790.
     */
    public static int WmWidget_BottomDialogStyle = 2131755792;

    public static int WmWidget_BottomDialogStyle_TableCompat = 2131755793;

    public static int horizontal_animate_dialog = 2131755670;

    public static int vertical_animate_dialog = 2131755679;

    private R$style() {}
}
