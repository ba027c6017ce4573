package com.tencent.wemeet.nxui.app

import android.app.Activity
import com.tencent.wemeet.sdk.appcommon.modularization.CustomRouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator

/**
 * Shared router target of "wemeet://page/nxui/host": pushes and pops go to NXUIHostActivity, which
 * inflates the page named in the push's navigator context.
 */
object NXUIRouterTarget : CustomRouterTarget() {

    private val hostTarget = RouterActivityTarget(NXUIHostActivity::class.java)

    override fun getActivityClass(): Class<out Activity> = NXUIHostActivity::class.java

    override suspend fun onPush(push: RouterNavigator.NavigatorPush) {
        WeMeetRouterNavigator.navigatePush(push.copy(target = hostTarget))
    }

    override suspend fun onPop(pop: RouterNavigator.NavigatorPop) {
        WeMeetRouterNavigator.navigatePop(pop.copy(target = hostTarget))
    }
}
