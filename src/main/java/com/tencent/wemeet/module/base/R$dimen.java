/*
 * Android dimension resource ids held as public static int fields, one per entry, for other code
 * to pass to a resource lookup that returns the actual size. The class computes nothing and stores
 * no sizes, only ids, and every value here begins with 0x7f07. Because the fields are not final,
 * the compiler does not inline them: each read fetches the field's current value at run time. The
 * fields are ordered by name rather than by id value.
 */
package com.tencent.wemeet.module.base;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated; all members are static and reached through the class name, and the dollar sign is
 * a legal character in a Java identifier.
 */
public final class R$dimen {

	/**
	 * Private and empty, and nothing inside the class calls it, so other classes cannot write new
	 * R$dimen() and the fields are only used statically.
	 */
	private R$dimen() {
	}

	/**
	 * The value is an id, not a size: 0x7f07046f is 2131166319 in decimal, so passing it straight
	 * to a setter that expects pixels would ask for more than two billion pixels; it must go
	 * through the Android Resources lookup first. Name order is why this field, with one of the
	 * larger ids, comes before 0x7f070057.
	 */
	public static int action_sheet_button_corner = 0x7f07046f;

	/**
	 * Not final, so this is not a compile-time constant: readers see whatever value the field
	 * holds when they read it, including any later reassignment, and it cannot be used as a case
	 * label in a switch statement.
	 */
	public static int base_setting_option_border_radius = 0x7f070057;

	public static int base_setting_option_border_stroke = 0x7f070058;

	public static int base_setting_option_divider_height = 0x7f070059;

	public static int base_setting_section_height_gap = 0x7f07005a;

	public static int base_setting_section_height_text = 0x7f07005b;

	public static int beautiful_code_padding = 0x7f07005c;

	public static int beauty_control_version_lite_layout_height = 0x7f07005d;

	public static int beauty_control_version_weight_layout_height = 0x7f07005e;

	/**
	 * Landscape and portrait variants are separate fields with separate ids, 0x7f0702e6 and
	 * 0x7f0702e7; nothing here links them, so code that picks one by orientation does so itself,
	 * and changing one entry leaves the other unchanged.
	 */
	public static int beauty_effect_landscape_list_view_height = 0x7f0702e6;

	public static int beauty_effect_portrait_list_view_height = 0x7f0702e7;

	public static int beauty_scaffold_landscape_height = 0x7f0702e8;

	public static int beauty_scaffold_portrait_height = 0x7f0702e9;

	public static int beauty_seek_txt_height = 0x7f07005f;

	public static int beauty_seek_txt_width = 0x7f070060;

	public static int buesiness_frgament_height = 0x7f0702fd;

	public static int bullet_controller_margin_bottom = 0x7f0707be;

	public static int bullet_controller_margin_bottomlandscape = 0x7f0707bf;

	public static int collapsed_menu_bar_text_size = 0x7f070072;

	public static int common_action_sheet_layout_height = 0x7f070073;

	public static int common_action_sheet_layout_padding = 0x7f070074;

	public static int common_div_line_height = 0x7f0702e3;

	public static int common_shardDialog_scroll_view_bottom_margin2 = 0x7f070075;

	public static int common_shareDialog_item_image_size = 0x7f070076;

	public static int common_shareDialog_item_text_margin = 0x7f070077;

	public static int common_shareDialog_item_text_max_width = 0x7f070309;

	public static int common_shareDialog_item_text_spacing_extra = 0x7f070078;

	public static int cooperation_bar_container_height = 0x7f07046a;

	public static int cooperation_bar_height = 0x7f07046b;

	public static int core_caption_margin_bottom_above_floating_mic = 0x7f070402;

	public static int core_caption_margin_bottom_default = 0x7f070403;

	public static int core_caption_margin_vertical_land = 0x7f07044b;

	public static int core_caption_margin_vertical_portrait = 0x7f07044c;

	public static int core_common_meeting_item_swipe_delete_view_width = 0x7f0703c2;

	public static int core_common_notify_horizontal_padding_landscape = 0x7f07032f;

	public static int core_common_notify_horizontal_padding_portrait = 0x7f070330;

	public static int core_common_swipe_up_refresh_center_radius = 0x7f0703c3;

	public static int core_common_swipe_up_refresh_circle_margin_top = 0x7f0703c4;

	public static int core_common_swipe_up_refresh_loading_bottom_height = 0x7f0703c5;

	public static int core_common_swipe_up_refresh_stroke_width = 0x7f0703c6;

	public static int core_corner_button_group_margin_bottom = 0x7f070404;

	public static int core_corner_button_group_margin_right_landscape = 0x7f070347;

	public static int core_corner_button_group_margin_right_portrait = 0x7f070348;

	public static int core_floating_mic_frame_immersive_margin_bottom_portrait = 0x7f070474;

	public static int core_floating_mic_frame_margin_bottom_portrait = 0x7f070405;

	public static int core_floating_mic_frame_margin_end_landscape = 0x7f070406;

	/**
	 * The 16 in the name is read by nothing here; the field holds 0x7f070322, and the actual size
	 * comes only from the resource entry that id points at.
	 */
	public static int core_schedule_common_text_size_16 = 0x7f070322;

	public static int core_setting_item_height = 0x7f070407;

	/**
	 * These core_text_size fields and the textSize…dp fields further down share numeric suffixes
	 * but have distinct ids, for example 0x7f070326 for core_text_size_14 against 0x7f070268 for
	 * textSize14dp, so they are separate entries and editing one set does not move the other.
	 */
	public static int core_text_size_10 = 0x7f070323;

	public static int core_text_size_12 = 0x7f070324;

	public static int core_text_size_13 = 0x7f070325;

	public static int core_text_size_14 = 0x7f070326;

	public static int core_text_size_16 = 0x7f070327;

	public static int core_text_size_17 = 0x7f070328;

	public static int core_text_size_18 = 0x7f070329;

	public static int core_text_size_20 = 0x7f07032a;

	public static int core_text_size_22 = 0x7f07032b;

	public static int core_text_size_24 = 0x7f07032c;

	/**
	 * Sorted as text, so size 8 comes after 24 because the character 8 follows 2; its id
	 * 0x7f07032d also follows 0x7f07032c of the size 24 field, so in this run the name order and
	 * the id order agree.
	 */
	public static int core_text_size_8 = 0x7f07032d;

	public static int core_wework_select_type_item_height = 0x7f070475;

	public static int corporate_invite_list_Check_margin_end = 0x7f070081;

	public static int corporate_invite_list_Check_margin_start = 0x7f070082;

	public static int corporate_invite_list_Check_width = 0x7f070083;

	public static int corporate_invite_list_margin_end = 0x7f070084;

	public static int corporate_invite_list_margin_start = 0x7f070085;

	/**
	 * The step from corporate_invite_list_margin_start at 0x7f070085 to this field at 0x7f070087
	 * skips a value, so deriving one id from its neighbour by adding 1 does not work; refer to
	 * each entry by its field name.
	 */
	public static int corporate_tv_out_limit_width = 0x7f070087;

	public static int corporate_user_icon_group_height = 0x7f070088;

	public static int corporate_user_icon_group_width = 0x7f070089;

	public static int corporate_user_icon_width = 0x7f07008a;

	public static int custom_dialog_body_tv_text_size = 0x7f07008b;

	public static int custom_dialog_button_height = 0x7f07008c;

	public static int custom_dialog_button_margin_between = 0x7f07008d;

	public static int custom_dialog_button_margin_bottom = 0x7f07008e;

	public static int custom_dialog_button_margin_horizontal = 0x7f07008f;

	public static int custom_dialog_button_tv_text_size = 0x7f070090;

	public static int custom_dialog_button_width = 0x7f070091;

	public static int custom_dialog_corner = 0x7f070092;

	public static int custom_dialog_title_margin_top = 0x7f070093;

	public static int custom_dialog_title_tv_text_size = 0x7f070094;

	public static int custom_dialog_tittle_select_member_item_margin_bottom = 0x7f070095;

	public static int custom_dialog_tittle_select_member_margin_bottom = 0x7f070096;

	public static int custom_dialog_width_alert_type = 0x7f070097;

	public static int custom_dialog_width_alert_type_upgrade = 0x7f070098;

	public static int dialog_content_input_hint_padding_bottom = 0x7f0700c6;

	public static int dialog_content_plain_text_bottom_margin_top_no_body = 0x7f0700c7;

	public static int dialog_content_plain_text_bottom_margin_top_with_body = 0x7f0700c8;

	public static int dialog_content_plain_text_title_margin_top = 0x7f0700c9;

	public static int dialog_content_select_member_item_avatar_size = 0x7f0700ca;

	public static int dialog_content_select_member_item_margin_horizontal = 0x7f0700cb;

	public static int dialog_content_select_member_item_margin_vertical = 0x7f0700cc;

	public static int dialog_content_select_member_item_max_height = 0x7f0700cd;

	public static int dialog_content_select_member_item_name_margin_left = 0x7f0700ce;

	public static int dialog_content_toast_height_single_line = 0x7f0700cf;

	public static int dialog_content_toast_height_two_line = 0x7f0700d0;

	public static int dialog_content_verify_password_body_margin_top = 0x7f0700d1;

	public static int dialog_content_verify_password_bottom_margin_top = 0x7f0700d2;

	public static int drawable_padding = 0x7f0700d8;

	public static int emoji_action_sheet_item_height = 0x7f0700da;

	public static int emoji_action_sheet_item_margin_left = 0x7f0700db;

	public static int emoji_action_sheet_item_margin_right = 0x7f0700dc;

	public static int emoji_action_sheet_item_width = 0x7f0700dd;

	public static int emoji_bubble_image_height = 0x7f0700de;

	public static int history_meeting_empty_bg_height = 0x7f0700f9;

	public static int history_meeting_empty_bg_margin_top = 0x7f0700fa;

	public static int history_meeting_empty_bg_width = 0x7f0700fb;

	public static int history_meeting_empty_tv_margin_top = 0x7f0700fc;

	public static int home_bottom_logo_divide_margin = 0x7f070349;

	public static int home_bottom_logo_height = 0x7f07034a;

	public static int home_cast_fragment_height = 0x7f07040a;

	public static int home_controller_fragment_height = 0x7f070483;

	public static int in_meeting_audio_activate_size = 0x7f070800;

	/**
	 * Its own entry with id 0x7f070801, not a value derived from in_meeting_audio_activate_size;
	 * halving that field's int, 0x7f070800, would give 0x3f838400, which is not an id in this
	 * class.
	 */
	public static int in_meeting_audio_activate_size_half = 0x7f070801;

	public static int in_meeting_audio_ai_sim_icon_size = 0x7f070802;

	public static int in_meeting_audio_ai_sim_margin_left = 0x7f070803;

	public static int in_meeting_audio_ai_sim_margin_top = 0x7f070804;

	public static int in_meeting_audio_avatar_size = 0x7f07012a;

	/**
	 * Ids in one name group are not contiguous: this one, 0x7f0707ec, sits among in_meeting_audio
	 * neighbours such as 0x7f07012b, so the numbers give no hint of which fields belong together.
	 */
	public static int in_meeting_audio_hands_up_margin_end = 0x7f0707ec;

	public static int in_meeting_audio_host_icon_top_magin = 0x7f07012b;

	public static int in_meeting_audio_item_height = 0x7f07012c;

	public static int in_meeting_audio_item_icon_margin = 0x7f070805;

	public static int in_meeting_audio_item_width = 0x7f07012d;

	public static int in_meeting_audio_margin_top = 0x7f0707ed;

	public static int in_meeting_audio_name_max_width = 0x7f07040b;

	public static int in_meeting_bottom_panel_height = 0x7f070130;

	public static int in_meeting_bottom_panel_margin_horizontal = 0x7f070131;

	public static int in_meeting_bottom_panel_min_height = 0x7f070132;

	public static int in_meeting_floating_red_packet_enter_margin_left_landscape = 0x7f070320;

	public static int in_meeting_floating_red_packet_frame_margin_bottom = 0x7f070139;

	public static int in_meeting_floating_red_packet_frame_margin_left = 0x7f07013b;

	public static int in_meeting_floating_red_packet_frame_margin_left_landscape = 0x7f07013c;

	public static int in_meeting_handsup_list_padding_top = 0x7f07013e;

	public static int in_meeting_member_controll_subpage_padding_top = 0x7f0704a1;

	public static int in_meeting_mic_icon_bg_size = 0x7f070143;

	public static int in_meeting_name_top_margin = 0x7f070145;

	public static int in_meeting_small_video_height = 0x7f07014a;

	public static int in_meeting_small_video_width = 0x7f07014b;

	public static int limit_free_padding = 0x7f07018c;

	public static int lite_beauty_reset_btn_height = 0x7f07018d;

	public static int lite_beauty_reset_btn_left = 0x7f07018e;

	public static int lite_beauty_reset_btn_width = 0x7f07018f;

	public static int lite_beauty_seek_txt_top = 0x7f070190;

	public static int lite_beauty_seekbar_layout_height = 0x7f070191;

	public static int lite_beauty_seekbar_left = 0x7f070192;

	public static int lite_beauty_seekbar_width = 0x7f070193;

	public static int main_btn_padding_bottom = 0x7f070197;

	public static int main_long_btn_height = 0x7f070198;

	public static int main_long_btn_margin_bottom = 0x7f070199;

	public static int main_long_btn_width = 0x7f07019a;

	public static int main_long_margin = 0x7f07019b;

	public static int meeting_search_list_item_margin = 0x7f0702e4;

	public static int meeting_search_section_item_height = 0x7f0701ad;

	public static int meeting_user_list_item_avatar_width = 0x7f0701af;

	public static int meeting_user_list_item_distance_between_avatar_and_text = 0x7f0701b0;

	public static int meeting_user_list_item_distance_between_two = 0x7f0701b1;

	public static int member_menu_view_group_divider_height = 0x7f0701b6;

	public static int member_menu_view_item_divider_height = 0x7f0701b7;

	public static int member_menu_view_item_divider_margin_left = 0x7f0701b8;

	public static int more_icon = 0x7f0701b9;

	/**
	 * more_icon and more_icon_bg have adjacent names but distant ids, 0x7f0701b9 and 0x7f070456,
	 * so a check over a range of ids cannot stand in for a check on a name prefix.
	 */
	public static int more_icon_bg = 0x7f070456;

	public static int more_icon_margin_top = 0x7f070457;

	public static int more_icon_padding = 0x7f070413;

	public static int more_icon_red_dot_bg = 0x7f070458;

	public static int msg_menu_padding_horizontal = 0x7f0701ba;

	public static int msg_menu_padding_vertical = 0x7f0701bb;

	public static int new_webview_load_failed_btn_margin_top = 0x7f070414;

	public static int new_webview_load_failed_op_text_margin_top = 0x7f070415;

	public static int new_webview_reload_btn_height = 0x7f070416;

	public static int new_webview_reload_btn_width = 0x7f070417;

	public static int pickerview_textsize = 0x7f0701fb;

	public static int pickerview_topbar_btn_textsize = 0x7f0701fc;

	public static int pickerview_topbar_height = 0x7f0701fd;

	public static int pickerview_topbar_padding = 0x7f0701fe;

	public static int pickerview_topbar_title_textsize = 0x7f0701ff;

	public static int private_meeting_card_height = 0x7f070206;

	public static int private_meeting_card_width = 0x7f070207;

	public static int profile_item_margin_end = 0x7f0703e5;

	public static int profile_item_red_dot_margin_end = 0x7f070210;

	public static int profile_item_red_dot_width = 0x7f070211;

	public static int schedule_common_bottom_buttons_height = 0x7f0707f8;

	public static int schedule_common_group_space = 0x7f070246;

	public static int schedule_common_item_size = 0x7f070247;

	public static int schedule_common_space = 0x7f070248;

	public static int schedule_common_space_half = 0x7f07024a;

	public static int schedule_common_text_size = 0x7f07024b;

	public static int schedule_refactor_common_item_size = 0x7f0702fe;

	public static int setting_item_common_padding_end = 0x7f07032e;

	public static int share_ble_authorize_guide_fragment_height = 0x7f0707e4;

	/**
	 * The ten textSize fields span 0x7f070264 to 0x7f07026e and skip 0x7f070265 between the 10 and
	 * 12 entries, so the block of ids is not continuous.
	 */
	public static int textSize10dp = 0x7f070264;

	public static int textSize12dp = 0x7f070266;

	public static int textSize13dp = 0x7f070267;

	public static int textSize14dp = 0x7f070268;

	public static int textSize16dp = 0x7f070269;

	public static int textSize17dp = 0x7f07026a;

	public static int textSize18dp = 0x7f07026b;

	public static int textSize20dp = 0x7f07026c;

	public static int textSize22dp = 0x7f07026d;

	public static int textSize24dp = 0x7f07026e;

	/**
	 * An offset is held the same way as a size: the field stores only the id 0x7f070270, which is
	 * positive like every id in this class, and any sign of the resolved offset comes from the
	 * resource entry, not from this int.
	 */
	public static int tips_window_offset_x = 0x7f070270;

	public static int user_list_ic_item_arrow_size = 0x7f070280;

	public static int user_list_ic_item_state_size = 0x7f070281;

	public static int web_app_icon = 0x7f07043e;

	public static int webview_bottom_navbar_height = 0x7f07028e;

	public static int webview_load_failed_btn_margin_top = 0x7f07028f;

	public static int webview_load_failed_op_text_margin_top = 0x7f070290;

	public static int webview_load_failed_text_margin_top = 0x7f070291;

	public static int webview_reload_btn_height = 0x7f070292;

	public static int webview_reload_btn_width = 0x7f070293;

	public static int weight_beauty_clear_btn_margin_left = 0x7f07029c;

	public static int weight_beauty_control_layout_height = 0x7f07029d;

	public static int weight_beauty_item_left_right_margin = 0x7f07029e;

	public static int weight_beauty_list_left = 0x7f07029f;

	public static int weight_beauty_recycler_top = 0x7f0702a0;

	public static int weight_beauty_seek_txt_bottom = 0x7f0702a1;

	public static int weight_beauty_seek_txt_top = 0x7f0702a2;

	public static int weight_beauty_seekbar_width = 0x7f0702a3;

	public static int weight_beauty_top_layout_height = 0x7f0702a4;

	public static int wemeet_header_height = 0x7f0702a5;

	public static int wemeet_header_height_subtext = 0x7f0702a6;

	/**
	 * The four header heights (plain, subtext, with_bg, with_margin) are separate ids, and this
	 * field's 0x7f07043f lies outside the 0x7f0702a5 to 0x7f0702b2 run used by the rest of the
	 * wemeet_header fields.
	 */
	public static int wemeet_header_height_with_bg = 0x7f07043f;

	public static int wemeet_header_height_with_margin = 0x7f0702a7;

	public static int wemeet_header_left_back_image_height = 0x7f0702a8;

	public static int wemeet_header_left_back_image_margin_left = 0x7f0702a9;

	public static int wemeet_header_left_back_image_width = 0x7f0702aa;

	public static int wemeet_header_left_text_margin_left = 0x7f0702ab;

	public static int wemeet_header_left_text_size = 0x7f0702ac;

	public static int wemeet_header_main_text_max_width = 0x7f0702ad;

	public static int wemeet_header_margin_top = 0x7f0702ae;

	public static int wemeet_header_middle_text_size = 0x7f0702af;

	public static int wemeet_header_middle_text_sub_size = 0x7f0702b0;

	public static int wemeet_header_right_text_margin_right = 0x7f0702b1;

	/**
	 * Last field; the class has no static initializer block and no methods, so these assignments,
	 * run in field order once on the first read of any field, make up its whole class
	 * initialization.
	 */
	public static int wemeet_header_right_text_size = 0x7f0702b2;
}
