/*
 * Declares a single integer property ID for red-dot UI data, 90000, next to a source-retained
 * annotation type for that property group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.reddot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCommonRedDotVm {}

    /**
     * 可供页面使用的Ui数据
     */
    public static final int kRedDotUiData = 90000;
}
