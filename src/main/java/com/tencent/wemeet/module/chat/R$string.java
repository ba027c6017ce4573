/*
 * Maps string names to int identifiers held in public static, non-final fields of a final class
 * that outside code cannot instantiate. Values are listed by name, not by number.
 */
package com.tencent.wemeet.module.chat;

public final class R$string {
    /**
     * The abt_in_meeting trio runs 2131689540 to 2131689542, while the chat_record and chat_send
     * pair follows at 2131689609 and 2131689610.
     */
    public static int abt_in_meeting_bullet_emoji = 2131689540;
    public static int abt_in_meeting_bullet_send_text = 2131689541;
    public static int abt_in_meeting_chat_img_msg = 2131689542;
    public static int bullet_notice_detail_str = 2131690401;
    public static int bullet_notice_str = 2131690402;
    public static int chat_all_info_tips = 2131690865;
    public static int chat_notice_empty_str = 2131690410;
    public static int chat_notice_over_tip = 2131690411;
    public static int chat_record_private_label = 2131689609;
    public static int chat_send_failed = 2131689610;
    public static int chatting_message_send = 2131689617;
    public static int meeting_chat_private_sendto = 2131689840;
    public static int notice_detail_str = 2131690404;
    public static int notice_str = 2131690407;
    public static int user_list_tag_chatting = 2131690290;
    public static int wm_chat_avatar_content_description = 2131691240;
    public static int wm_chat_bullet_sender_msg = 2131691161;
    /**
     * The bullet switch texts, off and on, are 2131691241 and 2131691242; they are separate fields
     * and each is read on its own.
     */
    public static int wm_chat_bullet_switch_off = 2131691241;
    public static int wm_chat_bullet_switch_on = 2131691242;
    public static int wm_chat_delete = 2131691243;
    public static int wm_chat_emoji = 2131691202;
    public static int wm_chat_full_screen = 2131691244;
    public static int wm_chat_me = 2131690987;
    public static int wm_chat_message_default_text = 2131691203;
    public static int wm_chat_save_local_btn = 2131690989;
    /**
     * wm_chat_say at 2131690990 and wm_chat_say_to at 2131690991 are consecutive but distinct.
     */
    public static int wm_chat_say = 2131690990;
    public static int wm_chat_say_to = 2131690991;
    public static int wm_chat_send_img = 2131691204;
    public static int wm_chat_split_screen = 2131691245;
    public static int wm_chat_text_input_btn = 2131691246;

    private R$string() {
    }
}
