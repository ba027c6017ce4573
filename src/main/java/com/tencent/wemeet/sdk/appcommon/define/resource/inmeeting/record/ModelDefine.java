/*
 * Holds two separate tables of int codes for record messages: one of call-function codes and one
 * of event codes, each preceded by an empty annotation type named for its table. Nothing here
 * runs. Callers pass these ints wherever a record call or event is identified, and a code means
 * something only inside its own table. The two tables give the same number to many early entries
 * but drift apart later, so a call code cannot be reused as an event code by value. Every field is
 * a compile-time constant, which Java copies into each class that reads it, so changing a value
 * needs those classes rebuilt.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.record;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds no instance state; every member is static, so the class works only as a namespace for the
 * constants and the two marker annotations.
 */
public class ModelDefine {
    /**
     * SOURCE retention makes the compiler drop this annotation, so nothing at run time checks that
     * an annotated int is one of the codes below; the empty body declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMessageRecordCallFunc {

    }
    /**
     * Codes 0 through 8 equal the event codes with the same suffix, e.g. GetCloudRecordVisible is
     * 0 in both tables; this agreement holds up to 43 and for a few later entries only.
     */
    public static final int RecordMessage_kCallFuncGetCloudRecordVisible = 0;
    public static final int RecordMessage_kCallFuncCheckCloudRecordRequestStart = 1;
    public static final int RecordMessage_kCallFuncCloudRecordHostLock = 2;
    public static final int RecordMessage_kCallFuncCloudRecordSyncHostLockStatus = 3;
    public static final int RecordMessage_kCallFuncHandleDeviceExternalUpdate = 4;
    public static final int RecordMessage_kCallFuncCloudRecordIsInHostLock = 5;
    public static final int RecordMessage_kCallFuncCurrentState = 6;
    public static final int RecordMessage_kCallFuncMakeSureLocalRecordStop = 7;
    public static final int RecordMessage_kCallFuncGetRecordSettings = 8;
    /**
     * Declaration order does not follow value order: 15 comes before 17, and 12 sits after both.
     * The values 9, 10, 11, 13, 14 and 16 are not used in this table, so code that switches over
     * these values cannot assume a dense range.
     */
    public static final int RecordMessage_kCallFuncQueryStorageResult = 15;
    public static final int RecordMessage_kCallFuncCloudRecordClickLogEvent = 18;
    public static final int RecordMessage_kCallFuncOpenMicBySelfOnStartRecord = 19;
    public static final int RecordMessage_kCallFuncQueryStorage = 17;
    public static final int RecordMessage_kCallFuncDirectPushMsg = 12;
    /**
     * From here the two tables part ways: this call code is 44 while the event ItemClick is 47, so
     * matching a call to an event has to go by name, not by number.
     */
    public static final int RecordMessage_kCallFuncItemClick = 44;
    public static final int RecordMessage_kCallFuncCloudRecordCompleteDirectPushMsg = 52;
    public static final int RecordMessage_kCallFuncLeaveMeeting = 53;
    public static final int RecordMessage_kCallFuncPauseRecord = 54;

    /**
     * The run from 20 to 43 keeps the same numbers as the event table, and 26, 28 and 30 are left
     * unused in both.
     */
    public static final int RecordMessage_kCallFuncShowRecordIcon = 20;
    public static final int RecordMessage_kCallFuncRecordAudioAlert = 21;
    public static final int RecordMessage_kCallFuncStopRecordAlert = 22;
    public static final int RecordMessage_kCallFuncRecordStateChanged = 23;
    public static final int RecordMessage_kCallFuncConvertTextToImageResult = 24;
    public static final int RecordMessage_kCallFuncGetShowRecordIcon = 25;
    public static final int RecordMessage_kCallFuncStopRecord = 27;
    public static final int RecordMessage_kCallFuncInitRecordPath = 29;
    public static final int RecordMessage_kCallFuncStartRecord = 31;
    public static final int RecordMessage_kCallFuncStartTranscode = 32;
    public static final int RecordMessage_kCallFuncCancelTranscode = 33;
    public static final int RecordMessage_kCallFuncCurrentTranscodeIterm = 34;
    /**
     * This name leaves out the Func part that its neighbours carry, so a search for
     * RecordMessage_kCallFunc misses it; its event partner CurrentRecordFinish is also 35.
     */
    public static final int RecordMessage_kCallCurrentRecordFinish = 35;
    public static final int RecordMessage_kCallFuncTranscodeInfo = 36;
    public static final int RecordMessage_kCallFuncGetTranscodeTime = 37;
    public static final int RecordMessage_kCallFuncTranscodeRecordStart = 38;
    public static final int RecordMessage_kCallFuncTranscodeRecordStarted = 39;
    public static final int RecordMessage_kCallFuncTranscodeRecordProgress = 40;
    public static final int RecordMessage_kCallFuncTranscodeRecordComplete = 41;
    public static final int RecordMessage_kCallFuncTranscodeRecordError = 42;
    public static final int RecordMessage_kCallFuncSaveRecordCoverComplete = 43;
    /**
     * This is 50 here, but the event RecordWatermarkToImageResult is 52 and its name lacks the
     * Save word, so pairing needs both name and value checked.
     */
    public static final int RecordMessage_kCallFuncSaveRecordWatermarkToImageResult = 50;
    public static final int RecordMessage_kCallFuncUpdateLocalRecordWatermark = 51;
    public static final int RecordMessage_kCallFuncResumeRecord = 55;
    /**
     * From 55 to 71 the codes run without a gap, but some of them, such as IsBeldaLioRunning at 63
     * and SetBeldaLioRunningState at 66, have no event with the same suffix.
     */
    public static final int RecordMessage_kCallFuncBeldaLioComplete = 56;
    public static final int RecordMessage_kCallFuncUpdateMicOpenState = 57;
    public static final int RecordMessage_kCallFuncNotifyUploadFileAuthInfo = 58;
    public static final int RecordMessage_kCallFuncTranscodeRecordUploadFileComplete = 59;
    public static final int RecordMessage_kCallFuncLocalAudioVolumeUpdate = 60;
    public static final int RecordMessage_kCallFuncBeldaLioStarted = 61;
    public static final int RecordMessage_kCallFuncBeldaLioCancelled = 62;
    public static final int RecordMessage_kCallFuncIsBeldaLioRunning = 63;
    public static final int RecordMessage_kCallFuncBeldaLioForceCancellation = 64;
    public static final int RecordMessage_kCallFuncBeldaLioRecoveryUpload = 65;
    public static final int RecordMessage_kCallFuncSetBeldaLioRunningState = 66;
    public static final int RecordMessage_kCallFuncTranscodeRecordUploadFileFailed = 67;
    /**
     * The event table also uses 68, for TranscodeBeldaLioStart; the two share only the number and
     * are not a pair.
     */
    public static final int RecordMessage_kCallFuncTranscodeUploadFileCanceled = 68;
    public static final int RecordMessage_kCallFuncBeldaLioOpenMainPanel = 69;
    public static final int RecordMessage_kCallFuncMainWindowMinimize = 70;
    public static final int RecordMessage_kCallFuncBeldaLioFileSizeChanged = 71;
    /**
     * 72 is skipped here and given later to GetLayoutInfo, so the next free value cannot be read
     * off the neighbouring lines.
     */
    public static final int RecordMessage_kCallFuncCurrentLayoutInfoChange = 73;
    public static final int RecordMessage_kCallFuncCaptureImage = 74;
    public static final int RecordMessage_kCallFuncCaptureImageResult = 75;
    /**
     * 49 fills the hole between ItemClick at 44 and the watermark codes at 50 and 51, and it keeps
     * the same number in the event table.
     */
    public static final int RecordMessage_kCallFuncIsRecordTranscoding = 49;
    public static final int RecordMessage_kCallFuncGengerateCaptureImageToDevice = 76;
    public static final int RecordMessage_kCallFuncUpdateRecordUserIcons = 78;
    public static final int RecordMessage_kCallFuncCheckRecordUserIconsIsChanged = 79;
    /**
     * 77 is declared after 78 and 79, and its event partner AudioInitComplete has the quite
     * different value 104.
     */
    public static final int RecordMessage_kCallFuncAudioInitComplete = 77;
    public static final int RecordMessage_kCallFuncCheckRecodCaptureIsDemote = 80;
    public static final int RecordMessage_kCallFuncBeldaLioStartCountDown = 81;
    public static final int RecordMessage_kCallFuncBeldaLioCancelCountDown = 82;
    public static final int RecordMessage_kCallFuncCheckAndUpdateRecordNameBadgeState = 83;
    /**
     * The jump from 83 to 90 is not a gap: 84 to 89 are taken by codes in the last block, so a
     * number chosen for a new code must be checked against the whole table.
     */
    public static final int RecordMessage_kCallFuncSaveRecordUiParams = 90;
    public static final int RecordMessage_kCallFuncGetLayoutInfo = 72;
    public static final int RecordMessage_kCallFuncUpdateRecordCheck = 91;
    public static final int RecordMessage_kCallFuncUpdateRecordType = 92;
    public static final int RecordMessage_kCallFuncGetIsStartCloudRecordOperator = 93;
    public static final int RecordMessage_kCallFuncGetStartCloudRecordOperatorRole = 94;
    public static final int RecordMessage_kCallFuncSetHostChangedAlertState = 95;

    /**
     * This block lists values in no order, e.g. 87, 86, 85, then 115; the only unused numbers in
     * its range are 99, 100 and 101.
     */
    public static final int RecordMessage_kCallFuncSetLookAngleTypeInBeginCloudRecord = 87;
    public static final int RecordMessage_kCallFuncGetLookAngleTypeInBeginCloudRecord = 86;
    public static final int RecordMessage_kCallFuncStartRecordPipShowTips = 85;
    public static final int RecordMessage_kCallFuncGetIsStopCloudRecordOperator = 115;
    public static final int RecordMessage_kCallFuncJumpToSetting = 118;
    /**
     * This name has no Call in its prefix although it belongs to the call-function table, so a
     * prefix search misses it; the event RecordNotifyMessage is 108.
     */
    public static final int RecordMessage_kFuncRecordNotifyMessage = 119;
    public static final int RecordMessage_kCallFuncNeedShowStartRecordAlert = 109;
    public static final int RecordMessage_kCallFuncCheckNeedOpenDirAfterTranscode = 98;
    /**
     * The lower-case l after Func is part of the name as used; the matching event
     * localRecordDeleteResult is 102.
     */
    public static final int RecordMessage_kCallFunclocalRecordDeleteResult = 113;
    public static final int RecordMessage_kCallFuncMailboxAddressSend = 111;
    /**
     * Like CurrentRecordFinish, this name lacks Func; the value is 97 here but 90 in the event
     * table.
     */
    public static final int RecordMessage_kCallCloudRecordInstanceConfirmed = 97;
    public static final int RecordMessage_kCallFuncGetHasCloudRecordFiles = 114;
    public static final int RecordMessage_kCallFuncNotifyShowTips = 107;
    public static final int RecordMessage_kCallFuncGetRecordQrcodeUrl = 106;
    public static final int RecordMessage_kCallFuncIsBeldaLioWindowFilter = 88;
    public static final int RecordMessage_kCallFuncUpdateMailboxAddressState = 105;
    public static final int RecordMessage_kCallFuncBeldaLioStop = 112;
    public static final int RecordMessage_kCallFuncAllowRecordTypeChanged = 84;
    public static final int RecordMessage_kCallFuncGetLocalSpaceEnoughStatus = 120;
    public static final int RecordMessage_kCallFuncInitAudioAnsConfig = 96;
    public static final int RecordMessage_kCallFuncCloudRecordInMeetingSettingUpdate = 104;
    public static final int RecordMessage_kCallFuncShowRecordMailboxInputWidget = 102;
    public static final int RecordMessage_kCallFuncSetSelectViewWindowFilter = 89;
    public static final int RecordMessage_kCallFuncGetCloudRecordInMeetingSetting = 103;
    public static final int RecordMessage_kCallFuncOnDismissRecordNotify = 117;
    public static final int RecordMessage_kCallFuncOnShowRecordNotify = 116;
    public static final int RecordMessage_kCallFuncIsRoomsMailAddressOK = 108;
    public static final int RecordMessage_kCallFuncCloseRecordLinkAcquireWidget = 110;
    /**
     * 121 is the largest call code. The table holds 106 codes with no value repeated, and 16
     * numbers between 0 and 121 are unused.
     */
    public static final int RecordMessage_kCallFuncRecordUploadStatusChanged = 121;
    /**
     * Marks ints that hold event codes; like the call-function marker, it is dropped at compile
     * time and declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMessageRecordEvent {

    }


    /**
     * Event codes up to 43 copy the call-function number of the same suffix, so for these entries
     * either table's constant gives the same int.
     */
    public static final int RecordMessage_kEventGetCloudRecordVisible = 0;
    public static final int RecordMessage_kEventCheckCloudRecordRequestStart = 1;
    public static final int RecordMessage_kEventCloudRecordHostLock = 2;
    public static final int RecordMessage_kEventCloudRecordSyncHostLockStatus = 3;
    public static final int RecordMessage_kEventHandleDeviceExternalUpdate = 4;
    public static final int RecordMessage_kEventCloudRecordIsInHostLock = 5;
    public static final int RecordMessage_kEventCurrentState = 6;
    public static final int RecordMessage_kEventMakeSureLocalRecordStop = 7;
    public static final int RecordMessage_kEventGetRecordSettings = 8;
    public static final int RecordMessage_kEventQueryStorageResult = 15;
    public static final int RecordMessage_kEventCloudRecordClickLogEvent = 18;
    public static final int RecordMessage_kEventOpenMicBySelfOnStartRecord = 19;
    public static final int RecordMessage_kEventQueryStorage = 17;
    public static final int RecordMessage_kEventDirectPushMsg = 12;
    /**
     * ItemClick is 47 here, three above its call code 44, and 44 itself is unused in the event
     * table.
     */
    public static final int RecordMessage_kEventItemClick = 47;
    public static final int RecordMessage_kEventCloudRecordCompleteDirectPushMsg = 50;
    /**
     * LeaveMeeting and PauseRecord are 54 and 55 here, against 53 and 54 in the call table, a
     * shift of one.
     */
    public static final int RecordMessage_kEventLeaveMeeting = 54;
    public static final int RecordMessage_kEventPauseRecord = 55;

    public static final int RecordMessage_kEventShowRecordIcon = 20;
    public static final int RecordMessage_kEventRecordAudioAlert = 21;
    public static final int RecordMessage_kEventStopRecordAlert = 22;
    public static final int RecordMessage_kEventRecordStateChanged = 23;
    public static final int RecordMessage_kEventConvertTextToImageResult = 24;
    public static final int RecordMessage_kEventGetShowRecordIcon = 25;
    public static final int RecordMessage_kEventStopRecord = 27;
    public static final int RecordMessage_kEventInitRecordPath = 29;
    public static final int RecordMessage_kEventStartRecord = 31;
    public static final int RecordMessage_kEventStartTranscode = 32;
    public static final int RecordMessage_kEventCancelTranscode = 33;
    public static final int RecordMessage_kEventCurrentTranscodeIterm = 34;
    public static final int RecordMessage_kEventCurrentRecordFinish = 35;
    public static final int RecordMessage_kEventTranscodeInfo = 36;
    public static final int RecordMessage_kEventGetTranscodeTime = 37;
    public static final int RecordMessage_kEventTranscodeRecordStart = 38;
    public static final int RecordMessage_kEventTranscodeRecordStarted = 39;
    public static final int RecordMessage_kEventTranscodeRecordProgress = 40;
    public static final int RecordMessage_kEventTranscodeRecordComplete = 41;
    public static final int RecordMessage_kEventTranscodeRecordError = 42;
    public static final int RecordMessage_kEventSaveRecordCoverComplete = 43;
    /**
     * InitAudioAnsConfig is 51 here but 96 in the call table; from here on, event numbers match
     * call numbers only now and then.
     */
    public static final int RecordMessage_kEventInitAudioAnsConfig = 51;
    public static final int RecordMessage_kEventRecordWatermarkToImageResult = 52;
    public static final int RecordMessage_kEventUpdateLocalRecordWatermark = 53;
    public static final int RecordMessage_kEventResumeRecord = 56;
    public static final int RecordMessage_kEventBeldaLioComplete = 57;
    public static final int RecordMessage_kEventUpdateMicOpenState = 58;
    public static final int RecordMessage_kEventNotifyUploadFileAuthInfo = 59;
    public static final int RecordMessage_kEventTranscodeRecordUploadFileComplete = 60;
    /**
     * GetLocalAudioVolume at 61 stands where the call table has LocalAudioVolumeUpdate at 60, a
     * different name and number.
     */
    public static final int RecordMessage_kEventGetLocalAudioVolume = 61;
    public static final int RecordMessage_kEventBeldaLioStarted = 63;
    public static final int RecordMessage_kEventBeldaLioCancelled = 65;
    public static final int RecordMessage_kEventBeldaLioForceCancellation = 66;
    public static final int RecordMessage_kEventBeldaLioRecoveryUpload = 67;
    public static final int RecordMessage_kEventTranscodeRecordUploadFileFailed = 69;
    /**
     * The values 61 to 70 are declared out of order, with 68 and 62 after 69, but each number in
     * that range is used exactly once.
     */
    public static final int RecordMessage_kEventTranscodeBeldaLioStart = 68;
    public static final int RecordMessage_kEventBeldaLioMainWindowMinimize = 62;
    public static final int RecordMessage_kEventBeldaLioFileSizeChanged = 64;
    public static final int RecordMessage_kEventBeldaLioOpenMainPanel = 70;
    public static final int RecordMessage_kEventCurrentLayoutInfoChange = 72;
    public static final int RecordMessage_kEventCaptureImage = 73;
    public static final int RecordMessage_kEventCaptureImageResult = 74;
    public static final int RecordMessage_kEventGetLayoutInfo = 71;
    public static final int RecordMessage_kEventIsRecordTranscoding = 49;
    public static final int RecordMessage_kEventGengerateCaptureImageToDevice = 75;
    public static final int RecordMessage_kEventUpdateRecordUserIcons = 76;
    public static final int RecordMessage_kEventCheckRecordUserIconsIsChanged = 77;
    /**
     * 104 is far above its neighbours, and 78 follows on the next line, so values cannot be
     * inferred from position.
     */
    public static final int RecordMessage_kEventAudioInitComplete = 104;
    public static final int RecordMessage_kEventCheckRecodCaptureIsDemote = 78;
    public static final int RecordMessage_kEventBeldaLioStartCountDown = 92;
    public static final int RecordMessage_kEventBeldaLioCancelCountDown = 93;
    /**
     * Neither 95 nor 96 has a call code with the same suffix; the call table's GetRecordQrcodeUrl
     * is 106.
     */
    public static final int RecordMessage_kEventGetQrcodeUrlResult = 95;
    public static final int RecordMessage_kEventQrcodeScaned = 96;
    public static final int RecordMessage_kEventCheckAndUpdateRecordNameBadgeState = 79;
    public static final int RecordMessage_kEventSaveRecordUiParams = 82;
    public static final int RecordMessage_kEventUpdateRecordCheck = 83;
    public static final int RecordMessage_kEventUpdateRecordType = 91;
    public static final int RecordMessage_kEventGetIsStartCloudRecordOperator = 84;
    public static final int RecordMessage_kEventGetStartCloudRecordOperatorRole = 86;
    public static final int RecordMessage_kEventSetHostChangedAlertState = 89;
    public static final int RecordMessage_kEventCloudRecordInstanceConfirmed = 90;
    public static final int RecordMessage_kEventStartRecordPipShowTips = 81;
    public static final int RecordMessage_kEventGetLookAngleTypeInBeginCloudRecord = 87;
    public static final int RecordMessage_kEventSetLookAngleTypeInBeginCloudRecord = 88;
    public static final int RecordMessage_kEventGetIsStopCloudRecordOperator = 85;
    /**
     * This name lacks the Show word of the call code ShowRecordMailboxInputWidget, and the values
     * also differ, 97 against 102.
     */
    public static final int RecordMessage_kEventRecordMailboxInputWidget = 97;
    public static final int RecordMessage_kEventJumpToSetting = 107;
    public static final int RecordMessage_kEventOnDismissRecordNotify = 106;
    public static final int RecordMessage_kEventOnShowRecordNotify = 105;
    public static final int RecordMessage_kEventCheckNeedOpenDirAfterTranscode = 94;
    public static final int RecordMessage_kEventlocalRecordDeleteResult = 102;
    /**
     * No call code has this suffix, and in the call table 110 belongs to
     * CloseRecordLinkAcquireWidget.
     */
    public static final int RecordMessage_kEventUploadRecordResult = 110;
    public static final int RecordMessage_kEventGetHasCloudRecordFiles = 103;
    public static final int RecordMessage_kEventNotifyShowTips = 98;
    public static final int RecordMessage_kEventRecordNotifyMessage = 108;
    public static final int RecordMessage_kEventGetCloudRecordInMeetingSetting = 99;
    public static final int RecordMessage_kEventCloudRecordInMeetingSettingUpdate = 100;
    public static final int RecordMessage_kEventBeldaLioStop = 101;
    public static final int RecordMessage_kEventAllowRecordTypeChanged = 80;
    /**
     * 110 is the largest event code. The table holds 98 codes with no repeats, and 9, 10, 11, 13,
     * 14, 16, 26, 28, 30, 44, 45, 46 and 48 are unused below it.
     */
    public static final int RecordMessage_kEventGetLocalSpaceStatus = 109;
}
