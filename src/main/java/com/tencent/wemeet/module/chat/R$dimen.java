/*
 * Maps dimension names to int identifiers in public static, non-final fields of a final,
 * non-instantiable class. Many names come in landscape and portrait pairs, and nothing here links
 * a pair or chooses between its members. Fields sort by name, but their values do not follow that
 * order, so no value can be computed from another.
 */
package com.tencent.wemeet.module.chat;

/**
 * Declared final so the set of dimension fields cannot be extended by subclassing.
 */
public final class R$dimen {
    /**
     * Each field is static but not final, so its value is not a compile-time constant. It cannot
     * be a switch case label, and readers see whatever value the field holds when it is read.
     */
    public static int chat_bottom_left_edt_padding_landscape = 2131165289;
    public static int chat_bottom_left_edt_padding_portrait = 2131165290;
    public static int chat_bottom_left_padding_landscape = 2131165291;
    public static int chat_bottom_left_padding_portrait = 2131165292;
    /**
     * The height pair shows the orientation split: chat_bottom_view_height_landscape is 2131165293
     * and its portrait twin is 2131165294, adjacent values for adjacent names.
     */
    public static int chat_bottom_view_height_landscape = 2131165293;
    public static int chat_bottom_view_height_portrait = 2131165294;
    public static int chat_extension_item_radius = 2131165295;
    public static int chat_extension_size = 2131165296;
    /**
     * This input-frame group starts a second numeric run, 2131166196 to 2131166202. That is far
     * from the chat_bottom group above, at 2131165289 to 2131165296, even though the names sit
     * next to each other.
     */
    public static int chat_input_frame_padding_bottom_landscape = 2131166196;
    public static int chat_input_frame_padding_bottom_portrait = 2131166197;
    public static int chat_input_frame_padding_keyboard_landscape = 2131166198;
    public static int chat_input_frame_padding_keyboard_portrait = 2131166199;
    public static int chat_input_frame_padding_left_landscape = 2131166200;
    public static int chat_input_frame_padding_left_portrait = 2131166201;
    /**
     * chat_input_frame_padding_right has no landscape or portrait variant, unlike the left and
     * bottom paddings, so one value serves both orientations.
     */
    public static int chat_input_frame_padding_right = 2131166202;
    /**
     * The chat_menu entries drop back to 2131166078, below the input-frame values just above, so a
     * range check on values would not match the grouping by name.
     */
    public static int chat_menu_arrow_height = 2131166078;
    public static int chat_menu_item_height = 2131166079;
    public static int chat_menu_item_horizontal_padding = 2131166080;
    public static int chat_menu_item_padding_bottom = 2131166081;
    public static int chat_menu_item_padding_top = 2131166082;
    public static int chat_menu_item_text_size = 2131166083;
    public static int chat_menu_item_vertical_padding = 2131166084;
    public static int chat_menu_margin_split = 2131166085;
    public static int chat_message_file_bg_border = 2131166086;
    public static int chat_message_file_bg_radius = 2131166087;
    public static int chat_message_file_download_cancel_margin = 2131166088;
    public static int chat_message_file_download_cancel_size = 2131166089;
    public static int chat_message_file_height = 2131166090;
    public static int chat_message_file_margin = 2131166091;
    public static int chat_message_file_margin_top = 2131166092;
    public static int chat_message_file_name_max_width = 2131166093;
    public static int chat_message_file_size = 2131166094;
    public static int chat_message_file_text_margin_left = 2131166095;
    public static int chat_message_file_text_size = 2131166096;
    public static int chat_message_file_width = 2131166097;
    /**
     * chat_message_image_corners_radius is 2131167168, far outside the 2131166086 to 2131166097
     * run of its chat_message_file neighbours.
     */
    public static int chat_message_image_corners_radius = 2131167168;
    public static int chat_message_menu_arrow_margin = 2131166098;
    /**
     * Receiver panel padding follows the same scheme as the input frame: left has a landscape and
     * a portrait value, right has one value.
     */
    public static int chat_receiver_panel_padding_left_landscape = 2131166203;
    public static int chat_receiver_panel_padding_left_portrait = 2131166204;
    public static int chat_receiver_panel_padding_right = 2131166205;
    public static int chat_record_list_margin_top = 2131165297;
    public static int chat_send_button_list_padding_bottom = 2131166206;
    public static int chat_send_button_list_padding_horizontal_landscape = 2131166207;
    public static int chat_send_button_list_padding_horizontal_portrait = 2131166208;
    public static int chat_send_button_list_padding_top = 2131166209;
    public static int chatting_download_back_margin_start = 2131166099;
    public static int chatting_download_back_size = 2131166100;
    public static int chatting_download_btn_height = 2131166101;
    public static int chatting_download_btn_margin = 2131166102;
    public static int chatting_download_btn_radius = 2131166103;
    public static int chatting_download_btn_width = 2131166104;
    public static int chatting_download_cancel_margin_top = 2131166105;
    public static int chatting_download_cancel_radius = 2131166106;
    public static int chatting_download_cancel_width = 2131166107;
    public static int chatting_download_close_margin_end = 2131166108;
    public static int chatting_download_close_size = 2131166109;
    public static int chatting_download_file_name_margin_top = 2131166111;
    public static int chatting_download_file_name_text_size = 2131166112;
    public static int chatting_download_file_size_margin_top = 2131166113;
    public static int chatting_download_file_size_text_size = 2131166114;
    public static int chatting_download_header_height = 2131166115;
    public static int chatting_download_header_title_text_size = 2131166116;
    public static int chatting_download_icon_margin_top = 2131166117;
    public static int chatting_download_icon_size = 2131166118;
    /**
     * The landscape margins list 2131166119 and then 2131166121, skipping 2131166120.
     * chatting_download_portrait_margin_btn_main, at 2131166129, has no landscape field under this
     * prefix; the only landscape btn_main field is
     * wm_chat_chatting_download_landscape_margin_btn_main, at 2131166481.
     */
    public static int chatting_download_landscape_margin_btn_cancel = 2131166119;
    public static int chatting_download_landscape_margin_chatting_file = 2131166121;
    public static int chatting_download_landscape_margin_chatting_progress = 2131166122;
    public static int chatting_download_landscape_margin_file_tips = 2131166123;
    public static int chatting_download_landscape_margin_tv_chatting_file_name = 2131166124;
    public static int chatting_download_landscape_margin_tv_chatting_file_size = 2131166125;
    public static int chatting_download_landscape_margin_tv_file_process_title = 2131166126;
    public static int chatting_download_margin20 = 2131166127;
    public static int chatting_download_portrait_margin_btn_cancel = 2131166128;
    public static int chatting_download_portrait_margin_btn_main = 2131166129;
    public static int chatting_download_portrait_margin_chatting_file = 2131166130;
    public static int chatting_download_portrait_margin_chatting_progress = 2131166131;
    public static int chatting_download_portrait_margin_file_tips = 2131166132;
    public static int chatting_download_portrait_margin_tv_chatting_file_name = 2131166133;
    public static int chatting_download_portrait_margin_tv_chatting_file_size = 2131166134;
    public static int chatting_download_portrait_margin_tv_file_process_title = 2131166135;
    public static int chatting_download_progress_bg_radius = 2131166136;
    public static int chatting_download_progress_height = 2131166137;
    public static int chatting_download_progress_margin_top = 2131166138;
    public static int chatting_download_progress_width = 2131166139;
    public static int chatting_download_title_margin = 2131166140;
    public static int chatting_download_toast_margin_bottom = 2131166141;
    public static int chatting_download_toast_padding_horizontal = 2131166142;
    public static int chatting_download_toast_padding_vertical = 2131166143;
    public static int chatting_download_toast_radius = 2131166144;
    public static int chatting_progress_margin1 = 2131166145;
    /**
     * emoji_bullet_item_height and emoji_bullet_item_width are 2131165407 and 2131165408.
     * inmeeting_bullet_min_height jumps to 2131166372, while inmeeting_bullet_mask_width is
     * 2131165538.
     */
    public static int emoji_bullet_item_height = 2131165407;
    public static int emoji_bullet_item_width = 2131165408;
    public static int inmeeting_bullet_mask_width = 2131165538;
    public static int inmeeting_bullet_min_height = 2131166372;
    public static int inmeeting_chat_input_margin_right_landscape = 2131165542;
    public static int inmeeting_chat_input_margin_right_portrait = 2131165543;
    public static int inmeeting_chat_input_padding = 2131165544;
    public static int inmeeting_chat_input_text_size = 2131165545;
    /**
     * The send button width has a bound pair: min is 2131165980 and max is 2131165979. The max
     * field holds the smaller identifier, so identifier order says nothing about which size is
     * larger.
     */
    public static int inmeeting_chat_send_max_width = 2131165979;
    public static int inmeeting_chat_send_min_width = 2131165980;
    public static int inmeeting_chat_send_right_landscape = 2131165546;
    public static int inmeeting_quick_reply_icon = 2131165561;
    public static int inmeeting_quick_reply_input_height = 2131165562;
    public static int inmeeting_quick_reply_input_margin_bottom = 2131165563;
    public static int inmeeting_quick_reply_input_margin_left = 2131165564;
    public static int inmeeting_quick_reply_input_margin_right = 2131165565;
    public static int inmeeting_quick_reply_input_margin_right_land = 2131165566;
    public static int inmeeting_quick_reply_input_margin_top = 2131165567;
    public static int watch_live_bg_margin_bottom = 2131165837;
    public static int wm_chat_bullet_container_margin_end = 2131167250;
    public static int wm_chat_bullet_height = 2131167251;
    public static int wm_chat_chatting_download_file_btn_text_size = 2131166478;
    /**
     * The loading button margin-top comes in two variants, suffixed la and po, at 2131166479 and
     * 2131166480; nothing here selects between them.
     */
    public static int wm_chat_chatting_download_file_loading_btn_la_margin_top = 2131166479;
    public static int wm_chat_chatting_download_file_loading_btn_po_margin_top = 2131166480;
    public static int wm_chat_chatting_download_landscape_margin_btn_main = 2131166481;
    public static int wm_chat_chatting_download_unavailable_preview_btn_border = 2131166482;

    /**
     * The private constructor keeps outside code from creating instances, so access goes through
     * the static fields.
     */
    private R$dimen() {
    }
}
