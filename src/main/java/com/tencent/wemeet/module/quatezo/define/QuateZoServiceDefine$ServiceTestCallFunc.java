/*
 * Empty marker annotation with source retention, so compiled classes keep no trace of it.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoServiceDefine$ServiceTestCallFunc {}
