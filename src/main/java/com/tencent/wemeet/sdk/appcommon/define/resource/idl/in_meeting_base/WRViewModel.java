/*
 * Holds nine int property identifiers for an in-meeting base view model. Their tags mark them as
 * strings, integers, booleans and one map, and no field keys are defined for that map.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_base;

public class WRViewModel {
    public static final int Prop_InMeetingBase_kStringWndIcon = 183597;

    public static final int Prop_InMeetingBase_kStringWndTitle = 496111;

    public static final int Prop_InMeetingBase_kIntegerMeetingMode = 944485;

    public static final int Prop_InMeetingBase_kIntegerLayoutType = 905158;

    public static final int Prop_InMeetingBase_kBooleanCooperationEditing = 275666;

    public static final int Prop_InMeetingBase_kStringCurrentMeetingSubject = 635239;

    public static final int Prop_InMeetingBase_kMapShowVideoLoadingFrame = 1053169;

    public static final int Prop_InMeetingBase_kBooleanRemoteControlVisible = 698463;

    public static final int Prop_InMeetingBase_kBooleanSettingShowToolbarAlways = 1007410;
}
