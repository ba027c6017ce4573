/*
 * Holds six drawable resource IDs in the 0x7f08 range, each resolved to a Drawable through a
 * Resources or ContextCompat lookup at run time.
 */
package com.tencent.wemeet.uikit;

public final class R$drawable {
    public static int bg_shape_rectangle=0x7f0805de;
    public static int bg_shape_rectangle_schedule=0x7f0809b2;
    public static int bg_shape_rectangle_schedule_warning=0x7f080e92;
    public static int wm_switch_background_drawable=0x7f080ccb;
    public static int wm_switch_text_color=0x7f080ccc;
    public static int wm_switch_thumb_color=0x7f080ccd;
    private R$drawable() {
    }
}
