/*
 * Maps this module's color names to int IDs in non-final static fields; the private constructor
 * prevents instances.
 */
package com.tencent.wemeet.module.appbox;

public final class R$color {
    public static int appbox_bg_status = 2131100417;
    public static int appbox_black = 2131100418;
    public static int appbox_white = 2131100419;
    /**
     * Fields follow name order, not value order: this one is 2131101276, the next jumps to
     * 2131101391, and the one after falls to 2131100594.
     */
    public static int wm_appbox_aihelper_background = 2131101276;
    public static int wm_appbox_aihelper_header_background = 2131101391;
    public static int wm_appbox_aihelper_statusbar_color = 2131100594;
    public static int wm_appbox_aihelper_statusbar_color_transparent = 2131101277;
    public static int wm_appbox_aihelper_text_color_disabled = 2131101266;
    public static int wm_appbox_aihelper_text_color_normal = 2131101267;

    private R$color() {
    }
}
