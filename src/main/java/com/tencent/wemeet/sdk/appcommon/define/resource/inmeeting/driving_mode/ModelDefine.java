/*
 * Integer codes for driving mode, sorted into two groups by annotation markers: events for a
 * change of the setting switch or of drive mode, and calls that get or set those two states.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.driving_mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Driving mode codes. Events and call functions are numbered apart, so their values overlap.
 */
public class ModelDefine {

    /**
     * Kept only in source, so this marker tags event codes without reaching class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDrivingModeDrivingModeEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDrivingModeDrivingModeCallFunc {
    }

    final static public int DrivingMode_kEventSettingSwitchChanged = 0;
    final static public int DrivingMode_kEventInDriveModeChanged = 1;
    /**
     * Same value as the drive-mode-changed event, so only the group tells them apart.
     */
    final static public int DrivingMode_kGetSettingSwitchState = 1;
    final static public int DrivingMode_kSetSettingSwitchState = 0;
    final static public int DrivingMode_kSetInDriveMode= 2;
    final static public int DrivingMode_kGetInDriveMode= 3;
}
