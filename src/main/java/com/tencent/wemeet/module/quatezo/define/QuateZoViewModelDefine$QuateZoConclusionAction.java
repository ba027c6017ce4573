/*
 * Exists only in source; once compiled, annotated elements show no sign of it.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoViewModelDefine$QuateZoConclusionAction {}
