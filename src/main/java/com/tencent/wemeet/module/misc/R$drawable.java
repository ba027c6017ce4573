/*
 * Holds integer drawable identifiers for the misc module, covering the rooms button states, player
 * icons, loading images and the webinar prepare-mode bar. Each value is read statically by field
 * name.
 */
package com.tencent.wemeet.module.misc;

public final class R$drawable {
    public static int btn_selector_rooms_new = 2131234984;
    public static int common_loading = 2131231184;
    public static int ic_rooms_disable_new = 2131235010;
    public static int ic_rooms_normal_new = 2131235011;
    public static int ic_rooms_press_new = 2131235012;
    public static int icon_player_big = 2131231452;
    public static int icon_player_close = 2131231453;
    public static int icon_player_play = 2131231454;
    public static int icon_player_small = 2131231455;
    public static int loading_dialog_image = 2131231546;
    public static int misc_webinar_prepare_mode_bar_bg = 2131232272;
    public static int misc_webinar_prepare_mode_bar_icon = 2131232273;

    /**
     * The private constructor prevents instances, since only the static fields are used.
     */
    private R$drawable() {}
}
