/*
 * Source-retained marker annotation with no elements; runtime lookups of it find nothing.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$DorneNoPushInfoItemType {
}
