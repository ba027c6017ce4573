/*
 * Gives the module's layout identifiers as public static int fields on a class with a private
 * constructor. They are listed by name, with values that do not follow that order.
 */
package com.tencent.wemeet.module.video;

public final class R$layout {
    /**
     * Every field here is non-final, so none is a compile-time constant. Reads occur at run time,
     * a reassignment affects all later readers, and switch cases cannot name these fields.
     */
    public static int in_meeting_video_speaker_small_cell = 2131493116;

    public static int in_meeting_video_tile_cell = 2131493117;

    public static int in_meeting_videos_speak_view = 2131493118;

    public static int in_meeting_videos_speaker_layout = 2131493119;

    public static int in_meeting_videos_two_member_layout = 2131493120;

    public static int in_meeting_water_mark_video_view = 2131493121;

    public static int pip_icon = 2131493508;

    public static int small_video_extension_view = 2131493818;

    public static int video_container = 2131493484;

    public static int video_custom_cell = 2131494113;

    public static int video_custom_container = 2131494114;

    public static int video_custom_container_inner = 2131494115;

    public static int video_custom_empty_cell = 2131494116;

    public static int video_custom_page = 2131494117;

    public static int video_custom_video_big_page = 2131494118;

    public static int video_custom_web_cell = 2131494120;

    /**
     * The lock button layout and the legacy and unified toggle button layouts are three distinct
     * identifiers, and nothing in this class chooses among them.
     */
    public static int video_layout_rotate_lock_button = 2131493664;

    public static int video_layout_rotate_toggle_button_legacy = 2131493665;

    public static int video_layout_rotate_toggle_button_unified = 2131493666;

    public static int video_view = 2131493378;

    public static int wm_video_audio_interrupte_view = 2131494519;

    public static int wm_video_hd_upgrade_tips_dialog = 2131494520;

    public static int wm_video_in_meeting_resolution_view = 2131494521;

    public static int wm_video_interrupte_cover_view = 2131494522;

    public static int wm_video_overload_guide_dialog_toast = 2131494523;

    /**
     * wm_video_preview_view carries a value well above the wm_video entries around it, which the
     * name-ordered list allows because position and value are unrelated.
     */
    public static int wm_video_preview_view = 2131494860;

    public static int wm_video_resolution_radio_button_item = 2131494524;

    public static int wm_video_resolution_switch_dialog = 2131494525;

    public static int wm_video_speaker_small_cell_sleep_mode = 2131494526;

    private R$layout() {
    }
}
