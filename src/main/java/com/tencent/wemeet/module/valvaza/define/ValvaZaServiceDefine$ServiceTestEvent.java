/*
 * Marker annotation with no elements, kept only in source.
 */
package com.tencent.wemeet.module.valvaza.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValvaZaServiceDefine$ServiceTestEvent {
}
