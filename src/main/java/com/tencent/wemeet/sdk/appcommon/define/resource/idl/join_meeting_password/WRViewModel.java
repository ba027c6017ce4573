/*
 * Declares int ids for the join-meeting-password view model. Action_ constants name events and
 * Prop_ constants name state. No entry here is map-valued, so the file has no String field keys.
 * As static final ints, the values are inlined at compile time, so callers see a change only after
 * they are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.join_meeting_password;

public class WRViewModel {
    public static final int Action_JoinMeetingPassword_kClose = 148255;
    public static final int Action_JoinMeetingPassword_kJoin = 565194;
    /**
     * The Boolean or String inside an action's name marks the payload it is named for; kClose and
     * kJoin name none.
     */
    public static final int Action_JoinMeetingPassword_kBooleanSwitchPwdSetting = 171620;
    public static final int Action_JoinMeetingPassword_kStringPwdInputChanged = 1000385;
    public static final int Prop_JoinMeetingPassword_kStringPwdInputTitle = 849639;
    public static final int Prop_JoinMeetingPassword_kStringConfirmBtnText = 713055;
    public static final int Prop_JoinMeetingPassword_kStringCancelBtnText = 119895;
    public static final int Prop_JoinMeetingPassword_kStringPwdSwitchTitle = 527906;
    public static final int Prop_JoinMeetingPassword_kStringPwdInputPlaceholder = 1083402;
    public static final int Prop_JoinMeetingPassword_kStringPwdInputPattern = 1079042;
    public static final int Prop_JoinMeetingPassword_kBooleanPwdSwitchVisible = 677966;
    public static final int Prop_JoinMeetingPassword_kBooleanPwdSwitchState = 155916;
    public static final int Prop_JoinMeetingPassword_kBooleanConfirmBtnEnable = 992339;
    public static final int Prop_JoinMeetingPassword_kBooleanCancelBtnEnable = 356379;
}
