/*
 * Connects a native router service to Android navigation in both directions. initNativeRouter must
 * run first and only once: it stores the service and subscribes to its events. Those events are
 * unpacked into RouterNavigation or BrowserNavigation objects and passed to the global
 * RouterNavigator. The map-based navigate sends a request the other way, packing a scheme and
 * flags into a Variant map for the native service. The Bundle-based navigate resolves the path to
 * a target through routerMapping before navigating.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.net.Uri
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.Constant

class RouterService(private val routerMapping: RouterMapping, private val currentModuleName: String) {
    companion object {
        private const val ROUTER_URL = "router_url"
    }

    /**
     * The path goes through parseUri. If the path maps to an activity target, the navigation
     * carries that class. Otherwise the class is null and the extras pass through unchanged.
     */
    fun navigate(actionFlags: Int, path: String, extras: Bundle, intentFlags: Int = 0) {
        val uriToParams = parseUri(path, extras)
        val nav = RouterNavigator.RouterNavigation(path, uriToParams.first, uriToParams.second, actionFlags, intentFlags)
        getNavigator().navigate(nav)
    }

    /**
     * This needs initNativeRouter to have run first. If it has not, reading the lateinit field
     * throws UninitializedPropertyAccessException.
     */
    fun unInitRouterService() {
        nativeRouterService.unsubscribeAll()
    }

    fun navigate(path: String, params: Variant.Map = Variant.NULLPTR.asMap(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
        val p = Variant.ofMap(
            "router_scheme" to path,
            "router_action_flag" to actionFlags
        )
        // When params is the default null variant, the router_param key is left out entirely. It
        // is not stored as an empty map.
        if (!params.isNullptr()) {
            p["router_param"] = params
        }
        // 4: native navigate call
        nativeRouterService.call(4, p, null)
    }

    private fun getNavigator(): RouterNavigator {
        // The `!!` throws NullPointerException if no global navigator has been set yet.
        return RouterNavigator.global!!
    }

    private fun parseUri(path: String, extras: Bundle): Pair<Class<*>?, Bundle> {
        val uri = Uri.parse(path)
        val key = (uri.scheme ?: "") + "://" + (uri.host ?: "") + (uri.path ?: "")
        val routerTarget = routerMapping.getRouterTarget(key)

        return if (routerTarget is RouterActivityTarget) {
            val activityClass = routerTarget.activity
            // This is the caller's Bundle itself, not a copy, so the caller sees the added query
            // values. A query value also replaces any existing extra with the same name.
            val uriExtras = extras
            val keys = uri.queryParameterNames
            for (k in keys) {
                // For a repeated query name, only the first value is stored.
                uri.getQueryParameter(k)?.also { v ->
                    uriExtras.putString(k, v)
                }
            }
            Pair(activityClass, uriExtras)
        } else {
            Pair(null, extras)
        }
    }

    /**
     * Native navigate events arrive here. A missing router_param becomes an empty Bundle. The call
     * goes to the public navigate, so intentFlags defaults to 0.
     */
    private fun navigate(params: Variant.Map) {
        val actionFlags = params.getInt("router_action_flag")
        val bundle = params.getMap("router_param")?.toBundle() ?: Bundle()
        val scheme = params.getString("router_scheme")
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "RouterService : deprecated navigate was called, scheme is $scheme, the params is $bundle",
            null, "RouterService.kt", "navigate", 239)
        navigate(actionFlags, scheme, bundle)
    }

    private fun navigateToBrowser(params: Variant.Map) {
        // A missing or empty url is logged and ignored, so no BrowserNavigation is ever built
        // without a url.
        if (!params.has(ROUTER_URL) || params.getString(ROUTER_URL).isEmpty()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "router to browser,but url is not valid, param = $params",
                null, "RouterService.kt", "navigateToBrowser", 265)
            return
        }
        val nav = RouterNavigator.BrowserNavigation(params.getString(ROUTER_URL), params.getBoolean("use_inner_webview"),
                params.getBoolean("add_new_task_flag"))
        getNavigator().navigate(nav)
    }

    /**
     * This is assigned once by initNativeRouter. unInitRouterService and the map-based navigate
     * read it.
     */
    private lateinit var nativeRouterService: Service

    internal fun initNativeRouter(nativeRouterService: Service) {
        // A second call throws IllegalStateException, so the subscriptions are never registered
        // twice.
        check(!this::nativeRouterService.isInitialized)
        this.nativeRouterService = nativeRouterService
        // 0: navigate event, 2: navigate-to-browser event
        nativeRouterService.subscribe(0, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "router $params", null, "RouterService.kt", "onEvent", 190)
                navigate(params)
            }
        })
        nativeRouterService.subscribe(2, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "router $params", null, "RouterService.kt", "onEvent", 199)
                navigateToBrowser(params)
            }
        })
    }
}

/**
 * The pop target's scheme string is read from its params under the "scheme" key.
 */
val RouterNavigator.NavigatorPop.uri: String
    get() = params.getString("scheme")
