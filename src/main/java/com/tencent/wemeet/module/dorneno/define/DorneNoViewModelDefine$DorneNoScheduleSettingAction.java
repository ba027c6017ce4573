/*
 * Marker annotation with no elements; compilation discards it, leaving nothing for reflection.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$DorneNoScheduleSettingAction {
}
