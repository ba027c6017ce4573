/*
 * Pairs the home splash container ID with a splash extension ID from the advertisements namespace.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HomeSplashContainer {
    // 首页闪屏容器
    public static final String kHomeSplashContainerContributesId = "contributes:app.home_splash";
    // 首页闪屏插件
    public static final String kHomeSplashExtensionId = "extension:advertisements.home_splash";
}
