/*
 * Supplies six String keys and four int identifiers, two Prop_ and two Action_. The keys form an
 * InfoFields group whose name echoes kMapInfo, though only the names link them. Each key's value
 * is its field name without the Prop_ prefix and without the underscore before InfoFields:
 * Prop_InMeetingAudioInterruptedHint_InfoFields_kStringContent becomes
 * "InMeetingAudioInterruptedHintInfoFields_kStringContent".
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_audio_interrupted_hint;

public class WRViewModel {

    public static final String Prop_InMeetingAudioInterruptedHint_InfoFields_kStringBgColor = "InMeetingAudioInterruptedHintInfoFields_kStringBgColor";                    // kStringBgColor
    public static final String Prop_InMeetingAudioInterruptedHint_InfoFields_kStringContent = "InMeetingAudioInterruptedHintInfoFields_kStringContent";                // kStringContent
    /**
     * These key values spell InMeeting with a capital M, while the multi-device class spells
     * Inmeeting. String keys compare case-sensitively, so changing the case changes the key.
     */
    public static final String Prop_InMeetingAudioInterruptedHint_InfoFields_kStringIconType = "InMeetingAudioInterruptedHintInfoFields_kStringIconType";                // kStringIconType
    public static final String Prop_InMeetingAudioInterruptedHint_InfoFields_kStringBtnText = "InMeetingAudioInterruptedHintInfoFields_kStringBtnText";                 // kStringBtnText
    public static final String Prop_InMeetingAudioInterruptedHint_InfoFields_kBooleanBtnVisible = "InMeetingAudioInterruptedHintInfoFields_kBooleanBtnVisible";                // kBooleanBtnVisible
    public static final String Prop_InMeetingAudioInterruptedHint_InfoFields_kBooleanCloseBtnVisible = "InMeetingAudioInterruptedHintInfoFields_kBooleanCloseBtnVisible";                // kBooleanCloseBtnVisible


    public static final int Prop_InMeetingAudioInterruptedHint_kMapInfo = 550580;         // kMapInfo
    public static final int Prop_InMeetingAudioInterruptedHint_kStringDismiss = 108748;   // kStringDismiss

    public static final int Action_InMeetingAudioInterruptedHint_kButtonClick = 165888;   // kButtonClick
    public static final int Action_InMeetingAudioInterruptedHint_kClose = 594226;         // 取消，点击X号按钮
}
