/*
 * Holds integer identifiers for a set of controller modules as compile-time constants, grouped by
 * a name prefix such as ControllerJoinMeeting_ or ControllerCasting_. Most prefixes carry one
 * series of call-function ids (kCallFunc or kCallFun) and one series of event ids (kEvent). A few
 * also add states, error codes, setting ids or item types. Each series keeps its own numbering, so
 * equal values in different series are normal. Empty annotation types with source retention sit
 * beside the series and have no members, and there are no methods and no mutable state.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.controller;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has only static members and the implicit public no-argument constructor. Every field is a static
 * final int with a constant initializer, so the Java compiler copies its value into each class
 * that reads it. A renumbered value therefore reaches those classes only when they are recompiled.
 */
public class ModelDefine {
    // 加入会议
    public static final int ControllerJoinMeeting_kCallFuncJoinMeeting             = 0;
    /**
     * Join call ids run from 0 (kCallFuncJoinMeeting, just above) to 6 with no gaps, so the next
     * id added to this series would take 7.
     */
    public static final int ControllerJoinMeeting_kCallFuncJoinMeetingWithPsd      = 1;
    public static final int ControllerJoinMeeting_kCallFuncJoinMeetingEnroll       = 2;
    public static final int ControllerJoinMeeting_kCallFuncJoinMeetingDisposeEnroll = 3;
    public static final int ControllerJoinMeeting_kCallFuncDoHandlePrerequisiteCheck = 4;
    public static final int ControllerJoinMeeting_kCallFuncSetJoinVisible = 5;
    public static final int ControllerJoinMeeting_kCallFuncEnrollJoinMeeting = 6;

    /**
     * Event ids start again at 0, so kEventTest and kCallFuncJoinMeeting are both 0. A value from
     * this prefix is only meaningful once it is known whether it came from the call series or the
     * event series.
     */
    public static final int ControllerJoinMeeting_kEventTest                       = 0;
    public static final int ControllerJoinMeeting_kEventRouterToInMeeting          = 1;
    public static final int ControllerJoinMeeting_kEventJointMeetingState          = 2;
    public static final int ControllerJoinMeeting_kEventControllerJoinMeetingCompleted = 3;
    public static final int ControllerJoinMeeting_kEventControllerJoinMeeting      = 4;
    public static final int ControllerJoinMeeting_kEventJoinMeetingShowEnroll      = 5;
    public static final int ControllerJoinMeeting_kEventJoinMeetingDisposeEnroll   = 6;
    public static final int ControllerJoinMeeting_kEventShowPrivacyDataOverseaAlert = 7;
    public static final int ControllerJoinMeeting_kEventJoinEnrollMeeting          = 8;
    public static final int ControllerJoinMeeting_kEventJointMeetingEnrollState    = 9;

    /**
     * Error codes are not listed in value order: kErrorCodeCancel is 1001 while
     * kErrorCodeInvalidParams on the next line is 1000. The ten codes from 1000 to 1009 are
     * contiguous, so a check such as code >= 1000 && code <= 1009 matches exactly those ten and
     * none of the four that follow.
     */
    public static final int ControllerJoinMeeting_kErrorCodeCancel                 = 1001;
    public static final int ControllerJoinMeeting_kErrorCodeInvalidParams          = 1000;
    public static final int ControllerJoinMeeting_kErrorCodeDelete                 = 1002;
    public static final int ControllerJoinMeeting_kErrorCodeRecycle                = 1003;
    public static final int ControllerJoinMeeting_kErrorCodeJoinedWithOtherInstance = 1004;
    public static final int ControllerJoinMeeting_kErrorCodeMeetingLocked          = 1005;
    public static final int ControllerJoinMeeting_kErrorCodeMeetingPasswordError   = 1006;
    public static final int ControllerJoinMeeting_kErrorCodeInMeeting              = 1007;
    public static final int ControllerJoinMeeting_kErrorCodeQueryMeetingItemByCode = 1008;
    public static final int ControllerJoinMeeting_kErrorCodeTrialExpired           = 1009;
    /**
     * The remaining four codes are neither contiguous nor ascending (9042, 9003, 22334, 13409), so
     * they can only be matched by comparing against each named constant.
     */
    public static final int ControllerJoinMeeting_kErrorCodeDataOverseaNotAllow    = 9042;
    public static final int ControllerJoinMeeting_kErrorCodeInvalid                = 9003;
    public static final int ControllerJoinMeeting_kErrorCodeRoomsIsNotForeground   = 22334;
    public static final int ControllerJoinMeeting_kErrorCodeMemberCountLimit       = 13409;

    /**
     * Join states start at 1, so 0, the default of an unassigned int field, matches none of the
     * four states.
     */
    public static final int ControllerJoinMeeting_kStateJoinMeetingOk              = 1;
    public static final int ControllerJoinMeeting_kStateJoinMeetingErr             = 2;
    public static final int ControllerJoinMeeting_kStateJoinMeetingPassword        = 3;
    public static final int ControllerJoinMeeting_kStateJoinMeetingEnroll          = 4;

    // 云录制
    public static final int ControllerCloudRecord_kCallFunGetRecordButtonState     = 0;
    /**
     * Cloud-record call ids continue by one per line from 0 to 38 with no gaps or repeats. The
     * kCallFun and kCallFunc spellings are mixed through the list, including at 37 and 38, and
     * have no bearing on the value.
     */
    public static final int ControllerCloudRecord_kCallFunStartRecordState         = 1;
    public static final int ControllerCloudRecord_kCallFunSendMobile               = 2;
    public static final int ControllerCloudRecord_kCallFunSendAndRecord            = 3;
    public static final int ControllerCloudRecord_kCallFunStopRecord               = 4;
    public static final int ControllerCloudRecord_kCallFunResumeRecordState        = 5;
    public static final int ControllerCloudRecord_kCallFunGetRecordState           = 6;
    public static final int ControllerCloudRecord_kCallFunGetRecordTopViewState    = 7;
    public static final int ControllerCloudRecord_kCallFunShowMobileIconState      = 8;
    public static final int ControllerCloudRecord_kCallFuncUpdateRecordStatus      = 9;
    public static final int ControllerCloudRecord_kCallFuncUpdateRecordButtonState = 10;
    public static final int ControllerCloudRecord_kCallFuncNotifyControllerDisposeMailbox = 11;
    public static final int ControllerCloudRecord_kCallFuncNotifyRecordLinkAcquireWidget = 12;
    public static final int ControllerCloudRecord_kCallFuncUpdateRemoteQrcodeMainUI            = 13; // 更新远程二维码主界面
    public static final int ControllerCloudRecord_kCallFuncUpdateRemoteQrcodeUI                = 14; // 更新远程二维码界面
    public static final int ControllerCloudRecord_kCallFuncUpdateRemoteCloudRecordContainerUI  = 15; // 更新远程云录制父容器界面
    public static final int ControllerCloudRecord_kCallFuncUpdateRemoteTab                     = 16; // 更新远程tab标签
    public static final int ControllerCloudRecord_kCallFuncUpdateRemoteMailboxUI               = 17; // 更新远程云录制邮箱界面
    public static final int ControllerCloudRecord_kCallFuncRemoteShowLocalRecordDialog         = 18; // 远程控制器显示本地云录制界面
    public static final int ControllerCloudRecord_kCallFuncControllerChangeTab                 = 19; // Controller侧tab切换
    public static final int ControllerCloudRecord_kCallFuncControllerQrcodeClose               = 20; // Controller侧关闭二维码界面
    public static final int ControllerCloudRecord_kCallFuncControllerQrcodeReload              = 21; // Controller刷新二维码
    public static final int ControllerCloudRecord_kCallFuncControllerGetQrcodeUI               = 22; // Controller二维码初始化界面
    public static final int ControllerCloudRecord_kCallFuncControllerGetMailboxUI              = 23; // Controller邮箱初始化界面
    public static final int ControllerCloudRecord_kCallFuncControllerMailboxClose              = 24; // Controller侧关闭邮箱界面
    public static final int ControllerCloudRecord_kCallFuncControllerMailboxSend               = 25; // Controller侧邮箱界面点击发送
    public static final int ControllerCloudRecord_kCallFuncControllerSyncQrcodeDialogPage      = 26; // 同步二维码弹窗界面
    public static final int ControllerCloudRecord_kCallFuncRemoteResetUIData                   = 27; // 远程重置云录制界面状态
    public static final int ControllerCloudRecord_kCallFuncShowRemoteRecord                    = 28; // 显示远程云录制界面
    public static final int ControllerCloudRecord_kCallFuncRecordSyncSwitchState               = 29; // 云录制状态同步
    public static final int ControllerCloudRecord_kCallFuncInitMemberList                      = 30; // 远程成员初始化
    public static final int ControllerCloudRecord_kCallFuncMemberClick                         = 31; // 远程成员切换
    public static final int ControllerCloudRecord_kCallFuncMemberPermissionClick               = 32; // 远程成员权限点击
    public static final int ControllerCloudRecord_kCallFuncUnInitMemberList                    = 33; // 远程成员销毁
    public static final int ControllerCloudRecord_kCallFuncUpdateClickRecordButton             = 34; // 远程更新按钮被点击
    public static final int ControllerCloudRecord_kCallFuncUpdateQrManagerPermission           = 35; // 远程更新二维码权限
    public static final int ControllerCloudRecord_kCallFuncStartRecordWithoutAcquire           = 36; // 不经申请直接开始云录制
    public static final int ControllerCloudRecord_kCallFunPauseRecordState                     = 37; // 暂停录制状态
    public static final int ControllerCloudRecord_kCallFunSetControllerRecordButtonState       = 38; // 设置云录制按钮状态

    /**
     * Event ids for this prefix restart at 0 and run to 28 without gaps. They form a series
     * separate from the call ids above, and a name appearing in both lists does not imply equal
     * values.
     */
    public static final int ControllerCloudRecord_kEventUpdateRecordButtonState        = 0;
    public static final int ControllerCloudRecord_kEventShowMobileIconVisible          = 1;
    public static final int ControllerCloudRecord_kEventShowMuteDialog                 = 2;
    public static final int ControllerCloudRecord_kEventShowRecordDialog               = 3;
    public static final int ControllerCloudRecord_kEventShowMailDialog                 = 4;
    public static final int ControllerCloudRecord_kEventShowRecordApply                = 5;
    /*停止录制*/
    public static final int ControllerCloudRecord_kEventStopRecord                     = 6;
    /*云录制的状态*/
    public static final int ControllerCloudRecord_kEventUpdateRecordTopViewState       = 7;
    /**
     * The top-view state event is 7 and the general record state event is 8, while their call
     * counterparts, kCallFunGetRecordTopViewState and kCallFunGetRecordState, are 7 and 6, so the
     * order is reversed between the series.
     */
    public static final int ControllerCloudRecord_kEventUpdateRecordState              = 8;
    public static final int ControllerCloudRecord_kEventNeedShowRecordToast            = 9;
    public static final int ControllerCloudRecord_kEventNeedDisposeRecordMailAlert     = 10;
    public static final int ControllerCloudRecord_kEventShowRecordLinkAcquireWidget    = 11;
    /**
     * Remote UI events 12 to 16 share name stems with call ids 13 to 17 but sit one lower. For
     * example, kCallFuncUpdateRemoteTab is 16 while kEventUpdateRemoteTab is 15, and the mailbox
     * pair is 17 and 16.
     */
    public static final int ControllerCloudRecord_kEventUpdateRemoteQrcodeMainUi       = 12; // 更新远程二维码主界面
    public static final int ControllerCloudRecord_kEventUpdateRemoteQrcodeUi           = 13; // 更新远程二维码界面
    public static final int ControllerCloudRecord_kEventUpdateRemoteCloudRecordContainerUI = 14; // 更新远程云录制容器界面
    public static final int ControllerCloudRecord_kEventUpdateRemoteTab                 = 15; // 远程tab切换
    public static final int ControllerCloudRecord_kEventUpdateRemoteMailboxUi          = 16; // 更新远程邮箱界面
    /**
     * The offset between matching names is not fixed: ChangeTab is call 19 and event 17,
     * QrcodeClose is 20 and 18, QrcodeReload is 21 and 19, MailboxClose is 24 and 20, and
     * MailboxSend is 25 and 21. No arithmetic turns one series into the other, so each value has
     * to be mapped by name.
     */
    public static final int ControllerCloudRecord_kEventControllerChangeTab            = 17; // Controller更新tab状态
    public static final int ControllerCloudRecord_kEventControllerQrcodeClose          = 18; // Controller二维码界面点击关闭
    public static final int ControllerCloudRecord_kEventControllerQrcodeReload         = 19; // Controller刷新二维码
    public static final int ControllerCloudRecord_kEventControllerMailboxClose         = 20; // Controller关闭邮箱界面
    public static final int ControllerCloudRecord_kEventControllerMailboxSend          = 21; // Controller邮箱界面发送
    public static final int ControllerCloudRecord_kEventControllerRemoteState           = 22; // Controller云录制界面状态同步
    public static final int ControllerCloudRecord_kEventSyncRemoteMemberList            = 23; // 同步远程成员列表
    public static final int ControllerCloudRecord_kEventUpdateRemoteRecordButtonStatus     = 24; // 更新远程云录制按钮状态
    public static final int ControllerCloudRecord_kEventSetRecordManagerReqResult       = 25; // set请求结果
    public static final int ControllerCloudRecord_kEventSyncQrManagerPermission         = 26; // 同步远程二维码权限
    /**
     * Events 27 and 28 end this series, so the next one added would take 29, while call ids for
     * the same prefix already reach 38.
     */
    public static final int ControllerCloudRecord_kEventRecordButtonEnable               = 27; // [Controller]设置云录制按钮状态（是|否可点击）
    public static final int ControllerCloudRecord_kEventRecordConfirmButtonState         = 28; // [Controller]云录制确认按钮状态

    // 常规设置
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsControllerNormalSettingControllerNormalSettingEvent {};

    /**
     * Normal-setting event ids run from 0 to 14, and the blank lines that split the list into
     * groups skip no values.
     */
    public static final int RoomsControllerNormalSetting_kEventUpdateSwitchList         = 0;
    public static final int RoomsControllerNormalSetting_kEventUpdateOpenMic            = 1;
    public static final int RoomsControllerNormalSetting_kEventUpdateOpenCamera         = 2;
    public static final int RoomsControllerNormalSetting_kEventWaterMarkNoAuthed        = 3;
    public static final int RoomsControllerNormalSetting_kEventRemoteRequestExitRooms       = 4;
    public static final int RoomsControllerNormalSetting_kEventRemoteRequestRestartRooms      = 5;
    public static final int RoomsControllerNormalSetting_kEventRestartAndExitBtnState   = 6;
    public static final int RoomsControllerNormalSetting_kEventUpdateOpenCastCodeResident   = 7;

    public static final int RoomsControllerNormalSetting_kEventShowCertificationTextUpdate   = 8;
    public static final int RoomsControllerNormalSetting_kEventCertificationTextContentUpdate   = 9;
    public static final int RoomsControllerNormalSetting_kEventUpdateSelectLanguage   = 10;

    public static final int RoomsControllerNormalSetting_kEventMeetingCodeUpdate   = 11;
    /**
     * RemoteRequestRestartControllerApp is event 12, while the call kCallFuncRestartControllerApp
     * is 14, so these similarly named entries also differ in value.
     */
    public static final int RoomsControllerNormalSetting_kEventRemoteRequestRestartControllerApp   = 12;

    public static final int RoomsControllerNormalSetting_kEventUpdateOpenChatBullet   = 13;
    public static final int RoomsControllerNormalSetting_kEventShowAbilityAlert = 14;


    /*Func区*/
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsControllerNormalSettingControllerNormalSettingCallFunc {};

    /**
     * Call ids run from 0 to 16 without gaps. Similar names in the two series do not share values:
     * kCallFuncOpenMic is 4 but kEventUpdateOpenMic is 1, and kCallFuncOpenChatBullet is 16 but
     * kEventUpdateOpenChatBullet is 13.
     */
    public static final int RoomsControllerNormalSetting_kCallFuncRequestNormalInfo= 0;
    public static final int RoomsControllerNormalSetting_kCallFuncItemClick= 1;
    public static final int RoomsControllerNormalSetting_kCallFuncSubItemClick = 2;
    public static final int RoomsControllerNormalSetting_kCallFuncItemClickOnDisable = 3;
    public static final int RoomsControllerNormalSetting_kCallFuncOpenMic = 4;
    public static final int RoomsControllerNormalSetting_kCallFuncOpenCamera = 5;
    public static final int RoomsControllerNormalSetting_kCallFuncRestartRooms = 6;
    public static final int RoomsControllerNormalSetting_kCallFuncExitRooms = 7;
    public static final int RoomsControllerNormalSetting_kCallFuncGetRestartAndExitBtnState = 8;
    public static final int RoomsControllerNormalSetting_kCallFuncUpdateSettings = 9;
    public static final int RoomsControllerNormalSetting_kCallFuncGetExitDialogConfig = 10;
    public static final int RoomsControllerNormalSetting_kCallFuncRequestUiData = 11;
    public static final int RoomsControllerNormalSetting_kCallFuncQueryCertiDeviceUrl = 12;
    public static final int RoomsControllerNormalSetting_kCallFuncHideNoVideoMembers = 13;
    public static final int RoomsControllerNormalSetting_kCallFuncRestartControllerApp = 14;
    public static final int RoomsControllerNormalSetting_kCallFuncIsShowToastAboutWatermark = 15;
    public static final int RoomsControllerNormalSetting_kCallFuncOpenChatBullet = 16;

    // 配置常量
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsControllerNormalSettingControllerSettingRoomsMode {};

    /**
     * Since the unset mode is 0, an int field that was never given one of these constants already
     * reads as unset rather than as one of the two real modes, 1 and 2.
     */
    public static final int RoomsControllerNormalSetting_kModeNone = 0; // 未设置模式
    public static final int RoomsControllerNormalSetting_kMeetingMode = 1; // 会议模式
    public static final int RoomsControllerNormalSetting_kPureCastMode = 2; // 纯投屏模式

    // 配置项Id
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsControllerNormalSettingSettingId{}
    /**
     * kNone is -1, below the smallest real setting id of 0, so it never equals any setting listed
     * after it.
     */
    public static final int RoomsControllerNormalSetting_kNone = -1;
    public static final int RoomsControllerNormalSetting_kOpenCamera = 0;
    /**
     * This setting id reuses 0, the value of kOpenCamera on the line above, so an integer 0 alone
     * cannot say which of the two settings it stands for.
     */
    public static final int RoomsControllerNormalSetting_kRoomsShowWemeetControllerQrcode = 0;
    public static final int RoomsControllerNormalSetting_kOpenMic = 1;
    public static final int RoomsControllerNormalSetting_kAutoConnectLoacal = 2;
    public static final int RoomsControllerNormalSetting_kAudioMode = 3;
    /**
     * kCastModeAllowThird repeats 3, the value of kAudioMode, so these two ids are likewise equal
     * as integers.
     */
    public static final int RoomsControllerNormalSetting_kCastModeAllowThird = 3;
    /**
     * From kOpenWaterMark at 4, the ids rise by one per line to kCaptionTranscription at 29 with
     * no further repeats, and the tab-indented lines below are part of the same run.
     */
    public static final int RoomsControllerNormalSetting_kOpenWaterMark = 4;
    public static final int RoomsControllerNormalSetting_kOpenElapsedTime = 5;
    public static final int RoomsControllerNormalSetting_kLanguageSelect = 6;
    public static final int RoomsControllerNormalSetting_kVoiceActivated = 7;
    public static final int RoomsControllerNormalSetting_kOpenNoviceGuide = 8;
    public static final int RoomsControllerNormalSetting_kOpenCastCodeResident = 9;
    public static final int RoomsControllerNormalSetting_kHideNoVideoMembers = 10;
	public static final int RoomsControllerNormalSetting_kImmersionShowMeetingNumber = 11;
	public static final int RoomsControllerNormalSetting_kRoomsNotDisplayNotify = 12;
    public static final int RoomsControllerNormalSetting_kWebinarMembersHandsUpTips = 13;
    public static final int RoomsControllerNormalSetting_kSwitchWatermarkSingleRow = 14;
    public static final int RoomsControllerNormalSetting_kSwitchWatermarkMultipleRows = 15;
    public static final int RoomsControllerNormalSetting_kWatermarkDropdownMode = 16;
    public static final int RoomsControllerNormalSetting_kOpenChatBullet = 17;
    public static final int RoomsControllerNormalSetting_kOnlySharerAnnotation = 18;
    public static final int RoomsControllerNormalSetting_kNotDisturbMode = 19;
    public static final int RoomsControllerNormalSetting_kCameraFramingMode = 20;
    public static final int RoomsControllerNormalSetting_KHybridCloudMode = 21;
    public static final int RoomsControllerNormalSetting_kOpenBluetoothFind = 22;
    public static final int RoomsControllerNormalSetting_kNearByRoomsSetting = 23;
    public static final int RoomsControllerNormalSetting_kConMiniProgram = 24;
    public static final int RoomsControllerNormalSetting_kConWemeetController = 25;
    public static final int RoomsControllerNormalSetting_kConAcceptOtherCropShareByNearBy = 26;
    public static final int RoomsControllerNormalSetting_kRoomsMode = 27;
    public static final int RoomsControllerNormalSetting_kAiAssistant = 28;
    public static final int RoomsControllerNormalSetting_kCaptionTranscription = 29;

    // 配置项类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsControllerNormalSettingSettingItemType{}
    /**
     * Item types start at 1, so 0 matches none of the three types in this series.
     */
    public static final int RoomsControllerNormalSetting_kItemTypeDropDownList = 1;
    public static final int RoomsControllerNormalSetting_kItemTypeRadioButton = 2;
    public static final int RoomsControllerNormalSetting_kItemTypeSwitchWithCheckBoxList = 3;

    /**
     * Source retention makes the compiler discard this annotation, so it is absent from class
     * files and not visible through reflection. It has no members and no target restriction, so it
     * may be placed on any declaration, and on its own it checks nothing about the values used
     * there.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsControllerNormalSettingSubSettingId{}

    // 设置模块参数
    public static final int ControllerSettingProblem_kCallFuncGetInputFormInfo = 0; //获取输入表单信息
    /**
     * Problem-report call ids are 0 to 2 and its event ids, below, are 0 and 1, and each series is
     * numbered on its own.
     */
    public static final int ControllerSettingProblem_kCallFuncReportProblem = 1; //上报反馈信息
    public static final int ControllerSettingProblem_kCallFuncShouldShowProblemReportPage = 2; //是否显示问题反馈页

    // 设置模块通知
    public static final int ControllerSettingProblem_kEventReportResult  = 0; //上报反馈信息结果
    /**
     * Event 1 and call 1 above (kCallFuncReportProblem) share a value but name unrelated entries,
     * so which series a value came from must be known before it is compared.
     */
    public static final int ControllerSettingProblem_kEventShouldShowProblemReportPageUpdate   = 1; //是否显示问题反馈页更新

    /**
     * Like every marker annotation in this class, this one is tied to its constants only by its
     * name, and nothing in it restricts which int values may appear where it is used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerSettingProblemControllerSettingProblemEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerSettingProblemControllerSettingProblemCallFunc {
    }

    // 执行异常提示模块参数
    public static final int ControllerNotifyBanner_kCallFuncGetNotifyBannerInfo = 0;                    // 获取执行异常提示状态
    /**
     * Here the call and the event with the DeviceUnavailable stem are both 1, a match of values
     * that most same-named pairs in this class lack. They remain distinct constants in separate
     * series.
     */
    public static final int ControllerNotifyBanner_kCallFuncGetDataReportDeviceUnavailable = 1;      // 上报设备不可用事件

    // 执行异常提示模块通知
    public static final int ControllerNotifyBanner_kEventNotifyBannerUpdate = 0;               // 执行异常提示状态更新
    public static final int ControllerNotifyBanner_kEventDataReportDeviceUnavailable = 1;      // 上报设备不可用事件

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerNotifyBannerControllerNotifyBannerEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerNotifyBannerControllerNotifyBannerCallFunc {}


    // 会议提醒模块参数
    public static final int ControllerMeetingAlarm_kCallFuncAlarmInfoAnimationEnd = 0;      // 提醒动画结束
    /**
     * Three call ids (0 to 2) stand against two event ids (0 and 1), so calls and events under
     * this prefix do not pair one to one.
     */
    public static final int ControllerMeetingAlarm_kCallFuncQueryCurrentAlarm = 1;          // 查询当前提醒
    public static final int ControllerMeetingAlarm_kCallFuncUpdateAlarmInfo = 2;            // 更新提醒信息

    // 会议提醒模块通知
    public static final int ControllerMeetingAlarm_kEventAlarmInfoUpdate = 0;               // 提醒信息更新
    public static final int ControllerMeetingAlarm_kEventAlarmVisibilityUpdate = 1;         // 提醒显示状态更新

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerMeetingAlarmControllerMeetingAlarmEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerMeetingAlarmControllerMeetingAlarmCallFunc {
    }

    // 商业化模块参数
    public static final int ControllerCommercialStatus_kCallFuncInitAccountAbility = 0;               // 初始化账户能力

    // 商业化模块通知
    public static final int ControllerCommercialStatus_kEventUpgradeAccountAbility = 0;               // 账户能力更新

    /**
     * Commercial status has one call and one event, both 0, and only the kCallFunc or kEvent part
     * of the name shows which series a 0 belongs to.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerCommercialStatusControllerCommercialStatusEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerCommercialStatusControllerCommercialStatusCallFunc {
    }

    // 用户账号信息
    public static final int ControllerAccount_kCallFuncUserProfileClick             = 0;
    public static final int ControllerAccount_kCallFuncUserBuyButtonClick           = 1;
    public static final int ControllerAccount_kCallFuncInitAccountUiData		    = 2;
    public static final int ControllerAccount_kCallFuncGetPurchaseInfo              = 3;
    /**
     * Account call ids run 0 to 5 and event ids 0 to 3. The temp-logout click appears in both, as
     * call 4 and event 2, so its two values differ.
     */
    public static final int ControllerAccount_kCallFuncTempLogoutClick              = 4;
    public static final int ControllerAccount_kCallFuncSynePurchasePageState        = 5;

    public static final int ControllerAccount_kEventInitUiData                      = 0;
    public static final int ControllerAccount_kEventUpgradeAccountInfo              = 1;
    public static final int ControllerAccount_kEventTempLogoutClick                 = 2;
    public static final int ControllerAccount_kEventApplicationPause                = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerAccountControllerAccountEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerAccountControllerAccountCallFunc {}

    // 账号设置
    public static final int ControllerAccountSetting_kCallFuncQueryQrcodeUrl           = 0;
    public static final int ControllerAccountSetting_kCallFuncQueryScanQrcodeResult    = 1;
    public static final int ControllerAccountSetting_kCallFuncUnRelated                = 2;
    public static final int ControllerAccountSetting_kCallFuncGetRelatedInfo           = 3;
    public static final int ControllerAccountSetting_kCallFuncGetMinimizeInfo          = 4;
    public static final int ControllerAccountSetting_kCallFuncSetMinimizeInfo          = 5;
    public static final int ControllerAccountSetting_kCallFuncGetDeviceBindCommonInfo  = 6;
    public static final int ControllerAccountSetting_kCallFuncQueryDeviceValidTime     = 7;
    /**
     * Call 8 and the event kEventGenerateHardwareFingerprintInfoResult, which is 6, share a name
     * stem but not a value.
     */
    public static final int ControllerAccountSetting_kCallFuncGenerateHardwareFingerprintInfo = 8;
    public static final int ControllerAccountSetting_kCallFuncGetAccountInfo            = 9;
    public static final int ControllerAccountSetting_kCallFuncShowPurchaseAlert          = 10;
    public static final int ControllerAccountSetting_kCallFuncGetContactSalesInfo       = 11;
    /**
     * Account-setting call ids run from 0 to 12 with no gaps, so this entry is the highest in the
     * series.
     */
    public static final int ControllerAccountSetting_kCallFuncControllerClickRelate       = 12;

    public static final int ControllerAccountSetting_kEventOnQueryQrcodeUrlResult	   = 0;
    public static final int ControllerAccountSetting_kEventOnScanQrcodeResult	       = 1;
    public static final int ControllerAccountSetting_kEventOnUnRelatedResult           = 2;
    public static final int ControllerAccountSetting_kEventOnUpdateProfileError        = 3;
    public static final int ControllerAccountSetting_kEventOnUpdateRelatedinfo         = 4;
    public static final int ControllerAccountSetting_kEventOnUpdateMinimizeInfo        = 5;
    public static final int ControllerAccountSetting_kEventGenerateHardwareFingerprintInfoResult        = 6;
    public static final int ControllerAccountSetting_kEventDeviceValidTimeChange        = 7;
    public static final int ControllerAccountSetting_kEventOnUpdateAccountinfo          = 8;
    public static final int ControllerAccountSetting_kEventShowPurchaseAlert            = 9;
    public static final int ControllerAccountSetting_kEventUpdateContactSalesInfo       = 10;
    public static final int ControllerAccountSetting_kEventUpdatePayInfo       = 11;
    /**
     * kMapUpdateTitle has no kEvent prefix but takes 12 right after kEventUpdatePayInfo at 11,
     * continuing that run. Its value equals kCallFuncControllerClickRelate, which is also 12.
     */
    public static final int ControllerAccountSetting_kMapUpdateTitle       = 12;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerAccountSettingControllerAccountSettingEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerAccountSettingControllerAccountSettingCallFunc {}


    // 试用
    public static final int ControllerTrial_kCallFuncGetTrialInfo            = 0;
    public static final int ControllerTrial_kCallFuncStartTrial              = 1;
    public static final int ControllerTrial_kCallFuncContinueTrial           = 2;
    public static final int ControllerTrial_kCallFuncUseActiveCode           = 3;
    public static final int ControllerTrial_kCallFuncRoomsHandleAction      = 4;
    public static final int ControllerTrial_kCallFuncRoomsIsSupportTrial   = 5;
    public static final int ControllerTrial_kCallFuncGetAbilityState         = 6;
    public static final int ControllerTrial_kCallFuncQuickActive             = 7;
    public static final int ControllerTrial_kCallFuncFreeFeature             = 8;
    public static final int ControllerTrial_kCallFuncLimitedFreeTime         = 9;

    public static final int ControllerTrial_kEventStartTrial           = 0;
    public static final int ControllerTrial_kEventUseActiveCode        = 1;
    /**
     * Trial calls and events with matching stems differ in value: RoomsHandleAction is call 4 and
     * its Result event is 2, RoomsIsSupportTrial is call 5 and event 3, and QuickActive is call 7
     * and event 10.
     */
    public static final int ControllerTrial_kEventRoomsHandleActionResult = 2;
    public static final int ControllerTrial_kEventRoomsIsSupportTrial = 3;
    public static final int ControllerTrial_kEventTrialInfo            = 4;
    public static final int ControllerTrial_kEventOnWhiteboardAbilityChange    = 5;
    public static final int ControllerTrial_kEventOnCastAbilityChange = 6;
    public static final int ControllerTrial_kEventOnJoinAbilityChange = 7;
    public static final int ControllerTrial_kEventOnQuickStartChange = 8;
    public static final int ControllerTrial_kEventOnNotifyAbilityForbidden = 9;
    public static final int ControllerTrial_kEventControllerQuickActive = 10;
    public static final int ControllerTrial_kEventControllerToBindPage = 11;
    public static final int ControllerTrial_kEventControllerForbiddenStyleChange = 12;
    /**
     * This event, at 13, closes the trial event series, which runs from 0 with no gaps, while the
     * call series for the prefix stops at 9.
     */
    public static final int ControllerTrial_kEventControllerLimitedTimeFree= 13;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerTrialControllerTrialEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerTrialControllerTrialFunc {}

    //低功耗模式
    public static final int ControllerPowerSaving_kCallFuncSetControllerScreenStatus   = 0;
    /**
     * Power saving has one call and one event, both 0, on adjacent lines, and the device-certify
     * and IPC groups below follow the same single-pair pattern.
     */
    public static final int ControllerPowerSaving_kEventScreenStatusChanged            = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerPowerSavingControllerPowerSavingEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerPowerSavingControllerPowerSavingFunc {}

    // 设备证书
    public static final int ControllerDeviceCertify_kCallFuncControllerGetCertifyInfo                = 0;
    public static final int ControllerDeviceCertify_kEventControllerCertifyInfoUpdate                = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerDeviceCertifyControllerDeviceCertifyEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerDeviceCertifyControllerDeviceCertifyFunc {}

    // ipc事件
    public static final int ControllerIPCCallFilter_kCallFuncControllerUserInteractive                = 0;
    /**
     * The IPC filter, like the device-certify group above, pairs one call id and one event id,
     * both 0, so any 0 here is resolved only by the series name.
     */
    public static final int ControllerIPCCallFilter_kEventControllerUserInteractive                   = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerIPCCallFilterControllerIPCCallFilterEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerIPCCallFilterControllerIPCCallFilterFunc {}

    // 投屏
    public static final int ControllerCasting_kCallFuncCasting = 0;
    /**
     * Casting call ids run from 0 to 35, and each value in that range is used exactly once.
     */
    public static final int ControllerCasting_kCallFuncIsCastMeeting = 1;
    public static final int ControllerCasting_kCallFuncSetCastingResult = 2;
    public static final int ControllerCasting_kCallFuncLeaveCasting = 3;
    public static final int ControllerCasting_kCallFuncGetCastCode = 4;
    public static final int ControllerCasting_kCallFuncCastToNormal = 5;
    public static final int ControllerCasting_kCallFuncInMeetingCasting = 6;
    public static final int ControllerCasting_kCallFuncHideCastingGuide = 7;
    public static final int ControllerCasting_kCallFuncSwitchHostCasting = 8;
    /**
     * Host casting entries are split across calls 8, 9 and 12 (switch, notify, get), while the
     * events kEventNotifyHostCasting and kEventGetHostCasting are 10 and 12. Only the get pair
     * happens to share a value.
     */
    public static final int ControllerCasting_kCallFuncNotifyHostCasting = 9;
    public static final int ControllerCasting_kCallFuncNotifyCastingResult = 10;
    public static final int ControllerCasting_kCallFuncNotifyShowCasting = 11;
    public static final int ControllerCasting_kCallFuncGetHostCasting = 12;
    public static final int ControllerCasting_kCallFuncGetCastingState = 13;
    public static final int ControllerCasting_kCallFuncSetCastingState = 14;
    public static final int ControllerCasting_kCallFuncRemoteSwitchGuidePage = 15;
    public static final int ControllerCasting_kCallFuncSwitchGuidePage = 16;
    public static final int ControllerCasting_kCallFuncGetCastingGuideShown = 17;
    public static final int ControllerCasting_kCallFuncStopControllerUltrasonicCast = 18;
    public static final int ControllerCasting_kCallFuncStartControllerUltrasonicCast = 19;
    /**
     * This entry is 21 yet is declared before kCallFuncGetUltrasonicCastAbilityInfo at 20. Line
     * order in this list is not value order, and these two adjacent entries swap the usual
     * sequence.
     */
    public static final int ControllerCasting_kCallFuncUpdateCtrlUltrasonicInfo = 21;
    public static final int ControllerCasting_kCallFuncGetUltrasonicCastAbilityInfo = 20;
    public static final int ControllerCasting_kCallFuncNotifyShowAirplayCode = 22;
    public static final int ControllerCasting_kCallFuncNotifyCloseAirplayCode = 23;
    public static final int ControllerCasting_kCallFuncCastGuideTabbarClicked = 24;
    public static final int ControllerCasting_kCallFuncRemoteCastGuideTabbarClicked = 25;
    public static final int ControllerCasting_kCallFuncRemoteGetCameraList = 26;
    public static final int ControllerCasting_kCallFuncRemotePushHDMIScreenShare = 27;
    public static final int ControllerCasting_kCallFuncNotifyShareComplete = 28;
    public static final int ControllerCasting_kCallFuncRemoteShareAudioClicked = 29;
    public static final int ControllerCasting_kCallFuncRemoteShareItemSelected = 30;
    public static final int ControllerCasting_kCallFuncNotifyShareAudioClicked = 31;
    public static final int ControllerCasting_kCallFuncNotifyShareItemSelected = 32;
    public static final int ControllerCasting_kCallFuncNotifyShareHdmiInfo = 33;
    public static final int ControllerCasting_kCallFuncCloseCastGuidePage = 34;
    public static final int ControllerCasting_kCallFuncRequestCast = 35;
    /**
     * Event ids begin again at 0 right after the last call id, with no blank line or comment
     * between, so only the kEvent part of the name separates the two series. Events run from 0 to
     * 33 with no gaps.
     */
    public static final int ControllerCasting_kEventCasting = 0;
    public static final int ControllerCasting_kEventLeaveCasting = 1;
    public static final int ControllerCasting_kEventLeaveCastingCompleted = 2;
    public static final int ControllerCasting_kEventCastingResult = 3;
    public static final int ControllerCasting_kEventUpdateCastingCode = 4;
    public static final int ControllerCasting_kEventUserCastInfo = 5;
    public static final int ControllerCasting_kEventNoCastUser = 6;
    public static final int ControllerCasting_kEventCastToNormal = 7;
    public static final int ControllerCasting_kEventInMeetingCasting = 8;
    public static final int ControllerCasting_kEventHideCastingGuide = 9;
    public static final int ControllerCasting_kEventNotifyHostCasting = 10;
    public static final int ControllerCasting_kEventNotifyShowCasting = 11;
    public static final int ControllerCasting_kEventGetHostCasting = 12;
    public static final int ControllerCasting_kEventSwitchGuidePage = 13;
    public static final int ControllerCasting_kEventRemoteSwitchGuidePage = 14;
    public static final int ControllerCasting_kEventHDMINotifyPushSharing = 15;
    public static final int ControllerCasting_kEventStartControllerUltasonicCast = 16;
    public static final int ControllerCasting_kEventStopControllerUltasonicCast = 17;
    public static final int ControllerCasting_kEventShowAirplayCodeState = 18;
    public static final int ControllerCasting_kEventCloseAirplayCode = 19;
    public static final int ControllerCasting_kEventCastGuideTabbarClicked = 20;
    public static final int ControllerCasting_kEventRemoteCastGuideTabbarClicked = 21;
    public static final int ControllerCasting_kEventUltrasonicCastAbilityInfoUpdate = 22;
    public static final int ControllerCasting_kEventGetCameraList = 23;
    /**
     * HDMI-related names differ across series: kCallFuncRemotePushHDMIScreenShare is call 27 while
     * this event is 24, and kEventHDMINotifyPushSharing at 15 has no call of the same name.
     */
    public static final int ControllerCasting_kEventRemotePushHDMIScreenShare = 24;
    public static final int ControllerCasting_kEventShareAudioClicked = 25;
    public static final int ControllerCasting_kEventShareItemSelected = 26;
    public static final int ControllerCasting_kEventRemoteShareAudioClicked = 27;
    public static final int ControllerCasting_kEventRemoteShareItemSelected = 28;
    public static final int ControllerCasting_kEventRemoteShareHdmiInfo = 29;
    public static final int ControllerCasting_kEventHDMICastToInmeeting = 30;
    public static final int ControllerCasting_kEventQuickCastingState = 31;
    public static final int ControllerCasting_kEventShowQuickStartAbilityForbiddenAlert = 32;
    public static final int ControllerCasting_kEventRequestCast = 33;
    /**
     * Quick-cast states form a third series for this prefix, valued 0, 1 and 2 in the listed
     * order. kEventQuickCastingState at 31 is an event id and is not one of these values.
     */
    public static final int ControllerCasting_kStateQuickCastNotStart = 0;
    public static final int ControllerCasting_kStateQuickCastPreparing = 1;
    public static final int ControllerCasting_kStateQuickCastStarted = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerCastingControllerCastingEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerCastingControllerCastingFunc {}

    /**
     * The name matches the quick-cast state constants above, but this marker is linked to them
     * only by that name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerCastingState {
    }


    // 工具栏&扬声器
    public static final int ControllerToolbarSpeaker_kCallFunGetSpeakerInfo   = 0;
    public static final int ControllerToolbarSpeaker_kCallFunGetSpeakerBtnExtraInfo   = 1;
    public static final int ControllerToolbarSpeaker_kCallFunGetVolume       = 2;
    public static final int ControllerToolbarSpeaker_kCallFunSetSpeakerVolume  = 3;
    /**
     * kCallFunSetSpeakerVolumeResult is call 4 while kEventSetSpeakerVolumeResult is event 1. The
     * plain SetSpeakerVolume entries are call 3 and event 0, so no fixed offset links the speaker
     * calls and events.
     */
    public static final int ControllerToolbarSpeaker_kCallFunSetSpeakerVolumeResult = 4;
    public static final int ControllerToolbarSpeaker_kCallFunGetMute         = 5;
    public static final int ControllerToolbarSpeaker_kCallFunSetSpeakerMute = 6;
    public static final int ControllerToolbarSpeaker_kCallFunBeginSetSpeaker = 7;
    public static final int ControllerToolbarSpeaker_kCallFunSetLeaveMeeting = 8;

    public static final int ControllerToolbarSpeaker_kEventSetSpeakerVolume   	= 0;
    public static final int ControllerToolbarSpeaker_kEventSetSpeakerVolumeResult = 1;
    public static final int ControllerToolbarSpeaker_kEventSpeakerBtnExtraInfo = 2;
    /**
     * Speaker events run 0 to 3, while the call series for this prefix runs 0 to 8.
     */
    public static final int ControllerToolbarSpeaker_kEventShowClickSpeakerToast = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerToolbarSpeakerControllerToolbarVideoEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerToolbarSpeakerControllerToolbarSpeakerFunc {}

    /**
     * Invite-room call ids run from 0 to 39, one per line with no gaps. The kCallFun and kCallFunc
     * spellings both occur (27 and 37, for instance) without affecting the numbering.
     */
    public static final int ControllerInMeetingInviteRoom_kCallFuncActivate = 0;
    public static final int ControllerInMeetingInviteRoom_kCallFuncIsListEmpty = 1;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetList = 2;
    public static final int ControllerInMeetingInviteRoom_kCallFuncSelectRoom = 3;
    public static final int ControllerInMeetingInviteRoom_kCallFuncUnSelectRoom = 4;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetLocationSelectInfo = 5;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetRoomSelectInfo = 6;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetRoomItemInfo = 7;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetLocationItemInfo = 8;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetSelectedRoomList = 9;
    public static final int ControllerInMeetingInviteRoom_kCallFuncClearSelectedRoomList = 10;
    public static final int ControllerInMeetingInviteRoom_kCallFuncQueryList = 11;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetListState = 12;
    public static final int ControllerInMeetingInviteRoom_kCallFuncSearch = 13;
    public static final int ControllerInMeetingInviteRoom_kCallFuncScrollPage = 14;
    public static final int ControllerInMeetingInviteRoom_kCallFuncFuncGetRoomInfo = 15;
    public static final int ControllerInMeetingInviteRoom_kCallFuncInviteMeetingRoom = 16;
    public static final int ControllerInMeetingInviteRoom_kCallFuncIsInCurrentMeeting = 17;
    public static final int ControllerInMeetingInviteRoom_kCallFuncIsSelf = 18;
    public static final int ControllerInMeetingInviteRoom_kCallFuncIsMeetingLock = 19;
    public static final int ControllerInMeetingInviteRoom_kCallFuncUnlockMeeting = 20;
    public static final int ControllerInMeetingInviteRoom_kCallFuncIsSelfHostOrCoHost = 21;
    public static final int ControllerInMeetingInviteRoom_kCallFuncSetPageSize = 22;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetSearchResultItemList = 23;
    public static final int ControllerInMeetingInviteRoom_kCallFuncCascadeSelectItem = 24;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetCascadeLevelItemList = 25;
    public static final int ControllerInMeetingInviteRoom_kCallFuncGetCascadeInitData = 26;
    public static final int ControllerInMeetingInviteRoom_kCallFunGetMraEntranceInfo = 27;
    public static final int ControllerInMeetingInviteRoom_kCallFunGetMraDeviceInfo = 28;
    public static final int ControllerInMeetingInviteRoom_kCallFunGetGetProtocalTypeSelectState = 29;
    public static final int ControllerInMeetingInviteRoom_kCallFuncSetProtocolTypeSelectState = 30;
    public static final int ControllerInMeetingInviteRoom_kCallFunGetClusterTypeSelectState = 31;
    public static final int ControllerInMeetingInviteRoom_kCallFunSetClusterTypeSelectState = 32;
    public static final int ControllerInMeetingInviteRoom_kCallFunGetMraInitInfo = 33;
    public static final int ControllerInMeetingInviteRoom_kCallFunGetMraDialInfo = 34;
    public static final int ControllerInMeetingInviteRoom_kCallFunGetMraDialInit = 35;
    public static final int ControllerInMeetingInviteRoom_kCallFunGetMraDialUnInit = 36;
    public static final int ControllerInMeetingInviteRoom_kCallFuncMraCalling = 37;
    public static final int ControllerInMeetingInviteRoom_kCallFuncSetDialNumber = 38;
    public static final int ControllerInMeetingInviteRoom_kCallFunGetGetIsShowDialInfo = 39;

    /**
     * Invite-room events are a separate series that starts again at 0 and runs to 19 without gaps.
     */
    public static final int ControllerInMeetingInviteRoom_kEventListDataChanged = 0;
    public static final int ControllerInMeetingInviteRoom_kEventStateChanged = 1;
    public static final int ControllerInMeetingInviteRoom_kEventSelectStateChanged = 2;
    public static final int ControllerInMeetingInviteRoom_kEventQueryListCompleted = 3;
    public static final int ControllerInMeetingInviteRoom_kEventSearchCompleted = 4;
    public static final int ControllerInMeetingInviteRoom_kEventRefreshList = 5;
    public static final int ControllerInMeetingInviteRoom_kEventInviteCompleted = 6;
    public static final int ControllerInMeetingInviteRoom_kEventUpdatePullDownList = 7;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateSearchText = 8;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateProtocolTypeSelectState = 9;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateClusterList = 10;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateClusterTypeSelectState = 11;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateDialButtonStyle = 12;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateDialDataInfo = 13;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateMraButtonStyle = 14;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateMraDialInputNumber = 15;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateMraDialErrorToast = 16;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateMraDialExitDial = 17;
    public static final int ControllerInMeetingInviteRoom_kEventUpdateMraEntranceVisibleChanged = 18;
    /**
     * This last event uses an OnEvent prefix instead of kEvent but still continues the sequence at
     * 19, right after kEventUpdateMraEntranceVisibleChanged at 18.
     */
    public static final int ControllerInMeetingInviteRoom_OnEventUpdateMraConnectedToast = 19;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerInMeetingInviteRoomControllerInMeetingInviteRoomCallFunc {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerInMeetingInviteRoomControllerInMeetingInviteRoomEvent {}

    // [ControllerExtConfig]
    /*
     * [ControllerExtConfig]
     * 扩展配置
     */
    public static final int ControllerExtConfig_kControllerUnKnown = 0; // UnKnown
    /**
     * Update reasons are 0 for unknown, then 1 and 2. With unknown at 0, an int that was never
     * assigned reads as unknown rather than as either connection state.
     */
    public static final int ControllerExtConfig_kControllerConnected = 1;
    public static final int ControllerExtConfig_kControllerDisconnected = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerExtConfigUpdateReason{}

    // Func
    public static final int ControllerExtConfig_kCallFunIsControllerSupportBindOpt = 0;
    public static final int ControllerExtConfig_kCallFunIsControllerSupportThirdWindow = 1;
    public static final int ControllerExtConfig_kCallFunIsControllerSupportCommercial = 2;
    public static final int ControllerExtConfig_kCallFunIsControllerSupportInvitingRoomMemberList = 3;
    public static final int ControllerExtConfig_kCallFunIsControllerSupportOverseaData = 4;
    public static final int ControllerExtConfig_kCallFunIsControllerSupportShowKnowButton = 5;
    public static final int ControllerExtConfig_kCallFunIsControllerSupportClientBluetoothAdvertise = 6;
    public static final int ControllerExtConfig_kCallFunIsControllerSupportClientBulletEmoji = 7;
    public static final int ControllerExtConfig_kCallFunIsControllerSupportCastModeAllowThird = 8;
    public static final int ControllerExtConfig_kCallFunIsControllerSupportAutomaticTranslation = 9;

    /**
     * The blank line above does not start a new series: this value continues at 10 after
     * kCallFunIsControllerSupportAutomaticTranslation at 9.
     */
    public static final int ControllerExtConfig_kCallFunIsControllerSupportMultiScreenSettingBeforeMeeting = 10;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerExtConfigControllerExtConfigFunc {}

    //Event
    public static final int ControllerExtConfig_kEventControllerExtConfigUpdate = 0;

    /**
     * The single ext-config event is 0, the same value as kCallFunIsControllerSupportBindOpt and
     * kControllerUnKnown, each in its own series.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerExtConfigControllerExtConfigEvent {}

    // [ControllerWebinarPaneList]
    public static final int ControllerWebinarPaneList_kCallFuncGetPaneList = 0;

    // Event
    public static final int ControllerWebinarPaneList_kEventUpdatePaneList = 0;

    /**
     * The pane-list markers come after both of its constants, the call id 0 and the event id 0,
     * and declaration order within the class has no effect in Java.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerWebinarPaneListControllerWebinarPaneListFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerWebinarPaneListControllerWebinarPaneListEvent {
    }

    // [ControllerWebinarAttendeeList]
    public static final int ControllerWebinarAttendeeList_kCallFuncGetLoadedCount = 0;
    public static final int ControllerWebinarAttendeeList_kCallFuncGetLoadedList = 1;
    public static final int ControllerWebinarAttendeeList_kCallFuncGetRangeList = 2;
    public static final int ControllerWebinarAttendeeList_kCallFuncGetMoreItem = 3;
    public static final int ControllerWebinarAttendeeList_kCallFuncSetAttendeeActive = 4;

    // Event
    public static final int ControllerWebinarAttendeeList_kEventUpdateAttendeeList = 0;
    /**
     * Attendee-list events run 0 to 2 against calls 0 to 4. Similar stems differ in value:
     * kCallFuncGetLoadedCount is 0 while kEventUpdateAttendeeCount is 1.
     */
    public static final int ControllerWebinarAttendeeList_kEventUpdateAttendeeCount = 1;
    public static final int ControllerWebinarAttendeeList_kEventUpdateAttendeeRange = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerWebinarAttendeeListControllerWebinarAttendeeListFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerWebinarAttendeeListControllerWebinarAttendeeListEvent {
    }

    // [ControllerWebinarMemberManage]
    public static final int ControllerWebinarMemberManage_kCallFuncSwitchAudioOnOff = 0;
    public static final int ControllerWebinarMemberManage_kCallFuncHandsUpOperation = 1;
    public static final int ControllerWebinarMemberManage_kCallFuncGetMembersHandsUpInfo = 2;
    public static final int ControllerWebinarMemberManage_kCallFuncClickHandsUpTips = 3;
    /**
     * Member-manage call ids run 0 to 4 and events 0 to 3. The hands-up info entries are call 2
     * (kCallFuncGetMembersHandsUpInfo) and event 3 (kEventMembersHandsUpInfoUpdate).
     */
    public static final int ControllerWebinarMemberManage_kCallFuncSetWebinarMembersListActive = 4;

    public static final int ControllerWebinarMemberManage_kEventUpdateMemberTitle = 0;
    public static final int ControllerWebinarMemberManage_kEventUpdateMemberAudio = 1;
    public static final int ControllerWebinarMemberManage_kEventUpdateMemberRaise = 2;
    public static final int ControllerWebinarMemberManage_kEventMembersHandsUpInfoUpdate = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerWebinarMemberManageControllerWebinarMemberManageFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerWebinarMemberManageControllerWebinarMemberManageEvent {
    }

    // [ControllerCloudRecord]
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerCloudRecordControllerCloudRecordFunc {
    }

    /**
     * The cloud-record markers are declared here, far below the two cloud-record series they are
     * named for. Their position has no effect, since Java allows members in any order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerCloudRecordControllerCloudRecordEvent {
    }

    /**
     * The four join-meeting markers, for calls, events, error codes and states, likewise sit apart
     * from their constants near the top of the class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerJoinMeetingControllerJoinMeetingFunc {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerJoinMeetingControllerJoinMeetingEvent {}

    /**
     * The error-code marker is named for a series whose values span 1000 to 22334 without forming
     * a range, but as a source-retained annotation it checks none of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerJoinMeetingErrorCode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerJoinMeetingState {}

    /**
     * The simultaneous markers come before their constants, the reverse of most groups here, and
     * the order does not matter to the compiler.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerSimultaneousControllerSimultaneousCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ControllerSimultaneousControllerSimultaneousEvent {
    }

    // 同声传译
    public static final int ControllerSimultaneous_kCallFuncGetCurrStateInfo = 0;
    /**
     * Simultaneous call ids run 0 to 2, and its event ids, below, restart at 0 and run to 3.
     */
    public static final int ControllerSimultaneous_kCallFuncSiDialogItemClick = 1;
    public static final int ControllerSimultaneous_kCallFuncClickEntryBtn = 2;

    public static final int ControllerSimultaneous_kEventChannelInfo = 0;
    public static final int ControllerSimultaneous_kEventSiBtnStatus = 1;
    public static final int ControllerSimultaneous_kEventSiState = 2;
    /**
     * Show-tips at 3 is the last event of the last series in the class, so the next event under
     * this prefix would take 4.
     */
    public static final int ControllerSimultaneous_kEventShowTips = 3;
}
