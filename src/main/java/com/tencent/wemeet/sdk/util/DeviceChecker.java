/*
 * Reports whether the model from DeviceUtil equals one of two hard-coded strings; the static
 * check() delegates to the singleton's isBlockedDevice.
 */
package com.tencent.wemeet.sdk.util;


import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DeviceChecker {

    public static final DeviceChecker instance = new DeviceChecker();

    private static final ArrayList<String> blockedModels = CollectionsKt.arrayListOf("XD-SDD15-2201", "XD-SDD16-2201");

    private DeviceChecker() {
    }

    public static boolean check() {
        return instance.isBlockedDevice();
    }

    public final boolean isBlockedDevice() {
        // The comparison is exact and case-sensitive, via String.equals.
        if (!blockedModels.contains(DeviceUtil.INSTANCE.getDeviceModel())) {
            return false;
        }
        return true;
    }
}
