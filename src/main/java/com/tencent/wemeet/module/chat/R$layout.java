/*
 * Maps layout names to int identifiers in public static, non-final fields of a final class with a
 * private constructor. Layouts for the main chat panel use a chat_main_ prefix with
 * extension_layout and message_part subgroups, while wm_chat_ names sit apart in value. No value
 * can be derived from another, so each must be read from its own field.
 */
package com.tencent.wemeet.module.chat;

/**
 * Final, which blocks subclasses from adding layout fields.
 */
public final class R$layout {
    /**
     * activity_chat_after_meeting_notice is 2131494165, while the other activity_chat layouts lie
     * between 2131492910 and 2131493749, so the activity_ prefix does not bound a value range.
     */
    public static int activity_chat_after_meeting_notice = 2131494165;
    public static int activity_chat_file_preview = 2131493748;
    public static int activity_chat_image_preview = 2131492910;
    public static int activity_chat_record = 2131492911;
    public static int activity_chat_record_download = 2131493749;
    public static int chat_download_view = 2131493759;
    public static int chat_emoji_bubble_item = 2131494190;
    public static int chat_item_header = 2131492997;
    public static int chat_layout_bullet_container = 2131493760;
    public static int chat_main_container_part_header = 2131493866;
    public static int chat_main_container_part_loading = 2131493867;
    public static int chat_main_container_part_retry = 2131493868;
    public static int chat_main_extension_layout_input = 2131493869;
    /**
     * The chat_main_extension_layout_message group runs 2131493870 to 2131493877 in name order,
     * except message_face, which is 2131494191 and sits outside the run.
     */
    public static int chat_main_extension_layout_message_container = 2131493870;
    public static int chat_main_extension_layout_message_face = 2131494191;
    public static int chat_main_extension_layout_message_file = 2131493871;
    public static int chat_main_extension_layout_message_image = 2131493872;
    public static int chat_main_extension_layout_message_list = 2131493873;
    public static int chat_main_extension_layout_message_notice = 2131493874;
    public static int chat_main_extension_layout_message_open_app = 2131493875;
    public static int chat_main_extension_layout_message_text = 2131493876;
    public static int chat_main_extension_layout_message_tip = 2131493877;
    public static int chat_main_full_view = 2131494192;
    public static int chat_main_input_container = 2131493878;
    public static int chat_main_input_view = 2131493879;
    /**
     * The message parts file, header, image, notice and open_app take 2131493880 to 2131493884.
     * The avatar and footer parts are separate wm_chat_main_message_part fields at 2131494376 and
     * 2131494377.
     */
    public static int chat_main_message_part_file = 2131493880;
    public static int chat_main_message_part_header = 2131493881;
    public static int chat_main_message_part_image = 2131493882;
    public static int chat_main_message_part_notice = 2131493883;
    public static int chat_main_message_part_open_app = 2131493884;
    public static int chat_main_panel_part_chat_key_error = 2131493885;
    /**
     * chat_main_panel_root_view is 2131493887 and separator_line is 2131493888; 2131493886 is
     * unused here, coming after part_chat_key_error at 2131493885.
     */
    public static int chat_main_panel_root_view = 2131493887;
    public static int chat_main_panel_separator_line = 2131493888;
    public static int chat_main_top_bar_view = 2131493889;
    public static int chat_msg_menu = 2131493761;
    public static int chat_receiver_view = 2131493890;
    /**
     * The record item parts file, message, open_app and tip use the values 2131493762, 2131493000,
     * 2131493671 and 2131493001. The face and notice parts are the wm_chat_record_item_part fields
     * at 2131494381 and 2131494382.
     */
    public static int chat_record_item_part_file = 2131493762;
    public static int chat_record_item_part_message = 2131493000;
    public static int chat_record_item_part_open_app = 2131493671;
    public static int chat_record_item_tip = 2131493001;
    public static int chat_send_camera_photo_button = 2131493891;
    public static int chat_setting_view = 2131493763;
    public static int chat_toolbar_chat_view = 2131493002;
    public static int dialog_private_chat_user_select = 2131493034;
    public static int fragment_live_player_im = 2131493059;
    public static int fragment_notice = 2131494205;
    public static int fragment_user_list_chatting = 2131493066;
    public static int in_meeting_message_item = 2131493106;
    public static int item_all_message_layout = 2131493797;
    public static int item_emoji_danmu_comment = 2131493144;
    public static int item_live_player_chat = 2131493151;
    public static int item_member_group_title = 2131493155;
    public static int item_message_menu = 2131493798;
    public static int item_more_unit = 2131493160;
    public static int item_notice_bullet_screen = 2131493643;
    /**
     * item_private_chat_member_select_item, at 2131493167, and
     * item_private_chat_member_select_title, at 2131494226, form a pair with unrelated values.
     */
    public static int item_private_chat_member_select_item = 2131493167;
    public static int item_private_chat_member_select_title = 2131494226;
    /**
     * The bullet-screen item layouts include redpacket, redpacket_recipient and text at
     * 2131493176, 2131493177 and 2131493185, and notice at 2131493643. The wm_chat footer and
     * notify items are at 2131494372 and 2131494373.
     */
    public static int item_redpacket_bullet_screen = 2131493176;
    public static int item_redpacket_recipient_bullet_screen = 2131493177;
    public static int item_text_bullet_screen = 2131493185;
    public static int item_webinar_welcome_tips = 2131493486;
    public static int layout_bullet_control_view = 2131493207;
    public static int layout_emoji_bubble = 2131493210;
    public static int layout_file = 2131493802;
    public static int layout_msg_fail = 2131493225;
    public static int layout_share_open_app_msg = 2131493675;
    public static int layout_webinar_trail_chat_tips = 2131493807;
    public static int notice_main_view = 2131493644;
    public static int private_search_list_view = 2131493315;
    public static int settings_activity_chat = 2131493345;
    public static int view_real_search_private_chat = 2131493396;
    public static int wm_chat_arrow_tips_toolbar_bubble = 2131494639;
    public static int wm_chat_bottom_loading_view = 2131494712;
    public static int wm_chat_file_preview_activity = 2131494370;
    public static int wm_chat_file_preview_layout = 2131494371;
    public static int wm_chat_item_ai_summary_bullet = 2131494889;
    public static int wm_chat_item_business_bullet = 2131494640;
    public static int wm_chat_item_footer_bullet_screen = 2131494372;
    public static int wm_chat_item_notify_bullet_screen = 2131494373;
    public static int wm_chat_layout_arrow_tips_bubble_toolbar = 2131494374;
    public static int wm_chat_layout_new_bullet = 2131494375;
    /**
     * This name spells messsage with three s letters, at 2131494818, and any reference must match
     * it exactly. It is distinct from wm_chat_message_layout_image_with_text at 2131494819.
     */
    public static int wm_chat_main_extension_layout_message_business = 2131494641;
    public static int wm_chat_main_extension_layout_messsage_image_with_text = 2131494818;
    public static int wm_chat_main_message_part_avatar = 2131494376;
    public static int wm_chat_main_message_part_footer = 2131494377;
    public static int wm_chat_message_face_layout = 2131494379;
    public static int wm_chat_message_layout_image_with_text = 2131494819;
    public static int wm_chat_message_notice_top_bar = 2131494380;
    public static int wm_chat_private_chat_state_tips = 2131494713;
    public static int wm_chat_record_item_part_face = 2131494381;
    public static int wm_chat_record_item_part_notice = 2131494382;
    public static int wm_chat_record_msg_list_extension = 2131494714;
    public static int wm_chat_record_view = 2131494715;
    public static int wm_chat_unread = 2131494716;
    /**
     * The user-chat panels download, member and setting run 2131494383 to 2131494385, followed by
     * the container view and the list view at 2131494386 and 2131494387.
     */
    public static int wm_chat_user_chat_panel_download = 2131494383;
    public static int wm_chat_user_chat_panel_member = 2131494384;
    public static int wm_chat_user_chat_panel_setting = 2131494385;
    public static int wm_chat_user_list_chatting_container_view = 2131494386;
    public static int wm_chat_user_list_chatting_view = 2131494387;

    /**
     * The private constructor keeps outside code from instantiating the class.
     */
    private R$layout() {
    }
}
