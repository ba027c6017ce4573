/*
 * Defines the numbered events and call functions of a controller monitor settings model, covering
 * multi-screen info, display mirroring, single-screen default config, picture scale and
 * multi-monitor layouts. Events run from 0 to 1 and calls from 0 to 9, so equal numbers appear in
 * both sets.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.settings.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int ControllerMonitorSetting_kEventUpdateMultiScreenInfo = 0;
    public static final int ControllerMonitorSetting_kEventUpdateSingleScreenDefaultConfig = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerMonitorSettingControllerMonitorSettingEvent {
    }

    public static final int ControllerMonitorSetting_kCallFuncGetMultiScreenInfo = 0;
    /**
     * Codes 1 and 2 both deal with mirroring. Codes 3/4 and 5/6 each pair a getter with the setter
     * for the same config.
     */
    public static final int ControllerMonitorSetting_kCallFuncSetDisplaysMirrored = 1;
    public static final int ControllerMonitorSetting_kCallFuncSetIsDisplayMirrorResult = 2;
    public static final int ControllerMonitorSetting_kCallFuncGetSingleScreenDefaultConfig = 3;
    public static final int ControllerMonitorSetting_kCallFuncSetSingleScreenDefaultConfig = 4;
    public static final int ControllerMonitorSetting_kCallFunGetPictureScaleConfig = 5;
    public static final int ControllerMonitorSetting_kCallFunSetPictureScaleConfig = 6;
    public static final int ControllerMonitorSetting_kCallFunGetSelectedSingleScreenConfig = 7;
    public static final int ControllerMonitorSetting_kCallFuncGetMultiMonitorLayoutList = 8;
    public static final int ControllerMonitorSetting_kCallFuncSetMultiScreenConfigSettings = 9;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerMonitorSettingControllerMonitorSettingCallFunc {
    }
}
