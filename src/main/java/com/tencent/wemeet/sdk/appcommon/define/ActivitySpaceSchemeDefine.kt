package com.tencent.wemeet.sdk.appcommon.define

/**
 * Activity and lobby addresses share the "/webview" suffix and differ only in the first segment.
 */
object ActivitySpaceSchemeDefine {
    /**
     * 活动 webview 地址
     */
    const val SCHEME_ACTIVITY_WEBVIEW = "wemeet://page/activity/webview"

    /**
     * 广场 webview 地址
     */
    const val SCHEME_LOBBY_WEBVIEW = "wemeet://page/lobby/webview"
}
