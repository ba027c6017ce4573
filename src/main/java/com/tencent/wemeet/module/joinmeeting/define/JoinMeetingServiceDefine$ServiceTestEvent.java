/*
 * A member-less marker annotation that is kept only in source and is absent from class files.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingServiceDefine$ServiceTestEvent {}
