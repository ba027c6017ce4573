/*
 * Maps drawable names to int resource identifiers that calls such as View.setBackgroundResource or
 * Resources.getDrawable take to load an image or shape. Names are listed in character-code order.
 */
package com.tencent.wemeet.module.settings;

/**
 * The fields are public static but not final, so they are not constant expressions: each use reads
 * the field when it runs, and they cannot serve as switch case labels.
 */
public final class R$drawable {
    /**
     * Numbers carry no order of their own. bg_cancel_btn at 2131232898 sorts after this field at
     * 2131233169 yet is smaller, and bg_personal_meeting_code at 2131230951 lies far below both. A
     * field's place follows its name, whatever its value.
     */
    public static int bg_biz_card_container_round_corner = 2131233169;
    public static int bg_button_edit_profile = 2131233170;
    public static int bg_button_enter_pmi_meeting = 2131233171;
    public static int bg_button_qr_code = 2131233172;
    public static int bg_cancel_btn = 2131232898;
    public static int bg_confirm_btn = 2131232900;
    public static int bg_dialog = 2131232901;
    public static int bg_personal_meeting_code = 2131230951;
    public static int bg_setting_inmeeting_list = 2131233198;
    public static int bg_taril_video_container = 2131233203;
    public static int bg_video_player_corner = 2131233205;
    public static int bg_vocal_enhancement = 2131232924;
    public static int bg_voice_prepare_button = 2131232601;
    public static int calendar_setting_guide_close_icon = 2131232451;
    public static int calendar_setting_guide_header_icon = 2131232452;
    /**
     * Precedes icon_player_play because '_' has a lower character code than 'o'.
     */
    public static int ic_right_jump_namal = 2131232646;
    public static int icon_player_play = 2131231454;
    public static int loading_dialog_image = 2131231546;
    public static int network_detector_media_fold = 2131232706;
    public static int pmi_copy = 2131233343;
    public static int pmi_default_bkg = 2131233344;
    public static int pmi_meeting_code = 2131233349;
    public static int pmi_meeting_url = 2131233350;
    public static int schedule_allow_join_berfore_host = 2131232230;
    public static int schedule_questionnaire = 2131232243;
    public static int schedule_waiting_room = 2131232248;
    public static int seek_bar_progress_layer = 2131233365;
    public static int seek_bar_thumb = 2131231778;
    public static int setting_attendee_icon = 2131233371;
    public static int setting_group_host_icon = 2131233376;
    public static int setting_item_safety_icon = 2131233383;
    public static int setting_panelist_icon = 2131233387;
    public static int setting_security_icon = 2131233389;
    public static int setting_video_player = 2131233391;
    public static int settings_pmi_copy = 2131233395;
    public static int settings_pmi_upload_image_back = 2131233397;
    public static int shape_pmi_positive_button_pressed = 2131233398;
    public static int shape_pmi_positive_button_unpressed = 2131233399;
    public static int video_player_loading = 2131233450;
    /**
     * Sorts before voice_print_guide_player since 'c' comes before 'i' at the third letter.
     */
    public static int voce_print_record_finish_player_title_icon = 2131232837;
    public static int voice_print_guide_player = 2131232842;
    public static int voice_print_record_example_text = 2131232845;
    public static int voice_print_record_exchange = 2131232846;
    public static int voice_print_record_finish = 2131232847;
    public static int voice_print_record_prepare_arrow_left = 2131232848;
    public static int voice_print_record_prepare_arrow_right = 2131232849;
    public static int voice_print_record_state_prepare = 2131232851;
    public static int voice_print_recording_arrow_left = 2131232853;
    public static int voice_print_recording_arrow_right = 2131232854;
    public static int voice_print_rerecord_disable = 2131232855;
    public static int voice_print_rerecord_enable = 2131232856;
    public static int voice_print_rerecord_selector = 2131232857;
    /**
     * Holds the largest value here, 2131235143, yet sits among the wm_settings_ names purely by
     * its letters: "bu" before "ca".
     */
    public static int wm_settings_bg_button_pmi_schedule = 2131235143;
    public static int wm_settings_bg_card = 2131233980;
    public static int wm_settings_icon_setting_network_detector_normal = 2131234815;
    public static int wm_settings_pmi_edit_profile_icon = 2131234816;
    public static int wm_settings_pmi_enter_btn_selector = 2131234817;
    public static int wm_settings_pmi_header_back = 2131234818;
    public static int wm_settings_pmi_header_share = 2131234819;
    public static int wm_settings_pmi_header_upload_bkg = 2131234820;
    public static int wm_settings_pmi_info_bg = 2131234821;
    public static int wm_settings_pmi_qr_code_icon = 2131234822;
    public static int wm_settings_pmi_setting_item_arrow = 2131234823;
    public static int wm_settings_read_from_calendar_icon = 2131234824;
    public static int wm_settings_setting_privacy_icon = 2131234956;
    public static int wm_settings_sync_to_calendar = 2131234825;
    public static int wm_settings_web_clean_cache_bottom_backgound_img = 2131233981;
    public static int wm_settings_web_clean_cache_default_img = 2131233982;
    public static int wm_settings_web_clean_cache_finished = 2131233983;

    /**
     * The private constructor stops instances; all fields are static.
     */
    private R$drawable() {}
}
