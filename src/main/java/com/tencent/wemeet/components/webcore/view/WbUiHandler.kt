package com.tencent.wemeet.components.webcore.view

/**
 * What WebViewGestureLayout asks of the browser it wraps (GestureBrowserView): the bottom bar
 * follows vertical swipes, and a finished swipe-back closes the page.
 */
interface WbUiHandler {

    fun closeWithTransition()

    fun setNavBarVisible(show: Boolean)

    fun isFullScreen(): Boolean

    fun toggleBottomBar(show: Boolean) = setNavBarVisible(show)

    /**
     * No swipe-back while the page is full screen.
     */
    fun canSwipeBack(): Boolean = !isFullScreen()

    fun onSwipeBackCompleted() = closeWithTransition()
}
