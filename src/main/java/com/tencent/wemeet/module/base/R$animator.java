/*
 * Holds two int animator identifiers, numbered one apart, for callers to read by name.
 */
package com.tencent.wemeet.module.base;

public final class R$animator {
    private R$animator() {
    }

    public static int in_meeting_floating_mic_fade = 0x7f020003;
    public static int in_meeting_floating_mic_show = 0x7f020004;
}
