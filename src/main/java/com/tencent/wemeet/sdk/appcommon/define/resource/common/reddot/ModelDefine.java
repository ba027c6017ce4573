/*
 * Lists int codes for the red-dot model: one event code and seven call-function codes, each group
 * tagged by an empty annotation that is kept only in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.reddot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonRedDotCommonRedDotEvent {
    }

    public static final int CommonRedDot_kEventUpdateRedDot = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonRedDotCommonRedDotCallFunc {
    }

    /**
     * Call-function codes start at 0, the same value as the update event, so events and calls are
     * separate numbering spaces.
     */
    public static final int CommonRedDot_kCallFuncGetRedPointStatus = 0;

    public static final int CommonRedDot_kCallFuncTouchRedDot = 1;

    public static final int CommonRedDot_kCallFuncBindPath = 2;

    public static final int CommonRedDot_kCallFuncUnBindPath = 3;

    public static final int CommonRedDot_kCallFuncGetPathByRedDotUrl = 4;

    public static final int CommonRedDot_kCallFuncIsHomeAvatarShow = 5;

    public static final int CommonRedDot_kCallFuncGetRedDotStateByPath = 6;

}
