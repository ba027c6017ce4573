/*
 * Static integer handles for the module's color resources, resolved at run time through Android
 * color lookups. The fields are public and not final, so callers read the value held at run time
 * instead of having it inlined as a constant.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$color {
    public static int chatting_line_color = 2131099737;

    public static int red_pack_count = 2131099989;

    public static int red_packet_bg = 2131099991;

    public static int red_packet_change_text_color = 2131099992;

    public static int red_packet_entry_disable_color = 2131100321;

    public static int red_packet_entry_enable_color = 2131100322;

    public static int red_packet_inputview_divider_color = 2131099993;

    public static int red_packet_lucky_recipients = 2131099994;

    public static int red_packet_sender_text_color = 2131099995;

    public static int red_packet_text_color = 2131099996;

    public static int user_list_top_head_bg_color = 2131100046;

    public static int wm_red_packet_money = 2131100125;

    public static int wm_red_packet_send_text_selector = 2131101374;

    /**
     * Private so the class is only used through its static fields.
     */
    private R$color() {
    }
}
