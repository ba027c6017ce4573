/*
 * Declares a single int identifier, 790009, for the Schedule group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.schedule;

public class WRViewModel {
    // Schedule
    public static final int Prop_Schedule_kIntegerMeetingSubjectLengthLimit = 790009;

}
