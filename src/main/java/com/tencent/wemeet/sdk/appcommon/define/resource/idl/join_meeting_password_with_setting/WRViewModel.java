/*
 * Lists int ids for a password dialog that also carries mic, camera, audio-connect and nickname
 * settings. Every constant is a plain int, and the file has no map field keys. The names follow
 * the same Action_/Prop_ split as the password-only class, but the values differ: kClose is 715590
 * here and 148255 there. The two classes are therefore not interchangeable, even where their names
 * match. Like the other classes, these static final values are inlined into callers at compile
 * time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.join_meeting_password_with_setting;

public class WRViewModel {
    public static final int Action_JoinMeetingPasswordWithSetting_kClose = 715590;
    public static final int Action_JoinMeetingPasswordWithSetting_kJoin = 489237;
    /**
     * Each of the five switch actions (Pwd, Mic, Camera, AudioConnect, Nickname) has matching
     * Prop_ ...SwitchTitle, ...SwitchVisible and ...SwitchState ids below. A new switch needs all
     * four ids to keep the pattern.
     */
    public static final int Action_JoinMeetingPasswordWithSetting_kBooleanSwitchPwdSetting = 981256;
    public static final int Action_JoinMeetingPasswordWithSetting_kStringPwdInputChanged = 1085106;
    public static final int Action_JoinMeetingPasswordWithSetting_kBooleanSwitchMicSetting = 206015;
    public static final int Action_JoinMeetingPasswordWithSetting_kBooleanSwitchCameraSetting = 1072446;
    public static final int Action_JoinMeetingPasswordWithSetting_kBooleanSwitchAudioConnectSetting = 1067590;
    /**
     * Edits are reported through this id. The current text is the separate kStringNickname prop,
     * and kIntegerNicknameMaxLength and kBooleanNicknameError carry the limit and error flag named
     * for it.
     */
    public static final int Action_JoinMeetingPasswordWithSetting_kStringNicknameInputChanged = 1001025;
    public static final int Action_JoinMeetingPasswordWithSetting_kBooleanSwitchNicknameSetting = 304063;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringPwdInputTitle = 850923;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringCloseBtnText = 644262;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringJoinBtnText = 842007;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringPwdSwitchTitle = 833015;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringMicSwitchTitle = 296256;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringCameraSwitchTitle = 756674;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringAudioConnectSwitchTitle = 110230;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringPwdInputPlaceholder = 703901;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringPwdInputPattern = 495845;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanPwdSwitchVisible = 352671;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanPwdSwitchState = 151211;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanMicSwitchVisible = 246033;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanMicSwitchState = 759881;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanCameraSwitchVisible = 1038277;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanCameraSwitchState = 189049;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanAudioConnectSwitchVisible = 496948;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanAudioConnectSwitchState = 858025;
    /**
     * Loading and Enable for the join button are separate ids, so each state is set on its own.
     */
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanJoinBtnLoading = 1046711;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanJoinBtnEnable = 333189;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanCloseBtnEnable = 185923;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringNicknameInputTitle = 815788;
    /**
     * This is the only prop in the class whose name marks an Integer.
     */
    public static final int Prop_JoinMeetingPasswordWithSetting_kIntegerNicknameMaxLength = 919590;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanNicknameSwitchVisible = 295933;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanNicknameSwitchState = 225407;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanNicknameError = 640177;
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanInputEnable = 784076;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringNicknameSwitchTitle = 402571;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringNickname = 1025790;
    /**
     * The password field's own visibility (597945) is a different id from the password switch's
     * visibility (352671). kStringPwd holds the text that kStringPwdInputChanged reports.
     */
    public static final int Prop_JoinMeetingPasswordWithSetting_kBooleanPwdInputVisible = 597945;
    public static final int Prop_JoinMeetingPasswordWithSetting_kStringPwd = 813476;
}
