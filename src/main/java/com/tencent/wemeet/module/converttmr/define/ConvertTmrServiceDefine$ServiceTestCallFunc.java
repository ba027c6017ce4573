/*
 * Declares a memberless annotation that is kept only in source and never compiled into classes.
 */
package com.tencent.wemeet.module.converttmr.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConvertTmrServiceDefine$ServiceTestCallFunc {
}
