/*
 * Maps layout resource names to int identifiers for LayoutInflater.inflate,
 * Activity.setContentView and similar calls, listed in character-code name order. Each inflation
 * builds a new view tree, and R$id values are then looked up inside that tree.
 */
package com.tencent.wemeet.module.settings;

/**
 * Like the other resource holders, the fields are static but not final, so every use reads the
 * field at run time.
 */
public final class R$layout {
    /**
     * This is 2131494055, above several later names such as
     * calendar_setting_guide_action_sheet_view at 2131493757. The numbers cannot be used to step
     * through layouts in order.
     */
    public static int anonymous_meeting_schedule_setting = 2131494055;
    public static int calendar_setting_guide_action_sheet_view = 2131493757;
    public static int calendar_setting_guide_activity = 2131493758;
    public static int inmeeting_global_water_mark_view = 2131493795;
    public static int item_voice_print_earphone_list = 2131493915;
    public static int item_voice_print_earphone_model_list = 2131493916;
    public static int layout_proxy_item_with_text = 2131493744;
    public static int meeting_setting_schedule_setting = 2131493245;
    public static int personal_meeting_change_room_name_layout = 2131494257;
    public static int personal_meeting_change_room_name_view = 2131494258;
    public static int personal_meeting_info_setting_layout = 2131494259;
    public static int personal_meeting_info_setting_view = 2131494260;
    public static int personal_meeting_password_layout = 2131494261;
    public static int personal_meeting_password_setting_layout = 2131494262;
    public static int personal_meeting_setting_item = 2131494263;
    public static int personal_meeting_setting_view = 2131493572;
    public static int pmi_upload_image_browser_activity = 2131494265;
    public static int questionnire_scheudle_setting = 2131493612;
    public static int setting_app_clean_view = 2131494286;
    public static int setting_network_detector_view = 2131493591;
    public static int setting_trail_video_player_view = 2131494287;
    public static int settings_activity_alert = 2131494101;
    public static int settings_activity_calendar = 2131493344;
    public static int settings_activity_calendar_sync_home = 2131494288;
    public static int settings_activity_language_select_list = 2131493347;
    public static int settings_activity_personal_meeting_setting = 2131493348;
    public static int settings_activity_setting = 2131493349;
    public static int settings_activity_setting_in_meeting = 2131493350;
    public static int settings_activity_setting_network_proxy = 2131493746;
    public static int settings_activity_speaker_enhance_setting = 2131494023;
    public static int settings_activity_vocal_enhancement_permission = 2131494102;
    public static int settings_item_calendar_acount = 2131493353;
    public static int settings_item_inmeeting_settings = 2131494289;
    /**
     * Sorts right after settings_item_inmeeting_settings because the shorter name comes first. The
     * two values, 2131494289 and 2131494290, name distinct layouts.
     */
    public static int settings_item_inmeeting_settings2 = 2131494290;
    public static int settings_item_language = 2131493355;
    public static int settings_item_setting_network_detect_info = 2131493356;
    public static int settings_toolbar_settings_view = 2131493358;
    public static int shared_inmeeting_global_water_mark_view = 2131493817;
    public static int waiting_room_schedule_setting = 2131493613;
    public static int wm_settings_activity_app_cache_clean = 2131494510;
    public static int wm_settings_alert_view = 2131494511;
    public static int wm_settings_fragment_auto_record_item = 2131494512;
    public static int wm_settings_fragment_ble_authorize_guide = 2131494747;
    public static int wm_settings_multi_device_join_schedule_setting_view = 2131494680;
    public static int wm_settings_trail_video_play = 2131494513;

    /**
     * The private constructor blocks instances; all fields are static.
     */
    private R$layout() {}
}
