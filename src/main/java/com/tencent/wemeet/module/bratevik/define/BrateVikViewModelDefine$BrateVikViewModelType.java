/*
 * Declares a marker annotation with no elements whose source-only retention makes it invisible to
 * reflection.
 */
package com.tencent.wemeet.module.bratevik.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BrateVikViewModelDefine$BrateVikViewModelType {
}
