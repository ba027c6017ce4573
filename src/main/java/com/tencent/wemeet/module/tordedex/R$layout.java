/*
 * Holds layout resource ids for the tordedex package as public static int fields, each value
 * distinct.
 */
package com.tencent.wemeet.module.tordedex;

public final class R$layout {
    /**
     * Fields are not final, so a reassignment anywhere would be seen by every later reader, and
     * none of them works as a constant expression.
     */
    public static int toolbar_sim_interpret_icon = 2131493372;
    public static int item_simultaneous_channel_mute = 2131493183;
    public static int layout_simultaneous_meeting_info_view = 2131493724;
    public static int wm_sim_interpret_ai_guide = 2131494898;
    public static int wm_sim_interpret_ai_setting_bottom_sheet = 2131494899;
    public static int wm_sim_interpret_ai_sim_interpret_appbox_icon = 2131494900;
    public static int wm_sim_interpret_ai_start = 2131494901;
    public static int wm_sim_interpret_ai_status_extension_view = 2131494902;
    public static int wm_sim_interpret_ai_status_popup = 2131494903;
    public static int wm_sim_interpret_ai_status_popup_view = 2131494904;
    public static int wm_sim_interpret_ai_status_view = 2131494905;
    public static int wm_sim_interpret_voice_active_extension_view = 2131494906;
    public static int wm_sim_interpret_voice_active_popup_view = 2131494907;
    public static int item_simultaneous_channel = 2131493182;
    public static int activity_simulateneou_channel = 2131492965;
    public static int wm_sim_interpret_item_new_simultaneous_channel = 2131494549;
    public static int wm_sim_interpret_channel_select = 2131494546;
    public static int wm_sim_interpret_translator_setting_control_view = 2131494550;
    public static int wm_sim_interpret_fragment_translator_new_setting = 2131494548;
    public static int in_meeting_simultaneous_listener_layout = 2131493108;
    public static int sim_interpret_fragment_channel_select = 2131494105;
    public static int sim_interpret_fragment_translator_setting = 2131494106;
    public static int sim_interpret_icon_setting_view = 2131494107;
    public static int sim_interpret_translator_setting_view = 2131494108;
    public static int wm_sim_interpret_bottom_sheet_layout = 2131494545;
    public static int wm_sim_interpret_channel_select_layout = 2131494547;
    public static int wm_sim_interpret_translator_setting_new_view = 2131494551;

    /**
     * Private constructor: the class cannot be instantiated outside itself.
     */
    private R$layout() {
    }
}
