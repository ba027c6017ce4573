/*
 * Maps this module's layout resource names to integer IDs for inflation calls. Its private
 * constructor leaves only static access to the six fields.
 */
package com.tencent.wemeet.module.converttmr;

public final class R$layout {
    private R$layout() {}

    public static int wm_convert_tmr_activity_wm_guide_rooms_web = 2131494831;
    public static int wm_convert_tmr_after_meeting_extension = 2131494832;
    public static int wm_convert_tmr_after_meeting_guide = 2131494833;
    public static int wm_convert_tmr_home_detail_guide_rooms = 2131494414;
    public static int wm_convert_tmr_layout_banner_content = 2131494722;
    public static int wm_convert_tmr_layout_guest_guide_rooms = 2131494415;
}
