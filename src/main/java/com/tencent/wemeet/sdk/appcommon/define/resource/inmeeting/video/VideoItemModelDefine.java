/*
 * Declares a VideoItem event id and a call-function id, both 0; only the name prefix distinguishes
 * them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoItemModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemCallFunc {
    }

    /**
     * Has the same value as the call-function id below, so a bare 0 is ambiguous without its
     * channel.
     */
    public static final int VideoItem_kEventGetBigViewVideoInfo = 0;
    public static final int VideoItem_kCallFuncGetBigViewVideoInfo = 0;
}
