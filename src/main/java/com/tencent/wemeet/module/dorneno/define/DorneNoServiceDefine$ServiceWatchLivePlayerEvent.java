/*
 * Marker annotation with no elements; source retention means reflection never sees it.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoServiceDefine$ServiceWatchLivePlayerEvent {
}
