/*
 * Declares one red-dot property id, 0, beside an empty marker annotation that is kept only in
 * source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.reddot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCommonRedDotVm {
    }

    public static final int kRedDotUiData = 0;

}
