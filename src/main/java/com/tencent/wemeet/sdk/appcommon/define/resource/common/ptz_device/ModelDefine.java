/*
 * Lists PTZ device codes in three integer sets: events 0 to 10, call functions 0 to 31 and track
 * modes 1 to 6, each run without gaps. Each set sits under an empty annotation that is kept only
 * in source and applied to no field, so only a constant's place and prefix tie it to its set.
 * Values are compile-time constants inlined into callers, so renumbering needs all users rebuilt.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.ptz_device;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Has no elements and marks no field, so it groups the event codes below only by position.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPTZDevicePTZDeviceEvent {

    }

    /**
     * Event codes run 0 to 10 with no gaps; the next free value is 11.
     */
    public final static int PTZDevice_kEventHasSupportControlChange = 0;
    public final static int PTZDevice_kEventControlStatusChange = 1;
    public final static int PTZDevice_kEventDeviceListChanged = 2;
    public final static int PTZDevice_kEventDefaultDeviceChanged = 3;
    public final static int PTZDevice_kEventDefaultDeviceChangedByRemoved = 4;
    public final static int PTZDevice_kEventVideoOff = 5;
    public final static int PTZDevice_kEventUserPtzSaveChanged = 6;
    public final static int PTZDevice_kEventUserPtzControlChanged = 7;
    public final static int PTZDevice_kEventCameraFrameModeChanged = 8;
    public final static int PTZDevice_kEventOptSaveVerify = 9;
    public final static int PTZDevice_kEventUpdateCurrentPTZInfo = 10;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPTZDevicePTZDeviceCallFunc {

    }

    /**
     * Call-function codes run 0 to 31 with no gaps, so a new one takes 32. Event and call-function
     * numbers are separate spaces: 2 is DeviceListChanged as an event but GetDeviceInfo as a call.
     */
    public final static int PTZDevice_kCallFuncHasSupportControl = 0;
    public final static int PTZDevice_kCallFuncGetAllInfo = 1;
    public final static int PTZDevice_kCallFuncGetDeviceInfo = 2;
    public final static int PTZDevice_kCallFuncIncreaseControlValue = 3;
    public final static int PTZDevice_kCallFuncSetControlSpeed = 4;
    public final static int PTZDevice_kCallFuncResetAllControl = 5;
    public final static int PTZDevice_kCallFuncSwitchCamera = 6;
    public final static int PTZDevice_kCallFuncSwitchMirror = 7;
    public final static int PTZDevice_kCallFuncSaveAllStatus = 8;
    public final static int PTZDevice_kCallFuncRestoreAllStatus = 9;
    public final static int PTZDevice_kCallFuncStartMeeting = 10;
    /**
     * From 11 on the prefix is kCallFun rather than kCallFunc while the numbering continues
     * unbroken, so a search by one prefix misses part of the set.
     */
    public final static int PTZDevice_kCallFunSaveCameraMode = 11;
    public final static int PTZDevice_kCallFunGetDefaultCameraFrameModeList = 12;
    public final static int PTZDevice_kCallFunGetAllCameraFramingModeList = 13;
    public final static int PTZDevice_kCallFunGetDefaultCameraId = 14;
    public final static int PTZDevice_kCallFunResetCameraFramingMode = 15;
    public final static int PTZDevice_kCallFunGetSelectCameraFramingMode = 16;
    public final static int PTZDevice_kCallFunSetPTZControl = 17;
    public final static int PTZDevice_kCallFunSetSavePTZStatusJson = 18;
    public final static int PTZDevice_kCallFunSetSavePTZStatusVariant = 19;
    public final static int PTZDevice_kCallFunGetSavePTZStatusJson = 20;
    public final static int PTZDevice_kCallFunGetSavePTZStatusVariant = 21;
    public final static int PTZDevice_kCallFunInitPTZ = 22;
    public final static int PTZDevice_kCallFunUnInitPTZ = 23;
    public final static int PTZDevice_kCallFunResetPTZUserSaved = 24;
    public final static int PTZDevice_kCallFunOptSaveVerify = 25;
    public final static int PTZDevice_kCallFunPTZControlReset = 26;
    public final static int PTZDevice_kCallFunPTZControlSet = 27;
    public final static int PTZDevice_kCallFunPTZControlSelect = 28;
    public final static int PTZDevice_kCallFunPTZControlClean = 29;
    public final static int PTZDevice_kCallFunIsCameraSupportPreset = 30;
    public final static int PTZDevice_kCallFunGetMirrorOn = 31;

    /**
     * Track modes start at 1 and leave 0 unused in this set, unlike the event and call-function
     * sets, which start at 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPTZDevicePTZTrackModeType {

    }

    public final static int PTZDevice_MODE_FROM_SERVER_MAUNAL = 1;
    public final static int PTZDevice_MODE_FROM_SERVER_AUTO = 2;
    public final static int PTZDevice_MODE_FROM_SERVER_TALKER_FRAMING = 3;
    public final static int PTZDevice_MODE_FROM_SERVER_MULTIPERSON_COMPOSITE_FRAMING = 4;
    public final static int PTZDevice_MODE_FROM_SERVER_PRESENTER_TRACKING = 5;
    public final static int PTZDevice_MODE_FROM_SERVER_MULTI_PERSON_CAMERA = 6;


}
