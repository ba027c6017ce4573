/*
 * Integer resource ids for the splash module's drawables, held in public static fields that
 * callers read by name.
 */
package com.tencent.wemeet.module.splash;

/**
 * The private constructor keeps the class from being instantiated.
 */
public final class R$drawable {
    public static int wm_splash_bg_indicator_splash_un_use_state = 2131233987;
    public static int wm_splash_bg_indicator_splash_use_state = 2131233988;
    public static int wm_splash_bg_splash_skip = 2131233989;
    public static int wm_splash_btn = 2131233990;

    private R$drawable() {}
}
