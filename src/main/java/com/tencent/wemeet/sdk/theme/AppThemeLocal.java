/*
 * Keeps the app's light/dark theme choice in static state shared by all callers: the follow-system
 * flag, a state flow with the applied theme type, and a state flow with the system's theme type.
 * Class initialization reads the saved flag and type from the app settings preferences and applies
 * them. setAppTheme saves a new choice and applies it only when fromUser is false. applyThemeType
 * records each system UI mode change and reapplies the theme while following the system.
 */
package com.tencent.wemeet.sdk.theme;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.SharedPrefsKtKt;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppThemeLocal extends AppThemeBase {
    public static final AppThemeLocal instance = new AppThemeLocal();

    /**
     * Applied theme type; it is 1 until the static block's applyTheme succeeds, and outside
     * follow-system mode it may only be 1 or 2.
     */
    private static final MutableStateFlow<Integer> themeTypeFlow = StateFlowKt.MutableStateFlow(1);

    /**
     * Stays false unless applyTheme gets past its API-level and resource-update check; applyTheme
     * compares against it so night mode -1 is set only when entering follow-system mode.
     */
    private static boolean followSystem;

    /**
     * Declared before the static block so it already holds the system type when the block's
     * applyTheme reads it.
     */
    private static final MutableStateFlow<Integer> sysThemeTypeFlow = StateFlowKt.MutableStateFlow(instance.toThemeType(instance.getUiMode()));

    static {
        boolean followSystem = SharedPrefsKtKt.getAppSettingsPrefs(AppGlobals.INSTANCE.getApplication()).getBoolean("app_theme_follow_system", false);
        int themeType = SharedPrefsKtKt.getAppSettingsPrefs(AppGlobals.INSTANCE.getApplication()).getInt("app_theme_type", 1);
        LogTag logTag = LogTag.Companion.getDEFAULT();
        LoggerHolder.log(6, logTag.getName(), "[app_theme], followSystem = " + followSystem + ", themeType = " + themeType, null, "AppThemeLocal.kt", "<clinit>", 23);
        instance.applyTheme(followSystem, themeType);
    }
    
    private AppThemeLocal() {
    }

    public MutableStateFlow<Integer> getThemeTypeFlow() {
        return themeTypeFlow;
    }

    @Override
    public int getCurrentThemeType() {
        return themeTypeFlow.getValue();
    }

    public boolean isFollowSystem() {
        return followSystem;
    }

    public MutableStateFlow<Integer> getSysThemeTypeFlow() {
        return sysThemeTypeFlow;
    }
    
    /**
     * With fromUser true the choice is only saved and applyTheme is not called here; the static
     * block reads the saved values at class initialization.
     */
    public void setAppTheme(boolean followSystem, int newThemeType, boolean fromUser) {
        LogTag logTag = LogTag.Companion.getDEFAULT();
        String message = "[app_theme], followSystem = " + followSystem + ", newThemeType = " + newThemeType + ", fromUser = " + fromUser
                + ", rawFollowSystem = " + AppThemeLocal.followSystem + ", rawThemeType = " + themeTypeFlow.getValue().intValue()
                + ", sysThemeType = " + sysThemeTypeFlow.getValue().intValue();
        LoggerHolder.log(6, logTag.getName(), message, null, "AppThemeLocal.kt", "setAppTheme$module_core_productMainlandRelease", 32);
        SharedPreferences prefs = SharedPrefsKtKt.getAppSettingsPrefs(AppGlobals.INSTANCE.getApplication());
        prefs.edit().putBoolean("app_theme_follow_system", followSystem).putInt("app_theme_type", newThemeType).apply();
        if (!fromUser) {
            instance.applyTheme(followSystem, newThemeType);
        }
    }

    private void applyTheme(boolean followSystem, int newThemeType) {
        // When following the system, the current system theme type takes precedence.
        if (followSystem) {
            newThemeType = sysThemeTypeFlow.getValue();
        }
        // Below API 29, or when updating the resources' UI mode fails, the method returns early,
        // leaving the flag, flows and listeners unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !AppThemeUtil.INSTANCE.updateUiModeOfResources(AppGlobals.INSTANCE.getApplication(), newThemeType)) {
            return;
        }

        if (followSystem) {
            if (!AppThemeLocal.followSystem) {
                // AppCompatDelegate mode -1 follows the system; it is skipped when already
                // following.
                AppCompatDelegate.setDefaultNightMode(-1);
            }
        } else {
            if (newThemeType == 1) {
                AppCompatDelegate.setDefaultNightMode(1);
            } else if (newThemeType == 2) {
                AppCompatDelegate.setDefaultNightMode(2);
            } else {
                // A type such as 0 or 3 throws here, and only when not following the system.
                throw new IllegalArgumentException("Invalid theme type, themeType = " + newThemeType);
            }
        }

        // The state is updated after the night mode is set, so the notifications below see the new
        // values.
        AppThemeLocal.followSystem = followSystem;
        themeTypeFlow.setValue(newThemeType);

        notifyAppThemeChanged(followSystem, newThemeType);
        AppThemeHost.INSTANCE.setAppTheme(followSystem, newThemeType);
    }

    @Override
    protected void applyThemeType(int UiMode) {
        LogTag logTag = LogTag.Companion.getDEFAULT();
        LoggerHolder.log(6, logTag.getName(), "[app_theme], followSystem = " + followSystem + ", themeType = " + instance.toThemeType(UiMode), null, "AppThemeLocal.kt", "onSysUiModeChanged", 82);

        // Records the system type and reapplies the app theme when following the system.
        sysThemeTypeFlow.setValue(toThemeType(UiMode));
        if (followSystem) {
            // Passing true makes applyTheme read back the system type just stored in the flow.
            applyTheme(true, toThemeType(UiMode));
        }
    }
}
