/*
 * Holds the integer codes and string names for an app-theme module: the callable functions, the
 * events, and the two theme types. Every value is a compile-time constant, so it is copied into
 * callers when they compile, and each caller must be rebuilt if a value changes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.theme;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * The strings "light" and "dark" sit beside the integer types 1 and 2 further down; nothing in
     * this class converts between the two forms.
     */
    public static final String kThemeTypeLight = "light";
    public static final String kThemeTypeDark = "dark";

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppThemeAppThemeCallFunc {
    }

    /**
     * Call codes run 0 to 10 without gaps, and event codes below restart at 0, so an int is
     * meaningful only with its group.
     */
    public static final int AppTheme_kCallInit = 0;
    public static final int AppTheme_kCallIsMultiThemeEnabled = 1;
    public static final int AppTheme_kCallGetAppTheme = 2;
    public static final int AppTheme_kCallGetAppThemeStr = 3;
    public static final int AppTheme_kCallSetAppTheme = 4;
    public static final int AppTheme_kCallIsFollowSystem = 5;
    public static final int AppTheme_kCallSetFollowSystem = 6;
    public static final int AppTheme_kCallIsEntranceSwitchForceVisible = 7;
    public static final int AppTheme_kCallSetEntranceSwitchForceVisible = 8;
    public static final int AppTheme_kCallIsFollowSystemAlertNeedShow = 9;
    public static final int AppTheme_kCallSetFollowSystemAlertShown = 10;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppThemeAppThemeEvent {
    }

    public static final int AppTheme_kEventAppThemeChanged = 0;
    public static final int AppTheme_kEventEntranceSwitchChanged = 1;
    public static final int AppTheme_kEventShowFollowSystemAlert = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAppThemeAppThemeType {
    }

    /**
     * Theme types start at 1, not 0, so a zero value is not one of them.
     */
    public static final int AppTheme_kTypeLight = 1;
    public static final int AppTheme_kTypeDark = 2;

}
