/*
 * Defines two sets of int codes: three event codes numbered 1 to 3 and five call-function codes
 * numbered 1 to 5. Each set is bound into an @IntDef with SOURCE retention, so lint can flag an
 * annotated int outside the set, and nothing of the annotation is kept after compilation. The
 * event type is tagged @MainThread and the call type @WorkerThread. Both sets start at 1, so 0
 * belongs to neither, and a value such as 2 means a different thing in each set.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.near_field_communication;

import androidx.annotation.IntDef;
import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int NearByRooms_kEventRoomsCastToQrCodeAbilityChange = 1; // 投屏二维码开关变更
    public static final int NearByRooms_kEventBluetoothTriggerUltrasonicAllowListConfig = 2; // 蓝牙唤醒超声发现全场开关变更
    public static final int NearByRooms_kEventAllowBluetoothTriggerUltrasonicEnable = 3; // 会议中唤醒超声发现全场开关变更

    /**
     * Every event constant above must be listed here; a new event code left out of this list is
     * flagged by lint wherever it is passed as this type.
     */
    @IntDef({
            NearByRooms_kEventRoomsCastToQrCodeAbilityChange,
            NearByRooms_kEventBluetoothTriggerUltrasonicAllowListConfig,
            NearByRooms_kEventAllowBluetoothTriggerUltrasonicEnable
    })
    @Retention(RetentionPolicy.SOURCE)
    @MainThread
    public @interface wemeetNearByRoomsNearByRoomsEvent {
    }
    public static final int NearByRooms_kCallFuncGetRoomsCastToQrCodeEnable = 1; // 获取会议室二维码开关
    public static final int NearByRooms_kCallFuncGetRoomsCastToQrCodeUrl = 2; // 获取会议室二维码链接
    public static final int NearByRooms_kCallFuncGetBluetoothTriggerUltrasonicAllowListConfig = 3; // 获取蓝牙唤醒超声发现全场开关
    public static final int NearByRooms_kCallFuncCheckDevicesInBluetoothTriggerUltrasonicAllowList = 4; // 判断当前机型是否在超声发现全场允许唤醒机型内
    public static final int NearByRooms_kCallCheckUltrasonicAbility = 5; // 判断当前机型是否支持超声

    @IntDef({
            NearByRooms_kCallFuncGetRoomsCastToQrCodeEnable,
            NearByRooms_kCallFuncGetRoomsCastToQrCodeUrl,
            NearByRooms_kCallFuncGetBluetoothTriggerUltrasonicAllowListConfig,
            NearByRooms_kCallFuncCheckDevicesInBluetoothTriggerUltrasonicAllowList,
            NearByRooms_kCallCheckUltrasonicAbility
    })
    @Retention(RetentionPolicy.SOURCE)
    @WorkerThread
    public @interface wemeetNearByRoomsNearByRoomsCallFunc {
    }
}
