/*
 * Static integer handles for the module's dimension resources, which callers turn into pixel sizes
 * through Android's Resources dimension lookups. The int stored in each field is only a handle,
 * not a size, so using it directly as a pixel value gives a meaningless number. As in the sibling
 * classes, the fields are public and not final.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$dimen {
    public static int in_meeting_floating_red_packet_frame_margin_bottom_immersive = 2131165498;

    public static int red_packet_bg_min_width = 2131165718;

    public static int red_packet_bonus_bg_corner = 2131165719;

    public static int red_packet_bonus_money_end_margin = 2131165720;

    public static int red_packet_bonus_money_text_size = 2131165721;

    public static int red_packet_bonus_money_top_margin = 2131165722;

    public static int red_packet_change_label_left_margin = 2131165723;

    public static int red_packet_change_label_text_size = 2131165724;

    public static int red_packet_change_label_top_margin = 2131165725;

    public static int red_packet_common_item_size = 2131165925;

    public static int red_packet_detail_avatar_size = 2131165726;

    /**
     * The _land fields sit beside differently named counterparts, such as
     * red_packet_refund_text_bottom_margin_land next to wm_red_packet_refund_text_bottom_margin,
     * and which one applies is decided by the code that reads them.
     */
    public static int red_packet_detail_list_height_land = 2131165727;

    public static int red_packet_detail_list_width_land = 2131165728;

    public static int red_packet_header_min_height = 2131165729;

    public static int red_packet_im_extension_radius = 2131166250;

    public static int red_packet_im_extension_size = 2131166251;

    public static int red_packet_img_bg_radius = 2131165730;

    public static int red_packet_input_divider_width = 2131165731;

    public static int red_packet_inputcontent_top_margin = 2131165732;

    public static int red_packet_inputview_divider_start_margin = 2131165733;

    public static int red_packet_land_inner_width = 2131165734;

    public static int red_packet_money_symbol_right_margin = 2131165735;

    public static int red_packet_money_symbol_text_size = 2131165736;

    public static int red_packet_money_text_size = 2131165737;

    public static int red_packet_money_text_top_margin = 2131165738;

    public static int red_packet_page_body_start_margin = 2131165739;

    public static int red_packet_pay_people_left_margin = 2131165740;

    public static int red_packet_pay_people_top_margin = 2131165741;

    public static int red_packet_paymsg_padding = 2131165742;

    public static int red_packet_paymsg_padding_bottom = 2131165743;

    public static int red_packet_paymsg_padding_start = 2131165744;

    public static int red_packet_paymsg_padding_top = 2131165745;

    public static int red_packet_paymsg_spacing = 2131165746;

    public static int red_packet_paymsg_text_size = 2131165747;

    public static int red_packet_paymsg_top_margin = 2131165748;

    public static int red_packet_paymsg_width = 2131165749;

    public static int red_packet_recipient_avatar_size = 2131165750;

    public static int red_packet_recv_avatar_size = 2131165751;

    /**
     * Changing this handle without also checking wm_red_packet_refund_text_bottom_margin can leave
     * the two orientations out of step, because they are separate resources with separate values.
     */
    public static int red_packet_refund_text_bottom_margin_land = 2131165753;

    public static int red_packet_refund_text_size = 2131165754;

    public static int red_packet_send_btn_left_margin = 2131165755;

    public static int red_packet_send_btn_right_margin = 2131165756;

    public static int red_packet_send_btn_start_margin = 2131165757;

    public static int red_packet_send_btn_text_size = 2131165758;

    public static int red_packet_send_btn_top_margin = 2131165759;

    public static int red_packet_send_btn_width = 2131165760;

    public static int red_packet_window_width_land = 2131165761;

    /**
     * The textSize fields keep their names as they stand; the pixel size still comes from the
     * resource at lookup time, scaled for the device when the resource is declared in sp.
     */
    public static int textSize10sp = 2131167171;

    public static int textSize12sp = 2131167172;

    public static int textSize13sp = 2131167173;

    public static int textSize14sp = 2131167174;

    public static int textSize16sp = 2131167175;

    public static int textSize17sp = 2131167176;

    public static int textSize18sp = 2131167177;

    public static int textSize20sp = 2131167178;

    public static int textSize22sp = 2131167179;

    public static int textSize24sp = 2131167180;

    public static int textSize40sp = 2131167181;

    /**
     * These three indicator handles are separate resources, so resizing one does not resize the
     * others.
     */
    public static int user_list_tag_indicator_height = 2131165828;

    public static int user_list_tag_indicator_random_width = 2131165829;

    public static int user_list_tag_indicator_width = 2131165830;

    public static int wm_red_packet_bg_min_height = 2131167200;

    public static int wm_red_packet_refund_text_bottom_margin = 2131167201;

    /**
     * Private so the class is used only through its static fields.
     */
    private R$dimen() {
    }
}
