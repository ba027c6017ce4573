/*
 * Marker annotation without elements, kept only in source code.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$DorneNoProp {
}
