/*
 * Empty annotation with SOURCE retention; the compiler discards it, so it never exists at runtime.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingServiceDefine$ServiceTestCallFunc {}
