/*
 * Declares int constants in three groups (BLE event IDs, result and permission codes, and
 * call-function IDs) and one IntDef annotation type per group. Applied to an int parameter, field
 * or return value, an annotation lets Android lint check that the int holds one of the listed
 * constants. Each annotation has SOURCE retention, so the checks run only at build time. At run
 * time these are plain ints with no enum wrapper, and nothing stops an out-of-range value from
 * being passed.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.ble;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static constants and nested annotation types, so callers reach every member through
 * the class name and never need an instance.
 */
public class ModelDefine {

    /**
     * Event IDs run densely from 0 to 8 with no gaps, and all nine appear in the wemeetBleEvent
     * annotation declared further down.
     */
    public static final int Ble_kEventBleScanResult = 0;
    public static final int Ble_kEventBleDeviceFound = 1;
    public static final int Ble_kEventBleConnectionStateChange = 2;
    public static final int Ble_kEventBleCharacteristicWrite = 3;
    public static final int Ble_kEventBleCharacteristicRead = 4;
    public static final int Ble_kEventBleCharacteristicChanged = 5;
    public static final int Ble_kEventBleAdapterStateChange = 6;
    public static final int Ble_kEventBlePermissionStateChange = 7;
    public static final int Ble_kEventBleScanRoomsResult = 8;

    /**
     * Result codes do not form a contiguous range: success is 0,
     * BluetoothCode_kCodeBleBluetoothUnknow is -1, and the other codes sit between 10009 and
     * 10029. Checks should therefore compare against the named constants rather than test a
     * numeric range.
     */
    public static final int BluetoothCode_kCodeBleBluetoothUnknow=-1;
    public static final int BluetoothCode_kCodeBleBluetoothNotEnabled=10019;
    public static final int BluetoothCode_kCodeBleBluetoothSuccess=0;
    public static final int BluetoothCode_kCodeBlePermissionBluetoothDenied=10020;
    public static final int BluetoothCode_kCodeBlePermissionBluetoothAdmin_denied=10021;
    public static final int BluetoothCode_kCodeBlePermissionAccessCoarseLocationDenied=10022;
    public static final int BluetoothCode_kCodeBlePermissionAccessFineLocationDenied=10023;
    public static final int BluetoothCode_kCodeBlePermissionBluetoothScanDenied=10024;
    public static final int BluetoothCode_kCodeBlePermissionBluetoothConnectDenied=10025;
    public static final int BluetoothCode_kCodeBlePermissionBluetoothAdminNotDetermined=10027;
    public static final int BluetoothCode_kCodeBlePermissionBluetoothPowerOff=10028;
    public static final int BluetoothCode_kCodeSystemNotSupport=10009;
    public static final int BluetoothCode_kCodeBleNeedShowBleAuthorizeGuide=10029;
    /**
     * Annotating an int with this type makes lint report a literal or constant that is not in the
     * list; for example, 10026 is flagged because no constant here has that value.
     */
    @IntDef({BluetoothCode_kCodeBleBluetoothUnknow,
            BluetoothCode_kCodeBlePermissionBluetoothAdmin_denied,
            BluetoothCode_kCodeBlePermissionAccessCoarseLocationDenied,
            BluetoothCode_kCodeBlePermissionAccessFineLocationDenied,
            BluetoothCode_kCodeBlePermissionBluetoothScanDenied,
            BluetoothCode_kCodeBlePermissionBluetoothConnectDenied,
            BluetoothCode_kCodeBlePermissionBluetoothAdminNotDetermined,
            BluetoothCode_kCodeBleBluetoothNotEnabled,
            BluetoothCode_kCodeBleBluetoothSuccess, 
            BluetoothCode_kCodeBlePermissionBluetoothDenied,
            BluetoothCode_kCodeBlePermissionBluetoothPowerOff,
            BluetoothCode_kCodeSystemNotSupport})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBluetoothCodeBleClientPermissionErrorCode{}

    /**
     * Call-function IDs run densely from 0 to 16 and reuse the numbers 0 to 8 already taken by the
     * event IDs above. An int alone therefore cannot tell an event from a call, and only the
     * annotation on the receiving parameter keeps the two apart, at build time.
     */
    public static final int Ble_kCallFuncState = 0;
    public static final int Ble_kCallFuncCheckBlePermissions = 1;
    public static final int Ble_kCallFuncBleInit = 2;
    public static final int Ble_kCallFuncBleConnect = 3;
    public static final int Ble_kCallFuncBleScan = 4;
    public static final int Ble_kCallFuncBleScanDevice = 5;
    public static final int Ble_kCallFuncBleWrite = 6;
    public static final int Ble_kCallFuncBleRead = 7;
    public static final int Ble_kCallFuncBleSetNotify = 8;
    public static final int Ble_kCallFuncBleGetService = 9;
    public static final int Ble_kCallFuncBleGetCharacteristic = 10;
    public static final int Ble_kCallFuncBleRouteToSysSetting = 11;
    public static final int Ble_kCallFuncBleRouteToSysPrivacy = 12;
    public static final int Ble_kCallFuncBleRequestPermission = 13;
    public static final int Ble_kCallFuncBleHasUserRequestPermission = 14;
    public static final int Ble_kCallFuncBleSetMtu = 15;
    public static final int Ble_kCallFuncGetBleScanCache = 16;

    /**
     * Lists all nine event constants; with SOURCE retention, reflection cannot see this annotation
     * at run time.
     */
    @IntDef({Ble_kEventBleScanResult, Ble_kEventBleDeviceFound,
            Ble_kEventBleConnectionStateChange, Ble_kEventBleCharacteristicWrite,
            Ble_kEventBleCharacteristicRead, Ble_kEventBleCharacteristicChanged,
            Ble_kEventBleAdapterStateChange, Ble_kEventBlePermissionStateChange,Ble_kEventBleScanRoomsResult})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBleEvent {
    }

    /**
     * Covers all seventeen call-function constants from 0 to 16, so a new call ID also needs an
     * entry here or lint will reject it wherever this annotation is used.
     */
    @IntDef({Ble_kCallFuncState, Ble_kCallFuncCheckBlePermissions,
            Ble_kCallFuncBleInit, Ble_kCallFuncBleConnect, Ble_kCallFuncBleScan,
            Ble_kCallFuncBleScanDevice, Ble_kCallFuncBleWrite, Ble_kCallFuncBleRead,
            Ble_kCallFuncBleSetNotify, Ble_kCallFuncBleGetService, Ble_kCallFuncBleGetCharacteristic,
    Ble_kCallFuncBleRouteToSysSetting,Ble_kCallFuncBleRouteToSysPrivacy,
    Ble_kCallFuncBleRequestPermission,Ble_kCallFuncBleHasUserRequestPermission,
    Ble_kCallFuncBleSetMtu,Ble_kCallFuncGetBleScanCache})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBleBLeCallFunc {
    }
}
