/*
 * Maps the three layout names of this module to int IDs, which are consecutive here, 2131494809 to
 * 2131494811.
 */
package com.tencent.wemeet.module.aisummary;

public final class R$layout {
    public static int wm_ai_summary_allow_switch_view = 2131494809;
    public static int wm_ai_summary_safety_menu_item_view = 2131494810;
    public static int wm_ai_summary_status_view = 2131494811;

    private R$layout() {
    }
}
