/*
 * Marker annotation with no elements whose source retention hides it from reflection.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$DorneNoViewModelType {
}
