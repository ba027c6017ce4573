/*
 * Marker annotation without elements; the compiler drops it, so runtime code cannot read it.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$DorneNoIconAction {
}
