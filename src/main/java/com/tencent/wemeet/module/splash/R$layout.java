/*
 * Integer resource ids for the splash module's four layouts. The private constructor blocks
 * instances.
 */
package com.tencent.wemeet.module.splash;

public final class R$layout {
    public static int wm_splash_activity_new_user_guide = 2131494514;
    public static int wm_splash_activity_splash = 2131494515;
    public static int wm_splash_item_page_new_user_guide = 2131494516;
    public static int wm_splash_web_activity = 2131494517;

    private R$layout() {}
}
