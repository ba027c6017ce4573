/*
 * Defines int codes for debug-settings states and actions. Each group follows an empty annotation
 * with SOURCE retention, so the annotation leaves nothing in class files and cannot be read by
 * reflection.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.debug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDebugSettingsState {
    }

    public static final int DebugSettings_kStateUpdateData = 1;

    public static final int DebugSettings_kStateUpdateDnsMock = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDebugSettingsAction {
    }

    /**
     * Action codes run from 1 to 10 with no gaps and reuse the values 1 and 2 of the state codes,
     * so a bare int cannot tell a state from an action.
     */
    public static final int DebugSettings_kActionSwitchDebugEnvironment = 1;

    public static final int DebugSettings_kActionClearCache = 2;

    public static final int DebugSettings_kActionSwitchAppid = 3;

    public static final int DebugSettings_kActionSwitchStatisticsDebug = 4;

    public static final int DebugSettings_kActionSwitchMockConfig = 5;

    public static final int DebugSettings_kActionDeleteDatabase = 6;

    public static final int DebugSettings_kActionScanCodeWeChat = 7;

    public static final int DebugSettings_kActionScanCodeWeWork = 8;

    public static final int DebugSettings_kActionDnsMock = 9;

    public static final int DebugSettings_kActionNativeBug = 10;

}
