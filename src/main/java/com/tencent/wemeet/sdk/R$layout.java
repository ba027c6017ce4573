/*
 * Holds one public static int per layout resource name, each giving that name's Android resource
 * ID to code that inflates or refers to a layout. Callers read the fields directly as
 * R$layout.name. The class is final and has only a private constructor, so it serves only as a
 * namespace for these values. Every ID here shares the high half 0x7f0c and differs only in its
 * low 16 bits. None of the fields is final, so they are ordinary static variables rather than
 * compile-time constants.
 */
package com.tencent.wemeet.sdk;

/**
 * Static initialization assigns every value the first time the class is initialized, so callers
 * make no setup call before reading a field.
 */
public final class R$layout {
    /**
     * In the standard Android ID layout, 0x7f0c0027 splits into package byte 0x7f, type byte 0x0c
     * and entry 0x0027 (39). Every field here keeps 0x7f and 0x0c, so only the entry part tells
     * two layouts apart.
     */
    public static int activity_after_meeting_award=0x7f0c0027;
    public static int activity_after_meeting_feedback_meeting_experience=0x7f0c0028;
    /**
     * Values do not follow declaration order. This entry is 0x0280, while its neighbours are
     * 0x0028 and 0x0029, so no ID can be derived by adding an offset to another field.
     */
    public static int activity_after_meeting_picture=0x7f0c0280;
    public static int activity_after_meeting_summary=0x7f0c0029;
    public static int activity_after_meeting_three_item=0x7f0c0281;
    public static int activity_after_meeting_webinar_summary=0x7f0c03dc;
    public static int activity_avatar_preview=0x7f0c03dd;
    public static int activity_choose_country=0x7f0c0030;
    public static int activity_crop_image=0x7f0c03df;
    public static int activity_exter_auth=0x7f0c02e3;
    public static int activity_finishguide=0x7f0c0039;
    public static int activity_help=0x7f0c003b;
    public static int activity_home_multi_tab=0x7f0c0338;
    public static int activity_home_opreate_alert=0x7f0c0519;
    public static int activity_home_tab_layout=0x7f0c033a;
    /**
     * The field is not final, so it is not a constant expression. It cannot appear as a switch
     * case label, and each use reads the current static value at run time instead of a value
     * copied in at compile time.
     */
    public static int activity_in_meeting=0x7f0c0042;
    /**
     * activity_in_meeting_root sits at 0x0282, far from activity_in_meeting at 0x0042, so similar
     * names imply no relation between their values.
     */
    public static int activity_in_meeting_root=0x7f0c0282;
    public static int activity_inmeeting_audio_pstn=0x7f0c078e;
    public static int activity_inmeeting_device=0x7f0c069b;
    public static int activity_join_meeting_business_card_list=0x7f0c028a;
    public static int activity_live_record=0x7f0c0046;
    public static int activity_lobby_bottom_sheet=0x7f0c051b;
    public static int activity_meeting_qrcode=0x7f0c0049;
    public static int activity_meeting_subject_detail=0x7f0c004b;
    public static int activity_member_center=0x7f0c004c;
    public static int activity_nx_device_pay_guide=0x7f0c069c;
    public static int activity_nx_home_operate_alert=0x7f0c076b;
    public static int activity_push_msg_dialog=0x7f0c0057;
    public static int activity_push_remind=0x7f0c0058;
    public static int activity_report_violation=0x7f0c051f;
    public static int activity_select_account_type_login=0x7f0c0063;
    public static int activity_send_invitation=0x7f0c033b;
    public static int activity_together_mode=0x7f0c0506;
    public static int after_meeting_award_view=0x7f0c029a;
    public static int after_meeting_picture_view=0x7f0c029b;
    public static int after_meeting_summary_view=0x7f0c029c;
    public static int after_meeting_three_item_view=0x7f0c029d;
    public static int background_banner=0x7f0c0283;
    public static int choose_country_code_view=0x7f0c0791;
    public static int choose_country_fragment_layout=0x7f0c0792;
    public static int dialog_cloud_record_finish=0x7f0c009f;
    public static int dialog_content_in_meeting_input_params=0x7f0c00a1;
    public static int dialog_feedback_meeting_experience_other_question_view=0x7f0c00a5;
    public static int dialog_inmeeting_username_edit=0x7f0c00a7;
    /**
     * dialog_loading (0x00a9) and layout_loading_dialog (0x0167) have overlapping names but
     * distinct IDs, so picking the wrong field inflates a different layout without any compile
     * error.
     */
    public static int dialog_loading=0x7f0c00a9;
    public static int divider_inmeeting_member_action=0x7f0c00b0;
    public static int external_link_browser_view=0x7f0c0539;
    public static int finish_guide_view=0x7f0c02ad;
    public static int fits_system_window_fragment_container=0x7f0c00b4;
    public static int floating_record_window_layout=0x7f0c00b5;
    public static int floating_window_layout=0x7f0c00b6;
    public static int fragment_chat_inputmore=0x7f0c00bc;
    public static int fragment_chatting_container=0x7f0c00bd;
    public static int fragment_feedback_meeting_experience=0x7f0c00bf;
    public static int fragment_hands_up_alert=0x7f0c053c;
    public static int fragment_handup_list_meeting=0x7f0c00c0;
    public static int fragment_invited_corporate_user_list=0x7f0c00c1;
    public static int fragment_invited_user_list=0x7f0c00c2;
    public static int fragment_meeting_info=0x7f0c00c5;
    public static int fragment_search_invite_user=0x7f0c00c7;
    public static int fragment_upgrade_info_display=0x7f0c0541;
    public static int fragment_user_list_meeting_tab_waitingroom=0x7f0c00cf;
    public static int home_menu_bar_layout=0x7f0c00e2;
    public static int home_operate_alert_view=0x7f0c0544;
    public static int in_meeting_drive_model=0x7f0c02fa;
    public static int in_meeting_handup_list_header_item=0x7f0c00ed;
    public static int in_meeting_handup_list_more_data_item=0x7f0c00ee;
    public static int in_meeting_handup_list_user_info_item=0x7f0c00ef;
    public static int in_meeting_input_dialog=0x7f0c00f1;
    public static int in_meeting_noisy_view=0x7f0c02b1;
    public static int in_meeting_tips_view=0x7f0c0762;
    public static int in_meeting_user_search_bar=0x7f0c00fb;
    public static int inmeeting_float_container=0x7f0c0269;
    public static int inmeeting_handsup_list_item=0x7f0c0103;
    public static int inmeeting_meetinginfo_item=0x7f0c0104;
    public static int inmeeting_multi_device_info=0x7f0c06a1;
    public static int inmeeting_networkinfo_item=0x7f0c0105;
    public static int invitation_status_bar_layout=0x7f0c0106;
    public static int invite_search_user_list_view=0x7f0c02b4;
    public static int invited_corporate_header_view=0x7f0c010e;
    public static int invited_corporate_user_list_view=0x7f0c02b5;
    public static int item_app_push_meeting_date=0x7f0c0112;
    public static int item_chat_inputmore_action=0x7f0c0114;
    public static int item_feedback_meeting_experience_question_select=0x7f0c011a;
    /**
     * item_home_tab has entry 0x0686 (1670), while wemeet_home_tab_view below has 0x036b. Fields
     * with related names still need to be looked up one by one.
     */
    public static int item_home_tab=0x7f0c0686;
    public static int item_new_feature=0x7f0c0307;
    public static int item_setting=0x7f0c013a;
    public static int item_tips_circle_type=0x7f0c0143;
    public static int item_tips_normal_type=0x7f0c0145;
    public static int item_tips_on_air_type=0x7f0c0146;
    public static int item_tips_on_device_type=0x7f0c06a2;
    public static int item_tips_on_information_type=0x7f0c0555;
    public static int item_validity_period_setting=0x7f0c0149;
    public static int item_version_feature=0x7f0c0557;
    public static int item_video_info=0x7f0c014a;
    public static int join_from_notification_view=0x7f0c02b6;
    /**
     * The identifier must be referenced exactly as written here, because any other spelling is a
     * different, undeclared name and fails to compile.
     */
    public static int layout_annoucement_view=0x7f0c041e;
    public static int layout_chat_inputmore=0x7f0c0158;
    public static int layout_common_notify_cross_account_item_view=0x7f0c071d;
    public static int layout_common_notify_download_rooms_item_view=0x7f0c0793;
    public static int layout_common_notify_goods_item_view=0x7f0c04bf;
    public static int layout_common_notify_item_view=0x7f0c0159;
    public static int layout_common_notify_rooms_auth_tips_view=0x7f0c07e5;
    /**
     * This field is declared after the rooms_auth entry yet holds a lower value, 0x0794 against
     * 0x07e5, another case where the list is not ordered by ID.
     */
    public static int layout_common_notify_melvitro_tips_view=0x7f0c0794;
    public static int layout_feedback_meeting_experience_great_step_view=0x7f0c015c;
    public static int layout_feedback_meeting_experience_submit_complete_view=0x7f0c015e;
    public static int layout_feedback_meeting_experience_title_view=0x7f0c015f;
    public static int layout_floating_hands_up=0x7f0c055c;
    public static int layout_grid_sweet=0x7f0c04c0;
    public static int layout_guide_floating=0x7f0c02fc;
    public static int layout_hands_up_alert=0x7f0c0560;
    public static int layout_handup_tips_view=0x7f0c0162;
    public static int layout_home_history_meeting=0x7f0c0687;
    public static int layout_home_notify_item_view=0x7f0c071e;
    public static int layout_image_failed=0x7f0c0163;
    public static int layout_item_together_mode=0x7f0c0507;
    public static int layout_loading_dialog=0x7f0c0167;
    public static int layout_player_view=0x7f0c016e;
    public static int layout_upgrade_info_display=0x7f0c0564;
    public static int linkedin_menu_list_item=0x7f0c0297;
    public static int list_item_evn=0x7f0c017a;
    public static int live_record_list_item=0x7f0c017b;
    public static int live_record_view=0x7f0c02b9;
    public static int lv_item_host_select_member=0x7f0c017c;
    public static int meeting_info_fragment_view=0x7f0c02bb;
    public static int meeting_qrcode_view=0x7f0c02bd;
    public static int panel_inmeeting_floating_pstn_tip=0x7f0c0779;
    public static int panel_inmeeting_floating_tip=0x7f0c056a;
    public static int panel_inmeeting_immersive_title_info=0x7f0c056b;
    public static int panel_inmeeting_tip=0x7f0c0192;
    public static int panel_inmeeting_title_duration=0x7f0c056d;
    public static int panel_inmeeting_title_info=0x7f0c056e;
    public static int panel_inmeeting_top=0x7f0c0193;
    public static int pip_waiting_room_layout=0x7f0c0796;
    public static int play_record_browser_view=0x7f0c0578;
    public static int popup_content_with_arrow_layout=0x7f0c01ab;
    public static int popup_noisy=0x7f0c01ad;
    public static int push_dialog_view=0x7f0c0688;
    public static int rooms_auth_push_dialog_view=0x7f0c07e8;
    public static int schedule_invited_corporate_list_item=0x7f0c01d4;
    public static int schedule_invited_list_item=0x7f0c01d5;
    public static int schedule_invitied_load_more=0x7f0c026f;
    public static int schedule_user_invite_item=0x7f0c01d7;
    public static int search_contacts_list_item=0x7f0c01db;
    public static int search_corporate_contacts_list_item=0x7f0c01dc;
    public static int send_invitation=0x7f0c0366;
    public static int together_mode_pay_guide_view=0x7f0c0508;
    public static int together_model_icon_view=0x7f0c0509;
    public static int view_in_meeting_network_tips=0x7f0c02fb;
    public static int view_in_meeting_transcription_tips=0x7f0c0496;
    public static int view_room_switch=0x7f0c0215;
    public static int view_user_list_host_control=0x7f0c0218;
    public static int view_user_list_member_control=0x7f0c0219;
    public static int view_waiting_room_notification_landscape=0x7f0c021c;
    public static int view_waiting_room_notification_portrait=0x7f0c021d;
    public static int wemeet_home_meeting_view=0x7f0c0368;
    public static int wemeet_home_tab_meeting=0x7f0c0369;
    public static int wemeet_home_tab_mine=0x7f0c036a;
    /**
     * wemeet_home_tab_view at 0x036b is one past wemeet_home_tab_mine at 0x036a. Such runs of
     * consecutive values occur in places, but the shown values break them elsewhere, so each field
     * has to be treated on its own.
     */
    public static int wemeet_home_tab_view=0x7f0c036b;
    public static int wm_avatar_preview_view=0x7f0c049d;
    public static int wm_crop_bottom_bar=0x7f0c049e;
    public static int wm_item_inmeeting_notification_banner=0x7f0c068c;
    public static int wm_view_push_dialog=0x7f0c0698;
    /**
     * The largest low half in this class is 0x07fc, which is entry 2044. It still fits in the 16
     * bits that the standard layout gives the entry part.
     */
    public static int wm_view_rooms_auth_push_dialog=0x7f0c07fc;
    /**
     * Private, so no code outside the class can construct it. The class keeps no instance state,
     * so an instance would offer nothing beyond the static fields.
     */
    private R$layout() {
    }
}
