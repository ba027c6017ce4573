/*
 * Declares the callbacks a router calls when pages are pushed or popped. The default push and pop
 * handlers turn requests aimed at a RouterFragmentTarget into a RouterFragmentRequest and pass it
 * to the Fragment callbacks; other targets are left to implementations that override them.
 */
package com.tencent.wemeet.sdk.base.router

import android.content.Intent
import androidx.fragment.app.Fragment
import com.tencent.wemeet.sdk.appcommon.modularization.ActivityBasedRouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator

/**
 * 路由器事件监听接口
 * 用于处理路由导航的回调事件
 */
interface RouterEventListener {
    
    /**
     * 打开页面
     * 目标是RouterFragmentTarget时，默认转交给 onFragmentPush 处理
     *
     * @param push 跳转参数
     */
    fun onPush(push: RouterNavigator.NavigatorPush, target: ActivityBasedRouterTarget) {
        // Any target other than a RouterFragmentTarget is ignored here, so implementations that
        // handle Activity targets must override onPush.
        if (target !is RouterFragmentTarget) return

        // The push path becomes the request scheme and the push extras become its bundle.
        onFragmentPush(
            RouterFragmentRequest(
                target,
                scheme = push.path,
                bundle = push.extras,
            )
        )
    }

    /**
     * 关闭页面
     * 目标是RouterFragmentTarget时，默认转交给 onFragmentPop 处理
     *
     * @param pop 关闭参数
     */
    fun onPop(pop: RouterNavigator.NavigatorPop, target: ActivityBasedRouterTarget) {
        if (target !is RouterFragmentTarget) return

        // The scheme comes from the "scheme" entry of the pop params, and no bundle is passed on a
        // pop.
        onFragmentPop(
            RouterFragmentRequest(
                target,
                scheme = pop.params.getString("scheme"),
                null
            )
        )
    }

    /**
     * 处理Fragment路由打开请求
     * 当路由请求的目标是RouterFragmentTarget类型时会被调用
     *
     * @param request Fragment路由请求对象，包含目标Fragment、跳转地址和参数
     */
    fun onFragmentPush(request: RouterFragmentRequest)

    /**
     * 处理携带Intent的Fragment路由
     *
     * @param fragment 目标Fragment
     * @param intent 跳转Intent
     */
    fun onFragmentIntent(fragment: Fragment, intent: Intent)

    /**
     * 处理Fragment路由关闭请求
     * 当路由请求的目标是RouterFragmentTarget类型时会被调用
     *
     * @param request Fragment路由请求对象，包含目标Fragment和跳转地址
     */
    fun onFragmentPop(request: RouterFragmentRequest)
}
