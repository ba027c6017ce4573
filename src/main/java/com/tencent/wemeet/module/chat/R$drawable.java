/*
 * Maps drawable names to int identifiers through public static, non-final fields of a final class
 * with a private constructor. Several names form families, such as normal, pressed and selector
 * triples or enabled and disabled icons. Family members are separate fields with unrelated values,
 * so changing state means reading a different field. Values follow no order tied to names, so
 * nothing should be computed from them.
 */
package com.tencent.wemeet.module.chat;

/**
 * Final, so the drawable set cannot grow through a subclass.
 */
public final class R$drawable {
    /**
     * The action_unread_msg group runs 2131230842 to 2131230844 in name order, one of the few
     * places where adjacent names get consecutive values.
     */
    public static int action_unread_msg_bg = 2131230842;
    public static int action_unread_msg_tips_normal = 2131230843;
    public static int action_unread_msg_tips_press = 2131230844;
    /**
     * bg_bullet_mask is 2131232443, well above the neighbouring bg_ fields near 2131230881, so the
     * bg_ prefix does not imply a numeric range.
     */
    public static int bg_bullet_mask = 2131232443;
    public static int bg_chat_extension_item_normal = 2131230881;
    public static int bg_chat_extension_item_press = 2131230882;
    public static int bg_in_meeting_bullet_quick_reply = 2131230905;
    public static int bg_land_live_play_edittext = 2131230929;
    public static int bg_no_msg_chat_fragment = 2131230946;
    public static int bg_notice_msg = 2131232295;
    /**
     * btn_bullet_show, btn_bullet_show_normal and btn_bullet_show_pressed hold 2131231002,
     * 2131231003 and 2131231004. Although these are consecutive here, code should read each field,
     * because static non-final fields can be changed independently and need not stay consecutive.
     */
    public static int btn_bullet_close_normal = 2131231000;
    public static int btn_bullet_show = 2131231002;
    public static int btn_bullet_show_normal = 2131231003;
    public static int btn_bullet_show_pressed = 2131231004;
    public static int btn_chat_extension_item = 2131231005;
    public static int btn_chat_send = 2131231006;
    public static int chat_file_progress_horizontal = 2131232455;
    /**
     * The chat_message_file triple of bg, select_bg and selector runs 2131232456 to 2131232458.
     * The open_app triple runs 2131232351 to 2131232353, and the other and self triples run
     * 2131231160 to 2131231165.
     */
    public static int chat_message_file_bg = 2131232456;
    public static int chat_message_file_select_bg = 2131232457;
    public static int chat_message_file_selector = 2131232458;
    public static int chat_message_open_app_normal = 2131232351;
    public static int chat_message_open_app_selected = 2131232352;
    public static int chat_message_open_app_selector = 2131232353;
    public static int chat_message_other_bg = 2131231160;
    public static int chat_message_other_selected = 2131231161;
    public static int chat_message_other_selector = 2131231162;
    public static int chat_message_self_bg = 2131231163;
    public static int chat_message_self_selected = 2131231164;
    public static int chat_message_self_selector = 2131231165;
    public static int chat_message_tips_bg = 2131231166;
    /**
     * The three receiver icons, default, panelists and panelists_and_attendees, take 2131231170 to
     * 2131231172; choosing among them is left to callers.
     */
    public static int chat_receiver_icon_default = 2131231170;
    public static int chat_receiver_icon_panelists = 2131231171;
    public static int chat_receiver_icon_panelists_and_attendees = 2131231172;
    public static int chat_record_download_icon_back = 2131232459;
    public static int chatting_cancel_btn_bg = 2131232460;
    public static int chatting_download_btn_bg = 2131232461;
    public static int chatting_download_toast_bg = 2131232462;
    public static int chatting_file_progress_horizontal = 2131232463;
    public static int chatting_member_item_bg = 2131231174;
    public static int chatting_member_item_bg_pressed = 2131231175;
    public static int chatting_member_item_bg_unpressed = 2131231176;
    public static int down_arrow = 2131231203;
    public static int emoji_bubble_bg = 2131231210;
    public static int emoji_danmu_item_bg = 2131231211;
    /**
     * The ten file_icon fields, from com to word, take the consecutive values 2131232470 to
     * 2131232479 in name order. unknown is 2131232477, inside that run rather than in a range of
     * its own.
     */
    public static int file_icon_com = 2131232470;
    public static int file_icon_excel = 2131232471;
    public static int file_icon_mind = 2131232472;
    public static int file_icon_pdf = 2131232473;
    public static int file_icon_pic = 2131232474;
    public static int file_icon_ppt = 2131232475;
    public static int file_icon_txt = 2131232476;
    public static int file_icon_unknown = 2131232477;
    public static int file_icon_vid = 2131232478;
    public static int file_icon_word = 2131232479;
    public static int fold_chat_msg_arrow = 2131232627;
    public static int ic_rp_bullet_screen = 2131231348;
    public static int ic_rp_im_recipient = 2131231356;
    public static int ic_thumb_refresh = 2131231383;
    public static int icon_chat_goods_default = 2131232980;
    /**
     * The enabled and disabled album icons are far apart, at 2131231443 and 2131232517, so the
     * disabled form cannot be derived from the enabled one.
     */
    public static int icon_more_album = 2131231443;
    public static int icon_more_album_disable = 2131232517;
    public static int icon_more_notice = 2131232297;
    public static int icon_msg_fail = 2131231448;
    public static int icon_notice = 2131232298;
    public static int icon_notice_arrow = 2131232299;
    /**
     * The disabled quick-bullet emoji icons, normal and press, are 2131232676 and 2131232677. The
     * enabled normal icon is 2131231466 and the enabled press icon is 2131232519.
     */
    public static int icon_quick_bullet_disable_emoji_normal = 2131232676;
    public static int icon_quick_bullet_disable_emoji_press = 2131232677;
    public static int icon_quick_bullet_emoji_normal = 2131231466;
    public static int icon_quick_bullet_emoji_press = 2131232519;
    public static int icon_webinar_trail_barrage_sending_emoji_tips_right = 2131232520;
    public static int icon_webinar_trail_barrage_sending_emoji_tips_top = 2131232521;
    public static int icon_webinar_trail_tips_bell = 2131232528;
    public static int iv_bullet_black_radiu = 2131232219;
    public static int iv_new_bullet_tips = 2131233311;
    public static int new_message_bg = 2131232531;
    public static int new_message_down_icon = 2131232532;
    public static int new_message_normal = 2131232533;
    public static int new_message_press = 2131232534;
    public static int selector_chatting_msg_background = 2131231788;
    /**
     * The disabled emoji unfold button has its own selector at 2131232810, and the enabled
     * button's selector is a separate field at 2131231803.
     */
    public static int selector_quick_bullet_disable_emoji_unfold_btn = 2131232810;
    public static int selector_quick_bullet_emoji_unfold_btn = 2131231803;
    /**
     * show_all_message_text_color is a drawable field, 2131232559, next to the bg, normal and
     * press entries at 2131232556 to 2131232558. Despite its name, it sits in this drawable table
     * and not in R$color.
     */
    public static int show_all_message_bg = 2131232556;
    public static int show_all_message_normal = 2131232557;
    public static int show_all_message_press = 2131232558;
    public static int show_all_message_text_color = 2131232559;
    public static int user_tips_bullet_bg = 2131232182;
    public static int wm_chat_arrow_tips_bubble_frame_bg = 2131233611;
    public static int wm_chat_bg_ai_summary_bullet = 2131235198;
    public static int wm_chat_bg_chat_message_image_with_text = 2131235077;
    public static int wm_chat_bg_notice_empty = 2131234538;
    public static int wm_chat_bottom_sheet_h_bg = 2131233612;
    public static int wm_chat_bottom_sheet_v_bg = 2131233613;
    /**
     * wm_chat_close at 2131233614 and wm_chat_close_icon at 2131234539 are two different fields
     * with similar names.
     */
    public static int wm_chat_close = 2131233614;
    public static int wm_chat_close_icon = 2131234539;
    public static int wm_chat_default_image_of_image_with_text_message = 2131235078;
    public static int wm_chat_down_arrow = 2131233615;
    public static int wm_chat_emoji_delete_bg = 2131234540;
    public static int wm_chat_error_tips_icon = 2131234541;
    public static int wm_chat_file_download_cancel = 2131234542;
    public static int wm_chat_full = 2131233616;
    public static int wm_chat_ic_ai_summary_bullet = 2131235199;
    public static int wm_chat_ic_ai_summary_bullet_settings = 2131235200;
    public static int wm_chat_ic_tips_bubble_arrow = 2131234543;
    public static int wm_chat_ic_waiting_no_host = 2131234544;
    /**
     * The emoji delete icon has a plain and an _empty variant, at 2131233617 and 2131233618.
     * wm_chat_emoji_delete_bg is a separate field at 2131234540.
     */
    public static int wm_chat_icon_emoji_delete = 2131233617;
    public static int wm_chat_icon_emoji_delete_empty = 2131233618;
    public static int wm_chat_icon_input_send = 2131233619;
    public static int wm_chat_icon_keyborad = 2131233620;
    public static int wm_chat_icon_more_camera = 2131234545;
    public static int wm_chat_icon_more_camera_disable = 2131234546;
    public static int wm_chat_icon_more_close = 2131233621;
    public static int wm_chat_icon_open_emoji = 2131233622;
    public static int wm_chat_icon_open_img = 2131233623;
    public static int wm_chat_icon_open_img_disable = 2131233624;
    public static int wm_chat_icon_open_keyboard = 2131233625;
    public static int wm_chat_icon_open_more = 2131233626;
    public static int wm_chat_icon_private_select_back = 2131233627;
    public static int wm_chat_icon_private_select_close = 2131233628;
    public static int wm_chat_icon_private_select_search = 2131233629;
    public static int wm_chat_icon_retry = 2131233630;
    public static int wm_chat_icon_select_chat = 2131234547;
    public static int wm_chat_icon_send_all = 2131233631;
    public static int wm_chat_icon_send_guest = 2131233632;
    public static int wm_chat_image_message_retry_icon = 2131234549;
    public static int wm_chat_image_msg_default_bg = 2131234550;
    public static int wm_chat_input_msg_bg = 2131233633;
    public static int wm_chat_item_ai_summary_bullet_visible_bg = 2131235201;
    public static int wm_chat_item_notify_bullet_screen_arrow = 2131233634;
    public static int wm_chat_main_panel_part_top_notify_icon = 2131233635;
    public static int wm_chat_menu_bg = 2131234551;
    public static int wm_chat_menu_copy = 2131233636;
    public static int wm_chat_menu_delete = 2131233637;
    public static int wm_chat_menu_down_arrow = 2131233638;
    /**
     * The menu actions kickout and private_chat each have a _disable variant one above their base
     * value: 2131233639 and 2131233640, and 2131233642 and 2131233643.
     */
    public static int wm_chat_menu_kickout = 2131233639;
    public static int wm_chat_menu_kickout_disable = 2131233640;
    public static int wm_chat_menu_open = 2131233641;
    public static int wm_chat_menu_private_chat = 2131233642;
    public static int wm_chat_menu_private_chat_disable = 2131233643;
    public static int wm_chat_menu_revoke = 2131233644;
    public static int wm_chat_menu_save = 2131233645;
    public static int wm_chat_menu_shadow_bg = 2131233646;
    public static int wm_chat_menu_shield_msg = 2131233647;
    public static int wm_chat_menu_up_arrow = 2131233648;
    public static int wm_chat_message_footer_bg = 2131233649;
    public static int wm_chat_message_notice_top_bar_icon = 2131233650;
    public static int wm_chat_message_send_btn = 2131233651;
    /**
     * The new_bullet_switch icons close, immersive and open take 2131233652 to 2131233654.
     */
    public static int wm_chat_new_bullet_switch_close = 2131233652;
    public static int wm_chat_new_bullet_switch_immersive = 2131233653;
    public static int wm_chat_new_bullet_switch_open = 2131233654;
    public static int wm_chat_normal_tips_icon = 2131234552;
    /**
     * wm_chat_notice at 2131233655 and wm_chat_notice_with_redot at 2131233656 are separate
     * fields, and each is read on its own.
     */
    public static int wm_chat_notice = 2131233655;
    public static int wm_chat_notice_with_redot = 2131233656;
    public static int wm_chat_private_chat_state_tips_bg = 2131234553;
    public static int wm_chat_private_send_all = 2131233657;
    public static int wm_chat_private_send_guest = 2131233658;
    public static int wm_chat_record_msg_clear_btn_bg = 2131233659;
    public static int wm_chat_setting = 2131233660;
    public static int wm_chat_setting_chat_audience = 2131234554;
    public static int wm_chat_setting_chat_guest = 2131234555;
    public static int wm_chat_setting_chat_policy = 2131234556;
    public static int wm_chat_setting_waiting_room = 2131234557;
    public static int wm_chat_unread_msg_icon = 2131234558;

    /**
     * The private constructor blocks outside instantiation, so access goes through the static
     * fields.
     */
    private R$drawable() {
    }
}
