/*
 * Static integer handles for the module's drawable resources, passed to Android image and
 * background lookups. Several names come in state pairs or triples; each is a separate image, so a
 * caller that switches state must swap to the id that matches it.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$drawable {
    public static int bg_red_pack_new_coming = 2131230961;

    public static int btn_rp_shape_corner = 2131231070;

    public static int ic_rp_recv_cover_bg = 2131231363;

    public static int in_red_packet_loading = 2131231509;

    public static int red_packet_im_extension_item = 2131232796;

    /**
     * The normal and press entries are separate drawables, listed next to
     * red_packet_im_extension_item.
     */
    public static int red_packet_imextension_item_normal = 2131232797;

    public static int red_packet_imextension_item_press = 2131232798;

    public static int red_packet_land_bg_corner = 2131231751;

    public static int red_packet_land_header_view_bg = 2131231752;

    public static int red_packet_land_img_bg = 2131231753;

    public static int red_packet_land_inputcontent_corner = 2131231754;

    public static int red_packet_land_paymsg_bg_corner = 2131231755;

    public static int red_packet_message_recipient_icon = 2131232799;

    public static int red_packet_message_send_bg = 2131232800;

    /**
     * The init and open icons are distinct handles; the caller picks one per message state.
     */
    public static int red_packet_message_send_icon_init = 2131232801;

    public static int red_packet_message_send_icon_open = 2131232802;

    /**
     * The disable and normal toolbar icons are swapped by callers; neither switches on its own.
     */
    public static int toolbar_icon_redpocket_disable = 2131231917;

    public static int toolbar_icon_redpocket_normal = 2131231918;

    public static int user_list_tag_indicator = 2131231967;

    public static int wm_red_packet_detail_back_icon = 2131234689;

    public static int wm_red_packet_ic_normal_back = 2131234690;

    public static int wm_red_packet_ic_rp_best_lucky = 2131234691;

    public static int wm_red_packet_ic_rp_close_page = 2131234692;

    public static int wm_red_packet_ic_rp_end_flag = 2131234693;

    public static int wm_red_packet_ic_rp_guide_line_arrow = 2131234694;

    public static int wm_red_packet_ic_rp_left_slide = 2131234695;

    public static int wm_red_packet_ic_rp_loading = 2131234696;

    public static int wm_red_packet_ic_rp_new_coming = 2131234697;

    public static int wm_red_packet_ic_rp_open_redpacket = 2131234698;

    public static int wm_red_packet_ic_rp_start_flag = 2131234699;

    public static int wm_red_packet_ic_rp_unpack_cover_bg = 2131234700;

    public static int wm_red_packet_ic_rp_unpack_cover_head_bg = 2131234701;

    public static int wm_red_packet_icon_more_red_packets = 2131234702;

    public static int wm_red_packet_icon_more_red_packets_disable = 2131234703;

    public static int wm_red_packet_item_red_packet_unpack_background = 2131234704;

    public static int wm_red_packet_red_btn_selector = 2131234705;

    /**
     * The disabled, normal and selected send-button images are three separate resources, listed
     * next to the wm_red_packet_red_btn_selector handle.
     */
    public static int wm_red_packet_send_btn_disabled = 2131234706;

    public static int wm_red_packet_send_btn_normal = 2131234707;

    public static int wm_red_packet_send_btn_selected = 2131234708;

    public static int wm_red_packet_unpack_head_background = 2131234709;

    private R$drawable() {
    }
}
