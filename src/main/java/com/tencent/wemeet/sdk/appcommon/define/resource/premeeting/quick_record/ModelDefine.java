/*
 * Defines int codes under the BeldaLio prefix: call events 0 to 3, call functions 0 to 8, one
 * async call function at 0, and cross events from 10000 to 10009. Event and function codes with
 * the same action in their names carry different numbers, for example AcceptRing is 1 as an event
 * and 3 as a function, so one cannot be passed where the other is expected. Each kind is followed
 * by an empty source-only annotation that only labels ints in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.quick_record;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int BeldaLio_kCallEventKey = 0;
    public static final int BeldaLio_kCallAcceptRing = 1;
    public static final int BeldaLio_kNotifyAppExitQuickAlert = 2;
    public static final int BeldaLio_kCallEventRemoveRecordDetailView = 3;

    public static final int BeldaLio_kCallFuncCommonBeldaLioWithActive = 0;
    public static final int BeldaLio_kCallFuncCommonBeldaLio = 1;
    public static final int BeldaLio_kCallFuncAsyncTaskResult = 2;
    public static final int BeldaLio_kCallFuncAcceptRing = 3;
    public static final int BeldaLio_kCallFuncNotifyAppExitQuickAlert = 4;
    public static final int BeldaLio_kCallFuncQueryMeetingRecordNum = 5;
    public static final int BeldaLio_kCallFuncNotifyQueryMeetingRecordNumResult = 6;
    public static final int BeldaLio_kCallFuncRemoveRecordDetailView = 7;
    public static final int BeldaLio_kCallFuncHandleLockScreen = 8;

    /**
     * Cross-event values are not unique: 10000 through 10004 each belong to two names, one here
     * and one in the later block, so a receiver given 10002 cannot tell AsyncWithActive from
     * LocalRecordLeavingMeeting by the number alone.
     */
    public static final int BeldaLio_kCrossEventCommonWithActive =  10000;
    public static final int BeldaLio_kCrossEventCommon = 10001;
    public static final int BeldaLio_kCrossEventAsyncWithActive = 10002;
    /**
     * Set between the cross events but numbered from 0 in its own async-function range, not in the
     * 10000 range.
     */
    public static final int BeldaLio_kAsyncCallFuncBeldaLioWithActive = 0;
    public static final int BeldaLio_kCrossEventLocalRecordLeavingMeeting = 10002;
    public static final int BeldaLio_kCrossEventLocalRecordTranscodeProgress = 10003;
    public static final int BeldaLio_kCrossEventLocalRecordTranscodeFinish = 10004;
    public static final int BeldaLio_kCrossEventLocalRecordTranscodeFailed = 10005;
    public static final int BeldaLio_kCrossEventGetLocalRecordInfo = 10006;
    public static final int BeldaLio_kCrossEventDeleteLocalRecordInfo = 10007;
    public static final int BeldaLio_kCrossEventStopLocalRecord = 10008;

    /**
     * This block starts again at 10000 rather than going on from 10008, which is where the
     * overlaps with the block above come from.
     */
    public static final int BeldaLio_kCrossEventSaveOrUpdateLocalRecordInfo = 10000;
    public static final int BeldaLio_kCrossEventSaveOrUpdateLocalRecordPathInfo = 10001;
    public static final int BeldaLio_kCrossEventQueryMeetingRecordNum = 10003;
    public static final int BeldaLio_kCrossEventNotifyMeetingRecordNumResult = 10004;
    /**
     * 10009 is the only cross-event value above 10008 and is used by no other name.
     */
    public static final int BeldaLio_kCrossEventPreloadMeetingLocalRecord = 10009;



    /**
     * All five annotations are empty, with no list of allowed values, so none of them checks that
     * an int belongs to its group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeldaLioBeldaLioCallEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeldaLioBeldaLioCallAsyncFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeldaLioBeldaLioCallFuncMapEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeldaLioBeldaLioCrossEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeldaLioBeldaLioCallFunc {
    }
}
