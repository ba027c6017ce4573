/*
 * Gives int identifiers of dimension resources, which Resources.getDimensionPixelSize and related
 * calls turn into sizes for the current display.
 */
package com.tencent.wemeet.module.settings;

public final class R$dimen {
    public static int setting_in_meeting_left_padding = 2131165784;
    public static int setting_trail_fragment_height = 2131166389;
    public static int top_right_radius = 2131166302;
    public static int voice_print_finish_right_text_size = 2131166269;

    private R$dimen() {}
}
