/*
 * Holds the follow-system flag and theme type in static fields and applies requested themes
 * through resources and AppCompatDelegate night modes, notifying listeners only when either value
 * changes. System UI mode changes are applied only while following the system; notifySession
 * passes RemoteRuntime's id to AppThemeSession.
 */
package com.tencent.wemeet.sdk.theme;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.wemeet.ipc.RemoteRuntime;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

public final class AppThemeRemote extends AppThemeBase {
    private static boolean followSystem;
    public static final AppThemeRemote instance = new AppThemeRemote();
    private static int themeType = 1;

    private AppThemeRemote() {
    }

    @Override
    public int getCurrentThemeType() {
        return themeType;
    }

    @Override
    protected void applyThemeType(int UiMode) {
        LogTag logTag = LogTag.Companion.getDEFAULT();
        LoggerHolder.log(6, logTag.getName(), "[app_theme], followSystem = " + followSystem + ", themeType = " + instance.toThemeType(UiMode), null, "AppThemeRemote.kt", "onSysUiModeChanged", 54);
        // While following, the new system type goes through setAppTheme(true, ...); otherwise the
        // change is only logged.
        if (followSystem) {
            setAppTheme(true, toThemeType(UiMode));
        }
    }

    public void notifySession() {
        AppThemeSession.INSTANCE.init(RemoteRuntime.INSTANCE.getRemoteId());
    }

    public void setAppTheme(boolean followSystem, int newThemeType) {
        LogTag logTag = LogTag.Companion.getDEFAULT();
        String message = "[app_theme], followSystem = " + followSystem + ", rawFollowSystem = " + AppThemeRemote.followSystem + ", newThemeType = " + newThemeType
                + ", rawThemeType = " + themeType;
        LoggerHolder.log(6, logTag.getName(), message, null, "AppThemeRemote.kt", "setAppTheme", 20);

        // There is no API level check here, unlike AppThemeLocal; a false result leaves night mode
        // and state untouched.
        if (!AppThemeUtil.INSTANCE.updateUiModeOfResources(AppGlobals.INSTANCE.getApplication(), newThemeType)) {
            return;
        }

        if (followSystem) {
            if (!AppThemeRemote.followSystem) {
                AppCompatDelegate.setDefaultNightMode(-1);
            }
        } else {
            if (newThemeType == 1) {
                AppCompatDelegate.setDefaultNightMode(1);
            } else if (newThemeType == 2) {
                AppCompatDelegate.setDefaultNightMode(2);
            } else {
                throw new IllegalArgumentException("Invalid theme type, themeType = " + newThemeType);
            }
        }

        // Night mode is set before this check, so a repeated request still reaches
        // AppCompatDelegate but notifies nobody; for example stored (false, 1) with request
        // (false, 1) returns here, while (false, 2) stores 2 and notifies.
        if (AppThemeRemote.followSystem == followSystem && themeType == newThemeType) {
            return;
        }

        AppThemeRemote.followSystem = followSystem;
        themeType = newThemeType;

        notifyAppThemeChanged(followSystem, newThemeType);
    }
}
