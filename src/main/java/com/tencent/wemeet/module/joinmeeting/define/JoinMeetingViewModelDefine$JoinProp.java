/*
 * An empty marker annotation that the compiler removes because its retention is SOURCE.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$JoinProp {}
