/*
 * Empty annotation type; source retention means compiled code carries no trace.
 */
package com.tencent.wemeet.module.meetingroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MeetingRoomViewModelDefine$MeetingRoomMeetingInfoProp {
}
