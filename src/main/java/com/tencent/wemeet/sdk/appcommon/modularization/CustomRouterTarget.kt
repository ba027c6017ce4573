/*
 * Router target that handles navigator push and pop itself through suspend functions; its activity
 * class is optional and defaults to null.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.app.Activity

abstract class CustomRouterTarget : RouterTarget() {
    open fun getActivityClass(): Class<out Activity>? = null

    abstract suspend fun onPush(push: RouterNavigator.NavigatorPush)

    abstract suspend fun onPop(pop: RouterNavigator.NavigatorPop)
}
