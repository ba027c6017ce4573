/*
 * Declares int constants and IntDef annotation types for nearby-room discovery: event IDs,
 * call-function IDs, a device source type and a scan origin. Several values repeat between groups,
 * so an int means something only together with the annotation or context that names its group. The
 * annotations are SOURCE-retained and give build-time lint checks only.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.ble_discover;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Event IDs 0 to 4 are dense, and all five are listed in wemeetBleDiscoverEvent at the end of
     * the class.
     */
    public static final int BleDiscover_kEventUpdateNearbyRooms = 0;
    public static final int BleDiscover_kEventDevicesEmptyTipsUpdate = 1;
    public static final int BleDiscover_kEventClickShareRoomsStart = 2;
    public static final int BleDiscover_kEventRoomsInfoEmpty = 3;
    public static final int BleDiscover_kEventNearbyRoomsRssiChanged = 4;

    /**
     * Source-type values 0, 3, 5 and 6 leave 1, 2 and 4 unused. The constants just below reuse 1
     * and 2, so 2, for example, stands for kUltrasonic or kInvite depending on the group the value
     * belongs to.
     */
    public static final int BleDiscover_kUnknownType=0;
    public static final int BleDiscover_kBle=3;
    public static final int BleDiscover_kUltrasonicAndBle=5;
    public static final int BleDiscover_kWifi=6;
    public static final int BleDiscover_kCast=1;
    public static final int BleDiscover_kUltrasonic=2;
    public static final int BleDiscover_kInvite=2;
    public static final int BleDiscover_kInputCode=1;
    public static final int BleDiscover_kUnknow=0;
    /**
     * Admits only the four source-type constants 0, 3, 5 and 6. Lint therefore rejects 1 or 2
     * wherever this annotation is used, even though constants with those values exist in this
     * class.
     */
    @IntDef({BleDiscover_kUnknownType, BleDiscover_kBle,BleDiscover_kUltrasonicAndBle,BleDiscover_kWifi})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBleDiscoverDeviceSourceType {}


    /**
     * Call-function IDs run densely from 0 to 18, and all nineteen are listed in the call-function
     * annotation, so a new ID must be appended to both places.
     */
    public static final int BleDiscover_kCallFuncUpdateUltrasonicCode = 0;
    public static final int BleDiscover_kCallFuncSetBleScanParam = 1;
    public static final int BleDiscover_kCallFuncGetNearbyRoomsInfo = 2;
    public static final int BleDiscover_kCallFuncRemoveInvalidRoomsCode = 3;
    public static final int BleDiscover_kCallFuncReportBleDataWhenStopScan = 4;
    public static final int BleDiscover_kCallFuncCheckDeviceInCache = 5;
    public static final int BleDiscover_kCallFuncSetNeedForceUpdate = 6;
    public static final int BleDiscover_kCallFuncInitInvitableNearbyRooms = 7;
    public static final int BleDiscover_kCallFuncGetBleRefreshIntervalTime = 8;
    public static final int BleDiscover_kCallFuncUpdateBleSettingSwitch=9;
    public static final int BleDiscover_kCallFuncCheckDeviceFindType=10;
    public static final int BleDiscover_kCallFuncIsShowDevicesEmptyTips=11;
    public static final int BleDiscover_kCallFuncClickShareRoomsStart=12;
    public static final int BleDiscover_kCallFuncReportShareRoomsData = 13;
    public static final int BleDiscover_kCallFuncGetUltrasonicCode = 14;
    public static final int BleDiscover_kCallFuncGetManualCode = 15;
    public static final int BleDiscover_kCallFuncUpdateRoomsListFormWeb=16;
    public static final int BleDiscover_kCallFuncUpdateBluetoothAuthorizedGuideTips=17;
    public static final int BleDiscover_kCallFuncGetBluetoothAuthorizedGuideTips=18;


    @IntDef({BleDiscover_kCallFuncUpdateUltrasonicCode, BleDiscover_kCallFuncSetBleScanParam,
            BleDiscover_kCallFuncGetNearbyRoomsInfo, BleDiscover_kCallFuncRemoveInvalidRoomsCode,
            BleDiscover_kCallFuncReportBleDataWhenStopScan, BleDiscover_kCallFuncCheckDeviceInCache,
            BleDiscover_kCallFuncSetNeedForceUpdate, BleDiscover_kCallFuncInitInvitableNearbyRooms,
            BleDiscover_kCallFuncGetBleRefreshIntervalTime,BleDiscover_kCallFuncUpdateBleSettingSwitch,
            BleDiscover_kCallFuncCheckDeviceFindType,BleDiscover_kCallFuncIsShowDevicesEmptyTips,
            BleDiscover_kCallFuncClickShareRoomsStart,BleDiscover_kCallFuncReportShareRoomsData,
            BleDiscover_kCallFuncGetUltrasonicCode,BleDiscover_kCallFuncGetManualCode,
            BleDiscover_kCallFuncUpdateRoomsListFormWeb,BleDiscover_kCallFuncUpdateBluetoothAuthorizedGuideTips,
    BleDiscover_kCallFuncGetBluetoothAuthorizedGuideTips})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBleDiscoverBleDiscoverCallFunc {
    }

    /**
     * Scan origin takes 0, 1 or 2 through kUnknow, kCast and kInvite. These numbers overlap the
     * source-type group, so once stored as a plain int, a value cannot be checked against the
     * wrong group at run time.
     */
    @IntDef({BleDiscover_kUnknow, BleDiscover_kCast, BleDiscover_kInvite})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBleDiscoverScanFrom {
    }

    /**
     * Lists the five event constants declared at the top of the class.
     */
    @IntDef({BleDiscover_kEventUpdateNearbyRooms, BleDiscover_kEventDevicesEmptyTipsUpdate,
            BleDiscover_kEventClickShareRoomsStart,BleDiscover_kEventRoomsInfoEmpty,
            BleDiscover_kEventNearbyRoomsRssiChanged})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBleDiscoverEvent {
    }

}
