/*
 * Marker with no elements; SOURCE retention drops it from class files, so reflection never sees
 * it.
 */
package com.tencent.wemeet.module.aisummary.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiSummaryServiceDefine$ServiceTestCallFunc {
}
