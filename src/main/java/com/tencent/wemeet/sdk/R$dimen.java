/*
 * Maps names to int values through a flat list of public static int fields in a final class whose
 * constructor is private, so callers read each one as R$dimen.name and never create an instance.
 * There are no methods and no shared logic; each field stands alone and is read directly by
 * whatever code needs it. The fields are not declared final, so they are not compile-time
 * constants. Each read is a field access at run time rather than an inlined literal, and none of
 * them can be used as a case label in a switch statement. Any code that can see a field can also
 * reassign it.
 */
package com.tencent.wemeet.sdk;

/**
 * Declaring the class final stops subclassing, and the private constructor at the end stops
 * instantiation, so the class only holds static values.
 */
public final class R$dimen {
    /**
     * Fields are listed in name order, but their values do not follow that order. For example,
     * big_video_loading holds 0x7f070061 while the business_card_detail entries just after it
     * start at 0x7f0702f6. A value therefore cannot be inferred from its neighbours; each one must
     * be read from its own field.
     */
    public static int announcement_tips_topmargin = 0x7f070051;

    public static int arc_max_height = 0x7f070052;

    public static int beauty_control_version_lite_layout_height = 0x7f07005d;

    public static int beauty_control_version_weight_layout_height = 0x7f07005e;

    public static int beauty_seek_txt_height = 0x7f07005f;

    public static int beauty_seek_txt_width = 0x7f070060;

    public static int big_video_loading = 0x7f070061;

    public static int business_card_detail_margin_landscape = 0x7f0702f6;

    public static int business_card_detail_margin_portrait = 0x7f0702f7;

    public static int business_card_detail_title_height_landscape = 0x7f0702f8;

    public static int business_card_detail_title_height_portrait = 0x7f0702f9;

    /**
     * This value, 0x7f0707c1, is far above the 0x7f070449 of the next field. Being close in the
     * list or close in value says nothing about how two fields relate.
     */
    public static int common_notify_cross_account_icon_radius = 0x7f0707c1;

    public static int common_notify_goods_item_icon_radius = 0x7f070449;

    public static int common_notify_goods_item_landscape_width = 0x7f07044a;

    public static int common_notify_horizontal_padding_landscape = 0x7f07030c;

    public static int common_notify_horizontal_padding_portrait = 0x7f07030d;

    public static int conference_conf_code_padding_bottom = 0x7f070080;

    public static int corporate_invite_list_middle_text = 0x7f070086;

    public static int design_bottom_navigation_active_item_max_width = 0x7f07009b;

    public static int design_bottom_navigation_item_max_width = 0x7f0700a1;

    public static int drive_mode_status_layout_margin_left_land = 0x7f070303;

    public static int drive_mode_status_layout_margin_top_land = 0x7f070304;

    public static int drive_mode_status_layout_margin_top_port = 0x7f070305;

    public static int drive_mode_wave_margin_bottom_land = 0x7f070306;

    public static int drive_mode_wave_margin_bottom_port = 0x7f070307;

    public static int drive_mode_wave_margin_right_land = 0x7f070308;

    public static int feedback_meeting_experience_et_question_max_height = 0x7f0700e4;

    public static int feedback_meeting_experience_et_question_min_height = 0x7f0700e5;

    public static int feedback_meeting_experience_height = 0x7f0700e6;

    /**
     * The digits in this name do not appear in its value, which is 0x7f0700e9, so the name cannot
     * stand in for the number it holds.
     */
    public static int font_size_16_sp = 0x7f0700e9;

    public static int handup_tips_margin_bottom = 0x7f0700ea;

    /**
     * The capital letter here is part of the identifier. Java names are case-sensitive, so every
     * reference must match this spelling exactly.
     */
    public static int handup_tips_margin_bottom_Immersive_offset = 0x7f0700eb;

    /**
     * The field's value is 0x7f070356, not 56. The number in the name cannot be used as the value
     * itself.
     */
    public static int height56 = 0x7f070356;

    public static int home_bg_bottom_height = 0x7f07010b;

    public static int home_bottom_logo_height = 0x7f07034a;

    public static int home_btn_group_margin_horizontal = 0x7f070480;

    public static int home_btn_group_margin_horizontal_half = 0x7f070481;

    public static int home_btn_group_margin_top = 0x7f070482;

    public static int home_button_entry_diameter = 0x7f07010c;

    public static int home_buttons2avatar_margin_top_list_not_empty = 0x7f07010d;

    public static int home_history_meeting_margin_top = 0x7f070111;

    public static int home_history_meeting_padding_bottom = 0x7f070112;

    public static int home_history_meeting_padding_left = 0x7f070113;

    public static int home_history_meeting_padding_right = 0x7f070114;

    public static int home_history_meeting_padding_top = 0x7f070115;

    public static int home_margin_bottom = 0x7f0703dd;

    public static int home_margin_end = 0x7f070574;

    public static int home_margin_horizontal = 0x7f070117;

    public static int home_margin_start = 0x7f070575;

    public static int home_margin_top = 0x7f0703de;

    public static int home_meeting_four_icons_margin_horizontal = 0x7f070118;

    public static int home_meeting_four_icons_margin_vertical = 0x7f070119;

    public static int home_meeting_list_head_margin_day_week = 0x7f07011b;

    public static int home_meeting_list_head_margin_left = 0x7f070357;

    public static int home_meeting_list_head_padding_bottom = 0x7f070358;

    public static int home_meeting_list_head_padding_left = 0x7f07011c;

    public static int home_meeting_list_head_padding_top = 0x7f07011d;

    public static int home_meeting_list_item_inner_margin = 0x7f07011e;

    public static int home_meeting_list_item_margin = 0x7f07011f;

    public static int home_meeting_list_item_time_code_margin = 0x7f070120;

    public static int home_meeting_list_item_title_day_size = 0x7f070121;

    public static int home_meeting_list_item_title_month_size = 0x7f07035b;

    public static int home_meeting_list_item_title_month_week_size = 0x7f070122;

    public static int home_meeting_list_margin_horizontal = 0x7f07035c;

    public static int home_meeting_list_margin_top = 0x7f070123;

    public static int home_meeting_list_max_width = 0x7f070576;

    public static int home_menu_bar_membership_label_height = 0x7f070484;

    public static int home_menu_bar_membership_label_width = 0x7f070485;

    public static int home_navigation_tab_height = 0x7f07035d;

    public static int home_navigation_tab_width = 0x7f07031a;

    public static int home_switch_arch_margin_start = 0x7f070577;

    public static int home_top_bar_height = 0x7f070578;

    public static int home_top_bar_tool_icon_margin_end = 0x7f070579;

    public static int in_meeting_audio_layout_top_margin = 0x7f07012e;

    public static int in_meeting_bottom_panel_button_per_screen = 0x7f07012f;

    public static int in_meeting_btn_exit_padding_start_end = 0x7f070133;

    public static int in_meeting_btn_exit_padding_top_bottom = 0x7f070134;

    public static int in_meeting_hands_down_alert_radius = 0x7f07048b;

    public static int in_meeting_hands_up_bg_height = 0x7f07048c;

    public static int in_meeting_hands_up_bg_radius = 0x7f07048d;

    public static int in_meeting_hands_up_bg_width = 0x7f07048e;

    public static int in_meeting_hands_up_emoji_immersive_la_margin_bottom = 0x7f07048f;

    public static int in_meeting_hands_up_immersive_landscape_margin_bottom = 0x7f070490;

    public static int in_meeting_hands_up_immersive_margin_right = 0x7f070491;

    public static int in_meeting_hands_up_immersive_portrait_margin_bottom = 0x7f070492;

    public static int in_meeting_hands_up_portrait_margin_bottom = 0x7f070493;

    public static int in_meeting_hands_up_size = 0x7f070494;

    public static int in_meeting_handsup_list_item_button_padding = 0x7f07013d;

    public static int in_meeting_handsup_reject_all_button_margin_top = 0x7f07013f;

    public static int in_meeting_host_text_height = 0x7f070140;

    public static int in_meeting_interactive_anim_height = 0x7f070497;

    public static int in_meeting_interactive_anim_margin_bottom = 0x7f070498;

    public static int in_meeting_interactive_emoji_landscape_corner = 0x7f070499;

    public static int in_meeting_interactive_emoji_landscape_height = 0x7f07049a;

    public static int in_meeting_interactive_emoji_landscape_width = 0x7f07049b;

    public static int in_meeting_interactive_emoji_portrait_corner = 0x7f07049c;

    public static int in_meeting_interactive_emoji_portrait_height = 0x7f07049d;

    public static int in_meeting_interactive_margin = 0x7f07049e;

    public static int in_meeting_interactive_panel_margin = 0x7f07049f;

    public static int in_meeting_interactive_panel_margin_bottom = 0x7f0704a0;

    public static int in_meeting_meeting_code_text_size = 0x7f070142;

    public static int in_meeting_mic_icon_max_height = 0x7f070144;

    public static int in_meeting_notify_margin_top = 0x7f0703df;

    public static int in_meeting_panel_top_scale = 0x7f070147;

    public static int in_meeting_solicitude_tips_top_margin = 0x7f07014c;

    public static int in_meeting_speaker_small_video_mask_height = 0x7f07014f;

    public static int in_meeting_tile_mask_height = 0x7f070150;

    public static int in_meeting_top_left_margin_top = 0x7f070151;

    public static int in_meeting_top_panel_height = 0x7f0703e0;

    public static int in_meeting_top_panel_info_left = 0x7f0704a2;

    public static int in_meeting_top_panel_padding_bottom = 0x7f070152;

    public static int in_meeting_top_panel_padding_left = 0x7f070153;

    public static int in_meeting_top_panel_width = 0x7f07058f;

    public static int in_meeting_top_title_info_height = 0x7f0704a3;

    public static int in_meeting_top_title_info_width = 0x7f07057b;

    public static int indicator_height = 0x7f070157;

    public static int indicator_padding = 0x7f070158;

    public static int indicator_width = 0x7f070159;

    /**
     * Entries with the inmeeting_ prefix are separate from the in_meeting_ entries above, so a
     * search for one spelling will not find the other.
     */
    public static int inmeeting_float_container_si_switch_margin_bottom = 0x7f070310;

    public static int inmeeting_float_container_top_area_gap_horizontal = 0x7f070311;

    public static int inmeeting_float_container_top_area_gap_vertical = 0x7f070312;

    public static int inmeeting_float_container_top_area_margin_h = 0x7f07046c;

    public static int inmeeting_float_container_top_area_margin_v = 0x7f07046d;

    public static int inmeeting_floating_window_height = 0x7f07016b;

    public static int inmeeting_handsup_count_margin_left = 0x7f07016c;

    /**
     * This name mixes underscores with camel case. References must copy the exact spelling,
     * because Java distinguishes marginLeft from marginleft.
     */
    public static int inmeeting_handsup_list_item_action_marginLeft = 0x7f07016d;

    public static int inmeeting_handsup_list_item_action_textSize = 0x7f07016e;

    public static int inmeeting_handsup_list_item_avatar_marginLeft = 0x7f07016f;

    public static int inmeeting_handsup_list_item_avatar_marginTop = 0x7f070170;

    public static int inmeeting_handsup_list_item_avatar_size = 0x7f070171;

    public static int inmeeting_handsup_list_item_button_marginTop = 0x7f070172;

    public static int inmeeting_handsup_list_item_button_textSize = 0x7f070173;

    public static int inmeeting_handsup_list_item_space_margin = 0x7f070174;

    public static int inmeeting_handsup_list_item_username_marginLeft = 0x7f070175;

    public static int inmeeting_handsup_list_item_username_textSize = 0x7f070176;

    public static int inmeeting_handsup_list_placeholder_textSize = 0x7f070177;

    public static int inmeeting_handsup_reject_all_button_text_size = 0x7f070178;

    public static int inmeeting_password_verify_dialog_min_width_tablet = 0x7f0707f7;

    public static int invitation_avatar = 0x7f07035e;

    public static int invitation_avatar_anim = 0x7f07035f;

    public static int join_meeting_btn_margin_top = 0x7f070188;

    public static int join_meeting_check_box_margin_top = 0x7f070189;

    public static int join_meeting_check_box_word_padding_left = 0x7f07018a;

    public static int join_meeting_check_box_word_size = 0x7f07018b;

    public static int limit_free_padding = 0x7f07018c;

    public static int lite_beauty_reset_btn_height = 0x7f07018d;

    public static int lite_beauty_reset_btn_left = 0x7f07018e;

    public static int lite_beauty_reset_btn_width = 0x7f07018f;

    public static int lite_beauty_seek_txt_top = 0x7f070190;

    public static int lite_beauty_seekbar_layout_height = 0x7f070191;

    public static int lite_beauty_seekbar_left = 0x7f070192;

    public static int lite_beauty_seekbar_width = 0x7f070193;

    public static int live_player_left_leave_txt = 0x7f070194;

    public static int live_player_top_leave_txt = 0x7f070195;

    public static int live_title_margin = 0x7f070196;

    public static int main_view_history_btn_margin_end = 0x7f0704aa;

    /**
     * As with height56, the number in this name is not its value, which is 0x7f070362.
     */
    public static int margin120 = 0x7f070362;

    public static int margin13 = 0x7f070363;

    public static int margin15 = 0x7f070364;

    public static int margin16 = 0x7f070365;

    public static int margin2 = 0x7f070366;

    public static int margin20 = 0x7f070367;

    public static int margin4 = 0x7f070368;

    public static int margin40 = 0x7f070369;

    public static int margin8 = 0x7f07036b;

    /**
     * margin_12, margin_20 and margin_8 are separate fields from margin20 and margin8 above, and
     * they hold different values. For example, margin_20 is 0x7f07019d while margin20 is
     * 0x7f070367, so switching between the spellings changes the value a caller gets.
     */
    public static int margin_12 = 0x7f07019c;

    public static int margin_20 = 0x7f07019d;

    public static int margin_8 = 0x7f07019e;

    public static int meet_qr_code_image_width = 0x7f07019f;

    public static int meeting_detail_info_subject_size = 0x7f0701a0;

    public static int meeting_info_container_lan_margin_left = 0x7f0701a1;

    public static int meeting_info_container_lan_margin_top = 0x7f0701a2;

    public static int meeting_info_container_margin_left = 0x7f0701a3;

    public static int meeting_info_container_margin_top = 0x7f0701a4;

    public static int meeting_info_content = 0x7f0701a5;

    public static int meeting_info_content_margin = 0x7f0701a6;

    public static int meeting_info_item_margin = 0x7f0701a7;

    public static int meeting_info_panel_hei = 0x7f0701a8;

    public static int meeting_info_panel_top_margin = 0x7f0701a9;

    public static int meeting_info_panel_top_size = 0x7f0701aa;

    public static int meeting_info_title = 0x7f0701ab;

    public static int meeting_info_title_width = 0x7f0701ac;

    public static int meeting_qr_code_only_margin = 0x7f0703e7;

    public static int meeting_user_invite_list_item_avatar_width = 0x7f0701ae;

    public static int meeting_user_list_item_height = 0x7f0701b2;

    public static int meeting_user_list_item_host_icon_top_margin = 0x7f0701b3;

    public static int meeting_user_list_item_padding_left = 0x7f0701b4;

    public static int meeting_user_list_item_padding_right = 0x7f0701b5;

    public static int member_menu_view_group_divider_height = 0x7f0701b6;

    public static int member_menu_view_item_divider_height = 0x7f0701b7;

    public static int member_menu_view_item_divider_margin_left = 0x7f0701b8;

    public static int notification_base_height = 0x7f0707ee;

    public static int notification_container_padding = 0x7f0707ef;

    public static int notification_line_height = 0x7f0707f0;

    public static int pstn_guide_step_corner = 0x7f070214;

    public static int radius2 = 0x7f07036d;

    public static int radius8 = 0x7f07036e;

    public static int red_packet_bg_min_height = 0x7f070215;

    public static int red_packet_bg_min_width = 0x7f070216;

    public static int red_packet_detail_avatar_size = 0x7f07021e;

    public static int red_packet_recipient_avatar_size = 0x7f070236;

    public static int red_packet_recv_avatar_size = 0x7f070237;

    public static int red_packet_refund_text_bottom_margin_land = 0x7f070239;

    /**
     * These redpacket_ fields are distinct from the red_packet_ fields above. Both spellings exist
     * side by side, so each must be referenced as written.
     */
    public static int redpacket_margin_bottom = 0x7f070242;

    public static int redpacket_margin_bottom_immersive = 0x7f070243;

    public static int redpacket_margin_bottom_port = 0x7f070244;

    public static int redpacket_margin_start = 0x7f070321;

    public static int schedule_common_space_32 = 0x7f070249;

    public static int schedule_detail_num_picker_height = 0x7f07024c;

    public static int schedule_detail_title_space = 0x7f07024d;

    public static int schedule_docs_number_width = 0x7f07024e;

    public static int schedule_item_height = 0x7f07024f;

    public static int schedule_item_margin_horizontal_margin = 0x7f070250;

    public static int schedule_item_prompt_text_height = 0x7f070251;

    public static int schedule_item_view_text_item_interval = 0x7f070252;

    public static int schedule_latest_contact_label_height = 0x7f070253;

    public static int schedule_location_text_size = 0x7f070254;

    public static int schedule_subject_text_size = 0x7f070255;

    public static int schedule_time_text_size = 0x7f070256;

    public static int search_contacts_list_item_avatar_width = 0x7f070257;

    public static int search_contacts_list_item_height = 0x7f0704b4;

    public static int shadow_short_button_height = 0x7f070259;

    public static int shadow_short_button_width = 0x7f07025a;

    public static int sheet_height = 0x7f07025b;

    public static int soft_input_margin_bottom = 0x7f07025c;

    public static int start_activity_logo_margin_top = 0x7f07025e;

    public static int startup_permission_dialog_content_font_size = 0x7f07025f;

    public static int startup_slogan_margin_top = 0x7f070260;

    public static int startup_slogan_size = 0x7f070261;

    /**
     * Like font_size_16_sp, the number in this name is not in its value, 0x7f070370.
     */
    public static int textSize14Sp = 0x7f070370;

    public static int textSize18Sp = 0x7f070372;

    public static int together_mode_toolbar_height = 0x7f070467;

    public static int together_mode_toolbar_height_land = 0x7f070468;

    public static int upgrade_version_introduce_dialog_height = 0x7f0704dc;

    public static int upgrade_version_introduce_img_horizontal_margin = 0x7f0704dd;

    public static int user_list_bottom_btn_text_size = 0x7f07027e;

    public static int user_list_header_margin_top = 0x7f07027f;

    public static int user_list_tag_content_height = 0x7f070282;

    public static int user_list_tag_div_line_height = 0x7f070283;

    public static int user_list_tag_indicator_height = 0x7f070284;

    public static int user_list_tag_indicator_width = 0x7f070286;

    public static int view_stub_max_height = 0x7f070436;

    public static int view_stub_padding = 0x7f070437;

    public static int view_stub_width = 0x7f070438;

    public static int web_header_view_height = 0x7f0704e1;

    /**
     * The wechat_private_meet_ and wechat_private_meeting_ prefixes below are different fields; a
     * reference must use the full spelling.
     */
    public static int wechat_private_meet_subject_text_size = 0x7f070294;

    public static int wechat_private_meet_time_text_size = 0x7f070295;

    public static int wechat_private_meet_tip_text_size = 0x7f070296;

    public static int wechat_private_meet_triangle_circle_height = 0x7f070297;

    public static int wechat_private_meeting_action_view = 0x7f070298;

    public static int wechat_private_meeting_action_view_height = 0x7f070299;

    public static int wechat_private_meeting_action_view_margin_top = 0x7f07029a;

    public static int wechat_private_meeting_action_view_text_size = 0x7f07029b;

    public static int weight_beauty_clear_btn_margin_left = 0x7f07029c;

    public static int weight_beauty_control_layout_height = 0x7f07029d;

    public static int weight_beauty_item_left_right_margin = 0x7f07029e;

    public static int weight_beauty_list_left = 0x7f07029f;

    public static int weight_beauty_recycler_top = 0x7f0702a0;

    public static int weight_beauty_seek_txt_bottom = 0x7f0702a1;

    public static int weight_beauty_seek_txt_top = 0x7f0702a2;

    public static int weight_beauty_seekbar_width = 0x7f0702a3;

    public static int weight_beauty_top_layout_height = 0x7f0702a4;

    public static int wm_schedule_meeting_wechat_private_meet_remark_text_size = 0x7f0707ea;

    /**
     * Every member is static, so an instance would hold nothing; making the constructor private
     * keeps outside code from creating one.
     */
    private R$dimen() {
    }
}
