/*
 * Maps drawable resource names of this module to integer IDs that Android resource lookups accept.
 * Every field is public, static and non-final, and holds one identifier per name.
 */
package com.tencent.wemeet.module.converttmr;

public final class R$drawable {
    /**
     * A private constructor blocks instances, so all access goes through the static fields.
     */
    private R$drawable() {}
    public static int wm_convert_tmr_after_meeting_item_next_icon = 2131235085;
    public static int wm_convert_tmr_banner_right_icon = 2131234566;
    public static int wm_convert_tmr_bg_guest_guide_rooms = 2131233684;
    public static int wm_convert_tmr_btn_guest_guide_rooms_alarm_icon = 2131233685;
    public static int wm_convert_tmr_btn_guest_guide_rooms_close = 2131233686;
    public static int wm_convert_tmr_btn_guest_guide_rooms_experience = 2131233687;
    public static int wm_convert_tmr_btn_guest_guide_rooms_experience_normal = 2131233688;
    public static int wm_convert_tmr_btn_guest_guide_rooms_experience_pressed = 2131233689;
    public static int wm_convert_tmr_guide_background = 2131235086;
    public static int wm_convert_tmr_rooms_icon = 2131235087;

}
