/*
 * Marker with no elements, discarded after compilation, so only source-level tools see it.
 */
package com.tencent.wemeet.module.aisummary.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiSummaryViewModelDefine$AiSummaryStatusBarTopBarIconType {
}
