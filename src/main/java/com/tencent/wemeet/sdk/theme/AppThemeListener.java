/*
 * Abstract base for theme listeners tied to an activity: subclasses supply the activity, and the
 * default onAppThemeChanged only logs the follow-system flag and new theme type at level 6.
 * toString builds the label used in that log line.
 */
package com.tencent.wemeet.sdk.theme;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

public abstract class AppThemeListener {
    public abstract AppCompatActivity getActivity();

    public void onAppThemeChanged(boolean followSystem, int newThemeType) {
        LogTag logTag = LogTag.Companion.getDEFAULT();
        LoggerHolder.log(6, logTag.getName(), "[app_theme], " + this + ", followSystem = " + followSystem + ", newThemeType = " + newThemeType, null, "AppThemeListener.kt", "onAppThemeChanged", 10);
    }

    @Override
    public String toString() {
        // Joins the activity's simple class name and hashCode, for example
        // MainActivity.themeListener.12345; it throws if getActivity returns null.
        return getActivity().getClass().getSimpleName() + ".themeListener." + hashCode();
    }
}
