/*
 * Marker annotation with no elements, present in source and absent from bytecode.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$LiveSettingVmLiveSettingVm {
}
