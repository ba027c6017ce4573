/*
 * Declares an element-free annotation with source retention, so it never appears at runtime.
 */
package com.tencent.wemeet.module.bratevik.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BrateVikServiceDefine$ServiceType {
}
