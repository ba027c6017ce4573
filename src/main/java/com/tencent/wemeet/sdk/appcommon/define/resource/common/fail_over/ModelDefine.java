/*
 * Declares one call id, 0, for starting a fail-over check, beside an empty source-only annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.fail_over;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFailOverFailOverCallFunc {}

    public static final int FailOver_kCallFuncStartFailOverCheck  = 0;

}
