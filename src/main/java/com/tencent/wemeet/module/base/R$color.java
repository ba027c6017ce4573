/*
 * Maps colour names to int identifiers, held in public static, non-final fields of a final class
 * that can't be instantiated; every value starts with 0x7f06. Callers read a field and hand its
 * int on. The fields are sorted by name, while the numbers are grouped differently, so a name
 * family may be split across distant values and a numeric run may cross families. Refer to the
 * field, not its literal, and never derive one value from another.
 */
package com.tencent.wemeet.module.base;

/**
 * colors
 */
public final class R$color {
    /**
     * Private, and with the class final, so this type is never instantiated or extended and acts
     * only as a holder.
     */
    private R$color() {
    }

    /**
     * account_info_item_pay_type_free_bg is 0x7f06001c, and the profession pair takes 0x7f06001e
     * and 0x7f06001f; 0x7f06001d is not declared in this class.
     */
    public static int account_info_item_pay_type_free_bg = 0x7f06001c;
    /**
     * account info profession
     */
    public static int account_info_profession_end_color = 0x7f06001e;
    public static int account_info_profession_start_color = 0x7f06001f;
    /**
     * The four action_sheet_button_ fields run from 0x7f060025 to 0x7f060028 in name order.
     */
    public static int action_sheet_button_black = 0x7f060025;
    public static int action_sheet_button_blue_bold = 0x7f060026;
    public static int action_sheet_button_gray = 0x7f060027;
    public static int action_sheet_button_red = 0x7f060028;
    public static int ai_setting_statue_disable_text_color = 0x7f06024e;
    public static int ai_setting_statue_enable_text_color = 0x7f06024f;
    public static int base_setting_option_color_border = 0x7f06002f;
    public static int base_setting_option_color_normal = 0x7f060030;
    public static int base_setting_option_color_pressed = 0x7f060031;
    /**
     * black is 0x7f060312, far from its trans variants: black_trans25 is 0x7f060654, black_trans30
     * is 0x7f06020b, and black_trans40 to black_trans80 take the run 0x7f060032 to 0x7f060035. The
     * suffix number therefore says nothing about the order of the identifiers.
     */
    public static int black = 0x7f060312;
    public static int black_trans25 = 0x7f060654;
    public static int black_trans30 = 0x7f06020b;
    public static int black_trans40 = 0x7f060032;
    public static int black_trans60 = 0x7f060033;
    public static int black_trans70 = 0x7f060034;
    public static int black_trans80 = 0x7f060035;
    public static int bottom_sheet_transparent_gray = 0x7f060036;
    public static int btn_disable_color = 0x7f060043;
    public static int btn_get_sms_code_text_color = 0x7f060044;
    public static int btn_load_timed_out_color = 0x7f060250;
    public static int btn_text_color = 0x7f060049;
    public static int chat_bg = 0x7f060054;
    public static int chatting_member_item_select = 0x7f06005a;
    public static int chatting_member_item_unselected = 0x7f06005b;
    /**
     * choose_country_code_error_msg_text_color is 0x7f060314, apart from the other
     * choose_country_code_ fields, which run unbroken from 0x7f060063 to 0x7f06006c.
     */
    public static int choose_country_code_error_msg_text_color = 0x7f060314;
    public static int choose_country_code_input__dev_line_default = 0x7f060063;
    public static int choose_country_code_input__dev_line_focus = 0x7f060064;
    public static int choose_country_code_input_hint_text = 0x7f060065;
    public static int choose_country_code_input_text = 0x7f060066;
    public static int choose_country_code_list_item_catalog_bg = 0x7f060067;
    public static int choose_country_code_list_item_catalog_text = 0x7f060068;
    public static int choose_country_code_list_item_country_code = 0x7f060069;
    public static int choose_country_code_list_item_country_name = 0x7f06006a;
    public static int choose_country_code_list_item_dev_line = 0x7f06006b;
    public static int choose_country_code_sidebar_text_color = 0x7f06006c;
    public static int circle_view_boarder = 0x7f06006d;
    public static int common_divider = 0x7f060256;
    public static int common_subtitle_gray = 0x7f0601f3;
    public static int common_text_color = 0x7f0601f4;
    public static int common_text_hint = 0x7f060071;
    public static int common_text_pure_blue = 0x7f0601f5;
    public static int core_chat_send_button_title_color_disable = 0x7f060257;
    public static int core_chat_send_button_title_color_enable = 0x7f060258;
    public static int dialog_gaussian_blur_background = 0x7f06007f;
    public static int dialog_white_background = 0x7f060080;
    public static int dividing_line = 0x7f060085;
    public static int enmoji_action_sheet_item_press = 0x7f060086;
    public static int enmoji_button_press = 0x7f060087;
    public static int et_input_underline = 0x7f06008a;
    public static int et_input_underline_error = 0x7f06008b;
    /**
     * in_meeting_float_view_bg_color is 0x7f0606f7, while the in_meeting_ entries after it lie
     * between 0x7f060097 and 0x7f0600a1 with gaps, so only their names group them.
     */
    public static int in_meeting_float_view_bg_color = 0x7f0606f7;
    /**
     * in meeting activity
     */
    public static int in_meeting_phone_calling_text_color = 0x7f060097;
    public static int in_meeting_screen_pause_default_mask_bg = 0x7f060099;
    public static int in_meeting_video_view_bg_color_share_screen = 0x7f0600a0;
    public static int in_meeting_video_view_bg_color_user_camera = 0x7f0600a1;
    public static int item_press_color = 0x7f0600b3;
    public static int link_disabled_text_color = 0x7f0601f6;
    public static int link_text_color_list = 0x7f0600b4;
    public static int live_chat_item_name = 0x7f0600b5;
    public static int live_chat_item_other_name = 0x7f0600b6;
    /**
     * From main_background_theme_gray at 0x7f0600bd to main_url at 0x7f0600d2, the twenty-two
     * main_ fields hold consecutive values in name order, so here name order and number order
     * agree.
     */
    public static int main_background_theme_gray = 0x7f0600bd;
    public static int main_button = 0x7f0600be;
    public static int main_divider = 0x7f0600bf;
    public static int main_item_gray = 0x7f0600c0;
    public static int main_item_gray_press = 0x7f0600c1;
    public static int main_theme_alpha_transparent = 0x7f0600c2;
    public static int main_theme_blue = 0x7f0600c3;
    public static int main_theme_blue_alpha70 = 0x7f0600c4;
    public static int main_theme_blue_pressed = 0x7f0600c5;
    public static int main_theme_deep_blue_black_dark = 0x7f0600c6;
    public static int main_theme_deep_blue_black_dark_alpha_85 = 0x7f0600c7;
    public static int main_theme_deep_blue_black_for_toast = 0x7f0600c8;
    public static int main_theme_deep_blue_black_light = 0x7f0600c9;
    public static int main_theme_deep_blue_black_light_20_trans = 0x7f0600ca;
    public static int main_theme_deep_blue_black_light_50_trans = 0x7f0600cb;
    public static int main_theme_deep_blue_black_light_80_trans = 0x7f0600cc;
    public static int main_theme_deep_blue_black_light_gray = 0x7f0600cd;
    public static int main_theme_gray = 0x7f0600ce;
    public static int main_theme_red = 0x7f0600cf;
    public static int main_theme_red_pressed = 0x7f0600d0;
    public static int main_theme_white = 0x7f0600d1;
    public static int main_url = 0x7f0600d2;
    public static int meeting_detail_background_color = 0x7f0600e2;
    public static int meeting_duration_background_color = 0x7f0600e6;
    public static int meeting_duration_line_color = 0x7f0600e7;
    public static int meeting_room_detail_info_color = 0x7f0600e8;
    /**
     * memberMenuDialogBg and its two camel-case siblings sort before member_menu_dialog_item_black
     * because uppercase letters come before the underscore in character code. These three and the
     * five entries after them take 0x7f0600eb to 0x7f0600f2.
     */
    public static int memberMenuDialogBg = 0x7f0600eb;
    public static int memberMenuDialogItemDark = 0x7f0600ec;
    public static int memberMenuDialogItemLight = 0x7f0600ed;
    public static int member_menu_dialog_item_black = 0x7f0600ee;
    public static int member_menu_kickout = 0x7f0600ef;
    public static int member_menu_view_item_divider_color = 0x7f0600f0;
    public static int memeber_list_bottom_gray = 0x7f0600f1;
    public static int memeber_list_lock_state = 0x7f0600f2;
    public static int peirod_gray = 0x7f06010f;
    public static int period_meeting_repeat_subtitle = 0x7f060112;
    public static int permission_positive_text_color_list = 0x7f06061d;
    /**
     * The five pickerview_ colours take 0x7f060116 to 0x7f06011a.
     */
    public static int pickerview_bg_topbar = 0x7f060116;
    public static int pickerview_bgcolor_overlay = 0x7f060117;
    public static int pickerview_timebtn_nor = 0x7f060118;
    public static int pickerview_timebtn_pre = 0x7f060119;
    public static int pickerview_topbar_title = 0x7f06011a;
    public static int red_packet_background = 0x7f060156;
    public static int register_login_text = 0x7f06015d;
    /**
     * The schedule_ names interleave several ranges. The plain entries sit at 0x7f060161 to
     * 0x7f060169, and the two _dark entries plus schedule_step_icon_meeting_type_disabled take
     * 0x7f0602a3 to 0x7f0602a5. schedule_refactor_common_text_color is 0x7f060200.
     */
    public static int schedule_common_text_color = 0x7f060161;
    public static int schedule_common_text_color_dark = 0x7f0602a3;
    public static int schedule_desc_text_color = 0x7f060162;
    public static int schedule_desc_text_color_dark = 0x7f0602a4;
    public static int schedule_meeting_type_disabled = 0x7f060163;
    public static int schedule_meeting_type_selected = 0x7f060164;
    public static int schedule_meeting_type_title_normal = 0x7f060165;
    public static int schedule_period_text_color = 0x7f060166;
    public static int schedule_refactor_common_text_color = 0x7f060200;
    public static int schedule_repeat_detail_config_text_color = 0x7f060167;
    public static int schedule_repeat_tips_bg_color = 0x7f060168;
    public static int schedule_repeat_tips_text_color = 0x7f060169;
    public static int schedule_step_icon_meeting_type_disabled = 0x7f0602a5;
    public static int selector_setting_item_content_text_color = 0x7f060335;
    /**
     * settings
     */
    public static int setting_item_text_color = 0x7f060336;
    public static int setting_lab_beauty_statue_disable_text_color = 0x7f060173;
    public static int settings_item_content_text_color = 0x7f0602a8;
    /**
     * settings_lab_title
     */
    public static int settings_lab_title_text_color = 0x7f0602a9;
    /**
     * settings_item_content_text_color, settings_lab_title_text_color and
     * settings_sub_lab_title_text_color are 0x7f0602a8, 0x7f0602a9 and 0x7f0602ab, skipping
     * 0x7f0602aa.
     */
    public static int settings_sub_lab_title_text_color = 0x7f0602ab;
    public static int skin_action_sheet_item = 0x7f060177;
    public static int skin_action_sheet_title = 0x7f060178;
    public static int transparent = 0x7f060243;
    public static int userlist_meeting_line = 0x7f060192;
    public static int userlist_meeting_tab_indicator_not_selected_color = 0x7f060193;
    /**
     * web_bottom_toolbar_bg_color through web_progress_bar_loaded_color run from 0x7f060197 to
     * 0x7f06019b. white follows at 0x7f06019c even though it belongs to a different name family.
     */
    public static int web_bottom_toolbar_bg_color = 0x7f060197;
    public static int web_load_fail_hint_text_color = 0x7f060198;
    public static int web_load_fail_op_text_color = 0x7f060199;
    /**
     * web_load_progress_bar
     */
    public static int web_progress_bar_bg = 0x7f06019a;
    public static int web_progress_bar_loaded_color = 0x7f06019b;
    public static int white = 0x7f06019c;
    /**
     * The white_trans fields mix two ranges: 0, 20, 40, 60 and 80 sit at 0x7f0601a4 to 0x7f0601a8,
     * while 25 is 0x7f060657 and 88 is 0x7f06063d.
     */
    public static int white_trans0 = 0x7f0601a4;
    public static int white_trans20 = 0x7f0601a5;
    public static int white_trans25 = 0x7f060657;
    public static int white_trans40 = 0x7f0601a6;
    public static int white_trans60 = 0x7f0601a7;
    public static int white_trans80 = 0x7f0601a8;
    public static int white_trans88 = 0x7f06063d;
    public static int wm_core_invite_tips_bg = 0x7f060649;
}
