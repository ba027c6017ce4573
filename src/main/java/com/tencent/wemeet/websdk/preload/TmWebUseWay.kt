package com.tencent.wemeet.websdk.preload

/**
 * webview的使用方式
 */
 enum class TmWebUseWay {
    /**
     * 没有x5内核时用system sdk， 有x5内核时用x5 webview
     */
    AUTO,

    /**
     * 用系统WebView
     */
    SYSTEM,

    /**
     * 用X5 WebView，需要X5环境
     */
    X5
}
