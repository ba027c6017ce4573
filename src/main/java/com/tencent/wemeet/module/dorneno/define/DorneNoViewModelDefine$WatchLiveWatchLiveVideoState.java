/*
 * Marker annotation without elements whose source retention keeps it from runtime code.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$WatchLiveWatchLiveVideoState {
}
