/*
 * Integer codes for the event bus, the configuration callbacks and the router. Each group is a run
 * of public static final int fields next to an empty marker annotation. SOURCE retention means the
 * compiler drops those annotations, so only the plain ints reach the class file. Groups reuse the
 * same numbers; Configuration actions and EventBus call functions both start at 1, so a value
 * means something only with its group. Each field is a compile-time constant, which javac copies
 * into every class that reads it, so a renumbered field takes effect only in callers that are
 * recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.misc.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds no instance state and declares no constructor, so the compiler supplies a public default
 * one; everything useful here is reached through the static fields.
 */
public class ModelDefine {
    // action for callback
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetConfigurationaction {}
    /**
     * Configuration actions are numbered 1 to 5 without gaps, so a new action would take 6. These
     * values overlap the EventBus call functions and the first event ids, so the receiver has to
     * know which group it is decoding before it reads the int.
     */
    public static final int Configuration_kCallFuncGetCommonConfiguration = 1; //获取首页配置，参数为空
    public static final int Configuration_kCallFuncUpdateCommonConfiguration = 2; //触发首页中配置更新
    public static final int Configuration_kCallFuncGetUserConfiguration = 3; //获取用户配置，参数为空
    public static final int Configuration_kCallFuncUpdateUserConfiguration = 4; //触发用户配置更新
    public static final int Configuration_kCallFuncUpdateAuthorizeInfo = 5; //更新授权信息

    // eventbus调用方法
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEventBusEventBusCallFunc {}
    /**
     * Call-function ids 1 and 2 choose between an ordinary publish and a prioritized one. The same
     * two ints are the first two Configuration actions, so a value from one group cannot be passed
     * where the other is expected.
     */
    public static final int EventBus_kCallFuncPublishEvent = 1; // 发布事件
    public static final int EventBus_kCallFuncPublishPriorityEvent = 2; // 发布优先级事件

    // eventbus优先级
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEventBusEventPriority {}
    /**
     * Priority levels are the consecutive values 99 to 102. Going by the names, the number rises
     * as the level runs default, high, medium, low. How those ints are ranked is up to the code
     * that receives them, so a new level should keep its place in that sequence.
     */
    public static final int EventBus_kEventDefaultPriority = 99; // Default
    public static final int EventBus_kEventDefaultHighPriority = 100; // Default 高
    public static final int EventBus_kEventDefaultMediumPriority = 101; // Default 中
    public static final int EventBus_kEventDefaultLowPriority = 102; // Default 低

    /**
     * The priority-event group has a single member numbered 1. That value also appears as the
     * first Configuration action, the first call function and the first ordinary event.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEventBusEventBusPriorityEvent {}
    public static final int EventBus_kEventBusPriorityEventXXX = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEventBusEventBusEvent {}
    /**
     * Ordinary event ids start at 1 and then jump to 10. In this class, 2 through 9 are
     * unassigned, and 15 is assigned only further down, to the full-screen exit event.
     */
    public static final int EventBus_kEventBusEventRecoverMeetingState = 1; //If the App is killed while in the meeting, the Meeting ID will be persisted. When the App is restarted, the EventBus will be triggered, and the Meeting ID will be used to rejoin the meeting.(在会议中被手机系统杀死App后，App持久化了会议id，重新启动的时候通过eventBus触发，参数值为会议id)
    /**
     * Ids 10 to 13 are reused below by the Android immersive-mode constants, so each of these four
     * ints is reachable under two names. A receiver switching on the raw value sees no difference
     * between the two.
     */
    public static final int EventBus_kEventBusEventMeetingWillEnterImmersiveMode = 10;  //会议即将进入沉浸模式,当前仅iPhone适用
    public static final int EventBus_kEventBusEventMeetingWillLeaveImmersiveMode = 11;  //会议即将结束沉浸模式,当前仅iPhone适用
    public static final int EventBus_kEventBusEventMeetingWillHideMeetingInfoTopBar = 12;  //会议即将隐藏页面顶部信息栏,当前仅iPhone适用
    public static final int EventBus_kEventBusEventMeetingWillShowMeetingInfoTopBar = 13;  //会议即将显示页面顶部信息栏,当前仅iPhone适用
    /**
     * Value 14 is also the Android full-screen-entered event. A switch over the raw int cannot
     * list both names as separate case labels, because duplicate constant labels do not compile.
     */
    public static final int EventBus_kEventBusEventMeetingWillPopProfile = 14;  //会议所在路由即将隐藏,当前仅iPhone适用
    /**
     * 15 is skipped here, so the sequence continues at 16.
     */
    public static final int EventBus_kEventBusEventAccountConflict = 16;  // 账号冲突, 需要退出登录 :value content AccountConflictAlert.Builder 判断会议状态
    public static final int EventBus_kEventRequestCloseCameraPreview = 17;  // 通知需要关闭相机预览
    public static final int EventBus_kEventRequestOpenCameraPreview = 18;  // 通知需要打开相机预览
    public static final int EventBus_kEventNotifyParseScheme = 19;  // 跳转信息 slink
    public static final int EventBus_kEventReplaykitStartQuickConf=20;
    public static final int EventBus_kEventReplaykitStartScreenShare = 21;  // 录屏成功后启动
    public static final int EventBus_kEventStopReplaykit = 22 ;// 结束屏幕共享
    public static final int EventBus_kEventRestartScreenShare = 23; // 小窗口转正屏幕分享
    public static final int EventBus_kEventVideoRenderMirrorChanged = 24; // 主流镜像模式
    public static final int EventBus_kEventReplaykitBlock = 25; // 录屏失败时调用
    public static final int EventBus_kEventMeetingVideoStopPullVideo = 26; // 取消订阅会议视频消息
    public static final int EventBus_kEventMeetingVideoRequsetSetBigView = 27; // 设置大视图消息
    public static final int EventBus_kEventMeetingInquiryVideoViewExist = 28; // 查询视频视图是否存在
    public static final int EventBus_kEventAuthorizeConflict = 29; // 授权冲突
    public static final int EventBus_kEventStopMemberShare = 30; // 关闭成员摄像头或屏幕共享
    public static final int EventBus_kEventAnnotationClose = 31 ;// 关闭标注
    public static final int EventBus_kEventWhiteboardReset = 32; // 重置白板
    public static final int EventBus_kEventUpdateCooperationToolbar = 33; // 更新合作工具栏
    public static final int EventBus_kEventWhiteboardRestart = 34; // 白板重启, value: 0, 准备重启, 1,启动完成
    public static final int EventBus_kEventWhiteboardShowChanged = 35; // 白板显示状态变化
    public static final int EventBus_kEventAnnotationShowChanged = 36; // 标注显示状态变化
    public static final int EventBus_kEventCooperationShowChanged = 37; // 白板合作显示状态变化
    public static final int EventBus_kEventVideoInfoChanged = 38; // video 信息变化 value: null
    public static final int EventBus_kEventCloseRedPacketGallery = 39 ;// 关闭红包图集, 会从首页的红包详情中拉起
    public static final int EventBus_kEventCloseRedPacketGalleryWithOutIcon = 40 ;// 关闭红包图集，不带有redPacketId参数
    public static final int EventBus_kEventNotInMeetingAfterPayRedPacket = 41 ;// 发红包成功后不在会议中, 这时会在红包详情页中展示发送成功后的详情
    public static final int EventBus_kEventStopRecord = 42;  //停止会议录制
    public static final int EventBus_kEventPauseRecord = 43;  //暂停会议录制
    public static final int EventBus_kEventWxBindingResult = 44;  //绑定微信结果
    public static final int EventBus_kEventRedPacketTicketExpired = 45;  //红包票据已过期
    public static final int EventBus_kEventMeetingHostChanged = 46;  //会议主持人更变
    public static final int EventBus_kEventHostOnlyClicked = 47;  //更改仅主持人授权回放
    public static final int EventBus_kEventMeetingRecordAuthoChanged = 48;  // 会议回放权限有变化
    /**
     * The numbering jumps from 48 to 50, so 49 is unassigned in this class.
     */
    public static final int EventBus_kEventSetAudioPluginInstallingAndSharing = 50;  // 设置音频插件安装中并共享
    public static final int EventBus_kEventEnableAudioShare = 51;  //是否允许共享音频
    public static final int EventBus_kEventRequestCloseCamera = 52;  //请求关闭摄像头
    public static final int EventBus_kEventNetworkBreakNotify = 53; // 网络断开通知
    public static final int EventBus_kEventNetworkRefreshNotify = 54;  // 断网重连
    public static final int EventBus_kEventAllowCooperate = 55;  //合作白板开放权限值发生变化
    public static final int EventBus_kEventShowCooperatorName = 56;  //显示协作者名字
    public static final int EventBus_kEventShowAudioAppRebootAlert = 57; //展示音频服务插件重启弹窗
    public static final int EventBus_kEventRemotePushPermission = 58; // 云录制授权推流通知
    public static final int EventBus_kEventWhiteboardTextStyleChanged = 59;  //textview 文字样式改变
    public static final int EventBus_kEventWhiteboardToolBarChanged = 60;  // 合作白板toolbar 改变
    public static final int EventBus_kEventMeetingDidExitMeetingView = 61; // 会议结束回到首页发送
    public static final int EventBus_kEventChatRecordDeleteMsg = 62; // 聊天记录, 删除消息
    public static final int EventBus_kEventVideoChromaKeyChanged = 63;  // 透明会议视频
    public static final int EventBus_kEventLiveRecordDeleteRecord = 64;  // 删除录播成功通知
    public static final int EventBus_kEventRequestDissolveMeeting = 65;  //请求解散会议
    public static final int EventBus_kEventRequestLeaveMeeting = 66; // 请求离开会议
    public static final int EventBus_kEventOpenWechat = 67; // 打开微信
    public static final int EventBus_kEventLoginWechat = 68; // 登录微信
    public static final int EventBus_kEventWechatBindingComplete = 69; // 微信绑定完成
    public static final int EventBus_kEventWechatOpenComplete = 70; // 微信打开完成
    public static final int EventBus_kEventSetEmailResult = 71; // 设置邮箱结果
    public static final int EventBus_kEventAfterChangePMICode = 72; // 更改个人会议号后通知
    public static final int EventBus_kEventCooperationSave = 73; // 合作保存
    public static final int EventBus_kEventCooperationPermissionChanged = 74;  //合作白板权限变更后刷新合作菜单
    public static final int EventBus_kEventCooperationImmersiveModeChanged = 75;  //合作视图页切换沉浸模式
    public static final int EventBus_kEventJoinWatchLiveGroup = 76;  //加入直播群消息通知
    public static final int EventBus_kEventLeaveWatchLiveGroup = 77;  //离开直播群消息通知
    public static final int EventBus_kEventWatchLiveDeviceConflict = 78;  //设备冲突消息通知
    public static final int EventBus_kEventLaunchIconRedDotCount = 79; //显示launch页面红点数量
    public static final int EventBus_kEventNotifyParseSchemeUrl = 80; //通知解析scheme url
    public static final int EventBus_kEventLeaveBreakoutRoom = 81; //离开分组讨论室
    public static final int EventBus_kEventAnnotationWndCreateFailed = 82; //标注创建失败
    public static final int EventBus_kEventCooperationEntranceShow = 83; //显示合作入口
    public static final int EventBus_kEventSetScreenZoomScale = 84; //设置画面缩放比例
    public static final int EventBus_kEventMessageCenterSigInit = 85; //消息signal重连成功后发到首页刷新消息
    public static final int EventBus_kEventBandWidthPoorCloseCamera = 86; //发现弱网时, 关闭摄像头
    public static final int EventBus_kEventMeetingDetailUpdataUI = 87; //详细菜单更新UI
    public static final int EventBus_kEventMeetingSwitchView = 88; //Switch between main screen and thumbnails(分屏视图画面管理和缩略图切换)
    public static final int EventBus_kEventAnnotationToobarItemClick = 89; //标注工具栏,点击事件
    public static final int EventBus_kEventHomeNavigationMeetingAction = 90;  // 首页导航会议操作
    public static final int EventBus_kEventCouponShareScheme = 91;  // 通知会议模块分享优惠券
    public static final int EventBus_kEventSelectComplete = 92;  // 选择完毕 responsePartner
    public static final int EventBus_kEventBreakoutCountDown = 93;  // 分组讨论倒计时
    public static final int EventBus_kEventBreakoutRoomStateUpdated = 94;  // 分组讨论室状态改变
    public static final int EventBus_kEventCallBreakoutRoomFunction = 95;  // 调用分组讨论室方法
    public static final int EventBus_kEventDismissMeetingView = 96;  // 结束掉会议界面
    public static final int EventBus_kEventIMBroadcastGroupIDChanged = 97; //IM广播群groupID改变
    public static final int EventBus_kEventCallingTipsClick = 98; //点击呼叫提示
    public static final int EventBus_kEventRequestCameraAccess = 99;  // 申请摄像机权限
    /**
     * Although its name differs in shape from its neighbours, this constant belongs to the same
     * event numbering and continues it at 100 after 99.
     */
    public static final int EventBus_kOpenMemberListView = 100;  // 打开参会者列表
    public static final int EventBus_kEventPushToMiniProgram = 101;  // 跳转小程序页面
    public static final int EventBus_kEventSetFloatVisableUserList = 102;  // 扩展菜单中更新可见用户列表（自动分配的大小窗视图用）
    public static final int EventBus_kEventSetFloatSpeakingMode = 103; //扩展菜单切换自动分配的大小窗模式
    public static final int EventBus_kEventSetPresenterVisableUserList = 104; //扩展菜单切换演讲者模式下的显示用户
    public static final int EventBus_kEventSetGridLayoutChannelCount = 105; //扩展菜单切换宫格的channel数量
    public static final int EventBus_kEventVideoTwoMemberModeBigViewChanged = 106; //两人会议下切换大小窗
    public static final int EventBus_kEventShowInviteMraView = 107; //显示添加会议室视角的弹窗
    /**
     * 108 is skipped, so the sequence goes from 107 straight to 109.
     */
    public static final int EventBus_kEventOnPageTurnerButtonPressed = 109; // 接收到PageTurner翻页事件
    public static final int EventBus_kEventLogFault = 110; // 故障日志
    public static final int EventBus_kEventCloseVirtualBgPreview = 111; // 关闭虚拟背景预览页
    public static final int EventBus_kEventRequestHotKeyTurnPageForCustomLayout = 112; // 请求热键翻页
    public static final int EventBus_kEventAuthorizeResetPassword = 113; // 授权时重置密码
    public static final int EventBus_kEventRequestShowRoomsStopShareAlert = 114;  //请求显示Rooms停止共享弹窗
    public static final int EventBus_kEventCancelShareInRooms = 115;  // 取消在Rooms中的共享
    public static final int EventBus_kEventShowScreenShareMenu = 116;  // 显示屏幕共享菜单
    public static final int EventBus_kEventWindowShareViewDetached = 117; //分享窗体(nativeView)被移除
    public static final int EventBus_kEventModuleUpgradeRebootNotify = 118;  // 模块升级重启通知
    public static final int EventBus_kEventMeetingDidEnterMeetingView = 119; //会议视图加载完成后会发出此事件
    public static final int EventBus_kEventRecordUserListInScreenShare = 120;  // 屏幕共享中录制用户列表
    public static final int EventBus_kEventSolicitudeTipsVisibleChanged = 121;  // 关怀提示显示状态变化
    public static final int EventBus_kEventAuthorizeWeChat = 122; // 授权时发出登录微信事件
    public static final int EventBus_kEventWechatAuthBindComplete = 123; // 授权时微信绑定完成
    public static final int EventBus_kEventWindowStateUpdated = 124;  // windowState更新
    public static final int EventBus_kEventShouldAudioExceptionAlertShow = 125; // 是否需要显示音频异常弹窗
    public static final int EventBus_kEventRequestRestartAudioService = 126; // 重启audio服务插件
    public static final int EventBus_kEventRequestOpenSystemAudioSetting = 127; // 打开系统音频设置
    public static final int EventBus_kEventIsMicDeviceUsed = 128; // 麦克风设备是否被使用
    public static final int EventBus_kEventChangeVocalEnhancementState = 129; // 改变人声增强状态
    public static final int EventBus_kEventClickSmallViewFloatOtherModule = 130; // 点击了小窗非会控的功能, 比如聊天, 参会者等
    public static final int EventBus_kEventSetShouldShowTopNotice = 131; // 设置是否显示顶部通知
    public static final int EventBus_kEventMeetingDidHideMeetingInfoTopBar = 132; // 隐藏顶部信息栏后
    /**
     * The Android immersive-mode constants do not continue the sequence. Request-enter 12 and
     * request-leave 13 equal the iPhone top-bar hide and show events. Did-enter 10 and did-leave
     * 11 equal the iPhone immersive enter and leave events. Code dispatching on the int therefore
     * handles each pair as one case.
     */
    public static final int EventBus_kEventMeetingRequestEnterImmersiveMode = 12;  // Android 开启沉浸模式
    public static final int EventBus_kEventMeetingDidEnterImmersiveMode = 10;  // Android 开启沉浸模式后
    public static final int EventBus_kEventMeetingRequestLeaveImmersiveMode = 13;  // Android 关闭沉浸模式
    public static final int EventBus_kEventMeetingDidLeaveImmersiveMode = 11;  // Android 关闭沉浸模式后
    /**
     * Numbering resumes at 133, right after 132, skipping the reused values just above.
     */
    public static final int EventBus_kEventMeetingRequestHideMeetingInfoTopBar = 133; // 请求隐藏顶部信息栏
    public static final int EventBus_kEventMeetingRequestShowMeetingInfoTopBar = 134; // 请求显示顶部信息栏
    public static final int EventBus_kEventMeetingDidShowMeetingInfoTopBar = 135; // 显示顶部信息栏后
    /**
     * 14 matches the profile-pop event near the top. 15 has no other holder in this class.
     */
    public static final int EventBus_kEventMeetingDidEnterFullScreenMode = 14; // 全屏模式
    public static final int EventBus_kEventMeetingDidLeaveFullScreenMode = 15; // 退出全屏模式
    /**
     * 136 picks up the main sequence again after 135.
     */
    public static final int EventBus_kEventManagerAccountExpired = 136;  // 管理员账号过期

    /**
     * Blank lines between the later constants do not start new groups. Everything down to the
     * router block stays in the event-bus group and keeps rising by one.
     */
    public static final int EventBus_kEventFlashInmeetingWindow = 137; // 会中窗口闪烁
    public static final int EventBus_kEventMeetlogQueryMeetingRecordInfo = 138; // 查询会议纪要信息
    public static final int EventBus_kEventMeetlogVideoShareVmExist = 139; // 检测是否存在视频共享vm
    public static final int EventBus_kEventMeetlogQueryMeetlogTabExist = 140; // 检测是否存在会议纪要tab页
    public static final int EventBus_kEventPackageUpgradeWindowWillShow = 141; // 升级窗口即将显示
    public static final int EventBus_kEventShowScanQrcodeView = 142;  //显示扫码界面

    /**
     * 143 follows 142 directly, so the sequence stays unbroken through this stretch.
     */
    public static final int EventBus_kEventCheckAppCanTerminte = 143; //检测app是否能销毁
    public static final int EventBus_kEventShowWhiteBoardToolbarByLoading= 144; //加载时显示白板工具栏
    public static final int EventBus_kEventShowBluetoothPermissionAlert= 145; //展示蓝牙权限弹窗
    public static final int EventBus_kEventAnnotationEditing= 146; //标注是否处于编辑态
    public static final int EventBus_kEventJoinCastError= 147; //加入投屏失败
    public static final int EventBus_kEventForbidden = 148; // 被禁止使用
    public static final int EventBus_kEventCallAndroidRequestPermission= 149; //android动态请求权限
    public static final int EventBus_kEventMeetingVideoRequsetLockBigView= 150; //锁定大窗视图
    public static final int EventBus_kEventWhiteboardStartQuickConf= 151;
    public static final int EventBus_kEventMeetingListChanged= 152;   //会议列表发生变化
    public static final int EventBus_kEventPartnerArrived= 153;     //伙伴已到达
    
    /**
     * 154 continues the main sequence.
     */
    public static final int EventBus_kEventModuleLoadFailed = 154;  // 加载模块失败

    public static final int EventBus_kEventAuthorizeConflictNotify = 155; //授权冲突通知

    public static final int EventBus_kEventMeetloglBackToUploadListPanel = 156;  //返回上传列表面板

    public static final int EventBus_kEventEndAudioDetectStopDevice = 157;  // 结束音频检测时停止设备
    public static final int EventBus_kEventBeforeOpenMessageCenter = 158;  // 打开消息中心前的EventBus
    public static final int EventBus_kEventWebinarAttendeeItemChange = 159;  // webinar 会议Attendee有变化
    public static final int EventBus_kEventAppWillTerminateToEndMeeting = 160;  // app即将被系统kill了需要主动停会
    public static final int EventBus_kEventPostDesignedHostStateChangeToEndMeeting = 161;  // 结束会议时发送指定主持人状态变化

    /**
     * Values keep rising by one from 162 through 174 with no reuse of earlier numbers.
     */
    public static final int EventBus_kEventStreamStopped = 162;  // 直播流停止
    public static final int EventBus_kEventParseSchemeNavigator = 163;  // 解析scheme参数navigator
    public static final int EventBus_kEventUpdateSpilitMultiCamera = 164;  // 更新拆分多摄像头
    public static final int EventBus_kEventMeetlogHasVmUsedCamera = 165;  // 判断是否已有vm使用摄像头

    public static final int EventBus_kEventEnvironmentDirty = 166;  // 环境已失效

    public static final int EventBus_kEventUpdateProfileNickname = 167;  // 更新昵称
    public static final int EventBus_kEventUpdateProfileCorpInfo = 168;  // 更新公司信息

    public static final int EventBus_kEventShowNewAccountTips = 169;  // 展示新账号的tips

    public static final int EventBus_kEventDeviceOrientationDidChanged = 170;  // 设备方向改变通知

    public static final int EventBus_kEventCooperationShowAfterFirstFrameDraw = 171;  // 首帧绘制后再显示合作白板

    public static final int EventBus_kEventGetTortaRaAssistantEnableStatus = 172;  // 获取元宝AI助手启用状态

    public static final int EventBus_kEventBottomSheetStopMelvitroHosting = 173;  // 元宝托管——打开退出托管的弹窗

    /**
     * 174 is the highest event id in this class, so the next value above the sequence is 175.
     */
    public static final int EventBus_kEventToolbarStartMelvitroHosting = 174;  // 元宝托管——启动元宝托管

    /// 路由
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRouterAction {}
    /**
     * Router actions start at 0, unlike the other groups, and run without gaps to 10. 0 is
     * therefore a real action, the device-conflict alert, rather than a "none" value. An int field
     * left at Java's default of 0 would select that action.
     */
    public static final int Router_kActionShowDeviceConflictAlert = 0; //显示设备冲突弹窗
    public static final int Router_kActionShowBeakupAlert = 1; //显示分身弹窗
    public static final int Router_kActionJoinMeeting = 2; //进入会议页面
    public static final int Router_kActionShowSecurityTipsAlert = 3; //显示安全Tips弹窗
    public static final int Router_kActionShowUserPaswordChangeAlert = 4; //显示用户密码改变弹窗
    public static final int Router_kActionUserListSlideTop = 5; //参会者列表滑动到顶部
    public static final int Router_kActionShowScheduleShareView = 6; //显示预定会议Share界面
    public static final int Router_kActionShowUserViolationLogoutAlert = 7; //显示用户违规登出弹窗
    public static final int Router_kActionShowUserDeleted = 8; //显示用户被删除的弹窗
    public static final int Router_kActionShowDeletedFromDeviceList = 9; //从设备列表移除
    /**
     * 10 is the highest router action, so a new one would take 11.
     */
    public static final int Router_kActionShowWhiteboard = 10; //显示白板
}
