/*
 * Marker annotation with no elements, retained only in source and dropped afterwards.
 */
package com.tencent.wemeet.module.meetingroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MeetingRoomViewModelDefine$MeetingRoomProp {
}
