/*
 * Lists the module's drawable identifiers as public static int fields on a class whose private
 * constructor blocks instances, so callers read them by class name. Entries run in name order
 * rather than value order; for example, the _paused camera entries carry values well above their
 * neighbours.
 */
package com.tencent.wemeet.module.video;

public final class R$drawable {
    /**
     * Like every field here, it is not final, so it is no compile-time constant. Reads happen at
     * run time, a write changes the value for all readers, and the field cannot label a switch
     * case.
     */
    public static int btn_in_meeting_camera_on_normal = 2131231019;

    public static int btn_selector_panel_camera_off = 2131231087;

    public static int btn_selector_panel_camera_on = 2131231088;

    public static int meeting_member_status_bg = 2131232990;

    public static int toolbar_icon_camera_off_default = 2131231890;

    public static int toolbar_icon_camera_off_press = 2131231891;

    public static int toolbar_icon_pip = 2131232196;

    /**
     * Each rotate button has a plain, a _pressed and a _selector entry with three distinct values.
     * A caller must name the exact variant it wants, because one does not stand for the others.
     */
    public static int video_btn_rotate_lock = 2131232326;

    public static int video_btn_rotate_lock_pressed = 2131233441;

    public static int video_btn_rotate_lock_selector = 2131233442;

    public static int video_btn_rotate_portrait = 2131232327;

    public static int video_btn_rotate_portrait_pressed = 2131233443;

    public static int video_btn_rotate_portrait_selector = 2131233444;

    public static int video_btn_rotate_unlock = 2131233445;

    public static int video_btn_rotate_unlock_pressed = 2131233446;

    public static int video_btn_rotate_unlock_selector = 2131233447;

    public static int video_together_mode_loading_bg = 2131233110;

    public static int wm_video_bg_in_meeting_video_resolution_view_normal = 2131233998;

    public static int wm_video_bg_overload_toast = 2131233999;

    public static int wm_video_bg_video_resolution_radius_dialog = 2131234000;

    /**
     * The hd on and off entries and the plain on and off camera entries are separate identifiers,
     * and each state has its own field and value.
     */
    public static int wm_video_btn_in_meeting_camera_hd_off_normal = 2131234001;

    public static int wm_video_btn_in_meeting_camera_hd_on_normal = 2131234002;

    public static int wm_video_btn_in_meeting_camera_off_normal = 2131234003;

    /**
     * The _off_paused and _on_paused entries hold values far from the _normal entries beside them,
     * which does no harm because nothing here depends on ordering.
     */
    public static int wm_video_btn_in_meeting_camera_off_paused = 2131235156;

    public static int wm_video_btn_in_meeting_camera_on_normal = 2131234004;

    public static int wm_video_btn_in_meeting_camera_on_paused = 2131235157;

    public static int wm_video_btn_selector_panel_camera_hd_off = 2131234005;

    public static int wm_video_btn_selector_panel_camera_hd_on = 2131234006;

    public static int wm_video_btn_selector_panel_camera_off = 2131234007;

    public static int wm_video_btn_selector_panel_camera_on = 2131234008;

    public static int wm_video_ic_small_video_hide_arrow_left = 2131234009;

    public static int wm_video_ic_small_video_hide_arrow_right = 2131234010;

    public static int wm_video_icon_info_set_normal = 2131234011;

    public static int wm_video_overload_guide_arrow = 2131234012;

    public static int wm_video_resolution_select_icon = 2131234013;

    public static int wm_video_resolution_switch_cancel_btn_normal = 2131234014;

    public static int wm_video_resolution_switch_cancel_btn_pressed = 2131234015;

    public static int wm_video_resolution_tips_icon = 2131234016;

    public static int wm_video_resolution_upgrade_dialog_left_btn_normal = 2131234017;

    public static int wm_video_resolution_upgrade_dialog_left_btn_pressed = 2131234018;

    public static int wm_video_resolution_upgrade_dialog_right_btn_normal = 2131234019;

    public static int wm_video_resolution_upgrade_dialog_right_btn_pressed = 2131234020;

    public static int wm_video_resolution_warn_icon = 2131234021;

    public static int wm_video_selector_resolution_switch_cancel_btn = 2131234022;

    public static int wm_video_selector_resolution_upgrade_left_btn = 2131234023;

    public static int wm_video_selector_resolution_upgrade_right_btn = 2131234024;

    public static int wm_video_sleep_mode_name_bg = 2131234025;

    /**
     * The left, mask and right hiding entries hold consecutive values, but each is still read
     * through its own field.
     */
    public static int wm_video_small_video_hiding_left = 2131234026;

    public static int wm_video_small_video_hiding_mask = 2131234027;

    public static int wm_video_small_video_hiding_right = 2131234028;

    public static int wm_video_vip_icon = 2131234029;

    private R$drawable() {
    }
}
