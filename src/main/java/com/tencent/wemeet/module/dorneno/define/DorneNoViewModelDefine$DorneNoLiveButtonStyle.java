/*
 * Marker annotation with no elements; its source retention keeps it out of class files.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$DorneNoLiveButtonStyle {
}
