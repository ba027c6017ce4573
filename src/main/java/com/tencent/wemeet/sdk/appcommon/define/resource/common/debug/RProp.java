/*
 * Holds four int property ids for debug settings, 30010 to 30013 with no gaps, beside an empty
 * marker annotation that the compiler discards because its retention is SOURCE.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.debug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropDebugSettingsVmDebugSettingsVm {
    }

    public static final int DebugSettingsVm_kInfo = 30010;

    public static final int DebugSettingsVm_kDatabaseDir = 30011;

    public static final int DebugSettingsVm_kOpenScanWebView = 30012;

    public static final int DebugSettingsVm_kDnsMockChecked = 30013;

}
