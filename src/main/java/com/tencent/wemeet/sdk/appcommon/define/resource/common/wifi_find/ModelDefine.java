/*
 * Integer codes for a Wi-Fi-find module, one event and two call functions, each set tied to an
 * IntDef annotation kept only in source, so lint can check which set an int comes from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.wifi_find;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @IntDef({
            RoomsWifiFind_kEventBluetoothStateChanged
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsWifiFindWifiFindEvent {
    }

    /**
     * 事件: 蓝牙状态变化
     * 事件参数:
     */
    public static final int RoomsWifiFind_kEventBluetoothStateChanged = 1;

    /**
     * Both sets use the value 1, so an int alone cannot tell an event from a call; only the
     * annotation keeps them apart, and it is dropped at compilation.
     */
    @IntDef({
            RoomsWifiFind_kCallFuncStartNotifyCastCode,
            RoomsWifiFind_kCallFuncStopNotifyCastCode
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsWifiFindCallFunc {
    }

    /**
     * 开始OS投屏暗码通告
     * 入参:
     * 出参:
     */
    public static final int RoomsWifiFind_kCallFuncStartNotifyCastCode = 1;

    /**
     * 停止OS投屏暗码通告
     * 入参:
     * 出参:
     */
    public static final int RoomsWifiFind_kCallFuncStopNotifyCastCode = 2;

}
