/*
 * Source-retained marker annotation with no elements, invisible to reflection after compilation.
 */
package com.tencent.wemeet.module.valvaza.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValvaZaServiceDefine$ServiceTestCallFunc {
}
