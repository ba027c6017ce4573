/*
 * Maps the audio module's drawable resource names to static int identifiers. Each field is public
 * static but not final, so its value is not a compile-time constant. Callers read it at run time,
 * it cannot serve as a switch case label, and any code that assigns it changes what every later
 * reader sees.
 */
package com.tencent.wemeet.module.audio;

public final class R$drawable {
    /**
     * The private constructor keeps the class a plain holder of static fields with no instances.
     */
    private R$drawable() {}
    /**
     * Unlike every other entry here, this name lacks the wm_audio_ prefix.
     */
    public static int voice_print_status_bg = 2131234482;
    public static int wm_audio_disconnect_disable = 2131235065;
    public static int wm_audio_disconnect_icon = 2131235066;
    public static int wm_audio_enhance_voice_setting = 2131234876;
    public static int wm_audio_enhance_voice_spread_arraw = 2131234877;
    public static int wm_audio_enhance_voice_switch = 2131234878;
    public static int wm_audio_enhance_voice_toast_bg = 2131234879;
    public static int wm_audio_music_mode_status_stopping = 2131235067;
    public static int wm_audio_music_mode_status_working = 2131235068;
    public static int wm_audio_music_mode_stopping = 2131234880;
    public static int wm_audio_music_mode_working = 2131234881;
    public static int wm_audio_nx_weak_network_guide_bg = 2131234935;
    public static int wm_audio_nx_weak_network_guide_top_bg = 2131234936;
    public static int wm_audio_switch_icon_default = 2131235069;
    public static int wm_audio_switch_icon_disable = 2131235070;
    public static int wm_audio_switch_toolbar = 2131235071;
    public static int wm_audio_switch_toolbar_default = 2131235072;
    public static int wm_audio_switch_toolbar_disable = 2131235073;
    public static int wm_audio_voice_print_buildinmic = 2131234882;
    public static int wm_audio_voice_print_status_stopping = 2131235074;
    public static int wm_audio_voice_print_status_unsupported = 2131235075;
    public static int wm_audio_voice_print_stopping = 2131234883;
    public static int wm_audio_voice_print_unsupported = 2131234884;
    public static int wm_audio_voice_print_unsupported_buildinmic = 2131235076;
    public static int wm_audio_voice_print_working = 2131234885;
}
