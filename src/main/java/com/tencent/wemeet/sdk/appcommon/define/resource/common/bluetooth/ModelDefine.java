/*
 * Declares int constants and SOURCE-retained IntDef annotations for two Bluetooth models, a
 * controller side and a rooms side, each with its own event group and call-function group. The
 * four groups use overlapping numbers, so each int is meaningful only alongside the annotation
 * that names its group. Lint checks these groups at build time only.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.bluetooth;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Controller events start at 0, while the rooms-side events further down start at 1.
     */
    public static final int ControllerBluetooth_kEventBluetoothSettingInfo=0;
    public static final int ControllerBluetooth_kEventUpdateBluetoothSettingInfo=1;
    @IntDef({ControllerBluetooth_kEventBluetoothSettingInfo,ControllerBluetooth_kEventUpdateBluetoothSettingInfo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerBluetoothControllerBluetoothEvent{}

    /**
     * Controller call-function IDs are 0 and 1. The rooms side also has a
     * ReportClientBluetoothSwitch entry but numbers it 10, so the same-named operation must use
     * the constant from the matching group.
     */
    public static final int ControllerBluetooth_kCallFuncRequestBluetoothInfo=0;
    public static final int ControllerBluetooth_kCallFuncReportClientBluetoothSwitch = 1;
    @IntDef({ControllerBluetooth_kCallFuncRequestBluetoothInfo,ControllerBluetooth_kCallFuncReportClientBluetoothSwitch})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerBluetoothControllerBluetoothCallFunc{}

    /**
     * Rooms-side events begin at 1, so 0 is not a member, and an int left at its Java default of 0
     * falls outside wemeetRoomsBluetoothBluetoothEvent.
     */
    public static final int RoomsBluetooth_kEventBluetoothStateChanged=1;
    public static final int RoomsBluetooth_kEventBluetoothFindSwitchUpdate=2;
    public static final int RoomsBluetooth_kEventBluetoothCrossCorpSwitchUpdate=3;

    @IntDef({RoomsBluetooth_kEventBluetoothStateChanged,RoomsBluetooth_kEventBluetoothFindSwitchUpdate,RoomsBluetooth_kEventBluetoothCrossCorpSwitchUpdate})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsBluetoothBluetoothEvent{}

    /**
     * Rooms-side call IDs run densely from 1 to 15 with no 0. All fifteen appear in
     * wemeetRoomsBluetoothCallFunc, though not in numeric order.
     */
    public static final int RoomsBluetooth_kCallFuncReportBluetoothInfo=1;
    public static final int RoomsBluetooth_kCallFuncAskBluetoothPermission=2;
    public static final int RoomsBluetooth_kCallFuncUpdateBluetoothSwitch = 3;
    public static final int RoomsBluetooth_kCallFuncGetBluetoothState=4;
    public static final int RoomsBluetooth_kCallFuncCheckBluetoothState=5;
    public static final int RoomsBluetooth_kCallFuncGetBluetoothFindSwitch=6;
    public static final int RoomsBluetooth_kCallFuncIsBlePermissionGranted=7;
    public static final int RoomsBluetooth_kCallFuncGetCrossCorpSwitch=8;
    public static final int RoomsBluetooth_kCallFuncUpdateCrossCorpSwitch=9;
    public static final int RoomsBluetooth_kCallFuncReportClientBluetoothSwitch=10;
    public static final int RoomsBluetooth_kCallFuncBluetoothStateReport=11;
    public static final int RoomsBluetooth_kCallFuncSupportBle=12;
    public static final int RoomsBluetooth_kCallFuncIsShowJoinMeetingNearByGuide=13;
    public static final int RoomsBluetooth_kCallFuncCheckBluetoothStateInfo=14;
    public static final int RoomsBluetooth_kCallFuncIsBroadcasting =15;
    @IntDef({RoomsBluetooth_kCallFuncAskBluetoothPermission,RoomsBluetooth_kCallFuncReportBluetoothInfo, RoomsBluetooth_kCallFuncUpdateBluetoothSwitch,
            RoomsBluetooth_kCallFuncGetBluetoothState,RoomsBluetooth_kCallFuncCheckBluetoothState,RoomsBluetooth_kCallFuncGetBluetoothFindSwitch,
    RoomsBluetooth_kCallFuncIsBlePermissionGranted,RoomsBluetooth_kCallFuncGetCrossCorpSwitch,RoomsBluetooth_kCallFuncUpdateCrossCorpSwitch,
            RoomsBluetooth_kCallFuncReportClientBluetoothSwitch,RoomsBluetooth_kCallFuncBluetoothStateReport,RoomsBluetooth_kCallFuncSupportBle,
            RoomsBluetooth_kCallFuncIsShowJoinMeetingNearByGuide,RoomsBluetooth_kCallFuncCheckBluetoothStateInfo,RoomsBluetooth_kCallFuncIsBroadcasting})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsBluetoothCallFunc{}
}
