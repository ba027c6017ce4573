/*
 * Integer codes for the material model: two call-function codes and two event codes, both numbered
 * from 0. Fetching the list (call 0) and fetch completion (event 0) share a value but belong to
 * different sets.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.material;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int Material_kCallFuncFetchMaterialList = 0;
    public static final int Material_kCallFuncUpdateSingleDynamicRes = 1;
    public static final int Material_kEventFetchMaterialListComplete = 0;
    public static final int Material_kEventResDownloadComplete = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMaterialCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMaterialEvent {}
}
