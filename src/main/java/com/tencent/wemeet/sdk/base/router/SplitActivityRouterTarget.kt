/*
 * Opens mActivity as a split-screen page. When the split checks fail, it navigates to it as a
 * plain Activity target. Otherwise it pushes from a single parent Activity found in the stack, or
 * falls back to the plain navigation if no single parent is found. Pops always go through a plain
 * Activity target for mActivity.
 */
package com.tencent.wemeet.sdk.base.router

import android.app.Activity
import com.tencent.wemeet.sdk.appcommon.modularization.CustomRouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.ApiLevelUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

/**
 * 路由目标，用于打开分屏页面
 */
class SplitActivityRouterTarget(
    /**
     * 父级页面的类名，用于在页面栈中查找打开分屏页面的来源页面
     */
    private val parentActivity: String,
    /**
     * 目标页面Class
     */
    val mActivity: Class<out Activity>
) : CustomRouterTarget() {

    override suspend fun onPush(push: RouterNavigator.NavigatorPush) {
        // 不满足分屏条件时，按普通Activity跳转
        if ((!SplitWindowManager.isSplitCapable() || !ApiLevelUtils.isAndroid12LOrLater()) && !SplitWindowManager.isDeviceSplitSupported()) {
            // Reached only when the device split check also fails, so a device where
            // isDeviceSplitSupported is true continues even below Android 12L.
            WeMeetRouterNavigator
                .navigatePush(push.copy(target = RouterActivityTarget(mActivity)))
            return
        }

        if (pushActivityBasedRouterTargetByName(push)) {
            return
        }

        WeMeetRouterNavigator
            .navigatePush(push.copy(target = RouterActivityTarget(mActivity)))
    }

    private suspend fun pushActivityBasedRouterTargetByName(push: RouterNavigator.NavigatorPush): Boolean {
        // 只有页面栈中至多一个父级页面时，才从该页面打开目标页面
        val stateSharedList = ActivityStackManager.getActivityStack()
            .filter { it.activity.localClassName == parentActivity }
        // Zero matching parents, or more than one, returns false so that onPush falls back; for
        // example, two instances of the parent class give size 2, and no parent is used.
        val fromActivity = stateSharedList.takeIf { it.size <= 1 }?.firstOrNull()?.activity
            ?: return false

        val target = RouterActivityTarget(mActivity)

        WeMeetRouterNavigator
            .push(fromActivity, push.copy(target = target))
        return true
    }

    override suspend fun onPop(pop: RouterNavigator.NavigatorPop) {
        WeMeetRouterNavigator
            .navigatePop(pop.copy(target = RouterActivityTarget(mActivity)))
    }
}
