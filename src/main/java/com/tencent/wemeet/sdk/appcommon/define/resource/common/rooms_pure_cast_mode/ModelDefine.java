/*
 * Holds the integer codes for the PureCastMode model. There are three event IDs for updates the
 * model subscribes to and six call IDs it provides, such as reading or updating cast mode, reading
 * feature switches and syncing to the backend. Each group is closed by an @IntDef so lint can
 * check any int annotated with it. The class holds only constants and annotations, with no methods
 * or state.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.rooms_pure_cast_mode;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    //
    // modelName: PureCastMode
    //
    // 订阅过来的事件
    //
    /**
     * 切换PureCastMode
     */
    public static final int PureCastMode_kEventUpdatePureCastModeSwitch = 1;
    /**
     * 特性开关更新
     */
    public static final int PureCastMode_kEventUpdatePureCastModeFeatureEnable = 2;
    /**
     * 设备检测提醒开关更新
     */
    public static final int PureCastMode_kEventUpdatePureCastModeCheckDeviceAlertEnable = 3;

    /**
     * 订阅过来的事件
     */
    @IntDef({PureCastMode_kEventUpdatePureCastModeSwitch,PureCastMode_kEventUpdatePureCastModeFeatureEnable,PureCastMode_kEventUpdatePureCastModeCheckDeviceAlertEnable
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPureCastModePureCastModeEvent{}

    /**
     * 获取是否是cast流程
     */
    public static final int PureCastMode_kCallFuncGetIsPureCastMode = 1;
    /**
     * 更新是否是cast
     */
    public static final int PureCastMode_kCallFuncUpdatePureCastMode = 2;
    /**
     * 获取某个特性开关
     */
    public static final int PureCastMode_kCallFuncGetPureCastFeatureEnable = 3;
    /**
     * 同步特性到后台
     */
    public static final int PureCastMode_kCallFuncUpdatePureCastCommonDBToBackend = 4;
    /**
     * 获取特性false alert开关
     */
    public static final int PureCastMode_kCallFuncGetPureCastCheckDeviceAlertEnable = 5;
    /**
     * 获取退出会议导致的更新
     */
    public static final int PureCastMode_kCallFuncGetCurIsUpdatingByLeaveMeeting = 6;

    /**
     * 提供的调用
     */
    @IntDef({PureCastMode_kCallFuncGetIsPureCastMode,PureCastMode_kCallFuncUpdatePureCastMode,PureCastMode_kCallFuncGetPureCastFeatureEnable,PureCastMode_kCallFuncUpdatePureCastCommonDBToBackend,PureCastMode_kCallFuncGetPureCastCheckDeviceAlertEnable,PureCastMode_kCallFuncGetCurIsUpdatingByLeaveMeeting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPureCastModePureCastModeCallFunc{}

}
