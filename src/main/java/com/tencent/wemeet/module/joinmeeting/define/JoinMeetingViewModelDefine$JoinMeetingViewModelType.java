/*
 * Member-less annotation kept in source only; runtime lookups of it always fail.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$JoinMeetingViewModelType {}
