/*
 * Defines integer codes for personal materials in three groups: one event at 0, one call function
 * at 1 and three material types from 0 to 2. Each group sits under an empty annotation kept only
 * in source. The values are compile-time constants inlined into callers, so any change needs every
 * user recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.personal_materilas;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 智能个人资料
 */
public class ModelDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMaterilasEvent {

    }

    public final static int PersonalMaterilas_kEventPersonalMaterilaSaveCompleted = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMaterilasCallFunc {

    }

    public final static int PersonalMaterilas_kCallFuncRequestDynamicPromptMessage = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPersonalMaterilasMaterialType {

    }

    public final static int PersonalMaterilas_kNone = 0;
    public final static int PersonalMaterilas_kVideoResolution = 1;
    public final static int PersonalMaterilas_kAssistant = 2;

}
