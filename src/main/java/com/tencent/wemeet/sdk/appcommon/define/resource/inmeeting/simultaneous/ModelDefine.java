/*
 * Defines the integer message codes of this simultaneous package as compile-time constants,
 * grouped under two source-retained IntDef annotation types: one lists the constants prefixed
 * kEvent and one lists those prefixed kCallFunc. The class holds no state and runs no code. Its
 * effect is that lint can flag an int argument, field or return value carrying one of these
 * annotations when it is given a number outside the listed constants. Every field is a static
 * final int with a literal initializer, so javac copies the number into each class that reads it,
 * and a changed value reaches only callers that are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.simultaneous;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * RetentionPolicy.SOURCE limits this check to compile and lint time; at run time the value is
     * a plain int and any number passes unchecked. flag is not set, so lint treats these codes as
     * single choices rather than bits to be combined.
     */
    @IntDef(
        {
            // List order is not numeric order: GetSimLanguageList is listed after
            // GetMeetingInfoSIMemberList yet holds 18 against 19, and AISimultaneousEnableChanged
            // comes before GetWordingByType with 25 against 24; lint checks only membership.
            SimultaneousMessage_kEventIsTranslator,
            SimultaneousMessage_kEventSIMemberListChanged,
            SimultaneousMessage_kEventGetLanguageByUid,
            SimultaneousMessage_kEventOnUserUpdate,
            SimultaneousMessage_kEventNotHostError,
            SimultaneousMessage_kEventOnJoinMeetingComplete,
            SimultaneousMessage_kEventOnLeaveMeetingComplete,
            SimultaneousMessage_kEventReloadSiLanguageResource,
            SimultaneousMessage_kEventQueryLanguageName,
            SimultaneousMessage_kEventGetSimultaneousStartStatus,
            SimultaneousMessage_kEventStartSI,
            SimultaneousMessage_kEventCacheMeetingInfoSIMemberList,
            SimultaneousMessage_kEventGetMeetingInfoSIMemberListWebUrl,
            SimultaneousMessage_kEventSIStartFail,
            SimultaneousMessage_kEventSIOptFail,
            SimultaneousMessage_kEventGetMeetingInfoSIMember,
            SimultaneousMessage_kEventGetMeetingInfoSIMemberList,
            SimultaneousMessage_kEventGetSimLanguageList,
            SimultaneousMessage_kEventStopSI,
            SimultaneousMessage_kEventOpenInterpretSetting,
            SimultaneousMessage_kEventSimControlViewShowStatus,
            SimultaneousMessage_kEventGetScheduleMeetingSiIsEnable,
            SimultaneousMessage_kEventAISimultaneousEnableChanged,
            SimultaneousMessage_kEventGetWordingByType,
            SimultaneousMessage_kEventHasAISimultaneousInMeetingChanged,
            SimultaneousMessage_kEventAISimultaneousForbiddenStatusChange
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSimultaneousMessageSimultaneousMessageEvent { }

    /**
     * Event codes start at 1 and none uses 2, so a literal 0 or 2 is outside this set and lint
     * reports it where the annotation applies.
     */
    public static final int SimultaneousMessage_kEventIsTranslator = 1;

    public static final int SimultaneousMessage_kEventSIMemberListChanged = 3;

    public static final int SimultaneousMessage_kEventGetLanguageByUid = 4;

    public static final int SimultaneousMessage_kEventOnUserUpdate = 5;

    public static final int SimultaneousMessage_kEventNotHostError = 6;

    public static final int SimultaneousMessage_kEventOnJoinMeetingComplete = 7;

    public static final int SimultaneousMessage_kEventOnLeaveMeetingComplete = 8;

    public static final int SimultaneousMessage_kEventReloadSiLanguageResource = 9;

    public static final int SimultaneousMessage_kEventQueryLanguageName = 10;

    public static final int SimultaneousMessage_kEventGetSimultaneousStartStatus = 11;

    public static final int SimultaneousMessage_kEventStartSI = 12;

    public static final int SimultaneousMessage_kEventCacheMeetingInfoSIMemberList = 13;

    public static final int SimultaneousMessage_kEventGetMeetingInfoSIMemberListWebUrl = 14;

    public static final int SimultaneousMessage_kEventSIStartFail = 15;

    public static final int SimultaneousMessage_kEventSIOptFail = 16;

    /**
     * From 17 to 19 the event numbers differ from the call-function constants of the same names:
     * reusing this event value 17 as a call-function code would select GetMeetingInfoSIMemberList,
     * not GetMeetingInfoSIMember, which is 18 there.
     */
    public static final int SimultaneousMessage_kEventGetMeetingInfoSIMember = 17;

    /**
     * 19 here, while the call-function constant of this name is 17.
     */
    public static final int SimultaneousMessage_kEventGetMeetingInfoSIMemberList = 19;

    /**
     * 18, declared after the constant holding 19; as a call function this name is 19.
     */
    public static final int SimultaneousMessage_kEventGetSimLanguageList = 18;

    public static final int SimultaneousMessage_kEventStopSI = 20;

    public static final int SimultaneousMessage_kEventOpenInterpretSetting = 21;

    public static final int SimultaneousMessage_kEventSimControlViewShowStatus = 22;

    /**
     * From here the two sets drift by one: this event is 23, its namesake call function is 24, and
     * 23 there belongs to GetSimControlViewShowStatus, which has no event of that name.
     */
    public static final int SimultaneousMessage_kEventGetScheduleMeetingSiIsEnable = 23;

    public static final int SimultaneousMessage_kEventGetWordingByType = 24;

    /**
     * 25, declared after GetWordingByType at 24 although the annotation list puts it first.
     */
    public static final int SimultaneousMessage_kEventAISimultaneousEnableChanged = 25;

    public static final int SimultaneousMessage_kEventHasAISimultaneousInMeetingChanged = 26;

    /**
     * 27 is the highest event code; a new event needs an unused number and an entry in the list
     * above, or lint reports its uses.
     */
    public static final int SimultaneousMessage_kEventAISimultaneousForbiddenStatusChange = 27;

    /**
     * Same lint-only check for the call-function codes. For 1, 3 to 16 and 20 to 22 each constant
     * matches the event of the same name, with OnSIStartFail and OnSIOptFail paired to SIStartFail
     * and SIOptFail.
     */
    @IntDef(
        {
            SimultaneousMessage_kCallFuncIsTranslator,
            SimultaneousMessage_kCallFuncSIMemberListChanged,
            SimultaneousMessage_kCallFuncGetLanguageByUid,
            SimultaneousMessage_kCallFuncOnUserUpdate,
            SimultaneousMessage_kCallFuncNotHostError,
            SimultaneousMessage_kCallFuncOnJoinMeetingComplete,
            SimultaneousMessage_kCallFuncOnLeaveMeetingComplete,
            SimultaneousMessage_kCallFuncReloadSiLanguageResource,
            SimultaneousMessage_kCallFuncQueryLanguageName,
            SimultaneousMessage_kCallFuncGetSimultaneousStartStatus,
            SimultaneousMessage_kCallFuncStartSI,
            SimultaneousMessage_kCallFuncCacheMeetingInfoSIMemberList,
            SimultaneousMessage_kCallFuncGetMeetingInfoSIMemberListWebUrl,
            SimultaneousMessage_kCallFuncOnSIStartFail,
            SimultaneousMessage_kCallFuncOnSIOptFail,
            SimultaneousMessage_kCallFuncGetMeetingInfoSIMember,
            SimultaneousMessage_kCallFuncGetMeetingInfoSIMemberList,
            SimultaneousMessage_kCallFuncGetSimLanguageList,
            SimultaneousMessage_kCallFuncStopSI,
            SimultaneousMessage_kCallFuncOpenInterpretSetting,
            SimultaneousMessage_kCallFuncSimControlViewShowStatus,
            SimultaneousMessage_kCallFuncGetSimControlViewShowStatus,
            SimultaneousMessage_kCallFuncGetScheduleMeetingSiIsEnable,
            SimultaneousMessage_kCallFuncGetWordingByType,
            SimultaneousMessage_kCallFuncGetAiTordeDexStatus
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSimultaneousMessageSimultaneousMessageCallFunc { }

    public static final int SimultaneousMessage_kCallFuncIsTranslator = 1;

    public static final int SimultaneousMessage_kCallFuncSIMemberListChanged = 3;

    public static final int SimultaneousMessage_kCallFuncGetLanguageByUid = 4;

    public static final int SimultaneousMessage_kCallFuncOnUserUpdate = 5;

    public static final int SimultaneousMessage_kCallFuncNotHostError = 6;

    public static final int SimultaneousMessage_kCallFuncOnJoinMeetingComplete = 7;

    public static final int SimultaneousMessage_kCallFuncOnLeaveMeetingComplete = 8;

    public static final int SimultaneousMessage_kCallFuncReloadSiLanguageResource = 9;

    public static final int SimultaneousMessage_kCallFuncQueryLanguageName = 10;

    public static final int SimultaneousMessage_kCallFuncGetSimultaneousStartStatus = 11;

    public static final int SimultaneousMessage_kCallFuncStartSI = 12;

    public static final int SimultaneousMessage_kCallFuncCacheMeetingInfoSIMemberList = 13;

    public static final int SimultaneousMessage_kCallFuncGetMeetingInfoSIMemberListWebUrl = 14;

    public static final int SimultaneousMessage_kCallFuncOnSIStartFail = 15;

    public static final int SimultaneousMessage_kCallFuncOnSIOptFail = 16;

    /**
     * GetMeetingInfoSIMember and GetMeetingInfoSIMemberList hold 18 and 17 here, against 17 and 19
     * as events.
     */
    public static final int SimultaneousMessage_kCallFuncGetMeetingInfoSIMember = 18;

    public static final int SimultaneousMessage_kCallFuncGetMeetingInfoSIMemberList = 17;

    public static final int SimultaneousMessage_kCallFuncGetSimLanguageList = 19;

    public static final int SimultaneousMessage_kCallFuncStopSI = 20;

    public static final int SimultaneousMessage_kCallFuncOpenInterpretSetting = 21;

    public static final int SimultaneousMessage_kCallFuncSimControlViewShowStatus = 22;

    /**
     * No event shares this name; the event numbered 23 is GetScheduleMeetingSiIsEnable, whose call
     * function is 24.
     */
    public static final int SimultaneousMessage_kCallFuncGetSimControlViewShowStatus = 23;

    public static final int SimultaneousMessage_kCallFuncGetScheduleMeetingSiIsEnable = 24;

    public static final int SimultaneousMessage_kCallFuncGetWordingByType = 25;

    /**
     * 26 is the highest call-function code; the event holding 26 is
     * HasAISimultaneousInMeetingChanged, and no call function uses 27.
     */
    public static final int SimultaneousMessage_kCallFuncGetAiTordeDexStatus = 26;
}
