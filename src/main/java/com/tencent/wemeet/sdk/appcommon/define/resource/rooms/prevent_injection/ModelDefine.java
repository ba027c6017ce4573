/*
 * Numbers the prevent-injection call functions 0 to 3 and lists all four in a single source-only
 * IntDef for lint checking of annotated int arguments.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.prevent_injection;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int PreventInjection_kCallFuncSetConfigPath = 0;
    public static final int PreventInjection_kCallFuncStartupInfoReport = 1;
    public static final int PreventInjection_KCallFuncContinunousCrashMarkingSet = 2;
    public static final int PreventInjection_kCallFuncWaitStartupMarkingClear = 3;

    /**
     * The annotation spans several lines but is one list; all four constants appear in it, so any
     * value from 0 to 3 passes lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PreventInjection_kCallFuncSetConfigPath, PreventInjection_kCallFuncStartupInfoReport,
            PreventInjection_KCallFuncContinunousCrashMarkingSet,
            PreventInjection_kCallFuncWaitStartupMarkingClear})
    public @interface wemeetPreventInjectionPreventInjectionCallFunc {}
}
