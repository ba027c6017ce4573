/*
 * Defines integer IDs for caption messages, one set for call functions and one for events, with a
 * source-only annotation for each set. Matching suffixes share a number only for the first three
 * entries. From 4 on the two sets are numbered on their own, so mapping an event to its call
 * function must go by name, not by value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.caption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int CaptionMessage_kCallFuncGetCaptionInfo = 1;
    public static final int CaptionMessage_kEventGetCaptionInfo = 1;
    public static final int CaptionMessage_kCallFuncGetCaptionCount = 2;
    public static final int CaptionMessage_kEventGetCaptionCount = 2;
    public static final int CaptionMessage_kCallFuncControlOpen = 3;
    public static final int CaptionMessage_kEventControlOpen = 3;
    /**
     * From here the numbers diverge. For example, QueryCaptionListComplete is event 4 but call
     * function 8, and CaptionReceive is event 5 but call function 9.
     */
    public static final int CaptionMessage_kCallFuncTranscriptionOpen = 4;
    public static final int CaptionMessage_kEventQueryCaptionListComplete = 4;
    public static final int CaptionMessage_kCallFuncShowTranscriptionRecord = 5;
    public static final int CaptionMessage_kEventCaptionReceive = 5;
    public static final int CaptionMessage_kCallFuncUpdateCaptionSwitch = 6;
    public static final int CaptionMessage_kEventCaptionInfoUpdate = 6;
    public static final int CaptionMessage_kCallFuncGetCaptionTranscriptionSettingsVisible = 7;
    public static final int CaptionMessage_kEventShowTranscriptionRecord = 7;
    public static final int CaptionMessage_kCallFuncQueryCaptionListComplete = 8;
    public static final int CaptionMessage_kEventUpdateCaptionSwitch = 8;
    public static final int CaptionMessage_kCallFuncCaptionReceive = 9;
    public static final int CaptionMessage_kEventCaptionOpenStateUpdate = 9;
    public static final int CaptionMessage_kCallFuncCaptionInfoUpdate = 10;
    public static final int CaptionMessage_kEventOnShowTranscriptionNotify = 10;
    public static final int CaptionMessage_kCallFuncCaptionOpenStateUpdate = 11;
    public static final int CaptionMessage_kEventOnDismissTranscriptionNotify = 11;
    /**
     * Call functions run up to 13 while events stop at 11, so 12 and 13 have no event with the
     * same number.
     */
    public static final int CaptionMessage_kCallFuncOnShowTranscriptionNotify = 12;
    public static final int CaptionMessage_kCallFuncOnDismissTranscriptionNotify = 13;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCaptionMessageCaptionMessageEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCaptionMessageCaptionMessageCallFunc {}
}
