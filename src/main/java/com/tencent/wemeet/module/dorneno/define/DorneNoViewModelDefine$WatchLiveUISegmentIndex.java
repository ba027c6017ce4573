/*
 * Elementless marker annotation kept only in source, never stored in class files.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$WatchLiveUISegmentIndex {
}
