/*
 * Defines integer codes for driving mode: event codes, plus codes for getting and setting the
 * setting switch and the in-drive-mode state. The empty SOURCE-retention annotations only label
 * these sets.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.driving_mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDrivingModeDrivingModeEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDrivingModeDrivingModeCallFunc {
    }

    final static public int DrivingMode_kEventSettingSwitchChanged = 0;
    final static public int DrivingMode_kEventInDriveModeChanged = 0;
    /**
     * The getter and setter codes share one numbering from 0 to 3, declared out of numeric order.
     */
    final static public int DrivingMode_kGetSettingSwitchState = 1;
    final static public int DrivingMode_kSetSettingSwitchState = 0;
    final static public int DrivingMode_kSetInDriveMode= 2;
    final static public int DrivingMode_kGetInDriveMode= 3;
}
