/*
 * Defines the event and call function codes of the common red dot module as two int constant
 * groups, each numbered from 0, with one source-retained marker annotation per group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.reddot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    // CommonRedDot
    public static final int CommonRedDot_kEventUpdateRedDot = 0;
    public static final int CommonRedDot_kEventAllUpdateRedDot = 1;
    
    public static final int CommonRedDot_kCallFuncGetRedPointStatus = 0;
    public static final int CommonRedDot_kCallFuncTouchRedDot = 1;
    public static final int CommonRedDot_kCallFuncBindPath = 2;
    public static final int CommonRedDot_kCallFuncUnBindPath = 3;
    public static final int CommonRedDot_kCallFuncGetPathByRedDotUrl = 4;
    public static final int CommonRedDot_kCallFuncIsHomeAvatarShow = 5;
    public static final int CommonRedDot_kCallFuncGetRedDotStateByPath = 6;
    public static final int CommonRedDot_kCallFuncExposureRedDot = 7;
    
    /**
     * These annotations have no members and use SOURCE retention, so nothing of them remains after
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonRedDotCommonRedDotEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonRedDotCommonRedDotCallFunc {
    }

}
