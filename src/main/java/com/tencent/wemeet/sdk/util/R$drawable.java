/*
 * Holds integer IDs of drawable resources: icons, shapes and selector backgrounds for buttons,
 * dialogs, tips, toasts, inputs and lists. Views take them through setImageResource or
 * setBackgroundResource, or code resolves them with Context.getDrawable. Many shapes come in sets
 * of four states, disabled, hover, normal and pressed, next to a wm_selector_ entry of the same
 * family. That grouping comes from the names only, because the shapes a selector actually uses are
 * chosen in its resource file, not here.
 */
package com.tencent.wemeet.sdk.util;

public final class R$drawable {
    /**
     * The fields are not final, so they cannot be switch case labels or annotation values, which
     * both need constants. Compare them with if/else, or put them in a map, instead.
     */
    public static int add_icon = 2131233163;

    public static int back_normal = 2131230857;

    /**
     * Short plain names such as blue, disable, normal, right and yellow are drawable IDs too, not
     * colors or flags. R$color has no blue or yellow field, so a color lookup needs an R$color
     * name.
     */
    public static int blue = 2131230986;

    public static int bottom_sheet_bg = 2131233207;

    public static int btn_in_meeting_camera_switch_default = 2131231021;

    public static int btn_in_meeting_camera_switch_inactive = 2131234966;

    public static int btn_in_meeting_camera_switch_press = 2131231022;

    public static int btn_in_meeting_icon_speaker_off_default = 2131231031;

    public static int btn_in_meeting_icon_speaker_off_press = 2131231032;

    public static int btn_selector_panel_camera_switch = 2131231089;

    public static int btn_selector_panel_hand_free_off = 2131231091;

    public static int business_card_detail_back = 2131232201;

    public static int business_card_detial_setting = 2131232203;

    /**
     * close_normal, ic_close, home_tips_icon_close, panel_icon_close_normal and
     * selector_icon_close are separate resources with their own numbers, so swapping one for
     * another changes the image shown.
     */
    public static int close_normal = 2131232612;

    public static int disable = 2131231201;

    public static int dot_divider = 2131234042;

    public static int dot_more_normal = 2131231202;

    public static int edtxt_cursor_color = 2131231207;

    public static int historical_metings_list_cloud_record_tag = 2131232956;

    public static int home_empty_list_pic = 2131231256;

    public static int home_tips_icon_close = 2131234163;

    public static int home_tips_icon_right = 2131234166;

    public static int horizontal_bottom_sheet_bg = 2131231268;

    public static int ic_ai_assistant = 2131234460;

    public static int ic_arrow_down_new = 2131232632;

    public static int ic_arrow_right = 2131231274;

    public static int ic_blue_arrow_right = 2131231275;

    public static int ic_blue_arrow_right_small = 2131234169;

    /**
     * For example, Context.getDrawable(R$drawable.ic_checked) looks up 2131231278 and throws
     * Resources.NotFoundException if the running app has no resource with that number.
     */
    public static int ic_checked = 2131231278;

    public static int ic_circle_check = 2131232278;

    public static int ic_circle_checked = 2131232279;

    public static int ic_close = 2131231279;

    /**
     * The four dialog check-box icons are consecutive, 2131235006 to 2131235009, in the order
     * checked, disable_checked, disable_unchecked, unchecked.
     */
    public static int ic_dialog_check_box_checked = 2131235006;

    public static int ic_dialog_check_box_disable_checked = 2131235007;

    public static int ic_dialog_check_box_disable_unchecked = 2131235008;

    public static int ic_dialog_check_box_unchecked = 2131235009;

    public static int ic_first_sq = 2131232633;

    /**
     * If a loading resource such as ic_loading, rp_anim_loading or wm_anim_loading is an animation
     * list, setting it on a view does not start it. The caller has to start the AnimationDrawable.
     */
    public static int ic_loading = 2131235195;

    public static int ic_medium_x = 2131231323;

    public static int ic_meeting_record = 2131234461;

    public static int ic_minutes = 2131235174;

    public static int ic_right_arrow_normal = 2131231343;

    public static int ic_right_arrow_profile = 2131232503;

    public static int ic_right_go_next = 2131232644;

    public static int ic_round_arrow_right = 2131234044;

    public static int ic_second_sq = 2131232649;

    public static int ic_share_more = 2131234464;

    public static int ic_small_x = 2131231377;

    public static int ic_spinner = 2131231378;

    public static int ic_spinner_blue = 2131231379;

    public static int ic_third_sq = 2131233268;

    /**
     * ic_tips_bubble_arrow_blue (2131232509) and ic_tips_bubble_blue_arrow (2131233269) are two
     * different resources despite their near-identical names. spinner_blue and ic_spinner_blue are
     * also separate IDs, so pick by exact name.
     */
    public static int ic_tips_bubble_arrow = 2131231384;

    public static int ic_tips_bubble_arrow_blue = 2131232509;

    public static int ic_tips_bubble_blue_arrow = 2131233269;

    public static int ic_unchecked = 2131231387;

    public static int ic_wework = 2131233273;

    public static int ic_yellow_arrow_right = 2131235175;

    public static int icon_add_normal = 2131231391;

    public static int icon_arrow_down = 2131231393;

    public static int icon_chat_notice = 2131232296;

    public static int icon_cloud = 2131232288;

    public static int icon_code_clear_press_host_key = 2131232514;

    public static int icon_code_mask_press_host_key = 2131232515;

    public static int icon_empty_press_host_key = 2131232516;

    public static int icon_large_room = 2131232289;

    public static int icon_layout = 2131232290;

    public static int icon_meeting_control = 2131232291;

    public static int icon_pstn_arrow_down = 2131232674;

    public static int icon_pstn_arrow_up = 2131232675;

    /**
     * There are six tools-switch icons. The two _black variants, 2131234048 and 2131234049, lie
     * apart from the other four, 2131231494 to 2131231497.
     */
    public static int icon_tools_switch_disabled = 2131231494;

    public static int icon_tools_switch_off = 2131231495;

    public static int icon_tools_switch_off_black = 2131234048;

    public static int icon_tools_switch_on = 2131231496;

    public static int icon_tools_switch_on_black = 2131234049;

    public static int icon_tools_switch_on_disabled = 2131231497;

    public static int icon_translate = 2131232292;

    public static int in_meeting_search_section_more = 2131231506;

    public static int indicator_bottom_sheet = 2131231513;

    /**
     * The _new input icons run 2131234180 to 2131234182, while the same names without _new run
     * 2131231517 to 2131231519. input_icon_cancel_password, 2131234469, belongs to neither run.
     */
    public static int input_icon_cancel_normal = 2131231517;

    public static int input_icon_cancel_normal_new = 2131234180;

    public static int input_icon_cancel_password = 2131234469;

    public static int input_icon_clear_code_normal = 2131231518;

    public static int input_icon_clear_code_normal_new = 2131234181;

    public static int input_icon_code_normal = 2131231519;

    public static int input_icon_code_normal_new = 2131234182;

    public static int invite_pstn_list_bg = 2131233070;

    public static int invite_pstn_list_title_bg = 2131233071;

    public static int item_meeting_setting_arrow = 2131231528;

    public static int join_input_icon_cancel_normal = 2131234471;

    public static int more_normal = 2131231619;

    public static int normal = 2131231634;

    public static int panel_icon_close_normal = 2131231649;

    public static int panel_icon_close_press = 2131231651;

    public static int right = 2131231756;

    public static int rp_anim_loading = 2131231764;

    public static int selected_bkg = 2131231781;

    public static int selector_icon_close = 2131231795;

    public static int share_normal = 2131231864;

    public static int spinner_blue = 2131231865;

    public static int spinner_gray = 2131231866;

    public static int sw_schedule = 2131231876;

    public static int sw_schedule_black = 2131234050;

    public static int table_compat_bottom_sheet_bg = 2131233408;

    public static int vertical_bottom_sheet_bg = 2131231975;

    public static int vm_toast_semicircle_bg = 2131231999;

    public static int warning_default = 2131232010;

    public static int wm_anim_loading = 2131232075;

    public static int wm_arrow_right_narrow = 2131234911;

    public static int wm_arrow_tips_bubble_bg = 2131232078;

    public static int wm_arrow_tips_bubble_blue_bg = 2131233592;

    public static int wm_attachment = 2131234536;

    public static int wm_bg_highlight_item_shape = 2131233595;

    public static int wm_bg_item_shape = 2131233596;

    public static int wm_input_edittext_primary_cursor = 2131234915;

    public static int wm_join_edit_dialog_left_btn = 2131234611;

    public static int wm_join_edit_dialog_right_btn = 2131234612;

    public static int wm_join_pwd_edit_dialog_left_btn = 2131235109;

    public static int wm_join_pwd_edit_dialog_right_btn = 2131235110;

    public static int wm_password_input_edit = 2131232079;

    public static int wm_password_input_edit_blue = 2131234644;

    public static int wm_password_input_edit_focused = 2131234645;

    public static int wm_password_input_edit_normal = 2131234646;

    public static int wm_progress_bar_bg = 2131232080;

    public static int wm_progress_bar_bg2 = 2131235212;

    public static int wm_progress_bar_cycle = 2131235213;

    public static int wm_progress_bar_indeterminate = 2131232081;

    public static int wm_progress_blue_bar_indeterminate = 2131232082;

    public static int wm_select_red_line_text = 2131234810;

    public static int wm_select_red_text = 2131232083;

    public static int wm_selector_bg = 2131232084;

    public static int wm_selector_blue_btn = 2131232085;

    public static int wm_selector_blue_btn_radius6 = 2131234903;

    public static int wm_selector_checkbox = 2131232086;

    public static int wm_selector_circle_checkbox = 2131232287;

    public static int wm_selector_circle_checkbox_small = 2131234811;

    public static int wm_selector_dialog_button_bg = 2131235141;

    public static int wm_selector_dialog_checkbox = 2131235142;

    public static int wm_selector_dialog_left_btn = 2131232087;

    public static int wm_selector_dialog_right_angle_btn = 2131232088;

    public static int wm_selector_dialog_right_btn = 2131232089;

    public static int wm_selector_dialog_single_btn = 2131232090;

    public static int wm_selector_red_btn = 2131232092;

    public static int wm_selector_red_delete_btn = 2131232868;

    public static int wm_selector_red_line_btn = 2131234812;

    public static int wm_selector_theme_bg = 2131234813;

    public static int wm_selector_white_btn = 2131232094;

    public static int wm_selector_white_btn_cornerless = 2131232096;

    public static int wm_selector_white_btn_new = 2131234413;

    public static int wm_selector_white_text_btn = 2131234814;

    public static int wm_shape_activity_yellow = 2131233984;

    /**
     * The blue button shapes come in two sets of four states: plain, 2131232097 to 2131232100, and
     * radius6, 2131234904 to 2131234907. By name they pair with wm_selector_blue_btn and
     * wm_selector_blue_btn_radius6.
     */
    public static int wm_shape_blue_btn_disabled = 2131232097;

    public static int wm_shape_blue_btn_hover = 2131232098;

    public static int wm_shape_blue_btn_normal = 2131232099;

    public static int wm_shape_blue_btn_pressed = 2131232100;

    public static int wm_shape_blue_btn_radius6_disabled = 2131234904;

    public static int wm_shape_blue_btn_radius6_hover = 2131234905;

    public static int wm_shape_blue_btn_radius6_normal = 2131234906;

    public static int wm_shape_blue_btn_radius6_pressed = 2131234907;

    public static int wm_shape_cast_edit = 2131232101;

    public static int wm_shape_cast_edit_error = 2131235144;

    public static int wm_shape_cell_title = 2131232102;

    public static int wm_shape_dialog = 2131232103;

    public static int wm_shape_dialog_btn_divider = 2131232104;

    public static int wm_shape_dialog_divider_horizontal = 2131235145;

    public static int wm_shape_dialog_divider_vertical = 2131235146;

    /**
     * The dialog button shapes take the run 2131232105 to 2131232120 in four blocks of four: left,
     * right_angle, right and single. Each block is ordered disabled, hover, normal, pressed.
     */
    public static int wm_shape_dialog_left_btn_disabled = 2131232105;

    public static int wm_shape_dialog_left_btn_hover = 2131232106;

    public static int wm_shape_dialog_left_btn_normal = 2131232107;

    public static int wm_shape_dialog_left_btn_pressed = 2131232108;

    public static int wm_shape_dialog_password = 2131234826;

    public static int wm_shape_dialog_right_angle_btn_disabled = 2131232109;

    public static int wm_shape_dialog_right_angle_btn_hover = 2131232110;

    public static int wm_shape_dialog_right_angle_btn_normal = 2131232111;

    public static int wm_shape_dialog_right_angle_btn_pressed = 2131232112;

    public static int wm_shape_dialog_right_btn_disabled = 2131232113;

    public static int wm_shape_dialog_right_btn_hover = 2131232114;

    public static int wm_shape_dialog_right_btn_normal = 2131232115;

    public static int wm_shape_dialog_right_btn_pressed = 2131232116;

    public static int wm_shape_dialog_single_btn_disabled = 2131232117;

    public static int wm_shape_dialog_single_btn_hover = 2131232118;

    public static int wm_shape_dialog_single_btn_normal = 2131232119;

    public static int wm_shape_dialog_single_btn_pressed = 2131232120;

    public static int wm_shape_gray_circle = 2131232123;

    public static int wm_shape_invitation_orange = 2131232398;

    /**
     * The join edit shapes hold 2131234827 to 2131234834, left first and then right. The join_pwd
     * edit shapes repeat that layout at 2131235148 to 2131235155.
     */
    public static int wm_shape_join_edit_left_btn_disabled = 2131234827;

    public static int wm_shape_join_edit_left_btn_hover = 2131234828;

    public static int wm_shape_join_edit_left_btn_normal = 2131234829;

    public static int wm_shape_join_edit_left_btn_pressed = 2131234830;

    public static int wm_shape_join_edit_right_btn_disabled = 2131234831;

    public static int wm_shape_join_edit_right_btn_hover = 2131234832;

    public static int wm_shape_join_edit_right_btn_normal = 2131234833;

    public static int wm_shape_join_edit_right_btn_pressed = 2131234834;

    public static int wm_shape_join_free_trial_bg = 2131234917;

    public static int wm_shape_join_pwd_edit_left_btn_disabled = 2131235148;

    public static int wm_shape_join_pwd_edit_left_btn_hover = 2131235149;

    public static int wm_shape_join_pwd_edit_left_btn_normal = 2131235150;

    public static int wm_shape_join_pwd_edit_left_btn_pressed = 2131235151;

    public static int wm_shape_join_pwd_edit_right_btn_disabled = 2131235152;

    public static int wm_shape_join_pwd_edit_right_btn_hover = 2131235153;

    public static int wm_shape_join_pwd_edit_right_btn_normal = 2131235154;

    public static int wm_shape_join_pwd_edit_right_btn_pressed = 2131235155;

    public static int wm_shape_multi_join_btn_bg = 2131234835;

    public static int wm_shape_normal_edit = 2131232125;

    public static int wm_shape_paid_orange = 2131232570;

    public static int wm_shape_period_green = 2131232126;

    /**
     * The red button has only a base shape plus disabled and normal. The red delete button has
     * four states, 2131232874 to 2131232877, and spells its hover state as hovered.
     */
    public static int wm_shape_red_btn = 2131232127;

    public static int wm_shape_red_btn_disabled = 2131232128;

    public static int wm_shape_red_btn_normal = 2131232130;

    public static int wm_shape_red_delete_btn_disabled = 2131232874;

    public static int wm_shape_red_delete_btn_hovered = 2131232875;

    public static int wm_shape_red_delete_btn_normal = 2131232876;

    public static int wm_shape_red_delete_btn_pressed = 2131232877;

    public static int wm_shape_red_line_btn_click = 2131234836;

    public static int wm_shape_red_line_btn_normal = 2131234837;

    /**
     * White button shapes have three variants for each state: plain, _cornerless and _new. The
     * _new ones are consecutive, 2131234414 to 2131234417. The plain and _cornerless ones
     * interleave, with gaps, between 2131232136 and 2131232147.
     */
    public static int wm_shape_white_btn_disabled = 2131232136;

    public static int wm_shape_white_btn_disabled_cornerless = 2131232138;

    public static int wm_shape_white_btn_disabled_new = 2131234414;

    public static int wm_shape_white_btn_hover = 2131232139;

    public static int wm_shape_white_btn_hover_cornerless = 2131232141;

    public static int wm_shape_white_btn_hover_new = 2131234415;

    public static int wm_shape_white_btn_normal = 2131232142;

    public static int wm_shape_white_btn_normal_cornerless = 2131232144;

    public static int wm_shape_white_btn_normal_new = 2131234416;

    public static int wm_shape_white_btn_pressed = 2131232145;

    public static int wm_shape_white_btn_pressed_cornerless = 2131232147;

    public static int wm_shape_white_btn_pressed_new = 2131234417;

    public static int wm_shape_white_dialog_blue_stroke_btn = 2131233985;

    public static int wm_shape_white_text_btn_disabled = 2131234838;

    public static int wm_shape_white_text_btn_normal = 2131234839;

    public static int wm_shape_white_text_btn_pressed = 2131234840;

    public static int wm_share_center_bg = 2131232148;

    public static int wm_toast_bg = 2131232150;

    public static int yellow = 2131232155;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$drawable() {}
}
