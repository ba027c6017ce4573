/*
 * Empty annotation with source retention, invisible to class-file readers and to reflection.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoViewModelDefine$QuateZoConclusionItemType {}
