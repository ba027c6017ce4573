/*
 * Element-free annotation kept only in source. Reflection cannot find it at run time.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexServiceDefine$ServiceTestEvent {
}
