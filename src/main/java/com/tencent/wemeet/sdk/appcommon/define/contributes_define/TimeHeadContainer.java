/*
 * Gives the home time-head container's contributes id and the extension id for its lunar data
 * sub-area.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 首页时间头部的内容容器
public class TimeHeadContainer {

    public static final String kTimeHeadLunarDataExtensionId                        = "app:extension:home_time_head_lunar_data";
    public static final String kTimeHeadContainerContributesId                        = "contributes:app.time_head.container";
}
