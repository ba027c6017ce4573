/*
 * Serves two "SystemWindow" methods, one reporting whether the navigation bar is visible and one
 * giving the status bar height, each wrapped as a typed handler by createBooleanMethod or
 * createIntMethod.
 */
package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.NavigationBarUtil

object SystemWindowChannel : PlatformChannelService.PlatformMethodChannel("SystemWindow") {

    private val methods = mapOf<String, PlatformChannelService.PlatformMethodChannel.CallHandler>(
        "isNavBarVisible" to createBooleanMethod { msg, _ -> msg.isNavBarVisible() },
        "GetStatusBarHeight" to createIntMethod { msg, _ -> msg.getStatusBarHeight() },
    )

    override fun getMethodHandlers(): Map<String, CallHandler> {
        return methods
    }

    private suspend fun PlatformMethodCall.isNavBarVisible(): Boolean {
        // Prefers the activity of the calling view and falls back to the app's top activity; when
        // neither exists, the bar counts as not visible.
        val activity = getActivityContext()?.activity ?: AppGlobals.topActivity
        return activity?.let {
            NavigationBarUtil.isNavigationBarVisible(it.window)
        } ?: false
    }

    private suspend fun PlatformMethodCall.getStatusBarHeight(): Int {
        return NavigationBarUtil.getStatusBarHeight()
    }
}
