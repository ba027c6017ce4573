/*
 * Holds one process-wide dark-mode flag in a static field, which starts false; the INSTANCE
 * singleton's getter and setter read and write it.
 */
package com.tencent.wemeet.sdk.app;

public final class AppThemeSettings {

    private static boolean darkMode = false;

    public static final AppThemeSettings INSTANCE = new AppThemeSettings();

    private AppThemeSettings() {
    }

    public final boolean getDarkMode() {
        return darkMode;
    }

    public final void setDarkMode(boolean darkMode) {
        AppThemeSettings.darkMode = darkMode;
    }
}
