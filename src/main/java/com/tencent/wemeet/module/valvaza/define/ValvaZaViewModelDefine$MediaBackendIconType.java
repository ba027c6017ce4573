/*
 * Marker annotation without elements; compilation drops it, so runtime code cannot see it.
 */
package com.tencent.wemeet.module.valvaza.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValvaZaViewModelDefine$MediaBackendIconType {
}
