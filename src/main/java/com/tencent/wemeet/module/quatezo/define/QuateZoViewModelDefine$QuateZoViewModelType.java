/*
 * Source-only, member-less annotation that adds nothing to the compiled program.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoViewModelDefine$QuateZoViewModelType {}
