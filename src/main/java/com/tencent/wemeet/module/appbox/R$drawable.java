/*
 * Maps every drawable name this module refers to onto an int ID held in a static field. The
 * private constructor keeps the class from being instantiated. No field is final, so javac inlines
 * none of them and each use reads the field when it runs.
 */
package com.tencent.wemeet.module.appbox;

public final class R$drawable {
    /**
     * The first five fields run consecutively from 2131233111 to 2131233115, one per field in name
     * order.
     */
    public static int appbox_cancel_btn = 2131233111;
    public static int appbox_confirm_btn = 2131233112;
    public static int appbox_join_btn = 2131233113;
    public static int bg_new_bie_tips = 2131233114;
    public static int bg_newguide_tips = 2131233115;
    /**
     * bg_round breaks that run at 2131234449, and bg_round_gray then returns to 2131233117, so
     * values cannot be assumed to rise with position in the list.
     */
    public static int bg_round = 2131234449;
    public static int bg_round_gray = 2131233117;
    public static int bg_web_app = 2131232602;
    public static int icon_leave = 2131233121;
    public static int icon_rest = 2131232679;
    public static int icon_together = 2131233123;
    public static int icon_together_white = 2131233124;
    public static int icon_up_arrow = 2131233125;
    public static int jump_to_more = 2131232685;
    /**
     * schedule_vote at 2131232310 is smaller than every value listed before it, including the
     * first field's.
     */
    public static int schedule_vote = 2131232310;
    public static int tool_box_app_switch_toolbox_icon = 2131232325;
    public static int tool_box_app_switch_toolbox_icon_pressed = 2131233410;
    public static int tool_box_app_switch_toolbox_icon_selector = 2131233411;
    public static int tool_box_btn_rotate_portrait = 2131232833;
    public static int tool_box_btn_switch_to_video = 2131232834;
    /**
     * At 2131231925 this is the lowest ID in the class.
     */
    public static int toolbar_icon_vote_normal = 2131231925;
    /**
     * The highest ID in the class, 2131235064, sits here, one above the last value in the
     * aisummary module's drawable class.
     */
    public static int wm_appbox_ai_assistant_web_header_bg = 2131235064;
    public static int wm_appbox_ai_guide = 2131234526;
    public static int wm_appbox_ai_helper_item_bg = 2131233537;
    public static int wm_appbox_ai_helper_item_bg_bottom = 2131234527;
    public static int wm_appbox_ai_helper_item_bg_top = 2131234528;
    public static int wm_appbox_ai_helper_item_pay_bg = 2131234529;
    public static int wm_appbox_ai_helper_item_pay_btn_bg = 2131234530;
    /**
     * The enabled and disabled permission selectors are adjacent by name but far apart in value,
     * 2131233538 and 2131234432.
     */
    public static int wm_appbox_ai_helper_permission_selector = 2131233538;
    public static int wm_appbox_ai_helper_permission_selector_disable = 2131234432;
    public static int wm_appbox_ai_helper_title_logo_meeting = 2131234531;
    public static int wm_appbox_ai_helper_title_logo_record = 2131234532;
    /**
     * The six pause, resume and stop entries run from 2131234418 to 2131234423 in the order pause,
     * resume, stop, with press before unpress in each pair, matching the name order.
     */
    public static int wm_appbox_ai_pause_press = 2131234418;
    public static int wm_appbox_ai_pause_unpress = 2131234419;
    public static int wm_appbox_ai_resume_press = 2131234420;
    public static int wm_appbox_ai_resume_unpress = 2131234421;
    public static int wm_appbox_ai_stop_press = 2131234422;
    public static int wm_appbox_ai_stop_unpress = 2131234423;
    public static int wm_appbox_ai_universal_model_guide = 2131234856;
    public static int wm_appbox_aihelper_webview_bg = 2131233539;
    public static int wm_appbox_aihelper_webview_fullscreen_bg = 2131234064;
    public static int wm_appbox_aihelper_webview_revision_bg = 2131234933;
    public static int wm_appbox_aihelper_webview_revision_header_bg = 2131234934;
    public static int wm_appbox_assistant_status_bg = 2131233540;
    public static int wm_appbox_assistant_status_bg_bottom = 2131234433;
    public static int wm_appbox_assistant_status_bg_top = 2131234434;
    public static int wm_appbox_bg_after_meeting_tip = 2131233541;
    public static int wm_appbox_dot = 2131234424;
    public static int wm_appbox_feedback_bg = 2131234425;
    public static int wm_appbox_feedback_ic = 2131234426;
    public static int wm_appbox_guide_tips_btn = 2131233543;
    public static int wm_appbox_icon_access_permission = 2131233544;
    public static int wm_appbox_icon_ai_helper_close = 2131233545;
    public static int wm_appbox_icon_ai_helper_disabled = 2131234435;
    public static int wm_appbox_icon_ai_helper_info = 2131233546;
    public static int wm_appbox_icon_ai_helper_selected = 2131233547;
    public static int wm_appbox_icon_ai_helper_setting = 2131233548;
    public static int wm_appbox_icon_ai_record_spread = 2131234427;
    public static int wm_appbox_meeting_ai_helper_setting_bg = 2131233549;
    public static int wm_appbox_pause_icon = 2131234428;
    public static int wm_appbox_permission_empty_icon = 2131233550;
    public static int wm_appbox_preference_title_icon = 2131233551;
    /**
     * The three selector_assistant_record entries continue that block at 2131234429 to 2131234431,
     * directly after wm_appbox_pause_icon at 2131234428.
     */
    public static int wm_appbox_selector_assistant_record_pause = 2131234429;
    public static int wm_appbox_selector_assistant_record_resume = 2131234430;
    public static int wm_appbox_selector_assistant_record_stop = 2131234431;
    public static int wm_appbox_vector_aihelper = 2131233552;

    private R$drawable() {
    }
}
