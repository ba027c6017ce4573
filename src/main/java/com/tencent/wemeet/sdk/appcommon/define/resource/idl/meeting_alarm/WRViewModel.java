/*
 * Holds ids for a meeting-alarm banner: three actions, a map prop whose entries are keyed by the
 * AlarmInfoFields strings, and a standalone boolean prop. Visibility is stored inside the map as
 * kBooleanVisible rather than as a prop of its own.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.meeting_alarm;

public class WRViewModel {
    public static final int Action_MeetingAlarm_kClickExtraBtn = 742071;
    public static final int Action_MeetingAlarm_kAlarmInfoClick = 616468;
    /**
     * The name places this event after the animation that kIntegerAnimationType and the two
     * AnimationTitle keys describe.
     */
    public static final int Action_MeetingAlarm_kAlarmInfoAnimationEnd = 268817;
    public static final int Prop_MeetingAlarm_kMapAlarmInfo = 1066128;
    public static final String Prop_MeetingAlarm_AlarmInfoFields_kBooleanVisible = "MeetingAlarmAlarmInfoFields_kBooleanVisible";
    public static final String Prop_MeetingAlarm_AlarmInfoFields_kStringTitle = "MeetingAlarmAlarmInfoFields_kStringTitle";
    public static final String Prop_MeetingAlarm_AlarmInfoFields_kStringBtnTitle = "MeetingAlarmAlarmInfoFields_kStringBtnTitle";
    /**
     * The three Integer-named keys (MeetingInfoType, AnimationType, BtnType) hold codes whose
     * values are not defined in this class.
     */
    public static final String Prop_MeetingAlarm_AlarmInfoFields_kIntegerMeetingInfoType = "MeetingAlarmAlarmInfoFields_kIntegerMeetingInfoType";
    public static final String Prop_MeetingAlarm_AlarmInfoFields_kStringBtnTips = "MeetingAlarmAlarmInfoFields_kStringBtnTips";
    public static final String Prop_MeetingAlarm_AlarmInfoFields_kIntegerAnimationType = "MeetingAlarmAlarmInfoFields_kIntegerAnimationType";
    public static final String Prop_MeetingAlarm_AlarmInfoFields_kStringAnimationTopTitle = "MeetingAlarmAlarmInfoFields_kStringAnimationTopTitle";
    public static final String Prop_MeetingAlarm_AlarmInfoFields_kStringAnimationBottomTitle = "MeetingAlarmAlarmInfoFields_kStringAnimationBottomTitle";
    public static final String Prop_MeetingAlarm_AlarmInfoFields_kIntegerBtnType = "MeetingAlarmAlarmInfoFields_kIntegerBtnType";
    /**
     * This prop sits outside the AlarmInfo map, so it has its own id rather than being a map
     * field.
     */
    public static final int Prop_MeetingAlarm_kBooleanArrowUp = 274863;
}
