package com.tencent.wemeet.sdk;

public class R {
    public static final class anim {
        private anim() {
        }

        public static int cloud_record_finish_dialog_enter = 0x7f01001f;
        public static int cloud_record_finish_dialog_out = 0x7f010020;
        public static int fade_out_anim = 0x7f010068;
        public static int inmeeting_slide_out = 0x7f010069;
        public static int record_frame = 0x7f01003c;
        public static int zoom_enter = 0x7f01004f;
        public static int zoom_exit = 0x7f010050;
    }

    public static final class array {
        private array() {
        }

        public static int cloud_setting_button_array = 0x7f030001;
    }

    public static final class attr {
        private attr() {
        }

        public static int actionText = 0x7f040021;
        public static int imageHeight = 0x7f040144;
        public static int imageWidth = 0x7f040145;
        public static int ios = 0x7f04014b;
        public static int isBindLifeCycle = 0x7f04014c;
        public static int leftSwipe = 0x7f04019e;
        public static int margin = 0x7f0401b4;
        public static int needBindExposure = 0x7f0401c9;
        public static int redDotGravity = 0x7f040219;
        public static int redDotMarginBottom = 0x7f04021a;
        public static int redDotMarginLeft = 0x7f04021b;
        public static int redDotMarginRight = 0x7f04021c;
        public static int redDotMarginTop = 0x7f04021d;
        public static int redDotPath = 0x7f04021e;
        public static int redDotShow = 0x7f04021f;
        public static int redDotStyle = 0x7f040220;
        public static int svgSrcCompat = 0x7f040267;
        public static int swipeEnable = 0x7f040268;
        public static int syncParentVisible = 0x7f040276;
        public static int wmcropBorderColor = 0x7f0403a4;
        public static int wmcropBorderWidth = 0x7f0403a5;
        public static int wmcropFocusHeight = 0x7f0403a6;
        public static int wmcropFocusWidth = 0x7f0403a7;
        public static int wmcropHorizontalPadding = 0x7f0403a8;
        public static int wmcropMaskColor = 0x7f0403a9;
        public static int wmcropStyle = 0x7f0403aa;
        public static int wmcropVerticalPadding = 0x7f0403ab;
    }

    public static final class color {
        private color() {
        }

        public static int abexperiment_feedback_type_disabled = 0x7f060307;
        public static int abexperiment_feedback_type_selected = 0x7f060308;
        public static int account_educated_label_color = 0x7f060309;
        public static int account_enterprise_label_color = 0x7f06030a;
        public static int account_expire_label_bg_color = 0x7f06030b;
        public static int account_expire_label_color = 0x7f06030c;
        public static int account_free_label_color = 0x7f06030d;
        public static int account_info_content_color = 0x7f06001b;
        public static int account_info_item_pay_type_profession_bg = 0x7f06001d;
        public static int account_info_title_color = 0x7f060020;
        public static int account_meeting_org_type_name = 0x7f060021;
        public static int account_meeting_user_org_name = 0x7f060022;
        public static int account_membership_label_color = 0x7f06030e;
        public static int account_professional_label_color = 0x7f06030f;
        public static int account_team_label_color = 0x7f060310;
        public static int action_more_sheet_bg_color = 0x7f060311;
        public static int bg_together_background = 0x7f0602fa;
        public static int bg_together_background_land = 0x7f0602fb;
        public static int bg_together_background_toolbar_land = 0x7f0602fc;
        public static int bg_together_model_tab = 0x7f0602fd;
        public static int bright_foreground_dark_disabled = 0x7f060037;
        public static int btn_account_selection_item_text_color = 0x7f060042;
        public static int btn_bg_color_selector = 0x7f0601f7;
        public static int btn_qr_code_bg = 0x7f060045;
        public static int btn_select_with_blue_color = 0x7f060047;
        public static int btn_selector_hands_free_off_text_color = 0x7f060048;
        public static int calendar_setting_tip_txt = 0x7f06004d;
        public static int calendar_setting_txt = 0x7f06004e;
        public static int calling_tips_title = 0x7f06004f;
        public static int chat_other_msg = 0x7f060057;
        public static int chat_top_line = 0x7f060058;
        public static int chatting_retrying_background_color = 0x7f060060;
        public static int chatting_retrying_text_color = 0x7f060061;
        public static int chatting_setting_normal = 0x7f060062;
        public static int colorAccent = 0x7f06006e;
        public static int colorPrimary = 0x7f06006f;
        public static int colorPrimaryDark = 0x7f060070;
        public static int cooperation_bar_bg = 0x7f060304;
        public static int home_group_meeting_title = 0x7f060219;
        public static int home_meeting_list_title = 0x7f060241;
        public static int home_refresh_circle_color = 0x7f060090;
        public static int home_tab_bg = 0x7f06021a;
        public static int in_meeting_background = 0x7f060091;
        public static int in_meeting_bottom_open_state_text_color = 0x7f060092;
        public static int in_meeting_co_host_text_bg_color = 0x7f060093;
        public static int in_meeting_hands_down_bg = 0x7f060328;
        public static int in_meeting_hands_up_bg = 0x7f060329;
        public static int in_meeting_host_text_bg_color = 0x7f060094;
        public static int in_meeting_interactive_emoji_bg = 0x7f06032a;
        public static int in_meeting_loading_background = 0x7f0606ce;
        public static int in_meeting_loading_mask = 0x7f060095;
        public static int in_meeting_member_status_bg = 0x7f060096;
        public static int in_meeting_room_switch_bg = 0x7f060098;
        public static int in_meeting_user_list_bg_line = 0x7f06009c;
        public static int in_meeting_user_list_bg_line_new = 0x7f06009d;
        public static int in_meeting_user_list_normal = 0x7f06009e;
        public static int in_meeting_user_list_press = 0x7f06009f;
        public static int inmeeting_small_video_name_bg_color = 0x7f06032b;
        public static int inviating_line_for_white_bg = 0x7f0600a2;
        public static int inviating_title_for_white_bg = 0x7f0600a3;
        public static int invitation_cancel_btn = 0x7f06021b;
        public static int invitation_cancel_btn_disabled = 0x7f0606e1;
        public static int invitation_cancel_color = 0x7f0606e2;
        public static int invitation_fail_bg = 0x7f06021c;
        public static int invitation_fail_content = 0x7f06021d;
        public static int invitation_join = 0x7f06021e;
        public static int invitation_refuse = 0x7f06021f;
        public static int invitation_status = 0x7f060220;
        public static int live_chat_land_edit_txt = 0x7f0600b7;
        public static int live_chat_land_edit_txt_hint = 0x7f0600b8;
        public static int live_record_background = 0x7f0600ba;
        public static int live_record_delete_btn = 0x7f0600bb;
        public static int live_record_secondary_text = 0x7f0600bc;
        public static int meet_horizon_line = 0x7f0600df;
        public static int meet_info_time_duration = 0x7f0600e0;
        public static int meet_qr_code_divider = 0x7f0600e1;
        public static int meeting_detail_docs_counts_color = 0x7f0600e3;
        public static int meeting_detail_meeting_code_color = 0x7f0600e4;
        public static int meeting_detail_meeting_info_promp_color = 0x7f0600e5;
        public static int meeting_type_bg_border_color = 0x7f0600e9;
        public static int meeting_type_bg_color = 0x7f0600ea;
        public static int pick_divider_color = 0x7f060115;
        public static int player_bg = 0x7f060142;
        public static int profile_input_text_tips_color = 0x7f06014e;
        public static int red_pack_count = 0x7f060155;
        public static int red_packet_bg = 0x7f060157;
        public static int red_packet_change_text_color = 0x7f060158;
        public static int red_packet_inputview_divider_color = 0x7f060159;
        public static int red_packet_lucky_recipients = 0x7f06015a;
        public static int red_packet_text_color = 0x7f06015c;
        public static int search_contacts_input_hint_text = 0x7f06016a;
        public static int search_contacts_input_text = 0x7f06016b;
        public static int search_contacts_item_department_text = 0x7f06016c;
        public static int search_contacts_item_name_text = 0x7f06016d;
        public static int search_contacts_tv_tips = 0x7f06016e;
        public static int send_invitation_bg = 0x7f060222;
        public static int subject_detail_text = 0x7f06017b;
        public static int text_name_color = 0x7f060183;
        public static int together_mode_control_bg = 0x7f0602fe;
        public static int together_mode_normal = 0x7f0602ff;
        public static int together_mode_tips = 0x7f060300;
        public static int upgrade_version_introduce_indicator = 0x7f060357;
        public static int upgrade_version_introduce_indicator_border_active = 0x7f060358;
        public static int upgrade_version_introduce_indicator_border_inactive = 0x7f060359;
        public static int user_list_bottom_line_color = 0x7f060189;
        public static int user_list_invite_list_call_fail = 0x7f06018a;
        public static int user_list_invite_list_calling = 0x7f06018b;
        public static int user_list_search_result_bg_found_or_none = 0x7f06018c;
        public static int user_list_search_result_bg_ready = 0x7f06018d;
        public static int user_list_top_tag_content_bg_color = 0x7f06018f;
        public static int user_list_top_tag_div_line_color = 0x7f060190;
        public static int user_list_top_text_color = 0x7f060191;
        public static int waitingRoomButtonGray = 0x7f060195;
        public static int waitingRoomButtonPureBlue = 0x7f060196;
        public static int wm_red_packet_money = 0x7f0601dd;
    }
}
