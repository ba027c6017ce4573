/*
 * Marker annotation with no elements; reflection cannot read it because retention is source-only.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$WatchLiveUIControlAction {
}
