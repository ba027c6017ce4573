/*
 * Static handles for the module's layout resources, passed to setContentView or
 * LayoutInflater.inflate; inflating a layout builds the view tree whose views are then found
 * through the R$id handles.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$layout {
    public static int activity_red_packet_gallery = 2131492955;

    public static int activity_single_red_packet_gallery = 2131492966;

    public static int bonus_pay_view = 2131493537;

    public static int item_red_packet_cover = 2131493169;

    public static int item_red_packet_detail = 2131493170;

    public static int item_red_packet_detail_senderinfo = 2131493171;

    public static int item_red_packet_gallery_detail = 2131493172;

    public static int item_red_packet_receiver = 2131493173;

    public static int item_red_packet_recipients = 2131493174;

    public static int item_red_packet_senderinfo = 2131493175;

    public static int red_packet_activity_bonus_pay = 2131493318;

    public static int red_packet_detail_header_view = 2131493319;

    /**
     * The recipient and send message layouts are separate files, so a change to one does not reach
     * the other.
     */
    public static int red_packet_extension_layout_message_recipient = 2131494017;

    public static int red_packet_extension_layout_message_send = 2131494018;

    /**
     * red_packet_fragment_bonus_pay and its _land variant are separate layouts; the caller chooses
     * which to inflate, and both must declare any id the shared lookup code expects.
     */
    public static int red_packet_fragment_bonus_pay = 2131493320;

    public static int red_packet_fragment_bonus_pay_land = 2131493321;

    public static int red_packet_gallery_detail = 2131493322;

    public static int red_packet_gallery_view = 2131493586;

    public static int red_packet_im_send_entry = 2131494019;

    public static int red_packet_load_more = 2131493323;

    public static int red_packet_message_send_content = 2131494020;

    public static int red_packet_toolbar_red_packet_view = 2131493324;

    private R$layout() {
    }
}
