/*
 * A marker annotation with no members, visible to source tools only and dropped from class files.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$DisasterRecoveryAudioButtonStatus {}
