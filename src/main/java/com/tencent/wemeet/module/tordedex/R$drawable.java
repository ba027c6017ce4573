/*
 * Lists drawable resource ids for the tordedex package as public static int fields, in a class
 * that only serves as a namespace.
 */
package com.tencent.wemeet.module.tordedex;

public final class R$drawable {
    /**
     * These fields are not final, so they are not compile-time constants: reads are not inlined
     * into callers, and they cannot serve as switch case labels or annotation values. Assigning
     * one at run time would change what every later reader gets.
     */
    public static int ic_sim_inter_pret = 2131232651;
    public static int sim_interpret_bg_in_meeting_switch_selected = 2131232274;
    public static int sim_interpret_bg_in_meeting_switch_translate = 2131232275;
    public static int sim_interpret_bg_in_meeting_switch_unselected = 2131232276;
    public static int sim_interpret_ic_translator = 2131233016;
    public static int sim_interpret_selector_in_meeting_switch_lang = 2131232277;
    public static int wm_sim_interpret_ai_voice_active_status = 2131235296;
    public static int wm_sim_interpret_ai_voice_active_status_gif = 2131235297;
    public static int wm_sim_interpret_ai_voice_active_status_no_border = 2131235298;
    public static int wm_sim_interpret_ai_voice_active_status_no_border_gif = 2131235299;
    public static int wm_sim_interpret_bg_item_translator_shape_selected = 2131234108;
    public static int wm_sim_interpret_bg_item_translator_shape_unselected = 2131234109;
    public static int wm_sim_interpret_icon_ai_sim_interpret_status = 2131235300;
    public static int wm_sim_interpret_icon_ai_sim_interpret_status_disable = 2131235301;
    public static int wm_sim_interpret_indicator_bottom_sheet = 2131234111;
    public static int wm_sim_interpret_sim_interpret_ai_status_bg = 2131235302;
    public static int wm_sim_interpret_sim_interpret_ai_status_popup_arrow = 2131235303;
    public static int wm_sim_interpret_sim_interpret_ai_status_popup_bg = 2131235304;
    public static int wm_sim_interpret_sim_interpret_ai_status_popup_label_bg = 2131235305;
    public static int wm_sim_interpret_sim_interpret_ai_voice_activated_popup_bg = 2131235306;
    public static int wm_sim_interpret_status_popup_setting_btn_bg = 2131235307;
    public static int wm_sim_interpret_voice_active_popop_arrow = 2131235308;
    public static int wm_sim_interpret_bg_item_shape = 2131234107;
    public static int wm_sim_interpret_bg_control_view_shape = 2131234106;
    public static int wm_sim_interpret_bg_control_view = 2131234105;
    public static int wm_sim_interpret_ic_action_sheet_icon_selected_white = 2131234110;
    public static int wm_sim_interpret_sim_interpret_ic_channel_custom_tag = 2131234841;
    public static int wm_sim_interpret_selector_in_meeting_switch_lang = 2131234112;
    /**
     * Declaration order does not follow numeric order, so nothing should rely on position or on
     * ids being contiguous.
     */
    public static int app_bg = 2131232441;
    public static int sim_interpret_bg_item_border = 2131233013;
    public static int sim_interpret_channel_divier = 2131233014;
    public static int sim_interpret_ic_translator_pressed = 2131233400;
    public static int sim_interpret_ic_translator_selector = 2131233401;

    /**
     * The private constructor prevents instantiation; only the static fields can be used.
     */
    private R$drawable() {
    }
}
