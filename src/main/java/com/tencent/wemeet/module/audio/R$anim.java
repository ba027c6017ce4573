/*
 * Holds the audio module's animation resource identifier as a static int field.
 */
package com.tencent.wemeet.module.audio;

public final class R$anim {
    private R$anim() {}
    public static int fade_out_anim = 2130772072;
}
