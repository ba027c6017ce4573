/*
 * Defines five event codes and five call-function codes for MeetingPrecipitation, each numbered 0
 * to 4. Each set is followed by an empty annotation that is kept only in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_precipitation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Events and call functions pair by name with equal values. For example,
     * HasMeetingPrecipitation is 0 in both, so an event value maps to the call function of the
     * same name.
     */
    public static final int MeetingPrecipitation_kEventHasMeetingPrecipitation = 0;
    public static final int MeetingPrecipitation_kEventUpdateHasMeetingPrecipitation = 1;
    public static final int MeetingPrecipitation_kEventUpdateAttachedMeetingInfo = 2;
    public static final int MeetingPrecipitation_kEventCheckMeetingPrecipitationForInvitationMeeting = 3;
    public static final int MeetingPrecipitation_kEventUpdateMeetingPrecipitationForInvitationMeeting = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingPrecipitationEvent{}
    public static final int MeetingPrecipitation_kCallFuncHasMeetingPrecipitation = 0;
    public static final int MeetingPrecipitation_kCallFuncUpdateHasMeetingPrecipitation = 1;
    public static final int MeetingPrecipitation_kCallFuncUpdateAttachedMeetingInfo = 2;
    public static final int MeetingPrecipitation_kCallFuncCheckMeetingPrecipitationForInvitationMeeting = 3;
    public static final int MeetingPrecipitation_kCallFuncUpdateMeetingPrecipitationForInvitationMeeting = 4;

    /**
     * With source retention only, this marker is gone from compiled classes and does not limit
     * which ints can be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingPrecipitationCallFunc{}

}
