/*
 * Holds one color resource id; the private constructor blocks instances.
 */
package com.tencent.wemeet.module.tordedex;

public final class R$color {
    public static int sim_interpret_color_in_meeting_switch_lang = 2131100402;

    private R$color() {
    }
}
