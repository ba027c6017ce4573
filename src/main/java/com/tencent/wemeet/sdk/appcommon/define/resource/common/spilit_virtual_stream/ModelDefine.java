/*
 * Lists the integer codes for the SpilitVirtualStream model. It has four event IDs for updates the
 * model subscribes to: device enable, virtual streams, split-device changes and a virtual stream
 * being taken down. It also has fourteen call IDs it provides, covering split-mode support checks,
 * the multi-device camera list, main-camera and selection queries, debug listings and the
 * request-track-mode flags. Each group is closed by a SOURCE-retained @IntDef so lint can check
 * annotated ints. The class has no methods or state.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.spilit_virtual_stream;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    //
    // modelName: SpilitVirtualStream
    //
    // 订阅过来的事件
    //
    /**
     * 更新是否有分离
     */
    public static final int SpilitVirtualStream_kEventUpdateDeviceEnable = 1;
    /**
     * 虚拟流更新
     */
    public static final int SpilitVirtualStream_kEventVirtualStreamsUpdate = 2;
    /**
     * 分离设备更新
     */
    public static final int SpilitVirtualStream_kEventSpliteDeviceUpdate = 3;
    /**
     * 虚拟流下播
     */
    public static final int SpilitVirtualStream_kEventRemoveMultiStream = 4;

    /**
     * 订阅过来的事件
     */
    @IntDef({SpilitVirtualStream_kEventUpdateDeviceEnable,SpilitVirtualStream_kEventVirtualStreamsUpdate,SpilitVirtualStream_kEventSpliteDeviceUpdate,SpilitVirtualStream_kEventRemoveMultiStream
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpilitVirtualStreamSpilitVirtualStreamEvent{}

    /**
     * 获取设备是否支持分离模式
     */
    public static final int SpilitVirtualStream_kCallFuncGetCurDeviceIsSupportSpilitMode = 1;
    /**
     * 刷新当前多设备列表
     */
    public static final int SpilitVirtualStream_kCallFuncFlushGetCurMultiDeviceList = 2;
    /**
     * 获取当前是否是分离模式和设备Id是否有效
     */
    public static final int SpilitVirtualStream_kCallFuncGetCurSpilitCameraModeAndIsDeviceEnable = 3;
    /**
     * 获取是否是主摄
     */
    public static final int SpilitVirtualStream_kCallFuncGetIsMainCamera = 4;
    /**
     * 获取是否选中分离流
     */
    public static final int SpilitVirtualStream_kCallFuncGetCurSelectIsSpilitCameraMode = 5;
    /**
     * 会议中是否支持分离模式
     */
    public static final int SpilitVirtualStream_kCallFuncGetCurMeetingIsSupportSpilitMode = 6;
    /**
     * 是否是定制模式
     */
    public static final int SpilitVirtualStream_kCallFuncGetCurMeetingIsCustomLayoutMode = 7;
    /**
     * SDK 是否支持分离
     */
    public static final int SpilitVirtualStream_kCallFuncGetCurDeviceIsSupportSDKSpilitMode = 8;
    /**
     * 当前设备是否支持分离模式(传设备ID)
     */
    public static final int SpilitVirtualStream_kCallFuncGetCameraDeviceIsSupportSpilit = 9;
    /**
     * 当前多摄信息
     */
    public static final int SpilitVirtualStream_kCallFuncGetCurDebugMultiCameraListInfo = 10;
    /**
     * 隐藏非调试选项
     */
    public static final int SpilitVirtualStream_kCallFuncFilterShouldDisplayCameraList = 11;
    /**
     * 进入会议第一次是打开主摄还是分离
     */
    public static final int SpilitVirtualStream_kCallFuncGetFirstSelectSpilitMode = 12;
    /**
     * 获取请求分离轨道模式的状态值
     */
    public static final int SpilitVirtualStream_kCallFuncGetRequestSpilitTrackModeFlags = 13;
    /**
     * 校验并更新请求分离轨道模式的状态值
     */
    public static final int SpilitVirtualStream_kCallFuncCheckAndUpdateRequestSpilitTrackModeFlags = 14;

    /**
     * 提供的调用
     */
    @IntDef({SpilitVirtualStream_kCallFuncGetCurDeviceIsSupportSpilitMode,SpilitVirtualStream_kCallFuncFlushGetCurMultiDeviceList,SpilitVirtualStream_kCallFuncGetCurSpilitCameraModeAndIsDeviceEnable,SpilitVirtualStream_kCallFuncGetIsMainCamera,SpilitVirtualStream_kCallFuncGetCurSelectIsSpilitCameraMode,SpilitVirtualStream_kCallFuncGetCurMeetingIsSupportSpilitMode,SpilitVirtualStream_kCallFuncGetCurMeetingIsCustomLayoutMode,SpilitVirtualStream_kCallFuncGetCurDeviceIsSupportSDKSpilitMode,SpilitVirtualStream_kCallFuncGetCameraDeviceIsSupportSpilit,SpilitVirtualStream_kCallFuncGetCurDebugMultiCameraListInfo,SpilitVirtualStream_kCallFuncFilterShouldDisplayCameraList,SpilitVirtualStream_kCallFuncGetFirstSelectSpilitMode,SpilitVirtualStream_kCallFuncGetRequestSpilitTrackModeFlags,SpilitVirtualStream_kCallFuncCheckAndUpdateRequestSpilitTrackModeFlags
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpilitVirtualStreamSpilitVirtualStreamCallFunc{}

}
