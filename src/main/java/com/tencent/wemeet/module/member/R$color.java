/*
 * Maps color resource names to int ids that Android resolves at run time through Resources, for
 * instance with getColor to an ARGB int.
 */
package com.tencent.wemeet.module.member;

public final class R$color {

    public static int floating_emoji_anim_bg = 2131100451;

    public static int hands_up_black = 2131100453;

    public static int hands_up_desc = 2131100454;

    public static int member_emoji_reply_btn = 2131100461;

    public static int member_emoji_reply_tip = 2131100462;

    public static int member_emoji_reply_tip_action = 2131100463;

    public static int wm_member_waitingroom_unable_allow_color = 2131100581;

    private R$color() {
    }
}
