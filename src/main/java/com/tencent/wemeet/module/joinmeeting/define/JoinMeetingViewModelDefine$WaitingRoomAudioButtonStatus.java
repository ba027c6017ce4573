/*
 * Marker annotation with no members that survives only in source, not in compiled classes.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$WaitingRoomAudioButtonStatus {}
