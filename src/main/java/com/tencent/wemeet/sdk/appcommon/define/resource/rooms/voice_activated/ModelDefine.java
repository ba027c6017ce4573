/*
 * Lists the in-meeting voice-activated float modes as consecutive ints from 0 to 7. A
 * source-retained IntDef lets lint reject other ints wherever the mode annotation is applied.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.voice_activated;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public class ModelDefine {
    @IntDef(
        value = {
            InMeeting_VoiceActivated_kFloatModeNone,
            InMeeting_VoiceActivated_kFloatModeSpeakingMembers,
            InMeeting_VoiceActivated_kFloatModeVoiceActivated,
            InMeeting_VoiceActivated_kFloatModeVideoUserList,
            InMeeting_VoiceActivated_kFloatModeSpeakingMembersWithoutBar,
            InMeeting_VoiceActivated_kFloatModeMiniSpeakerWnd,
            InMeeting_VoiceActivated_kFloatModeHideWnd,
            InMeeting_VoiceActivated_kFloatModeEnd,
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingVoiceActivatedFloatMode {
    }

    /**
     * None takes 0, so an int field left at Java's default value reads as this mode rather than as
     * a value outside the set.
     */
    public static final int InMeeting_VoiceActivated_kFloatModeNone = 0;
    public static final int InMeeting_VoiceActivated_kFloatModeSpeakingMembers = 1;
    public static final int InMeeting_VoiceActivated_kFloatModeVoiceActivated = 2;
    public static final int InMeeting_VoiceActivated_kFloatModeVideoUserList = 3;
    public static final int InMeeting_VoiceActivated_kFloatModeSpeakingMembersWithoutBar = 4;
    public static final int InMeeting_VoiceActivated_kFloatModeMiniSpeakerWnd = 5;
    public static final int InMeeting_VoiceActivated_kFloatModeHideWnd = 6;
    /**
     * End is the largest value and is still a member of the annotation's set, so lint accepts it
     * wherever a float mode is expected.
     */
    public static final int InMeeting_VoiceActivated_kFloatModeEnd = 7;
}
