/*
 * Integer codes for device-configuration events and call functions. Each group is a run of static
 * int constants followed by an empty annotation kept only in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.device_config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * @brief 设备配置事件
     */
    public static final int DeviceConfig_kDeviceConfigEventUpdateQueryResult                                       = 1;
    /**
     * Event codes here start at 1, but the call codes below start at 0. So 1 is the public-key
     * result as an event and the get call as a function.
     */
    public static final int DeviceConfig_kDeviceConfigEventPublicKeyQueryResult                                    = 2;

    /**
     * @brief 设备配置事件
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceConfigDeviceConfigEvent {

    }

    /**
     * @brief 设备配置调用
     */
    public static final int DeviceConfig_kCallFuncQueryDeviceConfig                                                = 0;
    public static final int DeviceConfig_kCallFuncGetDeviceConfig                                                  = 1;

    /**
     * @brief 设备配置调用
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceConfigDeviceConfigCallFunc {

    }
}
