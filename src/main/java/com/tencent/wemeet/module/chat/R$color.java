/*
 * Maps color names to int identifiers through public static fields of a final class that cannot be
 * instantiated. Each field is a plain static int, not final, so callers read its current value at
 * run time, and code with access to the class may reassign it. Fields are listed by name, not by
 * value.
 */
package com.tencent.wemeet.module.chat;

/**
 * Final, so no subclass can add colors or hide these fields; callers reach every value as R$color
 * plus the field name.
 */
public final class R$color {
    /**
     * Values do not follow the names: chat_bg is 2131099732 and chat_extension_item_disable_color
     * is 2131099733, yet chat_message_file_item_normal_bg_color jumps to 2131100202. Code must
     * look each color up by field rather than by adding an offset to another value.
     */
    public static int chat_bg = 2131099732;
    public static int chat_extension_item_disable_color = 2131099733;
    public static int chat_extension_item_enable_color = 2131099734;
    public static int chat_message_file_item_normal_bg_color = 2131100202;
    public static int chat_message_file_item_select_bg_color = 2131100203;
    public static int chat_message_file_name_text_color = 2131100204;
    public static int chat_message_file_progress_color = 2131100205;
    public static int chat_message_file_size_text_color = 2131100206;
    public static int chatting_download_btn_color = 2131100207;
    public static int chatting_download_btn_text_color = 2131100208;
    public static int chatting_download_cancel_text_color = 2131100210;
    public static int chatting_download_file_name_text_color = 2131100211;
    public static int chatting_download_file_size_text_color = 2131100212;
    public static int chatting_download_file_status_text_color = 2131100213;
    public static int chatting_download_progress_bg_color = 2131100214;
    public static int chatting_download_progress_color = 2131100215;
    public static int chatting_download_tips = 2131100216;
    public static int chatting_download_title = 2131100217;
    public static int chatting_download_toast_bg = 2131100218;
    public static int chatting_network_error_background_color = 2131099740;
    public static int chatting_record_empty_text_color = 2131099743;
    public static int iv_bullet_show_color_black = 2131100156;
    public static int iv_bullet_show_color_blue = 2131100157;
    public static int red_packet_sender_text_color = 2131099995;
    /**
     * The three wm_chat_ai_summary entries run 2131101432 to 2131101434, but the next field,
     * wm_chat_chat_message_file_bg_color, is 2131101278, which is lower than all three; the order
     * here is alphabetical only.
     */
    public static int wm_chat_ai_summary_speaker_bg = 2131101432;
    public static int wm_chat_ai_summary_speaker_text_color = 2131101433;
    public static int wm_chat_ai_summary_text_color = 2131101434;
    public static int wm_chat_chat_message_file_bg_color = 2131101278;
    public static int wm_chat_chatting_download_cancel_stroke_color = 2131100536;
    public static int wm_chat_chatting_download_save_btn_bg_border_color = 2131100537;
    public static int wm_chat_chatting_main_panel_part_top_notify_bg = 2131100538;
    public static int wm_chat_chatting_main_panel_part_top_notify_button = 2131100539;
    public static int wm_chat_chatting_network_error_retry_text_color = 2131100540;
    public static int wm_chat_chatting_network_error_tip_color = 2131100541;
    public static int wm_chat_chatting_notify_bullet_content = 2131100542;
    public static int wm_chat_emoji_keyboard_button_send_bg = 2131100543;
    public static int wm_chat_emoji_keyboard_button_send_empty_bg = 2131100544;
    public static int wm_chat_list_message_header_private_color = 2131100545;
    public static int wm_chat_list_message_header_text_color = 2131100546;
    public static int wm_chat_list_message_text_color_bg = 2131100547;
    public static int wm_chat_list_message_text_color_receive = 2131100548;
    public static int wm_chat_list_message_text_color_send = 2131100549;
    public static int wm_chat_message_notice_top_bar_bg = 2131100550;
    public static int wm_chat_text_tertiary = 2131101435;
    public static int wm_select_background = 2131100126;

    private R$color() {
    }
}
