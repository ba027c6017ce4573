/*
 * Declares integer codes for conclusion-page call functions and for conclusion-page events, plus a
 * three-value scene code. Each group is paired with a source-retained @IntDef annotation, so lint
 * can check int parameters against the listed values. A call and an event with the same name often
 * have different values, so converting one to the other needs a name-by-name mapping, not a shared
 * int. All members are compile-time constants that the compiler inlines into callers, so callers
 * must be recompiled before a changed value takes effect.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.quatezo.conclusion;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuateZoConclusionMessageModelDefine {
    /**
     * Lists 18 of the 19 call constants. GetConclusionPageActive (1) is declared below but not
     * listed here, so lint flags it when it is passed to a parameter carrying this annotation.
     */
    @IntDef({QuateZoConclusion_kCallShowConclusionPage, QuateZoConclusion_kCallSetHoldOnAppInfo, QuateZoConclusion_kCallGetConclusionPageEnable, QuateZoConclusion_kCallStopCountDown, QuateZoConclusion_kCallGetAssistantBasicInfo, QuateZoConclusion_kCallCloseConclusionPage, QuateZoConclusion_kCallFuncGetConfirmReportInfo, QuateZoConclusion_kCallSetFeedbackInfo, QuateZoConclusion_kCallFuncIsQuateZoConclusionShouldShow, QuateZoConclusion_kCallFuncSetLeaveParams, QuateZoConclusion_kCallFuncAppResumeSummaryPageOpen, QuateZoConclusion_kCallFuncSaveNeedHoldOnApp, QuateZoConclusion_kCallFuncProcessKickOutInfo, QuateZoConclusion_kCallSetAiAssistantInfo, QuateZoConclusion_kCallSetAskMelvitroInfo, QuateZoConclusion_kCallCloseConclusionView, QuateZoConclusion_kCallConclusionViewShowEnd, QuateZoConclusion_kCallOnConclusionViewClosed})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQuateZoConclusionQuateZoConclusionCallFunc {
    }

    public static final int QuateZoConclusion_kCallShowConclusionPage = 0;
    public static final int QuateZoConclusion_kCallGetConclusionPageActive = 1;
    public static final int QuateZoConclusion_kCallSetHoldOnAppInfo = 2;
    public static final int QuateZoConclusion_kCallGetConclusionPageEnable = 3;
    public static final int QuateZoConclusion_kCallStopCountDown = 4;
    /**
     * The call codes skip 5 and jump from 4 to 6. The event codes, by contrast, use 5 twice.
     */
    public static final int QuateZoConclusion_kCallGetAssistantBasicInfo = 6;
    public static final int QuateZoConclusion_kCallCloseConclusionPage = 7;
    public static final int QuateZoConclusion_kCallFuncGetConfirmReportInfo = 8;
    public static final int QuateZoConclusion_kCallSetFeedbackInfo = 9;
    public static final int QuateZoConclusion_kCallFuncIsQuateZoConclusionShouldShow = 10;
    public static final int QuateZoConclusion_kCallFuncSetLeaveParams = 11;
    public static final int QuateZoConclusion_kCallFuncAppResumeSummaryPageOpen = 12;
    public static final int QuateZoConclusion_kCallFuncSaveNeedHoldOnApp = 13;
    public static final int QuateZoConclusion_kCallFuncProcessKickOutInfo = 14;
    public static final int QuateZoConclusion_kCallSetAiAssistantInfo = 15;
    public static final int QuateZoConclusion_kCallSetAskMelvitroInfo = 16;
    public static final int QuateZoConclusion_kCallCloseConclusionView = 17;
    public static final int QuateZoConclusion_kCallConclusionViewShowEnd = 18;
    public static final int QuateZoConclusion_kCallOnConclusionViewClosed = 19;

    /**
     * Lists 19 of the 21 event constants. GetConclusionPageActive (1) and SaveNeedHoldOnApp (12)
     * are declared but not listed, and both names that share value 5 are in the list.
     */
    @IntDef({QuateZoConclusion_kEventShowConclusionPage, QuateZoConclusion_kEventSetHoldOnAppInfo, QuateZoConclusion_kEventGetConclusionPageEnable, QuateZoConclusion_kEventStopCountDown, QuateZoConclusion_kEventGetAssistantBasicInfo, QuateZoConclusion_kEventGetMeetingInfo, QuateZoConclusion_kEventCloseConclusionPage, QuateZoConclusion_kEventGetConfirmReportInfo, QuateZoConclusion_kEventSetFeedbackInfo, QuateZoConclusion_kEventSetLeaveParams, QuateZoConclusion_kEventAppResumeSummaryPageOpen, QuateZoConclusion_kEventGetNeedShowPage, QuateZoConclusion_kEventSetAiAssistantInfo, QuateZoConclusion_kEventProcessKickOutInfo, QuateZoConclusion_kEventSetAskMelvitroInfo, QuateZoConclusion_kEventSetShouldShowConclusion, QuateZoConclusion_kEventCloseConclusionView, QuateZoConclusion_kEventConclusionViewShowEnd, QuateZoConclusion_kEventOnConclusionViewClosed})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQuateZoConclusionQuateZoConclusionEvent {
    }

    public static final int QuateZoConclusion_kEventShowConclusionPage = 0;
    public static final int QuateZoConclusion_kEventGetConclusionPageActive = 1;
    public static final int QuateZoConclusion_kEventSetHoldOnAppInfo = 2;
    public static final int QuateZoConclusion_kEventGetConclusionPageEnable = 3;
    public static final int QuateZoConclusion_kEventStopCountDown = 4;
    /**
     * This constant and GetMeetingInfo below both hold 5, so a switch on the int cannot tell them
     * apart. Two case labels with the same value would also fail to compile.
     */
    public static final int QuateZoConclusion_kEventGetAssistantBasicInfo = 5;
    public static final int QuateZoConclusion_kEventGetMeetingInfo = 5;
    /**
     * From here on, an event value is one below its call of the same name. CloseConclusionPage,
     * for example, is call 7 and event 6.
     */
    public static final int QuateZoConclusion_kEventCloseConclusionPage = 6;
    public static final int QuateZoConclusion_kEventGetConfirmReportInfo = 7;
    public static final int QuateZoConclusion_kEventSetFeedbackInfo = 8;
    /**
     * The call IsQuateZoConclusionShouldShow (10) has no event of the same name. The offset
     * therefore grows to two: SetLeaveParams is call 11 and event 9.
     */
    public static final int QuateZoConclusion_kEventSetLeaveParams = 9;
    public static final int QuateZoConclusion_kEventAppResumeSummaryPageOpen = 10;
    /**
     * GetNeedShowPage has no call of the same name.
     */
    public static final int QuateZoConclusion_kEventGetNeedShowPage = 11;
    /**
     * Because GetNeedShowPage sits between them, the offset drops back to one. SaveNeedHoldOnApp
     * is call 13 and event 12, and the same one-step gap holds through SetAskMelvitroInfo (call
     * 16, event 15).
     */
    public static final int QuateZoConclusion_kEventSaveNeedHoldOnApp = 12;
    public static final int QuateZoConclusion_kEventProcessKickOutInfo = 13;
    public static final int QuateZoConclusion_kEventSetAiAssistantInfo = 14;
    public static final int QuateZoConclusion_kEventSetAskMelvitroInfo = 15;
    /**
     * This event has no call with the same name; value 16 is SetAskMelvitroInfo among the calls.
     */
    public static final int QuateZoConclusion_kEventSetShouldShowConclusion = 16;
    /**
     * From 17 to 19, the call and event codes of the same name hold equal values again.
     */
    public static final int QuateZoConclusion_kEventCloseConclusionView = 17;
    public static final int QuateZoConclusion_kEventConclusionViewShowEnd = 18;
    public static final int QuateZoConclusion_kEventOnConclusionViewClosed = 19;


    /**
     * The scene codes run 0 to 2, and the annotation lists all three.
     */
    @IntDef({QuateZoConclusion_kQuateZoConclusionSceneToolBar, QuateZoConclusion_kQuateZoConclusionSceneInmeeting, QuateZoConclusion_kQuateZoConclusionSceneOutMeeting})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQuateZoConclusionQuateZoConclusionScene {
    }

    public static final int QuateZoConclusion_kQuateZoConclusionSceneToolBar = 0;
    public static final int QuateZoConclusion_kQuateZoConclusionSceneInmeeting = 1;
    public static final int QuateZoConclusion_kQuateZoConclusionSceneOutMeeting = 2;
}
