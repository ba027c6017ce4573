/*
 * Maps dimension resource names to int ids; each id is resolved to a size through Resources at run
 * time, so the number stored here is a lookup key, not a measurement. The fields are public static
 * but not final, so they are not compile-time constants: a read returns the field's current value,
 * and none of them can serve as a switch case label.
 */
package com.tencent.wemeet.module.member;

public final class R$dimen {
    /**
     * Resolving an id gives different integers depending on the call: getDimensionPixelSize rounds
     * and keeps a nonzero size at one pixel or more, while getDimensionPixelOffset truncates, so a
     * dimension of 2.6 px yields 3 and 2 respectively.
     */
    public static int control_btn_land_height = 2131166307;

    public static int control_btn_portrait_height = 2131166308;

    /**
     * Fields follow name order, not value order: this 2131166285 is below the 2131166307 of
     * control_btn_land_height listed above it, so nothing should assume the ids rise down the
     * list.
     */
    public static int dialog_bot_pull_stream_button_margin = 2131166285;

    public static int dialog_bot_pull_stream_common = 2131166286;

    public static int dialog_bot_pull_stream_title_margin = 2131166287;

    public static int dialog_share_confirm_avatar_width = 2131166031;

    public static int dialog_share_confirm_member_divider_width = 2131166032;

    public static int dialog_share_confirm_member_margin = 2131166033;

    public static int floating_emoji_anim_bg_la_height = 2131166326;

    public static int floating_emoji_anim_bg_la_width = 2131166327;

    public static int floating_emoji_anim_bg_radius = 2131166328;

    public static int floating_emoji_anim_bg_size = 2131166329;

    public static int floating_emoji_anim_la_size = 2131166330;

    public static int floating_emoji_anim_land_bg_radius = 2131166331;

    public static int floating_emoji_anim_po_size = 2131166332;

    public static int floating_emoji_item_po_size = 2131166333;

    public static int floating_emoji_la_margin_vertical = 2131166334;

    public static int floating_emoji_po_margin_vertical = 2131166335;

    public static int interactive_icon_size = 2131166373;

    public static int interactive_icon_vip_margin_start = 2131166374;

    public static int interactive_icon_vip_size = 2131166375;

    public static int interactive_item_size = 2131166376;

    public static int interactive_layout_margin_top = 2131166377;

    public static int member_emoji_guide_anim_height = 2131166380;

    public static int member_emoji_guide_btn_radius = 2131166381;

    public static int member_emoji_guide_height = 2131166382;

    public static int member_emoji_guide_margin = 2131166383;

    public static int member_emoji_guide_margin_btn = 2131166384;

    public static int member_emoji_guide_width = 2131166385;

    public static int raise_hand_drawable_padding = 2131166386;

    public static int raise_hand_height = 2131166387;

    public static int upgrade_btn_height = 2131166417;

    public static int upgrade_close_margin_end = 2131166418;

    public static int upgrade_close_margin_top = 2131166419;

    public static int upgrade_close_radius = 2131166420;

    public static int upgrade_close_size = 2131166421;

    public static int upgrade_desc_margin = 2131166422;

    public static int upgrade_height = 2131166423;

    public static int upgrade_height_land = 2131166424;

    public static int upgrade_pag_margin = 2131166425;

    public static int upgrade_pag_width = 2131166426;

    public static int upgrade_title_margin = 2131166427;

    public static int wm_in_meeting_bottom_control_height = 2131166310;

    /**
     * The private constructor, together with the final class, blocks instantiation from outside
     * and subclassing, leaving the class a holder of static ids.
     */
    private R$dimen() {
    }
}
