/*
 * Holds only public static final int codes for the in-meeting screens: events, callable functions,
 * modes, layout kinds, reasons and flags. Groups are kept apart by a name prefix such as
 * InMeetingWindow_ or RoomSwitch_ and fenced by {{{ }}} comment marks. Many groups restart at 0,
 * so a number means something only together with its group. Some groups split into separate
 * ranges, for example window events at 0 to 22 and 200 to 211, and a few names share a value. The
 * nested annotation types at the end have no elements and are kept only in source. There is no
 * state and no method, so nothing runs and no call order applies.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serves only as a namespace of fields and nested annotation types. It declares no constructor, so
 * Java supplies a public no-argument one. Every field is a constant variable, so code that reads
 * one gets the literal number fixed when that code is built; after changing a value here, its
 * users must be rebuilt to see the new number.
 */
public class ModelDefine {
    // wemeetInMeetingMainWindow {{{

    /*
     * 辅助屏幕通知类型
     */

    /*
     * 屏幕设置发生了变化，hint: 用来监听屏幕设置更新，包括用户主动更换、插拔屏幕以及配置文件同步
     */
    public static final int InMeetingMainWindow_kReasonMultiScreenSettingChange = 0; 
    /*
     * 屏幕数量改变
     */
    public static final int InMeetingMainWindow_kReasonMonitorNumberChange = 1; 
    /*
     * 辅助屏幕显示
     */
    public static final int InMeetingMainWindow_kReasonMultiScreenSwitchVisibleChange = 2; 
    /*
     * 加入会议，辅助屏幕显示
     */
    public static final int InMeetingMainWindow_kReasonJoinMeeting = 3; 
    /*
     * 双屏开启限制 进入辅屏
     */
    public static final int InMeetingMainWindow_kReasonStreamLimit = 4; 
    /*
     * 应用起来的时候
     */
    public static final int InMeetingMainWindow_kReasonApplicationStart = 5; 
    /*
     * 转成普通会议
     */
    public static final int InMeetingMainWindow_kReasonCastToNormalMeeting = 6; 
    /*
     * 设备发生变化，用户手动选择
     */
    public static final int InMeetingMainWindow_kReasonUserSelectDisplay = 7; 
    /*
     * 会中进入等候室的时候
     */
    public static final int InMeetingMainWindow_kReasonMovedToWaitingRoom = 8; 
    /*
     * 等候室进入会议
     */
    public static final int InMeetingMainWindow_kReasonMovedToMeetingRoom = 9; 
    /*
     * 会议离开跟结束
     */
    public static final int InMeetingMainWindow_kReasonLeaveMeeting = 10; 
    /*
     * 开启共享关闭共享
     */
    public static final int InMeetingMainWindow_kReasonShareStatusChanged = 11; 
    /*
     * 辅屏功能配置变更
     */
    public static final int InMeetingMainWindow_kReasonAbilityConfigChanged = 12; 
    /*
     * 屏幕信息变化
     */
    public static final int InMeetingMainWindow_kReasonMonitorInfoChange = 13; 
    /*
     * 入会成功
     */
    public static final int InMeetingMainWindow_kReasonJoinMeetingSucc = 14; 

    // wemeetInMeetingMainWindow }}}

    // wemeetInMeetingOpenBot {{{

    /*
     * 空事件
     */
    public static final int InMeetingOpenBot_kEventNone = 0;
    /*
     * OpenBot 加入申请通知
     */
    public static final int InMeetingOpenBot_kEventOpenBotJoinApplyNotify = 1;
    /*
     * OpenBot 加入拒绝通知
     */
    public static final int InMeetingOpenBot_kEventOpenBotJoinRejectNotify = 2;
    /*
     * OpenBot 允许接收视频和音频
     */
    public static final int InMeetingOpenBot_kEventOpenBotJoinPullStreamNotify = 3;

    /*
     * 获取已经过的时间
     */
    public static final int InMeetingOpenBot_kCallFuncGetLastElapsedTime = 0;
    // wemeetInMeetingOpenBot }}}

    // wemeetInMeetingStatus {{{

    /*
     * 空事件
     */
    public static final int InMeetingStatus_kEventNone = 0;
    /*
     * 会议主题修改
     */
    public static final int InMeetingStatus_kEventSubjectModifyComplete = 1;
    /*
     * 当前会议中参会人数
     */
    public static final int InMeetingStatus_kEventNumOfPeopleInMeeting = 2;
    /*
     * 显示会议时长
     */
    public static final int InMeetingStatus_kEventElapsedTime = 3;
    /*
     * 显示会议码 通知
     */
    public static final int InMeetingStatus_kEventMeetingCode = 4;
    /*
     * 是否是主持人
     */
    public static final int InMeetingStatus_kEventIsHost = 5;
    /*
     * 后置摄像头提示
     */
    public static final int InMeetingStatus_kEventShowRearCameraTip = 6;
    /*
     * 安全提示
     */
    public static final int InMeetingStatus_kEventSecurityTipsUpdate = 7;
    /*
     * 更新投屏码常驻
     */
    public static final int InMeetingStatus_kEventUpdateOpenCastCodeResident = 8;
    /*
     * 更新会议码常驻
     */
    public static final int InMeetingStatus_kEventUpdateOpenMeetingCodeResident = 14;
    /*
     * 会议内参会人数
     */
    public static final int InMeetingStatus_kEventParticipantsAttendeeCountUpdated = 12;
    /*
     * 会议参会人数
     */
    public static final int InMeetingStatus_kEventParticipantsCountUpdated = 10;
    /*
     * 刷新隐私保护提示
     */
    public static final int InMeetingStatus_kEventPrivacyTipsUpdate = 11;
    /*
     * PSTN 推送通知
     */
    public static final int InMeetingStatus_kEventPstnPushNotify = 13;
    /*
     * 聊天助手推送
     */
    public static final int InMeetingStatus_kEventChatAssistantPush = 15;
    /*
     * PSTN 弱网提示
     */
    public static final int InMeetingStatus_kEventPstnWeakNetWorkTips = 16;

    /*
     * 获取已经过的时间
     */
    public static final int InMeetingStatus_kCallFuncGetLastElapsedTime = 0;
    /*
     * 获取是否显示过后置摄像头提示
     */
    public static final int InMeetingStatus_kCallFuncGetHasShowRearCameraTip = 1;
    /*
     * 设置是否显示过后置摄像头提示
     */
    public static final int InMeetingStatus_kCallFuncSetHasShowRearCameraTip = 2;
    /*
     * 显示后置摄像头提示
     */
    public static final int InMeetingStatus_kCallFuncShowRearCameraTip = 3;
    /*
     * 获取安全提示
     */
    public static final int InMeetingStatus_kCallFuncGetSecurityTipsState = 4;
    /*
     * 关闭安全提示
     */
    public static final int InMeetingStatus_kCallFuncSecurityTipsClose = 5;
    /*
     * 获取与会人数
     */
    public static final int InMeetingStatus_kCallFuncGetParticipantsCount = 6;
    /*
     * 设置 pstn 呼入状态
     */
    public static final int InMeetingStatus_kCallFuncSetPstnCallInState = 7;
    /*
     * 获取上次会议状态信息
     */
    public static final int InMeetingStatus_kCallFuncGetLastMeetingStatus = 8;
    /*
     * 更新opencastcode
     */
    public static final int InMeetingStatus_kCallFuncUpdateOpenCastCodeResident = 9;
    /*
     * 更新标准会议码
     */
    public static final int InMeetingStatus_kCallFuncUpdateOpenMeetingCodeResident = 10;
    /*
     * 开始计时
     */
    public static final int InMeetingStatus_kCallFuncStartElapsedTimer = 11;
    /*
     * 设置弱网提示
     */
    public static final int InMeetingStatus_kCallFuncSetNetworkWeakTips = 12;
    // wemeetInMeetingStatus }}}

    // wemeetInMeetingWindow {{{

    /*
     * 辅助屏幕状态发生更新
     */
    public static final int InMeetingWindow_kEventMultiScreenStatusChanged = 201; 
    /*
     * 辅屏窗口被唤起
     */
    public static final int InMeetingWindow_kEventSecondaryWindowActive = 200; 
    /*
     * 辅屏窗口布局进行切换
     */
    public static final int InMeetingWindow_kEventSecondaryScreenLayoutSwapped = 202; 
    /*
     * 布局信息变更
     */
    public static final int InMeetingWindow_kEventLayoutInfoChanged = 203; 
    /*
     * 会中窗口遮挡状态变更
     */
    public static final int InMeetingWindow_kEventInMeetingWndOcclusionStateChanged = 204; 
    /*
     * 全屏跟非全屏状态变更
     */
    public static final int InMeetingWindow_kEventFullMaximumStatusUpdate = 205; 
    /*
     * 退出导览操作
     */
    public static final int InMeetingWindow_kEventWillExitGuide = 207; 
    /*
     * 屏幕共享工具栏展开或折叠 bool
     */
    public static final int InMeetingWindow_kEventSetScreenShareToolbarWndUnFold = 208; 
    /*
     * 会中界面是否隐藏
     */
    public static final int InMeetingWindow_kEventInMeetingWndHide = 209; 
    /*
     * 会中刷新布局框架信息
     */
    public static final int InMeetingWindow_kEventInMeetingUpdateLayoutFrameInfo = 210; 
    /*
     * 会中收到多样式布局同步信息
     */
    public static final int InMeetingWindow_kEventInMeetingMultiLayoutConfigChange = 211; 

    /*
     * 布局类型变更
     */
    public static final int InMeetingWindow_kEventLayoutTypeChanged = 0; 
    /*
     * 大画面切换
     */
    public static final int InMeetingWindow_kEventBigViewChanged = 1; 
    /*
     * 大画面锁定状态变更
     */
    public static final int InMeetingWindow_kEventBigViewLockStateChanged = 2; 
    /*
     * 小画面发生切换
     */
    public static final int InMeetingWindow_kEventSmallViewChanged = 3; 
    /*
     * 全屏状态变更通知 hint: 用于选择当前全屏的显示场景
     */
    public static final int InMeetingWindow_kEventFullScreenStateUpdate = 4; 
    /*
     * 第二大画面变更
     */
    public static final int InMeetingWindow_kEventSecondBigViewChanged = 5; 
    /*
     * 视频共享状态发生变化
     */
    public static final int InMeetingWindow_kEventVideoShareState = 6; 
    /*
     * 沉浸模式变化
     */
    public static final int InMeetingWindow_kEventImmersiveModeChanged = 7; 
    /*
     * 会中主窗口显示隐藏变化
     */
    public static final int InMeetingWindow_kEventInMeetingWndVisibleChanged = 8; 
    /*
     * 会中最小化状态变化
     */
    public static final int InMeetingWindow_kEventInMeetingWndMinStateChanged = 9; 
    /*
     * hint: 需要通知内部进行changeBigView
     */
    public static final int InMeetingWindow_kEventRequsetSetBigView = 10; 
    /*
     * 通知主模块变更全屏状态
     */
    public static final int InMeetingWindow_kEventChangeFullScreenState = 11; 
    /*
     * 即将进入全屏
     */
    public static final int InMeetingWindow_kEventWillEnterFullScreen = 12; 
    /*
     * 即将退出全屏
     */
    public static final int InMeetingWindow_kEventWillExitFullScreen = 13; 
    /*
     * 会中主窗口激活状态变化
     */
    public static final int InMeetingWindow_kEventInmeetingWindowActiveStateChanged = 14; 
    /*
     * 辅屏小画面变化
     */
    public static final int InMeetingWindow_kEventSecondSmallViewChanged = 15; 
    /*
     * 全屏状态变更
     */
    public static final int InMeetingWindow_kEventSetFullScreen = 16; 
    /*
     * 布局切换之后执行事件
     */
    public static final int InMeetingWindow_kEventAfterLayoutTypeChanged = 17; 
    /*
     * 激活视图可见
     */
    public static final int InMeetingWindow_kEventActiveViewVisible = 18; 
    /*
     * 锁定情况下，共享布局切换
     */
    public static final int InMeetingWindow_kEventSetShareLockMode = 19; 
    /*
     * 语音激励模式变更
     */
    public static final int InMeetingWindow_KEventVoiceActivitedModeChange = 20; 
    /*
     * 即将最大化
     */
    public static final int InMeetingWindow_kEventWillMaximized = 21; 
    /*
     * 窗口切换到后台
     */
    public static final int InMeetingWindow_kEventWindowDeactivate = 22; 

    /**
     * Priority codes take 99 to 102, above the 0 to 22 event range of this group, so a priority
     * never equals one of those lower event codes.
     */
    public static final int InMeetingWindow_kEventDefaultPriority = 99; 
    /**
     * Value 100 is also kEventShowSecondaryWindow below, so one switch over the int cannot hold
     * both as case labels, because Java rejects duplicate case constants. The meaning has to come
     * from the kind of value the caller passed.
     */
    public static final int InMeetingWindow_kEventDefaultHighPriority = 100; 
    /**
     * Value 101 equals kEventSelectMainMonitor in the same way that 100 equals
     * kEventShowSecondaryWindow.
     */
    public static final int InMeetingWindow_kEventDefaultMediumPriority = 101; 
    /**
     * Numbers grow from High 100 through Medium 101 to Low 102, so an ascending sort of these
     * codes puts High first, and Default 99 sorts ahead of all three.
     */
    public static final int InMeetingWindow_kEventDefaultLowPriority = 102; 
    /*
     * 显示辅屏窗口
     */
    public static final int InMeetingWindow_kEventShowSecondaryWindow = 100; 
    /**
     * Together with kEventShowSecondaryWindow, forms a third event range at 100 and 101, apart
     * from the 0 to 22 and 200 to 211 ranges of this group.
     */
    public static final int InMeetingWindow_kEventSelectMainMonitor = 101; 

    /**
     * Priority-event codes 0 to 2 form their own set. Their 0 also equals kMainWindow,
     * kModeDefault, kTypeNone and kLayoutTypeList, so passing a bare int gives no way to tell
     * these names apart.
     */
    public static final int InMeetingWindow_kPriorityEventShouldSetLayoutType = 0; 

    /**
     * The big-view update takes 1, directly after the layout-type entry at 0.
     */
    public static final int InMeetingWindow_kPriorityEventShouldUpdateBigView = 1; 
    /**
     * Last of the three priority events, 0 through 2. No end marker follows, unlike
     * kLayoutTypeEnd.
     */
    public static final int InMeetingWindow_kPriorityEventShouldUpdateSmallView = 2; 
    /**
     * Window types are main 0, secondary 1 and none -1. An array indexed by window type therefore
     * needs length 2, and kNoneWindow must be checked before the value is used as an index.
     */
    public static final int InMeetingWindow_kMainWindow = 0; 

    /**
     * The secondary window is 1 here but 2 as MultiScreenLock_kSecondaryWindowIndex, and the main
     * window is 0 here but 1 there. Converting between the two sets needs an explicit mapping, not
     * the int passed through.
     */
    public static final int InMeetingWindow_kSecondaryWindow = 1; 
    /**
     * -1 lies outside the 0-based range, so "no window" never clashes with a real window type.
     */
    public static final int InMeetingWindow_kNoneWindow = -1; 

    /**
     * Layout modes 0 to 3 form a dense range with no end marker, and 0 is the default.
     */
    public static final int InMeetingWindow_kModeDefault = 0; 

    /**
     * Mode 1 names the local user's own view.
     */
    public static final int InMeetingWindow_kModeSelf = 1; 

    /**
     * Mode 2 is voice activation; the separate KEventVoiceActivitedModeChange event carries 20,
     * not 2.
     */
    public static final int InMeetingWindow_kModeVoiceActivate = 2; 

    /**
     * Share is the highest mode, 3.
     */
    public static final int InMeetingWindow_kModeShare = 3; 

    /**
     * kTypeNone is 0 and the four sides below are the single bits 1, 2, 4 and 8, so sides can be
     * OR-ed together. For example, kTypeTop | kTypeRight gives 5, and (5 & kTypeLeft) != 0 is
     * false.
     */
    public static final int InMeetingWindow_kTypeNone = 0; 

    /**
     * Bit 0, value 1.
     */
    public static final int InMeetingWindow_kTypeTop = 1; 

    /**
     * Bit 1, value 2.
     */
    public static final int InMeetingWindow_kTypeLeft = 2; 

    /**
     * Bit 2, value 4. The jump from 2 to 4 keeps each side on its own bit, so no two sides OR to a
     * third side's value.
     */
    public static final int InMeetingWindow_kTypeRight = 4; 

    /**
     * Bit 3, value 8. All four sides OR-ed together give 15, the largest value the set can form.
     */
    public static final int InMeetingWindow_kTypeBottom = 8; 

    /*
     * 双屏
     */
    public static final int InMeetingWindow_kDualScreen = 1; 

    /**
     * Both kThirdScreen and kTripleScreen are 2, so an equality test cannot tell them apart, and a
     * switch may list only one of them as a case label.
     */
    public static final int InMeetingWindow_kThirdScreen = 2; 

    /**
     * Shares value 2 with kThirdScreen, so either name matches the same int.
     */
    public static final int InMeetingWindow_kTripleScreen = 2; 

    /**
     * 3 is one past the shared value 2, kept apart from kDualScreen 1.
     */
    public static final int InMeetingWindow_kUnknown = 3; 

    /**
     * -1 sits below list mode 0. kLayoutTypeEnd 8 counts the real types 0 to 7, so an array of
     * that length has a slot for every type except None, which must be checked before indexing.
     */
    public static final int InMeetingWindow_kLayoutTypeNone = -1; 
    /*
     * 列表模式
     */
    public static final int InMeetingWindow_kLayoutTypeList = 0; 
    /*
     * presenter 模式
     */
    public static final int InMeetingWindow_kLayoutTypePresenter = 1; 
    /*
     * 网格模式
     */
    public static final int InMeetingWindow_kLayoutTypeGrid = 2; 
    /*
     * 自定义模式
     */
    public static final int InMeetingWindow_kLayoutTypeCustom = 3; 
    /*
     * 混合模式
     */
    public static final int InMeetingWindow_kLayoutTypeHybrid = 4; 
    /*
     * 网页共享模式
     */
    public static final int InMeetingWindow_kLayoutTypeEmbeddedWeb = 5; 
    /*
     * 互动模式
     */
    public static final int InMeetingWindow_kLayoutTypeInteractive = 6; 
    /*
     * 双画面布局
     */
    public static final int InMeetingWindow_kLayoutTypeSplitScreen = 7; 
    /*
     * 用来判断数据大小，不为实际的枚举项
     */
    public static final int InMeetingWindow_kLayoutTypeEnd = 8; 

    /**
     * Rule type 0 is the default ordering of the user list in a layout.
     */
    public static final int InMeetingWindow_kLayoutUserListRuleTypeDefault = 0; 
    /**
     * Voice-activated rule type 1; with only two entries, a nonzero value always means this one.
     */
    public static final int InMeetingWindow_kLayoutUserListRuleTypeVoiceActivated = 1; 
    /*
     * 单屏
     */
    public static final int InMeetingWindow_kSingleScreen = 0; 
    /*
     * 自己
     */
    public static final int InMeetingWindow_kSingleMe = 1; 
    /*
     * 共享
     */
    public static final int InMeetingWindow_kSingleShare = 2; 
    /*
     * 宫格
     */
    public static final int InMeetingWindow_kSingleGrid = 3; 
    /*
     * 发言人
     */
    public static final int InMeetingWindow_kSingleSpeaker = 4; 
    /*
     * 顶部缩略图
     */
    public static final int InMeetingWindow_kSingleTopThumbnil = 5; 
    /*
     * 顶部缩略图共享
     */
    public static final int InMeetingWindow_kSingleTopThumbnilShare = 7; 
    /*
     * 发言人共享
     */
    public static final int InMeetingWindow_kSingleSpeakerShare = 6; 
    /*
     * 右侧缩略图
     */
    public static final int InMeetingWindow_kSingleRightThumbnil = 8; 
    /*
     * 右侧缩略图共享
     */
    public static final int InMeetingWindow_kSingleRightThumbnilShare = 9; 
    /*
     * 右上L型布局
     */
    public static final int InMeetingWindow_kSingleTopRightLShape = 10; 
    /*
     * 右上L型布局共享
     */
    public static final int InMeetingWindow_kSingleTopRightLShapeShare = 11; 
    /*
     * 右下L型布局
     */
    public static final int InMeetingWindow_kSingleBottomRightLShape = 12; 
    /*
     * 右下L型布局共享
     */
    public static final int InMeetingWindow_kSingleBottomRightLShapeShare = 13; 
    /*
     * 环绕布局
     */
    public static final int InMeetingWindow_kSingleRingShape = 14; 
    /*
     * 环绕布局共享
     */
    public static final int InMeetingWindow_kSingleRingShapeShare = 15; 
    /*
     * 互动式模式
     */
    public static final int InMeetingWindow_kSingleInteractiveShape = 16; 
    /*
     * 互动式模式共享
     */
    public static final int InMeetingWindow_kSingleInteractiveShapeShare = 17; 
    /*
     * 两幕共享
     */
    public static final int InMeetingWindow_kSingleTwoSplitScreenShare = 18; 
    /*
     * 语音
     */
    public static final int InMeetingWindow_kConfigLayoutModeAudio = 0; 
    /*
     * 嘉宾自己
     */
    public static final int InMeetingWindow_kConfigLayoutModePresentSelf = 1; 
    /*
     * 共享
     */
    public static final int InMeetingWindow_kConfigLayoutModePresentShare = 2; 
    /*
     * 发言人
     */
    public static final int InMeetingWindow_kConfigLayoutModePresentVoiceActivate = 3; 
    /**
     * kConfigSwitchable is 4, directly after the four config layout modes 0 to 3 declared above
     * it.
     */
    public static final int InMeetingWindow_kConfigSwitchable = 4; 
    /**
     * One past the highest config value, 4, so a loop from 0 while i < kConfigEnd visits five
     * values: Audio, PresentSelf, PresentShare, PresentVoiceActivate and Switchable.
     */
    public static final int InMeetingWindow_kConfigEnd = 5; 

    /**
     * Each of the three watermark groups starts with Unknown at 0. An int field that Java
     * zero-initializes therefore reads as Unknown in all three until it is set.
     */
    public static final int InMeetingWindow_kConfigWatermarkUnknown = 0; 

    /**
     * Show is 1; hide is 2, not 0, so "not shown" must be tested against kConfigWatermarkHide
     * rather than against zero.
     */
    public static final int InMeetingWindow_kConfigWatermarkShow = 1; 

    /**
     * Hide 2 is separate from Unknown 0, so a value never set is not the same as an explicit hide.
     */
    public static final int InMeetingWindow_kConfigWatermarkHide = 2; 

    /**
     * Switch state is unknown 0, on 1 and off 2. Because off is 2, a test such as value != 0
     * treats off as set.
     */
    public static final int InMeetingWindow_kConfigWatermarkSwitchUnknown = 0; 

    /**
     * On is 1, matching kConfigWatermarkShow in number only.
     */
    public static final int InMeetingWindow_kConfigWatermarkSwitchOn = 1; 

    /**
     * Off 2 closes the three-value switch set.
     */
    public static final int InMeetingWindow_kConfigWatermarkSwitchOff = 2; 

    /**
     * Type 0 means the watermark layout is not known.
     */
    public static final int InMeetingWindow_kConfigWatermarkTypeUnknown = 0; 

    /**
     * A single text row is 1.
     */
    public static final int InMeetingWindow_kConfigWatermarkTypeSingleRow = 1; 

    /**
     * Multiple rows is 2, the highest watermark type.
     */
    public static final int InMeetingWindow_kConfigWatermarkTypeMultipleRows = 2; 

    /**
     * Reason 0 is the unknown default. Values are not declared in numeric order
     * (OpenAppInMeetingMain 6 comes before WebShareOn 5 below), so rely on the number, not the
     * position.
     */
    public static final int InMeetingWindow_kLayoutSetReasonUnkown = 0; 
    /*
     * 主持人聚光灯时切小画面
     */
    public static final int InMeetingWindow_kLayoutSetReasonSpotlight = 1; 
    /*
     * 网页侧边应用
     */
    public static final int InMeetingWindow_kLayoutSetReasonSidebarApp = 2; 
    /*
     * 通过用户选择了设置方案
     */
    public static final int InMeetingWindow_kLayoutSetReasonUserSelect = 3; 
    /*
     * 自己入会完成变更的Layout状态
     */
    public static final int InMeetingWindow_kLayoutSetReasonJoinComplete = 4; 
    /*
     * 会中主窗口打开应用
     */
    public static final int InMeetingWindow_kLayoutSetReasonOpenAppInMeetingMain = 6; 
    /*
     * web共享开启
     */
    public static final int InMeetingWindow_kLayoutSetReasonWebShareOn = 5; 
    /*
     * 移动端超出流限制
     */
    public static final int InMeetingWindow_kLayoutSetReasonMobileExceedStreamLimit = 7; 
    /*
     * 移动端iPad布局变更
     */
    public static final int InMeetingWindow_kLayoutSetReasonMobileiPadLayoutChanged = 8; 
    /*
     * 自己主动选择一起模式
     */
    public static final int InMeetingWindow_kLayoutSetReasonSelfSelectTogetherMode = 9; 
    /*
     * 因为没视频切列表
     */
    public static final int InMeetingWindow_kLayoutSetReasonChangeToListWhenNoVideo = 10; 
    /*
     * 默认的1v1布局
     */
    public static final int InMeetingWindow_kLayoutSetReason1v1Default = 11; 
    /*
     * 多流共享时更改布局
     */
    public static final int InMeetingWindow_kLayoutSetReasonMultiStreamShare = 12; 

    /**
     * From 0 through 9, each Set takes the even code and its Get the next odd one: layout type 0
     * and 1, big view 2 and 3, small view 4 and 5, second big view 6 and 7, full-screen state 8
     * and 9.
     */
    public static final int InMeetingWindow_kCallFuncSetLayoutType = 0; 

    /**
     * Get partner of kCallFuncSetLayoutType, one above it.
     */
    public static final int InMeetingWindow_kCallFuncGetLayoutType = 1; 

    /**
     * Set big view is 2; its matching change notice is the separate event kEventBigViewChanged,
     * which is 1.
     */
    public static final int InMeetingWindow_kCallFuncSetBigView = 2; 

    /**
     * Get partner of kCallFuncSetBigView.
     */
    public static final int InMeetingWindow_kCallFuncGetBigView = 3; 

    /**
     * Set small view is 4; the matching event kEventSmallViewChanged is 3.
     */
    public static final int InMeetingWindow_kCallFuncSetSmallView = 4; 

    /**
     * Get partner of kCallFuncSetSmallView.
     */
    public static final int InMeetingWindow_kCallFuncGetSmallView = 5; 
    /*
     * 第二大画面
     */
    public static final int InMeetingWindow_kCallFuncSetSecondBigView = 6; 

    /**
     * Get partner of kCallFuncSetSecondBigView, 6 plus one.
     */
    public static final int InMeetingWindow_kCallFuncGetSecondBigView = 7; 

    /**
     * Set and get of full-screen state take 8 and 9, ending the even-Set run. From 11 on the Set
     * takes the odd number, as with immersive mode at 11 and 12.
     */
    public static final int InMeetingWindow_kCallFunSetFullScreenState = 8; 
    /*
     * 获取是否全屏状态
     */
    public static final int InMeetingWindow_kCallFunGetFullScreenState = 9; 
    /*
     * 大画面是否被锁定
     */
    public static final int InMeetingWindow_kCallFuncIsBigViewLocked = 10; 
    /*
     * 沉浸模式设置
     */
    public static final int InMeetingWindow_kCallFuncSetImmersiveMode = 11; 
    /*
     * 是否沉浸模式
     */
    public static final int InMeetingWindow_kCallFuncGetImmersiveMode = 12; 

    /**
     * Set window visibility is 13 and the get is 14; the event kEventInMeetingWndVisibleChanged is
     * 8.
     */
    public static final int InMeetingWindow_kCallFuncSetInMeetingWndVisible = 13; 

    /**
     * Get partner of kCallFuncSetInMeetingWndVisible.
     */
    public static final int InMeetingWindow_kCallFuncGetInMeetingWndVisible = 14; 

    /**
     * Minimize state follows the same odd-Set, even-Get pattern at 15 and 16.
     */
    public static final int InMeetingWindow_kCallFuncSetInMeetingWndMinState = 15; 

    /**
     * Get partner of kCallFuncSetInMeetingWndMinState.
     */
    public static final int InMeetingWindow_kCallFuncGetInMeetingWndMinState = 16; 

    /**
     * 17 is a single action code with no Get partner.
     */
    public static final int InMeetingWindow_kCallFuncChangeMainWndFullScreenState = 17; 

    /**
     * The call that fires "will enter full screen" is 18, while the event it names,
     * kEventWillEnterFullScreen, is 12; call and event numbers do not line up.
     */
    public static final int InMeetingWindow_kCallFuncFireWillEnterFullScreen = 18; 

    /**
     * Exit partner at 19; the event kEventWillExitFullScreen is 13.
     */
    public static final int InMeetingWindow_kCallFuncFireWillExitFullScreen = 19; 

    /**
     * The call is 20 and the event kEventSetFullScreen is 16.
     */
    public static final int InMeetingWindow_kCallFuncSetFullScreen = 20; 

    /**
     * 21 is a query code with no Set partner.
     */
    public static final int InMeetingWindow_kCallFuncGetBigViewSimpleInfo = 21; 

    /**
     * The fire call is 22, while kEventWillMaximized is 21.
     */
    public static final int InMeetingWindow_kCallFuncFireWillMaximized = 22; 

    /**
     * Last code of the low call range, 0 to 23; kEventWindowDeactivate is 22.
     */
    public static final int InMeetingWindow_kCallFuncFireWindowDeactivate = 23; 
    /*
     * 辅屏窗口是否存在
     */
    public static final int InMeetingWindow_kCallFuncIsSecondaryWindowExist = 100; 

    /**
     * After the single code 100, a second range starts at 200 and runs to 255 without gaps. 200
     * also equals the event kEventSecondaryWindowActive, which belongs to a different set of
     * values.
     */
    public static final int InMeetingWindow_kCallFuncSetActive = 200; 

    /**
     * Get partner of kCallFuncSetActive.
     */
    public static final int InMeetingWindow_kCallFuncGetActive = 201; 

    /**
     * The second small view's Set and Get take 202 and 203; the event kEventSecondSmallViewChanged
     * is 15.
     */
    public static final int InMeetingWindow_kCallFuncSetSecondSmallView = 202; 

    public static final int InMeetingWindow_kCallFuncGetSecondSmallView = 203; 

    /**
     * 204 is a refresh action with no Get partner.
     */
    public static final int InMeetingWindow_kCallFuncRefreshLayoutType = 204; 

    /**
     * View-active Set and Get take 205 and 206.
     */
    public static final int InMeetingWindow_kCallFuncSetInMeetingViewActive = 205; 

    public static final int InMeetingWindow_kCallFuncGetInMeetingViewActive = 206; 

    /**
     * Window title Set and Get take 207 and 208; the prefix here is kCall, not kCallFunc.
     */
    public static final int InMeetingWindow_kCallSetMeetingWindowTitle = 207; 

    public static final int InMeetingWindow_kCallGetMeetingWindowTitle = 208; 

    /**
     * 209 sets the window state, and its query counterpart 210 asks about being in the back under
     * a different name.
     */
    public static final int InMeetingWindow_kCallFuncSetMeetingWindowState = 209; 

    public static final int InMeetingWindow_kCallFuncGetMeetingIsInBack = 210; 

    /**
     * The swap action is 211 and its query is 212; the event kEventSecondaryScreenLayoutSwapped is
     * 202.
     */
    public static final int InMeetingWindow_kCallFuncSwapSecondaryScreenLayout = 211; 

    public static final int InMeetingWindow_kCallFuncIsSecondaryScreenLayoutSwapped = 212; 

    /**
     * 213 to 218 are reads and actions on the secondary layout, unmute, watermark, voice
     * activation, cached monitor and multi-screen share, each with no Set partner in this range.
     */
    public static final int InMeetingWindow_kCallFuncGetCurrentSecondaryMultiLayoutConfig = 213; 

    public static final int InMeetingWindow_kCallFuncGetUnmuteConfig = 214; 

    public static final int InMeetingWindow_kCallFuncGetWatermarkAbilityConfig = 215; 

    public static final int InMeetingWindow_kCallFuncVoiceActivitedModeFull = 216; 

    public static final int InMeetingWindow_kCallFuncGetCachedMainMonitor = 217; 

    public static final int InMeetingWindow_kCallFuncIsAllSharePresenterOnMultiScreen = 218; 

    /**
     * From 219 on, codes deal with user layout selection, monitors and layout info.
     */
    public static final int InMeetingWindow_kCallFuncUpdateUserSelectLayoutState = 219; 

    public static final int InMeetingWindow_kCallFuncGetMonitorIdByWindowType = 220; 

    /**
     * Layout info Set and Get take 221 and 222.
     */
    public static final int InMeetingWindow_kCallFuncSetLayoutInfo = 221; 

    public static final int InMeetingWindow_kCallFuncGetLayoutInfo = 222; 

    public static final int InMeetingWindow_kCallFuncIsMultiScreenEnabled = 223; 

    public static final int InMeetingWindow_kCallFuncGetMultiScreenInfo = 224; 

    /**
     * Selecting a main monitor by id is 225 and reselecting is 226; the related event
     * kEventSelectMainMonitor is 101.
     */
    public static final int InMeetingWindow_kCallFuncSelectMainMonitorId = 225; 

    public static final int InMeetingWindow_kCallFuncReselectMainMonitor = 226; 

    public static final int InMeetingWindow_kCallFuncApplicationStartCheck = 227; 

    public static final int InMeetingWindow_kCallFuncSetDisplaysMirrored = 228; 

    /**
     * Share lock mode Set and Get take 229 and 230; the event kEventSetShareLockMode is 19.
     */
    public static final int InMeetingWindow_kCallFuncSetShareLockMode = 229; 

    public static final int InMeetingWindow_kCallFuncGetShareLockMode = 230; 

    public static final int InMeetingWindow_kCallFunUpdateMultiScreenEnable = 231; 

    public static final int InMeetingWindow_kCallFuncGetLastBigView = 232; 

    /**
     * Occlusion state reverses the usual order: the Get takes 233 and the Set 234. The event
     * kEventInMeetingWndOcclusionStateChanged is 204.
     */
    public static final int InMeetingWindow_kCallFuncGetInMeetingWndOcclusionState = 233; 

    public static final int InMeetingWindow_kCallFuncSetInMeetingWndOcclusionState = 234; 

    public static final int InMeetingWindow_kCallFuncGetLocalShareLayoutConfigEnable = 235; 

    public static final int InMeetingWindow_kCallFuncGetTopBlockingAreaInfo = 236; 

    /**
     * 236 reads the top blocking area and 237 updates the top bar info.
     */
    public static final int InMeetingWindow_kCallFuncUpdateTopBarInfo = 237; 

    public static final int InMeetingWindow_kCallFunGoInMeeting = 238; 

    /**
     * Maximum status Set is 239 and the query is 240; the event kEventFullMaximumStatusUpdate is
     * 205.
     */
    public static final int InMeetingWindow_kCallFuncSetMaximumStatus = 239; 

    public static final int InMeetingWindow_kCallFuncIsMaximumStatus = 240; 

    public static final int InMeetingWindow_kCallFuncFireWillExitGuide = 241; 

    /**
     * The toolbar fold call is 242 and the same-named event kEventSetScreenShareToolbarWndUnFold
     * is 208.
     */
    public static final int InMeetingWindow_kCallFuncSetScreenShareToolbarWndUnFold = 242; 

    public static final int InMeetingWindow_kCallFuncInMeetingWndHide = 243; 

    public static final int InMeetingWindow_kCallFuncIsUserSwitchDefaultLayout = 244; 

    /**
     * Layout frame info update and get take 245 and 246; the event
     * kEventInMeetingUpdateLayoutFrameInfo is 210.
     */
    public static final int InMeetingWindow_kCallFuncUpdateLayoutFrameInfo = 245; 

    public static final int InMeetingWindow_kCallFuncGetLayoutFrameInfo = 246; 

    public static final int InMeetingWindow_kCallFunSmallViewScreenShare = 247; 

    public static final int InMeetingWindow_kCallFunResetCurrentLayoutInfo = 248; 

    public static final int InMeetingWindow_kCallFunSetMultiScreenConfigSettings = 249; 

    /**
     * 250 gets and 251 copies the secondary multi-member layout config; 252 sets the local change.
     */
    public static final int InMeetingWindow_kCallFunGetCurrentSecondaryMultiMemberLayoutConfig = 250; 

    public static final int InMeetingWindow_kCallFunCopyCurrentSecondaryMultiMemberLayoutConfig = 251; 

    public static final int InMeetingWindow_kCallFunSetLocalSecondaryMultiLayoutConfigChange = 252; 

    /**
     * Lock view Set and Get take 253 and 254.
     */
    public static final int InMeetingWindow_kCallFuncSetLockView = 253; 

    public static final int InMeetingWindow_kCallFuncGetLockView = 254; 

    /**
     * 255 is the highest call code in this group.
     */
    public static final int InMeetingWindow_kCallFuncHasViewLocked = 255; 
    // wemeetInMeetingWindow }}}

    // wemeetInMeetingLayoutWindow {{{

    public static final int InMeetingLayoutWindow_kEventLayoutWndStatusChanged = 0; 

    /**
     * Show and close of the layout window are 0 and 1; the group's only event, the status change,
     * is also 0.
     */
    public static final int InMeetingLayoutWindow_kCallFuncShowLayoutWnd = 0; 

    /**
     * Close partner of kCallFuncShowLayoutWnd.
     */
    public static final int InMeetingLayoutWindow_kCallFuncCloseLayoutWnd = 1; 
    // wemeetInMeetingLayoutWindow }}}

    // wemeetImmersiveScene {{{

    public static final int ImmersiveScene_kSceneTypeDefaultInScreenShare = 0; 
    /*
     * 鼠标经过主窗口显示沉浸条，离开主窗口隐藏沉浸条
     */
    public static final int ImmersiveScene_kSceneTypeMouseEnterMouseLeaveInScreenShare = 1; 

    /**
     * The plain default scene is 2, after the two screen-share scene types 0 and 1.
     */
    public static final int ImmersiveScene_kSceneTypeDefault = 2; 
    // wemeetImmersiveScene }}}

    // wemeetRoomsDialogFromType {{{

    public static final int RoomsDialogFromType_kEventFrommMailbox = 1; 
    // wemeetRoomsDialogFromType }}}

    // wemeetRoomSwitch {{{

    public static final int RoomSwitch_kEventRoomSwitchingPreStart = 0; 

    /**
     * Room-switch events 0 to 6 form a dense range, with the pre-start at 0 and the start at 1.
     */
    public static final int RoomSwitch_kEventRoomSwitchingStart = 1; 

    /**
     * End of a switch is 2.
     */
    public static final int RoomSwitch_kEventRoomSwitchingEnd = 2; 

    /**
     * Pre-work start and end take 3 and 4, while the calls that start and end pre-work take 2 and
     * 3.
     */
    public static final int RoomSwitch_kEventRoomSwitchingPreWorksStart = 3; 

    /**
     * End partner of kEventRoomSwitchingPreWorksStart.
     */
    public static final int RoomSwitch_kEventRoomSwitchingPreWorksEnd = 4; 

    /**
     * Show and hide of the loading container take 5 and 6 as events and 4 and 5 as calls.
     */
    public static final int RoomSwitch_kEventRoomShowSwitchingLoadContainer = 5; 

    /**
     * Hide partner of kEventRoomShowSwitchingLoadContainer.
     */
    public static final int RoomSwitch_kEventRoomHideSwitchingLoadContainer = 6; 

    /**
     * Room-switch calls 0 to 5 are numbered apart from the events above.
     */
    public static final int RoomSwitch_kCallFuncSwitchRoom = 0; 

    /**
     * 1 is a query of whether a switch is under way.
     */
    public static final int RoomSwitch_kCallFuncIsRoomSwitching = 1; 

    /**
     * Pre-work start call is 2 and end call is 3.
     */
    public static final int RoomSwitch_kCallFuncStartSwitchRoomPreWorks = 2; 

    public static final int RoomSwitch_kCallFuncEndSwitchRoomPreWorks = 3; 

    /**
     * The show container call is 4 and the hide call is 5.
     */
    public static final int RoomSwitch_kCallFuncShowSwitchingLoadContanier = 4; 

    public static final int RoomSwitch_kCallFuncHideSwitchingLoadContanier = 5; 
    // wemeetRoomSwitch }}}

    // wemeetMultiScreenLock {{{

    public static final int MultiScreenLock_kEventMultiScreenLockEnableChanged = 0; 

    /**
     * The lock-enable query is 0, and its change event, kEventMultiScreenLockEnableChanged, is
     * also 0.
     */
    public static final int MultiScreenLock_kCallFuncGetMultiScreenLockEnable = 0; 

    /**
     * Locking the big view is 1.
     */
    public static final int MultiScreenLock_kCallFuncLockBigView = 1; 

    /**
     * Window indexes here start at 1, not 0: main is 1 and secondary is 2. An array indexed
     * directly by them needs length 3 or an offset of one.
     */
    public static final int MultiScreenLock_kMainWindowIndex = 1; 

    /**
     * Secondary is 2, while InMeetingWindow_kSecondaryWindow is 1.
     */
    public static final int MultiScreenLock_kSecondaryWindowIndex = 2; 
    // wemeetMultiScreenLock }}}

    // wemeetInMeeting {{{

    /*
     * 会议模式
     */
    /*
     * 普通会议模式
     */
    public static final int InMeeting_kMeetingModeNormal = 0; 
    /*
     * 会中共享模式
     */
    public static final int InMeeting_kMeetingModeScreenShare = 1; 
    /*
     * 投屏会议白板共享模式
     */
    public static final int InMeeting_kMeetingModeRoomsWhiteboardShare = 2; 
    /*
     * 投屏会议投屏模式
     */
    public static final int InMeeting_kMeetingModeRoomsScreenShare = 3; 
    /*
     * 投屏会议应用共享模式
     */
    public static final int InMeeting_kMeetingModeRoomsStartAppShare = 4; 
    /*
     * 等待屏幕共享模式
     */
    public static final int InMeeting_kMeetingModeWaitScreenShare = 5; 

    /*
     * 会议模式变更
     */
    public static final int InMeeting_kEventMeetingModeChanged = 0; 
    /*
     * 禁止展示提示
     */
    public static final int InMeeting_kEventMeetingDisableShownTips = 1; 
    /*
     * 会中通知 App 显示 Toast
     */
    public static final int InMeeting_kEventMeetingShowToast = 2; 
    /*
     * 切换大小窗
     */
    public static final int InMeeting_kEventSwitchPiPMode = 3; 
    /*
     * 小窗切换结果
     */
    public static final int InMeeting_kEventSwitchPiPModeResult = 4; 

    /**
     * 5 lies between the picture-in-picture result 4 and the rooms mode switch 6; its call
     * counterpart kCallSetSpeakerModeClick is 7.
     */
    public static final int InMeeting_kEventSetSpeakerModeClick = 5; 
    /*
     * 投屏会议模式切换
     */
    public static final int InMeeting_kEventRoomsMeetingModeChanged = 6; 
    /**
     * Event 7 matches kCallFuncToolBarTipsTimerStop 10 by name only, because event and call
     * numbers in this group do not line up.
     */
    public static final int InMeeting_kEventToolbarTipsTimerStop = 7; 
    /*
     * 返回会前模式变更
     */
    public static final int InMeeting_kEventReturnPremeetingModeChanged = 8; 
    /*
     * 投屏会议模式即将变更
     */
    public static final int InMeeting_kEventRoomsMeetingModeChangedBefore = 9; 
    /**
     * 10 sits next to kEventRoomsMeetingModeChangedBefore 9, while kEventMeetingModeChanged itself
     * is 0.
     */
    public static final int InMeeting_kEventMeetingModeChangedWillFire = 10; 
    /*
     * 离会时销毁会中界面
     */
    public static final int InMeeting_kEventDisposeInMeetingViewWhenLeaveMeeting = 11; 
    /*
     * 会中UI 风格切换变更
     */
    public static final int InMeeting_kEventInMeetingUiSwitchUpdate = 12; 
    /*
     * 会中Layout 内UI 是否强制暗黑主题
     */
    public static final int InMeeting_kEventInMeetingLayoutForceDarkSwitchUpdate = 13; 
    /*
     * 会中显示 Toast
     */
    public static final int InMeeting_kEventShowInMettingToast = 14; 
    /*
     * 获取会议模式
     */
    public static final int InMeeting_kCallFuncGetMeetingMode = 0; 

    /**
     * 1 sends a privacy result, with no matching event.
     */
    public static final int InMeeting_kCallFuncSyncPrivacyResult = 1; 

    /**
     * Disable-tips Set and Get take 2 and 3; the event kEventMeetingDisableShownTips is 1.
     */
    public static final int InMeeting_kCallFuncSetDisableShownTips = 2; 

    /**
     * Get partner of kCallFuncSetDisableShownTips.
     */
    public static final int InMeeting_kCallFuncGetDisableShownTips = 3; 

    /**
     * The toast call is 4, while the toast event kEventMeetingShowToast is 2.
     */
    public static final int InMeeting_kCallFuncShowToast = 4; 

    /**
     * Switching picture-in-picture mode is 5, and setting its result is 6; the matching events are
     * 3 and 4.
     */
    public static final int InMeeting_kCallSwitchPIPMode = 5; 

    /**
     * Result setter, one above kCallSwitchPIPMode.
     */
    public static final int InMeeting_kCallSetSwitchPIPModeResult = 6; 

    /**
     * Speaker-mode click call 7, paired by name with event 5.
     */
    public static final int InMeeting_kCallSetSpeakerModeClick = 7; 
    /*
     * 获取投屏会议模式
     */
    public static final int InMeeting_kCallFuncGetRoomsMeetingMode = 8; 

    /**
     * Tips timer start and stop take 9 and 10.
     */
    public static final int InMeeting_kCallFuncToolBarTipsTimerStart = 9; 

    /**
     * Stop partner of kCallFuncToolBarTipsTimerStart.
     */
    public static final int InMeeting_kCallFuncToolBarTipsTimerStop = 10; 

    /**
     * Setting the return-to-premeeting mode is 11, and the check below is 12.
     */
    public static final int InMeeting_kCallFuncSetReturnPremeetingMode = 11; 
    /*
     * 检测是否处于返回会前模式
     */
    public static final int InMeeting_kCallFuncCheckIsInReturnPremeetingMode = 12; 

    /**
     * Setting the related tips is 13, and the get is 14.
     */
    public static final int InMeeting_kCallFuncSetShowRelatedTips = 13; 
    /*
     * 获取提示状态
     */
    public static final int InMeeting_kCallFuncGetShowRelatedTips = 14; 
    /*
     * 触发离会时销毁会中界面
     */
    public static final int InMeeting_kCallFuncFireDisposeInMeetingViewWhenLeaveMeeting = 15; 
    /*
     * 锁住会中切换
     */
    public static final int InMeeting_kCallFuncLockInMeetingSwitch = 16; 
    /*
     * 前端调用会中逻辑构建完成
     */
    public static final int InMeeting_kCallFuncSetInMeetingUiCreated = 17; 
    /*
     * 前端调用会中逻辑销毁
     */
    public static final int InMeeting_kCallFuncSetInMeetingUiDestroyed = 18; 
    /*
     * 前端调用，前端是否可以点击切换按钮
     */
    public static final int InMeeting_kCallFuncGetInMeetingUiSwitch = 19; 
    /*
     * 前端调用，会中布局是否强制选中暗黑模式
     */
    public static final int InMeeting_kCallFuncGetInMeetingLayoutDarkMode = 20; 

    /**
     * Switch types 0 to 10 run without gaps, and 0 is the default.
     */
    public static final int InMeeting_kSwitchDefault = 0; 
    /*
     * 宫格
     */
    public static final int InMeeting_kSwitchGridType = 1; 
    /*
     * 演讲者
     */
    public static final int InMeeting_kSwitchSpeakerType = 2; 
    /*
     * 顶部小窗
     */
    public static final int InMeeting_kSwitchTopThumbType = 3; 
    /*
     * 右侧小窗
     */
    public static final int InMeeting_kSwitchRightThumbType = 4; 
    /*
     * 右上L形
     */
    public static final int InMeeting_kSwitchTopRightLShapeType = 5; 
    /*
     * 右下L形
     */
    public static final int InMeeting_kSwitchBottomRightLShapeType = 6; 
    /*
     * 环绕式
     */
    public static final int InMeeting_kSwitchRingType = 7; 
    /*
     * 互动式
     */
    public static final int InMeeting_kSwitchInteractiveType = 8; 
    /*
     * 自定义
     */
    public static final int InMeeting_kSwitchCustomType = 9; 
    /*
     * 双幕
     */
    public static final int InMeeting_kSwitchSplitScreen = 10; 
    /**
     * One past kSwitchSplitScreen 10, so there are 11 switch values, 0 to 10, and an array of
     * length kSwitchTypeEnd takes each of them as an index.
     */
    public static final int InMeeting_kSwitchTypeEnd = 11; 
    // wemeetInMeeting }}}

    // wemeetMultiLayoutManage {{{

    public static final int MultiLayoutManage_kCallFuncInitLayoutConfig = 0; 

    /**
     * Layout-manage calls run 0 to 14 without gaps, starting with init at 0 and set at 1.
     */
    public static final int MultiLayoutManage_kCallFuncSetLayoutConfig = 1; 

    /**
     * 2 updates the layout and 3 updates the layout config.
     */
    public static final int MultiLayoutManage_kCallFuncUpdateLayout = 2; 

    public static final int MultiLayoutManage_kCallFuncUpdateLayoutConfig = 3; 

    /**
     * 4 reads the user select ability, and 5 and 6 set and get the user-selected layout.
     */
    public static final int MultiLayoutManage_kCallFuncGetUserSelectAbility = 4; 

    /**
     * Set partner of kCallFuncGetUserSelectLayout.
     */
    public static final int MultiLayoutManage_kCallFuncSetUserSelectLayout = 5; 

    /**
     * Get partner, one above the Set.
     */
    public static final int MultiLayoutManage_kCallFuncGetUserSelectLayout = 6; 

    /**
     * Set and get of all layouts take 7 and 8.
     */
    public static final int MultiLayoutManage_kCallFuncSetAllLayout = 7; 

    /**
     * Get partner of kCallFuncSetAllLayout.
     */
    public static final int MultiLayoutManage_kCallFuncGetAllLayout = 8; 

    /**
     * Has the same value, 9, and the same suffix as
     * InMeetingStatus_kCallFuncUpdateOpenCastCodeResident, so the number alone does not say which
     * group it came from.
     */
    public static final int MultiLayoutManage_kCallFuncUpdateOpenCastCodeResident = 9; 

    /**
     * 10 swaps layouts, while the window group's swap call is 211.
     */
    public static final int MultiLayoutManage_kCallFuncSwapLayout = 10; 
    /*
     * 允许用户固定位置参会人设置
     */
    public static final int MultiLayoutManage_kCallFuncSetUserVideoLockedEnable = 11; 

    /**
     * From 12 on, the prefix is kCall rather than kCallFunc, but numbering continues in the same
     * sequence.
     */
    public static final int MultiLayoutManage_kCallMultiConfigCanBeReplacedWithCustomLayout = 12; 

    /**
     * 13 asks about split layout support, followed by the config key call 14.
     */
    public static final int MultiLayoutManage_kCallSupportSplitLayout = 13; 
    // 当前配置状态key值
    public static final int MultiLayoutManage_kCallGetCurrentLayoutConfigKey = 14; 
    // wemeetMultiLayoutManage }}}

    // wemeetPhoneCallInMeeting {{{

    public static final int PhoneCallInMeeting_kEventMeetingSceneChanged = 0; 

    /**
     * Phone-call events are scene change 0 and no-permission alert 1.
     */
    public static final int PhoneCallInMeeting_kEventShowNoPermissonAlert = 1; 

    /**
     * Calls start at 0 with a query of the phone-call scene.
     */
    public static final int PhoneCallInMeeting_kCallFuncIsInPhoneCallMeetingScene = 0; 

    /**
     * Setting the scene id is 1.
     */
    public static final int PhoneCallInMeeting_kCallFuncSetMeetingSceneId = 1; 

    /**
     * The alert call is 2, while the alert event is 1.
     */
    public static final int PhoneCallInMeeting_kCallShowNoPermissonAlert = 2; 
    /*
     * The incoming phone call ring indicates to enter the meeting
     */
    public static final int PhoneCallInMeeting_kCallIsRingToMeeting = 3; 
    // wemeetPhoneCallInMeeting }}}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetImmersiveSceneImmersiveSceneType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowLayoutType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingLayoutWindowCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingLayoutWindowEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingMainWindowSecondaryWindowChangeReason {
    }

    /**
     * Being source-only, the marker cannot be checked at run time; code that must refuse an
     * out-of-range int has to compare the value itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingMeetingMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingOpenBotInMeetingOpenBotEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingSwitchType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowConfigLayoutMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowEventPriority {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowLayoutMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowMonitorState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowPresenterSmallViewType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowPriorityEvent {
    }

    /**
     * Nested annotation types are implicitly static, so they can be used from outside without an
     * instance of ModelDefine.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowWindowType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowSingleDefaultLayoutType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowConfigWatermarkEnable {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowConfigWatermarkSwitchEnable {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowConfigWatermarkType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowLayoutSetReason {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowLayoutUserListRuleType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiLayoutManageCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiScreenLockCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiScreenLockEvent {
    }

    /**
     * Nothing in the marker ties it to a value set, so a wrong int passes unnoticed unless a tool
     * reads the source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiScreenLockWindowIndex {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDialogFromTypeFromType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomSwitchCallFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomSwitchEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusInMeetingStatusFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusInMeetingStatusEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingOpenBotInMeetingOpenBotFunc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneCallInMeetingEvent {
    }

    /**
     * Last of the marker annotations; like the others it holds no elements and leaves nothing
     * behind in the built code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneCallInMeetingCallFunc {
    }
}
