/*
 * Collects the int ids for the record module's events, call functions and start-cloud-record
 * scenes, and for the transcode-record module's events and call functions, in one constants class.
 * Each group is numbered from 0 on its own, so the same number recurs across groups: 0 is
 * StateChanged as an event, StartRecord as a call, SceneNone as a scene, and also the first
 * transcode event and call. Five source-only IntDef annotations, one per group, let lint tie an
 * annotated int to its group. Nothing checks these values at runtime.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.record;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Event ids 0 to 27 form an unbroken range, and wemeetRecordEvent below lists each of them, so
     * a new event needs both a constant and an entry there.
     */
    public static final int Record_kEventStateChanged = 0; // 录制状态更改通知
    public static final int Record_kEventRecordError = 1; // 录制失败通知
    public static final int Record_kEventRecordNotifyMessage = 2; // 录制提示信息
    public static final int Record_kEventCloudRecordVisibleChanged = 3; // 云录制可见变化通知
    public static final int Record_kEventQueryStorageResult = 4; // 查询存储结果
    public static final int Record_kEventDirectPushMsg = 5;
    public static final int Record_kEventPersonalDirectPushMsg = 6;
    public static final int Record_kEventCloudRecordRemindDirectPushMsg = 7; // 录制提醒
    public static final int Record_kEventLocalRecordTranscodeHelpToast = 8;
    public static final int Record_kEventRecordAudioAlert = 9;
    public static final int Record_kEventStopRecordAlert = 10;  // 停止录制弹出框
    public static final int Record_kEventShowRecordIcon = 11;  // 显示隐藏录制icon
    public static final int Record_kEventOpenMicBySelfOnStartRecord = 12; // 请求自己开启打开麦克风
    public static final int Record_kEventTryRequestStartCloudRecord = 13;
    public static final int Record_kEventRecordMailboxInputWidget = 14;
    public static final int Record_kEventShowRecordStopByMeetingEndAlert = 15; // 会议已结束，您的录制已停止
    public static final int Record_kEventSendMailAddressResult = 16;
    public static final int Record_kEventCloudRecordRequestStartAlertAgain = 17;
    public static final int Record_kEventShowLocalRecordAlert = 18;
    public static final int Record_kEventGetQrcodeUrlResult = 19;
    public static final int Record_kEventQrcodeScaned = 20;
    public static final int Record_kEventCloseRecordLinkAcquireWidget = 21;  // 关闭获取录制链接的 widget
    public static final int Record_kEventNotifyShowTips = 22;
    public static final int Record_kEventMemberRequestStartCloudRecordAlert = 23;
    public static final int Record_kEventMemberRequestStartCloudRecordNotify = 24;
    /**
     * Declared ahead of 25 but holds 26; lookups match on the number, so declaration order carries
     * no meaning.
     */
    public static final int Record_kEventGetRecordManagerUsersResult = 26;
    public static final int Record_kEventSetRecordManagerReqResult = 25;
    /**
     * Shares its name with call id 50. An event and a call with the same name do not share a
     * number, as with CloseRecordLinkAcquireWidget at 21 and 32 and NotifyShowTips at 22 and 33.
     */
    public static final int Record_kEventStartRecordWithoutAcquireMethod = 27;  // 开始录制成功 && 无需获取链接
    /**
     * Scene values 0 to 2 reuse numbers already taken by events and calls, so they are meaningful
     * only where wemeetRecordStartCloudRecordScene annotates the int.
     */
    public static final int Record_kStartCloudRecordSceneNone = 0; // 无
    public static final int Record_kStartCloudRecordSceneMail = 1; // 邮箱
    public static final int Record_kStartCloudRecordSceneScanQRCode = 2; // 扫描二维码
    /**
     * Call ids run without gaps from 0 to 52. The same number names unrelated things across
     * groups: 2 is StopRecord here but RecordNotifyMessage as an event, so an id must be read
     * together with its group.
     */
    public static final int Record_kCallFuncStartRecord = 0; // 开始录制
    public static final int Record_kCallFuncPauseRecord = 1; // 暂停
    public static final int Record_kCallFuncStopRecord = 2; // 停止录制
    public static final int Record_kCallFuncResumeRecord = 3; // 恢复录制
    /**
     * A state query uses call 4, while the state-change notice is event 0, so asking for the state
     * and being told of a change use different numbers.
     */
    public static final int Record_kCallFuncCurrentState = 4; // 当前状态
    public static final int Record_kCallFuncInitRecordPath = 5; // 初始化录制路径
    public static final int Record_kCallFuncGetCloudRecordVisible = 6;
    public static final int Record_kCallFuncCheckCloudRecordRequestStart = 7;
    public static final int Record_kCallFuncQueryStorage = 8;
    public static final int Record_kCallFuncConvertTextToImageResult = 9;
    public static final int Record_kCallFuncMakeSureLocalRecordStop = 10;
    public static final int Record_kCallFuncGetRecordSettings = 11;  //  录制设置
    public static final int Record_kCallFuncQueryRecordTime = 12;
    public static final int Record_kCallFuncHandleDeviceExternalUpdate = 13;  // 处理外设更新请求
    public static final int Record_kCallFuncSetShowRecordIcon = 14;
    public static final int Record_kCallFuncGetShowRecordIcon = 15;
    public static final int Record_kCallFuncOpenMicOnStarRecord = 16;
    public static final int Record_kCallFuncCloudRecordIsNeedCheck = 17;  // 云录制是否需要校验
    public static final int Record_kCallFuncRequestStartCloudRecord = 18;
    public static final int Record_kCallFuncMailboxIconClicked = 19;
    public static final int Record_kCallFuncMailboxAddressSend = 20;
    public static final int Record_kCallFuncUpdateMailboxAddressState = 21;
    public static final int Record_kCallFuncMeetingEndByOthers = 22;
    public static final int Record_kCallFuncGetMeetingCreateByRooms = 23;
    public static final int Record_kCallFuncGetMailAddressState = 24;
    public static final int Record_kCallFuncGetMailAddressVisible = 25;
    public static final int Record_kCallFuncGetIsRoomsBelongPersonal = 26;
    public static final int Record_kCallFuncGetMeetingEndStopRecordAlertContent = 27;
    public static final int Record_kCallFuncGetRecordNotifyMessage = 28;
    public static final int Record_kCallFuncSetRecordNotifyState = 29;
    public static final int Record_kCallFuncGetRoomsSupportCloudRecord = 30;
    public static final int Record_kCallFuncGetRecordQrcodeUrl = 31;
    public static final int Record_kCallFuncCloseRecordLinkAcquireWidget = 32;  // 关闭获取录制链接的 widget

    /**
     * The blank line above does not break the sequence; numbering continues at 33 straight after
     * 32.
     */
    public static final int Record_kCallFuncNotifyShowTips = 33;
    public static final int Record_kCallFuncIsRoomsMailAddressOK = 34;
    public static final int Record_kCallFuncNeedShowStartRecordAlert = 35;
    public static final int Record_kCallFuncGetAppointRecordOwnerAbility = 36; // 能力查询
    /**
     * Calls 37 and 38 pair by name with result events 25 (SetRecordManagerReqResult) and 26
     * (GetRecordManagerUsersResult). Nothing in the values links a request to its result event,
     * since the numbers differ.
     */
    public static final int Record_kCallFuncSetRecordManagerReq = 37; // 设置后台录制管理员
    public static final int Record_kCallFuncGetRecordManagerUsesReq = 38; // 获取后台录制人员列表
    public static final int Record_kCallFuncGetRecordManagerUsesTabVisable = 39; // 录制管理员列表是否有权限查看
    public static final int Record_kCallFuncGetRecordManagerUsesToVisable = 40; // 设置录制管理员是否有权限
    public static final int Record_kCallFuncGetMeetingEndStartRecordAlertContent = 41;
    public static final int Record_kCallFuncGetMeetingHasSetRecordManager = 42;

    /**
     * Numbering resumes at 43 after the blank line and continues the single call range up to 52.
     */
    public static final int Record_kCallFuncGetPopWidgetFormResident = 43;
    public static final int Record_kCallFuncGetRecordConfigShare = 44;
    public static final int Record_kCallFuncGetRecordManagerDefaultType = 45;
    public static final int Record_kCallFuncGetRecordManagerPtr = 46; // 后台录制人员列表
    public static final int Record_kCallFuncShowRecordMailboxWidget = 47;
    public static final int Record_kCallFuncGetPreMeetingCloudRecordVisible = 48;
    public static final int Record_kCallFuncGetHasAcquireRecordFile = 49;
    public static final int Record_kCallFuncStartRecordWithoutAcquireMethod = 50;
    public static final int Record_kCallFuncSetNeedSmartRecordMeetingAlive = 51;
    /**
     * Highest call id; wemeetRecordCallFunc below lists all 53 values from 0 to 52.
     */
    public static final int Record_kCallFuncGetSmartRecordStopAlertInfo = 52;  // 获取智能录制关闭弹窗提示信息

    
    /**
     * Scene annotation, kept separate from the event and call annotations because its values 0 to
     * 2 overlap both.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Record_kStartCloudRecordSceneNone, Record_kStartCloudRecordSceneMail, Record_kStartCloudRecordSceneScanQRCode})
    public @interface wemeetRecordStartCloudRecordScene {
    }
    /**
     * Lists all 28 event ids, 0 through 27. SOURCE retention means lint sees this set at build
     * time, while the compiled class keeps only the int constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Record_kEventStateChanged, Record_kEventRecordError, Record_kEventRecordNotifyMessage, Record_kEventCloudRecordVisibleChanged, Record_kEventQueryStorageResult, Record_kEventDirectPushMsg, Record_kEventPersonalDirectPushMsg, Record_kEventCloudRecordRemindDirectPushMsg, Record_kEventLocalRecordTranscodeHelpToast, Record_kEventRecordAudioAlert, Record_kEventStopRecordAlert, Record_kEventShowRecordIcon, Record_kEventOpenMicBySelfOnStartRecord, Record_kEventTryRequestStartCloudRecord, Record_kEventRecordMailboxInputWidget, Record_kEventShowRecordStopByMeetingEndAlert, Record_kEventSendMailAddressResult, Record_kEventCloudRecordRequestStartAlertAgain, Record_kEventShowLocalRecordAlert, Record_kEventGetQrcodeUrlResult, Record_kEventQrcodeScaned, Record_kEventCloseRecordLinkAcquireWidget, Record_kEventNotifyShowTips, Record_kEventMemberRequestStartCloudRecordAlert, Record_kEventMemberRequestStartCloudRecordNotify, Record_kEventGetRecordManagerUsersResult, Record_kEventSetRecordManagerReqResult, Record_kEventStartRecordWithoutAcquireMethod})
    public @interface wemeetRecordEvent {}
    /**
     * Lists all 53 call ids. A call added above without an entry here still compiles, but lint
     * flags passing it where wemeetRecordCallFunc is required.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Record_kCallFuncStartRecord, Record_kCallFuncPauseRecord, Record_kCallFuncStopRecord, Record_kCallFuncResumeRecord, Record_kCallFuncCurrentState, Record_kCallFuncInitRecordPath, Record_kCallFuncGetCloudRecordVisible, Record_kCallFuncCheckCloudRecordRequestStart, Record_kCallFuncQueryStorage, Record_kCallFuncConvertTextToImageResult, Record_kCallFuncMakeSureLocalRecordStop, Record_kCallFuncGetRecordSettings, Record_kCallFuncQueryRecordTime, Record_kCallFuncHandleDeviceExternalUpdate, Record_kCallFuncSetShowRecordIcon, Record_kCallFuncGetShowRecordIcon, Record_kCallFuncOpenMicOnStarRecord, Record_kCallFuncCloudRecordIsNeedCheck, Record_kCallFuncRequestStartCloudRecord, Record_kCallFuncMailboxIconClicked, Record_kCallFuncMailboxAddressSend, Record_kCallFuncUpdateMailboxAddressState, Record_kCallFuncMeetingEndByOthers, Record_kCallFuncGetMeetingCreateByRooms, Record_kCallFuncGetMailAddressState, Record_kCallFuncGetMailAddressVisible, Record_kCallFuncGetIsRoomsBelongPersonal, Record_kCallFuncGetMeetingEndStopRecordAlertContent, Record_kCallFuncGetRecordNotifyMessage, Record_kCallFuncSetRecordNotifyState, Record_kCallFuncGetRoomsSupportCloudRecord, Record_kCallFuncGetRecordQrcodeUrl, Record_kCallFuncCloseRecordLinkAcquireWidget, Record_kCallFuncNotifyShowTips, Record_kCallFuncIsRoomsMailAddressOK, Record_kCallFuncNeedShowStartRecordAlert, Record_kCallFuncGetAppointRecordOwnerAbility, Record_kCallFuncSetRecordManagerReq, Record_kCallFuncGetRecordManagerUsesReq, Record_kCallFuncGetRecordManagerUsesTabVisable, Record_kCallFuncGetRecordManagerUsesToVisable, Record_kCallFuncGetMeetingEndStartRecordAlertContent, Record_kCallFuncGetMeetingHasSetRecordManager, Record_kCallFuncGetPopWidgetFormResident, Record_kCallFuncGetRecordConfigShare, Record_kCallFuncGetRecordManagerDefaultType, Record_kCallFuncGetRecordManagerPtr, Record_kCallFuncShowRecordMailboxWidget, Record_kCallFuncGetPreMeetingCloudRecordVisible, Record_kCallFuncGetHasAcquireRecordFile, Record_kCallFuncStartRecordWithoutAcquireMethod, Record_kCallFuncSetNeedSmartRecordMeetingAlive, Record_kCallFuncGetSmartRecordStopAlertInfo})
    public @interface wemeetRecordCallFunc {}

    // TranscodeRecord
    public static final int TranscodeRecord_kEventTranscodeRecordStart = 0;
    /**
     * Transcode events run from 0 to 4, starting with Start above, and overlap record event
     * numbers. The TranscodeRecord prefix and the two annotations below keep them apart from the
     * record groups.
     */
    public static final int TranscodeRecord_kEventTranscodeRecordStarted = 1;
    public static final int TranscodeRecord_kEventTranscodeRecordProgress = 2;
    public static final int TranscodeRecord_kEventTranscodeRecordComplete = 3;
    public static final int TranscodeRecord_kEventTranscodeRecordError = 4;
    /**
     * Transcode call ids 0 to 2 overlap the transcode event ids; for example, 1 is CancelTranscode
     * as a call and TranscodeRecordStarted as an event.
     */
    public static final int TranscodeRecord_kCallFuncStartTranscode = 0;
    public static final int TranscodeRecord_kCallFuncCancelTranscode = 1;
    public static final int TranscodeRecord_kCallFuncCurrentTranscodeIterm = 2;

    /**
     * Covers all five transcode events, 0 to 4. An int with this annotation is lint-checked
     * against these and not against the record event range, even though 0 to 4 exist there too.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TranscodeRecord_kEventTranscodeRecordStart, TranscodeRecord_kEventTranscodeRecordStarted,
            TranscodeRecord_kEventTranscodeRecordProgress, TranscodeRecord_kEventTranscodeRecordComplete,
            TranscodeRecord_kEventTranscodeRecordError})
    public @interface wemeetTranscodeRecordEvent {}
    /**
     * Covers the three transcode call ids, 0 to 2. Like the other annotations it has source
     * retention, so only build-time checks see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TranscodeRecord_kCallFuncStartTranscode, TranscodeRecord_kCallFuncCancelTranscode,
            TranscodeRecord_kCallFuncCurrentTranscodeIterm})
    public @interface wemeetTranscodeRecordCallFunc {}
}
