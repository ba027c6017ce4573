package com.tencent.wemeet.sdk.appcommon.define

// splash
object SplashSchemeDefine {
    // 启动原生Splash页面
    const val SCHEME_SPLASH = "wemeet://page/splash"

    // native splash 轮播子页面
    const val SCHEME_SPLASH_CAROUSEL = "wemeet://page/splash/carousel"

    // native splash webview
    const val SCHEME_SPLASH_WEBVIEW = "wemeet://page/splash/webview"
}
