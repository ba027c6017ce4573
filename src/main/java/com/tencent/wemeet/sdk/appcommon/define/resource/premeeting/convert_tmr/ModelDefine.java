/*
 * Declares int codes for the ConvertTMRMessage module in three sets: events, call functions, and a
 * three-value set 0–2 of install and download outcomes. Each call function has an event with the
 * same number and suffix, the page-open call functions adding a Set prefix; for example
 * SetScheduleMeetingPageOpen and ScheduleMeetingPageOpen are both 6. The source-retained marker
 * annotations at the end exist only at compile time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.convert_tmr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int ConvertTMRMessage_kEventCheckTMRPackage = 0;
    public static final int ConvertTMRMessage_kEventUpdateQuateZoGuideVisible = 3;
    public static final int ConvertTMRMessage_kEventGetQuateZoGuideVisible = 4;
    public static final int ConvertTMRMessage_kEventPremeetingScreenSharePageOpen = 5;
    public static final int ConvertTMRMessage_kEventScheduleMeetingPageOpen = 6;
    public static final int ConvertTMRMessage_kEventScheduleWebinarPageOpen = 7;
    public static final int ConvertTMRMessage_kEventQuateZoWebinarPageOpen = 8;
    public static final int ConvertTMRMessage_kEventQuateZoNormalPageOpen = 9;
    public static final int ConvertTMRMessage_kEventIsOpenDownloadRoomsAlert = 10;
    public static final int ConvertTMRMessage_kEventClickAlertPositiveBtn = 11;
    public static final int ConvertTMRMessage_kEventGuideRoomsCommonDataReport = 12;
    /**
     * Events 1 and 2 are listed after 12 but fill the gap, so the event codes cover 0–12 with no
     * value repeated.
     */
    public static final int ConvertTMRMessage_kEventRoomsProgramStartingNotify = 1;
    public static final int ConvertTMRMessage_kEventCloseQuateZoConclusion = 2;

    public static final int ConvertTMRMessage_kCallFuncCheckTMRPackage = 0;
    public static final int ConvertTMRMessage_kCallFuncRoomsProgramStartingNotify = 1;
    public static final int ConvertTMRMessage_kCallFuncUpdateQuateZoGuideVisible = 3;
    public static final int ConvertTMRMessage_kCallFuncGetQuateZoGuideVisible = 4;
    public static final int ConvertTMRMessage_kCallFuncSetPremeetingScreenSharePageOpen = 5;
    public static final int ConvertTMRMessage_kCallFuncSetScheduleMeetingPageOpen = 6;
    public static final int ConvertTMRMessage_kCallFuncSetScheduleWebinarPageOpen = 7;
    public static final int ConvertTMRMessage_kCallFuncSetQuateZoWebinarPageOpen = 8;
    public static final int ConvertTMRMessage_kCallFuncSetQuateZoNormalPageOpen = 9;
    public static final int ConvertTMRMessage_kCallFuncIsOpenDownloadRoomsAlert = 10;
    public static final int ConvertTMRMessage_kCallFuncClickAlertPositiveBtn = 11;
    public static final int ConvertTMRMessage_kCallFuncGuideRoomsCommonDataReport = 12;
    /**
     * CloseQuateZoConclusion completes the call-function set at 2, matching its event, so call
     * functions also cover 0–12 exactly once.
     */
    public static final int ConvertTMRMessage_kCallFuncCloseQuateZoConclusion = 2;


    /**
     * These outcome codes reuse 0–2, so a value only means an install or download result where
     * this set is expected, not an event or call function.
     */
    public static final int ConvertTMRMessage_kInstallFailed = 0;
    public static final int ConvertTMRMessage_kDownloadFailed = 1;
    public static final int ConvertTMRMessage_kDownloadFinished = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetConvertTMRMessageEvent {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetConvertTMRMessageCallFunc {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetConvertTMRMessageGuideRoomsAlertType {
    }
}
