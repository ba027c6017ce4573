/*
 * Defines integer codes for the remote calls (0 to 10) and events (0 and 1) of a rooms
 * smart-record module, with two source-only annotations that let Android lint check ints against
 * each set. The event codes reuse call values, so a number has meaning only together with the set
 * it belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.smart_record;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * The call codes run from 0 to 10 without gaps, one per operation, so the next free value is
     * 11.
     */
    public static final int SmartRecord_kCallFuncGetRoomsSmartRecordVisible = 0;
    public static final int SmartRecord_kCallFuncStartRoomsSmartRecord = 1;
    public static final int SmartRecord_kCallFuncStopRoomsSmartRecord = 2;
    public static final int SmartRecord_kCallFuncDissolveCurrentMeeting = 3;
    public static final int SmartRecord_kCallFuncShowRecordMailboxWidget = 4;
    public static final int SmartRecord_kCallFuncSetPreMeetingSmartRecord = 5;
    public static final int SmartRecord_kCallFuncIsRoomsSmartRecord = 6;
    public static final int SmartRecord_kCallFuncGetPreferredSmallVideoWindowVisible = 7;
    public static final int SmartRecord_kCallFuncUpdateTutorialWebPageVisibleStatus = 8;
    public static final int SmartRecord_kCallFuncGetTutorialWebPageVisible = 9;
    public static final int SmartRecord_kCallFuncOpenRecordAISummaryAndTranscript = 10;
    /**
     * The event names begin with a capital K, unlike the call names, so references must use that
     * exact spelling.
     */
    public static final int SmartRecord_KEventTutorialWebPageVisibleChange = 0;
    public static final int SmartRecord_KEventShowSmartRecordSummaryLockToast = 1;


	/**
	 * Lists all eleven call codes. A new call constant has to be added here too, or lint flags its
	 * annotated uses.
	 */
	@IntDef({
        SmartRecord_kCallFuncGetRoomsSmartRecordVisible,
        SmartRecord_kCallFuncStartRoomsSmartRecord,
        SmartRecord_kCallFuncStopRoomsSmartRecord,
        SmartRecord_kCallFuncDissolveCurrentMeeting,
        SmartRecord_kCallFuncShowRecordMailboxWidget,
        SmartRecord_kCallFuncSetPreMeetingSmartRecord,
        SmartRecord_kCallFuncIsRoomsSmartRecord,
        SmartRecord_kCallFuncGetPreferredSmallVideoWindowVisible,
        SmartRecord_kCallFuncUpdateTutorialWebPageVisibleStatus,
        SmartRecord_kCallFuncGetTutorialWebPageVisible,
        SmartRecord_kCallFuncOpenRecordAISummaryAndTranscript,
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetSmartRecordCallFunc {
	}
    
	@IntDef({
        SmartRecord_KEventTutorialWebPageVisibleChange,
        SmartRecord_KEventShowSmartRecordSummaryLockToast,
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetSmartRecordEvent {
	}
}
