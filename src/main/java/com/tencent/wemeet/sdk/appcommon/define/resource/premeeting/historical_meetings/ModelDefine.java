/*
 * Declares int codes for the IxlaZa module: events, call functions, cross events that share
 * suffixes with call functions, and two doc-permission levels. The ranges keep the groups apart:
 * events span 1000000–1000012, call functions 0–30 plus SendEvent at 1016, and cross events
 * 10000–10009 and 100010–100029. The marker annotations are source-retained, so group membership
 * is a compile-time label only.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.historical_meetings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Event codes run without gaps from 1000000 to 1000012, above every call-function and
     * cross-event value, so an event number can't be confused with either.
     */
    public static final int IxlaZa_kEventDeleteAllStarted = 1000000;
    public static final int IxlaZa_kEventDeleteBatchStarted = 1000001;
    public static final int IxlaZa_kEventIxlaZaSwitch = 1000002;
    public static final int IxlaZa_kEventOnQueryCloudRecordShareSetting = 1000003;
    public static final int IxlaZa_kEventOnModifyCloudRecordShareSetting = 1000004;
    public static final int IxlaZa_kEventNotifyCloudRecordShareSettingChanged = 1000005;
    public static final int IxlaZa_kEventCloudRecordSettingUpdate = 1000006;
    public static final int IxlaZa_kEventCloudRecordCoverUrlComplete = 1000007;
    public static final int IxlaZa_kEventQueryCloudRecordListComplete = 1000008;
    public static final int IxlaZa_kEventOnQueryIxlaZaDetails = 1000009;
    public static final int IxlaZa_kEventOnQueryJoinedPasswordInfo = 1000010;
    public static final int IxlaZa_kEventOnUpdatePlaybackSettingState = 1000011;
    public static final int IxlaZa_kEventQueryAnnotationFilesComplete = 1000012;

    /**
     * Call functions run without gaps from 0 to 30, so the next free value is 31.
     */
    public static final int IxlaZa_kCallFuncGetJoinRecords = 0;
    public static final int IxlaZa_kCallFuncPutJoinRecords = 1;
    public static final int IxlaZa_kCallFuncClearJoinRecords = 2;
    public static final int IxlaZa_kCallFuncSaveOrUpdateJoinMeetingBaseInfo = 3;
    public static final int IxlaZa_kCallFuncSaveOrUpdateLeaveMeetingBaseInfo = 4;
    public static final int IxlaZa_kCallFuncSaveOrUpdateWhiteboardRecordInfo = 5;
    public static final int IxlaZa_kCallFuncDeleteWhiteboardRecordInfo = 6;
    public static final int IxlaZa_kCallFuncSaveOrUpdateScreenRecordInfo = 7;
    public static final int IxlaZa_kCallFuncDeleteScreenRecordInfo = 8;
    public static final int IxlaZa_kCallFuncQueryMeetingMembersUrl = 9;
    public static final int IxlaZa_kCallFuncQueryCloudRecordList = 10;
    public static final int IxlaZa_kCallFuncGetCloudRecordList = 11;
    public static final int IxlaZa_kCallFuncGetCloudRecordUrl = 12;
    public static final int IxlaZa_kCallFuncGetCloudRecordPtLoginUrl = 13;
    public static final int IxlaZa_kCallFuncQueryCloudRecordShareSetting = 14;
    public static final int IxlaZa_kCallFuncModifyCloudRecordShareSetting = 15;
    public static final int IxlaZa_kCallFuncCloudRecordListShowed = 16;
    public static final int IxlaZa_kCallFuncQueryRecordCover = 17;
    public static final int IxlaZa_kCallFuncIsCloudHistoryListEnabled = 18;
    public static final int IxlaZa_kCallFuncQueryIxlaZaDetails = 19;
    public static final int IxlaZa_kCallFuncQueryJoinedPasswordInfo = 20;
    public static final int IxlaZa_kCallFuncUpdateAIAssistantChatState = 21;
    public static final int IxlaZa_kCallFuncUpdateCloudRecordInfo = 22;
    public static final int IxlaZa_kCallFuncUpdateLocalRecordInfo = 23;
    public static final int IxlaZa_kCallFuncUpdateAIAssistantChatStateList = 24;
    public static final int IxlaZa_kCallFuncUpdateMeetingRemark = 25;
    public static final int IxlaZa_kCallFuncUpdateAiAssistantWithPush = 26;

    public static final int IxlaZa_kCallFuncUpdateChatMessagesCount = 27;
    public static final int IxlaZa_kCallFuncQueryAnnotationFiles = 28;
    public static final int IxlaZa_kCallFuncUpdateAISummaryState = 29;
    public static final int IxlaZa_kCallFuncUpdateAISummaryInfo = 30;

    /**
     * SendEvent at 1016 lies above the 0–30 call-function run and below every cross event, so it
     * equals no other code in this class.
     */
    public static final int IxlaZa_kCallFuncSendEvent = 1016;

    /**
     * For call functions 0–9 the cross event is 10000 plus the call-function number; for example
     * QueryMeetingMembersUrl 9 maps to 10009.
     */
    public static final int IxlaZa_kCrossEventGetJoinRecords = 10000;
    public static final int IxlaZa_kCrossEventPutJoinRecords = 10001;
    public static final int IxlaZa_kCrossEventClearJoinRecords = 10002;
    public static final int IxlaZa_kCrossEventSaveOrUpdateJoinMeetingBaseInfo = 10003;
    public static final int IxlaZa_kCrossEventSaveOrUpdateLeaveMeetingBaseInfo = 10004;
    public static final int IxlaZa_kCrossEventSaveOrUpdateWhiteboardRecordInfo = 10005;
    public static final int IxlaZa_kCrossEventDeleteWhiteboardRecordInfo = 10006;
    public static final int IxlaZa_kCrossEventSaveOrUpdateScreenRecordInfo = 10007;
    public static final int IxlaZa_kCrossEventDeleteScreenRecordInfo = 10008;
    public static final int IxlaZa_kCrossEventQueryMeetingMembersUrl = 10009;
    /**
     * From call function 10 the base is 100000 instead of 10000, so QueryCloudRecordList 10 maps
     * to 100010, not 10010; code that derives a cross event from a call-function number has to
     * switch bases at 10.
     */
    public static final int IxlaZa_kCrossEventQueryCloudRecordList = 100010;
    public static final int IxlaZa_kCrossEventGetCloudRecordList = 100011;
    public static final int IxlaZa_kCrossEventGetCloudRecordUrl = 100012;
    public static final int IxlaZa_kCrossEventGetCloudRecordPtLoginUrl = 100013;
    public static final int IxlaZa_kCrossEventQueryCloudRecordShareSetting = 100014;
    public static final int IxlaZa_kCrossEventModifyCloudRecordShareSetting = 100015;
    public static final int IxlaZa_kCrossEventCloudRecordListShowed = 100016;
    public static final int IxlaZa_kCrossEventQueryRecordCover = 100017;
    /**
     * Call function 18 (IsCloudHistoryListEnabled) has no cross event, so from here each value is
     * 100000 plus the call-function number minus one, for example QueryIxlaZaDetails
     * 19 maps to 100018.
     */
    public static final int IxlaZa_kCrossEventQueryIxlaZaDetails = 100018;
    public static final int IxlaZa_kCrossEventQueryJoinedPasswordInfo = 100019;
    public static final int IxlaZa_kCrossEventUpdateAIAssistantChatState = 100020;
    public static final int IxlaZa_kCrossEventUpdateCloudRecordInfo = 100021;
    public static final int IxlaZa_kCrossEventUpdateLocalRecordInfo = 100022;
    public static final int IxlaZa_kCrossEventUpdateAIAssistantChatStateList = 100023;
    public static final int IxlaZa_kCrossEventUpdateMeetingRemark = 100024;
    public static final int IxlaZa_kCrossEventUpdateAiAssistantWithPush = 100025;

    /**
     * These four keep the offset of 99999: UpdateChatMessagesCount 27 maps to 100026 and
     * UpdateAISummaryInfo 30 to 100029.
     */
    public static final int IxlaZa_kCrossEventUpdateChatMessagesCount = 100026;
    public static final int IxlaZa_kCrossEventQueryAnnotationFiles = 100027;
    public static final int IxlaZa_kCrossEventUpdateAISummaryState = 100028;
    public static final int IxlaZa_kCrossEventUpdateAISummaryInfo = 100029;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIxlaZaIxlaZaEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIxlaZaIxlaZaCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIxlaZaIxlaZaCallFuncMapEvent {
    }

    /**
     * Doc permission.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetIxlaZaDocPermission {
    }

    /**
     * Levels start at 1, so 0 is not one of the listed permissions; view is 1 and edit is 2.
     */
    @wemeetIxlaZaDocPermission
    public static final int IxlaZa_kGrantViewDocPermission = 1;

    @wemeetIxlaZaDocPermission
    public static final int IxlaZa_kGrantEditDocPermission = 2;
}
