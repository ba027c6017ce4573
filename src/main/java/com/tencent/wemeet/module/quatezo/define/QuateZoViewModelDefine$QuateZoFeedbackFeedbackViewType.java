/*
 * Marker with no elements, kept by the compiler only while compiling.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoViewModelDefine$QuateZoFeedbackFeedbackViewType {}
