/*
 * Empty annotation whose SOURCE retention keeps it out of bytecode and out of reflection.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$DisasterRecoveryAction {}
