/*
 * Maps string names to int resource identifiers for Context.getString and Resources.getString,
 * which return the text for the current locale configuration. getString(id, args) also fills
 * format specifiers in that text. An identifier that resolves to no text makes the lookup throw
 * Resources.NotFoundException.
 */
package com.tencent.wemeet.module.settings;

public final class R$string {
    public static int language_select_list_activity_select_language = 2131689819;
    public static int meeting_lab_tab_background_blur_state_disable = 2131689856;
    public static int meeting_lab_tab_background_blur_state_enable = 2131689857;
    public static int meeting_setting_title = 2131689873;
    public static int meeting_sync_calendar_local_calendar = 2131689881;
    public static int personal_meeting_no_password_title = 2131690919;
    public static int personal_meeting_setting_allow_entering_befor_host = 2131689944;
    public static int personal_meeting_setting_enable_waiting_room = 2131689945;
    public static int personal_meeting_setting_enable_water_mark = 2131689946;
    public static int personal_meeting_setting_input_password = 2131689947;
    public static int personal_meeting_setting_meeting_code = 2131689948;
    public static int personal_meeting_setting_meeting_password = 2131689949;
    public static int personal_meeting_setting_mute_on_join = 2131689950;
    public static int personal_meeting_setting_mute_on_upperxman_join = 2131689951;
    public static int personal_meeting_setting_tips = 2131689952;
    public static int personal_meeting_setting_user_all = 2131689954;
    public static int qrcode_use_calendar_permission_setting = 2131690083;
    public static int qrcode_use_calendar_permission_setting_rationale = 2131690084;
    /**
     * Sorts before settings_network_detector_retest since 'c' precedes 'e'. Camel-case and
     * snake-case names share one character-code order.
     */
    public static int scheduleMembershipLimit = 2131690128;
    public static int settings_network_detector_retest = 2131690795;
    public static int wm_settings_personal_meeting_upload_bg_content_desc = 2131691295;

    private R$string() {}
}
