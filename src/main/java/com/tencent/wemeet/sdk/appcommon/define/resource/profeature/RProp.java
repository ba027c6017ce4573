/*
 * Defines integer property IDs for the pro-feature trial group: UI data at 0, with the show flag
 * and countdown update derived from it as 1 and 2.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.profeature;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropProFeatureTrialVm {}

    /**
     * 可供页面使用的Ui数据
     */
    public static final int kTrialUiData = 0;
    /**
     * 页面是否应该展示
     */
    public static final int kTrialViewShouldShow = kTrialUiData + 1;
    /**
     * 更新倒计时的显示
     */
    public static final int kTrialViewUpdateCountDownInfo = kTrialUiData + 2;
}
