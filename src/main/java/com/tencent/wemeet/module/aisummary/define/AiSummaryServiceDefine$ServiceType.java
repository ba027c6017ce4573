/*
 * Source-only marker without elements, so run-time code cannot detect it.
 */
package com.tencent.wemeet.module.aisummary.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiSummaryServiceDefine$ServiceType {
}
