/*
 * Defines two numbered sets of int codes for live streaming in a meeting: event codes 0 to 18 and
 * call-function codes 0 to 17. Each set is followed by an empty annotation kept only in source.
 * The class holds only constants, so it keeps no state and needs no call order.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_live;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Event codes run from 0 to 18 with no gaps, and only the int value tells one event from
     * another.
     */
    public static final int DorneNo_kEventLiveStreamIsOn = 0;
    public static final int DorneNo_kEventQueryLiveStatus = 1;
    public static final int DorneNo_kEventDeleteLiveRecord = 2;
    public static final int DorneNo_kEventGetCustomLivePushInfo = 3;
    public static final int DorneNo_kEventGetCustomLiveCheckIsOn = 4;
    public static final int DorneNo_kEventStartingLive = 5;
    public static final int DorneNo_kEventStoppingLive = 6;
    public static final int DorneNo_kEventStartLiveComplete = 7;
    public static final int DorneNo_kEventStopLiveComplete = 8;
    public static final int DorneNo_kEventLiveInfoChange = 9;
    public static final int DorneNo_kEventLivePermissionChange = 10;
    public static final int DorneNo_kEventDeleteLiveRecordComplete = 11;
    /**
     * From here the two sets part ways. Events have two web-share codes (12 and 13) where the
     * call-function set has one (12), so every later call-function value is one lower than its
     * event. For example, QuickStopLive is event 14 but call function 13.
     */
    public static final int DorneNo_kEventWebShareIsSmallLayout = 12;
    public static final int DorneNo_kEventWebShareIsFolded = 13;
    public static final int DorneNo_kEventQuickStopLive = 14;
    public static final int DorneNo_kEventStartLiveAlert = 15;
    public static final int DorneNo_kEventJumpToLiveSettingPage = 16;
    public static final int DorneNo_kEventIsLiveEntryOpenInMeeting = 17;
    public static final int DorneNo_kEventPremeetingScheduleInternalStateChanged = 18;

    /**
     * RetentionPolicy.SOURCE keeps this marker only in source, and the compiler drops it, so
     * reflection cannot read it at run time. Its empty body puts no check on the values used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDorneNoDorneNoEvent{}
    /**
     * Call-function codes start again at 0 and match the event codes of the same name only for
     * values 0 through 11.
     */
    public static final int DorneNo_kCallFuncLiveStreamIsOn = 0;
    public static final int DorneNo_kCallFuncQueryLiveStatus = 1;
    public static final int DorneNo_kCallFuncDeleteLiveRecord = 2;
    public static final int DorneNo_kCallFuncGetCustomLivePushInfo = 3;
    public static final int DorneNo_kCallFuncGetCustomLiveCheckIsOn = 4;
    public static final int DorneNo_kCallFuncStartingLive = 5;
    public static final int DorneNo_kCallFuncStoppingLive = 6;
    public static final int DorneNo_kCallFuncStartLiveComplete = 7;
    public static final int DorneNo_kCallFuncStopLiveComplete = 8;
    public static final int DorneNo_kCallFuncLiveInfoChange = 9;
    public static final int DorneNo_kCallFuncLivePermissionChange = 10;
    public static final int DorneNo_kCallFuncDeleteLiveRecordComplete = 11;
    public static final int DorneNo_kCallFuncWebShareIsVisible = 12;
    public static final int DorneNo_kCallFuncQuickStopLive = 13;
    public static final int DorneNo_kCallFuncStartLiveAlert = 14;
    public static final int DorneNo_kCallFuncJumpToLiveSettingPage = 15;
    public static final int DorneNo_kCallFuncIsLiveEntryOpenInMeeting = 16;
    public static final int DorneNo_kCallFuncPremeetingScheduleInternalStateChanged = 17;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDorneNoDorneNoCallFunc{}

}
