/*
 * Maps the caption module's color resource names to integer Android resource identifiers, which
 * are passed to the platform's resource lookup calls.
 */
package com.tencent.wemeet.module.caption;

public final class R$color {
    public static int wm_caption_color_bcc1cc = 2131100531;
    public static int wm_caption_color_black = 2131100532;
    public static int wm_caption_color_f7f8fa = 2131100533;
    public static int wm_caption_color_ffdc88 = 2131100534;
    public static int wm_caption_color_ffffff = 2131100535;

    private R$color() {
    }
}
