/*
 * Bootstraps the SDK once and tracks whether app common has loaded. ensureInitialized calls
 * initBaseSdk only the first time, and that registers an SdkHost with BaseSDKContext. The host
 * wraps the caller's callback and lifecycle hook, routes config events to EventBus and maps
 * library names through LibraryLoader. startInitSession launches a collector on MainScope that
 * sets appCommonLoaded, which isAppCommonLoaded reads. No session is provided, so the account
 * provider is always null.
 */
package com.tencent.wemeet.sdk

import android.content.Context
import event.AppEvent
import com.tencent.wemeet.sdk.appcommon.event.collectOnAppCommonLoaded
import com.tencent.wemeet.sdk.base.ActionCallback
import com.tencent.wemeet.sdk.base.BaseAccountProvider
import com.tencent.wemeet.sdk.base.ContextInitializer
import com.tencent.wemeet.sdk.base.WeworkHost
import com.tencent.wemeet.sdk.base.WeworkState
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object WemeetSession {
    // region 简单初始化

    private var initialized = false
    /**
     * Starts false and is only ever set to true, by the collector launched in startInitSession.
     */
    private var appCommonLoaded = false

    // 当前不提供 session，始终返回空
    fun getSessionOrNull(): BaseAccountProvider? = null

    /**
     * The flag is set only after initBaseSdk returns, so if it throws, a later call tries again;
     * initBaseSdk itself is public and has no such guard.
     */
    internal fun ensureInitialized(context: Context, callback: ActionCallback, lifecycleHook: ContextInitializer?) {
        if (initialized) {
            return
        }
        initBaseSdk(context, callback, lifecycleHook)
        initialized = true
    }

    private fun onAppCommonLoadedEvent() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onAppCommonLoadedEvent", null, "WemeetSession.kt", "onAppCommonLoadedEvent", 47)
        appCommonLoaded = true
    }

    // endregion

    // region 初始化 Session

    internal fun isAppCommonLoaded() = appCommonLoaded
    // endregion

    fun initBaseSdk(context: Context, callback: ActionCallback, lifecycleHook: ContextInitializer?) {
        BaseSDKContext.init(context, SdkHost(callback, lifecycleHook))
    }

    fun startInitSession() {
        // Each call launches another collector, so calling this twice runs onAppCommonLoadedEvent
        // twice per event.
        MainScope.launch {
            collectOnAppCommonLoaded(::onAppCommonLoadedEvent)
        }
    }

    /**
     * Adapter that BaseSDKContext queries for the callback, lifecycle hook, state and library
     * names.
     */
    private class SdkHost(
        private val actionCallback: ActionCallback,
        private val contextInitializer: ContextInitializer?
    ) : WeworkHost {

        override fun getLifecycleHook(): ContextInitializer? {
            return contextInitializer
        }

        /**
         * Posts the given event to the subscribers of the default EventBus.
         */
        override fun setConfigObserver(event: AppEvent) {
            EventBus.getDefault().post(event)
        }

        override fun getAccountProvider(): BaseAccountProvider? {
            return WemeetSession.getSessionOrNull()
        }

        override fun getCallback(): ActionCallback {
            return actionCallback
        }

        override fun getState(): WeworkState {
            return SdkWeworkState
        }

        /**
         * Ignores any config lookup and returns the library name as mapped by the current
         * LibraryLoader.loader.
         */
        override fun getConfigValue(library: String): String? {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "LibraryLoader.loader = ${LibraryLoader.loader}", null, "WemeetSession.kt", "installLibrary", 68)
            return LibraryLoader.loader.mapLibraryName(library)
        }
    }
}
