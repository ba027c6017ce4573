/*
 * Element-less marker kept only in source; no @Target limits where it may be placed.
 */
package com.tencent.wemeet.module.aisummary.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiSummaryServiceDefine$ServiceTestEvent {
}
