/*
 * Declares two call ids for fetching internationalized strings, numbered 1 and 2; no id 0 is
 * defined.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.i18n_dynamic_res;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface I18nDynamicResCallFunc {}

    // 获取国际化资源
    public static final int I18nDynamicRes_kCallFuncGetI18nStringResource  = 1;

    // 获取多语言全量国际化资源
    public static final int I18nDynamicRes_kCallFuncGetI18nWholeStringResource  = 2;

}
