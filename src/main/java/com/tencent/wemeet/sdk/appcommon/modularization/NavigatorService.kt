package com.tencent.wemeet.sdk.appcommon.modularization

import android.net.Uri
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class NavigatorService(
    private val routerMapping: RouterMapping,
    private val currentModuleName: String
) {
    /**
     * Assigned only in initNativeNavigator; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nativeNavigatorService: Service

    /**
     * Re-read on every use, so events see the current global; a null global throws
     * NullPointerException inside the event callback.
     */
    private val navigator: RouterNavigator
        get() {
            return RouterNavigator.global!!
        }

    /**
     * Runs func only in the "app" module; elsewhere it just logs, so query handlers leave params
     * without any result key.
     */
    private inline fun withAppModuleRuntime(func: () -> Unit) {
        if (currentModuleName != "app") {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "not app module", null, "NavigatorService.kt", "withAppModuleRuntime", 76)
            return
        }
        func()
    }

    /**
     * Matches the event's integer against each pop action's own action value; an unmatched number
     * throws IllegalArgumentException out of the callback.
     */
    private fun getPopAction(action: Int): RouterNavigator.NavigationPopAction {
        return when (action) {
            RouterNavigator.NavigationPopAction.Pop.action -> RouterNavigator.NavigationPopAction.Pop
            RouterNavigator.NavigationPopAction.PopUntil.action -> RouterNavigator.NavigationPopAction.PopUntil
            RouterNavigator.NavigationPopAction.PopAll.action -> RouterNavigator.NavigationPopAction.PopAll
            else -> throw IllegalArgumentException("unknown params $action")
        }
    }

    /**
     * Only Push and PushWithClosingOthers are accepted; any other number throws
     * IllegalArgumentException.
     */
    private fun getPushAction(action: Int): RouterNavigator.NavigationPushAction {
        return when (action) {
            RouterNavigator.NavigationPushAction.Push.action -> RouterNavigator.NavigationPushAction.Push
            RouterNavigator.NavigationPushAction.PushWithClosingOthers.action -> RouterNavigator.NavigationPushAction.PushWithClosingOthers
            else -> throw IllegalArgumentException("unknown params $action")
        }
    }

    private fun navigatorPop(params: Variant.Map) {
        val action = getPopAction(params.getInt("action"))
        // check = false makes an unregistered path yield a null target with no log, and the pop
        // still proceeds; the empty bundle is dropped.
        val (target, _) = parseParams(params, false)
        val transitionSpec = if (params.has("transition_spec")) {
            RouterNavigator.TransitionSpec.of(params.get("transition_spec").asMap())
        } else {
            null
        }

        val page = RouterNavigator.NavigatorPop(
            params = params,
            popAction = action,
            target = target,
            transitionSpec = transitionSpec,
        )

        navigator.navigatePop(pop = page)
    }

    /**
     * The path sent is the raw scheme string, while the target may come from host_uri; the whole
     * params variant travels as navigatorContext.
     */
    private fun navigatorPush(params: Variant.Map) {
        val (target, bundle) = parseParams(params)
        val scheme = params.getString("scheme")
        val page = RouterNavigator.NavigatorPush(
            path = scheme,
            target = target,
            extras = bundle,
            navigatorContext = params.variant,
            routerParams = params.get("router_params"),
            pushAction = getPushAction(params.getInt("action")),
        )
        navigator.navigatePush(push = page)
    }

    /**
     * Returns the target registered for the route key, or null, plus a new Bundle that is never
     * filled here.
     */
    private fun parseParams(params: Variant.Map, check: Boolean = true): Pair<RouterTarget?, Bundle> {
        val hostUri = if (params.has("host_uri")) params.getString("host_uri") else ""
        val uri = Uri.parse(hostUri.ifEmpty { params.getString("scheme") })
        // Route key is scheme://host/path, without query or fragment
        val path = "${uri.scheme ?: ""}://${uri.host ?: ""}${uri.path ?: ""}"
        val extras = Bundle()

        val target = routerMapping.getRouterTarget(path)

        // A miss never throws; with check on it logs at level 1 with the raw params and current
        // module.
        if (target == null) {
            if (check) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown path: $path, rawUri = $params, currentModule: $currentModuleName ", null, "NavigatorService.kt", "parseParams", 110)
            }
            return Pair(null, extras)
        }

        return Pair(target, extras)
    }

    internal fun initNativeNavigator(nativeNavigatorService: Service) {
        // A second call throws IllegalStateException, so each instance registers its subscriptions
        // only once.
        check(!this::nativeNavigatorService.isInitialized)
        this.nativeNavigatorService = nativeNavigatorService

        nativeNavigatorService.subscribe(0, object: Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "navigator $params", null, "NavigatorService.kt", "onEvent", 31)
                navigatorPush(params)
            }
        })

        nativeNavigatorService.subscribe(1, object: Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "navigator $params", null, "NavigatorService.kt", "onEvent", 40)
                navigatorPop(params)
            }
        })

        nativeNavigatorService.subscribe(2, object: Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "queryTopScheme param $params", null, "NavigatorService.kt", "onEvent", 49)

                // Defaults to false when the key is absent.
                val queryAllProcesses = if (params.has("query_all_processes")) params.getBoolean("query_all_processes") else false

                // The result is written into the received map itself, so the native caller reads
                // top_scheme from it after the callback returns.
                withAppModuleRuntime {
                    if (queryAllProcesses) {
                        params.set("top_scheme", navigator.queryTopSchemeForAllProcesses())
                    } else {
                        params.set("top_scheme", navigator.queryTopScheme())
                    }
                    LoggerHolder.log(6, LogTag.DEFAULT.name, params.toString(), null, "NavigatorService.kt", "onEvent", 60)
                }

            }
        })

        // Answers whether a scheme exists by setting is_exists on params, again only in the app
        // module.
        nativeNavigatorService.subscribe(5) { params ->
            withAppModuleRuntime {
                val scheme = params.getString("scheme")
                val isExists = navigator.querySchemeExists(scheme)
                params.set("is_exists", isExists)
                LoggerHolder.log(6, LogTag.DEFAULT.name, params.toString(), null, "NavigatorService.kt", "initNativeNavigator\$lambda\$2", 69)
            }
        }
    }

    fun pageDidPop(params: Variant.Map) {
        // Reports a popped page back to the native side as call 2, passing params unchanged.
        nativeNavigatorService.call(2, params)
    }

    fun unInitNavigatorService() {
        // Drops every subscription; the field stays initialized, so initNativeNavigator cannot be
        // called again on this instance.
        nativeNavigatorService.unsubscribeAll()
    }
}
