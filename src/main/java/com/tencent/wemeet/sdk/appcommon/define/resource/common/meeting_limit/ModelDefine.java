/*
 * Integer codes for the meeting-limit model on the resource-hint window size. Query and
 * size-changed each appear as both a call and an event, and each pair shares its value (0 and 1)
 * across the two sets, so only the set a value is read against tells them apart.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.meeting_limit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int MeetingLimit_kCallFuncQueryResourceHintWindowSize = 0;
    public static final int MeetingLimit_kCallFuncResourceHintWindowSizeChanged = 1;
    public static final int MeetingLimit_kEventQueryResourceHintWindowSize = 0;
    public static final int MeetingLimit_kEventResourceHintWindowSizeChanged = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingLimitMeetingLimitCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingLimitMeetingLimitEvent {}
}
