/*
 * Android layout resource ids as public static int fields, all beginning 0x7f0c, meant to be
 * passed to calls such as LayoutInflater.inflate or Activity.setContentView, which find the layout
 * file by id. The class holds no layout data, the int says nothing about the view structure, and
 * the private constructor keeps it from being instantiated. The fields are not final, so each read
 * fetches the current value.
 */
package com.tencent.wemeet.module.base;

public final class R$layout {

	private R$layout() {
	}

	/**
	 * Raw value 0x7f0c001d, or 2131492893; it names a layout, and each inflation of it builds a
	 * new view tree, so two inflations give two independent sets of views.
	 */
	public static int action_sheet_base = 0x7f0c001d;

	public static int action_sheet_cancel_button = 0x7f0c001e;

	/**
	 * The _new_type variants have ids far from the originals, 0x7f0c0511 here against 0x7f0c001e
	 * for action_sheet_cancel_button, so switching between the two styles means choosing a
	 * different field, not adjusting this one.
	 */
	public static int action_sheet_cancel_button_new_type = 0x7f0c0511;

	public static int action_sheet_common_button = 0x7f0c001f;

	public static int action_sheet_common_button_new_type = 0x7f0c0512;

	public static int action_sheet_title = 0x7f0c0021;

	public static int action_sheet_title_new_type = 0x7f0c0513;

	/**
	 * A non-final static, so a reassignment anywhere changes which layout every later reader
	 * inflates; the class itself never assigns it after initialization.
	 */
	public static int activity_browser = 0x7f0c0270;

	public static int activity_common_dialog_single_select = 0x7f0c0516;

	public static int activity_common_single_select = 0x7f0c0035;

	public static int activity_image_preview = 0x7f0c0041;

	public static int activity_reboot_loading = 0x7f0c069e;

	public static int block_btn_control = 0x7f0c007b;

	public static int bottom_sheet_fragment_wrapper = 0x7f0c0528;

	public static int capacity_card_list_view = 0x7f0c02a7;

	public static int chatting_menu_list_item = 0x7f0c008b;

	public static int choose_country_item = 0x7f0c008c;

	public static int common_progress_button = 0x7f0c008d;

	public static int core_chat_send_button_view = 0x7f0c0405;

	public static int core_invitee_internal_schedule_view = 0x7f0c02e5;

	public static int core_invitee_wework_schedule_view = 0x7f0c02e6;

	public static int core_time_picker_topbar_round = 0x7f0c0407;

	public static int dialog_content_checkbox = 0x7f0c00a0;

	public static int dialog_content_package_update = 0x7f0c00a2;

	public static int dialog_content_plain_text = 0x7f0c00a3;

	public static int dialog_inmeeting_member_action = 0x7f0c00a6;

	public static int dialog_inmeeting_username_edit_v2 = 0x7f0c00a8;

	public static int dialog_privacy_permisson = 0x7f0c0301;

	public static int dialog_privacy_service = 0x7f0c0305;

	public static int dialog_wemeet_custom = 0x7f0c00ac;

	public static int dialog_wemeet_select_device = 0x7f0c00ae;

	public static int fragment_capacity_card_list = 0x7f0c00bb;

	public static int fragment_container = 0x7f0c00be;

	public static int fragment_webinar_permissions = 0x7f0c00d1;

	public static int group_setting_item = 0x7f0c0542;

	public static int header_view = 0x7f0c00d5;

	public static int icons_after_nickname_content = 0x7f0c00e7;

	public static int in_meeting_section_item = 0x7f0c00f3;

	public static int in_meeting_user_chat_setting = 0x7f0c00f6;

	public static int in_meeting_user_indicator_bar = 0x7f0c00f7;

	public static int include_pickerview_topbar = 0x7f0c0102;

	public static int invite_option_common = 0x7f0c0109;

	public static int item_capacity_card = 0x7f0c0113;

	public static int item_check_update = 0x7f0c0115;

	public static int item_emoji_action_sheet = 0x7f0c0116;

	public static int item_emoji_bubble = 0x7f0c0117;

	public static int item_history_meeting = 0x7f0c011b;

	public static int item_home_meeting_footer_list = 0x7f0c0286;

	public static int item_inmeeting_member_action = 0x7f0c011d;

	public static int item_inmeeting_setting_chat_mode_action = 0x7f0c011e;

	/**
	 * Despite the margin in its name, this field sits in the layout class and its id 0x7f0c0124
	 * carries the layout prefix, so it is resolved as a layout, not read as a dimension.
	 */
	public static int item_menu_margin_top = 0x7f0c0124;

	public static int item_menu_stateful_view = 0x7f0c0125;

	public static int item_menu_underline = 0x7f0c0126;

	public static int item_package_upgrade_feature = 0x7f0c0551;

	public static int item_page_indicator = 0x7f0c012b;

	public static int item_privacy_permission_info = 0x7f0c0302;

	public static int item_settings_chat = 0x7f0c0553;

	public static int item_settings_option = 0x7f0c013b;

	public static int item_settings_section = 0x7f0c013c;

	public static int item_settings_switch = 0x7f0c0554;

	public static int item_share_action = 0x7f0c013d;

	public static int item_translator_info = 0x7f0c0148;

	public static int join_meeting_ai_settings = 0x7f0c041d;

	public static int layout_arrow_howling_tips_pstn = 0x7f0c0772;

	public static int layout_arrow_tips_bubble_toolbar = 0x7f0c0151;

	public static int layout_arrow_tips_message_center = 0x7f0c055a;

	public static int layout_arrow_tips_pmi = 0x7f0c0152;

	public static int layout_arrow_tips_pstn = 0x7f0c0773;

	public static int layout_base_setting = 0x7f0c0154;

	public static int layout_basepickerview = 0x7f0c0155;

	public static int layout_grid_menu = 0x7f0c0161;

	public static int layout_more_menu = 0x7f0c0168;

	public static int layout_package_upgrade_alert = 0x7f0c0563;

	public static int layout_password_input_dialog = 0x7f0c016d;

	public static int layout_permission_notify_item_view = 0x7f0c0319;

	public static int layout_remember_password = 0x7f0c071f;

	public static int layout_shadow_arrow_tips_bubble_toolbar = 0x7f0c03ad;

	public static int layout_simultaneous_meeting_translator = 0x7f0c0172;

	public static int layout_top_bubble_view = 0x7f0c0177;

	public static int layout_webview_floating_layout = 0x7f0c030e;

	public static int layout_wide_share_menu_item = 0x7f0c0565;

	public static int meeting_info_invite_option_view_toggle = 0x7f0c035e;

	public static int meeting_room_info_container = 0x7f0c027e;

	public static int member_menu_view_group = 0x7f0c017e;

	public static int more_icon_view = 0x7f0c0181;

	public static int msg_menu = 0x7f0c0182;

	public static int page_indicator = 0x7f0c018b;

	public static int pickerview_options = 0x7f0c0194;

	public static int pickerview_time = 0x7f0c0195;

	public static int popup_handsup = 0x7f0c01ac;

	public static int private_meeting_card = 0x7f0c01c2;

	public static int pstn_banner_view = 0x7f0c0774;

	public static int pstn_choose_country_item = 0x7f0c077a;

	public static int schedule_corporate_user_invite_item = 0x7f0c01d0;

	public static int schedule_invite_option_view = 0x7f0c01d1;

	public static int schedule_invite_option_view_wework = 0x7f0c01d3;

	public static int share_action_sheet = 0x7f0c01ef;

	public static int share_action_sheet_center = 0x7f0c01f0;

	public static int sheet_item_horizon_rv = 0x7f0c01f2;

	public static int sheet_item_vertical_rv = 0x7f0c01f3;

	public static int single_select_dialog_view = 0x7f0c0593;

	public static int single_select_view = 0x7f0c02d9;

	public static int unipay_layout_activity_web = 0x7f0c0303;

	/**
	 * A separate id, 0x7f0c01fe, from unipay_layout_activity_web at 0x7f0c0303; nothing in this
	 * class picks between the two, so the caller makes that choice.
	 */
	public static int unipay_layout_activity_web_x5 = 0x7f0c01fe;

	public static int unipay_layout_loadding = 0x7f0c01ff;

	public static int unipay_view_header = 0x7f0c0304;

	public static int user_info_full_dialog_layout = 0x7f0c059d;

	public static int view_business_card_avatar = 0x7f0c0298;

	public static int view_choose_country = 0x7f0c059e;

	public static int view_expandable_container = 0x7f0c0203;

	public static int view_head_icon_group = 0x7f0c0205;

	public static int view_in_meeting_search_result = 0x7f0c0206;

	public static int view_in_search_input = 0x7f0c0207;

	public static int view_in_search_result = 0x7f0c020b;

	public static int view_item_single_select = 0x7f0c020e;

	public static int view_name_with_tips = 0x7f0c020f;

	public static int view_password_input = 0x7f0c0211;

	public static int view_password_with_tips = 0x7f0c0212;

	public static int view_phone_number_input = 0x7f0c0213;

	public static int view_sms_code_input = 0x7f0c0216;

	public static int view_user_avatar = 0x7f0c0217;

	public static int web_progress_bar = 0x7f0c0221;

	public static int webinar_handsup_tips_layout = 0x7f0c0227;

	public static int webinar_permission_banner = 0x7f0c022a;

	public static int webinar_permission_item_view = 0x7f0c022b;

	public static int webinar_permission_tips = 0x7f0c022c;

	public static int webinar_permission_view = 0x7f0c022d;

	public static int wm_core_invite_contacts_tips = 0x7f0c06f6;

	public static int wm_core_member_not_allow_add_friends = 0x7f0c07b2;

	public static int wm_core_pip_mic_loading_layout = 0x7f0c0744;

	public static int wm_layout_pip_small_icon = 0x7f0c068d;

	public static int wm_layout_pip_transparent_icon = 0x7f0c0748;

	public static int wm_media_play_notification_view = 0x7f0c07b9;

	/**
	 * The _big variant has its own id, 0x7f0c07ba, one above wm_media_play_notification_view; the
	 * two fields are independent and neither is derived from the other.
	 */
	public static int wm_media_play_notification_view_big = 0x7f0c07ba;
}
