/*
 * Integer resource ids for the splash module's text strings, held in public static fields. A
 * private constructor keeps the class from being instantiated.
 */
package com.tencent.wemeet.module.splash;

public final class R$string {
    /**
     * The fields are not final, so they are not compile-time constants. Callers read their values
     * at run time instead of copying them in when compiled.
     */
    public static int wm_splash_1_bg = 2131691211;
    public static int wm_splash_2_bg = 2131691212;
    public static int wm_splash_3_bg = 2131691213;
    public static int wm_splash_4_bg = 2131691214;
    public static int wm_splash_amsActionAdTips = 2131691019;
    public static int wm_splash_amsAdSkipTextContent = 2131691020;
    public static int wm_splash_amsAdTips = 2131691021;
    public static int wm_splash_amsLoadFaiedTips = 2131691022;
    public static int wm_splash_amsStartLoadTips = 2131691023;
    public static int wm_splash_inMeetingNowAllowAdTips = 2131691024;
    public static int wm_splash_open_directly = 2131691215;
    public static int wm_splash_reward_ad_error_tips = 2131691025;
    public static int wm_splash_skip = 2131691216;

    private R$string() {}
}
