/*
 * Empty marker annotation with SOURCE retention, invisible in bytecode and to reflection.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$SelectAccountJoinAccountType {}
