/*
 * Declares int property ids for a device sensor view model, numbered consecutively from 50000 to
 * 50003, beside an empty annotation that is discarded at compile time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.device;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropDeviceSensorVmDeviceSensorVm {}

    public static final int DeviceSensorVm_kEnableOrientationSensor = 50000;
    public static final int DeviceSensorVm_kEnableAutoRotate = 50001;
    public static final int DeviceSensorVm_kSensorEnable = 50002;
    // 视频源发生变化
    public static final int DeviceSensorVm_kVideoSourceChanged = 50003;
}
