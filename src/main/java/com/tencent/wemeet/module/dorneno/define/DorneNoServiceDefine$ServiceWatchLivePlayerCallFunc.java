/*
 * Marker annotation with no elements, kept only in source and absent at runtime.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoServiceDefine$ServiceWatchLivePlayerCallFunc {
}
