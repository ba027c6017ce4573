/*
 * Server clock ids: call-func 0 starts getting server time, call-func 1 reads the current server
 * time, and event 0 reports a server time update. Each group is under a source-only @IntDef.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.clock;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * native 提供给java调用的API名字
     */
    public static final int Clock_kCallStartGetServerClockTime = 0;
    public static final int Clock_kCallGetCurrentServerClockTime = 1;

    @IntDef({Clock_kCallStartGetServerClockTime, Clock_kCallGetCurrentServerClockTime})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetClockCallFunc {
    }

    /**
     * java 提供给native调用的API名字
     */
    public static final int Clock_kEventServerClockTimeUpdate = 0;

    /**
     * java端接受native事件
     */
    @IntDef({Clock_kEventServerClockTimeUpdate})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetClockEvent {
    }
}
