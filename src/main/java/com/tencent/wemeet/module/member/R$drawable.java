/*
 * Maps drawable resource names to int ids that Android turns into Drawable objects through
 * Resources or a Context. The stored values are keys into the app's resources rather than image
 * data, and any of them can be passed to calls such as setImageResource or setBackgroundResource.
 * As in the other resource holders in this package, the fields are static and not final, so they
 * are read at run time and cannot appear as switch case labels; branching on them needs if/else
 * comparisons.
 */
package com.tencent.wemeet.module.member;

public final class R$drawable {

    /**
     * Drawables loaded from the same id share their constant state, so a caller that tints one or
     * changes its alpha should call mutate() first; otherwise the change can show on every other
     * drawable loaded from this id.
     */
    public static int bg_floating_emoji_item = 2131233182;

    public static int bg_floating_emoji_item_land = 2131233183;

    public static int bg_gradient_gray_bottom = 2131233185;

    public static int bg_gradient_gray_top = 2131233186;

    public static int bg_interactive_upgrade = 2131233191;

    /**
     * Values do not rise with the listing order: this 2131232336 is lower than both the 2131233191
     * of bg_interactive_upgrade above it and the 2131233196 of bg_more_section below it.
     */
    public static int bg_more_normal = 2131232336;

    public static int bg_more_section = 2131233196;

    public static int emoji_upgrade_btn_bg = 2131233232;

    public static int emoji_upgrade_close = 2131233233;

    public static int handsdown_toolbar_icon = 2131231243;

    public static int handsup_toolbar_icon = 2131231244;

    public static int handup_bg_radius_4dp = 2131232952;

    public static int host_key_input_edittext_cursor = 2131234910;

    public static int icon_expand_arrow = 2131232338;

    public static int icon_invite_tips = 2131232259;

    public static int icon_webinar_trail_handsup_microphone = 2131232523;

    public static int icon_webinar_trail_member_dot = 2131232524;

    public static int icon_webinar_trail_member_person = 2131232525;

    public static int interactive_vip = 2131233302;

    public static int member_emoji_popover_arrow = 2131233318;

    public static int member_emoji_tip_bg = 2131233319;

    public static int member_reply_btn_bg = 2131233320;

    public static int memberlist_icon_audio_share_default = 2131231574;

    public static int memberlist_icon_camera_off_default = 2131231575;

    public static int memberlist_icon_camera_on_default = 2131231576;

    public static int memberlist_icon_cloudrec = 2131231577;

    public static int memberlist_icon_focus = 2131231578;

    public static int memberlist_icon_mic_animate_10 = 2131231579;

    public static int memberlist_icon_mic_interrupt_default = 2131233321;

    public static int memberlist_icon_mic_off_default = 2131231580;

    public static int memberlist_icon_mic_on_default = 2131231581;

    public static int memberlist_icon_phone_animate_3 = 2131231582;

    public static int memberlist_icon_phone_off_default = 2131231583;

    public static int memberlist_icon_phone_on_default = 2131231584;

    public static int memberlist_icon_recording = 2131231585;

    public static int memberlist_icon_rforbid_chat = 2131231586;

    public static int memberlist_icon_share_default = 2131231587;

    public static int memberlist_network_quality_signal_bad = 2131231588;

    public static int memberlist_network_quality_signal_disconnect = 2131231589;

    public static int memberlist_network_quality_signal_great = 2131231590;

    public static int memberlist_network_quality_signal_normal = 2131231591;

    public static int membermenu_auto_grant = 2131231592;

    public static int membermenu_business_card = 2131233322;

    public static int membermenu_grant = 2131231598;

    public static int membermenu_logo_invisiable = 2131232701;

    public static int membermenu_logo_visiable = 2131232702;

    public static int membermenu_revoke_focus = 2131232571;

    public static int membermenu_start_video = 2131232703;

    public static int menu_attende_handsdown_icon = 2131232308;

    public static int open_app_share_member_check_selector = 2131232341;

    public static int open_app_share_member_select_part = 2131234474;

    public static int open_app_share_member_selected_disable = 2131232342;

    public static int open_app_share_member_selected_enable = 2131232343;

    public static int open_app_share_member_unselected_disable = 2131232344;

    public static int open_app_share_member_unselected_enable = 2131232345;

    public static int resp_icon_laugh = 2131233362;

    public static int safety_suspend_view_bg = 2131233364;

    public static int selector_pstn_cancel_invite = 2131232549;

    public static int selector_pstn_reinvite = 2131232550;

    public static int selector_pstn_reinvite_ring = 2131232551;

    public static int selector_pstn_remove = 2131232552;

    public static int selector_specified_host_btn = 2131232811;

    public static int setting_join_meeting_setting_icon = 2131233384;

    public static int setting_meeting_management_icon = 2131233385;

    public static int setting_member_permission_icon = 2131233386;

    public static int specified_host_selected = 2131232819;

    public static int toolbar_icon_safety = 2131233413;

    /**
     * Resources.getDrawable throws Resources.NotFoundException for an id with no matching resource
     * instead of returning null, and ContextCompat.getDrawable passes that exception on.
     */
    public static int waitingroom_in_bg = 2131232006;

    public static int waitingroom_remove_bg = 2131232008;

    public static int wm_host_password_input_edit = 2131234912;

    public static int wm_host_password_input_edit_focused = 2131234913;

    public static int wm_host_password_input_edit_normal = 2131234914;

    public static int wm_member_back_normal_fragment = 2131234619;

    public static int wm_member_bg_certification_info = 2131234940;

    public static int wm_member_cancel_invite_clicked = 2131234620;

    public static int wm_member_cancel_invite_normal = 2131234621;

    public static int wm_member_ic_ai_summary_thought = 2131235206;

    public static int wm_member_ic_certificated = 2131234941;

    public static int wm_member_ic_corp_certificated = 2131234955;

    public static int wm_member_ic_uncertificated = 2131234942;

    public static int wm_member_ic_melvitro_ai_hosting_bot = 2131235207;

    public static int wm_member_icon_contacts_disable_invite = 2131235122;

    public static int wm_member_icon_contacts_invite = 2131234622;

    public static int wm_member_icon_open_app_share_delete_user = 2131234623;

    public static int wm_member_icon_select_all = 2131234624;

    public static int wm_member_icon_select_disabel = 2131234625;

    public static int wm_member_icon_select_part = 2131234626;

    public static int wm_member_icon_selected_disable = 2131234627;

    public static int wm_member_icon_un_select = 2131234628;

    public static int wm_member_list_icon_waiting_share_default = 2131234889;

    public static int wm_member_list_item_selector = 2131234629;

    public static int wm_member_membermenu_business_card = 2131234630;

    public static int wm_member_membermenu_start_video = 2131234631;

    public static int wm_member_membership_tips_icon = 2131233904;

    public static int wm_member_membership_upgrade_btn_bg = 2131233905;

    public static int wm_member_open_app_share_search_error = 2131234632;

    public static int wm_member_pstn_icon = 2131234363;

    public static int wm_member_pstn_removed_clicked = 2131234633;

    public static int wm_member_pstn_removed_normal = 2131234634;

    public static int wm_member_reinvite_pstn_clicked = 2131234635;

    public static int wm_member_reinvite_pstn_normal = 2131234636;

    public static int wm_member_reinvite_ring_clicked = 2131234637;

    public static int wm_member_reinvite_ring_normal = 2131234638;

    public static int wm_member_search_user_bg = 2131234898;

    public static int wm_member_send_message_confirm_member_bg = 2131234639;

    public static int wm_member_show_more_members_btn_bg = 2131233906;

    public static int wm_member_show_more_waiting_members = 2131233907;

    public static int wm_member_user_list_setting_bg = 2131233908;

    public static int wm_member_waitingroom_in_enable_bg = 2131233909;

    public static int wm_member_waitingroom_in_unable_bg = 2131233910;

    public static int wm_membermenu_logo_allow_speak = 2131234640;

    public static int wm_membermenu_logo_demote_to_attendee = 2131234641;

    public static int wm_membermenu_logo_disallow_speak = 2131234642;

    public static int wm_membermenu_logo_promote_to_panelist = 2131234643;

    /**
     * The private constructor keeps outside code from creating instances, so these ids are reached
     * only as static fields.
     */
    private R$drawable() {
    }
}
