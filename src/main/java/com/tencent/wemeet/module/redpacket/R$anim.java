/*
 * Static integer handles for this module's animation resources, passed to Android resource
 * lookups; the private constructor blocks instantiation.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$anim {
    public static int redpacket_anim_in_from_right = 2130772029;

    public static int redpacket_anim_out_to_right = 2130772030;

    public static int redpacket_slide_in_bottom = 2130772031;

    public static int redpacket_slide_out_bottom = 2130772032;

    private R$anim() {
    }
}
