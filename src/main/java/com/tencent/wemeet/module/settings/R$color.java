/*
 * Maps color names to int resource identifiers for Resources.getColor and similar lookups. Each
 * number names a color resource and is not an ARGB value.
 */
package com.tencent.wemeet.module.settings;

public final class R$color {
    /**
     * Values ignore name order: this field is 2131100409, but the next one, proxy_title_color, is
     * 2131100197.
     */
    public static int proxy_status_opened_text_color = 2131100409;
    public static int proxy_title_color = 2131100197;
    public static int setting_lab_beauty_statue_disable_text_color = 2131100019;
    public static int setting_lab_beauty_statue_enable_text_color = 2131100020;
    public static int setting_lab_beauty_statue_nonsupport_text_color = 2131100021;
    public static int settings_desc_bg_color = 2131100326;
    public static int settings_diver_color = 2131100327;
    public static int settings_item_content_text_color = 2131100328;
    public static int settings_lab_title_text_color = 2131100329;
    public static int settings_pmi_bizcard_blur_color = 2131100472;
    public static int settings_right_arrow_text_color = 2131100330;
    public static int settings_sub_lab_title_text_color = 2131100331;
    public static int settings_white_bg_color = 2131100332;

    private R$color() {}
}
