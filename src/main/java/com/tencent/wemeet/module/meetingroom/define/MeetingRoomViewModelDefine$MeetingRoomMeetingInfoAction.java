/*
 * Annotation without members, using source retention, so it is absent at runtime.
 */
package com.tencent.wemeet.module.meetingroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MeetingRoomViewModelDefine$MeetingRoomMeetingInfoAction {
}
