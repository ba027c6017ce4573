/*
 * Collects the module's dimension identifiers as public static int fields, one per name, on a
 * class whose private constructor leaves only static use. Fields appear in name order, but their
 * values do not rise with that order, so a field's place in the list says nothing about its
 * number.
 */
package com.tencent.wemeet.module.video;

public final class R$dimen {
    /**
     * None of these fields is final, so each is read at run time rather than inlined. Any code can
     * overwrite it for every reader, and it cannot appear as a switch case label.
     */
    public static int in_meeting_big_video_hands_up_margin_top = 2131166346;

    public static int in_meeting_immersive_big_video_hands_up_margin_start = 2131166357;

    public static int in_meeting_immersive_big_video_hands_up_margin_top = 2131166358;

    public static int in_meeting_small_audio_height = 2131165512;

    public static int in_meeting_small_audio_width = 2131165513;

    public static int in_meeting_small_video_height = 2131165514;

    /**
     * Landscape and portrait sizes are separate fields with their own values, and nothing in this
     * class picks between them.
     */
    public static int in_meeting_small_video_height_landscape = 2131166603;

    public static int in_meeting_small_video_height_portrait = 2131166604;

    public static int in_meeting_small_video_width = 2131165515;

    public static int in_meeting_small_video_width_landscape = 2131166605;

    public static int in_meeting_small_video_width_portrait = 2131166606;

    public static int in_meeting_top_panel_video_master_status_margin_top = 2131165524;

    public static int in_meeting_video_tiles_gap_h = 2131165525;

    public static int in_meeting_video_tiles_gap_v = 2131165526;

    public static int video_in_meeting_video_float_entrance_bottom_margin_landscape = 2131165972;

    public static int video_in_meeting_video_float_entrance_bottom_margin_portrait = 2131165973;

    public static int video_resolution_dialog_btn_stroke_center_inset = 2131166430;

    public static int video_resolution_dialog_btn_stroke_width = 2131166431;

    public static int video_resolution_dialog_radius = 2131166432;

    public static int video_speaker_small_video_margin_right = 2131165974;

    public static int video_speaker_small_video_margin_vertical = 2131165975;

    public static int wm_video_in_meeting_small_audio_two_height = 2131167221;

    public static int wm_video_in_meeting_small_video_sleep_mode_one_line_height = 2131167231;

    public static int wm_video_in_meeting_small_video_two_height = 2131167222;

    public static int wm_video_overload_toast_radius = 2131166576;

    private R$dimen() {
    }
}
