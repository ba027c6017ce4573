/*
 * Has no elements and SOURCE retention, so reflection at runtime can never find it.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$DisasterRecoveryProp {}
