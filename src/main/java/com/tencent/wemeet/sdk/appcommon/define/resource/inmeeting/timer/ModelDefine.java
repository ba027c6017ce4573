/*
 * Defines the integer codes named MeetingSharedRemind in this timer package as compile-time
 * constants under three source-retained IntDef annotation types: event codes, call-function codes,
 * and the source of a remind. Lint uses each annotation to flag an int outside its listed
 * constants; nothing is checked at run time. Readers compile the numbers in, so a changed value
 * needs its callers rebuilt.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.timer;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @IntDef(
        {
            MeetingSharedRemind_kEventTimerIconStatusChange,
            MeetingSharedRemind_kEventRemindNotifyStatusChange,
            MeetingSharedRemind_kEventTimerCardStatusChange,
            MeetingSharedRemind_kEventSharedElapsedTime,
            MeetingSharedRemind_kEventRemindConfirmStatusChange,
            MeetingSharedRemind_kEventSendRemindMessageResult,
            MeetingSharedRemind_kEventResetTimerCardStatus,
            MeetingSharedRemind_kEventRemindIconStatusChange,
            MeetingSharedRemind_kEventStartAndStopTimeing
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSharedRemindEvent { }

    /**
     * Event codes are contiguous from 0 to 8, so an int left at its default 0 reads as
     * TimerIconStatusChange rather than as an unset value.
     */
    public static final int MeetingSharedRemind_kEventTimerIconStatusChange = 0;

    public static final int MeetingSharedRemind_kEventRemindNotifyStatusChange = 1;

    public static final int MeetingSharedRemind_kEventTimerCardStatusChange = 2;

    public static final int MeetingSharedRemind_kEventSharedElapsedTime = 3;

    /**
     * SendRemindMessageResult is 5 and RemindConfirmStatusChange is 4; the fields are declared
     * with the two swapped relative to their numbers.
     */
    public static final int MeetingSharedRemind_kEventSendRemindMessageResult = 5;

    public static final int MeetingSharedRemind_kEventRemindConfirmStatusChange = 4;

    public static final int MeetingSharedRemind_kEventResetTimerCardStatus = 6;

    public static final int MeetingSharedRemind_kEventRemindIconStatusChange = 7;

    /**
     * This event is 8, while the call function of the same name below is 17, so the two sets
     * cannot be mapped onto each other by value.
     */
    public static final int MeetingSharedRemind_kEventStartAndStopTimeing = 8;

    @IntDef(
        {
            MeetingSharedRemind_kCallFuncSendRemindMessage,
            MeetingSharedRemind_kCallFuncSetTimerCardShowStatus,
            MeetingSharedRemind_kCallFuncGetTimerCardShowStatus,
            MeetingSharedRemind_kCallFuncSetRemindNotifyStatus,
            MeetingSharedRemind_kCallFuncGetIsShowConfirmWindow,
            MeetingSharedRemind_kCallFuncSetIsShowConfirmWindow,
            MeetingSharedRemind_kCallFuncSetConfirmWindowStatus,
            MeetingSharedRemind_kCallFuncGetTimerReportData,
            MeetingSharedRemind_kCallFuncStartSharedElapsedTimer,
            MeetingSharedRemind_kCallFuncStopSharedElapsedTimer,
            MeetingSharedRemind_kCallFuncResetSharedTime,
            MeetingSharedRemind_kCallFuncGetIsHadStartTimeing,
            MeetingSharedRemind_kCallFuncGetRemindAbility,
            MeetingSharedRemind_kCallFuncGetTimerIconShowStatus,
            MeetingSharedRemind_kCallFuncGetTipsInfo,
            MeetingSharedRemind_kCallFuncSetTipsInfo,
            MeetingSharedRemind_kCallFuncFoldAndUnFoldTimeCard,
            MeetingSharedRemind_kCallFuncStartAndStopTimeing,
            MeetingSharedRemind_kCallFuncGetSharedTime
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSharedRemindCallFunc { }

    /**
     * Call-function codes are contiguous from 0 to 18 and follow their own numbering:
     * SendRemindMessage is 0 here while the event SendRemindMessageResult is 5.
     */
    public static final int MeetingSharedRemind_kCallFuncSendRemindMessage = 0;

    public static final int MeetingSharedRemind_kCallFuncSetTimerCardShowStatus = 1;

    public static final int MeetingSharedRemind_kCallFuncGetTimerCardShowStatus = 2;

    public static final int MeetingSharedRemind_kCallFuncSetRemindNotifyStatus = 3;

    /**
     * Set holds 5 and Get holds 4; the annotation lists Get first, matching the numbers, while the
     * fields are declared Set first.
     */
    public static final int MeetingSharedRemind_kCallFuncSetIsShowConfirmWindow = 5;

    public static final int MeetingSharedRemind_kCallFuncGetIsShowConfirmWindow = 4;

    public static final int MeetingSharedRemind_kCallFuncSetConfirmWindowStatus = 6;

    public static final int MeetingSharedRemind_kCallFuncGetTimerReportData = 7;

    /**
     * Starting, stopping and resetting the shared elapsed time take 8, 9 and 10;
     * StartAndStopTimeing at 17 is a separate code.
     */
    public static final int MeetingSharedRemind_kCallFuncStartSharedElapsedTimer = 8;

    public static final int MeetingSharedRemind_kCallFuncStopSharedElapsedTimer = 9;

    public static final int MeetingSharedRemind_kCallFuncResetSharedTime = 10;

    public static final int MeetingSharedRemind_kCallFuncGetIsHadStartTimeing = 11;

    public static final int MeetingSharedRemind_kCallFuncGetRemindAbility = 12;

    public static final int MeetingSharedRemind_kCallFuncGetTimerIconShowStatus = 13;

    public static final int MeetingSharedRemind_kCallFuncGetTipsInfo = 14;

    public static final int MeetingSharedRemind_kCallFuncSetTipsInfo = 15;

    public static final int MeetingSharedRemind_kCallFuncFoldAndUnFoldTimeCard = 16;

    public static final int MeetingSharedRemind_kCallFuncStartAndStopTimeing = 17;

    public static final int MeetingSharedRemind_kCallFuncGetSharedTime = 18;

    @IntDef({ MeetingSharedRemind_kTimerCardRemind, MeetingSharedRemind_kToolbarRemind, MeetingSharedRemind_kMemberRemind })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSharedRemindRemindEventSource { }

    /**
     * Remind sources start at 1, so 0, the default of an int field, is not a member, and lint
     * flags a literal 0 passed where this annotation applies.
     */
    public static final int MeetingSharedRemind_kTimerCardRemind = 1;

    public static final int MeetingSharedRemind_kToolbarRemind = 2;

    public static final int MeetingSharedRemind_kMemberRemind = 3;
}
