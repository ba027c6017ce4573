/*
 * Maps five after-meeting color names to integer resource ids in static fields; the private
 * constructor blocks instances, so the class is only read statically.
 */
package com.tencent.wemeet.module.quatezo;

public final class R$color {
    private R$color(){

    }
    public static int wm_after_meeting_feedback_type_disabled = 2131101272;

    public static int wm_after_meeting_feedback_type_selected = 2131101273;

    public static int wm_after_meeting_feedback_window_background = 2131101274;

    public static int wm_after_meeting_home_dialog_bg_color = 2131101275;

    public static int wm_after_meeting_sub_title_line_color = 2131101250;

}
