/*
 * Maps the caption module's dimension resource names to integer Android resource identifiers. Code
 * reads the pixel values for margins, avatar size, list heights and widths through the platform's
 * resource APIs, not from these numbers.
 */
package com.tencent.wemeet.module.caption;

public final class R$dimen {
    public static int wm_caption_activity_horizontal_margin = 2131167160;
    public static int wm_caption_activity_vertical_margin = 2131167161;
    public static int wm_caption_avatar_size = 2131166466;
    public static int wm_caption_item_padding = 2131166467;
    public static int wm_caption_margin = 2131166468;
    public static int wm_caption_margin_top = 2131166469;
    public static int wm_caption_msg_margin_start = 2131166470;
    public static int wm_caption_rv_height = 2131166471;
    public static int wm_caption_rv_height_padding = 2131166472;
    public static int wm_caption_rv_max_height = 2131166473;
    public static int wm_caption_setting_item_view_height = 2131166474;
    public static int wm_caption_tv_half_height = 2131166475;
    public static int wm_caption_tv_height = 2131166476;
    public static int wm_caption_width = 2131166477;

    /**
     * Private, so the class only groups static identifiers and cannot be instantiated from
     * outside.
     */
    private R$dimen() {
    }
}
