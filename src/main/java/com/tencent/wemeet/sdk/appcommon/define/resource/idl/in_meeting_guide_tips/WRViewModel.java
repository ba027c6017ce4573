/*
 * Groups six int identifiers for the in-meeting guide tips, three with an Action_ prefix and three
 * with a Prop_ prefix. The class holds no state and has no methods.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_guide_tips;

public class WRViewModel {

    static public final int Action_InMeetingGuideTips_kNextButtonClick = 834850;

    static public final int Action_InMeetingGuideTips_kIntegerGuideTipsType = 129672;

    static public final int Action_InMeetingGuideTips_kStringGuideTipsId = 904583;

    static public final int Prop_InMeetingGuideTips_kBooleanGuideTipsVisible = 1043707;

    static public final int Prop_InMeetingGuideTips_kStringGuideTipsButtonText = 465630;

    static public final int Prop_InMeetingGuideTips_kStringGuideTipsStepInfo = 587094;

}
