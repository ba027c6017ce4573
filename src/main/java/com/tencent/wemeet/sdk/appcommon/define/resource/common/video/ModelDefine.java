/*
 * Gives the call codes and the single event code for a video cache module; the call group and the
 * event group each start at 0, so the same int appears in both.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoCacheVideoCacheCallFunc {
    }

    public static final int VideoCache_kCallFuncCacheVideo = 0;
    public static final int VideoCache_kCallFuncGetCachedVideo = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoCacheVideoEvent {
    }

    public static final int VideoCache_kEventCachedVideoUpdate = 0;

}
