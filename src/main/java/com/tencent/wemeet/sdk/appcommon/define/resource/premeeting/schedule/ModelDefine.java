/*
 * Defines integer codes, grouped by name prefix, for the events and callable functions of several
 * modules: schedule-meeting messages, the application lifecycle, meeting rooms, local and ability
 * configuration, premeeting UI, pending and scheduled meetings, WeWorkAuth and the image loader.
 * It also defines a few small enumerations, such as room status, invite page, import and user
 * types, join stages, months and weekdays. An empty source-retention annotation type is declared
 * just above each group and names it, but the compiler does not link that annotation to the
 * constants. The file holds no logic and no mutable state. A number has meaning only inside its
 * own group, because the same value recurs in other groups with unrelated meanings.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only public static final int fields and nested annotation types. No constructor is
 * declared, so Java supplies a public no-argument one, but no member needs an instance. Each field
 * is a compile-time constant, so javac copies its value into the class files of every caller.
 * Renumbering a constant therefore has no effect on callers that are already compiled until they
 * are rebuilt, and callers rebuilt at different times can disagree. Treat every number as fixed
 * once it is in use, and add new codes instead of moving old ones.
 */
public class ModelDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleMeetingMessageScheduleMessageEvent  {}
    /**
     * The event codes run 0 to 5 in declaration order. Four of them share both name and number
     * with a call code below: GetInviteMembersInfo is 1, SetJoinMeetingTipsDispose is 2,
     * NotifyHomeMeetingListTodayFlagChanged is 3 and UpdatePstnToMeetingInfo is 4. Closing the
     * PSTN reminder, however, is event 5 but call 8, so never derive an event code from a call
     * code by value.
     */
    public static final int ScheduleMeetingMessage_kEventValidatePushInfo = 0;  //是否为可显示的消息推送
    public static final int ScheduleMeetingMessage_kEventGetInviteMembersInfo = 1; //获取入会时提示用户身份信息
    public static final int ScheduleMeetingMessage_kEventSetJoinMeetingTipsDispose = 2; //设置(日程会议)入会提示已处理
    public static final int ScheduleMeetingMessage_kEventNotifyHomeMeetingListTodayFlagChanged = 3; //即将开始接口状态变化redpoint
    public static final int ScheduleMeetingMessage_kEventUpdatePstnToMeetingInfo = 4; //更新pstn入会相关信息；
    public static final int ScheduleMeetingMessage_kEventClosePstnReminder = 5; //关闭pstn入会提醒

    /**
     * Call codes for the same module start at 0 and run to 8 in declaration order. Values 0 to 4
     * match the events in meaning or name. Values 5 to 8 go their own way: call 5 updates the
     * reminder's showing state, while event 5 closes the reminder.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleMeetingMessageScheduleMessageCallFunc  {}
    public static final int ScheduleMeetingMessage_kCallFuncAfterScheduleDialogIsPushInfoValid = 0; 	//baselistitem是否支持展示push信息，信息是否合法
    public static final int ScheduleMeetingMessage_kCallFuncGetInviteMembersInfo = 1; //获取入会时提示用户身份信息
    public static final int ScheduleMeetingMessage_kCallFuncSetJoinMeetingTipsDispose  = 2; //设置(日程会议)入会提示已处理
    public static final int ScheduleMeetingMessage_kCallFuncNotifyHomeMeetingListTodayFlagChanged = 3; //即将开始接口状态变化redpoint
    public static final int ScheduleMeetingMessage_kCallFuncUpdatePstnToMeetingInfo = 4; //更新pstn入会相关信息；
    public static final int ScheduleMeetingMessage_kCallFuncUpdatePstnReminderShowingState = 5; //更新pstn入会相关引导中的可展示状态；
    public static final int ScheduleMeetingMessage_kCallFuncUpdatePstnReminderSelectAccountShowingState = 6;  //更新pstn入会相关选择引导中的可展示状态;
    /**
     * Querying whether the reminder is showing (7) is a separate code from the two updates of its
     * showing state (5 and 6) and from closing it (8). Each of the four reminder actions needs its
     * own branch wherever these codes are dispatched.
     */
    public static final int ScheduleMeetingMessage_kCallFuncIsPstnReminderShowing = 7;  //判断是否pstn入会提醒
    public static final int ScheduleMeetingMessage_kCallFuncClosePstnReminder = 8;  //关闭pstn入会提醒

    /**
     * Marker for the Outlook call codes, of which there is a single one. It is numbered 1 rather
     * than 0, so the value 0 names no Outlook call in this group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOutlookOutlookCallFunc  {}
    public static final int Outlook_kCallFuncGetRecurrenceMeetingInfoForOutlook = 1;

    /**
     * Room status has two values. Close is 0, so an int field or array element left at its Java
     * default reads as closed. Open is 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleMeetingRoomStatus  {}
    public static final int Schedule_kMeetingRoomStatusClose = 0;
    public static final int Schedule_kMeetingRoomStatusOpen = 1;


    /**
     * In this group and the two after it (import type and user type), 0 stands for unknown. That
     * is also the value an unassigned int field or a new int array element holds, so an unset
     * value falls back to unknown rather than to a real page, entry route or role.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInvitePageType  {}
    public static final int Schedule_kPageTypeUnknown = 0; //未知
    public static final int Schedule_kPageTypeInvite = 1; //会议邀请页面
    public static final int Schedule_kPageTypePmi = 2; //PMI页面

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInviteImportType  {}
    public static final int Schedule_kImportUnknown = 0; //未知
    public static final int Schedule_kImportInternal = 1; //内部通讯进入
    public static final int Schedule_kImportWeWork = 2; //从企微访问会议

    /**
     * User types run 0 to 3. Numerically, 3 equals Schedule_kUserHost | Schedule_kUserMember (1 |
     * 2), yet the constants are declared as plain values and not as flags. Match the
     * member-with-host-rights case against 3 with ==, not by testing single bits.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScheduleInviteUserType  {}
    public static final int Schedule_kUserUnknown = 0; //未知
    public static final int Schedule_kUserHost = 1; //主持人
    public static final int Schedule_kUserMember = 2; //成员
    public static final int Schedule_kUserMemberAndHost = 3; //成员（有相关主持权限）

    /**
     * The priority levels run 1 to 3, with the default in the middle at 2. Sorting by ascending
     * number puts First (1) ahead of Default (2), and Default ahead of Third (3). No value 0 is
     * defined, so a priority field left at the int default matches none of the three.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApplicationApplicationEventPriority {}

    public static final int Application_kApplicationEventFirstPriority = 1;
    public static final int Application_kApplicationEventDefaultPriority = 2;
    public static final int Application_kApplicationEventThirdPriority = 3;

    /**
     * Application events are not declared in numeric order. 5 follows 8, 41 is declared among the
     * single digits, 15 comes right after 11, and 99 is the last line, after 100. Java accepts two
     * constants with the same value without complaint, so search the whole group for a number
     * before adding a new code here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApplicationApplicationEvent {}

    public static final int Application_kApplicationEventStartUpOk = 1;  //应用启动回调
    public static final int Application_kApplicationEventShutDownOk = 3; //应用退出回调
    /**
     * ShutDownErr (4) carries the same description as ShutDownOk (3) but is a separate value. A
     * handler keyed only on 3 does not match 4, so both shutdown outcomes need their own case.
     */
    public static final int Application_kApplicationEventShutDownErr = 4; //应用退出回调
    public static final int Application_kApplicationEventStartUpUpdate = 6; //应用启动回调更新数据
    public static final int Application_kApplicationEventPause = 7; //应用退到后台
    public static final int Application_kApplicationEventResume = 8; //应用回到前台

    public static final int Application_kApplicationEventReconnectComplete = 5; //重连完成

    /**
     * SystemLockStateChange (41) and SystemLockStateChanged (74) differ only by the trailing d and
     * are distinct codes. A switch on one never matches the other. The call group likewise uses
     * Application_kCallFuncSetSystemLockState (67) and Application_kCallFuncIsSystemLocked (68)
     * for the lock state.
     */
    public static final int Application_kApplicationEventSystemLockStateChange = 41; //系统锁屏状态切换

    public static final int Application_kApplicationEventConnectionChange = 9; //网络切换

    public static final int Application_kApplicationEventParseScheme = 10; //解析schema

    /**
     * The two length-change events are 11 and 15. The call codes that read the matching maximums
     * are Application_kCallFuncGetMeetingCodeLengthMax (19) and
     * Application_kCallFuncGetMeetingSubjectLengthMax (20), which are different numbers from
     * different groups.
     */
    public static final int Application_kApplicationEventMeetingCodeLengthChanged = 11; //会议码长度变更
    public static final int Application_kApplicationEventMeetingSubjectLengthChanged = 15; //会议主题长度变更

    public static final int Application_kApplicationEventExecRootCheck = 12; //检查是否获取root权限

    public static final int Application_kApplicationEventRejoinMeeting = 13; //重新入会
    public static final int Application_kApplicationEventQAPMSwitchChanged = 14; // QAPM开关变更
    public static final int Application_kApplicationEventLogUploadComplete = 16; //日志上传完成

    public static final int Application_kApplicationEventMessageCenterCgiPullSwitchChanged = 17; // 消息中心拉取消息开关变更
    public static final int Application_kApplicationEventMeetingTrafficSwitchChanged = 18; // 会议流量监控开关变更

    /**
     * Codes 19, 30, 31, 33, 34, 35 and 37 use the prefix Application_kApplication without the
     * Event part, yet they belong to this event group by value. A search on
     * Application_kApplicationEvent alone misses them, and it also misses code 99 at the end of
     * the group.
     */
    public static final int Application_kApplicationResourceBroken = 19; // 当前资源损坏，提示升级
    public static final int Application_kApplicationEventBringWemeetAppToTop = 20; // wemeetapp提前到最前

    public static final int Application_kApplicationEventNotifyRouter = 21; // 通知router

    public static final int Application_kApplicationEventStackUpload = 22; // 上传调用栈

    public static final int Application_kApplicationEventRealtimeConfigChange = 24; // realtime变更广播
    public static final int Application_kApplicationEventRebootApp = 25; // 重启app
    public static final int Application_kApplicationEventApplySystemPushDialog = 26; // 弹出系统推送授权弹窗
    public static final int Application_kApplicationEventPushMessage = 27; // 接收push
    public static final int Application_kApplicationEventFinishLoading = 28; //loading完成
    public static final int Application_kApplicationEventUniversalLinks = 29; // universal links

    public static final int Application_kApplicationTinkerDownloaded = 30; //Tinker热修复下载之后
    public static final int Application_kApplicationTinkerDeleted = 31; //Tinker热修复补丁被移除了
    public static final int Application_kApplicationEventLogUploadProgress = 32; // 日志级别进度数据回调
    public static final int Application_kApplicationTinkerUpdateTips = 33; //热修复提示更新弹窗展示
    public static final int Application_kApplicationStartTuringShieldService = 34; // 启动开启关闭防水盾服务
    public static final int Application_kApplicationPermissionGranted = 35; // 权限授予
    public static final int Application_kApplicationEventCheckCurrentAccount = 36; // 测试与当前账号相关的东西
    /**
     * An event and a call can have the same name but different numbers. Event 37 and
     * Application_kCallFuncGetMainViewInfo (56) are one example. PermissionGranted is 35 as an
     * event and 55 as a call, and BringWemeetAppToTop is 20 as an event and 30 as a call.
     */
    public static final int Application_kApplicationGetMainViewInfo = 37; //获取mainview信息
    public static final int Application_kApplicationEventBringInMeetingToTop = 38;  //提前到会议中
    public static final int Application_kApplicationEventUploadCustomError = 39; // 上传CustomError
    public static final int Application_kApplicationEventNavigate = 40; // 界面导航
    /**
     * The three toast events are distinct: ShowToast is 42, ShowGlobalToast is 81 and
     * ShowTopMostToast is 82. The matching call codes are different numbers again: 69, 129 and
     * 130.
     */
    public static final int Application_kApplicationEventShowToast = 42; // 全局toast信息
    public static final int Application_kApplicationEventInitMidasSdk = 43; //启动midas sdk
    public static final int Application_kApplicationEventWeWorkStateChange = 44; //企微状态变化
    public static final int Application_kApplicationEventStartupFinish = 45; //应用startup完成
    /**
     * SystemSleepChange (46) and SystemSleepStateChanged (68) are separate codes with close names.
     * Listeners registered for one receive nothing for the other.
     */
    public static final int Application_kApplicationEventSystemSleepChange = 46; //系统睡眠状态切换
    public static final int Application_kApplicationEventShowWarmupMediaWnd = 47; //显示预热音视频提示窗口
    public static final int Application_kApplicationEventWemeetAppWillQuit = 48; //应用将要退出
    public static final int Application_kApplicationEventDeleteNotification = 50; //将历史会议通知从通知中心移除掉
    public static final int Application_kApplicationEventStartupWxWorkAndJoin = 51; //启动企业微信并入会
    public static final int Application_kApplicationEventLanguageChange = 52; //语言变更
    public static final int Application_kApplicationEventKillProcess = 53; //杀死app进程
    public static final int Application_kApplicationEventLoginDeviceVerifyAlert = 54; //登录设备校验弹窗
    public static final int Application_kApplicationEventShowLogoutAlertNotify = 55;
    public static final int Application_kApplicationEventHomeViewSwitched = 56; //主页切tab
    public static final int Application_kApplicationEventCheckQuit = 57; //退出时决策助手通知
    public static final int Application_kApplicationEventIsShowHomeNoticeContainer = 58; //显示主页menu区域
    public static final int Application_kApplicationEventSetBuglyUserData = 60; //设置Bugly用户数据
    public static final int Application_kApplicationEventParseUlinkFinish = 61; //ulink解析完成
    public static final int Application_kApplicationEventActiveChange = 62; //活跃状态变化
    public static final int Application_kApplicationEventNXUISettingsChanged = 63; //NXUI Setting变化
    public static final int Application_kApplicationEventWindowMinimizeChanged = 64; // MainWindowMinimize变化
    public static final int Application_kApplicationEventBringRoomsAppToTop = 65; // 会议rooms提前到最前
    public static final int Application_kApplicationEventShowSavePower = 66; //节电提示
    public static final int Application_kApplicationEventSystemDisplayStateChanged = 67; //系统显示状态变化
    public static final int Application_kApplicationEventSystemSleepStateChanged = 68; //系统睡眠状态变化
    public static final int Application_kApplicationEventWindowActivatedChanged = 69; //win32 窗口激活状态变化
    /**
     * Startup-related events are spread over 1 (StartUpOk), 6 (StartUpUpdate), 45 (StartupFinish),
     * 70 (this error code) and 88 (LaunchFinished). Code that tracks startup has to list each of
     * these values explicitly, because they do not form a range.
     */
    public static final int Application_kApplicationEventStartUpErr= 70; // 应用启动错误，相当于手机的无界面启动
    public static final int Application_kApplicationEventBeaconLogUpdate = 71; //Beacon 日志更新
    public static final int Application_kApplicationEventDeviceCertificationAllowListChanged = 72; //设备认证AllowList变化
    public static final int Application_kApplicationEventLawFulComplete = 73; //合理使用声明通知
    public static final int Application_kApplicationEventSystemLockStateChanged = 74; //系统会话锁定/解锁状态变化
    public static final int Application_kApplicationEventShowLoading = 75; //显示Loading
    public static final int Application_kApplicationEventShowTouchCalibration = 76; //显示触摸校准界面
    public static final int Application_kApplicationEventRoomsAlertResult = 77; //Rooms Alert 结果通知
    public static final int Application_kApplicationEventLoginThirdAppAuth = 78; //第三方应用鉴权
    public static final int Application_kApplicationEventLoginThirdAppAuthFinished = 79; //登录完成
    public static final int Application_kApplicationEventStopChange = 80; //生命周期stop状态变化
    public static final int Application_kApplicationEventShowGlobalToast = 81; //显示全局Toast
    public static final int Application_kApplicationEventShowTopMostToast = 82; //显示TopMost Toast
    public static final int Application_kApplicationEventShowCommonAlert = 83; //显示公共Alert
    public static final int Application_kApplicationEventTerminateApp = 84; //TerminateApp
    public static final int Application_kApplicationEventScheduleBindWeChatAlert= 85; //调度绑定微信Alert
    public static final int Application_kApplicationEventOverloadProtectStateChange = 86; //过载保护状态变化
    public static final int Application_kApplicationEventUpdatePerfLoadingState = 87; //更新启动过程中性能云打点信息
    public static final int Application_kApplicationEventLaunchFinished = 88; //起动流程结束
    public static final int Application_kApplicationEventReportModuleDependenciesCheckFailed = 89; //module依赖检查失败
    public static final int Application_kApplicationEventDisposeRoomsAlertAll = 90;  //处理rooms alert
    public static final int Application_kApplicationEventXnnTRTCEnvReady = 91; //Xnn TRTC 环境初始化完成
    public static final int Application_kApplicationEventSetLanguageForNextStartup = 92; //下次启动设置语言
    public static final int Application_kApplicationEventGetCountryListFinished = 93; //请求数据完成
    public static final int Application_kApplicationEventRelayEnable = 94; //Log上传relay开关打开
    public static final int Application_kApplicationEventUpdateVoiceRecordNotification = 95; //更新录音状态
    public static final int Application_kApplicationEventPerformanceMonitorNotification = 96; //性能分析事件
    public static final int Application_kApplicationEventShowDefaultAlert = 97; //显示默认Alert
    public static final int Application_kApplicationEventNotifyWebWemeetAppWillTerminate = 98; // 通知web WemeetApp将要退出
    /**
     * The foreground state (100) is declared before 99. Code 99 uses the prefix Application_kEvent
     * instead of Application_kApplicationEvent, so a search on the usual prefix does not find it,
     * although its value belongs to this group.
     */
    public static final int Application_kApplicationEventForegroundStateChange = 100; //前后台状态
    public static final int Application_kEventInitPhoneCallStateEnable = 99; //注册监控XCast电话状态变化

    /**
     * Call-function numbers come in blocks that are declared out of numeric order. First come
     * codes up to 89, then 131 to 155, then a block from 105 down to 90 in mostly descending
     * order, and finally 106 to 130. Getter and setter pairs are not always in declaration order
     * either: GetFirstUseAppState is 17 and SetFirstUseAppState is 16, while GetHomeVmState is 35
     * and SaveHomeVmState is 34.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetApplicationApplicationCallFunc {}

    /**
     * Startup, Pause, Resume and Shutdown take the values 1 to 4 in this call group. The lifecycle
     * events with the closest names are StartUpOk 1, Pause 7, Resume 8 and ShutDownOk 3. Only 1
     * coincides, so a call code cannot stand in for the event of the same moment.
     */
    public static final int Application_kCallFuncStartup = 1;   //获取应用启动回调
    public static final int Application_kCallFuncPause = 2; //切换到后台
    public static final int Application_kCallFuncResume = 3; //切换到前台
    public static final int Application_kCallFuncShutdown = 4; //应用关闭
    public static final int Application_kCallFuncGetNetworkState = 5; //获取网络状态
    public static final int Application_kCallFuncNetworkReconnect = 6; //网络重连：退出会议

    public static final int Application_kCallFuncGetDirInfo = 7; // 文件路径
    public static final int Application_kCallFuncGetNetworkInfo = 8; //获取网络状态详细类型：wifi/cell/nonet

    public static final int Application_kCallFuncCollectRecentlyLog = 9; //收集最新的log
    public static final int Application_kCallFuncGetJsCallNativeWhiteDomain = 10; //获取Js call native 合法域名

    public static final int Application_kCallFuncGetLocalLanguage = 11; //获取当前语言

    public static final int Application_kCallFuncSetParseSchemeMission = 12; //保存解析scheme

    public static final int Application_kCallFuncGetParseSchemeMission = 13; //获取解析scheme

    public static final int Application_kCallFuncGetPushMission = 14; //获取push信息

    public static final int Application_kCallFuncSetPushMission = 15; //保存push信息

    public static final int Application_kCallFuncGetFirstUseAppState = 17; //获取first use状态

    public static final int Application_kCallFuncSetFirstUseAppState = 16; //set first use状态

    /**
     * Four language codes sit in this group and do not share a value: SetLanguage (18),
     * SwitchLanguage (40), LanguageChange (81) and SetLanguageForNextStartup (144). Choose by the
     * exact constant name. The event group adds its own LanguageChange (52) and
     * SetLanguageForNextStartup (92).
     */
    public static final int Application_kCallFuncSetLanguage = 18; //设置语言

    public static final int Application_kCallFuncGetMeetingCodeLengthMax = 19; //获取会议码长度上限

    public static final int Application_kCallFuncGetMeetingSubjectLengthMax = 20; //获取会议subject长度上限

    public static final int Application_kCallFuncGetIsInForeground = 21; //获取是否在前台

    /**
     * Several names in this group use kCallFun or kCall instead of kCallFunc. These are 24 here,
     * 88 and 89 for the workspace screen size, 99, 117, 118 and 124. Their values still belong to
     * the call group, so a search must cover all three spellings.
     */
    public static final int Application_kCallFunSetIsInMeetingScheme = 24; //setisinmeetingscheme

    public static final int Application_kCallFuncRejoinMeetingIfNeeded = 26; //重新入会

    public static final int Application_kCallFuncTpnsReportInfo = 27; //上报TPNS信息

    public static final int Application_kCallFuncSyncPhoneCalling = 28; //同步电话通话状态

    public static final int Application_kCallFuncSyncBackGroundScenes = 29; //同步后台场景

    public static final int Application_kCallFuncBringWemeetAppToTop = 30; //通知app 展示App

    /**
     * The pending router parameters use three consecutive codes: save is 31, get is 32 and clear
     * is 33.
     */
    public static final int Application_kCallFuncSavePendingRouterParams = 31; //保存pending router参数

    public static final int Application_kCallFuncGetPendingRouterParams = 32; //获取pending router参数

    public static final int Application_kCallFuncClearPendingRouterParams = 33; //清除pending router数据

    public static final int Application_kCallFuncGetHomeVmState = 35; //获取home虚拟机状态

    public static final int Application_kCallFuncSaveHomeVmState = 34; //保存home虚拟机状态

    public static final int Application_kCallFuncHetuReport = 36; //启动透传log
    /**
     * StartAppTime (37), GetStartTime (131) and GetAppAliveTime (106) are three distinct codes
     * with related descriptions. StartCostReport (38) is a fourth timing code. Do not merge their
     * handlers by name similarity.
     */
    public static final int Application_kCallFuncStartAppTime= 37; //获得app启动时间戳

    public static final int Application_kCallFuncStartCostReport = 38; //获得app启动耗时
    public static final int Application_kCallFuncSwitchLanguage = 40; //切换语言
    public static final int Application_kCallFuncRebootApp = 41; //重启app
    public static final int Application_kCallFuncSetRejoinParams = 44; //设置重新入会参数
    public static final int Application_kCallFuncGetUniversalLinks = 47; //获取universal links

    public static final int Application_kCallFuncGetPackageUpgradeInfoOnStartup = 48; //app启动的时候获取当前apk升级信息
    public static final int Application_kCallFuncHandleTinkerApplyResult = 49; //Tinker启动结果
    public static final int Application_kCallFuncHandleTinkerRollbackResult = 50; //Tinker回滚结果
    public static final int Application_kCallFuncCancelCollectRecentlyLog = 53; //取消收集最新的log
    public static final int Application_kCallFuncHandleTinkerTipsResult = 54; //Tinker提示结果
    public static final int Application_kCallFuncPermissionGranted = 55; //权限申请结果
    public static final int Application_kCallFuncGetMainViewInfo = 56; //获取mainview信息
    public static final int Application_kCallFuncGetIPadMultitaskingCameraAccessable = 57; //ability for screen recording
    public static final int Application_kCallFuncSetIPadMultitaskingCameraAccessable = 58; //ability for screen recording
    public static final int Application_kCallFuncSetAppStartUpRouteWay = 59; //点击通知中心启动app
    public static final int Application_kCallFuncGetAppStartUpRouteWay = 60; //点击通知中心启动app
    public static final int Application_kCallFuncBringInMeetingToTop = 61; //提前会议中
    public static final int Application_kCallFuncSdkCloseCompanyTips = 62; //sdk 关闭公司tips

    public static final int Application_kCallFuncUploadCustomError = 63; //上传自定义error
    public static final int Application_kCallFuncSceneEvent = 64; //scene
    public static final int Application_kCallFuncNotifyOverload = 65; //过载消息通知
    public static final int Application_kCallFuncNavigatorBridge = 66; // 通知router
    public static final int Application_kCallFuncSetSystemLockState = 67; // 系统锁屏状态变化
    public static final int Application_kCallFuncIsSystemLocked = 68; // 获取当前系统锁屏状态

    public static final int Application_kCallFuncShowToast = 69; // Toast
    public static final int Application_kCallFuncSaveDisableModules = 70; //保存禁用的module
    public static final int Application_kCallFuncCollectMeetingLog = 71; //收集会议日志
    public static final int Application_kCallFuncWeWorkStateUpdate = 72; //企微状态更新
    public static final int Application_kCallFuncLoadPackageUpgradeInfo = 73; //主动check一次App升级信息
    public static final int Application_kCallFuncSetSystemSleep = 74; //系统是否可睡眠
    public static final int Application_kCallFuncShowWarmupMediaWnd = 75; //展示预热音视频窗口
    public static final int Application_kCallFuncNotifyWemeetAppWillQuit = 76; //主窗口退出回调
    public static final int Application_kCallFuncDeleteJoinFromNotificationView = 78; //删除通知中心会议消息通知
    public static final int Application_kCallFuncSendJoinFromNotificationNotJoin = 79; //通知中心不入会通知
    public static final int Application_kCallFuncStartupWxWorkAndJoin = 80; //通知中心入会通知
    public static final int Application_kCallFuncLanguageChange = 81; //语言改变
    public static final int Application_kCallFuncKillProcess = 82; //杀进程
    public static final int Application_kCallFuncLifecycleStopChange = 83; //进入后台或者退出后台
    public static final int Application_kCallFuncIsLifecycleStop = 84; //当前是已退出后台
    public static final int Application_kCallFuncNotifyLogoutAlert = 85; //通知登出弹窗
    public static final int Application_kCallFuncHomeViewSwitched = 86; //home View 切tab
    public static final int Application_kCallFuncCheckQuit = 87; //是否可退出
    public static final int Application_kCallSetWorkspaceScreenSize = 88; //设置工作区屏幕尺寸
    public static final int Application_kCallGetWorkspaceScreenSize = 89; //获取工作区屏幕尺寸
    public static final int Application_kCallFuncGetStartTime = 131; // 获得应用启动时间
    public static final int Application_kCallFuncShowCommonAlert = 132; //显示公共alert
    public static final int Application_kCallFuncTerminateApp = 133; //TerminateApp
    public static final int Application_kCallFuncShowScheduleBindWeChatAlert = 134; //显示绑定微信alert
    public static final int Application_kCallFuncLaunchFinished = 135; //通知启动完成
    public static final int Application_kCallFuncDumpEnergyData = 136; //导出能耗数据
    public static final int Application_kCallFuncUniversalLinkRequesting = 137; //UniversalLink 请求中
    public static final int Application_kCallFuncDisposeRoomsAlertAll = 138; //处理Rooms Alert
    public static final int Application_kCallFuncCheckXnnTRTCEnvReady = 139; //检查TRTC环境初始化完成
    public static final int Application_kCallFuncCancelParseSchemeMission = 140; //cancel ulink
    public static final int Application_kCallFuncSetWebviewInited = 141; //通知WebView初始化完成
    public static final int Application_kCallFuncCheckLaunchFinished = 142;
    public static final int Application_kCallFuncGetNXUIInspectorSocketPort = 143; //获取本地 inspectorSocket 端口号
    public static final int Application_kCallFuncSetLanguageForNextStartup = 144; //下一次启动设置语言
    public static final int Application_kCallFuncGetCountryListFinished = 145; //请求数据完成
    public static final int Application_kCallFuncIsApplicationStartUp = 146; //是否启动
    public static final int Application_kCallFuncUpdateVoiceRecordNotification = 147; //更新录音状态
    public static final int Application_kCallFuncCleanPackageUpgradeInfo = 148; //清除apk升级状态
    public static final int Application_kCallFuncShowDefaultAlert = 149; //显示默认的alert
    public static final int Application_kCallFuncNotifyWebWemeetAppWillTerminate = 150; //通知web WemeetApp即将要退出
    public static final int Application_kCallFuncForegroundStateChanged = 151; //更新前后台状态
    /**
     * The Compat variant (152) is a different code from Application_kCallFuncGetIsInForeground
     * (21). A caller asking with one value is not answered by a handler written for the other.
     */
    public static final int Application_kCallFuncGetIsInForegroundCompat = 152;
    public static final int Application_kCallFuncIsXCastPhoneCallStateEventEnable = 153; //查询XCastPhone注册状态
    public static final int Application_kCallFuncSetHomeViewLaunched = 154; //主页启动成功
    public static final int Application_kCallFuncIsHomeViewLaunched = 155; //查询主页启动成功与否

    /**
     * This block is declared from 105 downward to 90, and the order is not strict: 102 comes
     * before 104 and 103. Sorting by value puts UpdateRoomsAlertUi (100) before RoomsShowAlert
     * (101) and RoomsAlertResult (103).
     */
    public static final int Application_kCallFuncGetUrlSchemeAllowList = 105; //获取 URL Scheme白名单
    public static final int Application_kCallFuncGetWindowActivated = 102; //Win32 窗口激活状态
    public static final int Application_kCallFuncLawfulComplete = 104; //lawfulComplete
    public static final int Application_kCallFuncRoomsAlertResult = 103; //Rooms Alert 结果通知
    public static final int Application_kCallFuncRoomsShowAlert = 101; //显示系统Alert弹窗
    public static final int Application_kCallFuncUpdateRoomsAlertUi = 100; //根据Alert配置更新UI
    public static final int Application_kCallFunGetIsHideRoomsDialog = 99; //是否隐藏Rooms弹窗
    public static final int Application_kCallFuncAppActiveStateChange = 98; //App活跃状态变更
    public static final int Application_kCallFuncHandleTinkerPatchStart = 97; //Tinker补丁开始下载广播
    public static final int Application_kCallFuncGetBusinessLaunchFinished = 96; //获取业务启动是否完成
    public static final int Application_kCallFuncSetBuglyUserData = 95; //Bugly UserData
    public static final int Application_kCallFuncCheckAppUpgradeOnShutdown = 94; //App 退出时检查升级
    public static final int Application_kCallFuncAutomationTestingEnable = 92; //是否开启自动化测试
    public static final int Application_kCallFuncGetIsShowHomeNoticeContainer = 91; //显示主页menu区域
    public static final int Application_kCallFuncSetIsShowHomeNoticeContainer = 90; //显示主页menu区域

    public static final int Application_kCallFuncGetAppAliveTime = 106; //App存活时间
    public static final int Application_kCallFuncStartupComplete = 107; //App启动完成
    public static final int Application_kCallFuncGetStartUpStatus = 108; //App启动状态
    public static final int Application_kCallFuncGetDeviceCertificationAllowList = 109; //设备认证AllowList
    public static final int Application_kCallFuncGetDeviceUseWithHdmiList = 110; //设备使用hdmi会议AllowList
    public static final int Application_kCallFuncChangeTaskbarStatus = 111; // 任务栏状态更改

    public static final int Application_kCallFuncSetSystemDisplayState = 112; // 系统显示状态通知
    public static final int Application_kCallFuncIsSystemDisplayOff = 113; // 获取当前系统显示状态
    public static final int Application_kCallFuncSetSystemSleepState = 114; // 系统睡眠状态通知
    public static final int Application_kCallFuncIsSystemSleeped = 115; // 获取当前系统睡眠状态
    public static final int Application_kCallFuncSetWindowActivated = 116; // Win32 窗口激活状态
    public static final int Application_kCallFunSetIsWindowMinimize = 117; // MainWindowMinimize
    public static final int Application_kCallFunGetIsWindowMinimize = 118; // isMainWindowMinimize
    public static final int Application_kCallFuncBringRoomsAppToTop = 119; // Rooms 提前到最前
    public static final int Application_kCallFuncShowSavePower = 120; // 节电提示
    public static final int Application_kCallFuncShowLoading = 121; // 显示Loading弹窗
    public static final int Application_kCallFuncShowTouchCalibration = 122; // 显示触摸校准界面
    public static final int Application_kCallFuncRestartRooms = 123; // Rooms 账号强制登出
    public static final int Application_kCallFunGetIsHideRoomsToast = 124; // 是否需要时隐藏Rooms的所有会议Toast
    public static final int Application_kCallFuncThirdAppInstallState = 125; // 第三方APP安装状态获取
    public static final int Application_kCallFuncLoginThirdAppAuth = 126; // 登录鉴权
    public static final int Application_kCallFuncLoginThirdAppAuthFinished = 127; // 登录鉴权完成
    public static final int Application_kCallFuncShowGlobalToast = 129; // 显示全局Toast
    public static final int Application_kCallFuncShowTopMostToast = 130; // 显示TopMost Toast

    /**
     * Join stages 0 to 6 are declared in ascending order, and 0 means that no stage has begun,
     * which is also an unset int's default. Because the numbers rise with the listed order, stage
     * >= Room_kJoinStageMediaJoin (4) holds for MediaJoin, SyncUserStatus and Complete only. For
     * example, stage 3 (XmppJoin) fails that test.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomJoinStage {}
    public static final int Room_kJoinStageNone = 0;
    public static final int Room_kJoinStageQueryMeeting = 1;    //查询会议信息
    public static final int Room_kJoinStageCallJoin = 2;    //呼叫服务入会
    public static final int Room_kJoinStageXmppJoin = 3;    //xmpp入会
    public static final int Room_kJoinStageMediaJoin = 4;   //音视频入会
    public static final int Room_kJoinStageSyncUserStatus = 5;  //同步用户信息
    public static final int Room_kJoinStageComplete = 6;    //入会完成

    /**
     * There are twenty consecutive ids, from 101 through 120, so the next free id after Room_kRest
     * is 121. Ids 101 to 104 also appear as Room call codes, so these ids must not be passed where
     * a call code is expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomActionSheetId {} // 主持人菜单id定义
    public static final int Room_kAITranslate = 101;
    public static final int Room_kInvite = 102;
    public static final int Room_kChat = 103;
    public static final int Room_kDocs = 104;
    public static final int Room_kRedPacket = 105;
    public static final int Room_kVote = 106;
    public static final int Room_kCooperation = 107;
    public static final int Room_kFaceBeauty = 108;
    public static final int Room_kVirtual = 109;
    public static final int Room_kDisconnectAudio = 110;
    public static final int Room_kStopRecord = 111;
    public static final int Room_kStopShare = 112;
    public static final int Room_kSettings = 113;
    public static final int Room_kUserBeauty = 114;
    public static final int Room_kCaptionControl = 115;
    public static final int Room_kCaptionTranscription = 116;
    public static final int Room_kCaptionWhole = 117;
    public static final int Room_kFloatingWindowDisplay = 118;
    public static final int Room_kHandsUp = 119;
    public static final int Room_kRest = 120;

    /**
     * DC is 0, so an int left at its Java default reads as the DC access type rather than as no
     * type at all. OC is 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomMediaAccessType {} // 接入类型定义
    public static final int Room_kMediaAccessTypeDC = 0; //凌云DCRelay
    public static final int Room_kMediaAccessTypeOC = 1;

    /**
     * Room_kEventRoomModeChanged (24) and Room_kCallFuncGetRoomMode (11) are the event and call
     * whose descriptions refer to this mode. The meeting room is 0 and the waiting room is 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomRoomMode {} // 会议室状态类型定义
    public static final int Room_kRoomModeMeetingRoom = 0; //加入会议室
    public static final int Room_kRoomModeWaitingRoom = 1; //加入等候室

    /**
     * The host status is 0 when the meeting has not started and 1 when it is in progress. An
     * unassigned status therefore reads as not in meeting.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomHostStatus {} // 会议实时状态
    public static final int Room_kHostStatusNotInMeeting = 0; //会议未开始
    public static final int Room_kHostStatusInMeeting = 1;  //会议中

    /**
     * The two reasons occupy separate bits, 0x01 and 0x02, so 0x01 | 0x02 gives 0x03, a value with
     * no constant of its own here. Compare the result against a single reason with & rather than
     * == whenever both bits might be set.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomAudioModeReason {} // 语音模式类型
    public static final int Room_kAudioModeReasonNetworkBad = 0x01; //链接状态差
    public static final int Room_kAudioModeReasonForce = 0x02; //外因造成


    /**
     * Network quality runs from 1 (great) to 5 (very bad), so a larger number means a worse
     * network. No value 0 is defined, so an unassigned quality matches none of these five.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomRoomNetworkQuality {} // 会议网络状态类型
    public static final int Room_kNetworkGreat = 1;
    public static final int Room_kNetworkGood = 2;
    public static final int Room_kNetworkNormal = 3;
    public static final int Room_kNetworkBad = 4;
    public static final int Room_kNetworkVeryBad = 5;

    /**
     * Room event numbers range from 0 to 62 and are scattered across the declaration order. For
     * example, 23 comes right after 2, 51 sits among the teens, and 61, 62 and 60 come late in the
     * list. Read the whole group before choosing a number for a new event.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomRoomEvent {} // 会议事件

    /**
     * Code 0 is the empty event, so an int that was never assigned cannot be taken for a real room
     * event.
     */
    public static final int Room_kEventNone = 0; //空事件

    public static final int Room_kEventJoinComplete = 1; //入会完成

    /**
     * Three leave-complete events exist: 2 here, Room_kEventPostLeaveComplete (26) and
     * Room_kEventPostUserStatusLeaveComplete (50). A listener that matches only 2 sees neither of
     * the other two.
     */
    public static final int Room_kEventLeaveComplete = 2; //离会完成

    /**
     * Dismiss (23) and Dissolve (3) are different codes despite their close descriptions. The call
     * codes are distinct as well: Room_kCallFuncDismissMeeting is 50, Room_kCallFuncDissolve is 14
     * and Room_kCallP2PFuncDissolve is 15.
     */
    public static final int Room_kEventDismissComplete = 23; //会话解散完成

    public static final int Room_kEventGuestJoinCheckComplete = 5; //来宾检测完成接口回调

    public static final int Room_kEventRejoinBreakoutRoom = 28;

    public static final int Room_kEventJoinRedirect = 27; //入会url重定向

    public static final int Room_kEventDissolveComplete = 3; //会关闭服务完成

    public static final int Room_kEventRemoveComplete = 4; //踢离事件

    public static final int Room_kEventTips = 6; //消息提示

    public static final int Room_kEventRoomTimeout = 7; //会议室超时

    public static final int Room_kEventNetworkBad = 8; //网络差：来宾、主持人切到音频模式

    public static final int Room_kEventSwitchToAudioMode = 9; //已切换到音频模式（听筒）

    public static final int Room_kEventIMGroupIDChanged = 10; //IM群Id变化事件（晚点获取）

    public static final int Room_kEventIMAttendeeGroupIDChanged = 11; //IM群Id变化事件（用于投票/问卷）

    public static final int Room_kEventRoomInfoUpdate = 12; //房间信息更新事件

    public static final int Room_kEventSelfMoveToWaitingRoom = 14; //主持人本人进入等候室

    public static final int Room_kEventSelfMoveToMeetingRoom = 15; //进入会议

    /**
     * The cancel counterpart (51) of moving into the meeting room (15) is far from it in value.
     * The call Room_kCallFuncCancelSelfMoveToMeetingRoom is 83, so none of the three numbers can
     * be reached from another by an offset.
     */
    public static final int Room_kEventSelfMoveToMeetingRoomCancel = 51; //主动退出会议

    public static final int Room_kEventWaitingRoomJoined = 13;   //来宾成功加入等候室

    public static final int Room_kEventInWaitingRoomPasswordError = 16;  //等候室中密码错误

    public static final int Room_kEventRoomRouterToInMeeting = 17;  //请求路由，离会重入

    public static final int Room_kEventReJoinComplete = 18;  //重连完成，进入会议房间

    public static final int Room_kEventMediaRoomDisconnect = 19;    //音视频断链

    public static final int Room_kEventIMWaitingGroupID = 20;   //等候室聊天群ID

    public static final int Room_kEventMediaRoomKickout = 21;  //主持人不在会中被踢出

    public static final int Room_kEventInRoomsCastModeChange = 22;  //推流与入会角色更改

    public static final int Room_kEventMeetingRoomEnd = 25;  //会议室结束

    public static final int Room_kEventPostLeaveComplete = 26;    //离会完成,但是未释放会议数据

    public static final int Room_kEventPostUserStatusLeaveComplete = 50;    //用户状态离会完成

    public static final int Room_kEventRoomModeChanged = 24;    //房间模式（会议室模式和等候室模式）发生改变

    /**
     * The join-conflict events cluster at 31 to 34, though they are declared apart.
     * DuplicateJoinChoose is 31, ShowQuitForJoinNewMeetingAlert is 32, JoinMeetingNotify is 33 and
     * JoinMeetingCancelNotify is 34.
     */
    public static final int Room_kEventShowQuitForJoinNewMeetingAlert = 32; //已在其他会议中，再次入会弹出弹窗让其先退出当前会议

    public static final int Room_kEventSelfMoveToWarmupMedia = 35; //进入预热

    public static final int Room_kEventJoinCanceled = 39; //入会过程被取消

    public static final int Room_kEventOpenUrlAfterDismissMeeting = 38; //房间已关闭，打开外链

    public static final int Room_kEventJoinMeetingRoomFromWaitingRoomError = 36;  //来宾从等候室进入会议室失败

    public static final int Room_kEventStreamLimitChanged = 37; //视频流限制改变

    public static final int Room_kEventIMWindowAction = 41;  //IM窗口操作

    public static final int Room_kEventWaitingRoomMemberLimitInfoUpdate = 40;   //更新等候室人数限制信息

    public static final int Room_kEventSplitWindowChange = 43; //分屏卡顿解决方案窗口变化

    public static final int Room_kEventSplitClearBottom = 44; //Foundation移除分屏卡顿解决方案窗口


    public static final int Room_kEventPerLoadInmeetingWnd = 46;    //加入会议时预加载会议窗口事件

    /**
     * The priority join event (45) and the window preload event (46) are separate from
     * Room_kEventJoinComplete (1) and Room_kEventCallServiceJoinComplete (61). Code reacting to a
     * finished join has up to four codes to consider.
     */
    public static final int Room_kEventJoinMeetingCompletePriority = 45; //高优先级加入会议事件完成

    public static final int Room_kEventPreJoin = 29; //当前会议即将打开

    public static final int Room_kEventPreLeave = 48; //会议视图即将关闭

    public static final int Room_kEventSummaryPageOpen = 47; //会议总结页打开

    public static final int Room_kEventNeedRealNameVerifyError = 49; //需要实名认证错误

    public static final int Room_kEventCallServiceJoinComplete = 61;  //完成xmpp入会接口回调

    public static final int Room_kEventFailOverKickOutAlert = 62; //灾备被挤下线弹窗通知

    public static final int Room_kEventSendJoinRequest = 60; //通知入会请求发出

    public static final int Room_kEventJoinParamChange = 52; //入会参数更改

    public static final int Room_kEventJoinMeetingNotify = 33; //入会页面-> 取消加入/加入新会议alert

    public static final int Room_kEventUpdateInMeetingRingInfo = 53; //更新会中响铃信息

    public static final int Room_kEventJoinMeetingCancelNotify = 34; //入会页面-> 取消加入alert

    /**
     * The secondary verification is event 56 and its completion is event 57. The call that reports
     * completion is Room_kCallFuncJoinMeetingSecondaryVerifyComplete (96), a different number from
     * the completion event.
     */
    public static final int Room_kEventJoinMeetingSecondaryVerify = 56; //会议二次校验

    public static final int Room_kEventJoinMeetingSecondaryVerifyComplete = 57; //会议二次校验完成

    public static final int Room_kEventDisposeLeaveAlertIf = 58; //掉线自定义弹窗去除

    public static final int Room_kEventDuplicateJoinChoose = 31; //重复入会，用户选择是否离开当前会议

    public static final int Room_kEventChangePerformanceAssistantState = 30;

    public static final int Room_kEventShowSwitchMediaSetTypeTips = 59;

    public static final int Room_kEventUpdateControllerConnectStatus = 55;

    public static final int Room_kEventResetRunningTaskState = 54;



    /**
     * Showing the join-mode choice is event 42. The call that reports the choice as done is
     * Room_kCallFuncSelectJoinModeComplete (74).
     */
    public static final int Room_kEventShowSelectJoinMode = 42;

    /**
     * Room call codes run from 0 to 104. In several get/set pairs the setter is declared first
     * even though the getter has the lower number: SetMeetingType 40 and GetMeetingType 39,
     * SetInRoomsCastMode 42 and GetInRoomsCastMode 41, SetShouldRejoinMeeting 81 and Get 80,
     * SetPrePstnEnterMeetingCode 102 and Get 101.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomRoomCallFunc {} // 会议接口方法

    /**
     * Here 0 is a live function code, unlike Room_kEventNone in the event group. A call id left at
     * the int default therefore selects IsInMeeting instead of nothing.
     */
    public static final int Room_kCallFuncIsInMeeting = 0; //是否在会议中

    public static final int Room_kCallFuncIsMeetingViewShown = 1; //是否显示会议页面

    public static final int Room_kCallFuncSetMeetingViewShown = 2; //会议页面显示

    public static final int Room_kCallFuncGetMeetingInfo = 3; //获取会议信息

    public static final int Room_kCallFuncUpdateMeetingItem = 4; //更新会议item信息

    public static final int Room_kCallFuncUpdateDocsNum = 5; //更新会议文档个数

    public static final int Room_kCallFuncGetMeetingMainInfo = 6; //获取会议主要信息

    public static final int Room_kCallFuncGetJoinParam = 7; //获取当前房间入会参数

    public static final int Room_kCallFuncGetRoomParam = 8; //获取当前房间参数

    public static final int Room_kCallFuncGetWaitingRoomParam = 9; //获取当前等候室参数

    public static final int Room_kCallFuncGetHostStatus = 10; //当前主持人会议中状态

    public static final int Room_kCallFuncGetRoomMode = 11; //获取房间模式（会议室或等候室）

    public static final int Room_kCallFuncJoin = 12; //加入房间

    public static final int Room_kCallFuncLeave = 13; //离开房间

    public static final int Room_kCallFuncDissolve = 14; //解散房间

    /**
     * The P2P dissolve uses the prefix Room_kCallP2PFunc and the value 15, next to
     * Room_kCallFuncDissolve at 14. Both carry the same description but are two separate calls.
     */
    public static final int Room_kCallP2PFuncDissolve = 15; //解散房间

    public static final int Room_kCallFuncRemove = 16;  //踢离

    public static final int Room_kCallFuncEnableTips = 17; //开启tips

    public static final int Room_kCallFuncGuestJoinCheck = 18; //来宾免登校验

    public static final int Room_kCallFuncUpdateMeetingSubject = 19; //更新会议Subject

    public static final int Room_kCallFuncUpdateDocsUploadPermission = 20; //设置本端文档上传权限

    public static final int Room_kCallFuncReJoin = 21;    //重连

    public static final int Room_kCallFuncSetJoinParam = 22;    //更新入会参数

    public static final int Room_kCallFuncIsMediaRoomJoined = 23;    //会话是否加入

    public static final int Room_kCallFuncCancelJoin = 24; //取消加入

    /**
     * GetAudioMode (26) is declared before SwitchToAudioMode (25). The audio mode reasons it
     * relates to are the bit values 0x01 and 0x02 in wemeetRoomAudioModeReason.
     */
    public static final int Room_kCallFuncGetAudioMode = 26;    //获取音频模式

    public static final int Room_kCallFuncSwitchToAudioMode = 25; //切换到语音模式

    public static final int Room_kCallFuncGetNetworkQuality = 27; //获取网络状态

    public static final int Room_kCallFuncStopAVDevice = 28; //展示和关闭音视频设备

    public static final int Room_kCallFuncGetMeetingId = 29; //房间获取meeting id

    public static final int Room_kCallFuncGetContentType = 30; //房间获取共享联系类型

    /**
     * The pending meeting info trio uses consecutive codes: save is 32, get is 33 and discard is
     * 34. The code between them and the earlier calls, 31, belongs to
     * Room_kCallFuncGetMeetingReportInfo, which is declared further down.
     */
    public static final int Room_kCallFuncSavePendingMeetingInfo = 32; //房间保存pending会议信息

    public static final int Room_kCallFuncGetPendingMeetingInfo = 33; //房间获取pending会议信息

    public static final int Room_kCallFuncDiscardPendingMeetingInfo = 34; //房间销毁pending会议信息

    public static final int Room_kCallFuncGetCustomNickname = 35; //获取自定义昵称

    public static final int Room_kCallFuncProfileNickname = 36; //获取入会页面profile昵称

    public static final int Room_kCallFuncRejoinBreakoutRoom = 46; //分组讨论切换主房间

    public static final int Room_kCallFuncGetMeetingReportInfo = 31; //日志上报中获取会议信息

    public static final int Room_kCallFuncGetMediaServerIp = 37; //获取媒体服务ip

    public static final int Room_kCallFuncGetMediaAccessType = 38; //获取会议接入方式

    public static final int Room_kCallFuncSetMeetingType = 40; //设置会议类型

    public static final int Room_kCallFuncGetMeetingType = 39; //获取会议类型

    public static final int Room_kCallFuncGetIsJoiningRoom = 43; //是否正在加入会议室

    public static final int Room_kCallFuncGetIsQuickJoiningRoom = 44; //是否正在快速加入会议室

    public static final int Room_kCallFuncSetQuickJoiningRoom = 45; //设置是否正在快速加入会议室

    public static final int Room_kCallFuncGetMeetingInfoInCache = 47; //获取缓存中的会议信息

    public static final int Room_kCallFuncGetSummaryPageOpenState = 79; //接口获取会议结束页面打开状态

    public static final int Room_kCallFuncSetInRoomsCastMode = 42;   //推流端与入会角色更改

    public static final int Room_kCallFuncSetJoinMeetingBegin = 48;   //设置加入会议开始

    public static final int Room_kCallFuncGetInRoomsCastMode = 41;   //查询推流与入会角色

    public static final int Room_kCallFuncJoinAgainWithLastJoinParams = 99;   //使用上次入会参数再次入会

    public static final int Room_kCallFuncIsRoomsMeetingHandling = 97;   //查询是否在处理rooms会议

    public static final int Room_kCallFuncGetIsJoiningMeetingRoomFromWhiteBoard = 87;   //查询是否会议房间处理白板中

    public static final int Room_kCallFuncGetIsJoinMeetingBegin = 49;   //查询是否加入会议开始

    public static final int Room_kCallFuncDismissMeeting = 50;   //解散会议

    public static final int Room_kCallFuncGetToolbarActionSheetConfigs = 51;   //获取会议工具条按钮配置

    public static final int Room_kCallFuncGetMeetingSwitchAbility = 52;   //获取会议总控开关

    public static final int Room_kCallFuncGetMeetingSetting = 53;   //获取会议设置

    public static final int Room_kCallFuncGetMeetingSwitchAbilityArray = 54;   //获取会议按钮状态从域控

    public static final int Room_kCallFuncIsInternalMeeting = 55;   //是否内部会议

    public static final int Room_kCallFuncGetBreakoutRoomInfo = 56;   //获取子会议室信息

    public static final int Room_kCallFuncMakeQuickJoinMediaParams = 57;   //快速加入入会参数

    public static final int Room_kCallFuncSetDuplicateJoinChoice = 61;   //设置重复入会用户选择

    public static final int Room_kCallFunGetMeetingCreatorInfo = 70;   //获取会议创建者信息

    public static final int Room_kCallFuncGetIsJoinInApp = 71;   //是否app内入会

    public static final int Room_kCallFuncResetAnalyticsMeetingId = 72;   //重新设置埋点meetingId

    public static final int Room_kCallFuncQueryIMWindowAction = 73;   //查询IM窗口状态

    public static final int Room_kCallFuncSelectJoinModeComplete = 74;   //选择入会模式完成

    public static final int Room_kCallFuncSplitInMeetingWindow = 75;    //分屏卡顿无会中冲突分屏告知

    public static final int Room_kCallFuncSplitClearBottom = 76;    //分屏卡顿清楚bottom界面告知

    public static final int Room_kCallFuncShowSummaryPage = 77;    //显示会议总结页

    public static final int Room_kCallFuncPerLoadInmeetingWnd = 78;   //接口查询是否预加载会议界面

    public static final int Room_kCallFuncSetShouldRejoinMeeting = 81;   //设置是否重入会议

    public static final int Room_kCallFuncGetShouldRejoinMeeting = 80;   //获取是否重入会议

    public static final int Room_kCallFuncWaitingRoomUpdateNickName = 82;   //等候室更新昵称

    public static final int Room_kCallFuncCancelSelfMoveToMeetingRoom = 83;   //等候室离开房间流程

    public static final int Room_kCallFuncIsRoomsScreenNotDisplayMessageNotifications = 86;   //rooms是否禁止展示消息通知

    public static final int Room_kCallFuncSetIsJoiningMeetingRoomFromWhiteBoard = 84;   //设置是否从白板入会状态

    /**
     * The call spelled Room_kCallUpdateControllerConnectStatus (85) has no Func in its name. The
     * event Room_kEventUpdateControllerConnectStatus is 55.
     */
    public static final int Room_kCallUpdateControllerConnectStatus = 85;   //更新小吧连接状态

    public static final int Room_kCallFuncGetMeetingScene = 66;   //获取会议场景

    public static final int Room_kCallFuncOpenUrlAfterDismissMeeting = 67;   //获取是否需要关闭会议后外链打开状态

    public static final int Room_kCallFuncShouldUseDefaultMicCameraSettings = 65;   //设置是否fromRooms入会使用默认状态

    public static final int Room_kCallFuncResetRejoinParams = 64;   //重置重入会议入会参数

    public static final int Room_kCallFuncQuitAndJoinNewMeetingAlertConfirm = 63;   //退出会议并入会新会议

    public static final int Room_kCallFuncCheckMeetingStateAndJoinNewMeeting = 62;   //检查会议状态并加入新会议

    public static final int Room_kCallFuncGetCustomerData = 60;   //获取自定义项信息

    public static final int Room_kCallFuncCanRetryJoining = 58;   //是否可重试入会

    public static final int Room_kCallFuncChangePerformanceAssistantState = 59;

    /**
     * The call Room_kCallResetRunningTaskState is 90, while the event
     * Room_kEventResetRunningTaskState is 54. The naming pattern (kCall without Func) matches 85
     * above.
     */
    public static final int Room_kCallResetRunningTaskState = 90;

    public static final int Room_kCallFuncIsWebinarMeeting = 95;
    public static final int Room_kCallFuncJoinMeetingSecondaryVerifyComplete = 96;
    public static final int Room_kCallFuncResetJoinResult = 94;
    public static final int Room_kCallFuncUpdateMeetingType = 93;
    public static final int Room_kCallFuncSetIsLocalCastFromInMeeting = 92;
    public static final int Room_kCallFuncGetIsLocalCastFromInMeeting = 91;
    public static final int Room_kCallFuncUpdateInMeetingRingInfo = 89;
    public static final int Room_kCallFuncGetJoinResult = 88;

    /**
     * The last Room call codes reach 104 with Room_kCallFuncGetRecentMediaChannelBackendType.
     * Within this block the PSTN setter (102) is declared before its getter (101), and 98 and 100
     * are interleaved with them.
     */
    public static final int Room_kCallFuncSetPrePstnEnterMeetingCode = 102;
    public static final int Room_kCallFuncGetPrePstnEnterMeetingCode = 101;
    public static final int Room_kCallFuncGetIsConfirmQuitAndJoinNewMeeting = 98;
    public static final int Room_kCallFuncDisposeLeaveAlertIf = 100;
    public static final int Room_kCallFuncFailOverKickOutAlert = 103;
    public static final int Room_kCallFuncGetRecentMediaChannelBackendType = 104;




    /**
     * There are three local configuration calls, numbered 1 to 3. The value 0 selects none of
     * them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLocalDeviceConfigLocalDeviceConfigCallFunc {} // realtime接口方法
    public static final int LocalDeviceConfig_kCallFuncLoadConfig = 1; // 初始化本地配置
    public static final int LocalDeviceConfig_kCallFuncGetConfig = 2; // 获取指定key对应的本地配置
    public static final int LocalDeviceConfig_kCallFuncGetPreferConfig = 3; // 获取指定key对应的预置配置


    /**
     * Ability configuration events run 1 to 3 in declaration order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAbilityConfigAbilityConfigEvent {} // realtime事件
    public static final int AbilityConfig_kEventAbilityConfigChanged = 1; // 当前realtime配置更新
    public static final int AbilityConfig_kEventAbilityConfigDiffChanged = 2; // 当前realtime接口参数值与上次不同时
    public static final int AbilityConfig_kEventRealtimeConfigDiffChanged = 3; //rt_config的服务端配置不同的时

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAbilityConfigAbilityConfigCallFunc {} // realtime接口方法
    /**
     * AbilityConfig_kCallFuncGetConfig is 1, while LocalDeviceConfig_kCallFuncGetConfig is 2. The
     * same short name carries different numbers in the two groups, so the group prefix must always
     * come along with the value.
     */
    public static final int AbilityConfig_kCallFuncGetConfig = 1; // 获取指定key对应的realtime配置
    public static final int AbilityConfig_kCallFuncSetConfig = 2; // 设置指定key对应的realtime配置
    public static final int AbilityConfig_kCallFuncGetExperimentSetting = 3; // 获取实验室配置
    public static final int AbilityConfig_kCallFuncCallStartup = 4; // 启动realtime的定时获取逻辑
    /**
     * Codes 5 to 10, the mock ability operations, drop the CallFunc part of the name, yet they sit
     * in the same 1-to-14 sequence as the others. Subscribe (12) and UnSubscribe (13) are
     * adjacent.
     */
    public static final int AbilityConfig_kGetMockAbilityList = 5; // 拉取mock的ability列表
    public static final int AbilityConfig_kAddMockAbilityList = 6; // 新增Mock项
    public static final int AbilityConfig_kDeleteMockAbilityList = 7; // 删除Mock项
    public static final int AbilityConfig_kDeleteAllMockAbilities = 8; // 删除所有Mock项
    public static final int AbilityConfig_kGetMockAbilitySwitch = 9; // 获取mock的开关状态
    public static final int AbilityConfig_kSetMockAbilitySwitch = 10; // 设置mock开关
    public static final int AbilityConfig_kCallFuncGetGeneralConfig = 11; // 获取通用配置
    public static final int AbilityConfig_kCallFuncSubscribeAbilityConfig = 12; // 监听ability更新
    public static final int AbilityConfig_kCallFuncUnSubscribeAbilityConfig = 13; // 取消监听ability更新
    public static final int AbilityConfig_kCallFuncIsAbilityLoadCompleted = 14; // 判断ability数据加载完成


    /**
     * The close-other-alert action appears twice with different values: as event 1 here and as
     * call PremeetingUI_kCallFuncNotifyCloseOtherAlert (7) in the call group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingUIPremeetingUIEvent {} // premeetingUI 事件

    public static final int PremeetingUI_kEventCloseOtherAlert = 1; // 点击alert后，关闭并展示新的alert

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingUIPremeetingUICallFunc {} // premeetingUI 接口方法

    /**
     * PremeetingUI calls start at 0 and run to 7 in declaration order, so 0 selects GetCardInfo.
     */
    public static final int PremeetingUI_kCallFuncGetCardInfo = 0; // 获取卡片数据

    public static final int PremeetingUI_kCallFuncBuildAlert = 1; // 构造Alert参数

    public static final int PremeetingUI_kCallFuncGetDetailButtons = 2; // 获取详情页Alert参数

    public static final int PremeetingUI_kCallFuncGetIconAndDescribe = 3; // 获取及会议状态相关提示文字

    public static final int PremeetingUI_kCallFuncGetWebinarEditorRouterParams = 4; // 获取直播会议Editor页面参数

    public static final int PremeetingUI_kCallFuncGetMoreActionSheet= 5; // 获取右上角"更多"菜单按钮数据

    public static final int PremeetingUI_kCallFuncUpdateMeetingItemByMask= 6; // 修改会议数据

    public static final int PremeetingUI_kCallFuncNotifyCloseOtherAlert= 7; // 点击alert后，关闭并展示新的alert

    /**
     * Pending meeting events run 1 to 4 in declaration order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPendingMeetingPendingMeetingEvent {} // PendingMeeting 事件

    public static final int PendingMeeting_kEventQueryPendingItemListByTimeComplete = 1; // 查询会议列表完成回调

    public static final int PendingMeeting_kEventPendingMeetingSourceChangePush = 2; //会议列表同步push

    public static final int PendingMeeting_kEventPendingUpdateRecurringMeetingPush = 3; //周期性会议更新push

    public static final int PendingMeeting_kEventPendingShowNetworkFaildToast = 4; //网络异常toast

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPendingMeetingPendingMeetingCallFunc {} // PendingMeeting 接口方法

    /**
     * The calls come in pairs. 1 and 2 are the list query and its next page, 3 and 4 the search
     * query and its next page. 5 and 6 get and clear the list, 7 and 8 get and clear the search
     * results, and 9 and 10 init and uninit the manager.
     */
    public static final int PendingMeeting_kCallFuncQueryPendingMeetingListByTime = 1; // 按时间查询会议列表

    public static final int PendingMeeting_kCallFuncQueryPendingMeetingListNextPage = 2; // 查询会议列表下一页

    public static final int PendingMeeting_kCallFuncQueryPendingMeetingSearchList = 3; //查询会议搜索列表

    public static final int PendingMeeting_kCallFuncQueryPendingMeetingSearchListNextPage = 4; // 查询会议搜索列表下一页

    public static final int PendingMeeting_kCallFuncGetPendingItemList = 5; // 获取会议列表

    public static final int PendingMeeting_kCallFuncClearPendingItemList = 6; // 清空会议列表

    public static final int PendingMeeting_kCallFuncGetPendingSearchResultList = 7; // 获取搜索结果列表

    public static final int PendingMeeting_kCallFuncClearPendingSearchResultList = 8; // 清空搜索结果列表

    public static final int PendingMeeting_kCallFuncInitPendingManager = 9; // 初始化PendingManager

    public static final int PendingMeeting_kCallFuncUnInitPendingManager = 10; // 反初始化PendingManager


    /**
     * The video mode is 0 for none, 1 for normal and 2 for tile. An unset int therefore reads as
     * no video mode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingVideoModeType { // 视频模式类型
    }

    public static final int Premeeting_kMeetingVideoModeNone = 0;

    public static final int Premeeting_kMeetingVideoModeNormal = 1;

    public static final int Premeeting_kMeetingVideoModeTile = 2;


    /**
     * Months are one-based, January 1 to December 12, which matches java.time.Month.getValue().
     * java.util.Calendar numbers months from 0, so Calendar.get(Calendar.MONTH) gives 2 for March
     * and needs +1 to reach Premeeting_kMonthMarch (3).
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingMonth { // 月份
    }

    public static final int Premeeting_kMonthJanuary = 1; //一月

    public static final int Premeeting_kMonthFebruary = 2;  //二月

    public static final int Premeeting_kMonthMarch= 3; //三月

    public static final int Premeeting_kMonthApril = 4; //四月


    public static final int Premeeting_kMonthMay = 5; //五月


    public static final int Premeeting_kMonthJune= 6; //六月


    public static final int Premeeting_kMonthJuly= 7; //七月


    public static final int Premeeting_kMonthAugust= 8; //八月

    public static final int Premeeting_kMonthSeptember= 9; //九月

    public static final int Premeeting_kMonthOctober= 10; //十月

    public static final int Premeeting_kMonthNovember= 11; //十一月

    public static final int Premeeting_kMonthDecember= 12; //十二月



    /**
     * Weekdays run Sunday 1 to Saturday 7, which matches java.util.Calendar.SUNDAY to SATURDAY.
     * java.time.DayOfWeek uses Monday 1 to Sunday 7, so the conversion is (v % 7) + 1. Monday 1
     * becomes 2 and Sunday 7 becomes 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingWeekday { // 星期
    }

    public static final int Premeeting_kWeekdaySunday = 1; //周日

    public static final int Premeeting_kWeekdayMonday = 2;  //周一

    public static final int Premeeting_kWeekdayTuesday = 3; //周二

    public static final int Premeeting_kWeekdayWednesday = 4; //周三


    public static final int Premeeting_kWeekdayThursday = 5; //周四


    public static final int Premeeting_kWeekdayFriday= 6; //周五


    public static final int Premeeting_kWeekdaySaturday= 7; //周六

    /**
     * Premeeting events range from 1 to 71, and the declaration order departs from the numeric
     * order several times. ModifyComplete (6) is declared second, ClosePreMeetingView (37) sits
     * among the single digits, 36 comes before 34 and 35, and 63, 69, 70 and 68 precede 53.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingPremeetingEvent { // Premeeting 事件

    }

    public static final int Premeeting_kEventScheduleComplete = 1;  //会议创建完成
    public static final int Premeeting_kEventModifyComplete = 6;  //修改会议完成
    public static final int Premeeting_kEventCancelComplete = 2;  //取消会议完成
    public static final int Premeeting_kEventQueryItemByIdComplete = 3;  //请求会议combine信息完成
    public static final int Premeeting_kEventQueryItemByCodeComplete = 4;  //请求会议代码完成
    public static final int Premeeting_kEventQueryItemListByTimeComplete = 5; //请求会议列表完成
    public static final int Premeeting_kEventQueryItemListByLastModifyTimeComplete = 7; //请求最后修改会议列表完成
    public static final int Premeeting_kEventClosePreMeetingView = 37; //关闭mainview 预入会及入会窗口
    public static final int Premeeting_kEventScheduleMeetingPush = 8; //创建了会议消息通知
    public static final int Premeeting_kEventModifyMeetingPush = 9; //修改了会议消息通知
    public static final int Premeeting_kEventInviteeMeetingPush = 10; //被邀请了会议消息通知
    public static final int Premeeting_kEventMeetingInfoPstnNumberUpdated = 11; //会中收到更新Pstn号码消息
    public static final int Premeeting_kEventQueryMorePeriodItemByIdComplete = 12;
    public static final int Premeeting_kEventPrivateMeetingConfigChanged = 13;
    public static final int Premeeting_kEventQueryCastMeetingComplete = 14;
    public static final int Premeeting_kEventCastMeetingPush = 15;
    public static final int Premeeting_kEventOpenIcsFile = 16;
    public static final int Premeeting_kEventQueryMeetingShareContent = 17;
    public static final int Premeeting_kEventQueryBriefItemByCodeComplete = 18;
    public static final int Premeeting_kEventQueryItemByShortURLComplete = 19;
    public static final int Premeeting_kEventNotifyAfterScheduleDialogDelayShow = 20;
    public static final int Premeeting_kEventNotifyAfterScheduleDialogShow = 21;
    public static final int Premeeting_kEventScheduleMeetingAction = 22;
    public static final int Premeeting_kEventQueryMeetingItemError = 23;
    public static final int Premeeting_kEventAddMeetingPush = 24;
    public static final int Premeeting_kEventDeleteMeetingPush = 25;
    public static final int Premeeting_kEventUpdateMeetingPush = 26;
    public static final int Premeeting_kEventQueryEnrollInfoComplete = 27;
    public static final int Premeeting_kEventCancelEnrollComplete = 28;
    public static final int Premeeting_kEventReEnrollComplete = 29;
    public static final int Premeeting_kEventQueryInMeetingItemComplete = 30;
    public static final int Premeeting_kEventUpdateInMeetingPush = 31;
    public static final int Premeeting_kEventQueryWebinarGuestListComplete = 32;
    public static final int Premeeting_kEventHideMeetingWebinarGuideBanner = 33;
    /**
     * The premeeting cancel-join event is 36. The premeeting call Premeeting_kCallFuncCancelJoin
     * is 71, and the room call Room_kCallFuncCancelJoin is 24. These are three unrelated numbers.
     */
    public static final int Premeeting_kEventCancelJoin = 36;
    public static final int Premeeting_kEventQueryMeetingPayConfigComplete = 34;
    public static final int Premeeting_kEventQueryMeetingMaxEnrollCountLimitComplete = 35;
    public static final int Premeeting_kEventPeriodMeetingConfigChanged = 38;
    public static final int Premeeting_kEventQueryEnrollDistrictComplete = 39;
    public static final int Premeeting_kEventQueryMsMeetingIDComplete = 40;
    public static final int Premeeting_kEventQueryMeetingEnrollQuestionComplete = 41;
    public static final int Premeeting_kEventUpdateWeworkOpenIds = 42;
    public static final int Premeeting_kEventJoinPersonalMeetingRoom = 43;
    public static final int Premeeting_kEventQueryHistoryScheduleInfoComplete = 44;
    public static final int Premeeting_kEventQueryItemByShortURLParseMeetingInfoUrlComplete = 45;
    public static final int Premeeting_kEventConcurrentAlertContinueAction = 46; // 并发弹窗继续操作
    public static final int Premeeting_kEventShowCanNotScheduleAlert = 47;
    public static final int Premeeting_kEventShowPromotionCardTips = 48;
    public static final int Premeeting_kEventHideOtherBlockScheduleAlert = 49;
    /**
     * The real-name verification error is 50 here and Room_kEventNeedRealNameVerifyError (49) in
     * the room event group. A handler for one does not cover the other.
     */
    public static final int Premeeting_kEventNeedRealNameVerifyError = 50;
    public static final int Premeeting_kEventApplyModifyAccountTypeComplete = 51;
    public static final int Premeeting_kEventQueryMeetingIfSupportShareComplete = 52;
    public static final int Premeeting_kEventUpdateListRingTotalTimes = 63;
    public static final int Premeeting_kEventQueryInMeetingItemFromPushComplete = 69;
    public static final int Premeeting_kEventUpdateNonLocalMeetingPush = 70;
    public static final int Premeeting_kEventIsInterdictJoinMeeting = 68;
    public static final int Premeeting_kEventNeedUpdateMeetingItem = 53; //需要更新会议详情
    public static final int Premeeting_kEventLoadHomeMeetingListDBCacheSuccess = 54; //加载主页会议列表DBCache成功
    public static final int Premeeting_kEventQueryOmissionMeetingListComplete = 55; //查询遗漏会议列表完成
    public static final int Premeeting_kEventUpdateMeetingRemarks = 57; //更新会议报名Remarks
    public static final int Premeeting_kEventSetMeetingRemarksComplete= 56; //设置会议报名Remarks完成
    public static final int Premeeting_kEventGetCollectMeetingItemId= 58; //获取预约列表后会议详情
    public static final int Premeeting_kEventQueryItemByRecognizedInfoComplete= 59; //视频号报名识别消息
    public static final int Premeeting_kEventScheduleMeetingSecondaryVerifyComplete= 60; //预约会议二次校验完成
    public static final int Premeeting_kEventQueryPstnToMeetingComplete= 61; //获取pstn入会结果
    /**
     * The broadcast variant (62) is a separate code from Premeeting_kEventScheduleComplete (1), so
     * listeners on 1 do not receive it.
     */
    public static final int Premeeting_kEventScheduleCompleteBroadcast= 62; //扩展消息，预约会议完成广播专用事件
    public static final int Premeeting_kEventCheckMeetingItemComplete= 64; //校验会议码返回会议列表
    public static final int Premeeting_kEventQueryIsInnerPCULimitOverComplete= 65; //查询是否超过内部pcu阈值完成
    public static final int Premeeting_kEventScheduleElvoRiaStart= 66; //预约快速会议后，入会窗口启动事件
    public static final int Premeeting_kEventSetTimeEditFocus= 67; //预约会议时间框变化更新
    public static final int Premeeting_kEventQueryPreMeetingSettingsComplete= 71; //预约页设置查询完成

    /**
     * Premeeting call codes range from 1 to 128 and mostly follow declaration order. The
     * exceptions are 21 to 23, where GetPstnJson (22) is declared after GetGeneralContent (23),
     * and 78 to 80, where Get (80) is declared before Clear (79).
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPremeetingPremeetingCallFunc { // Premeeting 接口方法

    }

    public static final int Premeeting_kCallFuncSchedule = 1;
    public static final int Premeeting_kCallFuncCancel = 2;
    public static final int Premeeting_kCallFuncQueryItemById = 3;
    public static final int Premeeting_kCallFuncQueryItemByCode = 4;
    public static final int Premeeting_kCallFuncQueryItemListByTime = 5;
    public static final int Premeeting_kCallFuncModify = 6;
    public static final int Premeeting_kCallFuncCancelQueryItemByCode = 7;
    public static final int Premeeting_kCallFuncGetItemList = 8;
    public static final int Premeeting_kCallFuncClearItemList = 9;
    public static final int Premeeting_kCallFuncGetItemById = 10;
    public static final int Premeeting_kCallFuncIsQueryingMeetingItemByCode = 11;
    public static final int Premeeting_kCallFuncQueryMorePeriodItemById = 12;
    public static final int Premeeting_kCallFuncGetRecurringUntilCondition = 14;
    public static final int Premeeting_kCallFuncGetShareContent = 15;
    public static final int Premeeting_kCallFuncGetICSFilePath = 16;
    public static final int Premeeting_kCallFuncGetMailParams = 17;
    public static final int Premeeting_kCallFuncGetCalendarParams = 18;
    public static final int Premeeting_kCallFuncGetSMSParams = 19;
    public static final int Premeeting_kCallFuncGetPstnContent = 21;
    public static final int Premeeting_kCallFuncGetGeneralContent = 23;
    public static final int Premeeting_kCallFuncGetPstnJson = 22;
    public static final int Premeeting_kCallFuncGetRecurringCalendarParams = 24;
    /**
     * Codes 25 and 26 use Premeeting_k without CallFunc, and 59 to 62 use Premeeting_kCall. All of
     * them remain in this call group's numbering.
     */
    public static final int Premeeting_kGetMeetingPasswordConfig = 25;
    public static final int Premeeting_kGetIsPrivateMeetingEnable = 26;
    public static final int Premeeting_kCallFuncQueryCastMeeting = 27;
    public static final int Premeeting_kCallFuncGetMemberListText = 28;
    public static final int Premeeting_kCallFuncSaveIcsEvent = 29;
    public static final int Premeeting_kCallFuncGetShareContentByType = 30;
    public static final int Premeeting_kCallFuncGetCacheShareContent = 31;
    public static final int Premeeting_kCallFuncGetDorneNoParams = 32;
    public static final int Premeeting_kCallFuncUpdateDorneNoParams = 33;
    public static final int Premeeting_kCallFuncGetAutoRecordConfig = 34;
    public static final int Premeeting_kCallFuncQueryItemByCodeAndToken = 35;
    public static final int Premeeting_kCallFuncQueryItemByShortURL = 36;
    public static final int Premeeting_kCallFuncRecognitionClipBoardContent = 37;
    public static final int Premeeting_kCallFuncInvokeCallSavePreMeetingInfo = 38;
    public static final int Premeeting_kCallFuncInvokeCallGetPreMeetingInfo = 39;
    public static final int Premeeting_kCallFuncInvokeCallDiscardPreMeetingInfo = 40;
    public static final int Premeeting_kCallFuncQueryBriefItemByCode = 41;
    public static final int Premeeting_kCallFuncGetMeetingTimezoneDetail = 42;
    public static final int Premeeting_kCallFuncNotifyAfterScheduleDialogDelayShow = 43;
    public static final int Premeeting_kCallFuncNotifyAfterScheduleDialogShow = 44;
    public static final int Premeeting_kCallFuncSetRoomsAccountType = 45;
    public static final int Premeeting_kCallFuncGetRoomsAccountType = 46;
    public static final int Premeeting_kCallFuncGetIsSupportElvoRiaAbility = 47;
    public static final int Premeeting_kCallFuncFireScheduleMeetingAction = 48;
    public static final int Premeeting_kCallFuncQueryMeetingItemError = 49;
    public static final int Premeeting_kCallFuncSaveInviteeItems = 50;
    public static final int Premeeting_kCallFuncQueryInviteeItems = 51;
    public static final int Premeeting_kCallFuncGetRecurringTimesLimit = 52;
    public static final int Premeeting_kCallFuncStatisticsRsValue = 53;
    public static final int Premeeting_kCallFuncGetMeetingEnterpriseShareInfo = 54;
    public static final int Premeeting_kCallFuncQueryEnrollInfo = 55;
    public static final int Premeeting_kCallFuncCancelEnroll = 56;
    public static final int Premeeting_kCallFuncReEnroll = 57;
    public static final int Premeeting_kCallFuncSetSelectedTicket = 58;
    public static final int Premeeting_kCallSetOpenIdListInfo = 59;
    public static final int Premeeting_kCallGetOpenIdListInfo = 60;
    public static final int Premeeting_kCallDeleteOpenId = 61;
    public static final int Premeeting_kCallRecurringCustomEnabled = 62;
    public static final int Premeeting_kCallFuncGetPathByInstanceUrl = 63;
    public static final int Premeeting_kCallFuncQueryInMeetingItemList = 64;
    public static final int Premeeting_kCallFuncClearInMeetingInfoByMeetingId = 65;
    public static final int Premeeting_kCallFuncQueryWebinarGuestList = 66;
    public static final int Premeeting_kCallFuncHideWebinarGuideBanner = 67;
    public static final int Premeeting_kCallFuncQueryMeetingPayConfig = 68;
    public static final int Premeeting_kCallFuncQueryMeetingMaxEnrollCountLimit = 69;
    public static final int Premeeting_kCallFuncSetMeetingPayConfig = 70;
    public static final int Premeeting_kCallFuncCancelJoin = 71;
    public static final int Premeeting_kCallFuncSetCustomInviteUrl = 72;
    public static final int Premeeting_kCallFuncUpdateCustomInviteUrl = 73;
    public static final int Premeeting_kCallFuncClosePreMeetingView = 74;
    public static final int Premeeting_kCallFuncIsPeriodMeetingEnable = 75;
    public static final int Premeeting_kCallFuncQueryEnrollDistrict = 76;
    public static final int Premeeting_kCallFuncGetInMeetingPassword = 77;
    /**
     * The pending join meeting info uses 78 for save, 79 for clear and 80 for get, declared in the
     * order save, get, clear.
     */
    public static final int Premeeting_kCallFuncSavePendingJoinMeetingInfo = 78;
    public static final int Premeeting_kCallFuncGetPendingJoinMeetingInfo = 80;
    public static final int Premeeting_kCallFuncClearPendingJoinMeetingInfo = 79;
    public static final int Premeeting_kCallFuncMakeScheduleParam = 81;
    public static final int Premeeting_kCallFuncQueryMsMeetingIDInfo = 82;
    public static final int Premeeting_kCallFuncQueryEnrollQuestionInfo = 83;
    public static final int Premeeting_kCallFuncGetGeneralTexts = 84;
    public static final int Premeeting_kCallFuncGetMeetingShareQrImage = 85;
    public static final int Premeeting_kCallFuncJoinPersonalMeetingRoom = 86;
    public static final int Premeeting_kCallFuncHandleVideoConferenceTag = 87;
    public static final int Premeeting_kCallFuncGetDefaultCalendarReminder = 88;
    public static final int Premeeting_kCallFuncQueryHistoryScheduleInfo = 89;
    public static final int Premeeting_kCallFuncGetSelectJoinTextConfig = 90;
    public static final int Premeeting_kCallFuncUpdataInternalMeetingOption = 91;
    public static final int Premeeting_kCallFuncGetIsForceInternalMeeting = 92;
    public static final int Premeeting_kCallFuncElvoRiaInternalEnable= 93;
    public static final int Premeeting_kCallFuncContinueSchedule = 94;
    public static final int Premeeting_kCallFuncShowCanNotScheduleAlert = 95;
    public static final int Premeeting_kCallFuncShowPromotionCardTips = 96;
    public static final int Premeeting_kCallFuncGetInviteContactTipsConfig = 97;
    public static final int Premeeting_kCallFuncHideOtherBlockScheduleAlert = 98;
    public static final int Premeeting_kCallFuncGetCalendarEntriesVisibleInfo = 99;
    public static final int Premeeting_kCallFuncGetWeWorkMailInfo = 100;
    public static final int Premeeting_kCallFuncApplyScheduleMeetingPermission = 101;
    public static final int Premeeting_kCallFuncSaveIcsToCalenderEvent = 102;
    public static final int Premeeting_kCallFuncQueryMeetingIfSupportShare = 103;
    public static final int Premeeting_kCallFuncGetPstnNumbers = 104;
    public static final int Premeeting_kCallFuncLoadMeetingsDBCache = 105;
    public static final int Premeeting_kCallFuncQueryOmissionMeetingList = 106;
    public static final int Premeeting_kCallFuncSetMeetingRemarks = 107;
    public static final int Premeeting_kCallFuncQueryItemByRecognizedInfo = 108;
    public static final int Premeeting_kCallFuncSetCollectMeetingItemId = 109;
    public static final int Premeeting_kCallFuncScheduleMeetingSecondaryVerifyComplete = 111;
    public static final int Premeeting_kCallFuncSetNewMeeting = 112;
    public static final int Premeeting_kCallFuncIsNewMeeting = 113;
    public static final int Premeeting_kCallFuncQueryPstnToMeetingGuide = 114;
    public static final int Premeeting_kCallFuncShowPstnToMeetingGuide = 115;
    public static final int Premeeting_kCallFuncUpdatePstnToMeetingDisplayFlag = 116;
    public static final int Premeeting_kCallFuncNeedShowPstnToMeetingGuide = 117;
    public static final int Premeeting_kCallFuncElvoRiaContacts = 118;
    public static final int Premeeting_kCallFuncFireElvoRiaScheduleComplete= 119; //通知快速会议预约完成
    public static final int Premeeting_kCallFuncGetPendingMessageCount = 120;
    public static final int Premeeting_kCallFuncMarkCalledMeeting = 121;
    public static final int Premeeting_kCallFuncUpdateMeetingItemRingInfo = 122; //更新会议详情listitem的响铃信息
    public static final int Premeeting_kCallFuncCheckMeetingItem= 123;
    public static final int Premeeting_kCallFuncQueryIsInnerPCULimitOver= 124;//获取是否超过内部pcu阈值
    public static final int Premeeting_kCallFuncSetTimeEditFocus = 125;
    public static final int Premeeting_kCallFuncSetCancelMeetingVaild= 126;//设置取消会议Vaild
    public static final int Premeeting_kCallFuncIsInterdictJoinMeeting= 127; //是否禁入会
    public static final int Premeeting_kCallFuncQueryPreMeetingSettings= 128; //预约页设置查询
    
    /**
     * WeWorkAuth calls start at 0 and run to 28 in declaration order. Codes 7, 8, 10 and 11 use
     * the prefix WeWorkAuth_kCall without Func.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWeWorkAuthWeWorkAuthCallFunc {} // WeWorkAuth 接口方法

    public static final int WeWorkAuth_kCallFuncGetJsSignature = 0; //获取Signature的接口说明
    public static final int WeWorkAuth_kCallFuncGetSessionKey = 1; //请求获取SessionKey
    public static final int WeWorkAuth_kCallFuncUserConvert = 2; //UC转换
    /**
     * The local session key is read through two separate codes, 3 and 4, which carry the same
     * description. Code 4 has the Desktop suffix.
     */
    public static final int WeWorkAuth_kCallFuncGetLocalSessionKey = 3; ///<获取本地的session key
    public static final int WeWorkAuth_kCallFuncGetLocalSessionKeyDesktop = 4; ///<获取本地的session key
    public static final int WeWorkAuth_kCallFuncGetAppIdScheme = 5; ///<获取appid
    public static final int WeWorkAuth_kCallFuncGetSupportUrl = 6; ///<获取支持链接
    public static final int WeWorkAuth_kCallGetWeworkAuthInfo = 7; ///<获取企业微信信息
    public static final int WeWorkAuth_kCallGetOpenidList = 8; ///<获取openid列表
    public static final int WeWorkAuth_kCallFuncGetSelectedTicketOpenIds = 9; ///<获取选中的openid信息
    public static final int WeWorkAuth_kCallUpdateSessionKey = 10; ///<通知sessionKey改变
    public static final int WeWorkAuth_kCallUpdateSelectUser = 11; ///<更新选中的用户
    public static final int WeWorkAuth_kCallFuncUid2OpenId = 12; //Uid 转换为Openid
    public static final int WeWorkAuth_kCallFuncPrivateWeworkConvert = 13; //企业微信转换为openid
    public static final int WeWorkAuth_kCallFuncGetPrivateOpenidList = 14; //获取企业微信openid列表信息
    public static final int WeWorkAuth_kCallFuncWeworkAuthCodeRequest = 15; //请求获取获取code信息
    public static final int WeWorkAuth_kCallFuncInviteWeworkPstnUser = 16; //使用企业微信邀请PSTN用户通知
    public static final int WeWorkAuth_kCallFuncWeworkLinkSDKCodeRequest = 17; //请求获取code
    public static final int WeWorkAuth_kCallFuncSetWeworkLinkSDKLoginResult = 18; //设置企业微信LinkSDK初始化登陆结果
    public static final int WeWorkAuth_kCallFuncShouldRetryWeworkLinkSDKCodeRequest = 19; //判断是否需要请求企业微信授权码
    public static final int WeWorkAuth_kCallFuncShouldGuideWeworkReAuthorize = 20; //判断是否需要引导企业微信重新认证
    public static final int WeWorkAuth_kCallFuncIsWeWorkLinkSDKReady = 21; //获取企业微信LinkSDK是否Ready
    public static final int WeWorkAuth_kCallFuncNotifyWeWorkLinkSDKPreload = 22; //通知企业微信LinkSDK需要预加载
    public static final int WeWorkAuth_kCallFuncIsWeWorkUser = 23; //判断是否为企业微信用户
    public static final int WeWorkAuth_kCallFuncIsSelectWeworkIndex = 24; //判断是否单了index
    public static final int WeWorkAuth_kCallFuncGetAuthTicket = 25; //获取选中的企微tickets
    public static final int WeWorkAuth_kCallFuncGetRequestOpenIdState = 26; //获取uid转openid的请求状态
    public static final int WeWorkAuth_kCallFuncShouldUnInitByDpiChange = 27; //返回是否需要因为dpi变更释放sdk
    public static final int WeWorkAuth_kCallFuncInitwwlinkSdkFormDpi = 28;


    /**
     * WeWorkAuth events run from 0 to 19. Code 0 (JsSignatureUpdate) is declared after code 1, and
     * the rest follow in order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWeWorkAuthWeWorkAuthEvent {} // WeWorkAuth 事件

    public static final int WeWorkAuth_kEventWeworkGetSessionKey = 1; //获取到SessionKey的时候回调
    public static final int WeWorkAuth_kEventWeworkJsSignatureUpdate = 0; //JsSignature更新
    public static final int WeWorkAuth_kEventWeWorkUserConvert = 2; //uid与openid转换
    public static final int WeWorkAuth_kEventWeWorkAuthInvalid = 3; //账号类型改变
    public static final int WeWorkAuth_kEventWeWorQueryOpenUserIdFinish = 4;  //查询OpenUserId完成
    public static final int WeWorkAuth_kEventWeWorkGetSelectedTicketOpenIds = 5;  // 获取选中的weworkticketopenids
    public static final int WeWorkAuth_kEventWeWorkSelectUserUpdate = 6;  // 选中用户状态改变
    public static final int WeWorkAuth_kEventUid2OpenIdResult = 7;  // uid转换为openid结果
    public static final int WeWorkAuth_kEventPrivateWeworkUserConvert = 8; //企微转openid
    public static final int WeWorkAuth_kEventPrivateWeWorQueryOpenUserIdFinish = 9;  //查询私有openid完成
    public static final int WeWorkAuth_kEventWeworkAuthCodeResponse = 10;  //获取企微Code消息
    public static final int WeWorkAuth_kEventWeWorkPstnUserConvert = 11; //pstn用户转换openid
    public static final int WeWorkAuth_kEventWeWorkPstnCallFinish = 12; //pstn呼叫结束，刷新会议信息
    public static final int WeWorkAuth_kEventWeworkLinkSDKCodeUpdate = 13; //企微码刷新
    public static final int WeWorkAuth_kEventWeWorkLinkSDKPreload = 14; //企微预加载完成
    public static final int WeWorkAuth_kEventWeWorkLinkSDKLoginFinish = 15; //企微LinkSDK登陆完成消息
    public static final int WeWorkAuth_kEventWeWorkLinkSDKUnInit = 16; //企微LinkSDK反初始化
    public static final int WeWorkAuth_kEventWeWorkLinkSDKStartWork = 17; //企微LinkSDK开始工作
    public static final int WeWorkAuth_kEventAuthTicketResponse = 18; ///<SDK返回已选userid，作为sessionKey转换用
    public static final int WeWorkAuth_kEventInitwwlinkSdkFormDpi = 19;

    /**
     * Only 0 means success. The unknown state is -1 and the other failures are positive: 1 to 3,
     * 100, 1000 and 1001. A test such as code > 0 for failure misses -1, so compare against
     * WeWorkAuth_kSDKLoginErrOK with !=.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWeWorkAuthWeWorkLinkSDKLoginErrorCode {} // WeWorkAuth SDK 初始化错误码

    public static final int WeWorkAuth_kSDKLoginErrOK = 0;   //SDK初始化成功
    public static final int WeWorkAuth_kSDKLoginErrUnKnown = -1;   //未知错误码(初始化前)
    public static final int WeWorkAuth_kSDKLoginErrNotInitialized = 1;   //SDK未初始化
    public static final int WeWorkAuth_kSDKLoginErrCodeInvalid = 2;   //数据包invalid
    public static final int WeWorkAuth_kSDKLoginErrInternalErr = 3;   //EngineLink内部逻辑异常
    public static final int WeWorkAuth_kSDKGlobalErrCodeInvalid = 100;   //全局错误
    public static final int WeWorkAuth_kSDKServerErrQueryCodeFailed = 1000;   //查询授权码失败
    public static final int WeWorkAuth_kSDKServerErrSessionInvalid = 1001;   //SessionKey失效

    /**
     * The list state uses -1 for None, 0 for Requesting, 1 for success and 2 for failure. An int
     * left at its Java default reads as a request in progress, not as None, so initialise the
     * state to WeWorkAuth_kNone explicitly.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWeWorkAuthWeWorkGetOpenIdListState { // 获取openid列表状态

    }

    public static final int WeWorkAuth_kRequesting = 0; //获取请求中
    public static final int WeWorkAuth_kSuc = 1; //获取成功
    public static final int WeWorkAuth_kNone = -1; //NONE状态，会定时获取
    public static final int WeWorkAuth_kFailed = 2; //获取失败

    /**
     * ImageLoader events run 1 to 4 in declaration order, from download start to MD5 check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetImageLoaderImageLoaderEvent {} // ImageLoader 事件

    public static final int ImageLoader_kEventDownloadStart = 1; //下载开始
    public static final int ImageLoader_kEventDownloadProgress = 2; //下载进度
    public static final int ImageLoader_kEventDownloadFinish = 3; //下载完成（不管成功与否）
    public static final int ImageLoader_kEventMD5Finish = 4; //MD5校验完成

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetImageLoaderImageLoaderCallFunc {} // ImageLoader Call Function

    /**
     * ImageLoader calls also run 1 to 4. CheckFileMD5 (call 4) and MD5Finish (event 4) share a
     * number but sit in different groups, and the same goes for Load (call 1) and DownloadStart
     * (event 1).
     */
    public static final int ImageLoader_kCallFuncLoad = 1; //加载图片接口
    public static final int ImageLoader_kCallFuncCancelLoad = 2; //取消加载图片接口
    public static final int ImageLoader_kCallFuncGetImagePathByUrl = 3; //根据url获取图片地址
    public static final int ImageLoader_kCallFuncCheckFileMD5 = 4; //校验文件MD5接口

}
