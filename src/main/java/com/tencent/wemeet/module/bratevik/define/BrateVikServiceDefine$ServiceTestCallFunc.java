/*
 * Declares an element-free marker annotation that is kept only in source and is absent at runtime.
 */
package com.tencent.wemeet.module.bratevik.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BrateVikServiceDefine$ServiceTestCallFunc {
}
