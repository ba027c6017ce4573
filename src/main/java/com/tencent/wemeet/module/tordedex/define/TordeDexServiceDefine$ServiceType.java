/*
 * Source-retained marker annotation without elements. It leaves nothing at runtime.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexServiceDefine$ServiceType {
}
