/*
 * Gives integer codes 0 and 1 to the two partner-work callback functions and ties them to a
 * source-retained IntDef, so lint can check ints annotated with it.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.misc.partner_work;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * WemeetPartnerWorkRegister() 这个SDK初始化后回调的功能列表
     */
    @IntDef({
            // Only these two values pass the lint check; with SOURCE retention nothing checks them
            // at runtime.
            PartnerWork_kFuncPartnerWorkDone,
            PartnerWork_kFuncEnvironmentReady,

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPartnerWorkCallFunc {}

    public static final int PartnerWork_kFuncPartnerWorkDone = 0;              //初始化完成
    public static final int PartnerWork_kFuncEnvironmentReady = 1;               //平台初始化完成


}
