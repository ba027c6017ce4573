package com.tencent.wemeet.module.audio;

/**
 * Holds two color resource identifiers; the private constructor blocks instantiation.
 */
public final class R$color {
    private R$color() {}
    public static int wm_audio_color_text_disabled = 2131101412;
    public static int wm_audio_icon_color_text_disabled = 2131101413;
}
