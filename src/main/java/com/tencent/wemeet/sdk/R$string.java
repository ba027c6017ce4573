/*
 * Maps text keys to int resource ids held in public static fields, on a class that cannot be
 * instantiated. Callers read a field by name and pass the int on; no code here turns an id into
 * text. Ids of related keys are often consecutive, so the neighbours of a key show where its group
 * lies.
 */
package com.tencent.wemeet.sdk;

/**
 * Most fields are declared in character-code order of their names, so capitalised names such as
 * Attendee come first and dialog_I_know_btn precedes dialog_cloud_record_finish_content; the
 * values do not follow that order.
 */
public final class R$string {
        /**
         * No field is final, so any code can overwrite an id at run time, and every later read of
         * that field sees the new int rather than the one written here.
         */
        public static int Attendee = 2131689472;
        /**
         * The three Close/Open pairs hold the six consecutive ids 2131691187 to 2131691192, each
         * Open one above its Close; Panelist, declared among them, holds 2131689476 from a
         * different range.
         */
        public static int CameraStatusClose = 2131691187;
        public static int CameraStatusOpen = 2131691188;
        public static int MicStatusClose = 2131691189;
        public static int MicStatusOpen = 2131691190;
        public static int Panelist = 2131689476;
        public static int SpeakerStatusClose = 2131691191;
        public static int SpeakerStatusOpen = 2131691192;
        /**
         * The two abouts_ keys are consecutive, 2131689527 and 2131689528.
         */
        public static int abouts_office_site = 2131689527;
        public static int abouts_version = 2131689528;
        /**
         * The abt_in_meeting_ keys run consecutively from 2131689543 to 2131689553, with
         * abt_in_meeting_top_switch_speaker_pause as the one exception.
         */
        public static int abt_home_empty_meeting_list = 2131689538;
        public static int abt_home_qr_scan = 2131689539;
        public static int abt_in_meeting_copy_meeting_id = 2131689543;
        public static int abt_in_meeting_copy_meeting_url = 2131689544;
        public static int abt_in_meeting_qr_code_button = 2131689545;
        public static int abt_in_meeting_received_red_packet = 2131689546;
        public static int abt_in_meeting_red_packet_open = 2131689547;
        public static int abt_in_meeting_title_tips = 2131689548;
        public static int abt_in_meeting_top_switch_back_camera = 2131689549;
        public static int abt_in_meeting_top_switch_front_camera = 2131689550;
        public static int abt_in_meeting_top_switch_speaker_bluetooth = 2131689551;
        public static int abt_in_meeting_top_switch_speaker_hand_free_off = 2131689552;
        public static int abt_in_meeting_top_switch_speaker_hand_free_on = 2131689553;
        public static int abt_in_meeting_top_switch_speaker_head_phone = 2131689554;
        /**
         * Holds 2131691270, outside the run of its abt_in_meeting_ neighbours and directly below
         * the btn_ ids that start at 2131691271.
         */
        public static int abt_in_meeting_top_switch_speaker_pause = 2131691270;
        /**
         * The two PMI keys are consecutive, 2131689562 and 2131689563.
         */
        public static int abt_quick_meeting_copy_pmi = 2131689562;
        public static int abt_quick_meeting_setting_pmi_tips = 2131689563;
        public static int action = 2131689565;
        /**
         * Sits outside the name order around it, and its value 2131690513 is far from the
         * after_meeting_summary_ ids 2131689576 and 2131689577 that follow it.
         */
        public static int quateZoWebinarSummaryBackHomeBtn = 2131690513;
        public static int after_meeting_summary_back_home = 2131689576;
        public static int after_meeting_summary_rebook_meeting = 2131689577;
        /**
         * A different id from wemeet_app_name (2131690334), so the two keys are resolved
         * separately.
         */
        public static int app_name = 2131689580;
        public static int authorize_network_connect_breakup = 2131689584;
        public static int authorize_network_connect_breakup_alert_btn = 2131689585;
        /**
         * Holds 2131691263, a value among the ids from 2131691184 upward rather than near the
         * other a- and b- keys.
         */
        public static int avatar_select_finish_text = 2131691263;
        public static int big_brackets = 2131689586;
        /**
         * The five bonus_ keys run consecutively from 2131689588 to 2131689592.
         */
        public static int bonus_bind_wechat_cancel = 2131689588;
        public static int bonus_bind_wechat_content = 2131689589;
        public static int bonus_bind_wechat_ok = 2131689590;
        public static int bonus_bind_wechat_title = 2131689591;
        public static int bonus_chinese_yuan_symbol = 2131689592;
        /**
         * Three description/text pairs with consecutive ids from 2131691271 to 2131691276; in each
         * pair the text id is one above the description id.
         */
        public static int btn_camera_description = 2131691271;
        public static int btn_camera_text = 2131691272;
        public static int btn_micphone_description = 2131691273;
        public static int btn_micphone_text = 2131691274;
        public static int btn_speaker_description = 2131691275;
        public static int btn_speaker_text = 2131691276;
        public static int cancel_meeting_confirm_title = 2131689601;
        public static int chat_image_damaged = 2131689606;
        public static int chatting_message_default_text = 2131689613;
        /**
         * Holds 2131690353, well away from the chat keys around it, which lie between 2131689606
         * and 2131689613.
         */
        public static int cloud_setting_title = 2131690353;
        public static int co_host = 2131689631;
        public static int contact_8000 = 2131689633;
        public static int content_desc_selected = 2131689634;
        public static int content_desc_unselected = 2131689635;
        public static int copyright = 2131689643;
        public static int data_loading = 2131689644;
        public static int debug_switch_server = 2131689661;
        public static int dialog_I_know_btn = 2131690387;
        public static int dialog_cloud_record_finish_content = 2131689662;
        public static int dialog_cloud_record_finish_ok = 2131689663;
        public static int dialog_cloud_record_finish_title = 2131689664;
        public static int dialog_dialing_go_back = 2131689667;
        public static int dialog_dialing_hangup = 2131689668;
        public static int dialog_select_member_change = 2131689669;
        public static int dialog_select_member_positive_btn_text = 2131689670;
        public static int dialog_select_member_title = 2131689671;
        /**
         * The eight doc_webview_ keys run consecutively from 2131689675 to 2131689682.
         */
        public static int doc_webview_all_allow_modify = 2131689675;
        public static int doc_webview_all_allow_upload = 2131689676;
        public static int doc_webview_load_failed = 2131689677;
        public static int doc_webview_load_failed_op = 2131689678;
        public static int doc_webview_only_host_allow_upload = 2131689679;
        public static int doc_webview_only_host_modify = 2131689680;
        public static int doc_webview_reload = 2131689681;
        public static int doc_webview_title = 2131689682;
        public static int gov_wework_login = 2131690518;
        /**
         * The day and month titles are consecutive, 2131690424 and 2131690425.
         */
        public static int home_group_meetinglist_title_day = 2131690424;
        public static int home_group_meetinglist_title_month = 2131690425;
        public static int home_list_empty_tip = 2131689701;
        public static int home_message_permission_denied = 2131689702;
        /**
         * The three content-description ids are consecutive, 2131691259 to 2131691261, in the
         * order ad view, left button, right button.
         */
        public static int home_operate_alert_view_ad_view_content_description = 2131691259;
        public static int home_operate_alert_view_left_btn_content_description = 2131691260;
        public static int home_operate_alert_view_right_btn_content_description = 2131691261;
        public static int host = 2131689705;
        /**
         * The bottom-panel ids rise with the name order from 2131689710 to 2131689723, and vote
         * then jumps to 2131689733.
         */
        public static int in_meeting_bottom_panel_bluetooth = 2131689710;
        public static int in_meeting_bottom_panel_camera_switch = 2131689711;
        public static int in_meeting_bottom_panel_chat = 2131689712;
        public static int in_meeting_bottom_panel_chat_with_num = 2131689713;
        public static int in_meeting_bottom_panel_cloud_recording = 2131689714;
        public static int in_meeting_bottom_panel_docs = 2131689715;
        public static int in_meeting_bottom_panel_emoji = 2131689716;
        public static int in_meeting_bottom_panel_hand_free = 2131689717;
        public static int in_meeting_bottom_panel_headset = 2131689718;
        public static int in_meeting_bottom_panel_howling_detect_mic = 2131689719;
        public static int in_meeting_bottom_panel_howling_detect_speaker = 2131689720;
        public static int in_meeting_bottom_panel_invite = 2131689721;
        public static int in_meeting_bottom_panel_more = 2131689723;
        public static int in_meeting_bottom_panel_vote = 2131689733;
        /**
         * close_caption (2131690373) and open_caption (2131690374) are consecutive even though
         * other in_meeting_ keys are declared between them.
         */
        public static int in_meeting_close_caption = 2131690373;
        public static int in_meeting_edit_nickname = 2131689735;
        public static int in_meeting_floating_share_audio_off = 2131689736;
        public static int in_meeting_floating_share_audio_on = 2131689737;
        public static int in_meeting_handsup = 2131689738;
        public static int in_meeting_handsup_list_accept = 2131689739;
        public static int in_meeting_handsup_list_placeholder = 2131689740;
        public static int in_meeting_handsup_list_reject = 2131689741;
        public static int in_meeting_handsup_reject_all = 2131689742;
        public static int in_meeting_handsup_request = 2131689743;
        /**
         * The numbered alert contents follow their suffixes, with _1 at 2131689744 and _3 at
         * 2131689746.
         */
        public static int in_meeting_host_change_alert_content_1 = 2131689744;
        public static int in_meeting_host_change_alert_content_2 = 2131689745;
        public static int in_meeting_host_change_alert_content_3 = 2131689746;
        public static int in_meeting_host_icon_text = 2131689747;
        public static int in_meeting_joining_meeting_tip = 2131689748;
        public static int in_meeting_notification_name = 2131689750;
        public static int in_meeting_open_caption = 2131690374;
        /**
         * This key, three_fold_split_not_pip (2131691266) and title_arrow_button_description
         * (2131691218) come from the upper id range, not from the 21316897xx range of the other
         * in_meeting_ keys.
         */
        public static int in_meeting_pip_button_description = 2131691198;
        public static int in_meeting_three_fold_split_not_pip = 2131691266;
        public static int in_meeting_title_arrow_button_description = 2131691218;
        public static int in_meeting_top_panel_user_count = 2131689756;
        public static int in_meeting_transfer_host = 2131689757;
        public static int in_meeting_user_list_invite = 2131689758;
        public static int inmeeting_info_title = 2131689761;
        public static int inmeeting_network_title = 2131689762;
        public static int invite_add_button = 2131689764;
        public static int invite_del_button = 2131689766;
        public static int invite_dial_invite = 2131689770;
        public static int invite_dial_invite_copy = 2131689771;
        public static int invite_list_text_hint = 2131690384;
        public static int invite_title = 2131689791;
        public static int invitedCorporateUserListSearchTitle = 2131690899;
        /**
         * The three join dialog keys are consecutive, 2131689799 to 2131689801, and so are the
         * three join_meeting_state_ keys, 2131689815 to 2131689817.
         */
        public static int join_meeting_dialog_join_meeting = 2131689799;
        public static int join_meeting_dialog_title_need_nickname = 2131689800;
        public static int join_meeting_dialog_title_need_password = 2131689801;
        public static int join_meeting_joining_meeting = 2131689808;
        public static int join_meeting_push_view = 2131689814;
        public static int join_meeting_state_cancel = 2131689815;
        public static int join_meeting_state_end = 2131689816;
        public static int join_meeting_state_query_error = 2131689817;
        public static int latest_contacts_hint = 2131689820;
        public static int load_image_failed_retry = 2131690524;
        public static int login_by_wechate = 2131689823;
        public static int login_logining = 2131689827;
        public static int meeting_chat_private_co_host = 2131689835;
        public static int meeting_choose_all = 2131689841;
        public static int meeting_continue_invite = 2131689842;
        public static int meeting_detail_info = 2131689843;
        public static int meeting_invited_corporate_number = 2131689847;
        public static int meeting_joining = 2131689848;
        /**
         * Content and title keys come in pairs with the title one above the content, for example
         * 2131689850 and 2131689851; background_blur_title (2131689858) is declared with no
         * content key.
         */
        public static int meeting_lab_tab_audio_bwe_content = 2131689850;
        public static int meeting_lab_tab_audio_bwe_title = 2131689851;
        public static int meeting_lab_tab_audio_denoise_content = 2131689852;
        public static int meeting_lab_tab_audio_denoise_title = 2131689853;
        public static int meeting_lab_tab_audio_smart_content = 2131689854;
        public static int meeting_lab_tab_audio_smart_title = 2131689855;
        public static int meeting_lab_tab_background_blur_title = 2131689858;
        public static int meeting_lab_tab_low_light_content = 2131689860;
        public static int meeting_lab_tab_low_light_title = 2131689861;
        public static int meeting_lab_tab_video_denoise_content = 2131689862;
        public static int meeting_lab_tab_video_denoise_title = 2131689863;
        public static int meeting_normal_setting_title = 2131689865;
        public static int meeting_not_find_member = 2131689866;
        public static int meeting_setting_account_info_item_person_number_title = 2131689869;
        public static int meeting_setting_account_info_item_title = 2131689870;
        /**
         * The four virtual background keys after this one are consecutive, 2131689874 to
         * 2131689877.
         */
        public static int meeting_setting_network_detector_begin_re = 2131689872;
        public static int meeting_setting_virtual_bk_setting_default_tip = 2131689874;
        public static int meeting_setting_virtual_bk_setting_delete = 2131689875;
        public static int meeting_setting_virtual_bk_setting_done = 2131689876;
        public static int meeting_setting_virtual_bk_switch = 2131689877;
        public static int meeting_subject_detail_copy_tips = 2131691285;
        public static int network_detect = 2131689905;
        /**
         * From no_invite_members through not_join_the_meeting_for_now the six ids are consecutive,
         * 2131689907 to 2131689912.
         */
        public static int no_invite_members = 2131689907;
        public static int no_invited_corporate_host = 2131689908;
        public static int no_invited_corporate_member = 2131689909;
        public static int no_invited_hosts = 2131689910;
        public static int no_invited_users = 2131689911;
        public static int not_join_the_meeting_for_now = 2131689912;
        public static int package_loss = 2131689915;
        /**
         * The three pay results are consecutive, cancelled 2131689924, failed 2131689925, success
         * 2131689926.
         */
        public static int pay_cancelled = 2131689924;
        public static int pay_failed = 2131689925;
        public static int pay_success = 2131689926;
        public static int period_repeat_date_exception = 2131689929;
        public static int profile_about_help = 2131690024;
        public static int profile_about_to_score = 2131690027;
        public static int profile_feedback = 2131690051;
        public static int profile_introduction = 2131690052;
        /**
         * The qr_code_ keys run from 2131690077 to 2131690080, while qr_save_img_fail, declared
         * right after them, holds 2131690366.
         */
        public static int qr_code_failed = 2131690077;
        public static int qr_code_failed_reload = 2131690078;
        public static int qr_code_save_success = 2131690079;
        public static int qr_code_share_success = 2131690080;
        public static int qr_save_img_fail = 2131690366;
        public static int qrcode_switch_to_card = 2131690081;
        public static int qrcode_switch_to_code = 2131690082;
        /**
         * Each permission key is paired with its rationale key, which is one id higher, for
         * example 2131690085 and 2131690086.
         */
        public static int qrcode_use_camera_permission_setting = 2131690085;
        public static int qrcode_use_camera_permission_setting_rationale = 2131690086;
        public static int qrcode_use_storage_permission_setting = 2131690087;
        public static int qrcode_use_storage_permission_setting_rationale = 2131690088;
        public static int quick_meeting_enable_password = 2131690089;
        /**
         * Holds 2131690539, outside the 21316900xx run of the other quick_meeting_ keys.
         */
        public static int quick_meeting_personal_code = 2131690539;
        public static int quick_meeting_setting_open_video = 2131690090;
        public static int quick_meeting_setting_personal_meeting_code_setting = 2131690091;
        public static int quick_meeting_use_personal_code = 2131690093;
        public static int recording = 2131690097;
        public static int recording_not_shared = 2131690098;
        /**
         * The five red_packet_ keys run consecutively from 2131690100 to 2131690104.
         */
        public static int red_packet_best_lucky = 2131690100;
        public static int red_packet_load_complete = 2131690101;
        public static int red_packet_load_end = 2131690102;
        public static int red_packet_load_failed = 2131690103;
        public static int red_packet_loading = 2131690104;
        public static int router_delay = 2131690111;
        public static int rtt_delay = 2131690119;
        public static int rv_no_more_data_hint = 2131690120;
        public static int save_image_failed_retry = 2131690793;
        public static int save_to_album = 2131690122;
        public static int schedule_cancel = 2131690132;
        /**
         * The nine schedule_invitee_fragment_ keys run consecutively from 2131690137 to
         * 2131690145, in name order.
         */
        public static int schedule_invitee_fragment_menu_invite_host = 2131690137;
        public static int schedule_invitee_fragment_menu_invite_member = 2131690138;
        public static int schedule_invitee_fragment_menu_remove = 2131690139;
        public static int schedule_invitee_fragment_title_invited_host = 2131690140;
        public static int schedule_invitee_fragment_title_invited_member = 2131690141;
        public static int schedule_invitee_fragment_title_remove_invited_host = 2131690142;
        public static int schedule_invitee_fragment_title_remove_invited_member = 2131690143;
        public static int schedule_invitee_fragment_title_search_host = 2131690144;
        public static int schedule_invitee_fragment_title_search_member = 2131690145;
        public static int schedule_meeting_invitation = 2131690146;
        /**
         * The three membership levels are consecutive, 2131690147 to 2131690149.
         */
        public static int schedule_membership_user_all = 2131690147;
        public static int schedule_membership_user_internal = 2131690148;
        public static int schedule_membership_user_login = 2131690149;
        public static int schedule_prompt_docs = 2131690157;
        public static int schedule_prompt_meeting = 2131690158;
        public static int schedule_prompt_members = 2131690159;
        public static int schedule_screen_share_watermark = 2131690161;
        /**
         * The sixteen schedule_succ_ keys run consecutively from 2131690165 to 2131690180, in name
         * order.
         */
        public static int schedule_succ_canceled = 2131690165;
        public static int schedule_succ_conf_code = 2131690166;
        public static int schedule_succ_date_three_time_space = 2131690167;
        public static int schedule_succ_date_time_space = 2131690168;
        public static int schedule_succ_end = 2131690169;
        public static int schedule_succ_invite = 2131690170;
        public static int schedule_succ_join = 2131690171;
        public static int schedule_succ_location = 2131690172;
        public static int schedule_succ_no_docs = 2131690173;
        public static int schedule_succ_no_value = 2131690174;
        public static int schedule_succ_password = 2131690175;
        public static int schedule_succ_pstn_phone_call = 2131690176;
        public static int schedule_succ_pstn_phone_number = 2131690177;
        public static int schedule_succ_start_soon = 2131690178;
        public static int schedule_succ_started = 2131690179;
        public static int schedule_succ_time = 2131690180;
        /**
         * Holds 2131690794, far from the search_contacts_ ids 2131690183 and 2131690184 declared
         * after it.
         */
        public static int searchContactNoRecentContactsTip = 2131690794;
        public static int search_contacts_search_result_null = 2131690183;
        public static int search_contacts_title = 2131690184;
        public static int service_terms = 2131690190;
        public static int service_terms_check_upgrade = 2131690191;
        public static int sheet_item_horizon_rv_delete = 2131690194;
        /**
         * Six consecutive ids from 2131690195 to 2131690200: disable, long and short for joining,
         * then the same three for scheduling.
         */
        public static int shortcuts_join_meeting_disable = 2131690195;
        public static int shortcuts_join_meeting_long = 2131690196;
        public static int shortcuts_join_meeting_short = 2131690197;
        public static int shortcuts_schedule_meeting_disable = 2131690198;
        public static int shortcuts_schedule_meeting_long = 2131690199;
        public static int shortcuts_schedule_meeting_short = 2131690200;
        public static int special_invitation = 2131690205;
        public static int title_meeting_qr_code = 2131690258;
        /**
         * The five host toasts run consecutively from 2131690259 to 2131690263.
         */
        public static int toast_handsup_rejected_by_host = 2131690259;
        public static int toast_mute_all_by_host = 2131690260;
        public static int toast_mute_by_host = 2131690261;
        public static int toast_unmute_all_by_host = 2131690262;
        public static int toast_unmute_by_host = 2131690263;
        public static int tv_meeting_lock = 2131690268;
        public static int tv_user_list_invite = 2131690270;
        public static int unipay_loading_text = 2131690271;
        public static int upload_log = 2131690272;
        /**
         * The six user_list_item_ keys run consecutively from 2131690278 to 2131690283.
         */
        public static int user_list_item_change_name = 2131690278;
        public static int user_list_item_kick_out = 2131690279;
        public static int user_list_item_mute_audio = 2131690280;
        public static int user_list_item_mute_audio_state = 2131690281;
        public static int user_list_item_transfer_host = 2131690282;
        public static int user_list_item_unmute_audio = 2131690283;
        public static int user_list_tag_chat = 2131690289;
        public static int user_list_tag_inviting_again = 2131690291;
        public static int user_list_tag_inviting_cancel = 2131690292;
        public static int user_list_tag_meeting = 2131690293;
        public static int user_list_tag_meeting_host = 2131690294;
        public static int user_list_tag_meeting_usual = 2131690295;
        /**
         * Holds 2131691287, in the same upper range as the waitingRoomPIP keys (2131691288 and
         * 2131691289) and waiting_room_notification_name (2131691291).
         */
        public static int voice_record_notification_name = 2131691287;
        /**
         * Together with the waiting_room_ keys below, these form a consecutive run from 2131690302
         * to 2131690314, which waiting_room_notification_name does not join.
         */
        public static int waitingRoomNotificationCheckout = 2131690302;
        public static int waitingRoomNotificationNoMoreRemind = 2131690303;
        public static int waitingRoomPIPFullText = 2131691288;
        public static int waitingRoomPIPShortText = 2131691289;
        public static int waiting_room_enable_camera = 2131690304;
        public static int waiting_room_enable_mic = 2131690305;
        public static int waiting_room_enable_speaker = 2131690306;
        public static int waiting_room_item_allow = 2131690307;
        public static int waiting_room_item_loading = 2131690308;
        public static int waiting_room_item_remove = 2131690309;
        public static int waiting_room_leave = 2131690310;
        public static int waiting_room_loading = 2131690311;
        /**
         * Holds 2131691291 and sits in the middle of the waiting_room_ keys, whose neighbours on
         * both sides are 213169031x ids.
         */
        public static int waiting_room_notification_name = 2131691291;
        public static int waiting_room_start_time_title = 2131690312;
        public static int waiting_room_theme_title = 2131690313;
        public static int waiting_room_wait_host = 2131690314;
        /**
         * The ten webview_doc_bind_wx_ keys run consecutively from 2131690319 to 2131690328, in
         * name order.
         */
        public static int webview_doc_bind_wx_action = 2131690319;
        public static int webview_doc_bind_wx_cancel = 2131690320;
        public static int webview_doc_bind_wx_desc = 2131690321;
        public static int webview_doc_bind_wx_error_retry = 2131690322;
        public static int webview_doc_bind_wx_expired_action = 2131690323;
        public static int webview_doc_bind_wx_expired_desc = 2131690324;
        public static int webview_doc_bind_wx_expired_title = 2131690325;
        public static int webview_doc_bind_wx_fail = 2131690326;
        public static int webview_doc_bind_wx_title = 2131690327;
        public static int webview_doc_bind_wx_unsupport = 2131690328;
        public static int wemeet_app_name = 2131690334;
        public static int wm_account_change_account_description = 2131691184;

        /**
         * Private and empty, so no other class can create an instance; every field is read
         * statically through the class.
         */
        private R$string() {
        }
    }
