/*
 * Declares the numeric ids for hardware sharing: calls and events of an HDMI/HID share module, a
 * hardware helper and a device strategy module, plus HID connection states and disconnect reasons.
 * Each annotation-headed group restarts at 0, so equal values in different groups are distinct
 * ids; CommonHdmi_kEventHDMINotify and HardwareHelper_kCallFuncCameraAdd are both 0, for example.
 * The annotations have no members and SOURCE retention, so nothing about them reaches runtime.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.hdmi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * CommonHdmi call ids run from 0 to 21 with no gap, but 13 is declared before 12, so source
     * order does not follow value order; the next unused value is 22.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonHdmiCommonHdmiCallFunc {}

    // 初始化HDMI设备服务
    public static final int CommonHdmi_kCallFuncInitHDMIDevice  = 0;

    // 切换HDMI设备
    public static final int CommonHdmi_kCallFuncSwitchHDMIDevice  = 1;

    // 预约快速会议
    public static final int CommonHdmi_kCallFuncScheduleQucikMeeting  = 2;

    // 设置快速会议号
    public static final int CommonHdmi_kCallFuncSetQuickHDMIMeetingID  = 3;

    // 校验快速会议号
    public static final int CommonHdmi_kCallFuncCheckQuickHDMIMeetingID  = 4;

    // 判断是否是HDMI共享
    public static final int CommonHdmi_kCallFuncCheckIsHDMISharing  = 5;

    // 开启HDMI共享二次确认
    public static final int CommonHdmi_kCallFuncPushSharing  = 6;

    // 获取HDMI设备信息
    public static final int CommonHdmi_kCallFuncGetHdmiDeviceInfo  = 7;

    // 判断HDMI设备是否是无线Hid设备
    public static final int CommonHdmi_kCallFuncCheckIsHidDeviceWireless  = 8;

    // 发送HDMI共享
    public static final int CommonHdmi_kCallFuncPushHDMIShare  = 9;

    // 发送HDMI共享音频
    public static final int CommonHdmi_kCallFuncPushHDMIAudioShare  = 10;

    // 当前hid设备是否支持音频共享
    public static final int CommonHdmi_kCallFuncIsSupportAudioShare  = 11;

    // Android 开启二次确认逻辑
    public static final int CommonHdmi_kCallFuncPushContentShare  = 13;

    // 当前是否正在开启硬件的音频共享
    public static final int CommonHdmi_kCallFuncIsSharingAudio  = 12;

    // 用于判断当前设备是否支持高分辨率的wifi投屏
    public static final int CommonHdmi_kCallFuncCheckSupportHighResolutionLocalCast  = 14;

    // 使用本地投屏的方式开启HDMI共享
    public static final int CommonHdmi_kCallFuncPushHDMIShareWithLocal  = 15;

    // 设置当前需要关闭声音状态
    public static final int CommonHdmi_kCallSetAudioNeedCloseState  = 16;

    // 是否是已经认证的推摄像头
    public static final int CommonHdmi_kCallFuncIsCertifiedCastCamera  = 17;

    // 是否允许投摄像头
    public static final int CommonHdmi_kCallFuncIsAllowCastCamera  = 18;

    // 设置是否支持双共享（视频+音频）
    public static final int CommonHdmi_kCallFuncSetLocalShareAudioState  = 19;

    // 重置当前的HidDevice设备
    public static final int CommonHdmi_kCallFuncResetCurrentHidDevice  = 20;

    // 获取当前摄像头是否带麦克风
    public static final int CommonHdmi_kCallFuncIsCameraWithAudio  = 21;

    /**
     * CommonHdmi event ids run from 0 to 6 and reuse the numbers of the call ids above, so the
     * same number names a call or an event depending on the group it is read as.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonHdmiCommonHdmiEvent {}

    // Hid 设备异常事件，包括：视频设备连接失败/音频设备连接失败/信号传输失败等
    public static final int CommonHdmi_kEventHDMINotify  = 0;

    // 未使能屏幕共享时，推送共享提示
    public static final int CommonHdmi_kEventHDMINotifyPushSharing  = 1;

    // 硬件共享成功后通知出来 Android 专用
    public static final int CommonHdmi_kEventHDMISharingSuccess  = 2;

    // hdmi设备状态变化Tips
    public static final int CommonHdmi_kEventHDMITipsToast  = 3;

    // Android Hdmi无权限时通知出来
    public static final int CommonHdmi_kEventAndroidHDMIUnAuth  = 4;

    // HID设备的状态改变 连接 / 断开
    public static final int CommonHdmi_kEventHDMIAudioStatusUpdate  = 5;

    // Hid设备的音频列表更新
    public static final int CommonHdmi_kEventHDMIAudioListUpdate  = 6;

    /**
     * HID device states run from 0 to 2. Because 0 is unknown, an int field that was never
     * assigned, which Java sets to 0, reads as the unknown state rather than as connected or
     * disconnected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonHdmiHidDeviceHDMIState {}

    // HID设备的未知状态
    public static final int CommonHdmi_kStateUnknown  = 0;

    // HID设备状态为连接
    public static final int CommonHdmi_kStateConnected  = 1;

    // HID设备状态为断开
    public static final int CommonHdmi_kStateDisConnected  = 2;

    /**
     * Disconnect reason 0 means no reason, which is also what an unassigned int field holds.
     * Values 1 to 3 distinguish a removed device, detection stopped by this side, and loss of
     * video data.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonHdmiHidDeviceDisconnectReason {}

    // Hid设备状态的未知原因
    public static final int CommonHdmi_kReasonNone  = 0;

    // Hid设备状态断开时应该是正常移除的
    public static final int CommonHdmi_kReasonRemoveDevice  = 1;

    // Hid设备被断开的时候，是主动停止检测引起的
    public static final int CommonHdmi_kReasonStopCheckBySelf  = 2;

    // Hid设备断开是因为没有可用的视频数据
    public static final int CommonHdmi_kReasonRemoveHDMI  = 3;

    /**
     * HardwareHelper call ids run from 0 to 8, and numeric order is not call order: Init is 5,
     * while the camera and mic reports take 0 and 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHardwareHelperHardwareHelperCallFunc {}

    // 摄像头设备状态上报
    public static final int HardwareHelper_kCallFuncCameraAdd  = 0;

    // MIC设备状态上报
    public static final int HardwareHelper_kCallFuncMicAdd  = 1;

    // 开始检测HID设备，之后会持续上报HID设备状态
    public static final int HardwareHelper_kCallFuncStartCheckHidDevice  = 2;

    // 停止检测HID设备，之后不会持续上报HID设备状态
    public static final int HardwareHelper_kCallFuncStopCheckHidDevice  = 3;

    // 上报当前摄像头是否是一个HID硬件设备以及其摄像头可用的分辨率列表
    public static final int HardwareHelper_kCallFuncIsHidDevice  = 4;

    // HardwareList Init 需要在业务逻辑一开始加载时调用
    public static final int HardwareHelper_kCallFuncInit  = 5;

    // 开始检测GPU
    public static final int HardwareHelper_kCallFuncStartCheckGPUUsage  = 6;

    // 配置检测信息 DeviceStrategy_kCallFuncCheckDeviceStrategy 的前置检查方法
    public static final int HardwareHelper_kCallFuncUpdateHardwareConfigAllowList  = 7;

    // 获取麦克风的HardwareId 信息
    public static final int HardwareHelper_kCallFuncRequestMicHardwareId  = 8;

    /**
     * HardwareHelper event ids run from 0 to 6. Values 0, 1, 5 and 6 split HDMI video and HDMI
     * audio into separate state events and hardware-change events, so a listener that tracks both
     * media handles two ids for each.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHardwareHelperHardwareHelperEvent {}

    // HDMI视频状态变化
    public static final int HardwareHelper_kEventHardwareHelperHDMIVideoState  = 0;

    // HDMI音频状态变化
    public static final int HardwareHelper_kEventHardwareHelperHDMIAudioState  = 1;

    // 当前设备是否是HID设备
    public static final int HardwareHelper_kEventHardwareHelperIsHidDevice  = 2;

    // HDMI启动检测
    public static final int HardwareHelper_kEventHardwareHelperHDMIStartCheck  = 3;

    // HardwareHelper GPU 检测
    public static final int HardwareHelper_kEventHardwareHelperGPUUsageCheck  = 4;

    // hdmi 的视频硬件状态改变
    public static final int HardwareHelper_kEventHardwareHelperHDMIVideoHardwareChanged  = 5;

    // hdmi 的音频硬件状态改变
    public static final int HardwareHelper_kEventHardwareHelperHDMIAudioHardwareChanged  = 6;

    /**
     * DeviceStrategy call ids run from 0 to 4. Call 2 is the variant of 1 that skips the
     * pre-check, and 4 asks the same high-resolution cast question as CommonHdmi call 14, under
     * its own number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceStrategyDeviceStrategyCallFunc {}

    // 开始设备信息检测分析
    public static final int DeviceStrategy_kCallFuncCheckDeviceStrategy  = 0;

    // 开始设备信息检测分析
    public static final int DeviceStrategy_kCallFuncStartDeviceStrategy  = 1;

    // 开始设备信息检测分析，不做前置检查
    public static final int DeviceStrategy_kCallFuncStartDeviceStrategyWithoutCheck  = 2;

    // 上报本地GPU检测结果
    public static final int DeviceStrategy_kCallFuncGPUUsageCheck  = 3;

    // 用于判断当前设备是否支持高分辨率的wifi投屏
    public static final int DeviceStrategy_kCallFuncCheckDeviceSupportHighResolutionLocalCast  = 4;

    /**
     * DeviceStrategy events are numbered in their own sequence from 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceStrategyDeviceStrategyEvent {}

    /**
     * This is event 0, which is distinct from DeviceStrategy call 0 despite the equal number.
     */
    public static final int DeviceStrategy_kEventDeviceStrategyChanged  = 0;

    /**
     * The next free DeviceStrategy event id is 2.
     */
    public static final int DeviceStrategy_kEventStrategyLocalChecked  = 1;

}
