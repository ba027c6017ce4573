package com.tencent.wemeet.components.webview.activity

/**
 * What a web page host lets WebViewGestureLayout drive: showing or hiding its navigation while
 * the page scrolls, whether an edge swipe may go back, and closing once the swipe completes.
 */
interface WebViewUiHandler {
    fun setNavigationVisible(show: Boolean)

    fun isSwipeBackEnabled(): Boolean

    fun close()
}
