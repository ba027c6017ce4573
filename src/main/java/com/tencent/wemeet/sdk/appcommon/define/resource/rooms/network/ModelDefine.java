/*
 * Holds the network-status event id and call-function id, both 0, with one source-only IntDef per
 * kind.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.network;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    public static final int NetworkStatus_kEventUpdateStatus = 0;
    public static final int NetworkStatus_kCallFuncGetCurrentStatus = 0;

    /**
     * Retention SOURCE means these checks exist only at build time and leave nothing in the class
     * files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NetworkStatus_kEventUpdateStatus})
    public @interface wemeetNetworkStatusNetworkStatusCodeEvent {}
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NetworkStatus_kCallFuncGetCurrentStatus})
    public @interface wemeetNetworkStatusNetworkStatusCallFunc {}
}
