/*
 * Declares a marker annotation with no elements, retained only in source, so reflection cannot see
 * it.
 */
package com.tencent.wemeet.module.bratevik.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BrateVikServiceDefine$ServiceTestEvent {
}
