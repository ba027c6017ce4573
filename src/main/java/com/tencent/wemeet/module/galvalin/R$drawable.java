/*
 * Holds Android drawable resource identifiers for the galvalin module; a private constructor
 * blocks instances, so the six fields are read statically by class name.
 */
package com.tencent.wemeet.module.galvalin;

public final class R$drawable {
    private R$drawable() {
    }

    public static int wm_operating_activities_bg_btn = 2131233921;
    public static int wm_operating_activities_bg_btn_disable = 2131233922;
    public static int wm_operating_activities_bg_btn_selector = 2131233923;
    public static int wm_operating_activities_bg_card = 2131233924;
    public static int wm_operating_activities_bg_indicator_normal = 2131233925;
    public static int wm_operating_activities_bg_indicator_selected = 2131233926;
}
