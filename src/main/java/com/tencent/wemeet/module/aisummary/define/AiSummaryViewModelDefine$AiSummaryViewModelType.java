/*
 * Source-retained marker with no elements and no @Target restricting its placement.
 */
package com.tencent.wemeet.module.aisummary.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiSummaryViewModelDefine$AiSummaryViewModelType {
}
