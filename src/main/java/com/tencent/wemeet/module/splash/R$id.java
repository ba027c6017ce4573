/*
 * Integer ids for the splash module's views, with one public static field per id. The private
 * constructor blocks instances, so the class only holds these values.
 */
package com.tencent.wemeet.module.splash;

public final class R$id {
    public static int btnSkip = 2131299116;
    public static int ivSlashEnter = 2131299164;
    public static int ivSplashBackground = 2131299166;
    public static int ivSplashEnter = 2131300361;
    public static int iv_guide_background = 2131297302;
    public static int pageDotView = 2131297663;
    public static int root_View = 2131297843;
    public static int tvAd = 2131299264;
    public static int tvSkip = 2131299288;
    public static int userGuideList = 2131298653;

    private R$id() {}
}
