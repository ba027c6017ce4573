/*
 * Maps after-meeting drawable names to integer resource ids held in static fields behind a private
 * constructor. No field is final, so callers read each id from its field at run time rather than
 * inlining it, and no id can serve as a switch case label.
 */
package com.tencent.wemeet.module.quatezo;

public final class R$drawable {
    /**
     * Private, so no other class can create an instance.
     */
    private R$drawable(){

    }
    /**
     * Read as R$drawable.wm_after_meeting_carbon, this yields 2131234316. Fields here are listed
     * in name order, not value order, so the numbers jump around.
     */
    public static int wm_after_meeting_carbon = 2131234316;

    public static int wm_after_meeting_carbon_next_icon = 2131234499;

    /**
     * The close-background ids 2131235044 to 2131235046 and the top-close id 2131235047 form their
     * own consecutive run, apart from the 21312345xx ids around them.
     */
    public static int wm_after_meeting_conclusion_close_bg = 2131235044;

    public static int wm_after_meeting_conclusion_close_bg_normal = 2131235045;

    public static int wm_after_meeting_conclusion_close_bg_pressed = 2131235046;

    public static int wm_after_meeting_conclusion_home_bg = 2131234500;

    public static int wm_after_meeting_conclusion_home_pad_bg = 2131234501;

    public static int wm_after_meeting_conclusion_radius_bg = 2131234502;

    public static int wm_after_meeting_conclusion_top_close = 2131235047;

    public static int wm_after_meeting_continue_meeting_bg = 2131234503;

    public static int wm_after_meeting_divider_dot = 2131235048;

    public static int wm_after_meeting_experience_bg = 2131234504;

    public static int wm_after_meeting_feedback_back_icon = 2131234505;

    public static int wm_after_meeting_feedback_bg = 2131234506;

    public static int wm_after_meeting_feedback_btn_bg = 2131234507;

    /**
     * The normal, pressed and selector pag background ids are consecutive, 2131234508 to
     * 2131234510, as is the type-select background trio at 2131234513 to 2131234515.
     */
    public static int wm_after_meeting_feedback_icon_pag_bg_normal = 2131234508;

    public static int wm_after_meeting_feedback_icon_pag_bg_pressed = 2131234509;

    public static int wm_after_meeting_feedback_icon_pag_bg_selector = 2131234510;

    public static int wm_after_meeting_feedback_pad_bg = 2131234511;

    public static int wm_after_meeting_feedback_submit_complete_btn_bg = 2131234512;

    public static int wm_after_meeting_feedback_type_select_background_normal = 2131234513;

    public static int wm_after_meeting_feedback_type_select_background_pressed = 2131234514;

    public static int wm_after_meeting_feedback_type_select_background_selector = 2131234515;

    public static int wm_after_meeting_home_auto_record = 2131234516;

    public static int wm_after_meeting_home_carbon = 2131234517;

    public static int wm_after_meeting_home_feedback = 2131234518;

    public static int wm_after_meeting_ic_ask_melvitro = 2131235197;

    public static int wm_after_meeting_ic_experience_optimization_close = 2131234519;

    public static int wm_after_meeting_item_good_icon = 2131234520;

    public static int wm_after_meeting_item_next_icon = 2131234521;

    public static int wm_after_meeting_item_poor_icon = 2131234522;

    public static int wm_after_meeting_member_icon = 2131234320;

    public static int wm_after_meeting_mini = 2131234321;

    public static int wm_after_meeting_record_bg = 2131234523;

    public static int wm_after_meeting_record_icon = 2131234322;

    public static int wm_after_meeting_ske_member_bg = 2131234524;

    public static int wm_after_meeting_speaker = 2131234323;

    public static int wm_after_meeting_start_time_icon = 2131234525;

    public static int wm_after_meeting_web_icon = 2131234324;

}
