/*
 * Gives each drawable of the invite module an int resource identifier, held in static fields of a
 * final class whose private constructor blocks instantiation. Code passes these ints to Android
 * drawable or background lookups. Because the fields are not final, callers read the value from
 * this class at run time instead of having it copied into their own code.
 */
package com.tencent.wemeet.module.invite;

public final class R$drawable {
    /**
     * Fields run in name order, not value order. after_schedule_action_sheet_roundbg is
     * 2131232434, and the six after_schedule_success_* names follow with 2131232435 through
     * 2131232440, one apart. The next name, btn_inmeeting_panel_invite_new, then jumps to
     * 2131232929, so code cannot step from one id to the next by arithmetic.
     */
    public static int after_schedule_action_sheet_roundbg = 2131232434;
    public static int after_schedule_success_add_calendar_icon = 2131232435;
    public static int after_schedule_success_close_icon = 2131232436;
    public static int after_schedule_success_more_enter_icon = 2131232437;
    public static int after_schedule_success_share_more_icon = 2131232438;
    public static int after_schedule_success_share_wechat_icon = 2131232439;
    public static int after_schedule_success_title_icon = 2131232440;
    public static int btn_inmeeting_panel_invite_new = 2131232929;
    public static int invite_arrow_right = 2131233065;
    public static int invite_country_pstn_list_header_bg = 2131233066;
    public static int invite_editor_stroke_bg = 2131233067;
    /**
     * Five invite_* entries hold 2131233303 to 2131233308: this one, invite_pstn_retry,
     * invite_wework_pstn_btn_shadow, invite_wework_pstn_user_bg and invite_wework_user_avatar. The
     * other invite_* names sit in a separate run from 2131233065 to 2131233077, so adjacent names
     * need not have adjacent values.
     */
    public static int invite_editor_stroke_bg_focused = 2131233303;
    public static int invite_icon_info = 2131233068;
    public static int invite_keyboard_icon = 2131233069;
    public static int invite_pstn_retry = 2131233305;
    public static int invite_selector_white_btn = 2131233072;
    public static int invite_shape_white_btn_click = 2131233073;
    public static int invite_shape_white_btn_disabled = 2131233074;
    public static int invite_shape_white_btn_hover = 2131233075;
    public static int invite_shape_white_btn_normal = 2131233076;
    public static int invite_wework_pstn_btn_shadow = 2131233306;
    public static int invite_wework_pstn_user_bg = 2131233307;
    public static int invite_wework_tips = 2131233077;
    public static int invite_wework_user_avatar = 2131233308;
    /**
     * The panel_dial_*, panel_hang_up_* and panel_recall_* entries come in clicked, disable and
     * normal triples with consecutive values from 2131232710 to 2131232718. The matching
     * selector_panel_* names sit apart, at 2131232807 to 2131232809.
     */
    public static int panel_dial_clicked = 2131232710;
    public static int panel_dial_disable = 2131232711;
    public static int panel_dial_normal = 2131232712;
    public static int panel_hang_up_clicked = 2131232713;
    public static int panel_hang_up_disable = 2131232714;
    public static int panel_hang_up_normal = 2131232715;
    public static int panel_recall_clicked = 2131232716;
    public static int panel_recall_disable = 2131232717;
    public static int panel_recall_normal = 2131232718;
    public static int pstn_banner_close = 2131232721;
    public static int pstn_out_number_selected = 2131233007;
    public static int schedule_select_normal = 2131231770;
    public static int selector_invite_editor_stroke_bg = 2131233367;
    public static int selector_invite_wework_checkbox = 2131233087;
    public static int selector_panel_dial_btn = 2131232807;
    public static int selector_panel_hang_up_btn = 2131232808;
    public static int selector_panel_recall_btn = 2131232809;
    public static int shape_gray_half_roundbg = 2131232817;
    public static int wework_pstn_user_dialog_bg = 2131233459;
    public static int wework_user_dialog_call_btn_bg = 2131233460;
    public static int wework_user_dialog_cancel_btn_bg = 2131233461;
    /**
     * The wm_invite_* names draw values from two runs, 2131234595 to 2131234610 and 2131234894 to
     * 2131234925, interleaved by name. wm_invite_editor_stroke_disabled_bg, at 2131233725, lies
     * outside both runs.
     */
    public static int wm_invite_cloud_record_share_default_icon = 2131234595;
    public static int wm_invite_editor_stroke_disabled_bg = 2131233725;
    public static int wm_invite_empty_wework_contacts = 2131234894;
    public static int wm_invite_icon_close_keyboard = 2131234596;
    public static int wm_invite_icon_expand = 2131234597;
    public static int wm_invite_icon_open_keyboard = 2131234598;
    public static int wm_invite_icon_select_disable = 2131234895;
    public static int wm_invite_icon_select_selected = 2131234896;
    public static int wm_invite_icon_select_unselected = 2131234897;
    public static int wm_invite_invite_btn_selector_dial_invite = 2131234599;
    public static int wm_invite_invite_btn_selector_dial_invite_disabled = 2131234924;
    public static int wm_invite_invite_editor_stroke_bg_error = 2131234600;
    public static int wm_invite_invite_icon_info = 2131234601;
    public static int wm_invite_invite_pstn_logo = 2131234602;
    public static int wm_invite_meeting_info_close = 2131234603;
    public static int wm_invite_meeting_info_search = 2131234604;
    public static int wm_invite_panel_delete = 2131234605;
    public static int wm_invite_pstn_calling_bg = 2131234606;
    public static int wm_invite_pstn_dialog_status_calling_img = 2131234607;
    public static int wm_invite_pstn_dialog_status_fail_img = 2131234608;
    public static int wm_invite_pstn_dialog_status_img = 2131234609;
    public static int wm_invite_pstn_out_number_arrow = 2131234610;
    public static int wm_invite_selector_find_contacts_btn = 2131234925;

    private R$drawable() {
    }
}
