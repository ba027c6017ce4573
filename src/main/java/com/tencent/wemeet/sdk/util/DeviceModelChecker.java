package com.tencent.wemeet.sdk.util;

import com.tencent.wemeet.sdk.security.Privacy;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DeviceModelChecker {

    public static final DeviceModelChecker instance = new DeviceModelChecker();

    private static final ArrayList<String> blockedModels = CollectionsKt.arrayListOf("XD-SDD15-2201", "XD-SDD16-2201");

    private DeviceModelChecker() {
    }

    /**
     * Matches the reported model exactly against the list; any other model, including null, gives
     * false.
     */
    public final boolean isBlockedDevice() {
        if (!blockedModels.contains(Privacy.INSTANCE.getModel())) {
            return false;
        }
        return true;
    }
}
