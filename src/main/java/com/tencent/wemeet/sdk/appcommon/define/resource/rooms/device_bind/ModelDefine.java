/*
 * Defines int codes for two binding models. The rooms device model has events 0–6 and call
 * functions 0–15. The controller model has events 0–8, call functions 0–11, and loading and
 * bind-control action values. Every value is a compile-time constant inlined into callers. The
 * empty annotation after each group has source retention only, so group membership rests on naming
 * alone.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.device_bind;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int RoomsDeviceBind_kEventOnGetQrcodeUrl = 0;  // 获取二维码地址
    public static final int RoomsDeviceBind_kEventOnScanQrcodeResult = 1;  // 扫码结果
    public static final int RoomsDeviceBind_kEventGenerateHardwareFingerprintInfoResult = 2;  // 产生硬件指纹结果
    public static final int RoomsDeviceBind_kEventDeviceValidTimeChange = 3;  // 通知设备新的最大有效时间，即最大可到期时间
    public static final int RoomsDeviceBind_kEventDeviceUnbind = 4;  // 设备被解绑
    public static final int RoomsDeviceBind_kEventSpecialDeviceBindStatusChanged = 5;  // 特殊设备绑定状态变更通知
    /**
     * Rooms device events run 0–6, so the next free event number is 7.
     */
    public static final int RoomsDeviceBind_kEventDeviceServiceValidTimeChange = 6;  // services相关常用属性变化

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceBindRoomsDeviceBindEvent {
    }

    /**
     * Rooms device call IDs run 0–15 without gaps, separate from the event numbering above.
     */
    public static final int RoomsDeviceBind_kCallFuncQueryQrcodeUrl = 0;  // 查询二维码地址
    public static final int RoomsDeviceBind_kCallFuncQueryScanQrcodeResult = 1;  // 查询扫码结果
    public static final int RoomsDeviceBind_kCallFuncGenerateHardwareFingerprintInfo = 2;  // 产生硬件指纹
    public static final int RoomsDeviceBind_kCallFuncCheckHardwareFingerprint = 3;  // 校验硬件指纹先关信息是否有效，以及是否需要重新产生或者更新
    public static final int RoomsDeviceBind_kCallFuncGetDeviceBindCommonInfo = 4;  // 获取绑定需要的常用信息
    public static final int RoomsDeviceBind_kCallFuncResetDeviceBindCommonInfo = 5;  // 重置绑定常用信息（场景：多次绑定->解绑->再绑定，需要成功完成一次绑定，才允许调用）
    public static final int RoomsDeviceBind_kCallFuncGetWaitingSdkTime = 6;  // 获取当前等待sdk超时时间
    public static final int RoomsDeviceBind_kCallFuncQueryDeviceValidTime = 7;  // 查询最大可到期时间，用于续订/报警多次
    /**
     * Special-device calls are 8, 11 and 12, while their status event is 5, so event and call
     * numbers for one topic don't line up.
     */
    public static final int RoomsDeviceBind_kCallFuncResetSpecialDeviceCommonInfo = 8;  // 重置特殊设备常用数据，用于场外
    public static final int RoomsDeviceBind_kCallFuncIsSelfCheckEntryEnable = 9;  // 判断自检查入口是否可用
    public static final int RoomsDeviceBind_kCallFuncGetCertValidateReqParams = 10;  // 获取默认用户cert和validate协议参数
    public static final int RoomsDeviceBind_kCallFuncQuerySpecialDeviceBindStatus = 11;  // 查询特殊设备(场景like:产测机正式版)的绑定状态,用于管理和绑定内部互斥，和一般设备的绑定互斥=查询当前绑定状态&入口是否可用(查询结果<根据后端推送的消息缓存判断即可>)
    public static final int RoomsDeviceBind_kCallFuncGetSpecialDeviceExpired = 12;  // 获取特殊设备（like:保活设备）可用时间
    public static final int RoomsDeviceBind_kCallFuncGetQrcodeAbilityConfig = 13;  // 获取扫码短连接及嵌套登录配置能力
    public static final int RoomsDeviceBind_kCallFuncQueryDeviceServiceValidTime = 14;  // 查询设备关联其它服务状况，如vst
    public static final int RoomsDeviceBind_kCallFuncGetDeviceServiceExpiredInfo = 15;  // 获取与设备关联服务最大到期时间，如vst

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceBindRoomsDeviceBindCallFunc {
    }

    /**
     * Controller events restart at 0, so this shares 0 with RoomsDeviceBind_kEventOnGetQrcodeUrl.
     * Dispatch must know which model sent a code.
     */
    public static final int ControllerDeviceBind_kEventBindControl = 0;  // 绑定控制
    public static final int ControllerDeviceBind_kEventUnBindControl = 1;  // 解绑定控制
    public static final int ControllerDeviceBind_kEventBindStateChange = 2;  // 绑定状态变化
    public static final int ControllerDeviceBind_kEventUnBindUiClose = 3;  // 解绑定关闭通知
    public static final int ControllerDeviceBind_kEventDeviceBindShowLoading = 4;  // 是否显示loading
    public static final int ControllerDeviceBind_kEventUpdateLoadStateRooms = 5;  // getDeviceServiceValidTime是否成功
    public static final int ControllerDeviceBind_kEventUpdateLoadStateControl = 6;  // getDeviceInfo是否成功(绑定全成功或者失败)
    public static final int ControllerDeviceBind_kEventBindUiUpdate = 7;  // 更新绑定数据
    /**
     * The last controller event is 8, so controller events 0–8 and controller calls 0–11 overlap
     * for 0–8.
     */
    public static final int ControllerDeviceBind_kEventUnSupportBindOptControllerConnected = 8;  // 控制端连接: 是否支持绑定操作

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetControllerDeviceBindControllerDeviceBindEvent {
    }

    public static final int ControllerDeviceBind_kCallFuncBindCtrl = 0;  // 选择绑定控制
    public static final int ControllerDeviceBind_kCallFuncGetDeviceBindInfo = 1;  // 设备绑定信息获取
    public static final int ControllerDeviceBind_kCallFuncBindStateChange = 2;  // 绑定页面状态变化
    public static final int ControllerDeviceBind_kCallFuncUnBindCtrl = 3;  // 解绑定控制
    public static final int ControllerDeviceBind_kCallFunCloseUnbindUi = 4;  // 关闭解绑定界面控制
    public static final int ControllerDeviceBind_kCallFunControllerCanOperate = 5;  // 控制端是否可操作
    public static final int ControllerDeviceBind_kCallFuncGetDeviceBindCanOperate = 6;  // Control本地调用：是否允许和设备端操作，仅允许会议内绑定操作
    public static final int ControllerDeviceBind_kCallFuncGetDeviceBindLoadStatus = 7;  // 获取设备绑定所需状态信息是否获取完成
    /**
     * The Rooms load-state topic is event 5 and call 8, and the Control pair is 6 and 9, so an
     * event ID can't be reused as a call ID for the same topic.
     */
    public static final int ControllerDeviceBind_kCallFuncUpdateLoadStateRooms = 8;  // getDeviceServiceValidTime是否成功
    public static final int ControllerDeviceBind_kCallFuncUpdateLoadStateControl = 9;  // getDeviceInfo是否成功
    public static final int ControllerDeviceBind_kCallFuncGetDeviceExpiredInfo = 10;  // 获取设备过期状态
    public static final int ControllerDeviceBind_kCallFuncUpdateBindUI = 11;  // 更新绑定数据，普通sdk通知时调用

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetControllerDeviceBindControllerDeviceBindFunc {
    }

    /**
     * The load-control group gives each value two names: 1 is refresh and loading, 2 is show and
     * load-failed, and 3 is close here and load-end in the next group. Receivers can tell them
     * apart only by context.
     */
    public static final int ControllerDeviceBind_kActionRefresh = 1;  // 刷新
    public static final int ControllerDeviceBind_kActionLoading = 1;  // 加载中
    public static final int ControllerDeviceBind_kActionShow = 2;  // 显示
    public static final int ControllerDeviceBind_kActionLoadFailed = 2;  // 加载失败
    public static final int ControllerDeviceBind_kActionClose = 3;  // 关闭

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetControllerDeviceBindLoadingControl {
    }

    /**
     * The only member of its group, and equal to kActionClose (3). A Java switch covering both
     * groups cannot list 3 twice, since duplicate case labels do not compile.
     */
    public static final int ControllerDeviceBind_kActionLoadEnd = 3;  // 加载结束

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetControllerDeviceBindBindControl {
    }
}
