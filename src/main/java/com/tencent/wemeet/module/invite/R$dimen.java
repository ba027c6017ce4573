/*
 * Names seven dimension resources of the invite module by int identifier. Code reads them as plain
 * static fields, because the private constructor blocks creating an instance.
 */
package com.tencent.wemeet.module.invite;

public final class R$dimen {
    public static int invite_dial_margin_left_right = 2131165572;
    public static int invite_list_item_avatar_width = 2131166220;
    public static int invite_mra_fragment_padding_left = 2131167170;
    public static int invite_mra_item_height = 2131165962;
    public static int invite_mra_margin_start = 2131165963;
    public static int invite_rich_text_meeting_dialog_margin = 2131166221;
    public static int invite_rich_text_meeting_info_margin = 2131166177;

    private R$dimen() {
    }
}
