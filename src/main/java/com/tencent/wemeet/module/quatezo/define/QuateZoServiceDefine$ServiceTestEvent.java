/*
 * Member-less annotation discarded at compilation, leaving nothing for reflection to find.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoServiceDefine$ServiceTestEvent {}
