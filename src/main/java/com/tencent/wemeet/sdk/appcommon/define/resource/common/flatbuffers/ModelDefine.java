/*
 * Declares a single call id, 1, for reporting analytics; this group starts at 1 rather than 0.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.flatbuffers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFlatbuffersFlatbuffersEventCallFunc {}

    public static final int Flatbuffers_kCallFuncReportAnalytics  = 1;

}
