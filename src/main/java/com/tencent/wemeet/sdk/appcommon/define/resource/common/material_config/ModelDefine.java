/*
 * Integer codes for the material-config model: one call code and one event code, both 0, grouped
 * by marker annotations kept only in source, which leave nothing behind at runtime.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.material_config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int MaterialConfig_kCallFuncGetProfileButtonConfig = 0;
    public static final int MaterialConfig_kEventGetProfileButtonConfigSuccess = 0;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMaterialConfigCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMaterialConfigEvent {}
}
