/*
 * Source-only marker annotation with no elements, absent from compiled classes and reflection.
 */
package com.tencent.wemeet.module.valvaza.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValvaZaViewModelDefine$ValvaZaViewModelType {
}
