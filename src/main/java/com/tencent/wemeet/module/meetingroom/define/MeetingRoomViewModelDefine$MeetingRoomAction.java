/*
 * Element-free annotation kept only in source, so it never reaches class files.
 */
package com.tencent.wemeet.module.meetingroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MeetingRoomViewModelDefine$MeetingRoomAction {
}
