/*
 * Holds integer layout identifiers for the misc module. They cover the webinar trailer player
 * views, the prepare-mode bar and countdown, and a snackbar activity layout.
 */
package com.tencent.wemeet.module.misc;

public final class R$layout {
    public static int layout_webinar_trail_player_view = 2131493810;
    public static int misc_webinar_prepare_mode_bar = 2131493631;
    public static int misc_webinar_prepare_mode_countdown = 2131493632;
    public static int misc_webinar_trail_in_meeting_player_view = 2131493813;
    public static int webinar_trail_inmeeting_player_view_outer = 2131493823;
    public static int webinar_trail_player_view_outer = 2131493824;
    public static int wm_misc_activity_nx_snackbar = 2131494731;

    private R$layout() {}
}
