/*
 * Holds the home banner container ID and a banner extension ID under the advertisements prefix.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HomeBannerContainer {
    // 页面Banner容器
    public static final String kHomeBannerContainerContributesId = "contributes:app.home_banner";
    // 首页Banner插件
    public static final String kHomeBannerExtensionId = "advertisements:extension:home_banner";
}
