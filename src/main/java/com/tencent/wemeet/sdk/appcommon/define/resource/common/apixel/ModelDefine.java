/*
 * Integer ids for capture control, covering reset, start and complete. Each exists as a function
 * to call, valued 0 to 2, and as an event reported back with the same values in the same order.
 * Both sets are source-retained IntDefs checked only by Android lint.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.apixel;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    @IntDef({
            Apixel_kCallResetCapture,
            Apixel_kCallStartCapture,
            Apixel_kCallCompleteCapture,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApixelCallFunc {
    }
    public static final int Apixel_kCallResetCapture = 0;
    public static final int Apixel_kCallStartCapture = 1;
    public static final int Apixel_kCallCompleteCapture = 2;

    /**
     * Event names use the kEventFunc prefix, while the functions use kCall.
     */
    @IntDef({
            Apixel_kEventFuncResetCapture,
            Apixel_kEventFuncStartCapture,
            Apixel_kEventFuncCompleteCapture,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApixelEvent {
    }
    public static final int Apixel_kEventFuncResetCapture = 0;
    public static final int Apixel_kEventFuncStartCapture = 1;
    public static final int Apixel_kEventFuncCompleteCapture = 2;
}
