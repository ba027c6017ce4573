/*
 * SOURCE retention means this empty marker annotation never reaches the compiled classes.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$JoinJoinMode {}
