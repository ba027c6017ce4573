/*
 * Member-free marker annotation kept only in source. Reflection cannot see it.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$TordeDexScheduleGuideProp {
}
