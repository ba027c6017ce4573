/*
 * An empty, source-retained marker annotation that never appears in the compiled class files.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$WarmupInviteDataRequestState {}
