/*
 * Holds five color resource IDs, each resolved to an ARGB value through a Resources or
 * ContextCompat color lookup.
 */
package com.tencent.wemeet.uikit;

public final class R$color {
    public static int color_shadow=0x7f0602f7;
    public static int uikit_default_title_color=0x7f060201;
    public static int white=0x7f06019c;
    public static int wm_ex_bg_info=0x7f060202;
    public static int wm_ex_message_color=0x7f060203;
    private R$color() {
    }
}
