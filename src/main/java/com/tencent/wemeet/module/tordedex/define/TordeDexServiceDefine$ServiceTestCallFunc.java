/*
 * Marker annotation with no elements. Source retention drops it at compile time, so runtime code
 * cannot see it.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexServiceDefine$ServiceTestCallFunc {
}
