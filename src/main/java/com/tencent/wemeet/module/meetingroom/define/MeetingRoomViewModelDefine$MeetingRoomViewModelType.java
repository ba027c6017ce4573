/*
 * Annotation with no elements and source retention, so reflection cannot see it.
 */
package com.tencent.wemeet.module.meetingroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MeetingRoomViewModelDefine$MeetingRoomViewModelType {
}
