/*
 * Defines integer codes for a device layer and several related modules: device events and call
 * functions, operation sources for audio, speaker, mic and camera changes, audio output routes,
 * HID button events and LED states, and the codes for the RoomsTrial, ControllerSyncPage,
 * RoomsDeviceControl, RoomsDeviceIssue and RoomsAndroidPlatformSdk prefixes. Every field is a
 * public static final int compile-time constant, so code compiled against it copies the number
 * into its own class file, and changing a value needs those callers recompiled. Groups are marked
 * only by name prefix and by an empty source-retention annotation placed after them, which the
 * compiler discards and which checks nothing. The same number recurs across groups, so a value has
 * meaning only when read against the group it belongs to. The class holds no state and needs no
 * call order.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.device;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 设备相关接口
 */
public class ModelDefine {
    /**
     * 设备sdk 回调
     */
    /**
     * 添加麦克风
     */
    public static final int Device_kEventMicAdd = 1;
    /**
     * 添加扬声器
     */
    public static final int Device_kEventSpeakerAdd = 2;
    /**
     * 更新麦克风
     */
    public static final int Device_kEventMicUpdate = 3;
    /**
     * 更新扬声器
     */
    public static final int Device_kEventSpeakerUpdate = 4;
    /**
     * 摄像头添加
     */
    public static final int Device_kEventCameraAdd = 5;

    /**
     * 网络切换事件通知
     */
    public static final int Device_kEventNetworkConnectivityChanged = 7;
    /**
     * 网络状态通知
     */
    public static final int Device_kEventNetworkStateChanged = 8;
    /**
     * stream active状态更新
     */
    public static final int Device_kEventStreamActiveChanged = 9;
    /**
     * 视频数据帧通知
     */
    public static final int Device_kEventVideoFrame = 10;
    /**
     * 带视频帧的预览回调
     */
    public static final int Device_kEventPreViewVideoFrameWithMeidaFrame = 11;
    /**
     * 麦克风啸叫
     */
    public static final int Device_kEventMicHowling = 12;
    /**
     * 扬声器啸叫
     */
    public static final int Device_kEventSpeakerHowling = 13;
    /**
     * 麦克风无声音
     */
    public static final int Device_kEventMicNoSound = 14;
    /**
     * 耳机插入状态改变
     */
    public static final int Device_kEventHeadsetStateChanged = 15;
    /**
     * 扬声器列表更新
     */
    public static final int Device_kEventSpeakerListUpdate = 16;
    /**
     * 显示器更新
     */
    public static final int Device_kEventMonitorChanged = 17;
    /**
     * 投屏音频设备断开连接回调
     */
    public static final int Device_kEventScreenCaptureDeviceDisconnected = 18;
    /**
     * 显示器被选中
     */
    public static final int Device_kEventMonitorSelected = 19;
    /**
     * 麦克风默认设备变化
     */
    public static final int Device_kEventMicDefaultDeviceChanged = 20;
    /**
     * 摄像头默认设备变化
     */
    public static final int Device_kEventCameraDefaultDeviceChanged = 21;
    /**
     * 扬声器默认设备变化
     */
    public static final int Device_kEventSpeakerDefaultDeviceChanged = 22;
    /**
     * Codes 23 to 28 continue the device event sequence directly after the default-device change
     * events at 20 to 22. Like every device event, each must keep a value distinct from the rest
     * of this group, because two events sharing a number could not be told apart by the number
     * alone.
     */
    public static final int Device_kEventExternalCaptureInitialized = 23;
    public static final int Device_kEventEnableExternalCaptureChannelEstablish = 24;
    public static final int Device_kEventExternalCaptureDataComes = 25;
    public static final int Device_kEventAVEngineStart = 26;
    public static final int Device_kEventEnablerientationSensor = 27;
    /**
     * Device_kEventDeviceStatus at 28 is followed by Device_kEventDeviceStatusReset at 29, so the
     * two status codes are adjacent in value as well as in declaration.
     */
    public static final int Device_kEventDeviceStatus = 28;
    /**
     * 设备状态重置
     */
    public static final int Device_kEventDeviceStatusReset = 29;
    /**
     * 虚拟背景缩略图加载完成
     */
    public static final int Device_kEventVirtualBgThumbLoaded = 30;

    /**
     * Codes 31 to 33 sit between the virtual background event at 30 and the resumed-audio-device
     * event at 34. Together they keep the device event run from 1 to 45 unbroken except at 6,
     * which no device event in this class uses.
     */
    public static final int Device_kEventSpeakingIntoMutedMic = 31;
    public static final int Device_kEventAudioDriverStatusChange = 32;
    public static final int Device_kEventAudioAppNeedReset = 33;
    /**
     * 音频设备已恢复
     */
    public static final int Device_kEventAudioDeviceHasResumed = 34;
    /**
     * Codes 35 to 45 are consecutive. After 45 the device event values jump to 58, so the group is
     * not a dense range starting at 1; a table indexed by event number would need slots it never
     * fills.
     */
    public static final int Device_kEventMicDeviceMute = 35;
    public static final int Device_kEventMicDeviceMusicDetected = 36;
    public static final int Device_kEventAppNeedRebootForNoCallback = 37;
    public static final int Device_kEventSystemSpeakerVolumeChanged = 38;
    public static final int Device_kEventSystemSpeakerMute = 39;
    public static final int Device_kEventAudioExceptionHasResumed = 40;
    public static final int Device_kEventSubAudioVoiceActive = 41;
    public static final int Device_kEventSubAudioVoiceEntranceUiConfigChanged = 42;
    public static final int Device_kEventScreenCaptureConfigChanged = 43;
    public static final int Device_kEventMicAccessibilityReceived = 44;
    public static final int Device_kEventCameraAccessibilityReceived = 45;
    /**
     * Declared before the screen-capture downgrade code (60) and the video freeze code (58), so
     * declaration order in this group does not follow numeric order. Only the assigned number
     * identifies an event, and 59 is already taken by this constant.
     */
    public static final int Device_kEventNotifyRecordSpeakerDefaultDeviceChanged = 59;
    /**
     * 投屏系统音频采集降级
     */
    public static final int Device_kEventScreenCaptureDowngrade = 60;
    /**
     * 视频卡顿
     */
    public static final int Device_kEventVideoFreeze = 58;
    /**
     * 视频渲染帧
     */
    public static final int Device_kEventVideoRenderFrame = 61;

    /**
     * 投屏失败
     */
    public static final int Device_kEventScreenCaptureDeviceFailure = 62;
    /**
     * 设备声纹升级完成
     */
    public static final int Device_kEventAudioVoicePrintUpdateComplete = 63;
    /**
     * 声纹删除完成
     */
    public static final int Device_kEventAudioVoicePrintRemoveComplete = 64;

    /**
     * 过载提示
     */
    public static final int Device_kEventOverloadPromote = 65;
    /**
     * 声音增强成功
     */
    public static final int Device_kEventAudioVoiceEnhanceSuccess = 66;
    /**
     * 窄带模式上报
     */
    public static final int Device_kEventAudioVoiceEnhanceNarrowBand = 67;
    /**
     * 当前播放的扬声器
     */
    public static final int Device_kEventSpeakerCurrentDeviceChanged = 68;

    /**
     * 通知检测到新增设备后不自动选中
     */
    public static final int Device_kEventAddAudioDeviceNoAutoSelected = 69;

    /**
     * Code 70 fills the slot between the no-auto-select event at 69 and the system default mic
     * change at 71. From 58 through 104 every device event value is assigned, and the next
     * declared code after 104 is 106.
     */
    public static final int Device_kEventUpdateBlueToothHandsFreeHoverTips = 70;
    /**
     * 系统默认麦克风设备改变
     */
    public static final int Device_kEventSystemDefaultMicDeviceChanged = 71;
    /**
     * 系统默认扬声器设备改变
     */
    public static final int Device_kEventSystemDefaultSpeakerDeviceChanged = 72;
    /**
     * 视频帧首次渲染onFirstFrameDrawed 事件
     */
    public static final int Device_kEventVideoFirstFrameDrawed = 73;
    /**
     * 音频设备异常状态
     */
    public static final int Device_kEventAudioDeviceExceptionState = 74;
    /**
     * 视频渲染窗口大小变化
     */
    public static final int Device_kEventVideoRenderLayoutChanged = 75;
    /**
     * 视频设备异常状态
     */
    public static final int Device_kEventVideoDeviceExceptionState = 76;
    /**
     * 麦克风停止
     */
    public static final int Device_kEventMicStopped = 77;

    /**
     * 桌面信息缓存更新在回调通知
     */
    public static final int Device_kEventDesktopDeviceInfoUpdate = 78;

    /**
     * windows 音频蓝牙检查
     */
    public static final int Device_kEventWindowsAudioBluetoothCheck = 79;

    /**
     * windows 音频蓝牙冲突提示
     */
    public static final int Device_kEventWindowsAudioBluetoothConflictAlert = 80;

    /**
     * 设备未配对事件
     */
    public static final int Device_kEventDeviceNoPairing = 81;
    /**
     * DeviceHIDDevice状态变化事件
     */
    public static final int Device_kEventDeviceHIDStateUpdate = 82;
    /**
     * 激活证书提示语设备显示Toast
     */
    public static final int Device_kEventActivationCertificationDeviceShowToast = 83;
    /**
     * 显示证书水印文案
     */
    public static final int Device_kEventSettingShowCertificationText = 84;
    /**
     * 更新设备超声发送能力
     */
    public static final int Device_kEventUpdateDeviceUltrasonicAbility = 85;
    /**
     * 已选中默认摄像头
     */
    public static final int Device_kEventSelectedDefaultCamera = 86;
    /**
     * 新版本HID,通知自动选中Mic
     */
    public static final int Device_kEventUserActiveSelectMic = 87;
    /**
     * 新版本HID,通知自动选中Speaker
     */
    public static final int Device_kEventUserActiveSelectSpeaker = 88;

    /**
     * 主摄像头切换
     */
    public static final int Device_kEventMainCameraChanged = 89;
    /**
     * 回声泄漏
     */
    public static final int Device_kEventLeakedEcho = 90;
    /**
     * Roomix 版本
     */
    public static final int Device_kEventRoomixVersion = 91;
    /**
     * 预览视频帧
     */
    public static final int Device_kEvenPreviewVideoFrame = 92;
    /**
     * 系统扬声器添加
     */
    public static final int Device_kEventSystemSpeakerAdd = 93;
    /**
     * 请求停止预览显示器
     */
    public static final int Device_kEventRequestStopPreviewMonitor = 94;
    /**
     * 声音采集音量变化
     */
    public static final int Device_kEventAudioCaptureVolumeChanged = 95;
    /**
     * 声音采集静音
     */
    public static final int Device_kEventAudioCaptureMute = 96;

    /**
     * 添加虚拟摄像头
     */
    public static final int Device_kEventVirtualCameraAdd = 97;
    /**
     * 本端设备麦克风音量检测回调
     */
    public static final int Device_kEventSelfDeviceVoiceActiveVolumeUpdate = 98;

    /**
     * 扬声器设备列表发生变化
     */
    public static final int Device_kEventSpeakderDeviceListChanged = 99;

    /**
     * 音频设备被其他APP占用
     */
    public static final int Device_kEventAudioInterruptedByOtherApp = 100;
    /**
     * 音频设备重启完成
     */
    public static final int Device_kEventAudioHardwareRestarted = 101;

    /**
     * 显示器添加
     */
    public static final int Device_kEventMonitorAdd = 102;

    /**
     * 本端设备主动释放摄像头通知
     */
    public static final int Device_kEventReleaseCameraByBusiness = 103;
    /**
     * 摄像头状态发生变化
     */
    public static final int Device_kEventCameraUsageStateChanged = 104;

    /**
     * 手机通话状态发生变化
     */
    public static final int Device_kEventPhoneCallStateChange = 106;

    /**
     * 查询显示器信息结果回调
     */
    public static final int Device_kEventQueryMonitorInfoResult = 107;

    /**
     * 检测到多人
     */
    public static final int Device_kEventMultiPersonDetected = 108;

    /**
     * 锁屏处理
     */
    public static final int Device_kEventHandleLockScreen = 109;

    /**
     * 投屏采集启动失败
     */
    public static final int Device_kEventScreenCaptureStartFailed = 110;

    /**
     * Empty marker for the device event group, the Device_kEvent codes declared above it. Its
     * source retention means the compiler drops it, and it has no value list, so an int tagged
     * with it still accepts any integer at run time; it only documents which group is meant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceDeviceEvent {
    }

    /**
     * 设备sdk 接口
     */
    /**
     * 获取麦克风信息
     * 回调 Device Info List
     */
    public static final int Device_kCallFuncGetMicList = 1;
    /**
     * 获取默认麦克风信息
     * 回调 Device Info
     */
    public static final int Device_kCallFuncGetDefaultMic = 2;
    /**
     * 获取扬声器信息
     * 回调 Device Info List
     */
    public static final int Device_kCallFuncGetSpeakerList = 3;
    /**
     * 获取默认扬声器信息
     * 回调 Device Info
     */
    public static final int Device_kCallFuncGetDefaultSpeaker = 4;
    /**
     * 获取摄像头信息
     * 回调 Device Info List
     */
    public static final int Device_kCallFuncGetCameraList = 5;
    /**
     * 获取默认摄像头信息
     * 回调 Device Info
     */
    public static final int Device_kCallFuncGetDefaultCamera = 6;

    /**
     * 选择预览摄像头
     */
    public static final int Device_kCallFuncPreviewCamera = 9;
    /**
     * 选择共享预览摄像头
     */
    public static final int Device_kCallFuncPreviewSharingCamera = 10;
    /**
     * 选择麦克风
     * 参数是麦克风deviceId
     */
    public static final int Device_kCallFuncSelectMic = 11;
    /**
     * 选择扬声器
     * 参数是扬声器deviceId
     */
    public static final int Device_kCallFuncSelectSpeaker = 12;
    /**
     * 选择摄像头
     * 参数摄像头deviceId
     */
    public static final int Device_kCallFuncSelectCamera = 13;

    /**
     * Codes 16 to 20 form a consecutive run of call-function identifiers. Call functions reuse
     * numbers from the event group, e.g. 16 here is also Device_kEventSpeakerListUpdate, so a
     * value must be read against the group it was passed in.
     */
    public static final int Device_kCallFuncGetAudioOutputDevice = 16;
    public static final int Device_kCallFuncGetBluetoothState = 17;
    public static final int Device_kCallFuncIsNetworkConnected = 18;
    public static final int Device_kCallFuncGetConnectivityInf = 19;
    public static final int Device_kCallFuncGetMicVolume = 20;
    /**
     * 获取显示器信息
     */
    public static final int Device_kCallFuncGetMonitorInfo = 27;
    /**
     * Device_kCallFuncSelectMonitor takes 28, right after the monitor info query at 27; the
     * call-function numbers jump from 20 straight to 27.
     */
    public static final int Device_kCallFuncSelectMonitor = 28;
    /**
     * Connect-mode getters take the odd numbers 31 and 33 and the setters the even numbers just
     * below them, 30 and 32. Get and set for the same device therefore differ by one, and each
     * pair is declared in reverse numeric order.
     */
    public static final int Device_kCallFuncGetMicConnectMode = 31;
    public static final int Device_kCallFuncSetMicConnectMode = 30;
    public static final int Device_kCallFuncGetSpeakerConnectMode = 33;
    public static final int Device_kCallFuncSetSpeakerConnectMode = 32;
    /**
     * This identifier uses the shorter Device_kCallFun prefix, so a search for Device_kCallFunc
     * does not find it. Its value 58 equals Device_kEventVideoFreeze, but within the call-function
     * group only this constant uses 58.
     */
    public static final int Device_kCallFunSelectMonitorWithRect = 58;
    /**
     * Codes 45 to 53 continue the call-function group consecutively, even though they are declared
     * after the value 58 above.
     */
    public static final int Device_kCallFuncGetDeviceStatusList = 45;
    public static final int Device_kCallFuncGetCpuOverloadDeviceStatusList = 46;
    public static final int Device_kCallFuncSelectVideoExternal = 47;
    /**
     * 安卓 MediaProjection 投屏选择
     */
    public static final int Device_kCallFuncSelectAndroidScreenShare = 48;
    /**
     * 判定是否为前置摄像头
     */
    public static final int Device_kCallFuncIsFrontCamera = 49;
    /**
     * 初始化 XNN TRTC
     */
    public static final int Device_kCallInitXnnTrtc = 50;
    /**
     * 反初始化 XNN TRTC
     */
    public static final int Device_kCallUninitXnnTrtc = 51;
    /**
     * 开启锁屏检测
     */
    public static final int Device_kCallFuncEnableScreenLockDetect = 52;
    /**
     * 获取麦克风驱动状态
     */
    public static final int Device_kCallFuncGetAudioDriverStatus = 53;
    /**
     * 预览摄像相关回调注册
     */
    public static final int Device_kCallFuncEnableVideoRenderFrameEvent = 63;
    /**
     * 预览摄像相关回调解除注册
     */
    public static final int Device_kCallFuncDisableVideoRenderFrameEvent = 64;
    /**
     * 摄像头是否可访问
     */
    public static final int Device_kCallFuncIsCameraAccessible = 37;
    /**
     * 请求摄像头权限
     */
    public static final int Device_kCallFuncRequestCameraAccess = 39;
    /**
     * 请求麦克风权限
     */
    public static final int Device_kCallFuncRequestMicAccess = 38;
    /**
     * 初始化音频设备
     */
    public static final int Device_kCallFuncInitAudioDevice = 40;
    /**
     * 获取音频渲染设备类型
     */
    public static final int Device_kCallFuncGetAudioRendDeviceType = 41;
    /**
     * Device_kCallFuncGetAudioStartTime at 42 closes the run from 37 to 42 that starts with the
     * camera accessibility check. That run is itself declared out of order: 37, 39, 38, 40, 41,
     * 42.
     */
    public static final int Device_kCallFuncGetAudioStartTime = 42;
    /**
     * Codes 82 to 85 follow here. The camera endpoint query just below takes 67, and the pairing
     * selectors after it continue at 86 and 87, so neighbouring declarations do not imply
     * neighbouring values.
     */
    public static final int Device_kCallFuncGetCameraDefaultRotation = 82;
    public static final int Device_kCallFuncGetCameraWithFlag = 83;
    public static final int Device_kCallFuncGetDesktopDeviceInfoCache = 84;
    public static final int Device_kCallFuncGetMicEndPointId = 85;
    /**
     * 获取指定摄像头的endPoint
     */
    public static final int Device_kCallFuncGetCameraEndPointId = 67;
    /**
     * 选择配对扬声器
     */
    public static final int Device_kCallFuncSelectPairingSpeaker = 86;
    /**
     * 选择配对麦克风
     */
    public static final int Device_kCallFuncSelectPairingMic = 87;


    /**
     * Code 78 is the sub-window external video selection. The constants declared next to it take
     * 66 and 68, so numbers in this group are assigned independently of where they appear.
     */
    public static final int Device_kCallFuncSelectVideoExternalForSubWindow = 78;
    /**
     * 按需停止视频设备
     */
    public static final int Device_kCallFuncStopVideoDeviceIfNeeded = 66;
    /**
     * 开始麦克风采集
     */
    public static final int Device_kCallFuncStartMic = 68;
    /**
     * 获取摄像头 Uid
     */
    public static final int Device_kCallFuncGetCameraUid = 88;
    /**
     * 获取摄像头 vid 和 pid
     */
    public static final int Device_kCallFuncGetCameraVidAndPid = 89;
    /**
     * 获取麦克风 uid
     */
    public static final int Device_kCAllFuncGetMicUid = 90;
    /**
     * 检测麦克风设备是不是配对设备
     */
    public static final int Device_kCallFuncCheckMicDeviceEquipment = 91;
    /**
     * 检测扬声器设备是不是配对设备
     */
    public static final int Device_kCallFuncCheckSpeakerDeviceEquipment = 92;
    /**
     * 直接加入 Meeting 时检测设备
     */
    public static final int Device_kCallFuncJoinMeetingCheckDeviceEquipment = 93;
    /**
     * Meeting中快速会议，检查设备
     */
    public static final int Device_kCallFuncFastMeetingCheckDeviceEquipment = 94;
    /**
     * 获取是否应该显示证书文案
     */
    public static final int Device_kCallFuncCheckShowCertificationText = 95;
    /**
     * 获取音频证书设备url
     */
    public static final int Device_kCallFuncGetAudioCertifiDeviceUrl = 96;
    /**
     *  mic is usb device
     */
    public static final int Device_kCallFuncMicIsUsbDevice = 97;

    /**
     * Device_kCallFuncGetCameraName at 98 lies in the consecutive run from 88 to 100. The
     * numbering then skips 101 and resumes at 102 to 107, declared in the order 103, 104, 105,
     * 106, 102, 107.
     */
    public static final int Device_kCallFuncGetCameraName = 98;
    /**
     * 预览外接设备
     */
    public static final int Device_kCallFuncPreviewExternalDevice = 99;
    /**
     * 获取设备证书状态
     */
    public static final int Device_kCallFuncGetDeviceCertificationInfo = 100;
    /**
     * 根据 deviceId 获取摄像头 id
     */
    public static final int Device_kCallFuncGetCameraIdFromDeviceId = 103;
    /**
     * 是否是 hdmi 摄像头
     */
    public static final int Device_kCallFuncIsHdmiInCamera = 104;
    /**
     * 是否是显示输出采集摄像头
     */
    public static final int Device_kCallFuncIsContentCamera = 105;
    /**
     * 检查当前系统版本
     */
    public static final int Device_kCallFuncCheckOsVersion = 106;
    /**
     * 设置显示数量
     */
    public static final int Device_kCallFuncSetDisplayShowCount = 102;
    /**
     * 获取所有显示输出采集摄像头
     */
    public static final int Device_kCallFuncGetAllContentCamera = 107;

    /**
     * 初始化 XNN TRTC 对象
     */
    public static final int Device_kCallInitXNNFix = 108;

    /**
     * 获取本地控制器显示器
     */
    public static final int Device_kCallGetLocalControllerMonitor = 109;

    /**
     * 是否是系统投屏摄像头
     */
    public static final int Device_kCallFuncIsCastCameraFromSystem = 110;

    /**
     * 获取 Roomix 版本，Rooms 使用
     */
    public static final int Device_kCallFuncGetRoomixVersion = 111;

    /**
     * 获取系统音量，Rooms 使用
     */
    public static final int Device_kCallFuncGetSpeakerSystemVolume = 112;
    /**
     * 设置系统音量，Rooms 使用
     */
    public static final int Device_kCallFuncSetSpeakerSystemVolume = 113;
    /**
     * 设置系统麦克风静音状态
     */
    public static final int Device_kCallFuncSetSystemMicMute = 114;
    /**
     * 获取系统麦克风静音状态
     */
    public static final int Device_kCallFuncGetSystemMicMute = 115;

    /**
     * 获取设备连接类型
     */
    public static final int Device_kCallFuncGetDeviceConnectType = 116;

    /**
     * 获取扬声器enpoint id
     */
    public static final int Device_kCallFuncGetSpeakerEndPointId = 117;

    /**
     * 设置渲染帧变换类型
     */
    public static final int Device_kCallFuncSetRendererFrameTransformType = 118;

    /**
     * 获取所有类型麦克风的enpoint id
     */
    public static final int Device_kCallFuncGetMicEndPointIdForAllType = 119;

    /**
     * Code 120 continues the consecutive run from 108 to 124. After 124 the group resumes at 126
     * to 132, with 127 declared before 126.
     */
    public static final int Device_kCallFuncPreviewMonitor = 120;
    /**
     * 获取投屏采集设备
     */
    public static final int Device_kCallFuncGetScreenCaptureDevice = 121;
    /**
     * 当前的 device 是否是屏幕投屏摄像头
     */
    public static final int Device_kCallFuncIsScreenCaptureDevice = 122;
    /**
     * 当前摄像头的设备不支持投屏采集
     */
    public static final int Device_kCallFuncCurrentCameraNotSupport = 123;
    /**
     * 获取系统最新的显示器列表
     */
    public static final int Device_kCallFuncGetSystemMonitorInfoList = 124;

    /**
     * 更新摄像头业务占用状态
     */
    public static final int Device_kCallFuncUpdateCameraUsageState = 127;
    /**
     * 更新不允许使用的摄像头列表
     */
    public static final int Device_kCallFuncUpdateNotAllowCameraList = 126;
    /**
     * 释放摄像头资源
     */
    public static final int Device_kCallFuncReleaseCameraByBusiness = 128;
    /**
     * 查询摄像头占用状态
     */
    public static final int Device_kCallFuncQueryCameraUsageState = 129;
    /**
     * 媒体房间加入后同步手机通话状态
     */
    public static final int Device_kCallFuncSyncPhoneCallStateOnMediaRoomJoined = 130;
    /**
     * 查询外接设备信息, 触发Device_kEventQueryMonitorInfoResult 回调
     */
    public static final int Device_kCallFuncQueryMonitorInfo = 131;
    /**
     * 处理锁屏
     */
    public static final int Device_kCallFuncHandleLockScreen = 132;

    /**
     * Empty source-retention marker for the device call-function group. It carries no value list,
     * so the compiler accepts any int where it is applied. Nothing ties it to the Device_kCallFunc
     * constants except naming and placement.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceDeviceCallFunc {
    }


    /**
     * 扬声器和麦克风设备修改来源
     */
    /**
     * 默认未知
     */
    public static final int Device_kAudioOperationSourceUnknown = 0;
    /**
     * 设备型号初始化扬声器和麦克风的模式
     */
    public static final int Device_kAudioOperationSourceDeviceModel = 1;
    /**
     * 麦克风检测页面进行扬声器切换
     */
    public static final int Device_kAudioOperationSourceAudioDetect = 2;
    /**
     * 会控内部扬声器切换
     */
    public static final int Device_kAudioOperationSourceMeetingSettingAudio = 3;
    /**
     * 电话通话
     */
    public static final int Device_kAudioOperationSourcePstnVolume = 4;
    /**
     * 智能会议室中扬声器切换操作
     */
    public static final int Device_kAudioOperationSourceRooms = 5;
    /**
     * 控制器中进行扬声器的切换操作
     */
    public static final int Device_kAudioOperationSourceController = 6;

    /**
     * 设备最大值
     */
    public static final int Device_kAudioOperationSourceMax = 7;

    /**
     * Audio operation sources run from 0 to 6, and Device_kAudioOperationSourceMax is 7, the count
     * of defined sources. A value v names a source exactly when 0 <= v < 7; for example,
     * Controller at 6 passes, but 7 is the bound itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceAudioOperationSource {
    }

    /**
     * 扬声器的来源
     */
    /**
     * 默认未知来源
     */
    public static final int Device_kSpeakerOperationSourceUnknown = 0;
    /**
     * 型号信息
     */
    public static final int Device_kSpeakerOperationSourceDeviceModel = 1;
    /**
     * 麦克风检测页
     */
    public static final int Device_kSpeakerOperationSourceAudioDetect = 2;
    /**
     * 音频连接菜单
     */
    public static final int Device_kSpeakerOperationSourceAudioConnectMenu = 3;
    /**
     * 会控内部设置
     */
    public static final int Device_kSpeakerOperationSourceMeetingSettingAudio = 4;
    /**
     * 音频图标菜单
     */
    public static final int Device_kSpeakerOperationSourceAudioIcon = 5;
    /**
     * rooms
     */
    public static final int Device_kSpeakerOperationSourceRooms = 6;
    /**
     * 控制器
     */
    public static final int Device_kSpeakerOperationSourceController = 7;
    /**
     * 默认最大值
     */
    public static final int Device_kSpeakerOperationSourceMax = 8;

    /**
     * Speaker sources run from 0 to 7, with Max at 8. This group adds menu and icon entries that
     * the audio group lacks, so the same name maps to different numbers: Rooms is 5 in the audio
     * group but 6 here, and Controller is 6 there but 7 here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceSpeakerOperationSource {
    }

    /**
     * 麦克风切换的来源
     */
    /**
     * 默认未知来源
     */
    public static final int Device_kMicOperationSourceUnknown = 0;
    /**
     * 型号
     */
    public static final int Device_kMicOperationSourceDeviceModel = 1;
    /**
     * 快速录制
     */
    public static final int Device_kMicOperationSourceBeldaLio = 2;
    /**
     * 麦克风检测页面
     */
    public static final int Device_kMicOperationSourceAudioDetect = 3;
    /**
     * 音频连接菜单
     */
    public static final int Device_kMicOperationSourceAudioConnectMenu = 4;
    /**
     * 会内控制
     */
    public static final int Device_kMicOperationSourceMeetingSettingAudio = 5;
    /**
     * 音频图标菜单
     */
    public static final int Device_kMicOperationSourceAudioIcon = 6;
    /**
     * 智能会议室
     */
    public static final int Device_kMicOperationSourceRooms = 7;
    /**
     * 控制器
     */
    public static final int Device_kMicOperationSourceController = 8;
    /**
     * 支持预览的工具栏
     */
    public static final int Device_kMicOperationSourceSupportPreviewToolbar = 9;
    /**
     * 默认最大值
     */
    public static final int Device_kMicOperationSourceMax = 10;

    /**
     * Mic sources run from 0 to 9, and Max is 10. BeldaLio takes 2 here, which shifts every
     * later mic value one above its speaker counterpart.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceMicOperationSource {
    }

    /**
     * 记录麦克风弹窗提示状态
     */
    /**
     * 就绪
     */
    public static final int Device_kUnmuteHintStateReady = 0;
    /**
     * 已显示
     */
    public static final int Device_kUnmuteHintStateShown = 1;
    /**
     * 已禁用
     */
    public static final int Device_kUnmuteHintStateDisabled = 2;

    /**
     * Ready, Shown and Disabled take 0, 1 and 2. Because an int field left unassigned holds zero
     * in Java, such a field reads as Ready.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceUnmuteMicHintState {
    }

    /**
     * 从哪里来选中的麦克风选项
     */
    public static final int Device_kAudioSelectFromNone = 0;
    /**
     * 来自设置页面
     */
    public static final int Device_kAudioSelectFromSettingPage = 1;
    /**
     * 来自会控页面
     */
    public static final int Device_kAudioSelectFromInMeetingPage = 2;
    /**
     * 音频测试页面
     */
    public static final int Device_kAudioSelectFromAudioDetectPage = 3;

    /**
     * Device_kAudioSelectFromNone is 0, so an int left at Java's default of zero reads as having
     * no selection source; the three named pages take 1 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceAudioSelectFrom {
    }

    /**
     * 设置扬声器switch逻辑完成
     */
    public static final int Device_kSetSpeakerModeComplete = 6;

    /**
     * 扬声器选择模式
     */
    public static final int Device_kSpeakerConnectModeSystemDefault = 0;
    /**
     * Device_kSpeakerConnectModeUserCustom is 1 and system default is 0, so a zero-initialised
     * mode field reads as system default.
     */
    public static final int Device_kSpeakerConnectModeUserCustom = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceSpeakerConnectMode {
    }

    /**
     * 麦克风选择模式
     */
    public static final int Device_kMicConnectModeSystemDefault = 0;
    /**
     * Uses the same two numbers as the speaker connect mode, 0 for system default and 1 for user
     * custom, but under its own marker annotation, so the two groups are documented separately
     * even though their values coincide.
     */
    public static final int Device_kMicConnectModeUserCustom = 1;

    /**
     * Empty marker for the mic connect mode values 0 and 1. Like the other markers here, it is
     * dropped at compile time and restricts nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceMicConnectMode {
    }

    /**
     * 当前音频路由类型
     */
    public static final int Device_kAudioOutputTypeNA = 0;
    /**
     * Output route codes: 0 is the NA value, and receiver, speaker and headphones take 1 to 3. The
     * Bluetooth, USB and remaining route follow at 4 to 7, so every route in this group fits in 0
     * to 7.
     */
    public static final int Device_kAudioOutputTypeReceiver = 1;
    public static final int Device_kAudioOutputTypeSpeaker = 2;
    public static final int Device_kAudioOutputTypeHeadphones = 3;
    /**
     * 蓝牙听筒
     */
    public static final int Device_kAudioOutputTypeBluetoothHFP = 4;
    /**
     * 蓝牙 ( An A2DP Bluetooth device supporting the Advanced Audio Distribution Profile)
     */
    public static final int Device_kAudioOutputTypeBluetoothA2DP = 5;
    /**
     * @note A USB audio device
     */
    public static final int Device_kAudioOutputTypeUSBAudio = 6;
    /**
     * @note Carplay
     */
    public static final int Device_kAudioOutputTypeCarPlay = 7;

    /**
     * Marker for the output route group 0 to 7. A route number outside that range has no named
     * constant in this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceAudioOutputType {
    }

    /**
     * Device_kScanQrcode stands alone with value 1 and has no marker annotation of its own.
     * Nothing in this class groups it with other codes, and 1 also appears in many other groups.
     */
    public static final int Device_kScanQrcode = 1;


    /**
     * Encode policy numbers do not follow resolution: 720P is 1, 360P is 2 and 540P is 3.
     * Comparing two policy values numerically does not rank their resolutions; for example, 540P
     * (3) is greater than 720P (1).
     */
    public static final int Device_kVideoEncodePolicy720P = 1;
    public static final int Device_kVideoEncodePolicy360P = 2;
    public static final int Device_kVideoEncodePolicy540P = 3;

    /**
     * Marker for the three encode policies 1 to 3. No policy uses 0, so a zero-initialised field
     * matches none of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceVideoEncodePolicy {
    }

    /**
     * 摄像头使用场景
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceCameraUseScene {
    }

    /**
     * 摄像头修改来源
     */
    /**
     * 默认未知
     */
    public static final int Device_kCameraOperationSourceUnknown = 0;
    /**
     * 通话中
     */
    public static final int Device_kCameraOperationSourceCalling = 1;
    /**
     * 设置
     */
    public static final int Device_kCameraOperationSourceSettings = 2;
    /**
     * AR虚拟形象
     */
    public static final int Device_kCameraOperationSourceBrateVik = 3;
    /**
     * 摄像头美颜
     */
    public static final int Device_kCameraOperationSourceVideoBeauty = 4;
    /**
     * AI虚拟背景
     */
    public static final int Device_kCameraOperationSourceVirtualBackground = 5;
    /**
     * 快速录制
     */
    public static final int Device_kCameraOperationSourceBeldaLio = 6;
    /**
     * 会中视频设置
     */
    public static final int Device_kCameraOperationSourceVideoSettings = 7;
    /**
     * 摄像头连接菜单
     */
    public static final int Device_kCameraOperationSourceVideoConnectMenu = 8;
    /**
     * 会中顶部栏
     */
    public static final int Device_kCameraOperationSourceInMeetingTopbar = 9;
    /**
     * 会中状态栏
     */
    public static final int Device_kCameraOperationSourceInMeetingStatus = 10;
    /**
     * AI设置
     */
    public static final int Device_kCameraOperationSourceAiSettings = 11;
    /**
     * 名牌
     */
    public static final int Device_kCameraOperationSourceNameBadge = 12;
    /**
     * Camera source Rooms holds 13, compared with 5 in the audio group, 6 in the speaker group and
     * 7 in the mic group. Each operation-source group has to be read with its own constants.
     */
    public static final int Device_kCameraOperationSourceRooms = 13;
    /**
     * controller
     */
    public static final int Device_kCameraOperationSourceController = 14;
    /**
     * Hdmi
     */
    public static final int Device_kCameraOperationSourceHdmi = 15;
    /**
     * ptz
     */
    public static final int Device_kCameraOperationSourcePtz = 16;

    /**
     * 拆分虚拟流
     */
    public static final int Device_kCameraOperationSourceSplitVirtualStream = 17;

    /**
     * Codes 18 to 22 follow the split virtual stream source at 17.
     * Device_kCameraOperationSourceMax at 23 is one more than the last of them.
     */
    public static final int Device_kCameraOperationSourceToolbar = 18;

    public static final int Device_kCameraOperationSourceVideoIcon = 19;

    public static final int Device_kCameraOperationSourceCameraBiz = 20;
    public static final int Device_kCameraOperationSourceTest = 21;
    /**
     * DeviceModel is 22 in the camera group, while the audio, speaker and mic source groups all
     * give their DeviceModel entry the value 1.
     */
    public static final int Device_kCameraOperationSourceDeviceModel = 22;

    /**
     * 默认最大值
     */
    public static final int Device_kCameraOperationSourceMax = 23;

    /**
     * Camera operation sources run from 0 to 22, and Max is 23, the count of defined sources, so a
     * source is defined exactly when it is below Max.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceCameraOperationSource {
    }


    /**
     * hid设备回调
     */
    /**
     * 会议按钮点击
     */
    public static final int HidDevice_kEventHidDeviceWemeetBtnClicked = 1;
    /**
     * 会议按钮长按
     */
    public static final int HidDevice_kEventHidDeviceWemeetBtnLongPressed = 2;
    /**
     * 摘机按钮点击
     */
    public static final int HidDevice_kEventHidDeviceMicOnhookBtnClicked = 3;
    /**
     * 拒绝按钮点击
     */
    public static final int HidDevice_kEventHidDeviceMicRingRejectBtnClicked = 4;
    /**
     * 摄像机开启按钮点击
     */
    public static final int HidDevice_kEventHidDeviceCameraOnBtnClicked = 5;
    /**
     * 摄像机关闭按钮点击
     */
    public static final int HidDevice_kEventHidDeviceCameraOffBtnClicked = 6;
    /**
     * hid超声设备能力改变
     */
    public static final int HidDevice_kEventHidUltrasonicDeviceAbilityChanged = 7;
    /**
     * 摄像机配置改变
     */
    public static final int HidDevice_kEventHidDeviceCameraConfigChanged = 8;

    /**
     * HID device events are numbered 1 to 8 and share those numbers with device events; for
     * example, 1 is also Device_kEventMicAdd. HID and device event values therefore have meaning
     * only within their own group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHidDeviceHidDeviceEvent {
    }

    /**
     * HidDevice  sdk 接口
     */

    /**
     * 启动hid设备麦克风
     */
    public static final int HidDevice_kCallFuncStartHidDeviceMic = 1;

    /**
     * 设置响铃灯
     */
    public static final int HidDevice_kCallFuncSetRingBtnLedState = 2;

    /**
     * 设置摘机灯
     */
    public static final int HidDevice_kCallFuncSetOnhookBtnLedState = 3;

    /**
     * 设置WEMEET会议灯
     */
    public static final int HidDevice_kCallFuncSetWemeetBtnLedState = 4;

    /**
     * 获取WEMEET会议灯
     */
    public static final int HidDevice_kCallFuncGetWemeetBtnLedState = 5;

    /**
     * 设置摄像头按钮灯
     */
    public static final int HidDevice_kCallFuncSetCameraBtnLedState = 6;

    /**
     * 获取摄像头按钮灯
     */
    public static final int HidDevice_kCallFuncGetCameraBtnLedState = 7;

    /**
     *  检测并激活HID 设备
     */
    public static final int HidDevice_kCallFuncCheckAndActiveHidDevice = 8;

    /**
     * 是否为 HID 超声设备
     */
    public static final int HidDevice_kCallFuncIsHidUltrasonicDevice = 9;

    /**
     * 更新超声设备信息
     */
    public static final int HidDevice_kCallFuncUpdateUltrasonicDeviceInfo = 10;

    /**
     * HID call functions run consecutively from 1 to 10. The LED setters and getters are
     * interleaved: the HidDevice_kCallFunc Wemeet button pair sits at 4 and 5, and the camera
     * button pair at 6 and 7, each with the setter first.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHidDeviceHidDeviceCallFunc {
    }

    /**
     * 会议按钮LED灯
     */
    public static final int HidDevice_kWemeetBtnLedOff = 0;
    /**
     * Off and On are 0 and 1, and NotBlink and Blink are 2 and 3, so the four values form one list
     * rather than bit flags. ORing On (1) with NotBlink (2) gives 3, which is Blink, so a state
     * holds exactly one of them.
     */
    public static final int HidDevice_kWemeetBtnLedOn = 1;
    public static final int HidDevice_kWemeetBtnLedNotBlink = 2;
    public static final int HidDevice_kWemeetBtnLedBlink = 3;

    /**
     * Marker for the button LED states 0 to 3. Off at 0 is what an unassigned int field holds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHidDeviceHidDeviceWemeetBtnLedState {
    }

    /**
     * 摄像头LED灯
     */
    public static final int HidDevice_kCameraLedIdle = 0;
    /**
     * Camera LED values start with Idle at 0, so Off is 1 and On is 2. This differs from the
     * button LED group, where Off is 0 and On is 1, so a value from one group must not be compared
     * with constants from the other.
     */
    public static final int HidDevice_kCameraLedOff = 1;
    public static final int HidDevice_kCameraLedOn = 2;
    public static final int HidDevice_kCameraLedBlocked = 3;

    /**
     * Marker for the camera LED states 0 to 3. Unlike the button LED group, zero here is Idle
     * rather than Off.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHidDeviceHidDeviceCameraBtnLedState {
    }

    /**
     * 体验相关接口
     */
    /**
     * 获取设备标识信息
     */
    public static final int RoomsTrial_kCallFuncGetIdentityStr = 0;
    /**
     * 更新体验信息
     */
    public static final int RoomsTrial_kCallFuncUpdateTrialInfo = 1;
    /**
     * 更新设备失效时间
     */
    public static final int RoomsTrial_kCallFuncUpdateDeviceExpiredInfo = 2;
    /**
     * 开始体验
     */
    public static final int RoomsTrial_kCallFuncStartTrial = 3;
    /**
     * 获取当前的体验状态
     */
    public static final int RoomsTrial_kCallFuncGetCachedTrialInfo = 4;
    /**
     * 收到体验到期通知
     */
    public static final int RoomsTrial_kCallFuncOnTrialExpired = 5;
    /**
     * 查询是否支持体验
     */
    public static final int RoomsTrial_kCallFuncQueryIsSupportTrial = 6;
    /**
     * 在提示页面继续体验
     */
    public static final int RoomsTrial_kCallFuncContinueTrial = 7;
    /**
     * 体验是否已过期
     */
    public static final int RoomsTrial_kCallIsTrialExpired = 8;

    /**
     * Trial call functions start at 0 with GetIdentityStr and run consecutively to 8. The last one
     * uses the RoomsTrial_kCall prefix rather than RoomsTrial_kCallFunc, so a search by the longer
     * prefix misses it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsTrialTrialCallFunc {
    }

    /**
     * 体验事件
     */
    /**
     * trial 更新事件
     */
    public static final int RoomsTrial_kEventTrialInfoUpdated = 0;

    /**
     * 请求体验信息
     */
    public static final int RoomsTrial_kEventRequestTrialInfo = 1;

    /**
     * 提示体验开始
     */
    public static final int RoomsTrial_kEventRequestStartTrial = 2;
    /**
     * 体验过期
     */
    public static final int RoomsTrial_kEvenFuncTrialExpired = 4;
    /**
     * 控制同步开始体验
     */
    public static final int RoomsTrial_kEventRequestStartTrialForController = 3;

    /**
     * Trial events use 0 to 4, with the expiry event at 4 declared before the controller start
     * request at 3. The expiry event's name uses the kEvenFunc prefix, so a search for
     * RoomsTrial_kEvent does not find it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsTrialRoomsTrialEvent {
    }


    /**
     * 体验状态
     */
    public static final int RoomsTrial_kUnknown = 0;
    /**
     * 未开始
     */
    public static final int RoomsTrial_kNotStart = 1;
    /**
     * 体验中
     */
    public static final int RoomsTrial_kTrialing = 2;
    /**
     * 已经过期
     */
    public static final int RoomsTrial_kExpired = 3;

    /**
     * 已激活
     */
    public static final int RoomsTrial_kActivated = 4;

    /**
     * RoomsTrial_kUnknown is 0, which an unset int field holds by default, so such a field reads
     * as Unknown rather than NotStart (1). The remaining states run Trialing 2, Expired 3 and
     * Activated 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsTrialTrialState {
    }

    /**
     * 请求步骤
     */
    public static final int RoomsTrial_kRequesting = 0;
    /**
     * Requesting is 0, so a zero-initialised request state reads as still in progress rather than
     * as Success (1) or Error (2).
     */
    public static final int RoomsTrial_kSuccess = 1;
    public static final int RoomsTrial_kError = 2;

    /**
     * Marker for the three request states 0 to 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsTrialRequestState {
    }

    /**
     * 同步页面接口
     */
    public static final int ControllerSyncPage_kCallFuncRoomsSyncPage = 0;
    /**
     * Page-sync call functions run consecutively from 0 to 6. The value 0 is RoomsSyncPage, so an
     * unset int selects a real function rather than none.
     */
    public static final int ControllerSyncPage_kCallFuncControlSyncPage = 1;
    public static final int ControllerSyncPage_kCallFuncGetTargetPage = 2;
    public static final int ControllerSyncPage_kCallFuncSetTargetPage = 3;
    public static final int ControllerSyncPage_kCallFuncSetTargetPageOnly = 4;
    /**
     * Set and get for the current page are adjacent at 5 and 6, setter first, matching the target
     * page pair at 3 and 2, which is declared getter first.
     */
    public static final int ControllerSyncPage_kCallFuncSetCurrentPage = 5;
    public static final int ControllerSyncPage_kCallFuncGetCurrentPage = 6;

    /**
     * Marker for the page-sync call functions 0 to 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerSyncPageControllerSyncPageFunc {
    }

    /**
     * 同步页面事件
     */
    public static final int ControllerSyncPage_kEventRoomsSyncPageStart = 0;
    /**
     * The two sync-start events take 0 and 1, overlapping the call-function numbers of this same
     * prefix, so events and call functions must be kept apart by their group.
     */
    public static final int ControllerSyncPage_kEventControlSyncPageStart = 1;

    /**
     * Marker for the two page-sync events.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerSyncPageControllerSyncPageEvent {
    }


    /**
     * 页面操作
     */
    public static final int ControllerSyncPage_kActionSkip = 0;
    /**
     * Page actions run from 0 to 12, with Skip at 0. No action is reserved as an empty value, so
     * an int left at zero reads as Skip.
     */
    public static final int ControllerSyncPage_kActionBeforeStep = 1;
    public static final int ControllerSyncPage_kActionActive = 2;
    public static final int ControllerSyncPage_kActionLogin = 3;
    public static final int ControllerSyncPage_kActionBack = 4;
    public static final int ControllerSyncPage_kActionBindSuccess = 5;
    public static final int ControllerSyncPage_kActionSwitchCustomLayout = 6;
    public static final int ControllerSyncPage_kActionSwitchDefaultLayout = 7;
    public static final int ControllerSyncPage_kActionSwapContent = 8;
    public static final int ControllerSyncPage_kActionBind = 9;
    public static final int ControllerSyncPage_kActionContactSales = 10;
    public static final int ControllerSyncPage_kActionPurchase = 11;
    public static final int ControllerSyncPage_kActionCommercialBack = 12;

    /**
     * Marker for the page actions 0 to 12.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerSyncPageAction {
    }

    /**
     * 当前页面
     */
    public static final int ControllerSyncPage_kPageUnknown = 0;
    /**
     * Pages run from 0 to 10. Unknown is 0 and a separate None page sits at 5, so an unset int
     * reads as Unknown, and None only appears when 5 is set explicitly.
     */
    public static final int ControllerSyncPage_kPageGuide = 1;
    public static final int ControllerSyncPage_kPageTrial = 2;
    public static final int ControllerSyncPage_kPageActive = 3;
    public static final int ControllerSyncPage_kPageBind = 4;
    public static final int ControllerSyncPage_kPageNone = 5;
    public static final int ControllerSyncPage_kPageQuickActive = 6;
    public static final int ControllerSyncPage_kPageInMeeting = 7;
    public static final int ControllerSyncPage_kPageContactSales = 8;
    public static final int ControllerSyncPage_kPageActivationCode = 9;
    /**
     * ActivationCode (9) and ActiveCode (10) are separate values despite their similar names, so
     * matching on one does not cover the other.
     */
    public static final int ControllerSyncPage_kPageActiveCode = 10;

    /**
     * Marker for the current-page values 0 to 10.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerSyncPageControllerSyncCurrentPage {
    }

    /**
     * 房间控制相关接口
     */
    /**
     * 初始化设备控制模型
     */
    public static final int RoomsDeviceControl_kCallFuncInitRoomsDeviceControlModel = 0;
    /**
     * 上报设备信息
     */
    public static final int RoomsDeviceControl_kCallFuncReportRoomsDeviceInfo = 1;
    /**
     * Device-control call functions run consecutively from 0 to 38. Report, query, get and set
     * entries are interleaved, so no sub-range belongs to one kind of call.
     */
    public static final int RoomsDeviceControl_kCallFuncReportRoomsSystemInfo = 2;
    public static final int RoomsDeviceControl_kCallFuncReportRoomsMeetingBusiness = 3;
    public static final int RoomsDeviceControl_kCallFuncReportRoomsBehavior = 4;
    public static final int RoomsDeviceControl_kCallFuncGetReportEnable = 5;
    public static final int RoomsDeviceControl_kCallFuncReportCommandInvokeResult = 6;
    public static final int RoomsDeviceControl_kCallFuncReportRoomsInfoNow = 7;
    public static final int RoomsDeviceControl_kCallFuncGetCommandMessageId = 8;
    public static final int RoomsDeviceControl_kCallFuncGetDeviceDetailedInfo = 9;
    public static final int RoomsDeviceControl_kCallFuncGetPublicCertInfo = 10;
    public static final int RoomsDeviceControl_kCallFuncGetSystemInfo = 11;
    public static final int RoomsDeviceControl_kCallFuncDeviceInfoCompleted = 12;
    public static final int RoomsDeviceControl_kCallFuncCheckAccountExpired = 13;
    public static final int RoomsDeviceControl_kCallFuncQueryMeetingScheduleStatus = 14;
    public static final int RoomsDeviceControl_kCallFuncGetMeetingScheduleStatus = 15;
    public static final int RoomsDeviceControl_kCallFuncReportUpgradeResultForAnalysis = 16;
    public static final int RoomsDeviceControl_kCallFuncRecordUpgradeCommandId = 17;
    public static final int RoomsDeviceControl_kCallFuncInitReportLoopTimer = 18;
    public static final int RoomsDeviceControl_kCallFuncResetWinDetour = 19;
    public static final int RoomsDeviceControl_kCallFuncReportControllerPaired = 20;
    public static final int RoomsDeviceControl_kCallFuncQueryCertificated = 21;
    public static final int RoomsDeviceControl_kCallFuncGetUnidentifySwitch = 22;
    public static final int RoomsDeviceControl_kCallFuncSetAuthTaskId = 23;
    /**
     * RoomsDeviceControl_kCallFuncInit is 24, distinct from InitRoomsDeviceControlModel at 0 and
     * InitReportLoopTimer at 18; the three init-named codes are separate values.
     */
    public static final int RoomsDeviceControl_kCallFuncInit = 24;
    /**
     * Getters and setters come in adjacent pairs here, getter first: camera frame mode at 25 and
     * 26, and low-light config at 27 and 28.
     */
    public static final int RoomsDeviceControl_kCallFuncGetCameraFrameMode = 25;
    public static final int RoomsDeviceControl_kCallFuncSetCameraFrameMode = 26;
    public static final int RoomsDeviceControl_kCallFuncGetLowLightRoomsCfg = 27;
    public static final int RoomsDeviceControl_kCallFuncSetLowLightRoomsCfg = 28;
    public static final int RoomsDeviceControl_kCallFuncCheckAndReAuthorize = 29;
    /**
     * 上报网络信息
     */
    public static final int RoomsDeviceControl_kCallFuncReportRoomsNetworkInfo = 30;
    /**
     * 上报麦克风设备信息
     */
    public static final int RoomsDeviceControl_kCallFuncReportMicDeviceInfo = 31;
    /**
     * 查询设备是否在黑屏
     */
    public static final int RoomsDeviceControl_kCallFuncIsDeviceInBlackPicture = 32;
    /**
     * 上报 Rooms 状态
     */
    public static final int RoomsDeviceControl_kCallFuncReportRoomsStatus = 33;
    /**
     * 上报设备断开次数
     */
    public static final int RoomsDeviceControl_kCallFuncDeviceDisconnectCount = 34;
    /**
     * 系统睡眠状态变化
     */
    public static final int RoomsDeviceControl_kCallFuncSystemSleepStateChange = 35;
    /**
     * 获取数据上报的设备信息
     */
    public static final int RoomsDeviceControl_kCallFuncGetDataReportDeviceInfo = 36;
    /**
     * 立即上报电脑信息
     */
    public static final int RoomsDeviceControl_kCallFuncReportComputerInfoImmediately = 37;
    /**
     * 认证到期查询
     */
    public static final int RoomsDeviceControl_kCallFuncCheckExpired = 38;

    /**
     * Marker for the device-control call functions 0 to 38.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceControlRoomsDeviceControlCallFunc {
    }

    /**
     * 房间控制事件
     */
    /**
     * 重启应用
     */
    public static final int RoomsDeviceControl_kEventCommandRestartApp = 1;
    /**
     * 重启系统
     */
    public static final int RoomsDeviceControl_kEventCommandRebootSystem = 2;
    /**
     * 系统重启完成
     */
    public static final int RoomsDeviceControl_kEventCommandRebootSystemComplete = 3;
    /**
     * 设备登出
     */
    public static final int RoomsDeviceControl_kEventLogOut = 4;
    /**
     * 解绑账户
     */
    public static final int RoomsDeviceControl_kEventCommandUnBindAccount = 5;
    /**
     * 解绑登出
     */
    public static final int RoomsDeviceControl_kEventCommandUnBindLogOut = 6;
    /**
     * 获取设备信息通知
     */
    public static final int RoomsDeviceControl_kEventOnDeviceInfoCompleted = 7;
    /**
     * 远端解绑终端
     */
    public static final int RoomsDeviceControl_kEventCommandDeviceUnbind = 8;
    /**
     * 日程状态
     */
    public static final int RoomsDeviceControl_kEventScheduleStatus = 9;
    /**
     * Device 帐号删除，Rooms 退出
     */
    public static final int RoomsDeviceControl_kEventCommandAccountDeleted = 10;
    /**
     * 设备检查配置变化
     */
    public static final int RoomsDeviceControl_kEventDeviceCheckConfigChanged = 11;
    /**
     * notify to execute system reboot action,
     * just like RoomsDeviceControl_kEventCommandRebootSystem
     */
    public static final int RoomsDeviceControl_kEventExecuteSystemReboot = 12;
    /**
     * OnReceivedCmd
     */
    public static final int RoomsDeviceControl_kEventOnReceivedCmd = 13;
    /**
     * Controller Unbind
     */
    public static final int RoomsDeviceControl_kEventCommandControllerUnbind = 14;
    /**
     * 认证查询结果回调
     */
    public static final int RoomsDeviceControl_kEventQueryCertificatedResult = 15;
    /**
     * 低光照配置变化
     */
    public static final int RoomsDeviceControl_kEventLowLightRoomsCfgChange = 16;
    /**
     * 云录制通知
     */
    public static final int RoomsDeviceControl_kEventCommandCloudRecordNotify = 17;
    /**
     * 特殊设备 SDK 检查结果
     */
    public static final int RoomsDeviceControl_kEventRoomsSpecialDeviceSDKCheckResult = 18;
    /**
     * 临时登出
     */
    public static final int RoomsDeviceControl_kEventCommandTempLogout = 19;
    /**
     * 告警规则变化通知
     */
    public static final int RoomsDeviceControl_kEventAlarmRuleChangeNotify = 20;

    /**
     * Device-control events run from 1 to 20 with no 0, unlike the device-control call functions,
     * which begin at 0. The same number names different things across the two groups; for example,
     * 5 is CommandUnBindAccount as an event and GetReportEnable as a call function.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceControlRoomsDeviceControlEvent {
    }


    /**
     * 设备问题相关接口
     */

    /**
     * 获取问题识别配置列表
     */
    public static final int RoomsDeviceIssue_kCallGetIssueConfig = 0;
    /**
     * 上报问题
     */
    public static final int RoomsDeviceIssue_kCallReportIssue = 1;
    /**
     * 获取检测能力
     */
    public static final int RoomsDeviceIssue_kCallGetReportIusseAbility = 2;

    /**
     * 获取问题提示时间
     */
    public static final int RoomsDeviceIssue_kCallGetIssueDeviceToastDuration = 3;
    /**
     * 缓存分析数据
     */
    public static final int RoomsDeviceIssue_kCallFuncCacheIssueReportInput = 4;
    /**
     * 获取分析数据
     */
    public static final int RoomsDeviceIssue_kCallFuncGetIssueReportInputCache = 5;
    /**
     * 清除分析数据缓存
     */
    public static final int RoomsDeviceIssue_kCallFuncClearIssueReportInputCache = 6;
    /**
     * 获取麦克风可用
     */
    public static final int RoomsDeviceIssue_kCallFuncGetMicAvailable = 7;
    /**
     * 获取麦克风可访问和可用
     */
    public static final int RoomsDeviceIssue_kCallFuncGetMicAccessibleAndAvailable = 8;
    /**
     * 获取扬声器可用
     */
    public static final int RoomsDeviceIssue_kCallFuncGetSpeakerAvailable = 9;
    /**
     * 获取摄像头可用
     */
    public static final int RoomsDeviceIssue_kCallFuncGetCameraAvailable = 10;
    /**
     * 获取摄像头可访问和可用
     */
    public static final int RoomsDeviceIssue_kCallFuncGetCameraAccessibleAndAvailable = 11;
    /**
     * 检测当前问题状态
     */
    public static final int RoomsDeviceIssue_kCallFuncCheckState = 12;
    /**
     * 判定设备是否可以上报problem
     */
    public static final int RoomsDeviceIssue_kCallFuncGetDeviceValid = 13;

    /**
     * Device-issue call functions run from 0 to 13. The first four, 0 to 3, use the
     * RoomsDeviceIssue_kCall prefix and the rest RoomsDeviceIssue_kCallFunc, so a prefix search
     * has to cover both.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceIssueRoomsDeviceIssueCallFunc {
    }


    /**
     * 设备问题事件
     */
    /**
     * 上报问题结果回调
     */
    public static final int RoomsDeviceIssue_kEventReportResult = 1;
    /**
     * 上报问题能力变化
     */
    public static final int RoomsDeviceIssue_kEventReportIssueAbilityChange = 2;
    /**
     * 麦克风设备可用性变化
     */
    public static final int RoomsDeviceIssue_kEventMicConnectStatusChange = 3;
    /**
     * 扬声器设备可用性变化
     */
    public static final int RoomsDeviceIssue_kEventSpeakerConnectStatusChange = 4;
    /**
     * 摄像头设备可用性变化
     */
    public static final int RoomsDeviceIssue_kEventCameraConnectStatusChange = 5;
    /**
     * 数据上报设备不可用
     */
    public static final int RoomsDeviceIssue_kEventDataReportDeviceUnavailable = 6;

    /**
     * Device-issue events run from 1 to 6 with no 0, so a zero-initialised field matches none of
     * them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceIssueRoomsDeviceIssueEvent {
    }


    /**
     * Rooms 安卓平台摄像头类型
     */
    /**
     * 内置摄像头
     */
    public static final int RoomsAndroidPlatformSdk_DEVICE_TYPE_INTERNAL_CAMERA = 0;

    /**
     * USB 摄像头
     */
    public static final int RoomsAndroidPlatformSdk_DEVICE_TYPE_USB_CAMERA = 1;

    /**
     * HDMI 输入
     */
    public static final int RoomsAndroidPlatformSdk_DEVICE_TYPE_HDMI_INPUT = 2;

    /**
     * 其他
     */
    public static final int RoomsAndroidPlatformSdk_DEVICE_TYPE_OTHER = 3;

    /**
     * Camera types run from 0 to 3, with INTERNAL_CAMERA at 0, which is what an unset int field
     * reads as. OTHER at 3 is the last named type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsAndroidPlatformSdkRoomsAndroidCameraType {
    }

    /**
     * Rooms 特有 SDK
     */

    /**
     * Set call status to platform
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunSetCallStatusToPlatform = 1;

    /**
     * Open Android System Settings
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunOpenSystemSetting = 2;

    /**
     * Show rooms privacy icon
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunShowPrivacyView = 3;

    /**
     * Open Android WLAN Settings
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunOpenSystemWifiSetting = 4;

    /**
     * Open Android Audio Settings
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunOpenSystemAudioSetting = 5;

    /**
     * Open Android Network Settings
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunOpenNetworkSetting = 6;

    /**
     * Open Android Debug Tool
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunOpenDebugTool = 7;

    /**
     * sync pair status
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunSyncPairStatusToPlatform = 8;

    /**
     * check camera is integrate device
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunMatchCameraNameList = 9;

    /**
     * check whether system SDK is supported
     */
    public static final int RoomsAndroidPlatformSdk_kCallFuncIsSupportSystemSDK = 10;

    /**
     * get running info
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunGetRunningInfo = 11;

    /**
     * check system mute status
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunSystemMuteStatus = 12;

    /**
     * get audio input devices
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunGetAudioInputDevices = 14;

    /**
     * get audio output devices
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunGetAudioOutputDevices = 13;

    /**
     * select audio input device
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunSelectAudioInputDevice = 16;

    /**
     * select audio output device
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunSelectAudioOutputDevice = 15;

    /**
     * get camera list
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunGetCameraList = 17;

    /**
     * get audio input device info
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunGetAudioInputDeviceInfo = 18;

    /**
     * get audio output device info
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunGetAudioOutputDeviceInfo = 19;

    /**
     * get usb camera info
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunGetUsbCameraInfo = 20;

    /**
     * get device public certificate
     */
    public static final int RoomsAndroidPlatformSdk_kCallFuncGetDevicePublicCertificate = 21;

    /**
     * set camera status to platform
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunSetCameraStatusToPlatform = 22;

    /**
     * get rooms baseInfo
     */
    public static final int RoomsAndroidPlatformSdk_kCallFunGetBaseInfo = 0;

    /**
     * Platform SDK call functions cover 0 to 22, and GetBaseInfo takes 0 even though it is
     * declared last. The audio device pairs are declared in swapped order, output list 13 after
     * input list 14 and output select 15 after input select 16, while the device info queries at
     * 18 and 19 put input first.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsAndroidPlatformSdkRoomsAndroidPlatformSdkCallFunc {
    }

    /**
     * Rooms 特有 SDK
     */
    /**
     * Event kEventCallbackExportSystemLog
     */
    public static final int RoomsAndroidPlatformSdk_kEventCallbackExportSystemLog = 0;

    /**
     * Event kEventCallbackInstallApp
     */
    public static final int RoomsAndroidPlatformSdk_kEventCallbackInstallApp = 1;

    /**
     * Event  RoomsAndroidPlatformSdk_kEventCallbackUpgradeFirmware
     */
    public static final int RoomsAndroidPlatformSdk_kEventCallbackUpgradeFirmware = 2;

    /**
     * Event kEventCallbackConnectHostInfoToSystem
     */
    public static final int RoomsAndroidPlatformSdk_kEventCallbackConnectHostInfoToSystem = 3;

    /**
     * Event kEventMotionSensorChanged
     */
    public static final int RoomsAndroidPlatformSdk_kEventMotionSensorChanged = 4;

    /**
     * Event kEventBroadcastControllerConnectStatusChanged
     */
    public static final int RoomsAndroidPlatformSdk_kEventBroadcastControllerConnectStatusChanged = 5;

    /**
     * Event kEventSystemScreenStatusChanged
     */
    public static final int RoomsAndroidPlatformSdk_kEventSystemScreenStatusChanged = 6;

    /**
     * Event kEventOpenSystemSetting
     */
    public static final int RoomsAndroidPlatformSdk_kEventOpenSystemSetting = 7;

    /**
     * Event kEventUsbDeviceChange
     */
    public static final int RoomsAndroidPlatformSdk_kEventUsbDeviceChange = 8;

    /**
     * Event RoomsAndroidPlatformSdk_kEventHomePageVisibleChange
     */
    public static final int RoomsAndroidPlatformSdk_kEventHomePageVisibleChange = 9;

    /**
     * Platform SDK events run from 0 to 9 in declaration order. 0 is ExportSystemLog, so an unset
     * int field compares equal to that event.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsAndroidPlatformSdkRoomsAndroidPlatformSdkEvent {
    }
}
