package com.tencent.wemeet.module.audio;

/**
 * Holds two dimension resource identifiers as static ints; the class has no instances.
 */
public final class R$dimen {
    private R$dimen() {}
    public static int wm_audio_phone_call_audio_avatar_size = 2131167208;
    public static int wm_audio_phone_call_audio_member_margin_top = 2131167209;
}
