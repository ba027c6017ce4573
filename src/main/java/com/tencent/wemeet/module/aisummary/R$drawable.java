/*
 * Maps each named drawable of this module to an int ID in a static field. The fields are read
 * through the class itself, because the private constructor forbids instances.
 */
package com.tencent.wemeet.module.aisummary;

public final class R$drawable {
    /**
     * Values run consecutively from 2131235049 here to 2131235063 on the last field, one per field
     * in name order, so no two fields share an ID.
     */
    public static int wm_ai_summary_start_btn_background = 2131235049;
    public static int wm_ai_summary_status_bg = 2131235050;
    public static int wm_ai_summary_status_check_arrow_btn = 2131235051;
    public static int wm_ai_summary_status_recording_static = 2131235052;
    public static int wm_ai_summary_status_triangle_icon = 2131235053;
    public static int wm_ai_summary_status_type_normal = 2131235054;
    public static int wm_ai_summary_status_type_pause = 2131235055;
    public static int wm_ai_summary_status_type_recording = 2131235056;
    public static int wm_ai_summary_status_view_expand = 2131235057;
    public static int wm_ai_summary_status_window_bg = 2131235058;
    public static int wm_ai_summary_status_window_check_btn_bg = 2131235059;
    public static int wm_ai_summary_status_window_content_bg = 2131235060;
    public static int wm_ai_summary_status_window_pause_btn_bg = 2131235061;
    public static int wm_ai_summary_status_window_start_btn_bg = 2131235062;
    public static int wm_ai_summary_visible_only_to_you_bg = 2131235063;

    private R$drawable() {
    }
}
