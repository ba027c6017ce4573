/*
 * Marker annotation with no elements; with source retention, the compiler discards it.
 */
package com.tencent.wemeet.module.meetingroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MeetingRoomServiceDefine$ServiceType {
}
