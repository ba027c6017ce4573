/*
 * Integer resource id of the splash module's only style, in one field.
 */
package com.tencent.wemeet.module.splash;

public final class R$style {
    public static int WMSplash_AmsSwipeBackTheme = 2131755781;

    private R$style() {}
}
